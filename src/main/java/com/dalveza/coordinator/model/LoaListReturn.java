package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class LoaListReturn {
  private int responseCode;
  private ArrayList<LoaList> loaList;

  public int getResponseCode() {
    return responseCode;
  }

  public void setResponseCode(int responseCode) {
    this.responseCode = responseCode;
  }

  public ArrayList<LoaList> getLoaList() {
    return loaList;
  }

  public void setLoaList(ArrayList<LoaList> loaList) {
    this.loaList = loaList;
  }
}
