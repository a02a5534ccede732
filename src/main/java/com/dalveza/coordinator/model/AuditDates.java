/*
 * Pairs a date string with a selection flag; selected is false until setSelected changes it.
 */
package com.dalveza.coordinator.model;

public class AuditDates {
  private String date;
  private boolean selected;

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public boolean getSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
