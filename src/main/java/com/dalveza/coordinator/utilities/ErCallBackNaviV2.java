/*
 * Declares paired success and error callbacks for three lookups: physicians, diagnoses, and tests
 * and procedures. Each success hands over an ArrayList of models, and each error hands over a
 * message string.
 */
package com.dalveza.coordinator.utilities;

import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.TestProcedureModel;

import java.util.ArrayList;

public interface ErCallBackNaviV2 {
    void onRetrievePhysicianSuccess(ArrayList<PhysicianModel> model);
    void onRetrievePhysicianError(String error);

    void onRetrieveDiagnosisSuccess(ArrayList<DiagnosisModel> model);
    void onRetrieveDiagnosisError(String error);

    void onRetrieveTestAndProcSuccess(ArrayList<TestProcedureModel> model);
    void onRetrieveTestAndProcError(String error);
}
