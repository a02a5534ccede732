/*
 * Holds only a string response code, null until assigned.
 */
package com.dalveza.coordinator.model;

public class ForDischargeIPReturn {
  private String responseCode;

  public String getResponseCode() {
    return responseCode;
  }
}
