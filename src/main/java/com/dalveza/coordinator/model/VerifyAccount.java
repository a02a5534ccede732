/*
 * Write-only payload of six uppercase string fields set through matching setters: app username,
 * member code, ID type, ID number, and the IS_SKIPPED and IS_VERIFIED flags.
 */
package com.dalveza.coordinator.model;

public class VerifyAccount {
  private String APP_USERNAME;
  private String MEM_CODE;
  private String ID_TYPE;
  private String ID_NUMBER;
  /**
   * Flags are Strings here, while VerifyMember.VerifiedMember reads IS_SKIPPED back as an int.
   */
  private String IS_SKIPPED;
  private String IS_VERIFIED;

  public void setAPP_USERNAME(String APP_USERNAME) {
    this.APP_USERNAME = APP_USERNAME;
  }

  public void setMEM_CODE(String MEM_CODE) {
    this.MEM_CODE = MEM_CODE;
  }

  public void setID_TYPE(String ID_TYPE) {
    this.ID_TYPE = ID_TYPE;
  }

  public void setID_NUMBER(String ID_NUMBER) {
    this.ID_NUMBER = ID_NUMBER;
  }

  public void setIS_SKIPPED(String IS_SKIPPED) {
    this.IS_SKIPPED = IS_SKIPPED;
  }

  public void setIS_VERIFIED(String IS_VERIFIED) {
    this.IS_VERIFIED = IS_VERIFIED;
  }
}
