/*
 * Sits between an outpatient-services screen, which implements CallBack, and the Retrofit API
 * built by AppService, and reports every outcome back through that CallBack. Screen events are
 * routed by their string id to CallBack methods. Form state is checked by the test* helpers, and
 * selected tests and procedures, grouped by diagnosis, are flattened into request parameter
 * objects by the collect* builders. A submission is two asynchronous calls: a duplicate check, and
 * only when that returns response code "200" the actual request, sent with an empty duplicate tag.
 * The class keeps no request state of its own beyond its three fields.
 */
package com.dalveza.coordinator.navigation.implement;

import android.content.Context;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.BasicTestOrOtherTestReturn;
import com.dalveza.coordinator.model.Confirm;
import com.dalveza.coordinator.model.DiagTestsModel;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.DiagnosisProcedures;
import com.dalveza.coordinator.model.HospitalModel;
import com.dalveza.coordinator.model.LOABasicOrOtherTestOrProcParams;
import com.dalveza.coordinator.model.LOAConsultParams;
import com.dalveza.coordinator.model.LOAReturn;
import com.dalveza.coordinator.model.LoaList;
import com.dalveza.coordinator.model.PaginatedTestAndProcedureListReturn;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.navigation.MACE_II.MACEII_OpAvailServices;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import java.util.ArrayList;
import java.util.Collection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MACEII_OpAvailServicesImplement {

    /**
     * Used only to build the AppService and to load button drawables in setCheckBox.
     */
    private Context context;
    private AppService appService;
    /**
     * Receives every result of this class, both success and error; nothing is returned to callers
     * of the network methods.
     */
    private CallBack callBack;

    public MACEII_OpAvailServicesImplement(Context context, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        // One AppService is kept for the object's life, but a fresh API interface is created from
        // it on each request.
        appService = new AppService(context);
    }

    /**
     * Contract the hosting screen fulfils. Selection and setup methods are driven by EventHandler,
     * and list, LOA, duplicate and error methods by the network calls here.
     */
    public interface CallBack{

        void setSelectedHospital(HospitalModel hospitalModel);

        void onRetrieveListError(String message);

        void onRetrieveTestsAndProcedureSuccess(ArrayList<TestProcedureModel> testProcedureList);

        void setupProcedure();

        void setupConsultation();

        void setupBasicTest();

        void setupOtherTest();

        void setupMaternity();

        void updateTestProcedurePrice(int diagTestPos, int procPos, String amount);

        void setSelectedProcedureByTestsPosition(int position, boolean isChecked);

        void removeProcedureByPosition(int diagTestPos, int procPos);

        void setSelectedProcedureByDiagTestPosition(int position, TestProcedureModel testProcedure);

        void setSelectedPhysician(PhysicianModel physicianModel);

        void setSelectedSingleDiagnosis(int position, DiagnosisModel diagnosisModel);

        void setSelectedMultipleDiagnosis(DiagnosisModel diagnosisModel, TestProcedureModel testProcedureModel);

        void addSingleDiagnosis(int position);

        void addMultipleDiagnosis();

        void removeDiagTestsByPosition(int position);

        void addProcedures(int position, ArrayList<TestProcedureModel> testProcedureModels);

        void onRequestForLOASuccess(ArrayList<LoaList> loaList);

        void onServiceError(String message);

        void showDuplicateRequest(String responseDesc);
    }

    /**
     * Each case forwards only the event fields relevant to that id, for example the hospital model
     * for "ADAPTER_OP_HOSPITAL" or the adapter position plus diagnosis for
     * "ADAPTER_OP_SINGLE_DIAGNOSIS". An id matching no case is silently ignored.
     */
    public void EventHandler(MACEII_OpAvailServices.MessageEvent event){

        switch (event.getId()){

            case "ADAPTER_OP_HOSPITAL":

                callBack.setSelectedHospital(event.getHospitalModel());
                break;
            case "ADAPTER_OP_PROCEDURE":

                callBack.setSelectedProcedureByDiagTestPosition(event.getDiagTestAdapterPosition(), event.getTestAndProcedureModel());
                break;
            case "OP_PROCEDURE":

                callBack.setupProcedure();
                break;
            case "OP_CONSULTATION":

                callBack.setupConsultation();
                break;
            case "OP_BASIC_TEST":

                callBack.setupBasicTest();
                break;
            case "OP_OTHER_TEST":

                callBack.setupOtherTest();
                break;
            case "OP_MATERNITY":

                callBack.setupMaternity();
                break;
            case "ADAPTER_OP_PHYSICIAN":

                callBack.setSelectedPhysician(event.getPhysicianModel());
                break;
            case "ADAPTER_OP_SINGLE_DIAGNOSIS":

                callBack.setSelectedSingleDiagnosis(event.getDiagTestAdapterPosition(), event.getDiagnosisModel());
                break;
            case "ADAPTER_OP_MULTIPLE_DIAGNOSIS":

                callBack.setSelectedMultipleDiagnosis(event.getDiagnosisModel(), event.getDefaultProcedure());
                break;
        }
    }

    /**
     * The int arguments are turned into strings because the API method takes all four query values
     * as strings, e.g. limit 20 and page 2 become "20" and "2".
     */
    public void getPaginatedTestsAndProcedure(int limit, int page, String key, int testprocFlag) {
        appService.createApiService(AppInterface.class)
                .getTestAndProcListPaginated(String.valueOf(limit), String.valueOf(page), key, String.valueOf(testprocFlag))
                .enqueue(new Callback<PaginatedTestAndProcedureListReturn>() {
                    @Override
                    public void onResponse(Call<PaginatedTestAndProcedureListReturn> call, Response<PaginatedTestAndProcedureListReturn> response) {

                        // Success needs both a body and a non-null list; an empty list still
                        // counts as success and is passed on.
                        if (response.body() != null && response.body().getTestProceduresList() != null){

                            callBack.onRetrieveTestsAndProcedureSuccess(response.body().getTestProceduresList());
                        }
                        else {
                            callBack.onRetrieveListError("no response to server");
                        }
                    }

                    @Override
                    public void onFailure(Call<PaginatedTestAndProcedureListReturn> call, Throwable t) {
                        // Both branches report the same generic message, so the screen cannot tell
                        // a network failure from a null throwable.
                        if (t != null){
                            callBack.onRetrieveListError("no response to server");
                        }
                        else {
                            callBack.onRetrieveListError("no response to server");
                        }
                    }
                });
    }

    /**
     * Returns true when no item is selected, including for an empty list, and false as soon as one
     * selected item is found. Example: [unselected, selected, unselected] stops at the second item
     * and returns false.
     */
    public boolean testBasicTests(ArrayList<TestProcedureModel> arrayList) {

        boolean res = true;

        for (TestProcedureModel t : arrayList){

            if (t.getSelected()){

                res = false;
                break;
            }
            else {
                res = true;
            }
        }

        return res;
    }

    /**
     * Returns true, meaning incomplete, when the list is empty or any entry lacks a diagnosis, a
     * diagnosis id, or at least one procedure. Example: two entries where the second has an empty
     * procedure list returns true.
     */
    public boolean testDiagTests(ArrayList<DiagTestsModel> arrayList) {

        boolean res = false;

        if (arrayList.isEmpty()){

            res = true;
        }
        else {

            for (DiagTestsModel t : arrayList){

                // No break here, so later entries are still visited, but once res is true it stays
                // true.
                if (t.getDiagnosisModel() == null || t.getDiagnosisModel().getDiagnosisId() == null || t.getArrayListProcedureModel() == null || t.getArrayListProcedureModel().isEmpty()){

                    res = true;
                }
            }
        }

        return res;
    }

    /**
     * Returns true when a required field for the given service type is missing, so true blocks
     * submission. Service type ids outside 1 to 5 return false. The arrayList argument is not
     * read.
     */
    public boolean testInputs(int serviceTypeId, TextView txtMaxEntitle, TextView txtBenefitCode, EditText editTextDescription, ArrayList<TestProcedureModel> arrayList, ArrayList<DiagTestsModel> arrayListDiagTests, EditText editTextHospitalName, EditText editTextChiefComplain) {

        boolean res = false;

        switch (serviceTypeId){

            case 1:

            case 2:

                // Types 1 and 2 need benefit code, description, hospital name and chief complaint.
                // The benefit code is checked without trimming, so whitespace alone passes.
                if (txtBenefitCode.getText().toString().isEmpty() || editTextDescription.getText().toString().trim().isEmpty() || editTextHospitalName.getText().toString().trim().isEmpty() || editTextChiefComplain.getText().toString().trim().isEmpty()){

                    res = true;
                }

                break;
            case 3:

            case 4:

                // Types 3 and 4 also need the max entitlement text and a complete diagnosis list
                // from testDiagTests, but no description.
                if (txtMaxEntitle.getText().toString().isEmpty() || txtBenefitCode.getText().toString().isEmpty() || testDiagTests(arrayListDiagTests) || editTextHospitalName.getText().toString().trim().isEmpty() || editTextChiefComplain.getText().toString().trim().isEmpty()){

                    res = true;
                }

                break;
            case 5:

                // Type 5 is the same as 3 and 4 without the max entitlement check.
                if (txtBenefitCode.getText().toString().isEmpty() || testDiagTests(arrayListDiagTests) || editTextHospitalName.getText().toString().trim().isEmpty() || editTextChiefComplain.getText().toString().trim().isEmpty()){

                    res = true;
                }

                break;
        }

        return res;
    }

    /**
     * Keeps the checkbox, the button's enabled state and its background in step with one validity
     * flag. Invalid input unchecks the box and shows the disabled drawable.
     */
    public void setCheckBox(boolean isValid, CheckBox checkBox, Button button) {

        checkBox.setChecked(isValid);
        button.setEnabled(isValid);
        button.setEnabled(isValid);

        button.setBackground(isValid ? ContextCompat.getDrawable(context, R.drawable.button_primary) : ContextCompat.getDrawable(context, R.drawable.button_disabled));
    }

    public ArrayList<TestProcedureModel> collectProcToTag(ArrayList<DiagTestsModel> diagTestsModelArrayList, int position) {

        ArrayList<TestProcedureModel> procedureModelArrayListRes = new ArrayList<>();

        // First clears the disabled flag on every procedure, so the flags left by an earlier call
        // for another position do not carry over.
        for (DiagTestsModel diagTestsModel : diagTestsModelArrayList){

            for (TestProcedureModel testProcedureModel : diagTestsModel.getArrayListProcedureModel()) {

                testProcedureModel.setIsDisabled(false);
            }
        }

        // Only procedures under the chosen diagnosis stay enabled. Example: diagnoses with 2, 1
        // and 3 procedures and position 1 give a list of 6 where only the single procedure from
        // the second diagnosis is enabled. A position outside the list leaves all of them
        // disabled.
        for (int x = 0; x < diagTestsModelArrayList.size(); x++){

            if (x == position) {

                //nothing happen
            }
            else {
                //disable the procedures of the other diagnoses
                for (TestProcedureModel testProcedureModel : diagTestsModelArrayList.get(x).getArrayListProcedureModel()) {

                    testProcedureModel.setIsDisabled(true);
                }
            }

            // The result holds the same procedure objects as the diagnosis lists, in diagnosis
            // order, so the flags set above are visible through both.
            procedureModelArrayListRes.addAll(diagTestsModelArrayList.get(x).getArrayListProcedureModel());
        }

        return procedureModelArrayListRes;
    }

    /**
     * Builds the consult or maternity payload. The diagnosis, location and procedure fields are
     * filled with blanks or zero rather than left unset.
     */
    public LOAConsultParams collectConsultParams(int SUBTYPE, String description, String doctorCode, String locationCode, String MEMBER_CODE, String USERNAME, String deviceID, String coorEmail, String coorContact) {

        LOAConsultParams consultParams = new LOAConsultParams();

        //union
        consultParams.setConsultSubtype(SUBTYPE);

        //other
        consultParams.setMemberCode(MEMBER_CODE);
        // The same username fills both the username and the requester fields.
        consultParams.setUsername(USERNAME);
        consultParams.setDeviceID(deviceID);
        consultParams.setRequestBy(USERNAME);
        // The locationCode argument is stored as the hospital code, while the separate location
        // code field is set to an empty string below.
        consultParams.setHospitalCode(locationCode);
        consultParams.setDoctorCode(doctorCode);
        consultParams.setPrimaryComplaint(description);
        consultParams.setCoorContact(coorContact);
        consultParams.setCoorEmail(coorEmail);
        consultParams.setDiagnosisCode("");
        consultParams.setLocationCode("");
        consultParams.setProcedureAmount(0);
        consultParams.setProcedureCode("");
        consultParams.setProcedureDesc("");

        return consultParams;
    }

    /**
     * Service type 2 and subtype 3 are fixed here; SUBTYPE only reaches each procedure entry's
     * service type string through setDiagProc. Only items whose selected flag is set are sent.
     */
    public LOABasicOrOtherTestOrProcParams collectBasicTestParams(int SUBTYPE, String hospitalCode, String doctorCode, String MEMBER_CODE, String USERNAME, String deviceID, ArrayList<TestProcedureModel> arrayList, String description, String coorEmail, String coorContact, String referenceNumber) {

        LOABasicOrOtherTestOrProcParams loaBasicOrOtherTestOrProcParams = new LOABasicOrOtherTestOrProcParams();

        //union
        loaBasicOrOtherTestOrProcParams.setServiceType(2);
        loaBasicOrOtherTestOrProcParams.setServiceSubType(3);

        //other
        loaBasicOrOtherTestOrProcParams.setMemberCode(MEMBER_CODE);
        loaBasicOrOtherTestOrProcParams.setRequestBy(USERNAME);
        loaBasicOrOtherTestOrProcParams.setAppUsername(USERNAME);
        loaBasicOrOtherTestOrProcParams.setRequestOrigin("Coordinator");
        loaBasicOrOtherTestOrProcParams.setRequestDevice(deviceID);
        loaBasicOrOtherTestOrProcParams.setReferenceNo(referenceNumber);
        loaBasicOrOtherTestOrProcParams.setHospitalCode(hospitalCode);
        loaBasicOrOtherTestOrProcParams.setDoctorCode(doctorCode);

        ArrayList<TestProcedureModel> chosenTestProcedures = new ArrayList<>();

        for (TestProcedureModel main : arrayList){

            if (main.getSelected()){

                chosenTestProcedures.add(main);
            }
        }

        // Basic tests carry no diagnosis, so every procedure entry gets an empty diagnosis code.
        loaBasicOrOtherTestOrProcParams.setDiagnosisProcedures(setDiagProc(chosenTestProcedures, "", SUBTYPE));
        loaBasicOrOtherTestOrProcParams.setRemarks("Basic Test - " + description);
        loaBasicOrOtherTestOrProcParams.setCoorContact(coorContact);
        loaBasicOrOtherTestOrProcParams.setCoorEmail(coorEmail);

        return loaBasicOrOtherTestOrProcParams;
    }

    /**
     * Precondition: the diagnosis list is non-empty and its first entry has a diagnosis model, as
     * testDiagTests enforces; otherwise reading the primary diagnosis throws.
     */
    public LOABasicOrOtherTestOrProcParams collectOtherTestParams(int SUBTYPE, String MEMBER_CODE, String USERNAME, String deviceID, String referenceNumber, HospitalModel hospital, String requestingHospCode, String doctorCode, ArrayList<DiagTestsModel> diagTestsModelArrayList, String description, String coorEmail, String coorContact) {

        LOABasicOrOtherTestOrProcParams loaBasicOrOtherTestOrProcParams = new LOABasicOrOtherTestOrProcParams();

        //union
        loaBasicOrOtherTestOrProcParams.setServiceType(2);
        loaBasicOrOtherTestOrProcParams.setServiceSubType(SUBTYPE);

        //other
        loaBasicOrOtherTestOrProcParams.setMemberCode(MEMBER_CODE);
        loaBasicOrOtherTestOrProcParams.setRequestBy(USERNAME);
        loaBasicOrOtherTestOrProcParams.setAppUsername(USERNAME);
        loaBasicOrOtherTestOrProcParams.setRequestOrigin("Coordinator");
        loaBasicOrOtherTestOrProcParams.setRequestDevice(deviceID);
        loaBasicOrOtherTestOrProcParams.setReferenceNo(referenceNumber);
        loaBasicOrOtherTestOrProcParams.setRequestingHospCode(requestingHospCode);
        // A null or empty code on the selected hospital falls back to the requesting hospital's
        // code, so the hospital code is never taken from an empty hospital model.
        loaBasicOrOtherTestOrProcParams.setHospitalCode(hospital.getHospitalCode() != null && !hospital.getHospitalCode().isEmpty() ? hospital.getHospitalCode() : requestingHospCode);
        loaBasicOrOtherTestOrProcParams.setDoctorCode(doctorCode);
        // The first diagnosis in the list becomes the primary one; the rest only appear inside the
        // procedure entries.
        loaBasicOrOtherTestOrProcParams.setPrimaryDiagnosisCode(diagTestsModelArrayList.get(0).getDiagnosisModel().getDiagnosisId());
        loaBasicOrOtherTestOrProcParams.setDiagnosisProcedures(setDiagProc(diagTestsModelArrayList, SUBTYPE));
        // Subtype 3 gets the same "Basic Test - " prefix on its remarks as collectBasicTestParams;
        // other subtypes send the description unchanged.
        loaBasicOrOtherTestOrProcParams.setRemarks(SUBTYPE == 3 ? "Basic Test - " + description : description);
        loaBasicOrOtherTestOrProcParams.setCoorContact(coorContact);
        loaBasicOrOtherTestOrProcParams.setCoorEmail(coorEmail);

        return loaBasicOrOtherTestOrProcParams;
    }

    /**
     * Clinic procedures are fixed at service type 3 and subtype 5, and they take the hospital code
     * directly with no fallback. The same non-empty list precondition as collectOtherTestParams
     * applies.
     */
    public LOABasicOrOtherTestOrProcParams collectClinicProcedureParams(int SUBTYPE, String MEMBER_CODE, String USERNAME, String deviceID, String referenceNumber, String hospitalCode, String doctorCode, ArrayList<DiagTestsModel> diagTestsModelArrayList, String description, String coorEmail, String coorContact) {
        LOABasicOrOtherTestOrProcParams loaBasicOrOtherTestOrProcParams = new LOABasicOrOtherTestOrProcParams();

        //union
        loaBasicOrOtherTestOrProcParams.setServiceType(3);
        loaBasicOrOtherTestOrProcParams.setServiceSubType(5);

        //other
        loaBasicOrOtherTestOrProcParams.setMemberCode(MEMBER_CODE);
        loaBasicOrOtherTestOrProcParams.setRequestBy(USERNAME);
        loaBasicOrOtherTestOrProcParams.setAppUsername(USERNAME);
        loaBasicOrOtherTestOrProcParams.setRequestOrigin("Coordinator");
        loaBasicOrOtherTestOrProcParams.setRequestDevice(deviceID);
        loaBasicOrOtherTestOrProcParams.setReferenceNo(referenceNumber);
        loaBasicOrOtherTestOrProcParams.setHospitalCode(hospitalCode);
        loaBasicOrOtherTestOrProcParams.setDoctorCode(doctorCode);
        loaBasicOrOtherTestOrProcParams.setPrimaryDiagnosisCode(diagTestsModelArrayList.get(0).getDiagnosisModel().getDiagnosisId());
        loaBasicOrOtherTestOrProcParams.setDiagnosisProcedures(setDiagProc(diagTestsModelArrayList, SUBTYPE));
        loaBasicOrOtherTestOrProcParams.setRemarks(description);
        loaBasicOrOtherTestOrProcParams.setCoorContact(coorContact);
        loaBasicOrOtherTestOrProcParams.setCoorEmail(coorEmail);

        return loaBasicOrOtherTestOrProcParams;
    }

    /**
     * Overload for a flat list of tests: every procedure is paired with the one diagnosis code
     * given.
     */
    private ArrayList<DiagnosisProcedures> setDiagProc(ArrayList<TestProcedureModel> arrayList, String diag, int SUBTYPE){

        ArrayList<DiagnosisProcedures> diagnosisProcedures = new ArrayList<>();

        diagnosisProcedures.addAll(collectDiagnosis(arrayList, diag, SUBTYPE));

        return diagnosisProcedures;
    }

    /**
     * Overload for diagnosis groups: each procedure is tagged with the id of the diagnosis it sits
     * under. Example: A with [p1, p2] and B with [p3] give three entries, (A, p1), (A, p2) and (B,
     * p3), in that order.
     */
    private ArrayList<DiagnosisProcedures> setDiagProc(ArrayList<DiagTestsModel> arrayList, int SUBTYPE){

        ArrayList<DiagnosisProcedures> diagnosisProcedures = new ArrayList<>();

        for (DiagTestsModel main : arrayList){

            diagnosisProcedures.addAll(collectDiagnosis(main.getArrayListProcedureModel(), main.getDiagnosisModel().getDiagnosisId(), SUBTYPE));
        }

        return diagnosisProcedures;
    }

    /**
     * Makes one entry per procedure, carrying its amount and procedure id. The int SUBTYPE is
     * stored as a string service type, e.g. 4 becomes "4".
     */
    private Collection<? extends DiagnosisProcedures> collectDiagnosis(ArrayList<TestProcedureModel> arrayList, String diagId, int SUBTYPE) {

        ArrayList<DiagnosisProcedures> diagnosisProcedures = new ArrayList<>();

        for (TestProcedureModel main : arrayList){

            DiagnosisProcedures diagnosisProcedure = new DiagnosisProcedures();

            diagnosisProcedure.setAmount(main.getAmount());
            diagnosisProcedure.setDiagnosisCode(diagId);
            diagnosisProcedure.setProcedureCode(main.getProcedureId());
            diagnosisProcedure.setServiceType(String.valueOf(SUBTYPE));

            diagnosisProcedures.add(diagnosisProcedure);
        }

        return diagnosisProcedures;
    }

    /**
     * Logs the payload as JSON before sending it for the duplicate check. REQ_TYPE is held only to
     * pick the endpoint in sendRequestForConsult once the check passes.
     */
    public void checkForConsultDuplicate(LOAConsultParams consultParams, int REQ_TYPE) {

        Log.d("checkForConsultDuplicat", new Gson().toJson(consultParams));

        appService.createApiService(AppInterface.class)
                .checkForDuplicateConsultAndMaternity(consultParams)
                .enqueue(new Callback<Confirm>() {
                    @Override
                    public void onResponse(Call<Confirm> call, Response<Confirm> response) {

                        // A missing body or a null response code is treated as a service failure,
                        // not as a duplicate.
                        if (response.body() != null && response.body().getResponseCode() != null){

                            // Only the exact string "200" lets the request go ahead; any other
                            // code is shown to the user as a duplicate, with the server's
                            // description.
                            if (response.body().getResponseCode().equals("200")){

                                //confirm response success
                                //proceed to send request
                                sendRequestForConsult(REQ_TYPE, consultParams, "");
                            }
                            else {
                                //response error
                                callBack.showDuplicateRequest(response.body().getResponseDesc());
                            }
                        }
                        else {
                            //confirm failed
                            callBack.onServiceError("no response to server");
                        }
                    }

                    @Override
                    public void onFailure(Call<Confirm> call, Throwable t) {
                        // The throwable's message is preferred, and the generic text is used when
                        // there is none.
                        if (t != null && t.getMessage() != null){
                            callBack.onServiceError(t.getMessage());
                        }
                        else {
                            callBack.onServiceError("no response to server");
                        }
                    }
                });
    }

    /**
     * Mutates the caller's params by setting the duplicate tag before sending; the duplicate check
     * always passes an empty tag.
     */
    public void sendRequestForConsult(int REQ_TYPE, LOAConsultParams consultParams, String duplicateTag){

        consultParams.setDuplicateTag(duplicateTag);

        Log.d("sendRequestForConsult", new Gson().toJson(consultParams));

        // REQ_TYPE 1 goes to the consult endpoint and every other value goes to the maternity
        // endpoint.
        if (REQ_TYPE == 1){

            appService.createApiService(AppInterface.class)
                    .requestLOAConsult(consultParams)
                    .enqueue(new Callback<LOAReturn>() {
                        @Override
                        public void onResponse(Call<LOAReturn> call, Response<LOAReturn> response) {

                            // Any body counts as success, whatever the LOA list inside it holds.
                            if (response.body() != null){

                                callBack.onRequestForLOASuccess(response.body().getLoaList());
                            }
                            else {
                                callBack.onServiceError("no response to server");
                            }
                        }

                        @Override
                        public void onFailure(Call<LOAReturn> call, Throwable t) {
                            if (t != null && t.getMessage() != null){
                                callBack.onServiceError(t.getMessage());
                            }
                            else {
                                callBack.onServiceError("no response to server");
                            }
                        }
                    });
        }
        else {

            // Same handling as the consult branch; only the endpoint differs.
            appService.createApiService(AppInterface.class)
                    .requestLOAMaternity(consultParams)
                    .enqueue(new Callback<LOAReturn>() {
                        @Override
                        public void onResponse(Call<LOAReturn> call, Response<LOAReturn> response) {

                            if (response.body() != null){

                                callBack.onRequestForLOASuccess(response.body().getLoaList());
                            }
                            else {
                                callBack.onServiceError("no response to server");
                            }
                        }

                        @Override
                        public void onFailure(Call<LOAReturn> call, Throwable t) {
                            if (t != null && t.getMessage() != null){
                                callBack.onServiceError(t.getMessage());
                            }
                            else {
                                callBack.onServiceError("no response to server");
                            }
                        }
                    });
        }
    }

    /**
     * Same flow as checkForConsultDuplicate, but for the test and procedure payload and its own
     * duplicate endpoint, ending in sendRequestForTests.
     */
    public void checkForTestsDuplicate(LOABasicOrOtherTestOrProcParams LOABasicOrOtherTest, int REQ_TYPE) {

        //check for duplicates

        Log.d("checkForTestsDuplicate", new Gson().toJson(LOABasicOrOtherTest));

        appService.createApiService(AppInterface.class)
                .checkForDuplicateRequestTestProc(LOABasicOrOtherTest)
                .enqueue(new Callback<Confirm>() {
                    @Override
                    public void onResponse(Call<Confirm> call, Response<Confirm> response) {

                        if (response.body() != null && response.body().getResponseCode() != null){

                            // As with consults, only "200" continues, and any other code is
                            // reported through showDuplicateRequest.
                            if (response.body().getResponseCode().equals("200")){

                                //confirm response success
                                //proceed to send request
                                sendRequestForTests(REQ_TYPE, LOABasicOrOtherTest, "");
                            }
                            else {
                                //response error
                                callBack.showDuplicateRequest(response.body().getResponseDesc());
                            }
                        }
                        else {
                            //confirm failed
                            callBack.onServiceError("no response to server");
                        }
                    }

                    @Override
                    public void onFailure(Call<Confirm> call, Throwable t) {

                        if (t != null && t.getMessage() != null){
                            callBack.onServiceError(t.getMessage());
                        }
                        else {
                            callBack.onServiceError("no response to server");
                        }
                    }
                });
    }

    /**
     * Sets the duplicate tag on the passed params before logging, so the logged JSON shows the tag
     * that is sent.
     */
    public void sendRequestForTests(int REQ_TYPE, LOABasicOrOtherTestOrProcParams consultParams, String duplicateTag){

        consultParams.setDuplicateTag(duplicateTag);

        Log.d("sendRequestForTests", new Gson().toJson(consultParams));

        AppInterface appInterface = appService.createApiService(AppInterface.class);

        // REQ_TYPE 3 and 4 share the basic or other test endpoint, and 5 uses the procedures
        // endpoint. Any other value sends nothing and fires no callback.
        switch (REQ_TYPE){

            case 3:

            case 4:

                appInterface
                        .requestBasicOrOtherTest(consultParams).enqueue(new Callback<BasicTestOrOtherTestReturn>() {
                    @Override
                    public void onResponse(Call<BasicTestOrOtherTestReturn> call, Response<BasicTestOrOtherTestReturn> response) {

                        if (response.body() != null){

                            callBack.onRequestForLOASuccess(response.body().getLoaList());
                        }
                        else {
                            callBack.onServiceError("no response to server");
                        }
                    }

                    @Override
                    public void onFailure(Call<BasicTestOrOtherTestReturn> call, Throwable t) {
                        if (t != null && t.getMessage() != null){
                            callBack.onServiceError(t.getMessage());
                        }
                        else {
                            callBack.onServiceError("no response to server");
                        }
                    }
                });

                break;

            // Same success and error handling as cases 3 and 4; only the endpoint differs.
            case 5:

                appInterface
                        .requestLoaForProcedures(consultParams).enqueue(new Callback<BasicTestOrOtherTestReturn>() {
                    @Override
                    public void onResponse(Call<BasicTestOrOtherTestReturn> call, Response<BasicTestOrOtherTestReturn> response) {

                        if (response.body() != null){

                            callBack.onRequestForLOASuccess(response.body().getLoaList());
                        }
                        else {
                            callBack.onServiceError("no response to server");
                        }
                    }

                    @Override
                    public void onFailure(Call<BasicTestOrOtherTestReturn> call, Throwable t) {
                        if (t != null && t.getMessage() != null){
                            callBack.onServiceError(t.getMessage());
                        }
                        else {
                            callBack.onServiceError("no response to server");
                        }
                    }
                });

                break;
        }
    }
}
