/*
 * Holds a string response code and a list of LoaList entries, both null until assigned.
 */
package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class LOAReturn {
  private String responseCode;
  private ArrayList<LoaList> loaList;

  public String getResponseCode() {
    return responseCode;
  }

  public ArrayList<LoaList> getLoaList() {
    return loaList;
  }
}
