/*
 * Holds a response code and a single LoaList record exposed as getMaceRequestReturn.
 */
package com.dalveza.coordinator.model;

public class LoaRequestReturn {
  private int responseCode;
  private LoaList maceRequestReturn;

  public int getResponseCode() {
    return responseCode;
  }

  public LoaList getMaceRequestReturn() {
    return maceRequestReturn;
  }
}
