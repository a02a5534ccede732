/*
 * Decides at launch whether to show the sign-in form or to sign in again silently with credentials
 * saved by an earlier sign-in. A rooted device gets only the root alert. Otherwise, a missing
 * username opens SignInActivity, and a stored username is sent with its password through
 * SignInImplement. The result arrives in the CallBack methods, which open MemberSearchActivity,
 * show an update notice, or show a dialog that leads back to sign-in or restarts this activity.
 * The announcement callbacks do nothing here.
 */
package com.dalveza.coordinator.navigation.signIn;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.AnnouncementDataJson;
import com.dalveza.coordinator.model.SignInDetails;
import com.dalveza.coordinator.navigation.implement.SignInImplement;
import com.dalveza.coordinator.navigation.memberSearch.MemberSearchActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.SecurityCheck;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.NetworkTest;

import java.util.ArrayList;

public class SplashScreenActivity extends AppCompatActivity  implements SignInImplement.CallBack {

  Context context;
  AlertDialogCustom alertDialogCustom;

  SignInImplement.CallBack callBack;
  SignInImplement implement;

  /**
   * Read from SharedPref, where SignInActivity.gotoMemberSearch stores them after an accepted
   * sign-in.
   */
  String username;
  String password;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash_screen);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    context = this;
    callBack=this;
    implement = new SignInImplement(this, callBack);
    alertDialogCustom = new AlertDialogCustom();

    // The root check comes first, so no stored credentials are read or sent on a rooted device.
    if(SecurityCheck.isRooted(context))
      SecurityCheck.isRootedAlert(context);
    else {
      username = SharedPref.getStringValue(SharedPref.USER, SharedPref.masterUSERNAME, context);
      password = SharedPref.getStringValue(SharedPref.USER, SharedPref.masterPASSWORD, context);
      // The literal text "null" counts as missing, just like null or an empty string.
      if (username == null || username.equals("") || username.equals("null")) {
        startActivity(new Intent(this, SignInActivity.class));
        finish();
      } else {
        // If starting the sign-in throws, the exception is logged and the user falls back to the
        // sign-in form.
        try {
          signIn();
        }catch (Exception e){
          e.printStackTrace();
          startActivity(new Intent(this, SignInActivity.class));
          finish();
        }
      }
    }
  }

  private void signIn() {
    // When offline, the Reconnect button calls signIn again, so the check repeats until the device
    // is online or the dialog is left.
    if (NetworkTest.isOnline(context))
      implement.signIn(username, password);
    else{
      AlertDialogCustom.showSingleButtonDialog(context
          , AlertDialogCustom.TITLE_NO_INTERNET
          , AlertDialogCustom.MESSAGE_NO_INTERNET
          , "Reconnect"
          ,() -> signIn());
    }
  }

  @Override
  public void onGetNotificationError(String message) {

  }

  @Override
  public void onGetNotificationSuccess(ArrayList<AnnouncementDataJson.AnnouncementDataModel> announcementDataModels) {

  }

  @Override
  public void onSignInSuccess(SignInDetails signInDetails) {
    // A null response or a null code shows the reconnect dialog instead of entering the switch.
    if (signInDetails!=null && signInDetails.getResponseCode()!=null){
      switch (signInDetails.getResponseCode()){
        case "200":
          // Only the accreditation flag is refreshed here; the other stored session values are
          // kept from the earlier sign-in.
          SharedPref.setBooleanValue(SharedPref.USER, SharedPref.HOSPITAL_IS_ACCREDITED
                  , Boolean.parseBoolean(signInDetails.getHospital().getAccredited()), context);
          startActivity(new Intent(this, MemberSearchActivity.class));
          finish();
          break;
        // Because default shares this branch, any unlisted code (for example "999") also shows the
        // server description and then returns to the sign-in form.
        default:
        case "210":
        case "250":
        case "230":
        case "270":
          AlertDialogCustom.showSingleButtonDialog(context
                  , ""
                  , signInDetails.getResponseDesc()
                  , ""
                  ,() -> {
                    startActivity(new Intent(SplashScreenActivity.this, SignInActivity.class));
                    finish();
                  });
          break;
        case "280":
        case "290":
          // Code 290 gets the force-update title and 280 gets the update-notice title.
          AlertDialogCustom.showUpdateNotice(signInDetails.getResponseCode().equals("290") ?
                          AlertDialogCustom.TITLE_FORCE_UPDATE:
                          alertDialogCustom.Update_notice_title
              , signInDetails.getResponseDesc()
              , signInDetails.getResponseCode()
              , context
              , new AlertDialogCustom.ConfirmUpdate() {
                @Override
                public void onClickUpdate() {
                  final String appPackageName = getPackageName();
                  try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                  } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                  }
                }

                @Override
                public void onClickCancel() {
                  // Cancelling the update notice continues into member search, just as code 200
                  // does.
                  startActivity(new Intent(SplashScreenActivity.this, MemberSearchActivity.class));
                  finish();
                }
              });
          break;
      }
    }
    else{
      AlertDialogCustom.showSingleButtonDialog(context
          , ""
          , ErrorMessage.setErrorMessage("no response to server")
          , "Reconnect"
          ,() -> {
            // Restarts the splash screen with its own intent, which runs the root check and
            // stored-credential sign-in again.
            Intent intent = getIntent();
            finish();
            startActivity(intent);
          });
    }

  }

  @Override
  public void onSignInError(String message) {
    AlertDialogCustom.showSingleButtonDialog(context
        , ""
        , ErrorMessage.setErrorMessage(message)
        , "Reconnect"
        ,() -> {
          // A sign-in error offers the same restart: it relaunches this activity and finishes the
          // current instance.
          startActivity(getIntent());
          finish();
        });
  }
}
