/*
 * Checks LoaDisplayActivity, the screen for one request, opened either from a member's menu card
 * or from the request list of the member search. Tests read header, status, totals and notes from
 * the views and drive cancel, reply and download. They confirm stored results by calling
 * AppInterface through AppService. The static request helper creates further requests through the
 * same API, so the display can be checked across request types and statuses. Every test assigns
 * phone through signIn before any other helper runs.
 */
package com.dalveza.coordinator.loadisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.Jobs;
import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.DiagnosisProcedures;
import com.dalveza.coordinator.model.LOABasicOrOtherTestOrProcParams;
import com.dalveza.coordinator.model.LOAConsultParams;
import com.dalveza.coordinator.model.LoaList;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.navigation.loaDisplay.LoaDisplayActivity;
import com.dalveza.coordinator.navigation.memberSearch.MemberSearchActivity;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoaDisplayJobsTest {

    /**
     * Robolectric's application context, used for resources, external files and building
     * AppService.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private Phone phone;

    /** Signs msantos in; the tutorials count as seen. */
    private void signIn() throws IOException {
        phone = Jobs.signIn(false);
    }

    /** Signs msantos in, opens M1001's menu and taps the first card: the pending other test. */
    private void openPendingOtherTest() throws IOException {
        signIn();
        Jobs.search(phone, "M1001", "March", "14", "1985");
        phone.tap("Not Now");
        phone.tap("cv_row_loa_req", 0);
    }

    private String text(String id, int n) {
        return ((TextView) phone.view(id, n)).getText().toString();
    }

    /**
     * Any IllegalArgumentException from phone.view counts as the view not being shown.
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
    public void pendingOtherTestShowsItsDetailsAndControls() throws IOException {
        openPendingOtherTest();
        assertEquals("OTHER TEST", text("remark", 0));
        assertEquals("REQUEST PENDING", text("tv_status", 0));
        assertEquals("M1001", text("tv_member_code", 0));
        assertEquals("Juan Dela Cruz", text("tv_member_name", 0));
        assertEquals("DalveZa Medical Center Quezon City", text("tv_hospname", 0));
        assertEquals("Dr. Grace U. Fernandez", text("tv_doc_name", 0));
        assertEquals("ANGINA PECTORIS", text("tv_diangosis", 0));
        assertEquals("HEART STATION", text("tv_costcenter", 0));
        // The second test is approved, so its status starts with APPROVED, a line break and then
        // text beginning with T.
        assertTrue(text("tv_status", 1).startsWith("APPROVED\nT"));
        assertEquals("CT SCAN", text("tv_costcenter", 1));
        assertEquals("PENDING", text("tv_status", 2));
        assertEquals("\u20B1 11,000.00", text("tv_priceGrandTotal", 0));
        assertEquals("\u20B1 4,500.00", text("tv_priceApprovedTotal", 0));
        // Notes are displayed wrapped in double quotes.
        assertEquals("\"Please upload the physician's signed request form for the CT scan.\"", text("tv_note", 0));
        // The pending request has no approval code but shows download, cancel and reply.
        assertFalse(shown("tv_approval_code"));
        assertTrue(shown("btn_download") && shown("btn_cancel") && shown("ll_reply"));
        // Back returns to the coordinator menu the card was opened from.
        phone.back();
        assertTrue(phone.activity() instanceof CoordinatorMenuActivity);
    }

    @Test
    public void cancelReloadsTheRequestAsCancelled() throws IOException {
        openPendingOtherTest();
        // Kept so the test can show that cancelling finishes this activity and opens a new
        // LoaDisplayActivity.
        Activity before = phone.activity();
        assertTrue(shown("tv_isAwaiting"));
        phone.tap("btn_cancel");
        phone.tap("YES");
        assertTrue(before.isFinishing());
        assertTrue(phone.activity() instanceof LoaDisplayActivity);
        // SharedPref.LOALIST holds the reloaded request, now with status CANCELLED and a note
        // naming the user who cancelled it.
        assertEquals("CANCELLED", SharedPref.LOALIST.getStatus());
        assertEquals("REQUEST CANCELLED", text("tv_status", 0));
        assertEquals("\"Cancelled by msantos.\"", text("tv_note", 0));
        // None of the four controls remain once the request is cancelled.
        assertFalse(shown("btn_cancel") || shown("ll_reply") || shown("btn_download") || shown("tv_isAwaiting"));
    }

    @Test
    public void replyIsSentAndShownAboveTheNotes() throws IOException {
        openPendingOtherTest();
        phone.tap("ll_reply");
        // An empty reply sets an error on et_reply and leaves the dialog open until a non-empty
        // reply is sent.
        phone.tap("Send");
        assertNotNull(((EditText) phone.view("et_reply", 0)).getError());
        phone.type("et_reply", "The signed form was sent by email.");
        phone.tap("Send");
        assertNull(phone.dialog());
        // The reply joins the two earlier notes and is shown first.
        assertEquals(3, ((RecyclerView) phone.view("rv_requestNotes", 0)).getAdapter().getItemCount());
        assertEquals("\"The signed form was sent by email.\"", text("tv_note", 0));
        // Fetches the request again through the API to confirm the reply was stored as its first
        // note, with info type 12.
        LoaList stored = new AppService(app).createApiService(AppInterface.class).getLoaByHospitalAndMemberCodeRequestId(
                "H001", "M1001", SharedPref.LOALIST.getRequestId()).execute().body().getMaceRequestReturn();
        assertEquals("The signed form was sent by email.", stored.getMaceRequestNotes().get(0).getRemarks());
        assertEquals(12, stored.getMaceRequestNotes().get(0).getInfoType());
    }

    @Test
    public void downloadWritesTheFormAndOpensItInAViewer() throws IOException {
        openPendingOtherTest();
        // The expected name is DIAGNOSTIC_FORM_ followed by the request code and .pdf.
        String name = "DIAGNOSTIC_FORM_" + SharedPref.LOALIST.getRequestCode() + ".pdf";
        phone.tap("btn_download");
        File pdf = new File(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "DalveZa"), name);
        // Only the first four bytes are checked, against the PDF header.
        assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), 0, 4, StandardCharsets.US_ASCII));
        // phone.outside collects intents sent outside the app; the latest one must view the
        // written file as application/pdf.
        Intent viewer = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertTrue(viewer.getData().getPath().endsWith("/DalveZa/" + name));
    }

    /** Opens the member's n-th request (newest first) from the request list of the member search. */
    private void openRequest(String member, int n) {
        phone.tap("rl_item", 1);
        phone.type("ed_memberCode", member);
        phone.tap("ll_search");
        phone.tap("tv_column8", n);
    }

    /** Which of download, cancel and reply show, as "dcr" with "-" for a hidden one (rows hold a btn_download too). */
    private String controls() {
        // Searching inside btn_ok's parent keeps the lookup to the footer bar; isShown is false if
        // the view or any ancestor is not visible.
        View bar = (View) phone.activity().findViewById(R.id.btn_ok).getParent();
        return (bar.findViewById(R.id.btn_download).isShown() ? "d" : "-") + (shown("btn_cancel") ? "c" : "-")
                + (shown("ll_reply") ? "r" : "-");
    }

    /** Another phone's request for the member at H001: a basic (3) or other (4) test, or a clinic procedure (5). */
    private static void request(AppInterface api, int subType, String member, String... tests) throws IOException {
        LOABasicOrOtherTestOrProcParams params = new LOABasicOrOtherTestOrProcParams();
        params.setServiceSubType(subType);
        params.setMemberCode(member);
        params.setHospitalCode("H001");
        params.setDoctorCode("D001");
        // Each test code becomes one item with the fixed diagnosis I10.
        ArrayList<DiagnosisProcedures> items = new ArrayList<>();
        for (String code : tests) {
            DiagnosisProcedures item = new DiagnosisProcedures();
            item.setDiagnosisCode("I10");
            item.setProcedureCode(code);
            items.add(item);
        }
        // Subtype 5 is sent as a clinic procedure and every other subtype as a basic or other
        // test; the response is not read.
        params.setDiagnosisProcedures(items);
        (subType == 5 ? api.requestLoaForProcedures(params) : api.requestBasicOrOtherTest(params)).execute();
    }

    @Test
    public void headerControlsAndBackFollowTypeStatusAndDates() throws IOException {
        signIn();
        // Index 2 of M1001's list is a submitted request with an approval code of C plus eleven
        // digits; it shows download and cancel but no reply.
        openRequest("M1001", 2);
        assertEquals("REQUEST SUBMITTED", text("tv_status", 0));
        assertTrue(text("tv_approval_code", 0).matches("C\\d{11}"));
        assertEquals("dc-", controls());
        // btn_ok returns to the member search, so each request below is opened fresh from the
        // list.
        phone.tap("btn_ok");
        assertTrue(phone.activity() instanceof MemberSearchActivity);
        // M1002's newest request shows as expired, and the one after it as availed.
        openRequest("M1002", 0);
        assertEquals("REQUEST EXPIRED", text("tv_status", 0));
        phone.tap("btn_ok");
        openRequest("M1002", 1);
        assertEquals("REQUEST AVAILED", text("tv_status", 0));
        phone.tap("btn_ok");

        // D012 is not accredited: the consultation waits for the HMO.
        AppInterface api = new AppService(app).createApiService(AppInterface.class);
        LOAConsultParams consult = new LOAConsultParams();
        consult.setMemberCode("M1001");
        consult.setHospitalCode("H001");
        consult.setDoctorCode("D012");
        api.requestLOAConsult(consult).execute();
        // The new consultation is the newest, so it is index 0; it shows cancel and reply but no
        // download.
        openRequest("M1001", 0);
        assertEquals("REQUEST SUBMITTED", text("tv_status", 0));
        assertEquals("-cr", controls());
        phone.tap("btn_ok");

        // A pending test whose only approved test is "no procedure" has no form to download.
        request(api, 4, "M1001", "900", "204");
        openRequest("M1001", 0);
        assertEquals("-cr", controls());
        phone.tap("btn_ok");
        // M3003's basic test comes back disapproved, leaving only cancel.
        request(api, 3, "M3003", "101");
        openRequest("M3003", 0);
        assertEquals("REQUEST DISAPPROVED", text("tv_status", 0));
        assertEquals("-c-", controls());
        phone.tap("btn_ok");
        // A clinic procedure (subtype 5) shows as approved, with the clinic labels and its single
        // procedure row.
        request(api, 5, "M1001", "301");
        openRequest("M1001", 0);
        assertEquals("REQUEST APPROVED", text("tv_status", 0));
        assertEquals("PROCEDURE DONE IN DOCTOR'S CLINIC", text("remark", 0));
        assertEquals("Clinic Procedure", text("tv_procedure_label", 0));
        assertEquals(1, ((RecyclerView) phone.view("rv_procedure", 0)).getAdapter().getItemCount());
        assertEquals("dc-", controls());
    }
}
