/*
 * Checks how StatusType.getJasperFileName builds a form name from an LOA's request type, doctor
 * specialty, approval number and request code, using LoaList objects built by loa.
 */
package com.dalveza.coordinator.utilities.pdfUtil;

import static org.junit.Assert.assertEquals;

import com.dalveza.coordinator.model.LoaList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusTypeTest {

    private static LoaList loa(String type, String spec) {
        LoaList loa = new LoaList();
        loa.setRequestType(type);
        loa.setDoctorSpec(spec);
        loa.setApprovalNo("A-1");
        loa.setRequestCode("R-1");
        return loa;
    }

    @Test
    public void formNameFollowsRequestTypeAndDoctor() {
        // A pediatrics consultation gives CONSULT, while a maternity consultation with a
        // dermatology specialty, trimmed and upper-cased, gives its own prefix. Other tests use
        // the request code, and an unknown type gives the bare request code.
        assertEquals("CONSULT_FORM_A-1", StatusType.getJasperFileName(loa("consultation", "PEDIATRICS")));
        assertEquals("DERMATOLOGY_FORM_A-1", StatusType.getJasperFileName(loa("MATERNITY CONSULTATION", " dermatology ")));
        assertEquals("DIAGNOSTIC_FORM_R-1", StatusType.getJasperFileName(loa("OTHER TEST", null)));
        assertEquals("PROCEDURE_FORM_A-1", StatusType.getJasperFileName(loa("PROCEDURE", null)));
        assertEquals("R-1", StatusType.getJasperFileName(loa("UNKNOWN", null)));
    }
}
