/*
 * Holds shared values for the app: request status strings, file and CSV names, key and tag strings
 * (mostly equal to their own field names), service type codes and numeric origin codes. Fields
 * without final are mutable statics that any code may reassign for the whole process. Because they
 * are not compile-time constants, they cannot be used as switch case labels, unlike the final
 * fields.
 */
package com.dalveza.coordinator.utilities;

public class Constant {

    /**
     * The four plain statuses and their override forms are the exact strings
     * CombineString.setStatusColor switches on. setStatusHeader compares REQUEST_APPROVED ignoring
     * case.
     */
    public static final String REQUEST_APPROVED = "APPROVED";
    public static final String REQUEST_DISAPPROVED = "DISAPPROVED";
    public static final String REQUEST_CANCELLED = "CANCELLED";
    public static final String REQUEST_PENDING = "PENDING";
    public static final String REQUEST_OVERRIDE_APPROVED = "OVERRIDE/APPROVED";
    /**
     * setStatusColor lists this exact spelling as a case label, so changing either value alone
     * stops override-pending requests from getting the pending color.
     */
    public static final String REQUEST_OVERRIDE_PENDING = "OVERRID/PENDING";
    public static final String REQUEST_OVERRIDE_CANCELLED ="OVERRIDE/CANCELLED";
    public static final String REQUEST_OVERRIDE_DISAPPROVED = "OVERRIDE/DISAPPROVED";

    /**
     * SUFFIX carries its leading dot, so PREFIX + name + SUFFIX makes a complete file name with no
     * extra separator.
     */
    public static final String SUFFIX = ".jpg";
    public static final String IMAGE_DIRECTORY_NAME = "Android File Upload";
    public static final String PREFIX = "MACE_";
    public static final String ZIP_NAME = "MaceListing.zip";
    public static final String REQUEST_ORIGIN = "Coordinator";
    public static final String NO_COST_CENTER = "No Cost Center";
    /**
     * Same pattern that setPriceFormat passes to DecimalFormat: thousands grouping and exactly two
     * decimals, so 1000 formats as "1,000.00" and 0.5 as "0.50".
     */
    public static final String DECIMAL_FORMAT = "#,##0.00";
    /**
     * Each CSV name includes its ".csv" extension, so callers must not add one.
     */
    public static final String DIAGNOSIS_CSV = "Diagnosis.csv";
    public static final String HOSPITAL_CSV = "Hospitals.csv";
    public static final String DOC_HOSP_CSV = "DocHosp.csv";
    public static final String ROOM_CAT_CSV = "RoomCategories.csv";
    public static final String ROOM_PLANS_CSV = "RoomPlans.csv";
    public static final String TEST_PROC_LIST_CSV = "TestProcList.csv";
    public static final int PAGINATION_COUNT = 10;
    /**
     * Has the same text as NO_COST_CENTER but is not final, so it can be reassigned at run time
     * while NO_COST_CENTER stays fixed.
     */
    public static String REQUEST_NO_COST_CENTER = "No Cost Center";
    /**
     * setPriceFormat puts this currency sign and one space before every amount, including text it
     * cannot parse.
     */
    public static final String PRICE_TAG="₱ ";
    public static int DELAY = 2000;
    public static final String PROCEDURE = "PROCEDURE";
    /**
     * CONSULTATION and MATERNITY hold the two consult type strings that setStatusHeader checks,
     * ignoring case, before turning APPROVED into SUBMITTED.
     */
    public static final String CONSULTATION = "CONSULTATION";
    public static final String MATERNITY = "MATERNITY CONSULTATION";
    public static final String BASIC_TEST = "BASIC TEST";
    public static final String OTHER_TEST = "OTHER TEST";
    public static final String RECORD_RETURN = "RECORD_RETURN";
    public static String ADAPTER_ER_DIAGNOSIS = "ADAPTER_ER_DIAGNOSIS";
    public static final String PANEL = "PANEL";
    public static final String PANEL_ER = "PANEL_ER";
    public static String ADAPTER_ER_PROCEDURE = "ADAPTER_ER_PROCEDURE";
    public static final int DIAGNOSIS_COUNT = 10;
    public static String ADAPTER_DIAGNOSIS = "ADAPTER_DIAGNOSIS";
    public static String SET_DIAGNOSIS = "SET_DIAGNOSIS";
    /**
     * These service codes are the same "3", "4" and "5" that CombineString.setConsultType tests to
     * choose the basic test, other test or procedure suffix.
     */
    public static String OTHER_TEST_SERVICE_TYPE = "4";
    public static String BASIC_TEST_SERVICE_TYPE = "3";
    public static String PROCEDURE_SERVICE_TYPE = "5";
    public static String BASIC_TEST_TO_SEND = "3";
    public static String OTHER_TEST_TO_SEND = "4";
    // Procedure Adapters
    public static String PROCEDURES = "PROCEDURES";
    /**
     * Holds "3", the same value as BASIC_TEST_TO_SEND, so the two cannot be told apart by value.
     */
    public static String PROCEDURES_TO_SEND = "3";
    public static String ADAPTER_ER_DOCTOR = "ADAPTER_ER_DOCTOR";
    public static String ADAPTER_DOCTORS = "ADAPTER_DOCTORS";
    public static String ADAPTER_PROCEDURE = "ADAPTER_PROCEDURE";
    public static String ADAPTER_UNFILTERED_DOCTORS = "ADAPTER_UNFILTERED_DOCTORS";
    public static String ADAPTER_PRIMARY = "ADAPTER_PRIMARY";
    public static String ADAPTER_OTHER = "ADAPTER_OTHER";
    public static String ADAPTER_OTHER_2 = "ADAPTER_OTHER_2";
    public static String ADAPTER_PRIME_DIAG = "ADAPTER_PRIME_DIAG";
    public static String ADAPTER_OTHER_DIAG = "ADAPTER_OTHER_DIAG";
    public static String ADAPTER_OTHER_DIAG_SECOND = "ADAPTER_OTHER_DIAG_SECOND";
    // Hospital Adapter
    public static final String ADAPTER_OP_HOSPITAL = "ADAPTER_OP_HOSPITAL";
    public static String ADAPTER_OTHER_BASIC = "ADAPTER_OTHER_BASIC";
    /**
     * Each form prefix ends in an underscore, so appending an id gives names such as
     * "CONSULT_FORM_" + "123" = "CONSULT_FORM_123".
     */
    public static String CONSULT_REQ_FORM = "CONSULT_FORM_";
    public static String DIAG_REQ_FORM = "DIAGNOSTIC_FORM_";
    public static String PROCEDURE_REQ_FORM = "PROCEDURE_FORM_";
    public static String NONE = "NONE";
    public static String TEST = "TEST";
    public static String PROCEDURE_DESC = "PROCEDURE DESC";
    /**
     * Mutable, with the same text as REQUEST_PENDING, so either constant matches the same status
     * string.
     */
    public static String PENDING = "PENDING";
    public static final String UNDONE = "UNDONE";
    public static String DERMATOLOGY_REQ_FORM = "DERMATOLOGY_FORM_";
    public static String QR_VERIFICATION_CODE = "QR_VERIFICATION_CODE";
    public static String DATE_ADMITTED = "DATE_ADMITTED";
    public static String TIME_ADMITTED = "TIME_ADMITTED";
    public static String QR_VERIFY = "QR_VERIFY";
    public static String SET_PROCEDURE = "SET_PROCEDURE";
    public static String IS_NOT_MATERNITY = "IS_NOT_MATERNITY";
    public static String SET_PHYSICIANS = "SET_PHYSICIANS";
    public static String APP_NAME = "COORDINATOR";
    public static String OP_SELECTED_PRIMARY_TESTS = "OP_SELECTED_PRIMARY_TESTS";
    public static final String ADAPTER_OP_PRIMARY_TEST = "ADAPTER_OP_PRIMARY_TEST";
    public static final String ADAPTER_OP_SECONDARY_TEST = "ADAPTER_OP_SECONDARY_TEST";
    public static final String ADAPTER_OP_SINGLE_DIAGNOSIS = "ADAPTER_OP_SINGLE_DIAGNOSIS";
    public static final String ADAPTER_OP_PHYSICIAN = "ADAPTER_OP_PHYSICIAN";
    public static final String ADAPTER_OP_PROCEDURE = "ADAPTER_OP_PROCEDURE";
    // Inpatient In-Patient Procedures
    public static String IN_PATIENT_PROC = "IN_PATIENT_PROC";
    public static String SET_SELECTED_AUDIT = "SET_SELECTED_AUDIT";
    public static final String LOA_TAB_POSITION = "LOA_TAB_POSITION";
    public static final String IS_INPATIENT = "IS_INPATIENT";
    public static final String MACE_I_PARAMS = "MACE_I_PARAMS";
    public static final String OP_OTHER_TEST = "OP_OTHER_TEST";
    public static final String OP_BASIC_TEST = "OP_BASIC_TEST";
    public static final String OP_UPLOAD_FORM = "OP_UPLOAD_FORM";
    public static final String OP_CONSULTATION = "OP_CONSULTATION";
    public static final String OP_MATERNITY = "OP_MATERNITY";
    public static final String OP_PROCEDURE = "OP_PROCEDURE";
    /**
     * The origin codes are the strings "7" down to "1", one per FROM_ field. Since they are
     * strings, compare them with equals rather than as numbers.
     */
    public static final String FROM_ER = "7";
    public static final String FROM_IN_PATIENT = "6";
    public static final String FROM_OUT_PATIENT = "5";
    public static final String FROM_VIEW_LOA_LIST = "4";
    public static final String FROM_EDIT_IMAGE_ICON = "3";
    public static final String FROM_MANUAL_SEARCH = "2";
    public static final String FROM_QR_SEARCH = "1";
    public static String ROOM_CATEGORY = "ROOM_CATEGORY";
    public static String OP_CONSULT_LIST = "OP_CONSULT_LIST";
    public static String DERMATOLOGY = "DERMATOLOGY";
    public static String CONSULT = "CONSULT";
    public static final String TEMP_DOCTOR = "TEMP_DOCTOR";
    public static String OP_AUTO_FILL_REQUEST = "OP_AUTO_FILL_REQUEST";
    public static String OP_SELECT_OTHER_DIAGNOSIS = "OP_SELECT_OTHER_DIAGNOSIS";
    public static String FROM_PROCEDURES = "FROM_PROCEDURES";
    public static String FROM_OTHER_PROC = "FROM_OTHER_PROC";
    public static String FROM_OTHER_PROC_2 = "FROM_OTHER_PROC_2";
    public static String FROM_PRIMARY_PROC = "FROM_PRIMARY_PROC";
    public static String MEMBER_CODE = "MEMBER_CODE";
    public static String FROM_PRIMARY_PROC_2 = "FROM_PRIMARY_PROC_2";
    public static String FROM_OTHER_TEST = "FROM_OTHER_TEST";
    /**
     * The value lacks the FROM_ prefix its neighbours use, so anything matching on the raw text
     * must use "OTHER_DIAGNOSIS".
     */
    public static String FROM_OTHER_DIAGNOSIS = "OTHER_DIAGNOSIS";
    public static String FROM_BASIC_TEST = "FROM_BASIC_TEST";
    public static String FROM_AVIALED = "FROM_AVIALED";
    public static String GETDATE = "GETDATE";
    public static String GETTIME = "GETTIME";
    public static final String IP_REQUEST_NEW = "IP_REQUEST_NEW";
    public static String ADAPTER_PROC_IN_PATIENT = "ADAPTER_PROC_IN_PATIENT";
    public static String ADAPTER_PRE_ROOM_PLANS = "ADAPTER_PRE_ROOM_PLANS";
    public static String FROM_ER_AVAIL_V2 = "FROM_ER_AVAIL_V2";
    public static String OP_SELECT_HOSPITAL = "OP_SELECT_HOSPITAL";
    public static String OP_SELECT_DOCTOR = "OP_SELECT_DOCTOR";
    public static String DIAGNOSIS_OTHER_IN_PATIENT = "DIAGNOSIS_OTHER_IN_PATIENT";
    public static String DIAGNOSIS_OTHER_IN_PATIENT_ADD = "DIAGNOSIS_OTHER_IN_PATIENT_ADD";
    public static String DIAGNOSIS_OTHER_IN_PATIENT_REMOVE = "DIAGNOSIS_OTHER_IN_PATIENT_REMOVE";
    public static String DIAGNOSIS_OTHER_IN_PATIENT_CHANGE = "DIAGNOSIS_OTHER_IN_PATIENT_CHANGE";
    public static String DIAGNOSIS_TT = "DIAGNOSIS_TT";
    public static String HOSPITAL_TT = "HOSPITAL_TT";
    public static String ADAPTER_INPATIENT_DOCTOR = "ADAPTER_INPATIENT_DOCTOR";
    public static String ADAPTER_INPATIENT_PROCEDURE = "ADAPTER_INPATIENT_PROCEDURE";
    public static String ADAPTER_ROOM_CATEGORY = "ADAPTER_ROOM_CATEGORY";
    public static String ADAPTER_ROOM_PLANS = "ADAPTER_ROOM_PLANS";
    public static String ADAPTER_DIAG_ADMITTED = "ADAPTER_DIAG_ADMITTED";
    public static final String ADAPTER_OP_OTHER_DIAG = "ADAPTER_OP_OTHER_DIAG";
    public static String ADAPTER_INPATIENT_DIAGNOSIS = "ADAPTER_INPATIENT_DIAGNOSIS";
    public static final String ADAPTER_OP_PRIMARY_DIAG = "ADAPTER_OP_PRIMARY_DIAG";
    public static final String ADAPTER_OP_MULTIPLE_DIAGNOSIS = "ADAPTER_OP_MULTIPLE_DIAGNOSIS";
    public static String ADAPTER_DIAG_IN_PATIENT = "ADAPTER_DIAG_IN_PATIENT";
    public static String ADAPTER_DOCTOR_IN_PATIENT = "ADAPTER_DOCTOR_IN_PATIENT";
    public static String ADAPTER_DOCTORS_IN_PATIENT = "ADAPTER_DOCTORS_IN_PATIENT";
    public static String ADAPTER_DOCTORS_IN_PATIENT_MAIN = "ADAPTER_DOCTORS_IN_PATIENT_MAIN";
    public static String ADAPTER_UNFILTERED_HOSP = "ADAPTER_UNFILTERED_HOSP";
    public static String ADAPTER_PROC_OTHER_SERVICES = "ADAPTER_PROC_OTHER_SERVICES";
    public static final String TAB_ITEM_RETRIEVE = "TAB_ITEM_RETRIEVE";
    public static final String TAB_ITEM_UPDATE = "TAB_ITEM_UPDATE";
    public static String FROM_IN_PATIENT_AVAIL ="FROM_IN_PATIENT_AVAIL";
    public static String FROM_INPATIENT_AVAIL_V2 ="FROM_INPATIENT_AVAIL_V2";
    public static String FROM_ADMITTED_IN_PATIENT = "FROM_ADMITTED_IN_PATIENT";
    public static String FROM_ADMITTED_IN_PATIENT_CHANGE = "FROM_ADMITTED_IN_PATIENT_CHANGE";
    public static String OP_SELECTED_PRIMARY_DIAGNOSIS = "OP_SELECTED_PRIMARY_DIAGNOSIS";
    public static String OP_SELECT_PROCEDURE = "OP_SELECT_PROCEDURE";
    public static String OP_SELECT_PROCEDURE_TEST = "OP_SELECT_PROCEDURE_TEST";
    public static String OP_SELECT_PRIMARY_TEST = "OP_SELECT_PRIMARY_TEST";
    public static String OP_SELECT_SECONDARY_TEST = "OP_SELECT_SECONDARY_TEST";
    public static String OP_SELECT_PRIMARY_DIAGNOSIS = "OP_SELECT_PRIMARY_DIAGNOSIS";
    public static final String CHECK_LOAD = "CHECK_LOAD";
    public static final String ADAPTER_OP_PROCEDURE_TEST = "ADAPTER_OP_PROCEDURE_TEST";
    /**
     * Same "DalveZa" folder name that CheckFileExistence writes into its Documents paths; the two
     * must agree, or saved PDFs are not found.
     */
    public static final String DIRECTORY_CHILD ="DalveZa";
    public static final String TEMP_PROCEDURE = "TEMP_PROCEDURE";
    public static final String TEMP_DIAGNOSIS = "TEMP_DIAGNOSIS";
    public static final String DONE = "DONE";
    public static final String FROM_MEMBER_SEARCH = "FROM_MEMBER_SEARCH";
}
