/*
 * Read-only holder for a response code and a list of announcement entries. Nothing here assigns
 * the fields, so they read as null until they are filled from outside the class.
 */
package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class AnnouncementDataJson {
  private String responseCode;
  private ArrayList<AnnouncementDataModel> announcements;

  public String getResponseCode() {
    return responseCode;
  }

  public ArrayList<AnnouncementDataModel> getAnnouncements() {
    return announcements;
  }

  /**
   * Of its fields, only isClicked can be changed after creation, and it is kept as a String rather
   * than a boolean.
   */
  public static class AnnouncementDataModel {
    private String messageType;
    private String messageHeader;
    private String messageContent;
    private String datePosted;
    private String isClicked;

    public String getMessageType() {
      return messageType;
    }

    public String getMessageHeader() {
      return messageHeader;
    }

    public String getMessageContent() {
      return messageContent;
    }

    public String getDatePosted() {
      return datePosted;
    }

    public String getIsClicked() {
      return isClicked;
    }

    public void setIsClicked(String isClicked) {
      this.isClicked = isClicked;
    }
  }
}
