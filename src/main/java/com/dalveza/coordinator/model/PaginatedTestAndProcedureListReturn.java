/*
 * Wraps a list of TestProcedureModel entries behind a single getter, with no setter.
 */
package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class PaginatedTestAndProcedureListReturn {
  private ArrayList<TestProcedureModel> testProceduresList;

  public ArrayList<TestProcedureModel> getTestProceduresList() {
    return testProceduresList;
  }
}
