/*
 * Describes one procedure as a flat set of strings: identifiers, names, cost center, remarks,
 * classification codes, several amount fields, approval type and creation audit data. The class
 * only stores and returns values, with no parsing, defaults or links between fields, so every
 * field is null until its setter runs. Some setters use snake_case parameter names, such as
 * procedure_id, while the getters use camelCase. Bean property names come from the accessor names,
 * not the parameter names, so the property is still procedureId.
 */
package com.dalveza.coordinator.model;

public class ProcedureDetails {
  /**
   * The code, the id and the dataSourceId are separate values; none is derived from another.
   */
  private String procedureCode;
  /**
   * One of several amount fields, with ruv, ruvAmount and clinicProcedureAmount. Each is set on
   * its own and kept as text, so ruvAmount is not computed from ruv here.
   */
  private String rate;
  private String procedureName;
  private String procedureDesc;
  private String procedureId;
  private String dataSourceId;
  private String costCenterId;
  private String costCenterDesc;
  private String groupRemarks;
  private String subRemarks;
  private String remarks;
  /**
   * A flag held as text; which strings mean active is decided by the callers.
   */
  private String active;
  private String orgSysCode;
  private String organCode;
  private String proclassCode;
  private String serviceType;
  /**
   * Stored next to the internal procedureCode with no mapping between the two.
   */
  private String cptCode;
  private String ruv;
  private String ruvAmount;
  private String clinicProcedureAmount;
  private String approvalType;
  private String createdBy;
  /**
   * Creation date and creator are plain strings with no format enforced.
   */
  private String createdDate;

  public String getProcedureId() {
    return procedureId;
  }

  public void setProcedureId(String procedure_id) {
    this.procedureId = procedure_id;
  }

  public String getDataSourceId() {
    return dataSourceId;
  }

  public void setDataSourceId(String dataSourceId) {
    this.dataSourceId = dataSourceId;
  }

  public String getProcedureName() {
    return procedureName;
  }

  public void setProcedureName(String procedure_name) {
    this.procedureName = procedure_name;
  }

  public String getProcedureDesc() {
    return procedureDesc;
  }

  public void setProcedureDesc(String procedureDesc) {
    this.procedureDesc = procedureDesc;
  }

  public String getProcedureCode() {
    return procedureCode;
  }

  public void setProcedureCode(String procedure_code) {
    this.procedureCode = procedure_code;
  }

  public String getRate() {
    return rate;
  }

  public void setRate(String rate) {
    this.rate = rate;
  }

  public String getCostCenterId() {
    return costCenterId;
  }

  public void setCostCenterId(String costCenterId) {
    this.costCenterId = costCenterId;
  }

  public String getCostCenterDesc() {
    return costCenterDesc;
  }

  public void setCostCenterDesc(String costCenterDesc) {
    this.costCenterDesc = costCenterDesc;
  }

  public String getGroupRemarks() {
    return groupRemarks;
  }

  public void setGroupRemarks(String groupRemarks) {
    this.groupRemarks = groupRemarks;
  }

  public String getSubRemarks() {
    return subRemarks;
  }

  public void setSubRemarks(String subRemarks) {
    this.subRemarks = subRemarks;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public String getActive() {
    return active;
  }

  public void setActive(String active) {
    this.active = active;
  }

  public String getOrgSysCode() {
    return orgSysCode;
  }

  public void setOrgSysCode(String orgSysCode) {
    this.orgSysCode = orgSysCode;
  }

  public String getOrganCode() {
    return organCode;
  }

  public void setOrganCode(String organCode) {
    this.organCode = organCode;
  }

  public String getProclassCode() {
    return proclassCode;
  }

  public void setProclassCode(String proclassCode) {
    this.proclassCode = proclassCode;
  }

  public String getServiceType() {
    return serviceType;
  }

  public void setServiceType(String serviceType) {
    this.serviceType = serviceType;
  }

  public String getCptCode() {
    return cptCode;
  }

  public void setCptCode(String cptCode) {
    this.cptCode = cptCode;
  }

  public String getRuv() {
    return ruv;
  }

  public void setRuv(String ruv) {
    this.ruv = ruv;
  }

  public String getRuvAmount() {
    return ruvAmount;
  }

  public void setRuvAmount(String ruvAmount) {
    this.ruvAmount = ruvAmount;
  }

  public String getClinicProcedureAmount() {
    return clinicProcedureAmount;
  }

  /**
   * The parameter is named procedureAmount but is written to clinicProcedureAmount, which
   * getClinicProcedureAmount returns.
   */
  public void setClinicProcedureAmount(String procedureAmount) {
    this.clinicProcedureAmount = procedureAmount;
  }

  public String getApprovalType() {
    return approvalType;
  }

  public void setApprovalType(String approvalType) {
    this.approvalType = approvalType;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public String getCreatedDate() {
    return createdDate;
  }

  public void setCreatedDate(String createdDate) {
    this.createdDate = createdDate;
  }

}
