/*
 * Wraps a list of physicians for a hospital under a single field.
 */
package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class PaginatedPhysicianListReturn {
  private ArrayList<PhysicianModel> getDoctorsToHospital;

  /**
   * The getter name doubles get because the field name itself begins with get; the JavaBeans
   * property is getDoctorsToHospital.
   */
  public ArrayList<PhysicianModel> getGetDoctorsToHospital() {
    return getDoctorsToHospital;
  }

  public void setGetDoctorsToHospital(ArrayList<PhysicianModel> getDoctorsToHospital) {
    this.getDoctorsToHospital = getDoctorsToHospital;
  }
}
