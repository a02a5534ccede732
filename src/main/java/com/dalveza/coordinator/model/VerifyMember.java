/*
 * Read-only member verification result: response and update codes with descriptions, several
 * status values kept as strings, two primitive admission flags, a service-type list, dependents,
 * and nested MemberInfo and VerifiedMember objects. No setters exist, so strings and lists stay
 * null and booleans false unless filled by reflection.
 */
package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class VerifyMember {
  private String responseCode;
  private String responseDesc;
  private String updateCode;
  private String updateDesc;
  /**
   * isLocked and hasMaternity are strings, not booleans, so callers compare text and must allow
   * for null.
   */
  private String isLocked;
  private String hasMaternity;
  private String inpatientRequestCode;
  private String erRequestCode;
  private String hasLastRequestId;
  private String hasLastTransactionId;
  /**
   * Primitive booleans default to false, so an absent value reads the same as an explicit false.
   */
  private boolean admittedIp;
  private boolean admittedEr;
  private ArrayList<String> serviceType;
  /**
   * Getters return the stored ArrayList objects, not copies, and may return null, so null-check
   * before iterating.
   */
  private ArrayList<Dependents> dependents;
  private MemberInfo memberInfo;
  private VerifiedMember verifiedMember;

  public String getResponseCode() {
    return responseCode;
  }

  public String getResponseDesc() {
    return responseDesc;
  }

  public String getUpdateCode() {
    return updateCode;
  }

  public String getUpdateDesc() {
    return updateDesc;
  }

  public String getIsLocked() {
    return isLocked;
  }

  public String getHasMaternity() {
    return hasMaternity;
  }

  public String getInpatientRequestCode() {
    return inpatientRequestCode;
  }

  public String getErRequestCode() {
    return erRequestCode;
  }

  public String getHasLastRequestId() {
    return hasLastRequestId;
  }

  public String getHasLastTransactionId() {
    return hasLastTransactionId;
  }

  public boolean isAdmittedIp() {
    return admittedIp;
  }

  public boolean isAdmittedEr() {
    return admittedEr;
  }

  public ArrayList<String> getServiceType() {
    return serviceType;
  }

  public ArrayList<Dependents> getDependents() {
    return dependents;
  }

  public MemberInfo getMemberInfo() {
    return memberInfo;
  }

  public VerifiedMember getVerifiedMember() {
    return verifiedMember;
  }

  /**
   * Mixes naming styles (uppercase, mem_OStat_Code, plan_Desc); getters copy each field name
   * exactly, so renaming means changing both.
   */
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
    /**
     * Dates are held as strings with no parsing, so ordering or range checks need the caller to
     * parse them first.
     */
    private String EFF_DATE;
    private String VAL_DATE;
    /**
     * The only int in MemberInfo; it reads 0 when absent, which cannot be told apart from a real
     * zero.
     */
    private int DD_Reg_Limits;
    /**
     * ID_REM through ID_REM7 are seven separate string fields, each with its own getter rather
     * than an array.
     */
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

    public String getMEM_NAME() {
      return MEM_NAME;
    }

    public String getMEM_SEX() {
      return MEM_SEX;
    }

    public String getAGE() {
      return AGE;
    }

    public String getBDAY() {
      return BDAY;
    }

    public String getACCOUNT_NAME() {
      return ACCOUNT_NAME;
    }

    public String getMEM_TYPE() {
      return MEM_TYPE;
    }

    public String getMem_OStat_Code() {
      return mem_OStat_Code;
    }

    public String getPlan_Desc() {
      return plan_Desc;
    }

    public String getCIVIL_STATUS() {
      return CIVIL_STATUS;
    }

    public String getEFF_DATE() {
      return EFF_DATE;
    }

    public String getVAL_DATE() {
      return VAL_DATE;
    }

    public int getDD_Reg_Limits() {
      return DD_Reg_Limits;
    }

    public String getID_REM() {
      return ID_REM;
    }

    public String getID_REM2() {
      return ID_REM2;
    }

    public String getID_REM3() {
      return ID_REM3;
    }

    public String getID_REM4() {
      return ID_REM4;
    }

    public String getID_REM5() {
      return ID_REM5;
    }

    public String getID_REM6() {
      return ID_REM6;
    }

    public String getID_REM7() {
      return ID_REM7;
    }
  }

  /**
   * IS_SKIPPED is an int here though VerifyAccount sends IS_SKIPPED as a String.
   */
  public static class VerifiedMember {
    private String APP_USERNAME;
    private int IS_SKIPPED;

    public String getAPP_USERNAME() {
      return APP_USERNAME;
    }

    public int getIS_SKIPPED() {
      return IS_SKIPPED;
    }
  }
}
