package com.dalveza.coordinator.model;

public class LoaRequestReturn {
  private int responseCode;
  private LoaList maceRequestReturn;

  public int getResponseCode() {
    return responseCode;
  }

  public void setResponseCode(int responseCode) {
    this.responseCode = responseCode;
  }

  public LoaList getMaceRequestReturn() {
    return maceRequestReturn;
  }

  public void setMaceRequestReturn(LoaList maceRequestReturn) {
    this.maceRequestReturn = maceRequestReturn;
  }
}
