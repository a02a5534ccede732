/*
 * Shows a coordinator's menu for one member and routes the coordinator to the out-patient,
 * in-patient and ER screens. onCreate fills the fields from SharedPref through init, builds the
 * views in setupUIs, may start a guided tour, loads the member photo, and runs a QR verification
 * when the launching intent carries one. Server work is passed to the CoordinatorMenuImplement,
 * QrScanImplement and AttachmentsImplement helpers, which answer through the callback methods
 * here; each request starts the shared LoadCreator and each answer calls checkIfLoading on it. LOA
 * tab actions reach this screen as MessageEvent posts on EventBus, which are received only between
 * onStart and onStop.
 */
package com.dalveza.coordinator.navigation.coordinatorMenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.material.tabs.TabLayout;
import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.DependentsAdapter;
import com.dalveza.coordinator.adapter.LoaTabsAdapter;
import com.dalveza.coordinator.model.Dependents;
import com.dalveza.coordinator.model.LoaList;
import com.dalveza.coordinator.model.QrVerificationReturn;
import com.dalveza.coordinator.navigation.MACE_II.MACEII_OpNavActivity;
import com.dalveza.coordinator.navigation.implement.AttachmentsImplement;
import com.dalveza.coordinator.navigation.implement.CoordinatorMenuImplement;
import com.dalveza.coordinator.navigation.implement.QrScanImplement;
import com.dalveza.coordinator.navigation.loaDisplay.LoaDisplayActivity;
import com.dalveza.coordinator.navigation.memberSearch.MemberSearchActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.ImageUtil;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.PermissionCheck;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.Showcase;
import com.dalveza.coordinator.utilities.StatusSetter;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.NetworkTest;
import com.dalveza.coordinator.utilities.services.RequestBlockLogger;
import com.dalveza.coordinator.v2.EmergencyRoom.ErNavActivity;
import com.dalveza.coordinator.v2.InPatient.IpNavActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the callback for all three helpers and for the tour, so every helper result comes back
 * to this one instance on the methods below.
 */
public class CoordinatorMenuActivity extends AppCompatActivity implements Showcase.ShowCaseCallBack, CoordinatorMenuImplement.CallBack,
        QrScanImplement.CallBack, AttachmentsImplement.CallBack{

    /**
     * All three callback fields below hold this same activity; they are set at the start of
     * onCreate, before any helper is built.
     */
    Context context;
    CoordinatorMenuImplement.CallBack callBack;
    Showcase.ShowCaseCallBack caseCallBack;
    QrScanImplement.CallBack callbackQR;

    CoordinatorMenuImplement implement;
    QrScanImplement implementQR;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btn_back)
    ImageButton btn_back;
    @BindView(R.id.btn_OP)
    Button btn_OP;
    @BindView(R.id.btn_IP)
    Button btn_IP;
    @BindView(R.id.btn_ER)
    Button btn_ER;
    @BindView(R.id.btn_dependent)
    Button btn_dependent;
    @BindView(R.id.tv_memberCode)
    TextView tv_memberCode;
    @BindView(R.id.tv_memberName)
    TextView tv_memberName;
    @BindView(R.id.tv_memberStatus)
    TextView tv_memberStatus;
    @BindView(R.id.tv_memberAge)
    TextView tv_memberAge;
    @BindView(R.id.tv_memberGender)
    TextView tv_memberGender;
    @BindView(R.id.tv_accountCompany)
    TextView tv_accountCompany;
    @BindView(R.id.tv_noDependents)
    TextView tv_noDependents;
    @BindView(R.id.cv_memberPhoto)
    CircleImageView cv_memberPhoto;
    @BindView(R.id.ll_dependents_container)
    LinearLayout ll_dependents_container;
    @BindView(R.id.rv_dependent)
    RecyclerView rv_dependent;
    @BindView(R.id.cv_memberPhotoEdit)
    CircleImageView cv_memberPhotoEdit;
    @BindView(R.id.pb_memberPhoto)
    ProgressBar pb_memberPhoto;

    private LoaTabsAdapter loaTabsAdapter;
    DependentsAdapter dependentsAdapter;

    /**
     * Filled from SharedPref in init and used to build the photo URL and every member request, so
     * init must run before the photo download in onCreate.
     */
    String memberCode = "";
    String hospitalCode = "";
    /**
     * Filled by init only when the shared list is non-null and non-empty; otherwise it stays empty
     * and setupUIs shows the no-dependents text.
     */
    ArrayList<Dependents> dependentsArrayList = new ArrayList<>();

    /**
     * Access flags read from SharedPref in init; the withX flags decide whether a panel button
     * opens its screen or logs a blocked request.
     */
    boolean withER = false;
    boolean withIP = false;
    boolean withOtherTest = false;
    boolean withConsult=false;
    boolean isInER = false;
    boolean isInIP = false;

    LoadCreator load;
    AttachmentsImplement attachmentsImplement;
    AttachmentsImplement.CallBack attachmentsCallBack;

    private String cameraFilePath = "";
    private String fileName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coordinator_menu);
        // Binding has to come before init and setupUIs, because both use the annotated views.
        ButterKnife.bind(this);
        context = this;
        callBack = this;
        caseCallBack = this;
        callbackQR = this;
        implementQR = new QrScanImplement(this,this);

        load = new LoadCreator(context);
        load.setProperties();

        implement = new CoordinatorMenuImplement(context,callBack);

        attachmentsCallBack = this;
        attachmentsImplement = new AttachmentsImplement(context,this);

        init();
        setupUIs();

        // The tour is shown until its last step writes "DONE" to this key, so after one full run
        // it is skipped on later launches.
        if (!SharedPref.getStringValue(SharedPref.USER, SharedPref.COORD_MENU_TUTS,context).equals("DONE"))
            Showcase.showCase(new ViewTarget(R.id.cv_memberPhotoEdit,this),
                    getString(R.string.edit_image_title),getString(R.string.edit_image_msg),
                    this,caseCallBack,"3");
        // Uses memberCode, which init has just loaded; before init it would still be the empty
        // string.
        ImageUtil.downloadUserPhotoByLink(context,pb_memberPhoto,cv_memberPhoto,
                AppInterface.PHOTOLINK+memberCode);
        // getExtras() returns null when the intent has no extras, and getString returns null when
        // the QR key is absent; either case ends in the catch, so no verification runs.
        try{
            if(!getIntent().getExtras().getString(Constant.QR_VERIFY).isEmpty()){
                getQrVerification();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Copies all member data and access flags from the USER preferences into fields; it sets no
     * views, which is left to setupUIs.
     */
    private void init(){
        hospitalCode = SharedPref.getStringValue(SharedPref.USER,SharedPref.HOSPITALCODE,context);
        memberCode = SharedPref.getStringValue(SharedPref.USER,SharedPref.ID,context);
        withConsult = SharedPref.getBooleanValue(SharedPref.USER,SharedPref.hasConsultation,context);
        withOtherTest = SharedPref.getBooleanValue(SharedPref.USER,SharedPref.hasOtherTest,context);
        withIP = SharedPref.getBooleanValue(SharedPref.USER,SharedPref.hasInPatient,context);
        withER = SharedPref.getBooleanValue(SharedPref.USER,SharedPref.hasEr,context);

        isInIP = SharedPref.getBooleanValue(SharedPref.USER,SharedPref.ISINPATIENT,context);
        isInER = SharedPref.getBooleanValue(SharedPref.USER,SharedPref.ISINER,context);

        // SharedPref.dependents is a static list; its items are copied into the activity's own
        // list so the adapter works on that list.
        ArrayList<Dependents> list = SharedPref.dependents;
        if(list!=null && !list.isEmpty()){
            dependentsArrayList.clear();
            dependentsArrayList.addAll(list);
        }

    }

    /**
     * Binds stored member details to the views and builds the dependents list and LOA tabs. The
     * adapter is attached to the pager before setupWithViewPager, and tab items are set up last,
     * because the tab layout builds its tabs from the pager adapter.
     */
    private void setupUIs(){
        dependentsAdapter = new DependentsAdapter(context,dependentsArrayList);
        rv_dependent.setLayoutManager(new LinearLayoutManager(context));
        rv_dependent.setNestedScrollingEnabled(false);
        rv_dependent.setAdapter(dependentsAdapter);
        // Exactly one of the list and the "no dependents" text is visible, chosen by whether the
        // copied list is empty.
        boolean isEmpty = dependentsArrayList.isEmpty();
        rv_dependent.setVisibility(isEmpty?View.GONE:View.VISIBLE);
        tv_noDependents.setVisibility(isEmpty?View.VISIBLE:View.GONE);

        tv_memberName.setText(SharedPref.getStringValue(SharedPref.USER,SharedPref.FULL_NAME,context));
        tv_memberCode.setText(memberCode);
        StatusSetter.setStatus(SharedPref.getStringValue(SharedPref.USER,SharedPref.MEMBER_STATUS,context),tv_memberStatus);
        tv_memberAge.setText(SharedPref.getStringValue(SharedPref.USER,SharedPref.AGE,context));
        tv_memberGender.setText(SharedPref.getStringValue(SharedPref.USER,SharedPref.GENDER,context));
        tv_accountCompany.setText(SharedPref.getStringValue(SharedPref.USER,SharedPref.COMPANY_NAME,context));

        btn_dependent.setOnClickListener(v -> {
            // isShown is true only when the container and all its parents are visible, so each tap
            // flips the container between hidden and shown.
            ll_dependents_container.setVisibility(ll_dependents_container.isShown()?View.GONE:View.VISIBLE);
        });

        loaTabsAdapter = new LoaTabsAdapter(getSupportFragmentManager(),context);
        viewPager.setAdapter(loaTabsAdapter);
        tabLayout.setupWithViewPager(viewPager);

        implement.setupTabItems(context,loaTabsAdapter,tabLayout);

    }

    /**
     * Starts the loader and asks for the member's QR verification, answered in
     * onQrVerificationSuccess or onQrVerificationError. When offline, the "Reconnect" button calls
     * this method again, so the check repeats until the device is online.
     */
    private void getQrVerification(){
        if(NetworkTest.isOnline(context)){
            load.setLoadingMessage();
            load.startLoad();
            implementQR.getMemberQrVerification(memberCode);
        }else {
            AlertDialogCustom.showSingleButtonDialog(context,
                    AlertDialogCustom.TITLE_NO_INTERNET,
                    AlertDialogCustom.MESSAGE_NO_INTERNET,
                    "Reconnect",this::getQrVerification);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Always opens the member search screen and closes this one instead of returning to whatever
     * screen came before.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(context, MemberSearchActivity.class));
        finish();
    }

    /**
     * Chains the tour steps: closing step "3" opens "4", then "6", "7" and "NONE"; closing "NONE"
     * marks the tour done. Any other id does nothing.
     */
    @Override
    public void onClickedShowCaseClose(String id) {
        switch (id){
            case "3":
                Showcase.showCase(new ViewTarget(R.id.tabLayout,this),
                        getString(R.string.list_loa_title),getString(R.string.list_loa_msg),
                        this,caseCallBack,"4");
                break;
            case "4":
                Showcase.showCase(new ViewTarget(R.id.btn_OP,this),
                        getString(R.string.out_patient_title_),getString(R.string.out_patient_msg),
                        this,caseCallBack,"6");
                break;
            case "6":
                Showcase.showCase(new ViewTarget(R.id.btn_IP,this),
                        getString(R.string.in_patient_title_),getString(R.string.in_patient_msg),
                        this,caseCallBack,"7");
                break;
            case "7":
                Showcase.showCase(new ViewTarget(R.id.btn_ER,this),
                        getString(R.string.er_title_),getString(R.string.er_msg),
                        this,caseCallBack,"NONE");
                break;
            case "NONE":
                SharedPref.setStringValue(SharedPref.USER, SharedPref.COORD_MENU_TUTS, "DONE",context);
                break;
        }
    }

    /**
     * The dependents button is not in this list, since it gets its own listener in setupUIs.
     */
    @OnClick({R.id.btn_OP,R.id.btn_IP,R.id.btn_ER,R.id.btn_back,R.id.cv_memberPhotoEdit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_OP:
                // Out-patient opens if the member has either consultation or other-test access;
                // with neither, the blocked request is logged with the user, hospital, master user
                // and phone id, and a notice is shown.
                if(withConsult || withOtherTest) {
                    Intent intent = new Intent(this, MACEII_OpNavActivity.class);
                    intent.putExtra("PANEL", "OUT_PATIENT");
                    startActivity(intent);
                }else{
                    RequestBlockLogger.logger(context,
                            SharedPref.getStringValue(SharedPref.USER,SharedPref.USERNAME,context),
                            SharedPref.getStringValue(SharedPref.USER,SharedPref.HOSPITALCODE,context),
                            SharedPref.getStringValue(SharedPref.USER,SharedPref.masterUSERNAME,context),
                            getString(R.string.out_patient_not_available),
                            SharedPref.getStringValue(SharedPref.USER,SharedPref.PHONE_ID,context));
                    AlertDialogCustom.showSingleButtonDialog(context,
                            AlertDialogCustom.TITLE_HOLD_ON,
                            getString(R.string.out_patient_not_available),
                            "",null);
                }
                break;
            case R.id.btn_IP:
                if(withIP) {
                    // true selects the in-patient path in checkForMACEIReSubmission.
                    checkForMACEIReSubmission(true);
                }else{
                    RequestBlockLogger.logger(context,
                            SharedPref.getStringValue(SharedPref.USER,SharedPref.USERNAME,context),
                            SharedPref.getStringValue(SharedPref.USER,SharedPref.HOSPITALCODE,context),
                            SharedPref.getStringValue(SharedPref.USER,SharedPref.masterUSERNAME,context),
                            getString(R.string.in_patient_not_available),
                            SharedPref.getStringValue(SharedPref.USER,SharedPref.PHONE_ID,context));
                    AlertDialogCustom.showSingleButtonDialog(context,
                            AlertDialogCustom.TITLE_HOLD_ON,
                            getString(R.string.in_patient_not_available),
                            "",null);
                }
                // Written after the if/else, so the choice is stored as IP whether or not the
                // in-patient screen opened.
                SharedPref.setStringValue(SharedPref.USER,SharedPref.ER_OR_IP,SharedPref.SET_TO_IP,context);
                break;
            case R.id.btn_ER:
                if(withER) {
                    checkForMACEIReSubmission(false);
                }else {
                    RequestBlockLogger.logger(context,
                            SharedPref.getStringValue(SharedPref.USER,SharedPref.USERNAME,context),
                            SharedPref.getStringValue(SharedPref.USER,SharedPref.HOSPITALCODE,context),
                            SharedPref.getStringValue(SharedPref.USER,SharedPref.masterUSERNAME,context),
                            getString(R.string.e_r_not_available),
                            SharedPref.getStringValue(SharedPref.USER,SharedPref.PHONE_ID,context));
                    AlertDialogCustom.showSingleButtonDialog(context,AlertDialogCustom.TITLE_HOLD_ON,
                            getString(R.string.e_r_not_available),"",null);
                    }
                // Like the IP case, ER is stored even when the member has no ER access.
                SharedPref.setStringValue(SharedPref.USER,SharedPref.ER_OR_IP,SharedPref.SET_TO_ER,context);
                break;
            case R.id.cv_memberPhotoEdit:
                // The camera is opened only if permission is already granted; otherwise nothing
                // happens here.
                if(PermissionCheck.hasPermissionToCamera(context)) {
                    captureNewPhoto();
                }
                break;
        }
    }

    /**
     * Asks the implement whether this member already has a submission for the chosen panel at this
     * hospital. If not, the IP or ER screen opens at once; if so, a dialog warns first and
     * "PROCEED" opens the same screen while "CANCEL" does nothing.
     */
    private void checkForMACEIReSubmission(boolean isInPatient){
        // Reads the hospital code from preferences again; this local hides the field of the same
        // name.
        String hospitalCode = SharedPref.getStringValue(SharedPref.USER,SharedPref.HOSPITALCODE,context);
        if(!implement.checkForMACEIReSubmission(memberCode,isInPatient,hospitalCode)) {
            if(isInPatient) {
                // IS_INPATIENT passes the stored in-patient status, so the next screen gets both
                // the panel name and that status.
                startActivity(new Intent(context, IpNavActivity.class).putExtra("PANEL", "IN_PATIENT").putExtra("IS_INPATIENT", isInIP));
            }
            else {
                startActivity(new Intent(context, ErNavActivity.class));
            }
        }else{
           AlertDialogCustom.showDualButtonDialog(context,
                   isInPatient?AlertDialogCustom.TITLE_IP_RESUBMISSION:AlertDialogCustom.TITLE_ER_RESUBMISSION,
                   isInPatient?AlertDialogCustom.MESSAGE_IP_RESUBMISSION:AlertDialogCustom.MESSAGE_ER_RESUBMISSION,
                   "PROCEED", "CANCEL", new AlertDialogCustom.DualCallback() {
                        @Override
                        public void onPrimaryClick() {
                            if(isInPatient) {
                                startActivity(new Intent(context, IpNavActivity.class).putExtra("PANEL", "IN_PATIENT").putExtra("IS_INPATIENT", isInIP));
                            }
                            else {
                                startActivity(new Intent(context, ErNavActivity.class));
                            }
                        }

                        @Override
                        public void onSecondaryClick() {

                        }
                    });
        }
    }

    /**
     * Stores the fetched LOA in the static SharedPref.LOALIST before starting the display screen,
     * which has to find it there because it is not put in the intent.
     */
    @Override
    public void onLoaByReqIdSuccess(LoaList loaList) {
        load.checkIfLoading();
        try{
            Intent intent = new Intent(context, LoaDisplayActivity.class);
            SharedPref.LOALIST = loaList;
            startActivity(intent);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void onLoaByReqIdError(String error) {
        load.checkIfLoading();
        AlertDialogCustom.showSingleButtonDialog(context,"",
                ErrorMessage.setErrorMessage(error),
                "",null);
    }

    /**
     * Only verification code 203 is acted on, by offering to take a photo; for any other code the
     * loader is closed and nothing else is shown.
     */
    @Override
    public void onQrVerificationSuccess(QrVerificationReturn vReturn,String qrCode) {
        load.checkIfLoading();
        if(vReturn.getVerificationCode() == 203){
            AlertDialogCustom.showDualButtonDialog(context, "",
                    AlertDialogCustom.MESSAGE_QR_UPLOAD_IMAGE,"Open Camera", "Not Now",
                    new AlertDialogCustom.DualCallback() {
                        @Override
                        public void onPrimaryClick() {
                            // The camera opens only when both the camera and storage checks pass.
                            if(PermissionCheck.checkPermissionCamera(context) &&
                                    PermissionCheck.checkPermissionStorage(context)) {
                                captureNewPhoto();
                            }
                        }
                        @Override
                        public void onSecondaryClick() {

                        }
                    });
        }
    }

    @Override
    public void onQrVerificationError(String error) {
        load.checkIfLoading();
        AlertDialogCustom.showSingleButtonDialog(context,"",
                ErrorMessage.setErrorMessage(error),
                "",null);
    }

    /**
     * Hides the progress bar shown in onActivityResult once the captured image has been processed,
     * then passes the file on for preview and confirmation.
     */
    @Override
    public void onCapturedImageInBackgroundFinished(File file, String capturedImageFilePath, int requestID) {
        pb_memberPhoto.setVisibility(View.GONE);
        uploadingFile(file);
    }

    /**
     * Turns the path string into a Uri to get its plain file path, rotates the bitmap if needed,
     * and writes it back to the file before the same upload flow as a camera capture.
     */
    @Override
    public void onGalleryImageInBackgroundFinished(String path, int requestID) {
        pb_memberPhoto.setVisibility(View.GONE);
        File file = new File(Uri.parse(path).getPath());
        uploadingFile(ImageUtil.bitmapToFile(file, ImageUtil.rotateBitmapIfNeeded(file.getAbsolutePath())));
    }

    @Override
    public void onRemoveFileByPosition(int requestID) {

    }

    /**
     * Runs on the main thread so it can start the loader, show dialogs and change the tab layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String eventMessage = event.getMessage();
        switch (eventMessage){
            // A tapped LOA item: its request id is fetched for this hospital and member, and the
            // answer arrives in onLoaByReqIdSuccess or onLoaByReqIdError. Unlike
            // getQrVerification, "Reconnect" here has no action, so nothing is retried.
            case "TAB_ITEM_RETRIEVE":
                if(NetworkTest.isOnline(context)) {
                    load.setLoadingMessage();
                    load.startLoad();
                    implement.getLoaByReqId(hospitalCode, memberCode, event.getRequestId());
                }else {
                    AlertDialogCustom.showSingleButtonDialog(context,
                            AlertDialogCustom.TITLE_NO_INTERNET,
                            AlertDialogCustom.MESSAGE_NO_INTERNET,
                            "Reconnect",null);
                }
                break;
            case "TAB_ITEM_UPDATE":
                // The approval tab is index 0 and any other tab is index 1; the count shown comes
                // from arraySize.
                implement.updateTabItemCount(tabLayout,event.isApprovalTab?0:1,event.getArraySize());
                break;
        }
    }

    /**
     * Event posted to this activity through EventBus. Each constructor fills only the fields its
     * use needs: the three-argument one for tab count updates and the (message, reqId) one for
     * item fetches; the other fields keep their defaults of false and 0.
     */
    public static class MessageEvent {
        private String message;
        private boolean isApprovalTab;
        private int arraySize,requestId;

        public MessageEvent(String message, boolean isApprovalTab, int arrayCount) {
            this.message = message;
            this.isApprovalTab = isApprovalTab;
            this.arraySize = arrayCount;
        }

        public MessageEvent(String message) {
            this.message = message;
        }

        public MessageEvent(String message, int reqId) {
            this.message = message;
            this.requestId = reqId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isApprovalTab() {
            return isApprovalTab;
        }

        public void setApprovalTab(boolean approvalTab) {
            isApprovalTab = approvalTab;
        }

        public int getArraySize() {
            return arraySize;
        }

        public void setArraySize(int arraySize) {
            this.arraySize = arraySize;
        }

        public int getRequestId() {
            return requestId;
        }

        public void setRequestId(int requestId) {
            this.requestId = requestId;
        }
    }

    /**
     * Registering in onStart and unregistering in onStop means tab events are delivered only while
     * the activity is started; the two calls must stay paired, or a second register or an
     * unregister while not registered fails.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Launches the camera app with a content URI for a new file, so the full-size photo goes to
     * that file and not into the result intent. Request code 300 is also the permission code
     * handled in onRequestPermissionsResult.
     */
    private void captureNewPhoto() {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The provider authority must match a FileProvider declared for the app, or
            // getUriForFile throws and the catch stops the capture.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context,
                    "com.dalveza.coordinator.provider", createImageFile()));
            startActivityForResult(cameraIntent, 300);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private File createImageFile() {
        ContextWrapper cw = new ContextWrapper(context);
        File mediaStorageDir = cw.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        File dalveZaDir = new File(mediaStorageDir,"DalveZa");

        if (!dalveZaDir.exists()) {
            dalveZaDir.mkdir();
        }

        // The name carries only the time of day: a capture at 14:05:09 gives MACE_140509.jpg, so
        // two captures at the same clock second share one path.
        SimpleDateFormat sdf = new SimpleDateFormat("HHmmss", Locale.ENGLISH);
        fileName = sdf.format(new Date());
        fileName = "MACE_"+fileName;
        String filePath = dalveZaDir.getAbsolutePath() + "/" + fileName + ".jpg";
        File file = new File(filePath);
        cameraFilePath = "file://" + file.getAbsolutePath();
        return file;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 300 opens the camera only if the first permission in the result was granted; any
        // other code is ignored.
        switch (requestCode) {
            case 300:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    captureNewPhoto();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful capture the file named by cameraFilePath is handed to background
        // processing and the progress bar is shown; a cancelled capture leaves the screen
        // unchanged.
        switch (requestCode) {
            case 300:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        attachmentsImplement.processCapturedImageInBackground(cameraFilePath, 0);
                        pb_memberPhoto.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Shows the new file in the member photo at once as a preview, then asks before uploading. The
     * RGB_565 config uses less memory per pixel than the default.
     */
    private void uploadingFile(File file){
        Picasso.with(context).load(file)
                .placeholder(R.drawable.imageplaceholder)
                .error(R.drawable.imageplaceholder)
                .config(Bitmap.Config.RGB_565)
                .fit()
                .centerCrop()
                .into(cv_memberPhoto);
        AlertDialogCustom.showDualButtonDialog(context, "",
                AlertDialogCustom.MESSAGE_ARE_YOU_SURE_UPLOAD_MEMBER_PHOTO,"Yes", "No",
                new AlertDialogCustom.DualCallback() {
                    @Override
                    public void onPrimaryClick() {
                        if(NetworkTest.isOnline(context)) {
                            load.setUploadingMessage();
                            load.startLoad();
                            // The answer comes back in onUploadMemberPhotoSuccess or
                            // onUploadMemberPhotoError.
                            attachmentsImplement.uploadMemberPhoto(file,memberCode);
                        }else {
                            AlertDialogCustom.showSingleButtonDialog(context,
                                    AlertDialogCustom.TITLE_NO_INTERNET,
                                    AlertDialogCustom.MESSAGE_NO_INTERNET,
                                    "Reconnect",null);
                        }
                    }
                    @Override
                    public void onSecondaryClick() {
                        // Declined: restore the current photo from the server
                        ImageUtil.downloadUserPhotoByLink(context,pb_memberPhoto,cv_memberPhoto,
                                AppInterface.PHOTOLINK+memberCode);
                    }
                });
    }

    /**
     * Keeps the local preview already on screen, since it now matches the uploaded photo.
     */
    @Override
    public void onUploadMemberPhotoSuccess(File file) {
        load.checkIfLoading();
        AlertDialogCustom.showSingleButtonDialog(context,
                AlertDialogCustom.TITLE_SUCCESS,
                AlertDialogCustom.MESSAGE_SUCCESS_UPLOADING_MEMBER_PHOTO,
                "",null);
    }

    @Override
    public void onUploadMemberPhotoError(String error) {
        load.checkIfLoading();
        AlertDialogCustom.showSingleButtonDialog(context,
                AlertDialogCustom.TITLE_HOLD_ON,
                AlertDialogCustom.MESSAGE_FAILED_UPLOADING,
                "",null);
        // Reloads the server photo so the failed preview does not stay on screen.
        ImageUtil.downloadUserPhotoByLink(context,pb_memberPhoto,cv_memberPhoto,
                AppInterface.PHOTOLINK+memberCode);
    }
}
