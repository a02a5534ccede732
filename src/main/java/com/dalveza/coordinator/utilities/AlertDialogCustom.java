/*
 * Builds the app's dialogs: message and confirmation boxes, the update notice, the waiver and skip
 * prompts, a remarks prompt for duplicate requests, a price editor, a manuals list, a reply box
 * and attachment image previews, plus a launcher for stored PDF files. Each method builds its
 * dialog on the given context and reports the user's choice through a small callback interface, so
 * the caller decides what a button does. Dialogs that need typed text replace the positive
 * button's listener after show, which keeps the dialog open until the field is filled. Some
 * methods are static and others need an instance, though the class keeps no instance state.
 */
package com.dalveza.coordinator.utilities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.MaceNotesDialogAdapter;
import com.dalveza.coordinator.adapter.ManualAdapter;
import com.dalveza.coordinator.model.IpRequestSummary;
import com.dalveza.coordinator.model.MaceGuidelineModel;
import com.dalveza.coordinator.model.MaceRequestNotesModel;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.navigation.implement.MemberSearchImplement;
import com.dalveza.coordinator.navigation.implement.MemberVerificationImplement;
import com.dalveza.coordinator.navigation.implement.OpImplementV2;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AlertDialogCustom {

    /**
     * Public text for callers. None of these constants is read inside this class, which takes its
     * own button and title text from string resources.
     */
    public static final String TITLE_HOLD_ON = "Hold On";
    public static final String TITLE_NO_INTERNET = "No Internet Connection";
    public static final String TITLE_SUCCESS = "Success";
    public static final String TITLE_FORCE_UPDATE = "Update Required";
    public static final String Update_notice_title = "Update Available";
    public static final String TITLE_ACCOUNT_ERROR = "Account Error";
    public static final String INVALID_PASS_USERP_title = "Invalid Username or Password";
    public static final String TITLE_REQUEST_CANCEL = "Cancel Request";
    public static final String TITLE_ER_RESUBMISSION = "ER Request Already Submitted";
    public static final String TITLE_IP_RESUBMISSION = "In-Patient Request Already Submitted";

    public static final String MESSAGE_NO_INTERNET = "Please check your internet connection and try again.";
    public static final String MESSAGE_FILL_REQUIRED_FIELDS = "Please fill up all the required fields.";
    public static final String INVALID_PASS_USER = "The username or password you entered is incorrect.";
    public static final String MESSAGE_REQUEST_CANCEL = "Are you sure you want to cancel this request?";
    public static final String MESSAGE_ER_RESUBMISSION = "An ER request for this member was already submitted today. Do you want to proceed with a new ER request?";
    public static final String MESSAGE_IP_RESUBMISSION = "An in-patient request for this member was already submitted today. Do you want to proceed with a new in-patient request?";
    public static final String MESSAGE_MEMBERCODE_BDAY_NOT_MATCH = "The member code and birth date do not match.";
    public static final String MESSAGE_INVALID_3 = "The member code and birth date do not match. You have 3 attempts left before the member's account is locked.";
    public static final String MESSAGE_INVALID_2 = "The member code and birth date do not match. You have 2 attempts left before the member's account is locked.";
    public static final String MESSAGE_INVALID_1 = "The member code and birth date do not match. You have 1 attempt left before the member's account is locked.";
    public static final String MESSAGE_MEMBER_HAS_BEEN_LOCKED = "The member's account has been locked after too many failed attempts.";
    public static final String MESSAGE_MEMBER_IS_LOCKED = "The member's account is locked. Please contact customer service to unlock it.";
    public static final String MESSAGE_MEMBER_HAS_NO_ACCESS = "The member has no access to the services of this hospital.";
    public static final String MESSAGE_QR_MEMBER_NOT_REGISTERED = "The member of this QR code is not registered yet.\nPlease enter the member's birth date.";
    public static final String MESSAGE_QR_UPLOAD_IMAGE = "The member has no photo on record yet. Please take a photo of the member.";
    public static final String MESSAGE_ARE_YOU_SURE_UPLOAD_MEMBER_PHOTO = "Are you sure you want to upload this photo as the member's photo?";
    public static final String MESSAGE_SUCCESS_UPLOADING_MEMBER_PHOTO = "The member's photo was uploaded successfully.";
    public static final String MESSAGE_FAILED_UPLOADING = "Uploading failed. Please try again.";
    public static final String MESSAGE_DIAGNOSIS_MAX = "You have reached the maximum number of diagnoses for one request.";
    public static final String MESSAGE_SELECT_HOSPITAL_FIRST = "Please select a hospital first.";
    public static final String MESSAGE_INVALID_DOCTOR = "Invalid doctor. A dermatologist cannot be selected for this request.";
    public static final String exceeded_file_number = "You can attach up to 5 files only.";
    public static final String fill_up_room_fields = "Please fill up the room number, room price and room category.";
    public static final String no_response_code = "The server sent no response code. Please try again.";
    public static final String refresh_approval_list = "The request could not be displayed. Please refresh the approval list.";
    public static final String Select_diag_first = "Please select a primary diagnosis first.";
    public static final String Select_diag_second = "Please select a secondary diagnosis first.";
    public static final String Select_clinic_proc = "Please select a diagnosis for the clinic procedure first.";

    public interface SingleCallback {
        void onPrimaryClick();
    }

    public interface DualCallback {
        void onPrimaryClick();
        void onSecondaryClick();
    }

    /**
     * Receives the trimmed, non-empty text from onPrimaryWithText. Besides duplicate remarks, it
     * also carries the reply text from showReply.
     */
    public interface DuplicateRequestCallback {
        void onPrimaryClick(String remarks);
    }

    /**
     * Receives the price as trimmed text, so any parsing is left to the caller.
     */
    public interface EditPriceCallback {
        void onPrimaryClick(String value);
    }

    /**
     * onClickCancel can be reached only when the update is not forced, because only then is there
     * a Later button to call it.
     */
    public interface ConfirmUpdate {
        void onClickUpdate();
        void onClickCancel();
    }

    /**
     * An empty title shows no title, and an empty button text shows "OK". A null callback only
     * closes the dialog.
     */
    public static void showSingleButtonDialog(Context context, String title, String message, String buttonText,
                                              final SingleCallback callback) {
        // Non-cancelable, so back and outside taps do nothing and the button is the only way out.
        // A null buttonText also counts as empty and gives the dialog_ok label.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(TextUtils.isEmpty(buttonText) ? context.getString(R.string.dialog_ok) : buttonText,
                        (dialog, which) -> {
                            if (callback != null) callback.onPrimaryClick();
                        });
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.show();
    }

    public static void showDualButtonDialog(Context context, String title, String message, String primaryText,
                                            String secondaryText, final DualCallback callback) {
        // callback must not be null, because both button lambdas call it without a check. The
        // title is skipped when it is empty.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(primaryText, (dialog, which) -> callback.onPrimaryClick())
                .setNegativeButton(secondaryText, (dialog, which) -> callback.onSecondaryClick());
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.show();
    }

    /**
     * Type 1 marks a warning and type 2 a notice, shown by the icon beside the title.
     */
    public void showAlert(Context context, String title, String message, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok, null);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
            // The icon is set only together with a title, so an empty title shows no icon whatever
            // the type. Any type other than 2, not just 1, gets the alert icon.
            builder.setIcon(type == 2 ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert);
        }
        builder.show();
    }

    public void showNotif(Context context, String header, String content) {
        new AlertDialog.Builder(context)
                .setTitle(header)
                .setMessage(content)
                .setPositiveButton(R.string.dialog_close, null)
                .show();
    }

    /**
     * Response code "290" forces the update: the dialog has no cancel button and stays open after
     * Update. Any other code lets the user continue with Later.
     */
    public static void showUpdateNotice(String title, String message, String responseCode, Context context,
                                        final ConfirmUpdate callback) {
        // For example, "290" gives isForced true and only an Update button. Any other value, null
        // included, gives both Update and Later.
        boolean isForced = "290".equals(responseCode);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_update, (dialog, which) -> callback.onClickUpdate());
        if (!isForced) builder.setNegativeButton(R.string.dialog_later, (dialog, which) -> callback.onClickCancel());
        AlertDialog dialog = builder.show();
        // getButton returns the button only once the dialog is shown, so this must follow show().
        // Setting the view's listener directly replaces the dialog's own handler that would
        // dismiss it, so each tap calls onClickUpdate and the dialog stays up.
        if (isForced) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> callback.onClickUpdate());
    }

    /**
     * Accept passes "1" to onWaiverAcceptListener. Cancel has no listener, so it only closes the
     * dialog and the callback hears nothing.
     */
    public static void showWaiver(Context context, final MemberVerificationImplement.CallBack callBack) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_waiver_title)
                .setMessage(R.string.dialog_waiver_message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_accept, (dialog, which) -> callBack.onWaiverAcceptListener("1"))
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    /**
     * Skip passes "1" to setSkip. Cancel only closes the dialog and calls nothing.
     */
    public static void showSkipDialog(Context context, final MemberVerificationImplement.CallBack callBack) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_skip_title)
                .setMessage(R.string.dialog_skip_message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_skip, (dialog, which) -> callBack.setSkip("1"))
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    /**
     * Asks for the remarks that go with a request the server found to be a duplicate; Proceed
     * needs remarks.
     */
    public static void showDuplicateRequestDialog(Context context, String message, DuplicateRequestCallback callback) {
        // Inflated with no parent because the dialog supplies its own container through setView.
        // The layout must contain et_remarks.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remarks, null);
        // Proceed gets a null listener here and its real handler is attached only after show(),
        // when getButton can return it. That handler keeps the dialog open until remarks are
        // typed.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_duplicate_title)
                .setMessage(message)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_proceed, null)
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
        onPrimaryWithText(dialog, view.findViewById(R.id.et_remarks), callback);
    }

    /**
     * The loader is stopped while the duplicate dialog shows, and started again when the request
     * is sent with the remarks as its duplicate tag.
     */
    public void showValidateReqDialog(String message, Context context, final OpImplementV2 implement,
                                      final String requestType, final LoadCreator load) {
        load.checkIfLoading();
        // Cancel just closes the dialog, leaving the loader stopped and nothing sent. Only Proceed
        // with remarks restarts the loader.
        showDuplicateRequestDialog(context, message, remarks -> {
            load.startLoad();
            // requestType is matched case-insensitively against the type constants and the literal
            // "PROCEDURE". The same requestType is passed on together with the remarks.
            if (Constant.CONSULTATION.equalsIgnoreCase(requestType)) {
                implement.sendConsultationRequest(requestType, remarks);
            } else if (Constant.MATERNITY.equalsIgnoreCase(requestType)) {
                implement.sendMaternityRequest(requestType, remarks);
            } else if (Constant.BASIC_TEST.equalsIgnoreCase(requestType)) {
                implement.sendBasicTest(requestType, remarks);
            } else if (Constant.OTHER_TEST.equalsIgnoreCase(requestType)) {
                implement.sendOtherTest(requestType, remarks);
            } else if ("PROCEDURE".equalsIgnoreCase(requestType)) {
                implement.sendProcedure(requestType, remarks);
            }
        });
    }

    public static void showEditTestProcedurePrice(final Context context, TestProcedureModel model,
                                                  final EditPriceCallback callback) {
        // A plain Dialog with a custom layout, so the accept button's listener alone decides when
        // it closes. The transparent window background lets the layout draw its own background.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_amount);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        TextView tv_message = dialog.findViewById(R.id.tv_message);
        final EditText et_price = dialog.findViewById(R.id.et_price);
        et_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8, 2)});
        // model.getAmount() must be numeric text, because Double.parseDouble throws on anything
        // else before the dialog shows. For example, "12345.5" appears as "12,345.50".
        tv_message.setText(context.getString(R.string.dialog_edit_price_message,
                new DecimalFormat("#,##0.00").format(Double.parseDouble(model.getAmount())), model.getProcName()));

        dialog.findViewById(R.id.btn_accept).setOnClickListener(v -> {
            String price = et_price.getText().toString().trim();
            // An empty entry, or one starting with a dot, is refused with an error on the field.
            // So ".5" is rejected while "0.5" is accepted. The dialog stays open until a valid
            // price is given or Cancel is tapped.
            if (price.isEmpty() || price.startsWith(".")) {
                et_price.setError(context.getString(R.string.dialog_field_required));
            } else {
                dialog.dismiss();
                callback.onPrimaryClick(price);
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void showManuals(Context context, MemberSearchImplement.CallBack callBack, MemberSearchImplement implement,
                            ArrayList<MaceGuidelineModel> manuals) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_manuals, null);
        // create() rather than show(), so the dialog object exists when the adapter receives it.
        // It is shown only after the list is set up.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_manuals_title)
                .setView(view)
                .setNegativeButton(R.string.dialog_close, null)
                .create();
        RecyclerView rv_manuals = view.findViewById(R.id.rv_manuals);
        rv_manuals.setLayoutManager(new LinearLayoutManager(context));
        rv_manuals.setAdapter(new ManualAdapter(manuals, implement, context, callBack, dialog));
        dialog.show();
    }

    /**
     * Opens DalveZa/fileName.pdf of the app's documents folder, where downloaded forms and manuals
     * are written, in the phone's PDF viewer.
     */
    public void showPdfFile(Context context, String fileName) {
        // The PDF is looked up by its name plus ".pdf" inside a fixed subfolder of the app's
        // external documents directory. fileName must therefore be given without the extension.
        File file = new File(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "DalveZa"),
                fileName + ".pdf");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FileProvider turns the file into a content URI under this authority, which must match a
        // provider the app declares. getUriForFile throws IllegalArgumentException when the file
        // lies outside that provider's configured paths.
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.dalveza.coordinator.provider", file),
                "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With an empty title, showAlert sets no icon, so this shows only the message and OK.
            showAlert(context, "", context.getString(R.string.dialog_no_pdf_viewer), 1);
        }
    }

    public void showReply(Context context, final LoaDisplayCallBack callBack, List<MaceRequestNotesModel> notes) {
        // The notes fill the dialog's list. The same layout must contain et_reply.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reply, null);
        RecyclerView rv_notes = view.findViewById(R.id.rv_notes);
        rv_notes.setLayoutManager(new LinearLayoutManager(context));
        rv_notes.setAdapter(new MaceNotesDialogAdapter(context, notes));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_reply_title)
                .setView(view)
                .setPositiveButton(R.string.dialog_send, null)
                .setNegativeButton(R.string.dialog_close, null)
                .show();
        // The method reference adapts sendNewRemarks to the text callback. Send passes on the
        // trimmed reply and closes the dialog only when the reply is not empty.
        onPrimaryWithText(dialog, view.findViewById(R.id.et_reply), callBack::sendNewRemarks);
    }

    public void setSelectedErAttachment(Context context, ArrayList<File> attachments, int position) {
        // position must be a valid index into attachments, or get throws. The file's own name
        // becomes the dialog title.
        File file = attachments.get(position);
        showAttachment(context, file.getName(), file);
    }

    /**
     * Only a file attached on this phone during this session can be previewed; it is matched by
     * its name.
     */
    public void setSelectedIpAttachment(Context context, List<IpRequestSummary.AttachmentList> attachments, int position) {
        String fileName = attachments.get(position).getOriginalFileName();
        File localFile = null;
        // Every session file is checked, and a later match overwrites an earlier one, so with two
        // files of the same name the last one is previewed. No match leaves localFile null, and
        // the dialog then shows the no-preview message.
        for (File file : AttachmentSession.getAllAttachments()) {
            if (file.getName().equals(fileName)) localFile = file;
        }
        showAttachment(context, fileName, localFile);
    }

    private void showAttachment(Context context, String fileName, File file) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(fileName)
                .setPositiveButton(R.string.dialog_close, null);
        // A missing file and one BitmapFactory cannot decode both end in the no-preview message.
        // The title is the file name either way.
        Bitmap image = file == null ? null : decodeImage(file.getAbsolutePath());
        if (image != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_attachment, null);
            ((ImageView) view.findViewById(R.id.iv_attachment)).setImageBitmap(image);
            builder.setView(view);
        } else {
            builder.setMessage(R.string.dialog_no_preview);
        }
        builder.show();
    }

    /**
     * Scales the image down by powers of two until both sides fit in 1024 pixels.
     */
    private static Bitmap decodeImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds, only the size is read into outWidth and outHeight, without
        // allocating pixels. If the file cannot be decoded, both are -1, and the loop below does
        // not run.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // For example, a 4000 by 3000 image goes from sample size 1 to 2 (2000 by 1500, still too
        // big) to 4 (1000 by 750). It is decoded at a quarter of each side. An image already
        // within 1024 keeps sample size 1.
        while (options.outWidth / options.inSampleSize > 1024 || options.outHeight / options.inSampleSize > 1024) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // Decodes again with the chosen sample size. This returns null when the file is not an
        // image, which showAttachment treats as no preview.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The primary button closes the dialog and hands over the trimmed text only when some text was
     * typed; otherwise the field shows an error and the dialog stays open.
     */
    private static void onPrimaryWithText(final AlertDialog dialog, final EditText editText,
                                          final DuplicateRequestCallback callback) {
        // Must be called only after show(), when getButton returns the button. Setting its
        // listener directly replaces the dialog's automatic dismiss, so the dialog closes only in
        // the else branch below.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (text.isEmpty()) {
                // The error is shown on the field and the dialog stays open. Text of only spaces
                // counts as empty because of the trim.
                editText.setError(dialog.getContext().getString(R.string.dialog_field_required));
            } else {
                dialog.dismiss();
                callback.onPrimaryClick(text);
            }
        });
    }
}
