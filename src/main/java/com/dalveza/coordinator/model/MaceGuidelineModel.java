/*
 * Pairs a file name with a file version string; both fields are read-only.
 */
package com.dalveza.coordinator.model;

public class MaceGuidelineModel {
  private String fileName;
  private String fileVersion;

  public String getFileName() {
    return fileName;
  }

  public String getFileVersion() {
    return fileVersion;
  }
}
