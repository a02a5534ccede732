package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class PaginatedDiagnosisListReturn {
  private ArrayList<DiagnosisModel> diagnosisList;
  private TestProcedureModel defaultProcedure;

  public ArrayList<DiagnosisModel> getDiagnosisList() {
    return diagnosisList;
  }

  public void setDiagnosisList(ArrayList<DiagnosisModel> diagnosisList) {
    this.diagnosisList = diagnosisList;
  }

  public TestProcedureModel getDefaultProcedure() {
    return defaultProcedure;
  }

  public void setDefaultProcedure(TestProcedureModel defaultProcedure) {
    this.defaultProcedure = defaultProcedure;
  }
}
