package com.dalveza.coordinator.utilities;

import com.dalveza.coordinator.model.TestProcedureModel;

import java.util.ArrayList;

/**
 * The tests and procedures of the last out-patient request that was built.
 */
public class PaginatedBasicTestAndProcSession {

    /**
     * Static, so the list outlives any screen; addData appends, so call releaseContent first to
     * start a fresh request.
     */
    private static final ArrayList<TestProcedureModel> testAndProcedures = new ArrayList<>();

    public static void addData(ArrayList<TestProcedureModel> data) {
        testAndProcedures.addAll(data);
    }

    public static void releaseContent() {
        testAndProcedures.clear();
    }
}
