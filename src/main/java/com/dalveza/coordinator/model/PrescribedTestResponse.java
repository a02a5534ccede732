/*
 * Holds a list of PrescribedTestReturn entries, exposed as getConsultList.
 */
package com.dalveza.coordinator.model;

import java.util.List;

public class PrescribedTestResponse {
  private List<PrescribedTestReturn> consultList;

  public List<PrescribedTestReturn> getConsultList() {
    return consultList;
  }
}
