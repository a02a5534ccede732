/*
 * Requests paged hospital, physician, diagnosis and test-and-procedure lists from the server and
 * passes the results to a listener supplied at construction. Each public method builds an API
 * client from the AppService created in the constructor, converts the page offset and limit to
 * strings, and queues the request asynchronously, so the method returns before any result exists.
 * Responses arrive in anonymous Retrofit callbacks, which forward either the extracted list or an
 * error message to the shared CallBack, giving one listener call per finished request.
 */
package com.dalveza.coordinator.navigation.implement;

import android.content.Context;

import com.dalveza.coordinator.model.HospitalModel;
import com.dalveza.coordinator.model.PaginatedDiagnosisListReturn;
import com.dalveza.coordinator.model.PaginatedHospitalListReturn;
import com.dalveza.coordinator.model.PaginatedPhysicianListReturn;
import com.dalveza.coordinator.model.PaginatedTestAndProcedureListReturn;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MACEII_OpNavImplement {

    private Context context;
    private AppService appService;

    /**
     * Receives every request outcome; the response handlers call it without a null check, so it
     * must be non-null.
     */
    private MACEII_OpNavImplement.CallBack callBack;

    /**
     * Contract the caller implements: one success method per list type, one error method shared by
     * all four requests, and methods for selection changes on list rows.
     */
    public interface CallBack {
        void onRetrieveHospitalSuccess(ArrayList<HospitalModel> hospitalList);
        void onRetrievePhysicianSuccess(ArrayList<PhysicianModel> physicianList);
        void onRetrieveDiagnosisSuccess(PaginatedDiagnosisListReturn paginatedDiagnosisList);
        void onRetrieveTestsAndProcedureSuccess(ArrayList<TestProcedureModel> testProcedures);
        void onRetrieveListError(String msg);
        void updateSelectedDiagnosis(int position, boolean isChecked);
        void updateSelectedTestsProcedure(int position, boolean isChecked);
        void singleSelection(int position);
    }

    public MACEII_OpNavImplement(Context context, MACEII_OpNavImplement.CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        appService = new AppService(context);
    }

    /**
     * Fetches one page of hospitals. A non-null body with a non-null hospital list counts as
     * success, so an empty list still succeeds. A missing body reports an error; Retrofit leaves
     * body() null on a non-2xx status.
     */
    public void getPaginatedHospital(int pageOffset, int limit, String sortBy, String searchParam,boolean status, boolean isOrderedAsc) {
        // The endpoint takes the search text before the sort field, the reverse of this method's
        // parameter order.
        appService.createApiService(AppInterface.class)
                .getHospitalPaginated(
                        String.valueOf(pageOffset),
                        String.valueOf(limit),
                        searchParam,
                        sortBy,
                        status,
                        isOrderedAsc
                ).enqueue(new Callback<PaginatedHospitalListReturn>() {
            @Override
            public void onResponse(Call<PaginatedHospitalListReturn> call, Response<PaginatedHospitalListReturn> response) {
                if (response.body()!=null && response.body().getHospitalList()!=null){
                    callBack.onRetrieveHospitalSuccess(response.body().getHospitalList());
                }else{
                    callBack.onRetrieveListError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PaginatedHospitalListReturn> call, Throwable t) {
                // Every failure reports the same fixed message, so the throwable's text never
                // reaches the listener here, unlike in the physician and diagnosis requests.
                if (t!=null) {
                    callBack.onRetrieveListError("no response to server");
                }else{
                    callBack.onRetrieveListError("no response to server");
                }
            }
        });
    }

    /**
     * Fetches one page of physicians filtered by specialty, name, LOA ID, physician ID, status and
     * visit expiry. Arguments go in the endpoint's own order, which starts with specialty and
     * places loaID after the sort flag.
     */
    public void getPaginatedPhysician(int pageOffset, int limit, String loaID, String physicianName, String physicianSpecialty, boolean isOrderedAsc, int physicianID, String physicianStatus, boolean isVisitExpired) {
        appService.createApiService(AppInterface.class)
                .getDoctorsToHospitalPaginated(
                        physicianSpecialty,
                        String.valueOf(pageOffset),
                        String.valueOf(limit),
                        physicianName,
                        isOrderedAsc,
                        loaID,
                        physicianID,
                        physicianStatus,
                        isVisitExpired
                ).enqueue(new Callback<PaginatedPhysicianListReturn>() {
            @Override
            public void onResponse(Call<PaginatedPhysicianListReturn> call, Response<PaginatedPhysicianListReturn> response) {
                if (response.body()!=null && response.body().getGetDoctorsToHospital()!=null){
                    callBack.onRetrievePhysicianSuccess(response.body().getGetDoctorsToHospital());
                }else{
                    callBack.onRetrieveListError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PaginatedPhysicianListReturn> call, Throwable t) {
                // A failure with a message forwards that message; a null throwable or null message
                // falls back to the fixed text.
                if (t!=null && t.getMessage()!=null) {
                    callBack.onRetrieveListError(t.getMessage());
                }else{
                    callBack.onRetrieveListError("no response to server");
                }
            }
        });
    }

    /**
     * Fetches diagnoses by disease name. Success needs a non-null diagnosis list, but the whole
     * return object is handed on rather than only the list.
     */
    public void getPaginatedDiagnosis(int pageOffset, int limit, String diseaseName, boolean isOrderedAsc) {
        appService.createApiService(AppInterface.class)
                .getDiagnosisListPaginated(
                        String.valueOf(pageOffset),
                        String.valueOf(limit),
                        diseaseName,
                        isOrderedAsc
                ).enqueue(new Callback<PaginatedDiagnosisListReturn>() {
            @Override
            public void onResponse(Call<PaginatedDiagnosisListReturn> call, Response<PaginatedDiagnosisListReturn> response) {
                if (response.body()!=null && response.body().getDiagnosisList()!=null){
                    callBack.onRetrieveDiagnosisSuccess(response.body());
                }else{
                    callBack.onRetrieveListError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PaginatedDiagnosisListReturn> call, Throwable t) {
                if (t!=null && t.getMessage()!=null) {
                    callBack.onRetrieveListError(t.getMessage());
                }else{
                    callBack.onRetrieveListError("no response to server");
                }
            }
        });
    }

    /**
     * Fetches tests and procedures by name and category; the category ID is sent as a string, so 7
     * becomes "7".
     */
    public void getPaginatedTestsAndProcedure(int pageOffset, int limit, String testRegularName, int testCategoryId) {
        appService.createApiService(AppInterface.class)
                .getTestAndProcListPaginated(
                        String.valueOf(pageOffset),
                        String.valueOf(limit),
                        testRegularName,
                        String.valueOf(testCategoryId)
                ).enqueue(new Callback<PaginatedTestAndProcedureListReturn>() {
            @Override
            public void onResponse(Call<PaginatedTestAndProcedureListReturn> call, Response<PaginatedTestAndProcedureListReturn> response) {
                if (response.body()!=null && response.body().getTestProceduresList()!=null){
                    callBack.onRetrieveTestsAndProcedureSuccess(response.body().getTestProceduresList());
                }else{
                    callBack.onRetrieveListError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PaginatedTestAndProcedureListReturn> call, Throwable t) {
                // As with hospitals, every failure maps to the fixed message.
                if (t!=null) {
                    callBack.onRetrieveListError("no response to server");
                }else{
                    callBack.onRetrieveListError("no response to server");
                }
            }
        });
    }
}
