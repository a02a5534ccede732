/*
 * Drives the in-patient admission form under Robolectric through a Phone handle from Jobs.signIn.
 * It covers a first admission for M1001 and the update, history, discharge and summary paths for
 * M4001, who is already admitted at H001. Each test starts with openIp, directly or through
 * openAdmitted, because that call assigns phone. The helpers then tap, type and read views by id,
 * and message() reads the current dialog and also dismisses it. Tests go from the menu to
 * IpNavActivity and on to IpEndScreenActivity. Along the way they check summaries, SharedPref
 * flags, attachment handling, the same-day resubmission prompt and the order in which missing
 * fields are reported.
 */
package com.dalveza.coordinator.inpatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.Jobs;
import com.dalveza.coordinator.R;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.DateConverter;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.v2.InPatient.IpEndScreenActivity;
import com.dalveza.coordinator.v2.InPatient.IpNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InPatientJobsTest {

    /**
     * Robolectric's application context, used for the cache directory, string resources and
     * SharedPref.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Assigned only in openIp; every helper dereferences it.
     */
    private Phone phone;

    /** Signs msantos in at H001, finds the member and opens the in-patient form from the menu. */
    private void openIp(String code, String month, String day, String year) throws IOException {
        phone = Jobs.signIn(false);
        Jobs.search(phone, code, month, day, year);
        phone.tap("Not Now");
        phone.tap("btn_IP");
    }

    /** M4001, admitted at H001 as request 7001 with an update a day later. */
    private void openAdmitted() throws IOException {
        openIp("M4001", "February", "11", "1960");
    }

    /**
     * Opens the date picker for the given view and accepts, with button1, whatever date it opens
     * on.
     */
    private void today(String id) {
        phone.tap(id);
        phone.tap("button1");
    }

    /**
     * Adds the typed text as a free entry through btn_tempData instead of picking a list row.
     */
    private void typed(String picker, String entry) {
        phone.tap(picker);
        phone.type("ed_search", entry);
        phone.tap("btn_tempData");
    }

    private void submit() {
        phone.tap("cb_informed");
        phone.tap("btn_proceed");
        phone.tap("btn_proceed");
    }

    private String text(String id, int n) {
        return ((TextView) phone.view(id, n)).getText().toString();
    }

    /**
     * Reads the dialog's message and then dismisses it with button1, so the next tap reaches the
     * form; calling it with no dialog up fails inside text().
     */
    private String message() {
        String shown = text("message", 0);
        phone.tap("button1");
        return shown;
    }

    private int rows(String id) {
        return ((RecyclerView) phone.view(id, 0)).getAdapter().getItemCount();
    }

    private boolean ticked() {
        return ((CheckBox) phone.view("cb_informed", 0)).isChecked();
    }

    /**
     * Writes a blank 64 by 48 PNG into the cache under the given name and closes it before
     * returning, so the camera or gallery call receives a complete file.
     */
    private File photo(String name) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void firstAdmissionIsStoredAndSummarised() throws IOException {
        openIp("M1001", "March", "14", "1985");
        assertTrue(phone.activity() instanceof IpNavActivity);
        // Keeps the picker's date for admission; tv_timeAdmitted with pm_label then sets an
        // afternoon time, which is checked later by the PM suffix.
        today("tv_dateAdmitted");
        phone.tap("tv_timeAdmitted");
        phone.tap("pm_label");
        phone.tap("button1");
        phone.pick("spin_admissionType", "Elective");
        phone.type("et_reasonForAdmit", "High fever for 3 days");
        phone.tap("tv_physicians");
        phone.type("ed_search", "Bautista");
        phone.enter("ed_search");
        phone.tap("cv_item", 0);
        phone.tap("tv_hospital");
        typed("tv_diagnosis", "Suspected dengue");
        phone.type("et_roomNumber", "301");
        phone.type("et_roomPrice", "2500");
        phone.tap("tv_roomCategory");
        // The room category picker starts with five entries; searching for pri narrows it to two
        // before PRIVATE is chosen.
        assertEquals(5, rows("rv_services"));
        phone.type("ed_search", "pri");
        phone.enter("ed_search");
        assertEquals(2, rows("rv_services"));
        phone.tap("PRIVATE");
        today("tv_roomDateFrom");
        phone.type("et_remarks", "Admitted from the ER");
        submit();

        assertTrue(phone.activity() instanceof IpEndScreenActivity);
        // The request and transaction ids are checked only for being all digits.
        assertTrue(SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_REQUEST_ID, app).matches("\\d+"));
        assertTrue(SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_TRANSACTION_ID, app).matches("\\d+"));
        assertTrue(text("tv_dateTimeAdmitted", 0).endsWith(" PM"));
        assertEquals("Elective", text("tv_admisionType", 0));
        assertEquals("High fever for 3 days", text("tv_admissionDetails", 0));
        assertEquals("Dr. Ramon A. Bautista", text("tv_name", 0));
        assertEquals("Suspected dengue", text("tv_diag", 0));
        assertEquals("301", text("tv_roomNumber", 0));
        assertEquals("PRIVATE", text("tv_roomCategory", 0));
        assertEquals("Admitted from the ER", text("tv_remarks", 0));
        // After submission today's date is stored under MACE_I_IP_SUBMIT_DATE followed by the
        // hospital and member codes.
        assertEquals(DateConverter.GetCurrentDate(),
                SharedPref.getStringValue(SharedPref.USER, SharedPref.MACE_I_IP_SUBMIT_DATE + "H001" + "M1001", app));
    }

    @Test
    public void updateOfAnAdmittedMemberSendsOnlyWhatChanged() throws IOException {
        openAdmitted();
        // An admitted member's form opens filled from the current admission, with the reason and
        // the hospital locked.
        assertEquals("Fever and productive cough for 5 days", text("et_reasonForAdmit", 0));
        assertFalse(phone.view("et_reasonForAdmit", 0).isEnabled());
        assertFalse(phone.view("tv_hospital", 0).isEnabled());
        assertEquals("508", text("et_roomNumber", 0));
        assertEquals(2, rows("rv_physicians"));
        // btn_physicians adds a doctor next to the two already listed.
        phone.tap("btn_physicians");
        phone.type("ed_search", "Aguilar");
        phone.enter("ed_search");
        phone.tap("cv_item", 0);
        phone.tap("tv_hospital");
        phone.type("et_remarks", "Started IV antibiotics");
        submit();

        // With only a doctor and a remark added, IP_UPLOAD_TYPE holds DOCTOR.
        assertEquals("DOCTOR", SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_UPLOAD_TYPE, app));
        assertTrue(phone.activity() instanceof IpEndScreenActivity);
        // The new doctor comes last, at index 2 of three; rooms and coordinator rows keep their
        // counts.
        assertEquals(3, rows("rv_doctorDetails"));
        assertEquals("Dr. Emilio S. Aguilar", text("tv_name", 2));
        assertEquals(2, rows("rv_roomDetails"));
        assertEquals(1, rows("rv_coordMemberDetails"));
        assertEquals(3, rows("rv_remarksDetails"));
    }

    @Test
    public void attachmentsAloneGoWithTheInPatientArguments() throws IOException {
        openAdmitted();
        // The first attachment goes through tv_attachments and later ones through
        // btn_tv_attachments.
        phone.tap("tv_attachments");
        phone.tap("Camera");
        phone.camera(photo("shot.png"));
        phone.tap("btn_tv_attachments");
        phone.tap("Gallery");
        phone.gallery(photo("scan.png"));
        phone.tap("btn_tv_attachments");
        phone.tap("Camera");
        phone.camera(photo("again.png"));
        // Removing the third row, index 2, leaves two attachments.
        phone.tap("btnRemove", 2);
        assertEquals(2, rows("rv_attachments"));
        submit();

        // With only attachments added, IP_UPLOAD_ATTACHMENT is true and IP_UPLOAD_TYPE stays
        // empty.
        assertTrue(SharedPref.getBooleanValue(SharedPref.USER, SharedPref.IP_UPLOAD_ATTACHMENT, app));
        assertEquals("", SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_UPLOAD_TYPE, app));
        assertTrue(phone.activity() instanceof IpEndScreenActivity);
        assertEquals(2, rows("rv_attachmentsDetails"));
        // The two names are joined so either row order passes. IMG_1.jpg is neither of the file
        // names written here, so the summary does not list the source names.
        assertTrue((text("tv_filename", 0) + text("tv_filename", 1)).contains("IMG_1.jpg"));
        // The doctor count is unchanged at two.
        assertEquals(2, rows("rv_doctorDetails"));
    }

    @Test
    public void historyShowsAPastDateReadOnlyUntilRequestNew() throws IOException {
        openAdmitted();
        // Pulling to refresh loads two history entries.
        phone.pull("sr_historyLog");
        assertEquals(2, rows("rv_historyLog"));
        String timeAdmitted = text("tv_timeAdmitted", 0);
        // Opening entry 1 shows that entry's room and single doctor, keeps the same admission time
        // and locks the coordinator contact.
        phone.tap("cv_request", 1);
        assertEquals(timeAdmitted, text("tv_timeAdmitted", 0));
        assertEquals("12B", text("et_roomNumber", 0));
        assertEquals("WARD", text("tv_roomCategory", 0));
        assertEquals(1, rows("rv_physicians"));
        assertFalse(phone.view("et_cooordContact", 0).isEnabled());

        // btn_requestNew goes back to the current admission's values and unlocks the fields.
        phone.tap("btn_requestNew");
        assertEquals("508", text("et_roomNumber", 0));
        assertEquals(2, rows("rv_physicians"));
        assertTrue(phone.view("et_cooordContact", 0).isEnabled());
        assertTrue(phone.view("et_remarks", 0).isEnabled());
    }

    @Test
    public void dischargeIsRequestedOnceAndLaterUpdatesAreRefused() throws IOException {
        openAdmitted();
        // The first discharge request succeeds with ip_requestForDischarge; a second one is
        // refused with the no-response error.
        phone.tap("btn_forDischarge");
        assertEquals(app.getString(R.string.ip_requestForDischarge), message());
        phone.tap("btn_forDischarge");
        assertEquals(ErrorMessage.setErrorMessage("no response to server"), message());

        phone.type("et_remarks", "Waiting for the bill");
        // Once discharge has been requested, an ordinary update is refused too and the form stays
        // on IpNavActivity.
        submit();
        assertTrue(phone.activity() instanceof IpNavActivity);
        assertEquals(ErrorMessage.setErrorMessage("no response to server"), message());
        phone.tap("btn_viewSummary");
        // The summary now shows a discharge date instead of N/A.
        assertNotEquals("N/A", text("tv_dateTimeDischarge", 0));
    }

    @Test
    public void summaryOpensFromTheFormAndOkMarksTheMemberAdmitted() throws IOException {
        openAdmitted();
        phone.tap("btn_viewSummary");
        assertTrue(phone.activity() instanceof IpEndScreenActivity);
        assertEquals("Fever and productive cough for 5 days", text("tv_admissionDetails", 0));
        assertEquals(2, rows("rv_roomDetails"));
        assertEquals(2, rows("rv_doctorDetails"));
        assertEquals("N/A", text("tv_dateTimeDischarge", 0));
        // Back from the summary returns to the form it was opened from.
        phone.back();
        assertTrue(phone.activity() instanceof IpNavActivity);
        phone.tap("btn_viewSummary");
        // ISINPATIENT is cleared first, so the final assertion shows that btn_ok sets it to true.
        SharedPref.setBooleanValue(SharedPref.USER, SharedPref.ISINPATIENT, false, app);
        phone.tap("btn_ok");
        assertTrue(phone.activity() instanceof CoordinatorMenuActivity);
        assertTrue(SharedPref.getBooleanValue(SharedPref.USER, SharedPref.ISINPATIENT, app));
    }

    @Test
    public void secondInPatientRequestTheSameDayAsksBeforeItOpens() throws IOException {
        openAdmitted();
        phone.type("et_remarks", "Stable");
        submit();
        phone.tap("btn_ok");

        phone.tap("btn_IP");
        assertEquals(AlertDialogCustom.TITLE_IP_RESUBMISSION, text("alertTitle", 0));
        phone.tap("CANCEL");
        assertTrue(phone.activity() instanceof CoordinatorMenuActivity);
        phone.tap("btn_IP");
        phone.tap("PROCEED");
        assertTrue(phone.activity() instanceof IpNavActivity);
        // Proceeding reopens the form with three remark rows after the update just sent.
        assertEquals(3, rows("rv_remarks"));
    }

    @Test
    public void admissionChecksRefuseWhatIsMissing() throws IOException {
        openIp("M1001", "March", "14", "1985");
        // A room number on its own triggers fill_up_room_fields; once it is cleared, the general
        // MESSAGE_FILL_REQUIRED_FIELDS check is reported instead.
        phone.type("et_roomNumber", "301");
        phone.tap("cb_informed");
        assertEquals(AlertDialogCustom.fill_up_room_fields, message());
        assertFalse(ticked());
        phone.type("et_roomNumber", "");
        phone.tap("cb_informed");
        assertEquals(AlertDialogCustom.MESSAGE_FILL_REQUIRED_FIELDS, message());

        phone.tap("tv_physicians");
        // An empty typed doctor is refused with ip_noDoc.
        phone.tap("btn_tempData");
        assertEquals(app.getString(R.string.ip_noDoc), message());
        phone.tap("tv_hospital");

        // An admission date and a complete room (number, price, category and start date) are
        // enough to tick the box. Proceed then reports one missing item at a time: doctor, then
        // diagnosis, then admission type, then coordinator contact.
        today("tv_dateAdmitted");
        phone.type("et_roomNumber", "301");
        phone.type("et_roomPrice", "2500");
        phone.tap("tv_roomCategory");
        phone.tap("WARD");
        today("tv_roomDateFrom");
        phone.tap("cb_informed");
        assertTrue(ticked());
        phone.tap("btn_proceed");
        assertEquals(app.getString(R.string.ip_noDoc), message());

        typed("tv_physicians", "Dr. Jose Rizal");
        // The box is ticked again before each proceed.
        phone.tap("cb_informed");
        phone.tap("btn_proceed");
        assertEquals(app.getString(R.string.ip_noDiag), message());

        typed("tv_diagnosis", "Suspected dengue");
        phone.tap("cb_informed");
        phone.tap("btn_proceed");
        assertEquals(app.getString(R.string.no_admissionType), message());

        phone.pick("spin_admissionType", "Emergency");
        // Clearing the coordinator contact leaves it as the only item still missing.
        phone.type("et_cooordContact", "");
        phone.tap("cb_informed");
        phone.tap("btn_proceed");
        assertEquals(app.getString(R.string.no_coordContact), message());
    }
}
