/*
 * Shows the signed-in member's stored profile and photo, lets them pick an ID type and enter an ID
 * number, and then either verify or skip verification. onCreate binds the views, builds a
 * MemberVerificationImplement with this activity as its CallBack, and calls init, which fills the
 * profile from SharedPref and wires the text and spinner listeners. Those listeners keep exactly
 * one of the Skip and Verify buttons enabled through skipIsEnabled. A click opens a dialog from
 * AlertDialogCustom; the CallBack methods then check connectivity, start the loader and call the
 * implement, whose outcome arrives in onVerificationSuccess or onVerificationError.
 */
package com.dalveza.coordinator.navigation.memberSearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.navigation.implement.MemberVerificationImplement;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.StatusSetter;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.NetworkTest;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The activity is its own click listener, spinner listener and verification CallBack, so this one
 * instance is what ButterKnife, the dialogs and the implement all call back into.
 */
public class MemberVerificationAcitivty extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, MemberVerificationImplement.CallBack{
    Context context;
    /**
     * Started before each request and stopped through checkIfLoading in both result callbacks.
     */
    LoadCreator loader;
    /**
     * Sends the verify and skip requests; it is built with callBack, so its results return to this
     * activity.
     */
    MemberVerificationImplement implement;
    MemberVerificationImplement.CallBack callBack;

    @BindView(R.id.btn_back)
    ImageButton btn_back;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_company_error)
    TextView tv_company_error;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.btn_skip)
    Button btn_skip;
    @BindView(R.id.btn_verify)
    Button btn_verify;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.et_idNumber)
    EditText et_idNumber;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;

    /**
     * Label of the last ID type chosen while an ID number was present; it starts empty.
     * verifyMember reads the spinner's label directly instead of this field.
     */
    String getIDTYPE = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_verification);
        // Must run before init, which reads the bound views; until this call those fields are
        // null.
        ButterKnife.bind(this);
        context = this;
        callBack = this;
        implement = new MemberVerificationImplement(context, callBack);

        loader = new LoadCreator(context);
        loader.setProperties();
        loader.setUpdatingMessage();

        init();
    }

    private void init() {
        // The listeners treat the spinner label "Choose ID..." as no ID type chosen.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.id_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);

        tv_name.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.FULL_NAME, context));
        tv_age.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.AGE, context));
        tv_company.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.COMPANY_NAME, context));
        tv_company_error.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.COMPANY_NAME, context));
        tv_gender.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.GENDER, context));
        tv_id.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context));

        StatusSetter.setStatus(SharedPref.getStringValue(SharedPref.USER, SharedPref.MEMBER_STATUS, context), tv_status);
        // A stored skip flag of 1 hides Skip entirely; any other value shows it.
        if(SharedPref.getIntegerValue(SharedPref.USER, SharedPref.ISKIPPED, context) == 1){
            btn_skip.setVisibility(View.GONE);
        }else {
            btn_skip.setVisibility(View.VISIBLE);
        }

        getPhoto();

        // Recomputes the buttons on each edit: Verify is enabled only when the trimmed ID text is
        // non-empty and the spinner is not on "Choose ID...". For example, typing "A12" while
        // "Choose ID..." is selected keeps Skip enabled, and text of only spaces counts as empty.
        et_idNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(et_idNumber.getText().toString().trim().equals("")){
                    skipIsEnabled(true);
                }else {
                    if(spinner.getSelectedItem().equals("Choose ID...")){
                        skipIsEnabled(true);
                    }else {
                        skipIsEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Replaces the activity listener set above, so selections apply the same enable rule as
        // the text watcher. getIDTYPE is updated only when both an ID number and a real ID type
        // are present.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(et_idNumber.getText().toString().trim().equals("")){
                    skipIsEnabled(true);
                }else {
                    if(spinner.getSelectedItem().equals("Choose ID...")){
                        skipIsEnabled(true);
                    }else {
                        spinner.setSelection(i, false);
                        getIDTYPE = spinner.getSelectedItem().toString();
                        skipIsEnabled(false);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Starts in the no-ID state: Skip enabled and Verify disabled.
        skipIsEnabled(true);
    }

    /**
     * Loads the photo from AppInterface.PHOTOLINK followed by the stored user ID, bypassing
     * Picasso's memory cache and the HTTP cache so that a changed photo is fetched fresh. The
     * placeholder shows while loading and stays there on failure; the progress bar is hidden in
     * both outcomes.
     */
    private void getPhoto(){
        progressBar.setVisibility(View.VISIBLE);
        String photoLink = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);

        Picasso.with(context)
                .load(AppInterface.PHOTOLINK+photoLink)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.drawable.imageplaceholder)
                .error(R.drawable.imageplaceholder)
                .into(circleImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                        Log.e("PHOTOLINK", " SUCCESS");
                    }

                    @Override
                    public void onError() {
                        progressBar.setVisibility(View.GONE);
                        Log.e("PHOTOLINK", " FAIL");
                    }
                });
    }

    /**
     * Sets the two buttons as opposites: true enables Skip with the optional style and disables
     * Verify with the disabled style, and false does the reverse. The Skip state still changes
     * while that button is hidden.
     */
    private void skipIsEnabled(boolean set){
        btn_skip.setEnabled(set);
        btn_verify.setEnabled(!set);
        btn_skip.setBackground(set ? ContextCompat.getDrawable(context, R.drawable.button_optional) : ContextCompat.getDrawable(context, R.drawable.button_disabled));
        btn_verify.setBackground(!set ? ContextCompat.getDrawable(context, R.drawable.button_primary) : ContextCompat.getDrawable(context, R.drawable.button_disabled));
    }

    /**
     * Verify and Skip only open a confirmation dialog that is given this activity as its callback;
     * the requests themselves are sent later, from onWaiverAcceptListener or setSkip.
     */
    @OnClick({R.id.btn_back, R.id.btn_verify, R.id.btn_skip})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_verify:
                AlertDialogCustom.showWaiver(context, callBack);
                break;
            case R.id.btn_skip:
                AlertDialogCustom.showSkipDialog(context, callBack);
                break;
        }
    }

    /**
     * When online, starts the loader and sends the trimmed ID number with the spinner's current
     * label to verifyMember. When offline, it shows only a no-internet dialog whose button does
     * nothing, and no request is sent.
     */
    @Override
    public void onWaiverAcceptListener(String waiverValue) {
        if (NetworkTest.isOnline(context)) {
            loader.startLoad();
            implement.verifyMember(et_idNumber.getText().toString().trim(),
                    spinner.getSelectedItem().toString());
        } else {
            AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET,
                    AlertDialogCustom.MESSAGE_NO_INTERNET, "", new AlertDialogCustom.SingleCallback() {
                        @Override
                        public void onPrimaryClick() {
                        }
                    });
        }
    }

    /**
     * Requests skipVerification after the same connectivity check as the verify path, with the
     * same no-internet dialog when offline.
     */
    @Override
    public void setSkip(String ack) {
        if (NetworkTest.isOnline(context)) {
            loader.startLoad();
            implement.skipVerification();
        } else {
            AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET,
                    AlertDialogCustom.MESSAGE_NO_INTERNET, "", new AlertDialogCustom.SingleCallback() {
                        @Override
                        public void onPrimaryClick() {
                        }
                    });
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        spinner.setSelection(i, false);
        getIDTYPE = spinner.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Stops the loader, opens the coordinator menu and finishes this screen, so Back does not
     * return to verification.
     */
    @Override
    public void onVerificationSuccess() {
        loader.checkIfLoading();
        startActivity(new Intent(context, CoordinatorMenuActivity.class));
        finish();
    }

    /**
     * Stops the loader and shows the message that ErrorMessage derives from the error text. The ID
     * inputs stay as entered, so the user can try again.
     */
    @Override
    public void onVerificationError(String error) {
        loader.checkIfLoading();
        AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_HOLD_ON,
                ErrorMessage.setErrorMessage(error), "", new AlertDialogCustom.SingleCallback() {
                    @Override
                    public void onPrimaryClick() {
                    }
                });
    }
}
