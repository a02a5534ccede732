/*
 * Pairs one diagnosis with a list of test/procedure entries. Both constructors create a new list,
 * and the second adds one entry to it, so the list is non-null after construction until
 * setArrayListProcedureModel replaces it.
 */
package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class DiagTestsModel {

    private DiagnosisModel diagnosisModel;
    private ArrayList<TestProcedureModel> arrayListProcedureModel;

    public DiagTestsModel(DiagnosisModel diag) {
        diagnosisModel = diag;
        // Created up front so callers can add procedures through the getter without a null check.
        arrayListProcedureModel =new ArrayList<>();
    }

    public DiagTestsModel(DiagnosisModel diagnosisModel, TestProcedureModel proc) {
        this.diagnosisModel = diagnosisModel;
        this.arrayListProcedureModel =new ArrayList<>();
        // The given entry is added as is, null included, so the list then holds exactly one
        // element.
        arrayListProcedureModel.add(proc);
    }

    public DiagnosisModel getDiagnosisModel() {
        return diagnosisModel;
    }

    public void setDiagnosisModel(DiagnosisModel diagnosisModel) {
        this.diagnosisModel = diagnosisModel;
    }

    public ArrayList<TestProcedureModel> getArrayListProcedureModel() {
        return arrayListProcedureModel;
    }

    /**
     * Replaces the list outright; a null here undoes the non-null guarantee the constructors give.
     */
    public void setArrayListProcedureModel(ArrayList<TestProcedureModel> arrayListProcedureModel) {
        this.arrayListProcedureModel = arrayListProcedureModel;
    }
}
