/*
 * Read-only response code and description, both strings with no setters.
 */
package com.dalveza.coordinator.model;

public class UpdatedInfo {
  private String responseCode;
  private String responseDesc;

  public String getResponseCode() {
    return responseCode;
  }

  public String getResponseDesc() {
    return responseDesc;
  }
}
