/*
 * Read-only record of a code with a first and last name, all strings.
 */
package com.dalveza.coordinator.model;

public class Dependents {
  private String code;
  private String firstname;
  private String lastname;

  public String getCode() {
    return code;
  }

  public String getFirstname() {
    return firstname;
  }

  public String getLastname() {
    return lastname;
  }
}
