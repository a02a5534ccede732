/*
 * Drives the member-search screen of the app under Robolectric through the Phone driver, which
 * finds views by their id names and answers the scanner and outside intents. Each test first calls
 * HmoServer.reset and signs a coordinator in, then searches members by code and birth date, scans
 * QR codes, verifies or skips members, opens request lists or downloads manuals. Results are read
 * back from dialogs, view texts, list item counts and the USER shared preferences through small
 * helpers. One test sets a minimum-version system property, so that property is cleared after
 * every test to keep it from carrying into the next one.
 */
package com.dalveza.coordinator.membersearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.SkipVerification;
import com.dalveza.coordinator.navigation.QRscan.QrScanActivity;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.navigation.loaDisplay.LoaDisplayActivity;
import com.dalveza.coordinator.navigation.memberSearch.MemberSearchActivity;
import com.dalveza.coordinator.navigation.memberSearch.MemberVerificationAcitivty;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import phone.Phone;
import server.HmoServer;

/** Member search, QR verification, member verification, request statuses and user manuals. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberSearchJobTest {
    /**
     * Application context, used only to read and write the USER shared preferences that the app
     * fills.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private Phone phone;

    /**
     * Runs before every test, so each test begins signed in on a new Phone; HmoServer.reset comes
     * first, ahead of the app's first calls to the server.
     */
    @Before
    public void signIn() throws Exception {
        HmoServer.reset();
        phone = Phone.start();
        phone.type("ed_userid", "msantos");
        phone.type("ed_pass", "Santos#2024");
        phone.tap("btn_signIn");
    }

    /**
     * Clears the minimum version that searchAfterTheVersionIsNoLongerSupportedAsksForTheUpdate
     * sets; if it stayed set, a later search in the same JVM would meet the forced-update dialog,
     * as that test shows.
     */
    @After
    public void settings() {
        System.clearProperty("dalveza.server.minimumVersion");
    }

    /**
     * The day is picked last because the day spinner's items depend on the year and month
     * (February has 29 days for 2024 and 28 for 2023 in searchAnswers), and Phone.pick throws when
     * the item asked for is not listed.
     */
    private void search(String code, String year, String month, String day) {
        phone.type("ed_medID", code);
        phone.pick("spn_year", year);
        phone.pick("spn_month", month);
        phone.pick("spn_day", day);
        phone.tap("btn_search");
    }

    /**
     * Reads the platform message view of the dialog over the top activity; Phone.dialog returns
     * null when none is showing, so a call with no dialog fails with a NullPointerException.
     */
    private String message() {
        return ((TextView) phone.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Reads the n-th visible view with that id name, 0 first, as Phone.view finds it; if no view
     * has that id name, a view whose text equals id is used instead.
     */
    private String text(String id, int n) {
        return ((TextView) phone.view(id, n)).getText().toString();
    }

    /**
     * Counts the adapter's items rather than the row views on screen, so it can be compared with a
     * total such as tvCount even when the list scrolls.
     */
    private int rows(String id) {
        return ((RecyclerView) phone.view(id, 0)).getAdapter().getItemCount();
    }

    private String pref(String key) {
        return SharedPref.getStringValue(SharedPref.USER, key, app);
    }

    /**
     * A matching code and birth date open the coordinator menu with the QR_VERIFY extra, whose
     * value is the constant itself, and store the member's name, gender, newline-joined remarks,
     * two dependents in the static SharedPref.dependents list and the consultation flag.
     */
    @Test
    public void searchOfAValidMemberOpensTheCoordinatorMenu() {
        search("M1001", "1985", "March", "14");
        assertEquals(CoordinatorMenuActivity.class, phone.activity().getClass());
        assertEquals(Constant.QR_VERIFY, phone.activity().getIntent().getStringExtra(Constant.QR_VERIFY));
        assertEquals("DELA CRUZ, JUAN SANTOS", pref(SharedPref.FULL_NAME));
        assertEquals("MALE", pref(SharedPref.GENDER));
        assertEquals("Pre-existing hypertension covered after 12 months\nAnnual physical exam availed", pref(SharedPref.REMARKS));
        assertEquals(2, SharedPref.dependents.size());
        assertTrue(SharedPref.getBooleanValue(SharedPref.USER, SharedPref.hasConsultation, app));
    }

    /**
     * "button1" is the id name of an alert dialog's positive button, so tapping it dismisses each
     * message before the next search. The 29 and 28 day counts check February in a leap year and a
     * common year; the last search is of an in-patient member, for whom the request and
     * transaction ids are stored.
     */
    @Test
    public void searchAnswers() {
        phone.tap("btn_search");
        assertEquals(AlertDialogCustom.MESSAGE_FILL_REQUIRED_FIELDS, message());
        phone.tap("button1");
        phone.pick("spn_year", "2024");
        phone.pick("spn_month", "February");
        assertEquals(29, ((android.widget.Spinner) phone.view("spn_day", 0)).getCount());
        phone.pick("spn_year", "2023");
        assertEquals(28, ((android.widget.Spinner) phone.view("spn_day", 0)).getCount());
        search("M9999", "1985", "March", "14");
        assertEquals(AlertDialogCustom.MESSAGE_MEMBERCODE_BDAY_NOT_MATCH, message());
        phone.tap("button1");
        search("M3001", "1982", "December", "1");
        assertEquals(AlertDialogCustom.MESSAGE_MEMBER_IS_LOCKED, message());
        phone.tap("button1");
        search("M3002", "1975", "June", "18");
        assertEquals(AlertDialogCustom.MESSAGE_MEMBER_HAS_NO_ACCESS, message());
        phone.tap("button1");
        search("M4001", "1960", "February", "11");
        assertEquals(CoordinatorMenuActivity.class, phone.activity().getClass());
        assertTrue(SharedPref.getBooleanValue(SharedPref.USER, SharedPref.ISINPATIENT, app));
        assertEquals("7001", pref(SharedPref.IP_REQUEST_ID));
        assertEquals("90001", pref(SharedPref.IP_TRANSACTION_ID));
    }

    /**
     * M1003's first two failed searches both give the third warning, with a failed search of M2001
     * between them; its next three give the second and first warnings and then the lock message.
     * Once locked, a search with a different birth date gets the is-locked message instead of a
     * warning.
     */
    @Test
    public void failedSearchesWarnThenLockTheMember() {
        search("M1003", "2015", "November", "6");
        assertEquals(AlertDialogCustom.MESSAGE_INVALID_3, message());
        phone.tap("button1");
        search("M2001", "2015", "November", "6");
        assertEquals(AlertDialogCustom.MESSAGE_INVALID_3, message());
        phone.tap("button1");
        String[] warnings = {AlertDialogCustom.MESSAGE_INVALID_3, AlertDialogCustom.MESSAGE_INVALID_2,
                AlertDialogCustom.MESSAGE_INVALID_1, AlertDialogCustom.MESSAGE_MEMBER_HAS_BEEN_LOCKED};
        for (String warning : warnings) {
            search("M1003", "2015", "November", "6");
            assertEquals(warning, message());
            phone.tap("button1");
        }
        search("M1003", "2015", "November", "5");
        assertEquals(AlertDialogCustom.MESSAGE_MEMBER_IS_LOCKED, message());
    }

    @Test
    public void searchAfterTheVersionIsNoLongerSupportedAsksForTheUpdate() {
        System.setProperty("dalveza.server.minimumVersion", "2.11.0");
        search("M1001", "1985", "March", "14");
        assertEquals(AlertDialogCustom.TITLE_FORCE_UPDATE, ((TextView) phone.dialog().findViewById(
                androidx.appcompat.R.id.alertTitle)).getText().toString());
        phone.tap("button1");
        assertEquals("market://details?id=com.dalveza.coordinator", phone.outside.get(0).getDataString());
        assertEquals(MemberSearchActivity.class, phone.activity().getClass());
        assertEquals("", pref(SharedPref.FULL_NAME));
    }

    /**
     * Phone.scan throws unless the app is waiting on a scanner intent, so this step also checks
     * that QrScanActivity started the scanner; the scanned code is then stored as the member ID.
     */
    @Test
    public void scannedQrCodeOfARegisteredMemberOpensTheCoordinatorMenu() {
        phone.tap("btn_scanQr");
        assertEquals(QrScanActivity.class, phone.activity().getClass());
        phone.scan("M1002");
        assertEquals(CoordinatorMenuActivity.class, phone.activity().getClass());
        assertEquals("M1002", pref(SharedPref.ID));
    }

    /**
     * A scanned code of an unregistered member gets its own message and is copied into the
     * member-code field; text that is not a member code gets the invalid-QR message. The back key
     * on an open scanner answers it as cancelled, and the app ends on member search.
     */
    @Test
    public void qrAnswers() {
        phone.tap("btn_scanQr");
        phone.scan("M1003");
        assertEquals(AlertDialogCustom.MESSAGE_QR_MEMBER_NOT_REGISTERED, message());
        phone.tap("button1");
        assertEquals("M1003", text("ed_medID", 0));
        phone.tap("btn_scanQr");
        phone.scan("XYZ-1");
        assertEquals("Invalid QR Code.\nPlease enter Member Code and birth date.", message());
        phone.tap("button1");
        phone.tap("btn_scanQr");
        phone.back();
        assertEquals(MemberSearchActivity.class, phone.activity().getClass());
    }

    /**
     * An ID number alone leaves the verify button disabled, and once an ID type is picked the skip
     * button is disabled. After verifying and confirming, a restart keeps the stored data, and a
     * new search of the same member goes straight to the menu.
     */
    @Test
    public void memberVerifiedWithAnIdOpensTheCoordinatorMenu() {
        search("M2001", "1990", "January", "30");
        assertEquals(MemberVerificationAcitivty.class, phone.activity().getClass());
        phone.type("et_idNumber", "P1234567A");
        assertFalse(phone.view("btn_verify", 0).isEnabled());
        phone.pick("spinner", "Passport");
        assertFalse(phone.view("btn_skip", 0).isEnabled());
        phone.tap("btn_verify");
        phone.tap("button1");
        assertEquals(CoordinatorMenuActivity.class, phone.activity().getClass());
        phone.restart();
        search("M2001", "1990", "January", "30");
        assertEquals(CoordinatorMenuActivity.class, phone.activity().getClass());
    }

    /**
     * M2002's verification screen has no skip button at all. For M2001, another coordinator's skip
     * is sent straight to the API with a synchronous execute() while this phone's skip dialog is
     * open, so confirming afterwards ends in the no-response error and leaves the phone on
     * verification; after a restart the skip button is gone for M2001 too.
     */
    @Test
    public void verificationSkipRules() throws Exception {
        search("M2002", "1979", "September", "9");
        assertEquals(MemberVerificationAcitivty.class, phone.activity().getClass());
        assertEquals(View.GONE, phone.activity().findViewById(R.id.btn_skip).getVisibility());
        phone.restart();
        search("M2001", "1990", "January", "30");
        phone.tap("btn_skip");
        SkipVerification other = new SkipVerification();
        other.setAPP_USERNAME("jcruz");
        other.setMEM_CODE("M2001");
        other.setIS_SKIPPED("1");
        other.setIS_VERIFIED("0");
        new AppService(app).createApiService(AppInterface.class).skipVerification(other).execute();
        phone.tap("button1");
        assertEquals(ErrorMessage.setErrorMessage("no response to server"), message());
        phone.tap("button1");
        assertEquals(MemberVerificationAcitivty.class, phone.activity().getClass());
        phone.restart();
        search("M2001", "1990", "January", "30");
        assertEquals(View.GONE, phone.activity().findViewById(R.id.btn_skip).getVisibility());
    }

    /**
     * The second rl_item opens the request list, whose item count must equal the count shown on
     * that item. Opening the first request's LOA passes the chosen row in the static
     * SharedPref.LOALIST, checked by its member code, and marks the intent as coming from member
     * search.
     */
    @Test
    public void requestRowOpensItsLoa() {
        phone.tap("rl_item", 1);
        assertEquals(View.VISIBLE, phone.view("rl_requestList", 0).getVisibility());
        assertEquals(Integer.parseInt(text("tvCount", 1)), rows("rv_requestStatusList"));
        String member = text("tv_column1", 0);
        phone.tap("tv_column8", 0);
        assertEquals(LoaDisplayActivity.class, phone.activity().getClass());
        assertEquals(member, SharedPref.LOALIST.getMemCode());
        assertTrue(phone.activity().getIntent().hasExtra("FROM_MEMBER_SEARCH"));
    }

    /**
     * Filtering by member code leaves only that member's rows, checked over every adapter item.
     * The first request of the first list is PENDING with the new-LOA label; after it is opened
     * and the back button pressed, reopening the list shows the plain view label instead.
     */
    @Test
    public void requestListRules() {
        phone.tap("rl_item", 1);
        phone.type("ed_memberCode", "M1002");
        phone.tap("ll_search");
        assertTrue(rows("rv_requestStatusList") > 0);
        for (int i = 0; i < rows("rv_requestStatusList"); i++) {
            assertEquals("M1002", text("tv_column1", i));
        }
        phone.tap("ll_close");
        phone.tap("rl_item", 0);
        assertEquals(Integer.parseInt(text("tvCount", 0)), rows("rv_requestStatusList"));
        assertEquals("PENDING", text("tv_column5", 0));
        assertEquals(app.getString(R.string.view_new_whole_loa), text("tv_column8", 0));
        phone.tap("tv_column8", 0);
        phone.tap("btn_back");
        phone.tap("rl_item", 0);
        assertEquals(app.getString(R.string.view_whole_loa), text("tv_column8", 0));
    }

    /**
     * The first manual is downloaded to a folder under the app's external Documents directory and
     * opened with an application/pdf intent, and the value stored under Coordinator_User_Guide3
     * becomes "3". After the file is overwritten, the next tap sends a second viewer intent but
     * leaves "kept" in place, so no download happens; setting the stored value to "2" makes the
     * third tap download again, and the file once more starts with %PDF.
     */
    @Test
    public void manualIsDownloadedOncePerVersionAndOpened() throws Exception {
        phone.tap("iv_question");
        assertEquals(2, rows("rv_manuals"));
        phone.tap("btn_manual", 0);
        assertEquals("application/pdf", phone.outside.get(0).getType());
        assertEquals("3", pref("Coordinator_User_Guide3"));
        File pdf = new File(new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "DalveZa"),
                "Coordinator_User_Guide.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        Files.write(pdf.toPath(), "kept".getBytes(StandardCharsets.ISO_8859_1));
        phone.tap("btn_manual", 0);
        assertEquals(2, phone.outside.size());
        assertEquals("kept", new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1));
        SharedPref.setStringValue(SharedPref.USER, "Coordinator_User_Guide3", "2", app);
        phone.tap("btn_manual", 0);
        assertEquals(3, phone.outside.size());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }
}
