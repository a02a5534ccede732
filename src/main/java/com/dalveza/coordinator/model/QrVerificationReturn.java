/*
 * Holds a single int verification code, 0 until filled.
 */
package com.dalveza.coordinator.model;

public class QrVerificationReturn {
  private int verificationCode;

  public int getVerificationCode() {
    return verificationCode;
  }
}
