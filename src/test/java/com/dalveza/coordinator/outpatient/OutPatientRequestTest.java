/*
 * Robolectric tests of out-patient LOA requests. Each test starts through outPatient, which resets
 * HmoServer, signs in, searches a member, clears the showcases and any prompt, and opens one
 * request form from the Out-Patient screen. The forms are then filled with pick and the Phone's
 * type and tap calls and submitted with send. loa checks that LoaDisplayActivity is showing and
 * returns SharedPref.LOALIST, so assertions check what the display screen was given. The tests
 * cover the five request kinds, a price override, duplicates, validation, picker paging and
 * search, the diagnosis limit and a server failure.
 */
package com.dalveza.coordinator.outpatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.Jobs;
import com.dalveza.coordinator.model.LoaList;
import com.dalveza.coordinator.model.MaceRequestNotesModel;
import com.dalveza.coordinator.navigation.MACE_II.MACEII_OpNavActivity;
import com.dalveza.coordinator.navigation.loaDisplay.LoaDisplayActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import phone.Phone;
import server.HmoServer;

/** Out-patient LOA requests from the menu's Out-Patient button, against the HMO stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutPatientRequestTest {

    @Test
    public void consultationLoa() throws Exception {
        Phone phone = outPatient("btn_reqConsultation");
        // The coordinator email field is already filled before anything is typed.
        assertEquals("msantos@dmcqc.ph", text(phone, "et_coordEmail"));
        pick(phone, "tv_physicianName", "Bautista, Ramon Aquino");
        phone.type("et_reasonForConsult", "Fever and cough for three days");
        send(phone);

        LoaList loa = loa(phone);
        assertEquals("CONSULTATION", loa.getRequestType());
        // The LOA carries the doctor as title, first name, middle initial and surname, not in the
        // picker's "surname, first middle" form.
        assertEquals("Dr. Ramon A. Bautista", loa.getDoctorName());
        assertEquals("Fever and cough for three days", loa.getReasonForConsult());
        assertEquals("msantos@dmcqc.ph", loa.getHospEmail());
    }

    @Test
    public void maternityLoa() throws Exception {
        Phone phone = outPatient("M1002", "July", "22", "1987", "btn_reqMaternity");
        phone.tap("tv_physicianName");
        // The maternity doctor picker lists just two rows.
        assertEquals(2, rows(phone));
        phone.tap("Navarro, Teresa Gomez");
        phone.type("et_reasonForConsult", "Prenatal check-up");
        send(phone);

        LoaList loa = loa(phone);
        assertEquals("MATERNITY CONSULTATION", loa.getRequestType());
        assertEquals("OBSTETRICS AND GYNECOLOGY", loa.getDoctorSpec());
        // The maternity request shows this instruction on the display screen.
        assertEquals("Note: Please write the Reference Code on the Maternity Consultation form.", text(phone, "tv_instructions"));
    }

    @Test
    public void basicTestLoa() throws Exception {
        Phone phone = outPatient("btn_reqBasicTest");
        assertEquals("DalveZa Medical Center Quezon City", text(phone, "tv_hospName"));
        pick(phone, "tv_physicianName", "Bautista, Ramon Aquino");
        // A dermatologist is refused for a test; the doctor picked before stays.
        phone.tap("tv_physicianName");
        phone.type("et_search", "Salazar");
        phone.enter("et_search");
        // This doctor is refused; OK dismisses the refusal, and the LOA below still names the
        // doctor picked first.
        phone.tap("Salazar, Victor Tan");
        phone.tap("OK");
        pick(phone, "tv_testAddDiagnosis", "ACUTE GASTROENTERITIS");
        phone.tap("tv_testAddTest");
        phone.tap("LIPID PROFILE");
        phone.tap("12-LEAD ECG");
        // Tapping tv_serviceTitle is how these tests leave a picker and return to the form.
        phone.tap("tv_serviceTitle");
        phone.type("et_requestNotes", "Annual check");
        send(phone);

        LoaList loa = loa(phone);
        assertEquals("BASIC TEST", loa.getRequestType());
        assertEquals("Dr. Ramon A. Bautista", loa.getDoctorName());
        assertEquals("H001", loa.getHospitalCode());
        // The chosen tests are joined with ", " in the order they were tapped.
        assertEquals("LIPID PROFILE, 12-LEAD ECG", loa.getRequestTypeDetail03());
        // A basic test comes back APPROVED right away.
        assertEquals("APPROVED", loa.getStatus());
    }

    @Test
    public void otherTestLoa() throws Exception {
        Phone phone = outPatient("btn_reqOtherTest");
        // The hospital is changed by search, so the LOA names the chosen hospital instead of the
        // default H001.
        phone.tap("tv_hospName");
        phone.type("et_search", "Makati");
        phone.enter("et_search");
        phone.tap("Makati Medical Center");
        pick(phone, "tv_physicianName", "Fernandez, Grace Uy");
        pick(phone, "tv_testAddDiagnosis", "ANGINA PECTORIS");
        phone.tap("tv_testAddTest");
        phone.tap("2D ECHO WITH DOPPLER");
        phone.tap("tv_serviceTitle");
        send(phone);

        LoaList loa = loa(phone);
        assertEquals("OTHER TEST", loa.getRequestType());
        assertEquals("Makati Medical Center", loa.getHospitalName());
        assertEquals("2D ECHO WITH DOPPLER", loa.getRequestTypeDetail03());
    }

    @Test
    public void clinicProcedureLoa() throws Exception {
        Phone phone = outPatient("btn_reqProcedure");
        pick(phone, "tv_physicianName", "Domingo, Antonio Lim");
        // Typing in et_search and pressing enter filters the diagnosis picker before the row is
        // tapped.
        phone.tap("tv_testAddDiagnosis");
        phone.type("et_search", "wound");
        phone.enter("et_search");
        phone.tap("OPEN WOUND OF HAND");
        phone.tap("tv_testAddTest");
        phone.tap("WOUND SUTURING");
        phone.tap("tv_serviceTitle");
        send(phone);

        LoaList loa = loa(phone);
        assertEquals("PROCEDURE", loa.getRequestType());
        assertEquals("WOUND SUTURING", loa.getRequestTypeDetail03());
        assertEquals("H001", loa.getHospitalCode());
    }

    @Test
    public void priceOverrideIsStoredAndSent() throws Exception {
        Phone phone = outPatient("btn_reqBasicTest");
        pick(phone, "tv_physicianName", "Bautista, Ramon Aquino");
        pick(phone, "tv_testAddDiagnosis", "ACUTE UPPER RESPIRATORY INFECTION");
        phone.tap("tv_testAddTest");
        phone.tap("CHEST X-RAY PA");
        phone.tap("tv_serviceTitle");
        // The price edited here shows with a peso sign and two decimals.
        phone.tap("ib_editPrice");
        phone.type("et_price", "520.50");
        phone.tap("btn_accept");
        assertEquals("₱ 520.50", text(phone, "tv_price"));

        // Reopening the test picker shows the override in row 1, so the price is kept for later
        // use, and the LOA total carries it without the sign.
        phone.tap("btn_testAddTest");
        assertEquals("₱ 520.50", ((TextView) phone.view("tv_desc", 1)).getText().toString());
        phone.tap("tv_serviceTitle");
        send(phone);
        assertEquals("520.50", loa(phone).getTotalAmount());
    }

    @Test
    public void duplicateAnswerSendsTheRemarks() throws Exception {
        Phone phone = outPatient("btn_reqConsultation");
        pick(phone, "tv_physicianName", "Bautista, Ramon Aquino");
        phone.type("et_reasonForConsult", "Headache");
        send(phone);
        // The first request code is kept so that the duplicate warning can be checked against it.
        String first = loa(phone).getRequestCode();

        phone.back();
        phone.tap("btn_OP");
        phone.tap("btn_reqConsultation");
        pick(phone, "tv_physicianName", "Castillo, Patricia Yap");
        phone.type("et_reasonForConsult", "Skin rash");
        send(phone);
        // A second consultation for the same member is flagged as a duplicate, and the warning
        // names the first request's code.
        assertTrue(text(phone, "message").contains(first));
        phone.type("et_remarks", "Different complaint");
        // Proceeding with remarks sends a new request whose code differs and whose notes include
        // the remarks.
        phone.tap("Proceed");

        LoaList loa = loa(phone);
        assertFalse(first.equals(loa.getRequestCode()));
        boolean withRemarks = false;
        for (MaceRequestNotesModel note : loa.getMaceRequestNotes()) {
            // Accumulates with OR so that any one note holding the remarks passes.
            withRemarks |= note.getRemarks().contains("Different complaint");
        }
        assertTrue(withRemarks);
    }

    @Test
    public void missingFieldsRefusedDoctorAndCancel() throws Exception {
        Phone phone = outPatient("btn_reqOtherTest");
        // Ticking the box while required fields are empty shows the hold-on dialog, leaves the box
        // unticked and keeps btn_request disabled.
        phone.tap("cb_informed");
        assertEquals(AlertDialogCustom.TITLE_HOLD_ON, text(phone, "alertTitle"));
        assertEquals(AlertDialogCustom.MESSAGE_FILL_REQUIRED_FIELDS, text(phone, "message"));
        phone.tap("OK");
        assertFalse(((CheckBox) phone.view("cb_informed", 0)).isChecked());
        assertFalse(phone.view("btn_request", 0).isEnabled());

        phone.tap("tv_physicianName");
        phone.type("et_search", "Salazar");
        phone.enter("et_search");
        phone.tap("Salazar, Victor Tan");
        assertEquals(AlertDialogCustom.MESSAGE_INVALID_DOCTOR, text(phone, "message"));
        phone.tap("OK");
        // With no earlier doctor, the refused pick leaves the field empty.
        assertEquals("", text(phone, "tv_physicianName"));

        phone.tap("btn_cancel");
        // Cancel returns to the request-type choice, which for M1001 offers consultation but not
        // maternity.
        String choice = phone.screen();
        assertTrue(choice.contains("btn_reqConsultation"));
        assertFalse(choice.contains("btn_reqMaternity"));
    }

    @Test
    public void pickersPageAndSearch() throws Exception {
        Phone phone = outPatient("btn_reqBasicTest");
        phone.tap("tv_hospName");
        // The unfiltered hospital picker shows 11 rows.
        assertEquals(11, rows(phone));
        // Ten matches fill the first page: the empty next page keeps them shown, and a pull reloads them.
        phone.type("et_search", "d");
        phone.enter("et_search");
        assertEquals(10, rows(phone));
        phone.pull("sr_swipe");
        assertEquals(10, rows(phone));
        phone.type("et_search", "no such clinic");
        phone.enter("et_search");
        // A search with no match shows the hospital empty-message in place of rows.
        assertEquals("No hospital or clinic found.", text(phone, "tv_dataNotif"));

        phone.tap("tv_serviceTitle");
        phone.tap("tv_physicianName");
        // The doctor picker also starts with 11 rows, and a surname with no match gives the doctor
        // empty-message.
        assertEquals(11, rows(phone));
        phone.type("et_search", "Ocampo");
        phone.enter("et_search");
        assertEquals("No doctor found.", text(phone, "tv_dataNotif"));
    }

    @Test
    public void diagnosisRowsUpToTen() throws Exception {
        Phone phone = outPatient("btn_reqOtherTest");
        pick(phone, "tv_testAddDiagnosis", "ABSCESS");
        phone.tap("tv_testAddTest");
        phone.tap("WHOLE ABDOMEN ULTRASOUND");
        phone.tap("tv_serviceTitle");
        phone.tap("btn_testAddOtherDiagnosis");
        // In the add-diagnosis picker the diagnosis already chosen (row 0) is disabled; the nine
        // taps below make ten.
        assertFalse(phone.view("cv_item", 0).isEnabled());
        for (String diagnosis : new String[] {"ACUTE APPENDICITIS", "ACUTE GASTROENTERITIS",
                "ACUTE UPPER RESPIRATORY INFECTION", "ANGINA PECTORIS", "BRONCHIAL ASTHMA", "DENGUE HEMORRHAGIC FEVER",
                "DIABETES MELLITUS TYPE 2", "HYPERTENSION", "NORMAL PREGNANCY SUPERVISION"}) {
            phone.tap(diagnosis);
        }
        assertEquals(10, ((RecyclerView) phone.view("rv_diagTests", 0)).getAdapter().getItemCount());
        // An eleventh diagnosis is refused with MESSAGE_DIAGNOSIS_MAX and the list stays at ten.
        phone.tap("OPEN WOUND OF HAND");
        assertEquals(AlertDialogCustom.MESSAGE_DIAGNOSIS_MAX, text(phone, "message"));
        phone.tap("OK");
        assertEquals(10, ((RecyclerView) phone.view("rv_diagTests", 0)).getAdapter().getItemCount());

        phone.tap("tv_serviceTitle");
        // The second btn_testAddTest on screen opens a test picker where the test already chosen,
        // at row 4, is disabled.
        phone.tap("btn_testAddTest", 1);
        assertEquals("WHOLE ABDOMEN ULTRASOUND", ((TextView) phone.view("tv_title", 4)).getText().toString());
        assertFalse(phone.view("cv_item", 4).isEnabled());
    }

    @Test
    public void failureShowsItsMessage() throws Exception {
        Phone phone = outPatient("btn_reqProcedure");
        pick(phone, "tv_physicianName", "Domingo, Antonio Lim");
        pick(phone, "tv_testAddDiagnosis", "ABSCESS");
        phone.tap("tv_testAddTest");
        phone.tap("INCISION AND DRAINAGE");
        phone.tap("tv_serviceTitle");
        // A validity setting the back end cannot read makes it answer the request with HTTP 500.
        System.setProperty("dalveza.server.testValidityDays", "none");
        try {
            send(phone);
        } finally {
            // Cleared in finally so that later requests get a validity setting the back end can
            // read.
            System.clearProperty("dalveza.server.testValidityDays");
        }
        // After the failure the form activity stays open and shows the message ErrorMessage builds
        // for "no response to server".
        assertEquals(MACEII_OpNavActivity.class, phone.activity().getClass());
        assertEquals(ErrorMessage.setErrorMessage("no response to server"), text(phone, "message"));
    }

    /** Signs in, finds the member, opens the menu's Out-Patient screen and chooses the request. */
    private static Phone outPatient(String member, String month, String day, String year, String request) throws Exception {
        // Resets the back end first so that no test sees requests left by an earlier one.
        HmoServer.reset();
        Phone phone = Phone.start();
        phone.type("ed_userid", "msantos");
        phone.type("ed_pass", "Santos#2024");
        phone.tap("btn_signIn");
        // Dismisses the showcase shown after sign-in.
        phone.tap("showcase_button");
        Jobs.search(phone, member, month, day, year);
        // Only some members, such as M1001, get a prompt after the search, so Not Now is tapped
        // only when a dialog is showing.
        if (phone.dialog() != null) {
            phone.tap("Not Now");
        }
        // Dismisses the menu's showcase before btn_OP is tapped.
        phone.tap("showcase_button");
        phone.tap("btn_OP");
        phone.tap(request);
        return phone;
    }

    /**
     * Uses member M1001 with its birth date.
     */
    private static Phone outPatient(String request) throws Exception {
        return outPatient("M1001", "March", "14", "1985", request);
    }

    /** Opens a picker from the form's field and taps the row with that text. */
    private static void pick(Phone phone, String field, String row) {
        phone.tap(field);
        phone.tap(row);
    }

    /** Ticks cb_informed, taps btn_request and confirms the submit dialog. */
    private static void send(Phone phone) {
        // The box must be ticked with every required field filled, or the hold-on dialog appears
        // instead and the Yes tap has no confirm dialog to answer.
        phone.tap("cb_informed");
        phone.tap("btn_request");
        phone.tap("Yes");
    }

    /**
     * Fails at once when the submit did not reach the display screen, before the stored LOA is
     * read.
     */
    private static LoaList loa(Phone phone) {
        assertEquals(LoaDisplayActivity.class, phone.activity().getClass());
        return SharedPref.LOALIST;
    }

    /**
     * Counts rows in rv_services, the list that the hospital, doctor and maternity pickers in
     * these tests show.
     */
    private static int rows(Phone phone) {
        return ((RecyclerView) phone.view("rv_services", 0)).getAdapter().getItemCount();
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id, 0)).getText().toString();
    }
}
