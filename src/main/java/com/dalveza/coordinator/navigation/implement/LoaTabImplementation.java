/*
 * Loads the LOA list for the hospital code and ID stored in shared preferences, flattens requests
 * into display cards, and binds those cards to list item views by service type.
 * getPaginatedLoaList delivers raw LoaList entries through the CallBack, and populateLoaList turns
 * such a list into cards. It makes one card for a consultation, one per mapped test for a
 * procedure, and one per cost center for basic and other tests. Each card keeps a loaListIndex
 * that groups cards by request. The setup methods show or hide fields on a view holder and fill
 * them from the card's lines.
 */
package com.dalveza.coordinator.navigation.implement;

import android.content.Context;
import android.view.View;

import com.dalveza.coordinator.adapter.LoaItemsAdapter;
import com.dalveza.coordinator.model.LoaList;
import com.dalveza.coordinator.model.LoaListReturn;
import com.dalveza.coordinator.navigation.loaDisplay.LoaListCardRetrieve;
import com.dalveza.coordinator.utilities.CombineString;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoaTabImplementation {

    private final AppService appService;
    private final Context context;
    private final CallBack callback;
    public LoaTabImplementation(Context context, CallBack callBack) {
        this.context = context;
        this.callback = callBack;
        appService = new AppService(context);
    }

    public void getPaginatedLoaList(boolean isPendingList){
        String caredBy = SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, context);
        String ID = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);
        // The last argument is null when isPendingList is true and Boolean false otherwise, so it
        // never carries true.
        appService.createApiService(AppInterface.class).getListOfLoaByHospitalAndMemberCode(
                caredBy, ID, isPendingList ? null : isPendingList
        ).enqueue(new Callback<LoaListReturn>() {
            @Override
            public void onResponse(@NotNull Call<LoaListReturn> call, @NotNull Response<LoaListReturn> response) {
                // Success needs a body whose responseCode is 200; anything else is reported as the
                // generic error, and a thrown failure reports its message when it has one.
                if(response.body() != null && response.body().getResponseCode() == 200){
                    callback.onPaginatedLoaListSuccess(response.body().getLoaList());
                } else {
                    callback.onPaginatedLoaListError("no response to server");
                }
            }

            @Override
            public void onFailure(@NotNull Call<LoaListReturn> call, @NotNull Throwable t) {
                if(t != null && t.getMessage() != null){
                    callback.onPaginatedLoaListError(t.getMessage());
                } else {
                    callback.onPaginatedLoaListError("no response to server");
                }
            }
        });
    }

    /**
     * Builds cards in the order of loaList. j becomes each card's loaListIndex and advances once
     * per request whose type matches a case, so unlisted types produce no card and do not advance
     * j. With CONSULTATION, then an unknown type, then PROCEDURE, the procedure cards get index 1,
     * not 2.
     */
    public ArrayList<LoaListCardRetrieve> populateLoaList(ArrayList<LoaList> loaList){
        ArrayList<LoaListCardRetrieve> items = new ArrayList<>();
        int j = 0;
        for (LoaList i: loaList) {
            switch (i.getRequestType()){
                case "CONSULTATION":
                case "MATERNITY CONSULTATION":
                    LoaListCardRetrieve card = new LoaListCardRetrieve();
                    card.setServiceType(i.getRequestType());
                    card.setRequestCode(i.getRequestCode());
                    card.setRequestDateTime(i.getRequestDatetime());
                    card.setLine3(i.getRequestDatetime());
                    card.setLine4(i.getStatus());
                    card.setLine1(i.getDoctorName());
                    card.setLine2(i.getDoctorSpec());
                    card.setApprovalNos(i.getApprovalNo());
                    card.setAwaitingInfo(i.isAwaitingInfo());
                    card.setLoaListIndex(j);
                    // Only consultation cards carry a claims status; procedure and test cards
                    // leave it unset.
                    card.setClaimsStatus(i.getClaimsStatus());
                    items.add(card);
                    j++; // increment if one and only card
                    break;
                case "PROCEDURE":
                    // create card for each procedure
                    if(i.getMappedTest() != null) {
                        for (LoaList.MappedTest mappedTest : i.getMappedTest()) {
                            LoaListCardRetrieve procedure = new LoaListCardRetrieve();
                            procedure.setServiceType(i.getRequestType());
                            procedure.setRequestCode(i.getRequestCode());
                            procedure.setRequestDateTime(i.getRequestDatetime());
                            procedure.setLine3(i.getRequestDatetime());
                            procedure.setLine4(i.getStatus());
                            // Line1 holds the request's diagnosis and Line2 this test's
                            // description, so the cards of one procedure differ only in Line2.
                            procedure.setLine1(i.getDiagnosis());
                            procedure.setLine2(mappedTest.getProcDesc());
                            procedure.setApprovalNos(i.getApprovalNo());
                            procedure.setAwaitingInfo(i.isAwaitingInfo());
                            procedure.setLoaListIndex(j);
                            items.add(procedure);
                        }
                    }
                    // Advanced once per request, not per procedure, so all procedure cards
                    // share the same index, and a request without tests is still counted.
                    j++; // increment after created one for each procedure
                    break;
                case "BASIC TEST":
                case "OTHER TEST":
                    String test;
                    // oldStatus and latestStatus are declared outside the cost-center loop, so
                    // their values carry over from one cost center to the next within the same
                    // request.
                    String oldStatus = "";
                    String latestStatus = "";
                    String approvalNos = "";
                    for (LoaList.GroupedByCostCenter costCenter: i.getGroupedByCostCenters()) {
                       //create card for each cost center
                        LoaListCardRetrieve basicTest = new LoaListCardRetrieve();
                        // k counts the approved groups seen so far in this cost center and decides
                        // whether a newline goes before the next number, so approvals A1 and A2
                        // give A1, a newline, then A2.
                        int k = 0;
                        approvalNos = "";
                        for (LoaList.GroupedByCostCenter.GroupedByDiag diag : costCenter.getGroupedByDiag()) {
                            //create approval numbers for each group
                            if(diag.getStatus().equals("APPROVED") || diag.getStatus().equals("OVERRIDE/APPROVED")){
                                // combining the approval numbers per group separated with new line
                                approvalNos += k == 0 ? diag.getApprovalNo() : "\n" + diag.getApprovalNo();
                                k++;
                            }
                            // After the loop, latestStatus holds the status of the last group
                            // visited.
                            latestStatus = diag.getStatus();
                            basicTest.setServiceType(i.getRequestType());
                            basicTest.setRequestCode(i.getRequestCode());
                            basicTest.setRequestDateTime(i.getRequestDatetime());
                            basicTest.setLine3(i.getRequestDatetime());
                            // Once oldStatus is PENDING, APPROVED or OVERRIDE/APPROVED, it keeps
                            // that value for the rest of the request; otherwise it takes each
                            // group's status. Groups DENIED then APPROVED leave it APPROVED;
                            // groups APPROVED then PENDING also leave it APPROVED.
                            if(oldStatus.equals("PENDING") || oldStatus.equals("APPROVED") || oldStatus.equals("OVERRIDE/APPROVED")){
                                // status from latest diag won't be set as basic test status; will still set to old status, prioritizing pending and approved
                            }else{
                                oldStatus = diag.getStatus();
                            }
                            basicTest.setLine1(costCenter.getCostCenter());
                            // test is rebuilt for every group, so Line2 ends as the comma-joined
                            // descriptions of the last group only, such as X, Y for tests X and Y.
                            test = "";
                            for(int t = 0; t < diag.getMappedTests().size(); t++){
                                if(t == 0) {
                                    test += diag.getMappedTests().get(t).getProcDesc();
                                } else {
                                    test += ", " + diag.getMappedTests().get(t).getProcDesc();
                                }
                            }
                            basicTest.setLine2(test);
                        }
                        // Shows latestStatus when it is APPROVED or when this cost center has no
                        // approval number, and oldStatus otherwise. Groups APPROVED with A1, then
                        // PENDING, give a latest status of PENDING with approvalNos A1, so the
                        // card shows APPROVED.
                        basicTest.setLine4(latestStatus.equals("APPROVED") || approvalNos.isEmpty() ? latestStatus : oldStatus);
                        basicTest.setLoaListIndex(j);
                        basicTest.setApprovalNos(approvalNos);
                        basicTest.setAwaitingInfo(i.isAwaitingInfo());
                        // Cards whose cost center is No Cost Center, in any letter case, are
                        // dropped, yet j still advances once for the request.
                        if(!basicTest.getLine1().equalsIgnoreCase("No Cost Center")) {
                            items.add(basicTest);
                        }
                        // add each card in array
                    }
                    j++; // increment if one and only or combined for all cost centor
                    break;
            }
        }
        return items;
    }

    /**
     * Each setup method makes its own fields visible and fills service type, Line1, Line2 and
     * approval numbers into them; fields a method does not touch keep whatever visibility they
     * already had.
     */
    public void setupConsult(LoaItemsAdapter.ViewHolder viewHolder, LoaListCardRetrieve list) {
        viewHolder.doc.setVisibility(View.VISIBLE);
        viewHolder.spec.setVisibility(View.VISIBLE);
        CombineString.setTextViewValue(viewHolder.service_type, list.getServiceType());
        CombineString.setTextViewValue(viewHolder.doc, list.getLine1());
        CombineString.setTextViewValue(viewHolder.spec, list.getLine2());
        CombineString.setTextViewValue(viewHolder.tv_approval_no, list.getApprovalNos());
    }

    /**
     * Unlike setupOtherTest, this hides the diagnosis field, while setupOtherTest is the one that
     * forces the approval number visible.
     */
    public void setupBasicTest(LoaItemsAdapter.ViewHolder viewHolder, LoaListCardRetrieve list) {
        viewHolder.diagnosis.setVisibility(View.GONE);
        viewHolder.costCenter.setVisibility(View.VISIBLE);
        viewHolder.test_basic_test.setVisibility(View.VISIBLE);
        CombineString.setTextViewValue(viewHolder.service_type, list.getServiceType());
        CombineString.setTextViewValue(viewHolder.costCenter, list.getLine1());
        CombineString.setTextViewValue(viewHolder.test_basic_test, list.getLine2());
        CombineString.setTextViewValue(viewHolder.tv_approval_no, list.getApprovalNos());
    }

    public void setupOtherTest(LoaItemsAdapter.ViewHolder viewHolder, LoaListCardRetrieve list) {
        viewHolder.costCenter.setVisibility(View.VISIBLE);
        viewHolder.test_basic_test.setVisibility(View.VISIBLE);
        CombineString.setTextViewValue(viewHolder.service_type, list.getServiceType());
        viewHolder.tv_approval_no.setVisibility(View.VISIBLE);
        CombineString.setTextViewValue(viewHolder.costCenter, list.getLine1());
        CombineString.setTextViewValue(viewHolder.test_basic_test, list.getLine2());
        CombineString.setTextViewValue(viewHolder.tv_approval_no, list.getApprovalNos());
    }

    /**
     * Procedure cards show the diagnosis where test cards show the cost center; this method leaves
     * the cost center's visibility as it was.
     */
    public void setupProcedure(LoaItemsAdapter.ViewHolder viewHolder, LoaListCardRetrieve list) {
        viewHolder.diagnosis.setVisibility(View.VISIBLE);
        viewHolder.test_basic_test.setVisibility(View.VISIBLE);
        CombineString.setTextViewValue(viewHolder.service_type, list.getServiceType());
        CombineString.setTextViewValue(viewHolder.diagnosis, list.getLine1());
        CombineString.setTextViewValue(viewHolder.test_basic_test, list.getLine2());
        CombineString.setTextViewValue(viewHolder.tv_approval_no, list.getApprovalNos());
    }


    /**
     * The two list methods report the outcome of getPaginatedLoaList, in the same success or
     * generic-error pattern the other classes use.
     */
    public interface CallBack{
        void onPaginatedLoaListSuccess(ArrayList<LoaList> loaList);
        void onPaginatedLoaListError(String message);
        void onLoaItemSelected(int position);
    }
}
