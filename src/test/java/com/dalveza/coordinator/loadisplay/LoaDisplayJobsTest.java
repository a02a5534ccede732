package com.dalveza.coordinator.loadisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.DiagnosisProcedures;
import com.dalveza.coordinator.model.LOABasicOrOtherTestOrProcParams;
import com.dalveza.coordinator.model.LoaList;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.navigation.loaDisplay.LoaDisplayActivity;
import com.dalveza.coordinator.navigation.memberSearch.MemberSearchActivity;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import phone.Phone;
import server.HmoServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoaDisplayJobsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private Phone phone;

    /** Signs msantos in, opens M1001's menu and taps the first card: the pending other test. */
    private void openPendingOtherTest() throws IOException {
        SharedPref.setStringValue(SharedPref.USER, SharedPref.MEMBER_SEARCH_TUTS, "DONE", app);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.COORD_MENU_TUTS, "DONE", app);
        phone = Phone.start();
        HmoServer.reset();
        phone.type("ed_userid", "msantos");
        phone.type("ed_pass", "Santos#2024");
        phone.tap("btn_signIn");
        phone.type("ed_medID", "M1001");
        phone.pick("spn_month", "March");
        phone.pick("spn_day", "14");
        phone.pick("spn_year", "1985");
        phone.tap("btn_search");
        phone.tap("Not Now");
        phone.tap("cv_row_loa_req", 0);
    }

    private String text(String id, int n) {
        return ((TextView) phone.view(id, n)).getText().toString();
    }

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
        assertTrue(text("tv_status", 1).startsWith("APPROVED\nT"));
        assertEquals("CT SCAN", text("tv_costcenter", 1));
        assertEquals("PENDING", text("tv_status", 2));
        assertEquals("\u20B1 11,000.00", text("tv_priceGrandTotal", 0));
        assertEquals("\u20B1 4,500.00", text("tv_priceApprovedTotal", 0));
        assertEquals("\"Please upload the physician's signed request form for the CT scan.\"", text("tv_note", 0));
        assertFalse(shown("tv_approval_code"));
        assertTrue(shown("btn_download") && shown("btn_cancel") && shown("ll_reply"));
        phone.back();
        assertTrue(phone.activity() instanceof CoordinatorMenuActivity);
    }

    @Test
    public void cancelReloadsTheRequestAsCancelled() throws IOException {
        openPendingOtherTest();
        Activity before = phone.activity();
        phone.tap("btn_cancel");
        phone.tap("YES");
        assertTrue(before.isFinishing());
        assertTrue(phone.activity() instanceof LoaDisplayActivity);
        assertEquals("CANCELLED", SharedPref.LOALIST.getStatus());
        assertEquals("REQUEST CANCELLED", text("tv_status", 0));
        assertEquals("\"Cancelled by msantos.\"", text("tv_note", 0));
        assertFalse(shown("btn_cancel") || shown("ll_reply") || shown("btn_download"));
    }

    @Test
    public void replyIsSentAndShownAboveTheNotes() throws IOException {
        openPendingOtherTest();
        phone.tap("ll_reply");
        phone.tap("Send");
        assertNotNull(((EditText) phone.view("et_reply", 0)).getError());
        phone.type("et_reply", "The signed form was sent by email.");
        phone.tap("Send");
        assertNull(phone.dialog());
        assertEquals(3, ((RecyclerView) phone.view("rv_requestNotes", 0)).getAdapter().getItemCount());
        assertEquals("\"The signed form was sent by email.\"", text("tv_note", 0));
        LoaList stored = new AppService(app).createApiService(AppInterface.class).getLoaByHospitalAndMemberCodeRequestId(
                "H001", "M1001", SharedPref.LOALIST.getRequestId()).execute().body().getMaceRequestReturn();
        assertEquals("The signed form was sent by email.", stored.getMaceRequestNotes().get(0).getRemarks());
        assertEquals(12, stored.getMaceRequestNotes().get(0).getInfoType());
    }

    @Test
    public void downloadWritesTheFormAndOpensItInAViewer() throws IOException {
        openPendingOtherTest();
        String name = "DIAGNOSTIC_FORM_" + SharedPref.LOALIST.getRequestCode() + ".pdf";
        phone.tap("btn_download");
        File pdf = new File(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "DalveZa"), name);
        assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), 0, 4, StandardCharsets.US_ASCII));
        Intent viewer = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertTrue(viewer.getData().getPath().endsWith("/DalveZa/" + name));
    }

    private LoaDisplayActivity show(LoaList loa, Intent intent) {
        SharedPref.LOALIST = loa;
        return Robolectric.buildActivity(LoaDisplayActivity.class, intent).setup().get();
    }

    private static String header(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_status)).getText().toString();
    }

    /** Which of download, cancel and reply show, as "dcr" with "-" for a hidden one (rows hold a btn_download too). */
    private static String controls(Activity a) {
        View bar = (View) a.findViewById(R.id.btn_ok).getParent();
        return (bar.findViewById(R.id.btn_download).getVisibility() == View.VISIBLE ? "d" : "-")
                + (a.findViewById(R.id.btn_cancel).getVisibility() == View.VISIBLE ? "c" : "-")
                + (a.findViewById(R.id.ll_reply).getVisibility() == View.VISIBLE ? "r" : "-");
    }

    @Test
    public void headerControlsAndBackFollowTypeStatusAndDates() throws IOException {
        phone = Phone.start();
        HmoServer.reset();
        AppInterface api = new AppService(app).createApiService(AppInterface.class);
        List<LoaList> m1001 = api.getListOfLoaByHospitalAndMemberCode("H001", "M1001", null).execute().body().getLoaList();
        LoaList other = m1001.get(0), basic = m1001.get(1), consult = m1001.get(2);
        LoaList expired = api.getListOfLoaByHospitalAndMemberCode("H001", "M1002", null).execute().body().getLoaList().get(0);
        LoaList availed = api.getListOfLoaByHospitalAndMemberCode("H001", "M1002", false).execute().body().getLoaList().get(0);

        consult.setRequestDatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        LoaDisplayActivity a = show(consult, null);
        assertEquals("REQUEST SUBMITTED", header(a));
        assertEquals(consult.getApprovalNo(), ((TextView) a.findViewById(R.id.tv_approval_code)).getText().toString());
        assertEquals("dc-", controls(a));
        consult.setStatus("PENDING");
        assertEquals("REQUEST SUBMITTED", header(a = show(consult, null)));
        assertEquals("-cr", controls(a));
        consult.setStatus("CANCELLED");
        assertEquals("REQUEST CANCELLED", header(a = show(consult, null)));
        assertEquals("---", controls(a));
        assertEquals("REQUEST EXPIRED", header(a = show(expired, null)));
        assertEquals("dc-", controls(a));
        assertEquals("REQUEST AVAILED", header(a = show(availed, null)));
        consult.setStatus("APPROVED");
        consult.setRequestType("MATERNITY CONSULTATION");
        assertEquals("Note: Please write the Reference Code on the Maternity Consultation form.",
                ((TextView) show(consult, null).findViewById(R.id.tv_instructions)).getText().toString());

        // A pending test whose only approved test is "no procedure" has no form to download.
        assertEquals("dcr", controls(show(other, null)));
        other.getGroupedByCostCenters().get(0).getGroupedByDiag().get(0).getMappedTests().get(0).setNoProcedure(true);
        assertEquals("-cr", controls(show(other, null)));
        basic.setStatus("DISAPPROVED");
        assertEquals("REQUEST DISAPPROVED", header(a = show(basic, null)));
        assertEquals("-c-", controls(a));

        LOABasicOrOtherTestOrProcParams params = new LOABasicOrOtherTestOrProcParams();
        params.setServiceType(3);
        params.setServiceSubType(5);
        params.setMemberCode("M1001");
        params.setRequestBy("msantos");
        params.setHospitalCode("H001");
        params.setDoctorCode("D001");
        params.setPrimaryDiagnosisCode("I10");
        DiagnosisProcedures suturing = new DiagnosisProcedures();
        suturing.setDiagnosisCode("I10");
        suturing.setProcedureCode("301");
        suturing.setAmount("1500.00");
        params.setDiagnosisProcedures(new ArrayList<>(List.of(suturing)));
        LoaList procedure = api.requestLoaForProcedures(params).execute().body().getLoaList().get(0);
        a = show(procedure, null);
        assertEquals("REQUEST APPROVED", header(a));
        assertEquals("PROCEDURE DONE IN DOCTOR'S CLINIC", ((TextView) a.findViewById(R.id.remark)).getText().toString());
        assertEquals("Clinic Procedure", ((TextView) a.findViewById(R.id.tv_procedure_label)).getText().toString());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_procedure)).getAdapter().getItemCount());
        assertEquals("dc-", controls(a));

        a.onBackPressed();
        assertEquals(CoordinatorMenuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a = show(procedure, new Intent(app, LoaDisplayActivity.class).putExtra("FROM_MEMBER_SEARCH", "FROM_MEMBER_SEARCH"));
        a.findViewById(R.id.btn_ok).performClick();
        assertEquals(MemberSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
