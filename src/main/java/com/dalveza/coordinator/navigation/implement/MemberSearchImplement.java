/*
 * Supports the member search screen: it formats birthdates and day lists for date pickers, shows
 * the coordinator profile dialog with its contact-number edit flow, and sends member lookup, LOA,
 * manual, account-lock, contact-update and status-list requests. Every network method queues an
 * asynchronous Retrofit call through the AppService made in the constructor and reports to the
 * CallBack passed in. The contact edit runs in two steps: the dialog hands the new number and
 * itself to onUpdateDiagInfo, and updateDataContact passes that same dialog back in its result
 * callbacks so the listener can act on it.
 */
package com.dalveza.coordinator.navigation.implement;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.CoordinatorStatusListReturn;
import com.dalveza.coordinator.model.LoaListReturn;
import com.dalveza.coordinator.model.MaceGuidelineReturn;
import com.dalveza.coordinator.model.UpdatedInfo;
import com.dalveza.coordinator.model.VerifyMember;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.CreateList;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import java.util.Calendar;
import java.util.GregorianCalendar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberSearchImplement {

    public static String SEARCH="search";
    public static String QRCODE="qrcode";

    private Context context;
    private AppService appService;

    /**
     * Receives all results; every handler calls it without a null check, so it must be non-null.
     */
    private MemberSearchImplement.CallBack callback;

    /**
     * Listener contract: paired success and error methods for each request, plus hooks for the
     * dialog, account state and manual files.
     */
    public interface CallBack {
        void onCloseDiagInfo();
        void onUpdateDiagInfo(String contact, Dialog dialog);
        void onGetUserSuccess(VerifyMember retrievedInfo);
        void onGetUserError(String msg);
        void onGetManualsByAppNameSuccess(MaceGuidelineReturn manuals);
        void onGetManualsByAppNameError(String msg);
        void onGetManualByFileNameSuccess(ResponseBody response, String fileName, String version);
        void onSingleLoaList(LoaListReturn loaList);
        void onSingleLoaError(String msg);
        void testToLockAccount(String memberCode);
        void onLockAccountSuccess(String memberCode);
        void onLockAccountError(String msg);
        void onUpdateContactSuccess(UpdatedInfo response, String contact, Dialog dialog);
        void onUpdateContactError(String msg, Dialog dialog);
        void onRequestStatusListSuccess(CoordinatorStatusListReturn statusList);
        void onRequestStatusListError(String msg);

        void memberNoAccessToHospital();
        void memberIsLocked();

        void downloadManualByFileName(String fileName,String version);
        void openFile(String filePath);
    }

    public MemberSearchImplement(Context context, CallBack callback) {
        this.context = context;
        this.callback = callback;
        appService = new AppService(context);
    }

    /**
     * Builds a year-month-day digit string from a zero-based month, the convention used by
     * Calendar and date pickers. For month 0 and day 5, month becomes 1, both parts are
     * zero-padded, and "0105" is appended to the year's digits. The year itself is not padded.
     */
    public String CollectBirthdate(int year, int month, int day){
        // Converts the zero-based month to the range 1 to 12 before padding.
        month = month+1;
        String monthVal="";
        String dayVal="";
        if(month<=9) {
            monthVal = "0"+month;
        } else {
            monthVal = ""+month;
        }

        if(day<=9) {
            dayVal = "0"+day;
        } else {
            dayVal = ""+day;
        }

        return year+monthVal+dayVal;
    }

    /**
     * Shows a non-cancelable dialog with the coordinator's address, contact, email and name, all
     * read from the USER shared preferences. The update button is enabled only while the trimmed
     * contact is non-empty and differs from the stored number. The dialog closes through the
     * cancel button, or through whatever the listener does with the dialog it receives in
     * onUpdateDiagInfo.
     */
    public void showCoordinatorDetails(Context context){
        Dialog coordDiag = new Dialog(context);
        coordDiag.requestWindowFeature(Window.FEATURE_NO_TITLE);
        coordDiag.setContentView(R.layout.dialog_coord_info);
        coordDiag.getWindow().setWindowAnimations(R.style.CustomDialogAnimation);
        coordDiag.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        coordDiag.setCancelable(false);
        TextView tv_address=coordDiag.findViewById(R.id.tv_address);
        EditText tv_contact=coordDiag.findViewById(R.id.tv_contact);
        TextView tv_email=coordDiag.findViewById(R.id.tv_email);
        TextView tv_coordName=coordDiag.findViewById(R.id.tv_name);
        Button btn_cancel=coordDiag.findViewById(R.id.btn_cancel);
        Button btn_update=coordDiag.findViewById(R.id.btn_update);

        tv_address.setText(SharedPref.getStringValue(SharedPref.USER,SharedPref.HOSPITALADDRESS,context));
        tv_contact.setText(SharedPref.getStringValue(SharedPref.USER,SharedPref.CONTACT_NO,context));
        tv_email.setText(SharedPref.getStringValue(SharedPref.USER,SharedPref.EMAIL,context));
        tv_coordName.setText(SharedPref.getStringValue(SharedPref.USER,SharedPref.COORD_NAME,context));
        // Starts disabled because the field first holds the stored number, which fails the
        // differs-from-stored rule.
        btn_update.setEnabled(false);
        btn_update.setBackground(ContextCompat.getDrawable(context, R.drawable.button_disabled));

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coordDiag.dismiss();
                callback.onCloseDiagInfo();
            }
        });

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String contactVal = tv_contact.getText().toString().trim();
                // Re-checks the rule at click time. The untrimmed text is what gets passed on, so
                // any surrounding spaces reach the listener.
                boolean isValid = !contactVal.isEmpty() && !SharedPref.getStringValue(SharedPref.USER,SharedPref.CONTACT_NO,context).equals(contactVal) ? true : false;
                if(isValid){
                    callback.onUpdateDiagInfo(tv_contact.getText().toString(),coordDiag);
                }
            }
        });

        tv_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit. Typing only spaces trims to empty and keeps the button
                // disabled, and retyping the stored number disables it again.
                String contactVal = tv_contact.getText().toString().trim();
                boolean isValid = !contactVal.isEmpty() && !SharedPref.getStringValue(SharedPref.USER,SharedPref.CONTACT_NO,context).equals(contactVal) ? true : false;
                btn_update.setEnabled(isValid);
                btn_update.setBackground(ContextCompat.getDrawable(context, isValid ? R.drawable.button_primary : R.drawable.button_disabled));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Sizing happens after show(). The current window attributes are copied first so that only
        // width and height change. On a 1080-pixel-wide screen the width becomes (int)(1080 ×
        // 0.70) = 756 pixels.
        coordDiag.show();
        int width = (int)(context.getResources().getDisplayMetrics().widthPixels*0.70);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(coordDiag.getWindow().getAttributes());
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = width;
        coordDiag.getWindow().setAttributes(layoutParams);
    }

    /**
     * Refills a day spinner's adapter with the number of days in the given month. The month is
     * zero-based, as GregorianCalendar expects, so month 1 gives 29 days in a leap year and 28
     * otherwise. The adapter is cleared first so no stale days remain.
     */
    public void testMonthForDaysCount(int month,int year,ArrayAdapter<String> daysAdapter){
        GregorianCalendar cal = new GregorianCalendar(year, month, 1);
        int daysCount = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        Log.d("YEAR",""+year+" ");
        Log.d("MONTh",""+month+" ");
        Log.d("DAYS",""+daysCount+" ");

        daysAdapter.clear();
        daysAdapter.addAll(CreateList.getDayList(daysCount));
        daysAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up a member by code, company, name, birthdate and ID number, passing the birthdate
     * after the names in the endpoint's order. Any non-null body counts as success, so the
     * listener must read the body to tell a match from a rejection. The last argument is a fixed
     * string sent with every request.
     */
    public void getUserData(String mem_code,String companyID, String bDay,String first_name,String last_name,String idnum, LoadCreator loadCreator) {
        appService.createApiService(AppInterface.class)
                .getData(mem_code,companyID,first_name,last_name,bDay,idnum,"2.10.0")
                .enqueue(new Callback<VerifyMember>() {
                    @Override
                    public void onResponse(Call<VerifyMember> call, Response<VerifyMember> response) {

                        if (response.body()!=null){
                            callback.onGetUserSuccess(response.body());
                        }else{
                            callback.onGetUserError("no response to server");
                        }

                    }

                    @Override
                    public void onFailure(Call<VerifyMember> call, Throwable t) {
                        if (t!=null && t.getMessage()!=null) {
                            callback.onGetUserError(t.getMessage());
                        }else{
                            callback.onGetUserError("no response to server");
                        }
                    }
                });
    }

    /**
     * Requests the manual list for this app's name; success needs only a non-null body.
     */
    public void getManualsByAppName() {
        appService.createApiService(AppInterface.class).getManualsByAppName(Constant.APP_NAME).enqueue(new Callback<MaceGuidelineReturn>() {
            @Override
            public void onResponse(Call<MaceGuidelineReturn> call, Response<MaceGuidelineReturn> response) {
                if (response.body()!=null){
                    callback.onGetManualsByAppNameSuccess(response.body());
                }else{
                    callback.onGetManualsByAppNameError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<MaceGuidelineReturn> call, Throwable t) {
                if (t!=null && t.getMessage()!=null) {
                    callback.onGetManualsByAppNameError(t.getMessage());
                }else{
                    callback.onGetManualsByAppNameError("no response to server");
                }
            }
        });
    }

    /**
     * Downloads one manual as a raw body and returns it together with the file name and version
     * passed in. Errors go through onGetManualsByAppNameError, the same method the manual-list
     * request uses.
     */
    public void getManualByFileName(String fileName, String version) {
        appService.createApiService(AppInterface.class).getManualByFileName(fileName).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body()!=null){
                    callback.onGetManualByFileNameSuccess(response.body(),fileName,version);
                }else{
                    callback.onGetManualsByAppNameError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t!=null && t.getMessage()!=null) {
                    callback.onGetManualsByAppNameError(t.getMessage());
                }else{
                    callback.onGetManualsByAppNameError("no response to server");
                }
            }
        });
    }

    /**
     * Fetches the LOA list for a member and company, sending isVerifiedMember as an int. Errors
     * here use the text "cannot connect to server" instead of the message the other methods use.
     */
    public void getSingleLoa(String mem_code, String companyID, int isVerifiedMember) {
        appService.createApiService(AppInterface.class).getLoaByHospitalAndMemberCode(mem_code,companyID,isVerifiedMember)
                .enqueue(new Callback<LoaListReturn>() {
                    @Override
                    public void onResponse(Call<LoaListReturn> call, Response<LoaListReturn> response) {

                        if (response.body()!=null){
                            callback.onSingleLoaList(response.body());
                        }else{
                            callback.onSingleLoaError("cannot connect to server");
                        }

                    }

                    @Override
                    public void onFailure(Call<LoaListReturn> call, Throwable t) {
                        if (t!=null && t.getMessage()!=null) {
                            callback.onSingleLoaError(t.getMessage());
                        }else{
                            callback.onSingleLoaError("cannot connect to server");
                        }
                    }
                });
    }

    /**
     * Sends the new contact number for the master username stored in shared preferences, and hands
     * diagView back in every callback.
     */
    public void updateDataContact(String contact, Context context,Dialog diagView) {
        Log.d("CONTACT",contact);
        Log.d("appUsername",SharedPref.getStringValue(SharedPref.USER,SharedPref.masterUSERNAME,context));
        appService.createApiService(AppInterface.class).updateContact(SharedPref.getStringValue(SharedPref.USER,SharedPref.masterUSERNAME,context),contact).enqueue(new Callback<UpdatedInfo>() {
            @Override
            public void onResponse(Call<UpdatedInfo> call, Response<UpdatedInfo> response) {
                // The body is passed on even when null. Any exception thrown from the success
                // callback is caught and reported as an error with an empty message.
                try {
                    callback.onUpdateContactSuccess(response.body(),contact,diagView);
                } catch (Exception e) {
                    callback.onUpdateContactError("",diagView);
                }
            }

            @Override
            public void onFailure(Call<UpdatedInfo> call, Throwable t) {
                // The failure path is guarded too: a null message becomes an empty string, and an
                // exception from the error callback triggers one more error call with an empty
                // message.
                try {
                    if (t.getMessage()!=null) {
                        callback.onUpdateContactError(t.getMessage(), diagView);
                    }else{
                        callback.onUpdateContactError("", diagView);
                    }

                }catch (Exception e){
                    callback.onUpdateContactError("", diagView);
                }
            }
        });
    }

    /**
     * Asks the server to lock the member's account. Success needs only a non-null body and returns
     * the member code passed in.
     */
    public void sendLockAccount(String memberCode) {
        appService.createApiService(AppInterface.class).setLockAccount(memberCode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body()!=null){
                    callback.onLockAccountSuccess(memberCode);
                }else{
                    callback.onLockAccountError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t!=null && t.getMessage()!=null) {
                    callback.onLockAccountError(t.getMessage());
                }else{
                    callback.onLockAccountError("no response to server");
                }
            }
        });

    }

    /**
     * Requests coordinator request statuses filtered by one key/value pair. Unlike the other
     * methods, success also requires the body's own response code to equal 200, so a body with any
     * other code is reported with the fixed error message.
     */
    public void getRequestStatusList(String key,String value) {
        appService.createApiService(AppInterface.class).getRequestStatusList(key,value).enqueue(new Callback<CoordinatorStatusListReturn>() {
            @Override
            public void onResponse(Call<CoordinatorStatusListReturn> call, Response<CoordinatorStatusListReturn> response) {
                if (response.body()!=null && response.body().getResponseCode()==200){
                    callback.onRequestStatusListSuccess(response.body());
                }else{
                    callback.onRequestStatusListError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<CoordinatorStatusListReturn> call, Throwable t) {
                if (t!=null && t.getMessage()!=null) {
                    callback.onRequestStatusListError(t.getMessage());
                }else{
                    callback.onRequestStatusListError("no response to server");
                }
            }
        });
    }
}
