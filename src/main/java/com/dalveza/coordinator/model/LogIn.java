/*
 * Collects username, password, device ID and version number through setters; with no getters, the
 * values are read back only by reflection, for example a serializer.
 */
package com.dalveza.coordinator.model;

public class LogIn {
  private String username;
  private String password;
  private String deviceID;
  private String versionNo;

  public void setUsername(String username) {
    this.username = username;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setDeviceID(String deviceID) {
    this.deviceID = deviceID;
  }

  public void setVersionNo(String versionNo) {
    this.versionNo = versionNo;
  }
}
