/*
 * Write-only link from a diagnosis code to a procedure code, with an amount and a service type.
 * Every field is a string, including amount.
 */
package com.dalveza.coordinator.model;

public class DiagnosisProcedures {
  private String diagnosisCode;
  private String procedureCode;
  private String amount;
  private String serviceType;

  public void setDiagnosisCode(String diagnosisCode) {
    this.diagnosisCode = diagnosisCode;
  }

  public void setProcedureCode(String procedureCode) {
    this.procedureCode = procedureCode;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setServiceType(String serviceType) {
    this.serviceType = serviceType;
  }
}
