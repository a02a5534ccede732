/*
 * Holds two description strings and no code; it has getters only.
 */
package com.dalveza.coordinator.model;

public class DiagnosisDetails {
  private String diagDesc;
  private String icd10Desc;

  public String getDiagDesc() {
    return diagDesc;
  }

  public String getIcd10Desc() {
    return icd10Desc;
  }
}
