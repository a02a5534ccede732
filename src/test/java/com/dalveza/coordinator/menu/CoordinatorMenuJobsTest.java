/*
 * Robolectric tests that drive the coordinator menu through a Phone helper and check texts,
 * colours, dialogs, activity changes and what the HmoServer back end serves. Every test first
 * calls openMenu, which sets the shared phone field that the text and shown helpers read. The
 * tests cover the member profile and its dependents, the photo upload that follows the QR check,
 * the LOA card list and its pull-to-refresh, the menu tutorial, and services the member lacks.
 */
package com.dalveza.coordinator.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.Jobs;
import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.DiagnosisProcedures;
import com.dalveza.coordinator.model.LOABasicOrOtherTestOrProcParams;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.navigation.loaDisplay.LoaDisplayActivity;
import com.dalveza.coordinator.navigation.memberSearch.MemberSearchActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import phone.Phone;
import server.HmoServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoordinatorMenuJobsTest {

    /**
     * Application context used to resolve colours and strings, to reach the cache and external
     * files directories, and to read SharedPref values.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Assigned by openMenu, so text and shown work only after openMenu has run in the same test.
     */
    private Phone phone;

    /** Signs msantos in and searches the member; the tutorials count as seen unless the menu's is wanted. */
    private void openMenu(String code, String month, String day, String year, boolean menuTutorial) throws IOException {
        phone = Jobs.signIn(menuTutorial);
        Jobs.search(phone, code, month, day, year);
    }

    /**
     * Reads the n-th view with this id as a TextView; n tells repeated ids apart, as when the
     * profile's tv_memberCode is 0 and the dependent row's is 1.
     */
    private String text(String id, int n) {
        return ((TextView) phone.view(id, n)).getText().toString();
    }

    /**
     * Treats the IllegalArgumentException from phone.view as the view being absent; any other
     * exception still reaches the test.
     */
    private boolean shown(String id) {
        try {
            phone.view(id, 0);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Test
    public void memberProfileTogglesDependentsAndGoesBackToSearch() throws IOException {
        openMenu("M1001", "March", "14", "1985", false);
        // Dismisses the photo prompt that the menu opens for M1001 (see the next test) so the
        // profile can be read.
        phone.tap("Not Now");
        assertEquals("M1001", text("tv_memberCode", 0));
        assertEquals("DELA CRUZ, JUAN SANTOS", text("tv_memberName", 0));
        assertEquals("ACTIVE", text("tv_memberStatus", 0));
        // The colour is compared as the resolved int from the resources, not as a resource id.
        assertEquals(ContextCompat.getColor(app, R.color.status_approve),
                ((TextView) phone.view("tv_memberStatus", 0)).getCurrentTextColor());
        // Only the digit form is checked, because the age follows from the 1985 birth date and the
        // day the test runs.
        assertTrue(text("tv_memberAge", 0).matches("\\d+"));
        assertEquals("MALE", text("tv_memberGender", 0));
        assertEquals("Acme Manufacturing Corp.", text("tv_accountCompany", 0));

        // The dependents list starts hidden; the first btn_dependent tap shows it and the second
        // hides it again.
        assertFalse(shown("rv_dependent"));
        phone.tap("btn_dependent");
        assertEquals("Ana, Dela Cruz", text("tv_name", 0));
        assertEquals("M1002", text("tv_memberCode", 1));
        phone.tap("btn_dependent");
        assertFalse(shown("rv_dependent"));

        // Held before tapping back so that its isFinishing can still be checked once
        // phone.activity() has moved on to the search screen.
        Activity menu = phone.activity();
        phone.tap("btn_back");
        assertTrue(menu.isFinishing());
        assertTrue(phone.activity() instanceof MemberSearchActivity);
    }

    @Test
    public void photoTakenAfterTheQrCheckIsUploadedAndServed() throws IOException {
        openMenu("M1001", "March", "14", "1985", false);
        assertEquals(AlertDialogCustom.MESSAGE_QR_UPLOAD_IMAGE, text("message", 0));
        phone.tap("Open Camera");
        // Writes a 64x48 red JPEG to the cache and hands it to phone.camera as the camera's
        // picture.
        File shot = new File(app.getCacheDir(), "shot.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        phone.camera(shot);
        assertEquals(AlertDialogCustom.MESSAGE_ARE_YOU_SURE_UPLOAD_MEMBER_PHOTO, text("message", 0));
        phone.tap("Yes");
        assertEquals(AlertDialogCustom.MESSAGE_SUCCESS_UPLOADING_MEMBER_PHOTO, text("message", 0));
        // Exactly one saved photo is expected in DCIM/DalveZa, and the bytes served at PHOTOLINK
        // plus the member code must equal that file byte for byte.
        File[] taken = new File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "DalveZa").listFiles();
        assertEquals(1, taken.length);
        try (InputStream served = new URL(AppInterface.PHOTOLINK + "M1001").openStream()) {
            assertArrayEquals(Files.readAllBytes(taken[0].toPath()), served.readAllBytes());
        }
        phone.tap("OK");

        // The edit button takes another photo; declining it keeps the served one.
        byte[] uploaded = Files.readAllBytes(taken[0].toPath());
        phone.tap("cv_memberPhotoEdit");
        phone.camera(shot);
        phone.tap("No");
        try (InputStream served = new URL(AppInterface.PHOTOLINK + "M1001").openStream()) {
            assertArrayEquals(uploaded, served.readAllBytes());
        }

        // An upload nothing answers (calls go to a proxy at 127.0.0.1:1) shows the failure message.
        phone.tap("cv_memberPhotoEdit");
        phone.camera(shot);
        // An empty http.nonProxyHosts keeps local hosts from bypassing the proxy; clearing
        // proxyHost in finally switches the proxy off again even if the tap throws.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        System.setProperty("http.nonProxyHosts", "");
        try {
            phone.tap("Yes");
        } finally {
            System.clearProperty("http.proxyHost");
        }
        assertEquals(AlertDialogCustom.MESSAGE_FAILED_UPLOADING, text("message", 0));
        phone.tap("OK");

        // The QR check now finds the photo (202): no prompt, and the menu loads the photo.
        phone.tap("btn_back");
        // Clears earlier log entries so that the PHOTOLINK check sees only what this second search
        // logs.
        ShadowLog.clear();
        Jobs.search(phone, "M1001", "March", "14", "1985");
        assertTrue(phone.activity() instanceof CoordinatorMenuActivity);
        assertNull(phone.dialog());
        // The photo loads asynchronously, so the main looper is idled up to 20 times until a
        // PHOTOLINK entry appears; if none comes, get(0) fails the test.
        for (int i = 0; i < 20 && ShadowLog.getLogsForTag("PHOTOLINK").isEmpty(); i++) {
            phone.idle();
        }
        // The logged message starts with a space.
        assertEquals(" SUCCESS", ShadowLog.getLogsForTag("PHOTOLINK").get(0).msg);
    }

    @Test
    public void loaListBuildsCardsCountsThemAndOpensTheTappedRequest() throws IOException {
        openMenu("M1001", "March", "14", "1985", false);
        phone.tap("Not Now");
        // Other test: one card per cost centre (2); basic test: per cost centre (2); consultation: 1.
        assertEquals(5, ((RecyclerView) phone.view("rv_loa", 0)).getAdapter().getItemCount());
        // The counter shows the same number as the adapter's item count.
        assertEquals("5", text("tv_counter", 0));
        assertEquals("HEART STATION", text("costCenter", 0));
        assertEquals("REQUEST APPROVED", text("status", 0));
        assertEquals("CT SCAN", text("costCenter", 1));
        assertEquals("REQUEST PENDING", text("status", 1));
        // The pending card at index 1 hides its approval number.
        assertEquals(View.GONE, phone.view("cv_row_loa_req", 1).findViewById(R.id.tv_approval_no).getVisibility());

        // Card index 2 is the first basic-test card, so the display screen that opens shows that
        // remark.
        phone.tap("cv_row_loa_req", 2);
        assertTrue(phone.activity() instanceof LoaDisplayActivity);
        assertEquals("BASIC TEST", text("remark", 0));
    }

    @Test
    public void emptyListShowsNoLoaUntilAPullFindsANewRequest() throws IOException {
        // M1003 has no LOAs and gets no photo prompt, so the menu opens with no dialog.
        openMenu("M1003", "November", "5", "2015", false);
        assertTrue(phone.activity() instanceof CoordinatorMenuActivity);
        assertNull(phone.dialog());
        assertTrue(shown("tv_noLoa"));
        assertFalse(shown("rv_loa"));
        assertFalse(shown("tv_counter"));

        // A basic test sent for the member meanwhile shows after a pull; its "No Cost Center" part makes no card.
        LOABasicOrOtherTestOrProcParams params = new LOABasicOrOtherTestOrProcParams();
        params.setMemberCode("M1003");
        params.setHospitalCode("H001");
        params.setDoctorCode("D001");
        ArrayList<DiagnosisProcedures> tests = new ArrayList<>();
        for (String code : new String[] {"101", "900"}) {
            DiagnosisProcedures test = new DiagnosisProcedures();
            test.setDiagnosisCode("I10");
            test.setProcedureCode(code);
            tests.add(test);
        }
        params.setDiagnosisProcedures(tests);
        // The request goes through the app's own API interface rather than the UI; its response
        // groups the two tests into two cost centres, yet the pull below shows only one card.
        assertEquals(2, new AppService(app).createApiService(AppInterface.class).requestBasicOrOtherTest(params)
                .execute().body().getLoaList().get(0).getGroupedByCostCenters().size());
        phone.pull("sr_swipe");
        assertFalse(shown("tv_noLoa"));
        assertEquals("1", text("tv_counter", 0));
        assertEquals("LABORATORY", text("costCenter", 0));

        // Once the back end holds none again, a pull empties the list and its count.
        HmoServer.reset();
        phone.pull("sr_swipe");
        assertTrue(shown("tv_noLoa"));
        assertFalse(shown("tv_counter"));
    }

    @Test
    public void tutorialRunsThroughItsFiveStepsOnce() throws IOException {
        // Passing true leaves the menu tutorial unseen so that its showcase appears.
        openMenu("M1003", "November", "5", "2015", true);
        // Five showcase taps finish the tutorial; the tutorial is then marked DONE in SharedPref,
        // and reopening the menu shows no showcase.
        for (int step = 0; step < 5; step++) {
            phone.tap("showcase_button");
        }
        assertFalse(shown("showcase_button"));
        assertEquals("DONE", SharedPref.getStringValue(SharedPref.USER, SharedPref.COORD_MENU_TUTS, app));
        phone.tap("btn_back");
        Jobs.search(phone, "M1003", "November", "5", "2015");
        assertTrue(phone.activity() instanceof CoordinatorMenuActivity);
        assertFalse(shown("showcase_button"));
    }

    @Test
    public void servicesTheMemberLacksAreRefused() throws IOException {
        // M3003 lacks all three services; buttons and messages are paired by index, and each
        // refusal leaves the app on the menu.
        openMenu("M3003", "April", "25", "1988", false);
        String[] buttons = {"btn_OP", "btn_IP", "btn_ER"};
        int[] messages = {R.string.out_patient_not_available, R.string.in_patient_not_available, R.string.e_r_not_available};
        for (int i = 0; i < buttons.length; i++) {
            phone.tap(buttons[i]);
            assertEquals(app.getString(messages[i]), text("message", 0));
            phone.tap("OK");
            assertTrue(phone.activity() instanceof CoordinatorMenuActivity);
        }
    }
}
