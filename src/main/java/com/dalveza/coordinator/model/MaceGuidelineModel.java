package com.dalveza.coordinator.model;

public class MaceGuidelineModel {
  private String fileName;
  private String fileVersion;

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public String getFileVersion() {
    return fileVersion;
  }

  public void setFileVersion(String fileVersion) {
    this.fileVersion = fileVersion;
  }
}
