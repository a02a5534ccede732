/*
 * Shows the sign-in form, device details and a list of announcements, signs the user in through
 * SignInImplement, and opens MemberSearchActivity on success. onCreate binds the views and builds
 * the loader and the list adapter. onStart refreshes the announcements and requests missing
 * permissions each time the screen becomes visible. Requests go out through SignInImplement, and
 * results come back through the CallBack methods, which choose a dialog or navigation from the
 * response code. Before this screen finishes, the entered credentials and the returned hospital
 * and user details are written to SharedPref, where later screens read them.
 */
package com.dalveza.coordinator.navigation.signIn;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.AnnouncementAdapter;
import com.dalveza.coordinator.model.AnnouncementDataJson;
import com.dalveza.coordinator.model.SignInDetails;
import com.dalveza.coordinator.navigation.implement.SignInImplement;
import com.dalveza.coordinator.navigation.memberSearch.MemberSearchActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.CombineString;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.PermissionCheck;
import com.dalveza.coordinator.utilities.PhoneInformations;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.NetworkTest;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends AppCompatActivity implements View.OnClickListener, SignInImplement.CallBack {

  //initializations
  AlertDialogCustom alertDialogCustom = new AlertDialogCustom();
  SignInImplement implement;
  Context context;
  SignInImplement.CallBack callBack;

  LoadCreator loader;

  /**
   * Holds the accepted sign-in response. gotoMemberSearch reads hospital and user details from it,
   * so it must be set before that call.
   */
  SignInDetails signInParams;

  @BindView(R.id.ed_userid)
  EditText ed_userid;

  @BindView(R.id.ed_pass)
  EditText ed_password;

  @BindView(R.id.btn_signIn)
  Button btn_signIn;

  @BindView(R.id.tv_build)
  TextView tv_build;

  @BindView(R.id.tv_serial)
  TextView tv_serial;

  @BindView(R.id.tv_imei)
  TextView tv_imei;

  @BindView(R.id.rv_notif)
  RecyclerView rv_notif;

  @BindView(R.id.cv_notif)
  CardView cv_notif;


  /**
   * Never reassigned after initData. onGetNotificationSuccess clears and refills this instance
   * before notifying the adapter that was built from it.
   */
  ArrayList<AnnouncementDataJson.AnnouncementDataModel> announcementArrayList;

  AnnouncementAdapter announcementAdapter;

  @BindView(R.id.tv_connectTo)
  TextView tv_connectTo;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_in);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Must follow setContentView, because the bindings look up views in the layout it set. Every
    // @BindView field is null until this runs.
    ButterKnife.bind(this);
    context = this;
    // Passing this activity as the callback makes SignInImplement deliver sign-in and announcement
    // results to the CallBack methods below.
    callBack = this;

    //initializing
    implement = new SignInImplement(this, callBack);
    // The loader is set up once with the authenticating message. startLoad shows it, and
    // checkIfLoading dismisses it.
    loader = new LoadCreator(context);
    loader.setProperties();
    loader.setAuthenticatingMessage();

    // initData must run before setupUis, because the adapter is built from announcementArrayList;
    // in the reverse order the adapter would get null.
    initData();
    setupUis();

  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every return to this screen, so announcements are fetched again and missing
    // permissions are requested again. The boolean returned by checkPermissions is not used.
    getNewNotification();
    checkPermissions();
  }

  private void initData() {
    announcementArrayList = new ArrayList<>();
  }

  private void setupUis() {
    tv_build.setText("VERSION: 2.10.0.52");
    tv_serial.setText("HARDWARE SERIAL: "+ Build.SERIAL);
    // Any exception thrown while reading the IMEI is caught, and the label shows a prompt to grant
    // permission instead of failing setup.
    try {
      tv_imei.setText("IMEI: "+ PhoneInformations.getIMEI(context));
    }catch (Exception ignored){
      tv_imei.setText("Allow permission to view IMEI");
    }


    CombineString.setConnection(tv_connectTo, context);

    announcementAdapter = new AnnouncementAdapter(context, announcementArrayList);
    rv_notif.setLayoutManager(new LinearLayoutManager(SignInActivity.this));
    rv_notif.setAdapter(announcementAdapter);
  }

  @OnClick(R.id.btn_signIn)
  @Override
  public void onClick(View view) {
    // The @OnClick binding routes btn_signIn taps here, so this is the only case handled.
    switch (view.getId()) {
      case R.id.btn_signIn:
        // The user id is checked after trimming and the password as typed. For example, a user id
        // of three spaces counts as empty and shows the fill-required-fields alert.
        if (ed_userid.getText().toString().trim().isEmpty()
            || ed_password.getText().toString().isEmpty()){
          alertDialogCustom.showAlert(context
                  , alertDialogCustom.TITLE_HOLD_ON
                  , alertDialogCustom.MESSAGE_FILL_REQUIRED_FIELDS
                  , 1);
        }else{
          try {
            // When phone permission is not granted, the click does nothing and shows no message;
            // permissions are requested from onStart.
            if (PermissionCheck.checkPermissionPhone(context)){
              if (NetworkTest.isOnline(context)){
                // The loader starts only when a request is actually sent. Every sign-in callback
                // path then dismisses it through checkIfLoading, either directly or inside
                // gotoMemberSearch.
                loader.startLoad();
                implement.signIn(ed_userid.getText().toString().trim(),
                        ed_password.getText().toString().trim());
              }
              else{
                AlertDialogCustom.showSingleButtonDialog(context
                        ,AlertDialogCustom.TITLE_NO_INTERNET
                        , AlertDialogCustom.MESSAGE_NO_INTERNET
                        ,"" , () -> {});
              }

            }
          }
          catch (Exception e){
            e.printStackTrace();
          }

        }
        break;
    }
  }


  public void getNewNotification(){
    // When offline, the announcement card is hidden and a no-internet dialog is shown. When
    // online, the result arrives later in onGetNotificationSuccess or onGetNotificationError.
    if (NetworkTest.isOnline(context)){
      implement.getNotification();
    }
    else{
      cv_notif.setVisibility(View.GONE);
      AlertDialogCustom.showSingleButtonDialog(context
              ,AlertDialogCustom.TITLE_NO_INTERNET
              , AlertDialogCustom.MESSAGE_NO_INTERNET
              ,"" , () -> {});
    }
  }


  @Override
  public void onGetNotificationError(String message) {
    // A failed refresh keeps the card visible only if announcements from an earlier successful
    // fetch are still in the list.
    cv_notif.setVisibility(announcementArrayList.isEmpty() ? View.GONE : View.VISIBLE);

  }

  @Override
  public void onGetNotificationSuccess(ArrayList<AnnouncementDataJson.AnnouncementDataModel> announcementDataModels) {
    // The list is cleared and refilled in place, so the adapter sees the new data after
    // notifyDataSetChanged.
    announcementArrayList.clear();
    announcementArrayList.addAll(announcementDataModels);
    announcementAdapter.notifyDataSetChanged();
    cv_notif.setVisibility(announcementDataModels.isEmpty() ? View.GONE : View.VISIBLE);
  }

  ///////////SIGN IN RESPONSE////////////////
  @Override
  public void onSignInSuccess(SignInDetails signInDetails) {
    // Dispatches on the response code string. 200 proceeds to member search. 210, 250 and 270 show
    // the invalid-credentials title, each with a different message. 280 and 290 show an update
    // notice. Any other code shows a generic account error.
    switch (signInDetails.getResponseCode()){
      case "200":
        // The response must be stored before gotoMemberSearch, which reads the hospital and user
        // details from signInParams.
        signInParams = signInDetails;
        gotoMemberSearch();
        break;
      case "210":
        // The loader is dismissed before the alert, so the dialog is not left behind a spinner.
        loader.checkIfLoading();
        alertDialogCustom.showAlert(context
                , alertDialogCustom.INVALID_PASS_USERP_title
                , signInDetails.getResponseDesc()
                ,1);
        break;

      case "250":
        loader.checkIfLoading();
        alertDialogCustom.showAlert(context
                , alertDialogCustom.INVALID_PASS_USERP_title
                , alertDialogCustom.INVALID_PASS_USER
                ,1);
        break;

      case "270":
        loader.checkIfLoading();
        alertDialogCustom.showAlert(context
                , alertDialogCustom.INVALID_PASS_USERP_title
                ,"Device is not assigned to AppUser"
                ,1);
        break;

      case "280"://version check
      case "290":
        loader.checkIfLoading();
        // Code 290 gets the force-update title and 280 gets the update-notice title. The code
        // itself is also passed to showUpdateNotice.
        AlertDialogCustom.showUpdateNotice(signInDetails.getResponseCode().equals("290") ?
                        alertDialogCustom.TITLE_FORCE_UPDATE:
                        alertDialogCustom.Update_notice_title
                , signInDetails.getResponseDesc()
                , signInDetails.getResponseCode()
                , context
                , new AlertDialogCustom.ConfirmUpdate() {
                  @Override
                  public void onClickUpdate() {
                    final String appPackageName = getPackageName();
                    try {
                      // Opens the app's page through the store URI scheme. If no app handles that
                      // URI, ActivityNotFoundException falls back to the web address.
                      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                  }

                  @Override
                  public void onClickCancel() {
                    // Cancelling the update notice proceeds exactly as code 200 does: the response
                    // is stored and member search opens.
                    signInParams = signInDetails;
                    gotoMemberSearch();
                  }
                });
        break;

      default:
        loader.checkIfLoading();
        alertDialogCustom.showAlert(context
                , alertDialogCustom.TITLE_ACCOUNT_ERROR
                , ErrorMessage.setErrorMessage("no response to server")
                , 1);

    }
  }

  @Override
  public void onSignInError(String message) {
    // A transport or request failure dismisses the loader and shows the message after it passes
    // through ErrorMessage.setErrorMessage.
    loader.checkIfLoading();
    alertDialogCustom.showAlert(context
            , alertDialogCustom.TITLE_ACCOUNT_ERROR
            , ErrorMessage.setErrorMessage(message)
            , 1);

  }

  /**
   * Persists the session under SharedPref.USER, opens member search, and finishes this screen. It
   * requires signInParams to hold a response with hospital and user data.
   */
  private void gotoMemberSearch() {
    loader.checkIfLoading();
    // The credentials are re-read from the fields and trimmed exactly as they were sent in
    // onClick, so the stored values match the ones that succeeded.
    SharedPref.setStringValue(SharedPref.USER, SharedPref.masterUSERNAME, ed_userid.getText().toString().trim(),context);
    SharedPref.setStringValue(SharedPref.USER, SharedPref.masterPASSWORD, ed_password.getText().toString().trim(),context);
    SharedPref.setStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, signInParams.getHospital().getHospitalCode(),context);
    SharedPref.setStringValue(SharedPref.USER, SharedPref.HOSPITALNAME, signInParams.getHospital().getHospitalName(),context);
    // Joins four trimmed parts with comma-space. For example, street "1 Main", city "Town",
    // province "Prov" and region "Reg" are stored as "1 Main, Town, Prov, Reg".
    SharedPref.setStringValue(SharedPref.USER, SharedPref.HOSPITALADDRESS, signInParams.getHospital().getStreetAddress().trim()+", "+
            signInParams.getHospital().getCity().trim()+", "+signInParams.getHospital().getProvince().trim()+", "+
            signInParams.getHospital().getRegion().trim(), context);
    SharedPref.setStringValue(SharedPref.USER, SharedPref.EMAIL, signInParams.getUser().getCNTCT_EMAIL(),context);
    SharedPref.setStringValue(SharedPref.USER, SharedPref.CONTACT_NO, signInParams.getUser().getCNTCT_PHONENO(),context);
    // The name is built as last name, space, comma, first name, space, middle name. For example,
    // "Cruz", "Ana" and "Lee" give "Cruz ,Ana Lee".
    SharedPref.setStringValue(SharedPref.USER, SharedPref.COORD_NAME, signInParams.getUser().getCNTCT_LNAME()+" "
            +","+signInParams.getUser().getCNTCT_FNAME()+" "+signInParams.getUser().getCNTCT_MNAME(),context);

    SharedPref.setStringValue(SharedPref.USER, SharedPref.PHONE_ID, PhoneInformations.getIMEI(context), context);
    // Boolean.parseBoolean returns true only for "true", ignoring case; null or any other text
    // stores false.
    SharedPref.setBooleanValue(SharedPref.USER, SharedPref.HOSPITAL_IS_ACCREDITED
            , Boolean.parseBoolean(signInParams.getHospital().getAccredited()), context);
    startActivity(new Intent(this, MemberSearchActivity.class));

    // Finishing removes sign-in from the back stack, so Back from member search does not return
    // here.
    finish();
  }

  @Override
  public void onBackPressed() {
    // The back press is consumed and nothing happens, so Back cannot leave this screen.
    return;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Dismisses the loader if it is showing whenever the activity leaves the foreground.
    loader.checkIfLoading();
  }

  /**
   * Collects every entry of PermissionCheck.Permissions that is not yet granted and requests them
   * all in one call with request code 1. Returns true only when nothing was missing.
   */
  private boolean checkPermissions() {
    int permissionCheck = PackageManager.PERMISSION_GRANTED;
    List<String> listPermissionsNeeded = new ArrayList<>();

    for(String p : PermissionCheck.Permissions){
      permissionCheck = ContextCompat.checkSelfPermission(context, p);
      if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
        listPermissionsNeeded.add(p);
      }
    }
    if (!listPermissionsNeeded.isEmpty()) {
      ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),1);
      return false;
    }
    return true;
  }


  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    // Request code 1 matches the code used by checkPermissions.
    switch (requestCode) {
      case 1: {
        if (grantResults.length > 0) {
          String Message = "";
          for (String permission : permissions) {
            Message += (grantResults[0] == PackageManager.PERMISSION_DENIED) ? "\n" + permission : "";
          }
        }
      }
    }
  }


  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Hides the soft keyboard on every touch while a view has focus. The event is then dispatched
    // normally, so taps still reach the views.
    if (getCurrentFocus() != null)
      ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    return super.dispatchTouchEvent(event);
  }


}
