package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class BasicTestOrOtherTestReturn {
  private String responseCode;
  private ArrayList<LoaList> loaList;

  public String getResponseCode() {
    return responseCode;
  }

  public void setResponseCode(String responseCode) {
    this.responseCode = responseCode;
  }

  public ArrayList<LoaList> getLoaList() {
    return loaList;
  }

  public void setLoaList(ArrayList<LoaList> loaList) {
    this.loaList = loaList;
  }
}
