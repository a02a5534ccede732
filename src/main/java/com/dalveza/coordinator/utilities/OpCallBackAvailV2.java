/*
 * Declares the callbacks a screen implements to drive the outpatient request flow. They cover UI
 * setup per service type, selections from pickers, send actions, and the results of retrieving
 * tests and sending requests. The interface holds no logic of its own, so whatever calls these
 * methods decides their order.
 */
package com.dalveza.coordinator.utilities;

import com.dalveza.coordinator.model.BasicTestOrOtherTestReturn;
import com.dalveza.coordinator.model.Confirm;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.HospitalModel;
import com.dalveza.coordinator.model.LOAReturn;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.PrescribedTestReturn;
import com.dalveza.coordinator.model.TestProcedureModel;

import java.util.ArrayList;

public interface OpCallBackAvailV2 {
    void setUploadFormUI();
    void setConsultationUI();
    void setMaternityConsultationUI();
    void setProcedureUI();
    void setBasicTestUI();
    void setOtherTestUI();
    /**
     * Selection callbacks each hand over the picked model, or for tests the whole list of chosen
     * TestProcedureModel items.
     */
    void setDoctorSelected(PhysicianModel physicianModel);
    void setPrimaryDiagnosisSelected(DiagnosisModel diagnosisModel);
    void setHospitalSelected(HospitalModel hospitalModel);
    void setProcedureSelected(DiagnosisModel diagnosisModel);
    void setPrimaryTestSelected(ArrayList<TestProcedureModel> testAndProcedures);
    void setSecondaryTestSelected(ArrayList<TestProcedureModel> testAndProcedures);
    void setProcedureTestSelected(ArrayList<TestProcedureModel> testAndProcedures);
    /**
     * Carries both the diagnosis and the test or procedure tied to it, unlike the single-model
     * selections above.
     */
    void setOtherDiagnosisSelected(DiagnosisModel diagnosisModel, TestProcedureModel testProcModel);
    /**
     * Has the same signature as on OpCallBackNaviV2, so a class implementing both interfaces
     * satisfies both with one method.
     */
    void setAutoFillRequest(PrescribedTestReturn prescribedTestReturn);

    void sendConsultation();
    void sendMaternity();
    void sendProcedure();
    void sendBasicTest();
    void sendOtherTest();

    void onSendRequestError(String message);

    /**
     * Both test retrievals deliver a list of TestProcedureModel and share
     * onRetrieveTestAndProcError for failures.
     */
    void onRetrieveBasicTestSuccess(ArrayList<TestProcedureModel> testProcedureModels);
    void onRetrieveTestAndProcAutoFillSuccess(ArrayList<TestProcedureModel> testProcedureModels);
    void onRetrieveTestAndProcError(String message);

    /**
     * Success callbacks receive the parsed return plus an identifier or type string, while
     * duplicate callbacks receive a Confirm in place of the full return.
     */
    void sendConsultationSuccess(LOAReturn loaReturn, String loaId);
    void sendConsultationDuplicate(Confirm confirm, String loaId);
    void sendMaternityDuplicate(Confirm confirm, String loaId);
    void onProcedureSuccess(BasicTestOrOtherTestReturn basicTestProcedureReturn, String type);
    void onProcedureDuplicate(Confirm confirm, String loaId);
    void onBasicTestSuccess(BasicTestOrOtherTestReturn basicTestOrOtherTestReturn, String type);
    void onOtherTestSuccess(BasicTestOrOtherTestReturn basicTestProcedureReturn, String type);
    void onBasicTestDuplicate(Confirm confirm, String requestNumber);
    void onOtherTestDuplicate(Confirm confirm, String requestNumber);

    void onRetrieveError(String message);

    void checkCb();
}
