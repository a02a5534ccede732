/*
 * Supports the coordinator menu: it checks whether a stored submission date equals today, builds
 * and updates custom tab headers for the LOA pager, and fetches a single LOA by request id.
 * Submission dates come from shared preferences, under keys made of a prefix plus the hospital
 * code and id. setupTabItems must run before updateTabItemCount, because the counter view the
 * latter looks up exists only in the custom header the former installs. Network results go to the
 * CallBack given to the constructor.
 */
package com.dalveza.coordinator.navigation.implement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.LoaTabsAdapter;
import com.dalveza.coordinator.model.LoaList;
import com.dalveza.coordinator.model.LoaRequestReturn;
import com.dalveza.coordinator.utilities.DateConverter;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoordinatorMenuImplement {
    private final AppService appService;
    private final Context context;
    private final CallBack callback;
    public CoordinatorMenuImplement(Context context, CallBack callback){
        this.context = context;
        this.callback = callback;
        appService = new AppService(this.context);
    }

    /**
     * Returns true only when a stored date exists and equals today's date, ignoring case. A
     * missing value, an empty string or the literal text null all give false. isER chooses the key
     * prefix, and both branches append the same hospitalCode followed by id, so hospital H1 and id
     * 7 give a key ending in H17.
     */
    public boolean checkForMACEIReSubmission(String id, boolean isER, String hospitalCode){
        String sbDate = "";
        boolean match = false;
        String reSubmitDate = DateConverter.GetCurrentDate();

        if(isER) {
            sbDate = SharedPref.getStringValue(
                    SharedPref.USER,
                    SharedPref.MACE_I_IP_SUBMIT_DATE + hospitalCode + id,
                    context);
            // checks IP submission date if current date matched
        } else {
            sbDate = SharedPref.getStringValue(
                    SharedPref.USER,
                    SharedPref.MACE_I_ER_SUBMIT_DATE + hospitalCode + id,
                    context);
            // checks ER submission date if current date matched
        }

        if(sbDate != null && !sbDate.isEmpty() && !sbDate.equalsIgnoreCase("null")){
            match = reSubmitDate.equalsIgnoreCase(sbDate);
        }
        return match;
    }

    public void setupTabItems(Context context, LoaTabsAdapter pagerAdapter, TabLayout tabLayout){
        // Titles alternate by tab index: even tabs show approval_list and odd tabs show
        // availed_list, so with TAB_COUNT 2, tab 0 is approval and tab 1 is availed. Counters
        // start hidden until updateTabItemCount gives them a non-zero count.
        for(int i = 0; i < pagerAdapter.TAB_COUNT; i++){
            View customHeader = LayoutInflater.from(context).inflate(R.layout.tab_custom_header, null);
            TextView tv_title = customHeader.findViewById(R.id.tv_title);
            tv_title.setText(context.getString((i % 2) == 0 ? R.string.approval_list : R.string.availed_list));
            TextView tv_counter = customHeader.findViewById(R.id.tv_counter);
            tv_counter.setVisibility(View.GONE);
            // getTabAt returns null for an index the TabLayout lacks, so the layout must already
            // hold at least TAB_COUNT tabs.
            tabLayout.getTabAt(i).setCustomView(customHeader);
        }
    }

    public void updateTabItemCount(TabLayout tabLayout, int position, int count){
        View view = tabLayout.getTabAt(position).getCustomView();
        TextView textView = view.findViewById(R.id.tv_counter);
        // Zero hides the counter. Any other value, negative ones included, shows it with that
        // number.
        textView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        textView.setText(String.valueOf(count));
    }

    public void getLoaByReqId(String hospitalCode, String memberCode, int requestId){
        appService.createApiService(AppInterface.class).getLoaByHospitalAndMemberCodeRequestId(hospitalCode, memberCode, requestId).enqueue(
                new Callback<LoaRequestReturn>() {
                    @Override
                    public void onResponse(@NotNull Call<LoaRequestReturn> call, @NotNull Response<LoaRequestReturn> response) {
                        // Success needs both a body and a responseCode of 200 inside it; a
                        // delivered body carrying any other code is reported as the generic error.
                        if(response.body() != null && response.body().getResponseCode() == 200) {
                            callback.onLoaByReqIdSuccess(response.body().getMaceRequestReturn());
                        } else {
                            callback.onLoaByReqIdError("no response to server");
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<LoaRequestReturn> call, @NotNull Throwable t) {
                        // A failure with no message falls back to the same generic text used for a
                        // bad body.
                        if(t != null && t.getMessage() != null){
                            callback.onLoaByReqIdError(t.getMessage());
                        } else {
                            callback.onLoaByReqIdError("no response to server");
                        }
                    }
                });
    }


    public interface CallBack{
        void onLoaByReqIdSuccess(LoaList loaList);
        void onLoaByReqIdError(String message);
    }
}
