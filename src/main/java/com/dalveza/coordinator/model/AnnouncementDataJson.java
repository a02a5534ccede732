package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class AnnouncementDataJson {
  private String responseCode;
  private ArrayList<AnnouncementDataModel> announcements;

  public String getResponseCode() {
    return responseCode;
  }

  public void setResponseCode(String responseCode) {
    this.responseCode = responseCode;
  }

  public ArrayList<AnnouncementDataModel> getAnnouncements() {
    return announcements;
  }

  public void setAnnouncements(ArrayList<AnnouncementDataModel> announcements) {
    this.announcements = announcements;
  }

  public static class AnnouncementDataModel {
    private String messageType;
    private String messageHeader;
    private String messageContent;
    private String datePosted;
    private String isClicked;

    public String getMessageType() {
      return messageType;
    }

    public void setMessageType(String messageType) {
      this.messageType = messageType;
    }

    public String getMessageHeader() {
      return messageHeader;
    }

    public void setMessageHeader(String messageHeader) {
      this.messageHeader = messageHeader;
    }

    public String getMessageContent() {
      return messageContent;
    }

    public void setMessageContent(String messageContent) {
      this.messageContent = messageContent;
    }

    public String getDatePosted() {
      return datePosted;
    }

    public void setDatePosted(String datePosted) {
      this.datePosted = datePosted;
    }

    public String getIsClicked() {
      return isClicked;
    }

    public void setIsClicked(String isClicked) {
      this.isClicked = isClicked;
    }
  }
}
