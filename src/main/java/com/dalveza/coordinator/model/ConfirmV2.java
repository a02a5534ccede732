/*
 * Unlike Confirm, the response code here is an int and defaults to 0.
 */
package com.dalveza.coordinator.model;

public class ConfirmV2 {
  private int responseCode;

  public int getResponseCode() {
    return responseCode;
  }
}
