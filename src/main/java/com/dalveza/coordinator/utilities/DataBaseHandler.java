/*
 * Keeps the coordinator's local data in an SQLite database opened through SQLiteOpenHelper, which
 * creates the six tables on first open and drops and recreates them all when the version changes.
 * Request notes are inserted once per id and read back in batches with an IN list built by
 * placeholders. Procedure amounts are replaced per procedure id, and checkForStoredProcedureAmount
 * reads them back to overwrite the amounts on the caller's models. Description lookups fall back
 * to a default instead of failing, and each in-patient reset is one update across a whole table.
 */
package com.dalveza.coordinator.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalveza.coordinator.model.MaceRequestNotesModel;
import com.dalveza.coordinator.model.ProcedureAmountModel;
import com.dalveza.coordinator.model.TestProcedureModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of the device: request notes already seen, amounts the coordinator entered for
 * tests and procedures, room categories, and doctor, diagnosis and procedure rows with their
 * in-patient flags.
 */
public class DataBaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "coordinator.db";
    /**
     * Raising this number makes the helper run onUpgrade, which drops every table, so notes and
     * entered amounts stored on the device are lost.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_DOCTOR = "doctor";
    private static final String TABLE_DIAGNOSIS = "diagnosis";
    private static final String TABLE_PROCEDURE = "test_and_procedure";
    private static final String TABLE_PROCEDURE_AMOUNT = "procedure_amount";
    private static final String TABLE_MACE_REQ_NOTES = "mace_request_notes";
    private static final String TABLE_ROOM_CATEGORY = "room_category";

    /**
     * The same column name is used in three tables, which lets setAllInpatientToFalse reset any of
     * them with one shared method.
     */
    private static final String KEY_IN_PATIENT = "in_patient";

    public DataBaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Rows inserted without a flag get in_patient 0 from the default; the flag is an integer
        // used as a boolean.
        db.execSQL("CREATE TABLE " + TABLE_DOCTOR + " (doctor_code TEXT PRIMARY KEY, doctor_name TEXT, spec_desc TEXT, "
                + KEY_IN_PATIENT + " INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + TABLE_DIAGNOSIS + " (diag_code TEXT PRIMARY KEY, diag_desc TEXT, icd10_desc TEXT, "
                + KEY_IN_PATIENT + " INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + TABLE_PROCEDURE + " (procedure_code TEXT PRIMARY KEY, procedure_desc TEXT, procedure_amount TEXT, "
                + KEY_IN_PATIENT + " INTEGER NOT NULL DEFAULT 0)");
        // procedure_id is the primary key, so the CONFLICT_REPLACE insert keeps at most one row
        // per procedure.
        db.execSQL("CREATE TABLE " + TABLE_PROCEDURE_AMOUNT + " (procedure_id TEXT PRIMARY KEY, last_amount TEXT, new_amount TEXT)");
        // The id comes from the note itself, not from SQLite, so the same note seen twice has the
        // same key.
        db.execSQL("CREATE TABLE " + TABLE_MACE_REQ_NOTES + " (id INTEGER PRIMARY KEY, info_type INTEGER, remarks TEXT, added_on TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_ROOM_CATEGORY + " (category TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped, including the amounts entered on the device, and onCreate then
        // rebuilds them empty.
        for (String table : new String[]{TABLE_DOCTOR, TABLE_DIAGNOSIS, TABLE_PROCEDURE,
                TABLE_PROCEDURE_AMOUNT, TABLE_MACE_REQ_NOTES, TABLE_ROOM_CATEGORY}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    /**
     * Builds the bind list for an IN clause, e.g. a count of 3 gives "?,?,?"; a count of 0 gives
     * "", which would make "IN ()", so callers return before querying on an empty list.
     */
    private static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder.toString();
    }

    //MACE REQUEST NOTES
    public boolean checkMaceReqNotesIfExists(int id) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id FROM " + TABLE_MACE_REQ_NOTES + " WHERE id = ?",
                new String[]{String.valueOf(id)});
        try {
            // moveToFirst is true only when a row with this id exists; the finally block closes
            // the cursor after the return value is computed.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void createMaceReqNotes(MaceRequestNotesModel notes) {
        ContentValues values = new ContentValues();
        values.put("id", notes.getId());
        values.put("info_type", notes.getInfoType());
        values.put("remarks", notes.getRemarks());
        values.put("added_on", notes.getAddedOn());
        // With CONFLICT_IGNORE, a note whose id is already stored leaves the stored row unchanged
        // and raises no error.
        getWritableDatabase().insertWithOnConflict(TABLE_MACE_REQ_NOTES, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * The stored notes among the ids of the given notes.
     */
    public ArrayList<MaceRequestNotesModel> retrieveMaceReqNotesByIds(ArrayList<MaceRequestNotesModel> notes) {
        ArrayList<MaceRequestNotesModel> stored = new ArrayList<>();
        // An empty list returns here because placeholders(0) would produce an invalid "IN ()"
        // query.
        if (notes == null || notes.isEmpty())
            return stored;
        String[] ids = new String[notes.size()];
        for (int i = 0; i < notes.size(); i++) {
            ids[i] = String.valueOf(notes.get(i).getId());
        }
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, info_type, remarks, added_on FROM " + TABLE_MACE_REQ_NOTES
                        + " WHERE id IN (" + placeholders(ids.length) + ")", ids);
        try {
            // Rows come back in database order, not input order; ids not stored are absent, and an
            // id repeated in the input still yields one row.
            while (cursor.moveToNext()) {
                MaceRequestNotesModel model = new MaceRequestNotesModel();
                model.setId(cursor.getInt(0));
                model.setInfoType(cursor.getInt(1));
                model.setRemarks(cursor.getString(2));
                model.setAddedOn(cursor.getString(3));
                stored.add(model);
            }
        } finally {
            cursor.close();
        }
        return stored;
    }

    //PROCEDURE AMOUNTS
    public void createOrUpdateProcedureAmount(ProcedureAmountModel model) {
        ContentValues values = new ContentValues();
        values.put("procedure_id", model.getId());
        values.put("last_amount", model.getLastAmount());
        values.put("new_amount", model.getNewAmount());
        // CONFLICT_REPLACE removes the existing row for this procedure id and inserts the new one,
        // so both amounts are replaced together.
        getWritableDatabase().insertWithOnConflict(TABLE_PROCEDURE_AMOUNT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The stored amounts of the given tests and procedures, matched by procedure id.
     */
    public ArrayList<ProcedureAmountModel> retrieveProcedureAmountByIds(ArrayList<TestProcedureModel> procedures) {
        ArrayList<ProcedureAmountModel> amounts = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (TestProcedureModel procedure : procedures) {
            // Null procedure ids are left out of the bind arguments, and if none remain the method
            // returns before building the query.
            if (procedure.getProcedureId() != null)
                ids.add(procedure.getProcedureId());
        }
        if (ids.isEmpty())
            return amounts;
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT procedure_id, last_amount, new_amount FROM " + TABLE_PROCEDURE_AMOUNT
                        + " WHERE procedure_id IN (" + placeholders(ids.size()) + ")", ids.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                amounts.add(new ProcedureAmountModel(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        return amounts;
    }

    /**
     * Gives each test or procedure the amount last entered for it, if any, and returns the same
     * list.
     */
    public ArrayList<TestProcedureModel> checkForStoredProcedureAmount(ArrayList<TestProcedureModel> procedures) {
        ArrayList<ProcedureAmountModel> amounts = retrieveProcedureAmountByIds(procedures);
        for (TestProcedureModel procedure : procedures) {
            for (ProcedureAmountModel amount : amounts) {
                // Only a non-empty stored new_amount overwrites the model, e.g. procedure "P1"
                // with stored new_amount "500" gets amount "500", while an empty new_amount keeps
                // the model's own amount; the models are changed in place.
                if (amount.getId().equals(procedure.getProcedureId())
                        && amount.getNewAmount() != null && !amount.getNewAmount().isEmpty()) {
                    procedure.setAmount(amount.getNewAmount());
                }
            }
        }
        return procedures;
    }

    //TESTS AND PROCEDURES, DIAGNOSIS, DOCTORS
    public void updateTestAndProcedurePrice(String procedureCode, String price) {
        ContentValues values = new ContentValues();
        values.put("procedure_amount", price);
        // The update only changes an existing row; a code with no row inserts nothing, and
        // String.valueOf turns a null code into the text "null".
        getWritableDatabase().update(TABLE_PROCEDURE, values, "procedure_code = ?", new String[]{String.valueOf(procedureCode)});
    }

    /**
     * The stored description of a procedure code, or the code itself when none is stored.
     */
    public String getProcedureDesc(String procedureCode) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT procedure_desc FROM " + TABLE_PROCEDURE + " WHERE procedure_code = ?",
                new String[]{String.valueOf(procedureCode)});
        try {
            // A missing row or a NULL description both return the code, e.g. "PX1" with no row
            // gives "PX1".
            return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : procedureCode;
        } finally {
            cursor.close();
        }
    }

    /**
     * The stored ICD-10 description of a diagnosis code, or "" when none is stored.
     */
    public String getDiagIcd10Desc(String diagCode) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT icd10_desc FROM " + TABLE_DIAGNOSIS + " WHERE diag_code = ?",
                new String[]{String.valueOf(diagCode)});
        try {
            // A missing row or a NULL ICD-10 description both give "" rather than null.
            return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    private void setAllInpatientToFalse(String table) {
        ContentValues values = new ContentValues();
        values.put(KEY_IN_PATIENT, 0);
        // A null where clause updates every row of the table.
        getWritableDatabase().update(table, values, null, null);
    }

    public void setAllDoctorDataInpatientToFalse() {
        setAllInpatientToFalse(TABLE_DOCTOR);
    }

    public void setAllDiagnosisDataInpatientToFalse() {
        setAllInpatientToFalse(TABLE_DIAGNOSIS);
    }

    public void setAllProcedureDataInpatientToFalse() {
        setAllInpatientToFalse(TABLE_PROCEDURE);
    }

    //ROOM CATEGORIES
    /**
     * Stored room categories containing the given text, ignoring case, in name order.
     */
    public ArrayList<String> retrieveRoomCategory(String search) {
        ArrayList<String> categories = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT category FROM " + TABLE_ROOM_CATEGORY + " WHERE category LIKE ? ORDER BY category",
                new String[]{"%" + (search == null ? "" : search) + "%"});
        try {
            while (cursor.moveToNext()) {
                categories.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return categories;
    }
}
