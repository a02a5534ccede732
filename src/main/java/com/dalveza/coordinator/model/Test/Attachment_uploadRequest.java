/*
 * Holds an attachment's file name, URI and fromLastRequest flag, built either through the no-arg
 * constructor and setters or through the nested Builder.
 */
package com.dalveza.coordinator.model.Test;

public class Attachment_uploadRequest {
  private String fileName;
  private String uri;
  private Boolean fromLastRequest;

  public Attachment_uploadRequest() {
  }

  /**
   * Copies only fileName and uri; fromLastRequest stays null on built instances until
   * setFromLastRequest is called.
   */
  private Attachment_uploadRequest(Builder builder) {
    this.fileName = builder.fileName;
    this.uri = builder.uri;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  public Boolean getFromLastRequest() {
    return fromLastRequest;
  }

  public void setFromLastRequest(Boolean fromLastRequest) {
    this.fromLastRequest = fromLastRequest;
  }

  /**
   * Each setter returns the Builder so calls chain; build gives a new object on every call.
   */
  public static class Builder {
    private String fileName;
    private String uri;

    public Builder fileName(String fileName) {
      this.fileName = fileName;
      return this;
    }

    public Builder uri(String uri) {
      this.uri = uri;
      return this;
    }

    public Attachment_uploadRequest build() {
      return new Attachment_uploadRequest(this);
    }
  }
}
