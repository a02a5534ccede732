package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class VerifyMember {
  private String responseCode;
  private String responseDesc;
  private String updateCode;
  private String updateDesc;
  private String isLocked;
  private String hasMaternity;
  private String inpatientRequestCode;
  private String erRequestCode;
  private String hasLastRequestId;
  private String hasLastTransactionId;
  private boolean admittedIp;
  private boolean admittedEr;
  private ArrayList<String> serviceType;
  private ArrayList<Dependents> dependents;
  private MemberInfo memberInfo;
  private VerifiedMember verifiedMember;

  public String getResponseCode() {
    return responseCode;
  }

  public void setResponseCode(String responseCode) {
    this.responseCode = responseCode;
  }

  public String getResponseDesc() {
    return responseDesc;
  }

  public void setResponseDesc(String responseDesc) {
    this.responseDesc = responseDesc;
  }

  public String getUpdateCode() {
    return updateCode;
  }

  public void setUpdateCode(String updateCode) {
    this.updateCode = updateCode;
  }

  public String getUpdateDesc() {
    return updateDesc;
  }

  public void setUpdateDesc(String updateDesc) {
    this.updateDesc = updateDesc;
  }

  public String getIsLocked() {
    return isLocked;
  }

  public void setIsLocked(String isLocked) {
    this.isLocked = isLocked;
  }

  public String getHasMaternity() {
    return hasMaternity;
  }

  public void setHasMaternity(String hasMaternity) {
    this.hasMaternity = hasMaternity;
  }

  public String getInpatientRequestCode() {
    return inpatientRequestCode;
  }

  public void setInpatientRequestCode(String inpatientRequestCode) {
    this.inpatientRequestCode = inpatientRequestCode;
  }

  public String getErRequestCode() {
    return erRequestCode;
  }

  public void setErRequestCode(String erRequestCode) {
    this.erRequestCode = erRequestCode;
  }

  public String getHasLastRequestId() {
    return hasLastRequestId;
  }

  public void setHasLastRequestId(String hasLastRequestId) {
    this.hasLastRequestId = hasLastRequestId;
  }

  public String getHasLastTransactionId() {
    return hasLastTransactionId;
  }

  public void setHasLastTransactionId(String hasLastTransactionId) {
    this.hasLastTransactionId = hasLastTransactionId;
  }

  public boolean isAdmittedIp() {
    return admittedIp;
  }

  public void setAdmittedIp(boolean admittedIp) {
    this.admittedIp = admittedIp;
  }

  public boolean isAdmittedEr() {
    return admittedEr;
  }

  public void setAdmittedEr(boolean admittedEr) {
    this.admittedEr = admittedEr;
  }

  public ArrayList<String> getServiceType() {
    return serviceType;
  }

  public void setServiceType(ArrayList<String> serviceType) {
    this.serviceType = serviceType;
  }

  public ArrayList<Dependents> getDependents() {
    return dependents;
  }

  public void setDependents(ArrayList<Dependents> dependents) {
    this.dependents = dependents;
  }

  public MemberInfo getMemberInfo() {
    return memberInfo;
  }

  public void setMemberInfo(MemberInfo memberInfo) {
    this.memberInfo = memberInfo;
  }

  public VerifiedMember getVerifiedMember() {
    return verifiedMember;
  }

  public void setVerifiedMember(VerifiedMember verifiedMember) {
    this.verifiedMember = verifiedMember;
  }

  public static class MemberInfo {
    private String PRIN_CODE;
    private String MEM_NAME;
    private String MEM_SEX;
    private String AGE;
    private String BDAY;
    private String ACCOUNT_NAME;
    private String MEM_TYPE;
    private String mem_OStat_Code;
    private String plan_Desc;
    private String CIVIL_STATUS;
    private String EFF_DATE;
    private String VAL_DATE;
    private int DD_Reg_Limits;
    private String ID_REM;
    private String ID_REM2;
    private String ID_REM3;
    private String ID_REM4;
    private String ID_REM5;
    private String ID_REM6;
    private String ID_REM7;

    public String getPRIN_CODE() {
      return PRIN_CODE;
    }

    public void setPRIN_CODE(String PRIN_CODE) {
      this.PRIN_CODE = PRIN_CODE;
    }

    public String getMEM_NAME() {
      return MEM_NAME;
    }

    public void setMEM_NAME(String MEM_NAME) {
      this.MEM_NAME = MEM_NAME;
    }

    public String getMEM_SEX() {
      return MEM_SEX;
    }

    public void setMEM_SEX(String MEM_SEX) {
      this.MEM_SEX = MEM_SEX;
    }

    public String getAGE() {
      return AGE;
    }

    public void setAGE(String AGE) {
      this.AGE = AGE;
    }

    public String getBDAY() {
      return BDAY;
    }

    public void setBDAY(String BDAY) {
      this.BDAY = BDAY;
    }

    public String getACCOUNT_NAME() {
      return ACCOUNT_NAME;
    }

    public void setACCOUNT_NAME(String ACCOUNT_NAME) {
      this.ACCOUNT_NAME = ACCOUNT_NAME;
    }

    public String getMEM_TYPE() {
      return MEM_TYPE;
    }

    public void setMEM_TYPE(String MEM_TYPE) {
      this.MEM_TYPE = MEM_TYPE;
    }

    public String getMem_OStat_Code() {
      return mem_OStat_Code;
    }

    public void setMem_OStat_Code(String mem_OStat_Code) {
      this.mem_OStat_Code = mem_OStat_Code;
    }

    public String getPlan_Desc() {
      return plan_Desc;
    }

    public void setPlan_Desc(String plan_Desc) {
      this.plan_Desc = plan_Desc;
    }

    public String getCIVIL_STATUS() {
      return CIVIL_STATUS;
    }

    public void setCIVIL_STATUS(String CIVIL_STATUS) {
      this.CIVIL_STATUS = CIVIL_STATUS;
    }

    public String getEFF_DATE() {
      return EFF_DATE;
    }

    public void setEFF_DATE(String EFF_DATE) {
      this.EFF_DATE = EFF_DATE;
    }

    public String getVAL_DATE() {
      return VAL_DATE;
    }

    public void setVAL_DATE(String VAL_DATE) {
      this.VAL_DATE = VAL_DATE;
    }

    public int getDD_Reg_Limits() {
      return DD_Reg_Limits;
    }

    public void setDD_Reg_Limits(int DD_Reg_Limits) {
      this.DD_Reg_Limits = DD_Reg_Limits;
    }

    public String getID_REM() {
      return ID_REM;
    }

    public void setID_REM(String ID_REM) {
      this.ID_REM = ID_REM;
    }

    public String getID_REM2() {
      return ID_REM2;
    }

    public void setID_REM2(String ID_REM2) {
      this.ID_REM2 = ID_REM2;
    }

    public String getID_REM3() {
      return ID_REM3;
    }

    public void setID_REM3(String ID_REM3) {
      this.ID_REM3 = ID_REM3;
    }

    public String getID_REM4() {
      return ID_REM4;
    }

    public void setID_REM4(String ID_REM4) {
      this.ID_REM4 = ID_REM4;
    }

    public String getID_REM5() {
      return ID_REM5;
    }

    public void setID_REM5(String ID_REM5) {
      this.ID_REM5 = ID_REM5;
    }

    public String getID_REM6() {
      return ID_REM6;
    }

    public void setID_REM6(String ID_REM6) {
      this.ID_REM6 = ID_REM6;
    }

    public String getID_REM7() {
      return ID_REM7;
    }

    public void setID_REM7(String ID_REM7) {
      this.ID_REM7 = ID_REM7;
    }
  }

  public static class VerifiedMember {
    private String APP_USERNAME;
    private int IS_SKIPPED;

    public String getAPP_USERNAME() {
      return APP_USERNAME;
    }

    public void setAPP_USERNAME(String APP_USERNAME) {
      this.APP_USERNAME = APP_USERNAME;
    }

    public int getIS_SKIPPED() {
      return IS_SKIPPED;
    }

    public void setIS_SKIPPED(int IS_SKIPPED) {
      this.IS_SKIPPED = IS_SKIPPED;
    }
  }
}
