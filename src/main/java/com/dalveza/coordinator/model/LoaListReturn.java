/*
 * Holds a response code and a list of LoaList entries, read through getters only.
 */
package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class LoaListReturn {
  private int responseCode;
  private ArrayList<LoaList> loaList;

  public int getResponseCode() {
    return responseCode;
  }

  public ArrayList<LoaList> getLoaList() {
    return loaList;
  }
}
