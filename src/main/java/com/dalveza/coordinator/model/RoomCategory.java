/*
 * Wraps a String array; the getter hands out the same array, not a copy.
 */
package com.dalveza.coordinator.model;

public class RoomCategory {
  private String[] categories;

  public String[] getCategories() {
    return categories;
  }
}
