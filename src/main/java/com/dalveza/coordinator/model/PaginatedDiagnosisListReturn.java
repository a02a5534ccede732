/*
 * Pairs a DiagnosisModel list with one default TestProcedureModel; either getter yields null if
 * its field was never filled.
 */
package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class PaginatedDiagnosisListReturn {
  private ArrayList<DiagnosisModel> diagnosisList;
  private TestProcedureModel defaultProcedure;

  public ArrayList<DiagnosisModel> getDiagnosisList() {
    return diagnosisList;
  }

  public TestProcedureModel getDefaultProcedure() {
    return defaultProcedure;
  }
}
