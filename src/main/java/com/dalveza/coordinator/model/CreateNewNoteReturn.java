/*
 * Holds an int response code that defaults to 0, and one MaceRequestNotesModel that may be null.
 */
package com.dalveza.coordinator.model;

public class CreateNewNoteReturn {
  private int responseCode;
  private MaceRequestNotesModel maceRequestNotes;

  public int getResponseCode() {
    return responseCode;
  }

  public MaceRequestNotesModel getMaceRequestNotes() {
    return maceRequestNotes;
  }
}
