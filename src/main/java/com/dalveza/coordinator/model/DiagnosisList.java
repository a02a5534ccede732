/*
 * Setter-only counterpart of DiagnosisDetails that adds a code. The nested
 * IpRecordDetails.DiagnosisList is a different type.
 */
package com.dalveza.coordinator.model;

public class DiagnosisList {
  private String diagCode;
  private String diagDesc;
  private String icd10Desc;

  public void setDiagCode(String diagCode) {
    this.diagCode = diagCode;
  }

  public void setDiagDesc(String diagDesc) {
    this.diagDesc = diagDesc;
  }

  public void setIcd10Desc(String icd10Desc) {
    this.icd10Desc = icd10Desc;
  }
}
