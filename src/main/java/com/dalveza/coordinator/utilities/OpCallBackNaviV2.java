/*
 * Declares the callbacks for list retrieval and autofill in the outpatient navigation flow. Each
 * success delivers the fetched models, and each error delivers a message string.
 */
package com.dalveza.coordinator.utilities;

import com.dalveza.coordinator.model.HospitalModel;
import com.dalveza.coordinator.model.PaginatedDiagnosisListReturn;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.PrescribedTestReturn;
import com.dalveza.coordinator.model.TestProcedureModel;

import java.util.ArrayList;
import java.util.List;

public interface OpCallBackNaviV2 {

    void setAutoFillRequest(PrescribedTestReturn prescribedTestReturn);

    void onRetrieveListError(String message);
    void onRetrieveConsulListSuccess(List<PrescribedTestReturn> prescribedTestReturns);
    void onRetrieveTestAndProcSuccess(ArrayList<TestProcedureModel> testProcedureModels);
    void onRetrievePhysicianSuccess(ArrayList<PhysicianModel> physicianModels);
    /**
     * Diagnosis results arrive as one paginated wrapper rather than a list, unlike the other
     * retrievals.
     */
    void onRetrieveDiagnosisSuccess(PaginatedDiagnosisListReturn paginatedDiagnosisListReturn);
    void onRetrieveConsulListError(String message);
    void onRetrieveHospitalSuccess(ArrayList<HospitalModel> hospitalModels);

    void setConsultationList(boolean isFromDone);
}
