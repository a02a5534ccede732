/*
 * Mutable diagnosis row with string fields and three state flags. The flags are boxed Booleans
 * that start as null, so a caller that tests one as a boolean must check for null first or the
 * unboxing throws NullPointerException.
 */
package com.dalveza.coordinator.model;

public class DiagnosisModel {
  private String diagnosisId;
  private String diagCode;
  private String diagDesc;
  private String icd10Desc;
  /**
   * Holds null, true or false; a new object has null here, not false.
   */
  private Boolean selected;
  private Boolean fromLastRequest;
  private Boolean isDisabled;

  public String getDiagnosisId() {
    return diagnosisId;
  }

  public void setDiagnosisId(String diagnosisId) {
    this.diagnosisId = diagnosisId;
  }

  public String getDiagCode() {
    return diagCode;
  }

  public void setDiagCode(String diagCode) {
    this.diagCode = diagCode;
  }

  public String getDiagDesc() {
    return diagDesc;
  }

  public void setDiagDesc(String diagDesc) {
    this.diagDesc = diagDesc;
  }

  public String getIcd10Desc() {
    return icd10Desc;
  }

  public void setIcd10Desc(String icd10Desc) {
    this.icd10Desc = icd10Desc;
  }

  public Boolean getSelected() {
    return selected;
  }

  public void setSelected(Boolean selected) {
    this.selected = selected;
  }

  public Boolean getFromLastRequest() {
    return fromLastRequest;
  }

  public void setFromLastRequest(Boolean fromLastRequest) {
    this.fromLastRequest = fromLastRequest;
  }

  /**
   * Named with an is prefix but returns Boolean, so it can be null like the other flags.
   */
  public Boolean getIsDisabled() {
    return isDisabled;
  }

  public void setIsDisabled(Boolean isDisabled) {
    this.isDisabled = isDisabled;
  }
}
