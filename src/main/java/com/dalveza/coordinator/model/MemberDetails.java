/*
 * Holds one member's profile as returned by a lookup: names, account, plan, dates, limits, status
 * codes and a run of remark fields. Every value is a String, and none is derived from another, so
 * a maintainer must not assume, for example, that age matches bday or that the full name matches
 * the first and last name fields. The odd mixed-case field and accessor names are kept as they
 * are. Under JavaBeans naming, getMem_NAME maps to the property mem_NAME and getDd_Reg_Limits to
 * dd_Reg_Limits, so renaming an accessor changes the property name that bean-based mapping sees.
 */
package com.dalveza.coordinator.model;

public class MemberDetails {
  /**
   * Stored separately from mem_LNAME and mem_FNAME; nothing here builds it from them.
   */
  private String mem_NAME;
  private String mem_TYPE;
  /**
   * Like erc_Limits, a limit kept as text, so any comparison needs parsing by the caller.
   */
  private String dd_Reg_Limits;
  private String prin_CODE;
  /**
   * A birthdate as text, with no parsing or format check.
   */
  private String bday;
  private String mem_LNAME;
  private String mem_FNAME;
  private String account_NAME;
  private String account_CODE;
  private String mem_SEX;
  private String acct_TYPE;
  /**
   * First of a set of remark fields: this one, id_REM2 through id_REM7, and other_REM are
   * independent strings with no order or fill rule enforced here.
   */
  private String id_REM;
  /**
   * Validity and effective dates are both strings, so the class does not ensure the effective date
   * comes first.
   */
  private String val_DATE;
  private String eff_DATE;
  private String mem_OStat_Code;
  private String rsproomrate_ID;
  private String plan_Desc;
  private String id_REM2;
  private String id_REM3;
  private String id_REM4;
  private String id_REM5;
  private String id_REM6;
  private String id_REM7;
  private String other_REM;
  private String civil_STATUS;
  /**
   * Stored as given and not computed from bday, so the two may disagree.
   */
  private String age;
  private String erc_Limits;

  /**
   * Getter and setter pairs below follow the field names exactly; each getter returns the stored
   * string, null if its setter never ran.
   */
  public String getMem_NAME() {
    return mem_NAME;
  }

  public void setMem_NAME(String mem_NAME) {
    this.mem_NAME = mem_NAME;
  }

  public String getMem_TYPE() {
    return mem_TYPE;
  }

  public void setMem_TYPE(String mem_TYPE) {
    this.mem_TYPE = mem_TYPE;
  }

  public String getDd_Reg_Limits() {
    return dd_Reg_Limits;
  }

  public void setDd_Reg_Limits(String dd_Reg_Limits) {
    this.dd_Reg_Limits = dd_Reg_Limits;
  }

  public String getPrin_CODE() {
    return prin_CODE;
  }

  public void setPrin_CODE(String prin_CODE) {
    this.prin_CODE = prin_CODE;
  }

  public String getBday() {
    return bday;
  }

  public void setBday(String bday) {
    this.bday = bday;
  }

  public String getMem_LNAME() {
    return mem_LNAME;
  }

  public void setMem_LNAME(String mem_LNAME) {
    this.mem_LNAME = mem_LNAME;
  }

  public String getMem_FNAME() {
    return mem_FNAME;
  }

  public void setMem_FNAME(String mem_FNAME) {
    this.mem_FNAME = mem_FNAME;
  }

  public String getAccount_NAME() {
    return account_NAME;
  }

  public void setAccount_NAME(String account_NAME) {
    this.account_NAME = account_NAME;
  }

  public String getAccount_CODE() {
    return account_CODE;
  }

  public void setAccount_CODE(String account_CODE) {
    this.account_CODE = account_CODE;
  }

  public String getMem_SEX() {
    return mem_SEX;
  }

  public void setMem_SEX(String mem_SEX) {
    this.mem_SEX = mem_SEX;
  }

  public String getAcct_TYPE() {
    return acct_TYPE;
  }

  public void setAcct_TYPE(String acct_TYPE) {
    this.acct_TYPE = acct_TYPE;
  }

  public String getId_REM() {
    return id_REM;
  }

  public void setId_REM(String id_REM) {
    this.id_REM = id_REM;
  }

  public String getVal_DATE() {
    return val_DATE;
  }

  public void setVal_DATE(String val_DATE) {
    this.val_DATE = val_DATE;
  }

  public String getEff_DATE() {
    return eff_DATE;
  }

  public void setEff_DATE(String eff_DATE) {
    this.eff_DATE = eff_DATE;
  }

  public String getMem_OStat_Code() {
    return mem_OStat_Code;
  }

  public void setMem_OStat_Code(String mem_OStat_Code) {
    this.mem_OStat_Code = mem_OStat_Code;
  }

  public String getRsproomrate_ID() {
    return rsproomrate_ID;
  }

  public void setRsproomrate_ID(String rsproomrate_ID) {
    this.rsproomrate_ID = rsproomrate_ID;
  }

  public String getPlan_Desc() {
    return plan_Desc;
  }

  public void setPlan_Desc(String plan_Desc) {
    this.plan_Desc = plan_Desc;
  }

  public String getId_REM2() {
    return id_REM2;
  }

  public void setId_REM2(String id_REM2) {
    this.id_REM2 = id_REM2;
  }

  public String getId_REM3() {
    return id_REM3;
  }

  public void setId_REM3(String id_REM3) {
    this.id_REM3 = id_REM3;
  }

  public String getId_REM4() {
    return id_REM4;
  }

  public void setId_REM4(String id_REM4) {
    this.id_REM4 = id_REM4;
  }

  public String getId_REM5() {
    return id_REM5;
  }

  public void setId_REM5(String id_REM5) {
    this.id_REM5 = id_REM5;
  }

  public String getId_REM6() {
    return id_REM6;
  }

  public void setId_REM6(String id_REM6) {
    this.id_REM6 = id_REM6;
  }

  public String getId_REM7() {
    return id_REM7;
  }

  public void setId_REM7(String id_REM7) {
    this.id_REM7 = id_REM7;
  }

  public String getOther_REM() {
    return other_REM;
  }

  public void setOther_REM(String other_REM) {
    this.other_REM = other_REM;
  }

  public String getCivil_STATUS() {
    return civil_STATUS;
  }

  public void setCivil_STATUS(String civil_STATUS) {
    this.civil_STATUS = civil_STATUS;
  }

  public String getAge() {
    return age;
  }

  public void setAge(String age) {
    this.age = age;
  }

  public String getErc_Limits() {
    return erc_Limits;
  }

  public void setErc_Limits(String erc_Limits) {
    this.erc_Limits = erc_Limits;
  }
}
