/*
 * Declares the callbacks an in-patient screen implements for its lookups and logs. The physician,
 * diagnosis, test and room category lookups share the single error method onRetrieveListError,
 * while audits, summary and discharge each have their own error method taking a message.
 */
package com.dalveza.coordinator.utilities;

import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.ForDischargeIPReturn;
import com.dalveza.coordinator.model.IpRequestSummary;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.TestProcedureModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of the in-patient drawer's lookups, the history log and the summary, plus the row
 * selections of its lists.
 */
public interface IpCallBackNaviV2 {
    void onRetrievePhysicianSuccess(ArrayList<PhysicianModel> response);

    void onRetrieveDiagnosisSuccess(ArrayList<DiagnosisModel> response);

    void onRetrieveTestAndProcSuccess(ArrayList<TestProcedureModel> response);

    /**
     * Room categories arrive as a String array, while setRoomCategoryData takes an ArrayList and
     * roomCategoryCallback a single String.
     */
    void onRetrieveRoomCategorySuccess(String[] array);

    void onRetrieveListError(String errorMessage);

    void setRoomCategoryData(ArrayList<String> arrayList);

    void roomCategoryCallback(String item);

    void onIPAuditsSuccess(List<String> response);

    void onIPAuditsError(String response);

    void onAuditLogSelect(int position);

    void onIPSummarySuccess(IpRequestSummary response);

    void onIPSummaryError(String response);

    void onIPForDischargeSuccess(ForDischargeIPReturn response);

    void onIPForDischargeError(String response);
}
