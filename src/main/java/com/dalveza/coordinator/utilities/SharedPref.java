/*
 * Holds the key names used with the USER preference file, static fields that carry objects and
 * lists between screens, and typed get and set helpers. Each helper opens the named file in
 * private mode on every call and writes with apply. A write therefore returns before it reaches
 * disk, yet a read straight after it in the same process already sees the new value. Nothing here
 * clears the static fields, so a value left by one flow stays visible to the next until a caller
 * overwrites or clears it.
 */
package com.dalveza.coordinator.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalveza.coordinator.model.CoordinatorStatusListModel;
import com.dalveza.coordinator.model.Dependents;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.GetErReturnV2;
import com.dalveza.coordinator.model.IpRecordDetails;
import com.dalveza.coordinator.model.IpRequestSummary;
import com.dalveza.coordinator.model.LOABasicOrOtherTestOrProcParams;
import com.dalveza.coordinator.model.LOAConsultParams;
import com.dalveza.coordinator.model.LoaList;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.TestProcedureModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the USER preference file, plus values handed from one screen to the next
 * that live only while the process runs. An absent String reads as "", an absent int as 0 and
 * an absent boolean as false.
 */
public class SharedPref {

    /**
     * File name passed as prefsName; the constants below are keys inside that file.
     */
    public static final String USER = "USER";

    //coordinator account
    public static final String masterUSERNAME = "masterUSERNAME";
    /**
     * Each key string equals its constant's name, and stored data is found only by that exact
     * string, so changing one orphans values already saved under the old key.
     */
    public static final String masterPASSWORD = "masterPASSWORD";
    public static final String HOSPITALNAME = "HOSPITALNAME";
    public static final String HOSPITALADDRESS = "HOSPITALADDRESS";
    public static final String HOSPITALCODE = "HOSPITALCODE";
    public static final String HOSPITAL_IS_ACCREDITED = "HOSPITAL_IS_ACCREDITED";
    public static final String EMAIL = "EMAIL";
    public static final String CONTACT_NO = "CONTACT_NO";
    public static final String COORD_NAME = "COORD_NAME";
    public static final String PHONE_ID = "PHONE_ID";
    public static final String JWT_TOKEN = "JWT_TOKEN";
    public static final String SEARCHTYPE = "SEARCHTYPE";
    public static final String MEMBER_SEARCH_TUTS = "MEMBER_SEARCH_TUTS";
    public static final String COORD_MENU_TUTS = "COORD_MENU_TUTS";

    //member
    public static final String ID = "ID";
    public static final String MEMBERCODE = "MEMBERCODE";
    public static final String USERNAME = "USERNAME";
    public static final String ISKIPPED = "ISKIPPED";
    public static final String FULL_NAME = "FULL_NAME";
    public static final String GENDER = "GENDER";
    public static final String AGE = "AGE";
    public static final String BIRTHDAY = "BIRTHDAY";
    public static final String CIVIL = "CIVIL";
    public static final String COMPANY_NAME = "COMPANY_NAME";
    public static final String MEMBER_STATUS = "MEMBER_STATUS";
    public static final String MEMBER_PLAN = "MEMBER_PLAN";
    public static final String TYPE = "TYPE";
    public static final String EFFECTIVE = "EFFECTIVE";
    public static final String VALID = "VALID";
    public static final String LIMITS = "LIMITS";
    public static final String REMARKS = "REMARKS";
    /**
     * The has* keys keep their camelCase strings, so renaming them would also lose values stored
     * under them.
     */
    public static final String hasConsultation = "hasConsultation";
    public static final String hasMaternity = "hasMaternity";
    public static final String hasOtherTest = "hasOtherTest";
    public static final String hasInPatient = "hasInPatient";
    public static final String hasOutPatient = "hasOutPatient";
    public static final String hasEr = "hasEr";

    //in-patient and emergency room
    public static final String ISINPATIENT = "ISINPATIENT";
    public static final String ISINER = "ISINER";
    public static final String REQUEST_CODE_INPATIENT = "REQUEST_CODE_INPATIENT";
    public static final String REQUEST_CODE_ER = "REQUEST_CODE_ER";
    public static final String IP_REQUEST_ID = "IP_REQUEST_ID";
    public static final String IP_REQUEST_CODE = "IP_REQUEST_CODE";
    public static final String IP_TRANSACTION_ID = "IP_TRANSACTION_ID";
    public static final String IP_UPLOAD_TYPE = "IP_UPLOAD_TYPE";
    public static final String IP_UPLOAD_ATTACHMENT = "IP_UPLOAD_ATTACHMENT";
    public static final String ER_OR_IP = "ER_OR_IP";
    public static final String SET_TO_ER = "SET_TO_ER";
    public static final String SET_TO_IP = "SET_TO_IP";
    // Key prefixes: the full key appends the hospital code and the member code.
    public static final String MACE_I_ER_SUBMIT_DATE = "MACE_I_ER_SUBMIT_DATE";
    public static final String MACE_I_IP_SUBMIT_DATE = "MACE_I_IP_SUBMIT_DATE";

    //out-patient
    public static final String OP_SERVICE_TYPE = "OP_SERVICE_TYPE";
    public static final String OP_IS_MATERNITY = "OP_IS_MATERNITY";
    public static final String OP_IS_OTHER_TEST = "OP_IS_OTHER_TEST";
    public static final String OP_REFERENCE_NO = "OP_REFERENCE_NO";

    /**
     * LOALIST, dependents and the model fields down to TestOrOtherTest start as null, so a screen
     * that reads one before another screen has assigned it gets null.
     */
    public static LoaList LOALIST;
    public static ArrayList<Dependents> dependents;
    /**
     * Starts as an empty list, unlike the model fields around it, so its size before any
     * assignment is 0.
     */
    public static List<CoordinatorStatusListModel> COORD_REQUEST_STATUS_LIST = new ArrayList<>();
    public static GetErReturnV2 getErReturnV2;
    public static IpRecordDetails ipRecordDetails;
    public static IpRequestSummary ipRequestSummary;
    public static LOAConsultParams sendLoaConsult;
    public static LOABasicOrOtherTestOrProcParams TestOrOtherTest;
    /**
     * The count is kept as text that starts at "0", so callers parse it before doing arithmetic
     * with it.
     */
    public static String OP_IP_ER_COUNT = "0";
    /**
     * Both titles start as empty strings, not null, so they can be shown before any screen sets
     * them.
     */
    public static String OP_TITLE = "";
    public static String OP_TITLE_HEADER = "";

    /**
     * These lists start empty and are shared by every caller, so adding to one without clearing it
     * first keeps the entries from its previous use.
     */
    public static ArrayList<PhysicianModel> tempDocList = new ArrayList<>();
    public static ArrayList<DiagnosisModel> tempDiagList = new ArrayList<>();
    public static ArrayList<TestProcedureModel> tempProcList = new ArrayList<>();
    public static ArrayList<PhysicianModel> tempPaginatedDocList = new ArrayList<>();
    public static ArrayList<DiagnosisModel> tempPaginatedDiagList = new ArrayList<>();
    public static ArrayList<TestProcedureModel> tempPaginatedTestAndProcList = new ArrayList<>();
    /**
     * Three separate lists of the same element type, so an item added to one does not appear in
     * the others.
     */
    public static ArrayList<TestProcedureModel> primaryTestAndProcList = new ArrayList<>();
    public static ArrayList<TestProcedureModel> secondaryTestAndProcList = new ArrayList<>();
    public static ArrayList<TestProcedureModel> procedureTestAndProcList = new ArrayList<>();

    /**
     * Android keeps one SharedPreferences instance per file name within a process, so repeated
     * calls return the same object rather than reading the file again.
     */
    private static SharedPreferences getPreferences(String prefsName, Context context) {
        // MODE_PRIVATE limits the file to this app's own user id.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void setStringValue(String prefsName, String key, String value, Context context) {
        // apply updates the in-memory copy at once and writes to disk in the background, so no
        // failure is reported to the caller.
        getPreferences(prefsName, context).edit().putString(key, value).apply();
    }

    public static String getStringValue(String prefsName, String key, Context context) {
        // Storing null through setStringValue removes the key, so null also reads back as "", and
        // a stored empty string cannot be told apart from a missing key.
        return getPreferences(prefsName, context).getString(key, "");
    }

    public static void setIntegerValue(String prefsName, String key, int value, Context context) {
        getPreferences(prefsName, context).edit().putInt(key, value).apply();
    }

    public static int getIntegerValue(String prefsName, String key, Context context) {
        // A key that holds another type, such as a String, makes getInt throw ClassCastException
        // rather than return 0, and the same holds for getBoolean.
        return getPreferences(prefsName, context).getInt(key, 0);
    }

    public static void setBooleanValue(String prefsName, String key, boolean value, Context context) {
        getPreferences(prefsName, context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanValue(String prefsName, String key, Context context) {
        return getPreferences(prefsName, context).getBoolean(key, false);
    }
}
