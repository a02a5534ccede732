/*
 * Wraps a response code and a list of MaceGuidelineModel entries; getMaceGuidelines returns null
 * if nothing filled the field.
 */
package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class MaceGuidelineReturn {
  private int responseCode;
  private ArrayList<MaceGuidelineModel> maceGuidelines;

  public int getResponseCode() {
    return responseCode;
  }

  public ArrayList<MaceGuidelineModel> getMaceGuidelines() {
    return maceGuidelines;
  }
}
