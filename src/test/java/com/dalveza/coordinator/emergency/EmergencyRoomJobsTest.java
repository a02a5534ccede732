/*
 * Drives the emergency-room request flow end to end under Robolectric with native graphics. Each
 * test drives the app through a Phone handle created by Jobs.signIn. Every test calls openEr
 * first, because that call assigns phone and all the helpers below depend on it. The helpers type
 * into, tap and read views by id, and the tests assert on the activity on screen, dialog texts,
 * adapter row counts and values kept in SharedPref. Control runs from the coordinator menu into
 * ErNavActivity, then through submit's tick-and-proceed sequence to ErEndScreenActivity, and then
 * back to the menu.
 */
package com.dalveza.coordinator.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.dalveza.coordinator.v2.EmergencyRoom.ErEndScreenActivity;
import com.dalveza.coordinator.v2.EmergencyRoom.ErNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmergencyRoomJobsTest {

    /**
     * Robolectric's application context; the tests use it for the cache directory, string
     * resources and SharedPref reads and writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Assigned only in openEr, so calling any helper before it throws NullPointerException.
     */
    private Phone phone;

    /** Signs msantos in at H001, finds M1001 and opens the ER form from the menu. */
    private void openEr() throws IOException {
        phone = Jobs.signIn(false);
        Jobs.search(phone, "M1001", "March", "14", "1985");
        phone.tap("Not Now");
        phone.tap("btn_ER");
    }

    /** Adds a typed doctor and diagnosis through the drawer's btn_tempData and gives the complaint. */
    private void fillTypedEntries(String complaint) {
        phone.type("et_reasonForAdmit", complaint);
        phone.tap("tv_physicians");
        phone.type("ed_search", "Dr. Jose Rizal");
        // btn_tempData adds the text typed into ed_search as its own entry instead of a picked
        // list row, and the same search box is then reused for the diagnosis picker.
        phone.tap("btn_tempData");
        phone.tap("tv_diagnosis");
        phone.type("ed_search", "Dog bite");
        phone.tap("btn_tempData");
    }

    /**
     * Ticks cb_informed first, because btn_proceed stays disabled while it is unticked (see
     * incompleteRequestsAreRefusedWithTheCheckThatFailed), then presses btn_proceed twice in a
     * row.
     */
    private void submit() {
        phone.tap("cb_informed");
        phone.tap("btn_proceed");
        phone.tap("btn_proceed");
    }

    /**
     * n counts from 0 among views sharing the id; the cast throws ClassCastException if that view
     * is not a TextView.
     */
    private String text(String id, int n) {
        return ((TextView) phone.view(id, n)).getText().toString();
    }

    /**
     * Counts the items held by the adapter, not the rows laid out on screen, so items scrolled out
     * of view still count.
     */
    private int rows(String id) {
        return ((RecyclerView) phone.view(id, 0)).getAdapter().getItemCount();
    }

    /**
     * Writes a blank 64 by 48 PNG under the given name into the cache, replacing any file with
     * that name, and closes the stream before returning so Phone.camera or Phone.gallery gets a
     * complete file.
     */
    private File photo(String name) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void attach(boolean camera, String name) throws IOException {
        // Uses tv_attachments while it is shown, otherwise btn_tv_attachments; the in-patient test
        // shows the first attachment going through tv_attachments and later ones through
        // btn_tv_attachments.
        phone.tap(phone.activity().findViewById(R.id.tv_attachments).isShown() ? "tv_attachments" : "btn_tv_attachments");
        phone.tap(camera ? "Camera" : "Gallery");
        if (camera) {
            phone.camera(photo(name));
        } else {
            phone.gallery(photo(name));
        }
    }

    @Test
    public void erRequestFromTheMenuEndsOnItsSummary() throws IOException {
        openEr();
        assertTrue(phone.activity() instanceof ErNavActivity);
        // Picks an afternoon time: pm_label selects PM and button1 confirms the dialog. The
        // summary later checks for the PM suffix.
        phone.tap("tv_timeSubmitted");
        phone.tap("pm_label");
        phone.tap("button1");
        phone.type("et_reasonForAdmit", "Laceration on left forearm");
        phone.tap("tv_physicians");
        phone.type("ed_search", "Aguilar");
        phone.enter("ed_search");
        // Search, then the keyboard action, filters the doctor list, and the first card is the
        // doctor the summary later names.
        phone.tap("cv_item", 0);
        phone.tap("tv_hospital");
        phone.tap("tv_diagnosis");
        phone.type("ed_search", "Dog bite");
        phone.tap("btn_tempData");
        phone.tap("tv_procedure");
        // Searched in lower case; the summary shows the chosen procedure as COMPLETE BLOOD COUNT
        // with an amount of peso 350.00.
        phone.type("ed_search", "blood count");
        phone.enter("ed_search");
        phone.tap("cv_item", 0);
        phone.tap("tv_hospital");
        // A lone decimal point is no price: the dialog stays open and the amount is kept.
        phone.tap("btn_edit_price");
        phone.type("et_price", ".");
        phone.tap("btn_accept");
        assertEquals("Please fill up the required field", ShadowToast.getTextOfLatestToast());
        phone.tap("btn_cancel");
        // Typed as 2500 and shown on the summary as peso 2,500.00, with a thousands separator and
        // two decimals.
        phone.type("et_estimatedAmount", "2500");
        phone.type("et_remarks", "Walk-in");
        phone.type("et_memberContact", "09181112222");
        submit();

        assertTrue(phone.activity() instanceof ErEndScreenActivity);
        assertEquals("Laceration on left forearm", text("tv_chiefComplaint", 0));
        assertEquals("DalveZa Medical Center Quezon City", text("tv_hospitalName", 0));
        assertEquals("Emilio, Aguilar Santos", text("tv_name", 0));
        assertEquals("Dog bite", text("tv_diag", 0));
        assertEquals("COMPLETE BLOOD COUNT", text("tv_desc", 0));
        assertEquals("\u20b1 350.00", text("tv_amount", 0));
        assertEquals("\u20b1 2,500.00", text("tv_estimatedAmount", 0));
        assertEquals("Walk-in", text("tv_remarks", 0));
        // Only the PM suffix chosen above is checked, because the rest of the value depends on
        // when the test runs.
        assertTrue(text("tv_dateTimeSubmitted", 0).endsWith(" PM"));
        assertEquals("09181112222", text("tv_memberContact", 0));
        // This number is not typed anywhere in this test.
        assertEquals("09171234567", text("tv_coordNo", 0));
        // A successful submission stores today's date under MACE_I_ER_SUBMIT_DATE followed by the
        // hospital code and the member code, for example H001 then M1001.
        assertEquals(DateConverter.GetCurrentDate(),
                SharedPref.getStringValue(SharedPref.USER, SharedPref.MACE_I_ER_SUBMIT_DATE + "H001" + "M1001", app));
        phone.tap("btn_ok");
        assertTrue(phone.activity() instanceof CoordinatorMenuActivity);
    }

    @Test
    public void attachmentsStopAtFiveCanBeRemovedAndAreUploadedAfterTheRequest() throws IOException {
        openEr();
        // Four camera shots plus one gallery pick bring the list to five.
        for (int i = 0; i < 4; i++) {
            attach(true, "shot" + i + ".png");
        }
        attach(false, "scan.png");
        assertEquals(5, rows("rv_attachments"));
        // A sixth attempt shows exceeded_file_number in a dialog, and button1 dismisses it.
        phone.tap("btn_tv_attachments");
        assertEquals(AlertDialogCustom.exceeded_file_number, text("message", 0));
        phone.tap("button1");
        // Reads the second row's name before removing it, so the summary can be checked not to
        // list that file.
        String removed = text("tvHospitalOrClinicName", 1);
        phone.tap("btnRemove", 1);
        assertEquals(4, rows("rv_attachments"));

        fillTypedEntries("Dog bite on the leg");
        submit();
        assertTrue(phone.activity() instanceof ErEndScreenActivity);
        // The summary lists the four remaining files, and none of them is the removed one.
        assertEquals(4, rows("rv_attachmentsDetails"));
        for (int i = 0; i < 4; i++) {
            assertFalse(removed.equals(text("tv_filename", i)));
        }
    }

    @Test
    public void secondErRequestTheSameDayAsksBeforeItOpens() throws IOException {
        openEr();
        fillTypedEntries("Dog bite on the leg");
        submit();
        phone.tap("btn_ok");

        // After a submission on the same day, btn_ER first asks under TITLE_ER_RESUBMISSION:
        // CANCEL stays on the menu and PROCEED opens the form.
        phone.tap("btn_ER");
        assertEquals(AlertDialogCustom.TITLE_ER_RESUBMISSION, text("alertTitle", 0));
        phone.tap("CANCEL");
        assertTrue(phone.activity() instanceof CoordinatorMenuActivity);
        phone.tap("btn_ER");
        phone.tap("PROCEED");
        assertTrue(phone.activity() instanceof ErNavActivity);
    }

    @Test
    public void incompleteRequestsAreRefusedWithTheCheckThatFailed() throws IOException {
        openEr();
        // Ticking an empty form shows MESSAGE_FILL_REQUIRED_FIELDS, leaves the box unticked and
        // keeps btn_proceed disabled.
        phone.tap("cb_informed");
        assertEquals(AlertDialogCustom.MESSAGE_FILL_REQUIRED_FIELDS, text("message", 0));
        phone.tap("button1");
        assertFalse(((CheckBox) phone.view("cb_informed", 0)).isChecked());
        assertFalse(phone.view("btn_proceed", 0).isEnabled());

        phone.tap("tv_physicians");
        // btn_tempData with an empty search box adds no doctor and shows ip_noDoc instead.
        phone.tap("btn_tempData");
        assertEquals(app.getString(R.string.ip_noDoc), text("message", 0));
        phone.tap("button1");
        phone.tap("tv_hospital");

        fillTypedEntries("Dog bite on the leg");
        phone.tap("cb_informed");
        assertTrue(((CheckBox) phone.view("cb_informed", 0)).isChecked());
        // Any edit after ticking clears the tick, so the form has to be ticked again before it can
        // proceed.
        phone.type("et_remarks", "changed");
        assertFalse(((CheckBox) phone.view("cb_informed", 0)).isChecked());

        // A doctor or diagnosis removed from a ticked form leaves it ticked; proceeding names what is missing.
        phone.tap("cb_informed");
        // Row 1 is the diagnosis and row 0 the doctor, in the order fillTypedEntries added them.
        // With both removed the doctor message is shown, so the doctor is checked before the
        // diagnosis.
        phone.tap("ib_delete", 1);
        phone.tap("btn_proceed");
        assertEquals(app.getString(R.string.er_noDiag), text("message", 0));
        phone.tap("button1");
        phone.tap("ib_delete", 0);
        phone.tap("btn_proceed");
        assertEquals(app.getString(R.string.er_noDoc), text("message", 0));
    }

    @Test
    public void refusedRequestShowsTheErrorStaysAndCancelGoesToTheMenu() throws IOException {
        openEr();
        fillTypedEntries("Dog bite on the leg");
        // The stored hospital code is changed to H999 after the form is filled, and the submission
        // that follows is refused with the no-internet dialog.
        SharedPref.setStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, "H999", app);
        submit();
        assertTrue(phone.activity() instanceof ErNavActivity);
        assertEquals(AlertDialogCustom.TITLE_NO_INTERNET, text("alertTitle", 0));
        assertEquals(ErrorMessage.setErrorMessage("no response to server"), text("message", 0));
        // A refused request leaves the H999 submit-date entry empty.
        assertEquals("", SharedPref.getStringValue(SharedPref.USER, SharedPref.MACE_I_ER_SUBMIT_DATE + "H999" + "M1001", app));
        // Dismissing the error keeps the form open, and btn_cancel then returns to the menu.
        phone.tap("button1");
        phone.tap("btn_cancel");
        assertTrue(phone.activity() instanceof CoordinatorMenuActivity);
    }
}
