/*
 * Mutable test or procedure entry: id, code, name, description, service type, cost center and
 * amount strings, plus three Boolean flags toggled through setters.
 */
package com.dalveza.coordinator.model;

public class TestProcedureModel {
  /**
   * procedureId is a String here, while PrescribedTestReturn's MappedTest stores it as an int;
   * convert when moving between them.
   */
  private String procedureId;
  private String procCode;
  private String procName;
  /**
   * procDesc and costCenter have setters but no getters; serviceType has a getter but no setter.
   */
  private String procDesc;
  private String serviceType;
  private String costCenter;
  private String amount;
  /**
   * Boxed Booleans start as null, so a check like if (getSelected()) throws NullPointerException
   * until the setter runs.
   */
  private Boolean selected;
  private Boolean fromLastRequest;
  private Boolean isDisabled;

  public String getProcedureId() {
    return procedureId;
  }

  public void setProcedureId(String procedureId) {
    this.procedureId = procedureId;
  }

  public String getProcCode() {
    return procCode;
  }

  public void setProcCode(String procCode) {
    this.procCode = procCode;
  }

  public String getProcName() {
    return procName;
  }

  public void setProcName(String procName) {
    this.procName = procName;
  }

  public void setProcDesc(String procDesc) {
    this.procDesc = procDesc;
  }

  public String getServiceType() {
    return serviceType;
  }

  public void setCostCenter(String costCenter) {
    this.costCenter = costCenter;
  }

  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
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

  public Boolean getIsDisabled() {
    return isDisabled;
  }

  public void setIsDisabled(Boolean isDisabled) {
    this.isDisabled = isDisabled;
  }
}
