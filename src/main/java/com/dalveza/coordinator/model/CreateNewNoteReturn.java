package com.dalveza.coordinator.model;

public class CreateNewNoteReturn {
  private int responseCode;
  private MaceRequestNotesModel maceRequestNotes;

  public int getResponseCode() {
    return responseCode;
  }

  public void setResponseCode(int responseCode) {
    this.responseCode = responseCode;
  }

  public MaceRequestNotesModel getMaceRequestNotes() {
    return maceRequestNotes;
  }

  public void setMaceRequestNotes(MaceRequestNotesModel maceRequestNotes) {
    this.maceRequestNotes = maceRequestNotes;
  }
}
