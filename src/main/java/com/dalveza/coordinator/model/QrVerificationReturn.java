package com.dalveza.coordinator.model;

public class QrVerificationReturn {
  private int verificationCode;

  public int getVerificationCode() {
    return verificationCode;
  }

  public void setVerificationCode(int verificationCode) {
    this.verificationCode = verificationCode;
  }
}
