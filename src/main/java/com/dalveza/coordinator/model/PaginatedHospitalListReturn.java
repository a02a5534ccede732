/*
 * Wraps one page of hospital results with a count and a response description.
 */
package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class PaginatedHospitalListReturn {
  /**
   * The count is a string set on its own, so it need not equal hospitalList.size(); the setter
   * keeps the given list reference rather than a copy.
   */
  private String hospitalCount;
  private String responseDesc;
  private ArrayList<HospitalModel> hospitalList;

  public String getHospitalCount() {
    return hospitalCount;
  }

  public void setHospitalCount(String hospitalCount) {
    this.hospitalCount = hospitalCount;
  }

  public String getResponseDesc() {
    return responseDesc;
  }

  public void setResponseDesc(String responseDesc) {
    this.responseDesc = responseDesc;
  }

  public ArrayList<HospitalModel> getHospitalList() {
    return hospitalList;
  }

  public void setHospitalList(ArrayList<HospitalModel> hospitalList) {
    this.hospitalList = hospitalList;
  }
}
