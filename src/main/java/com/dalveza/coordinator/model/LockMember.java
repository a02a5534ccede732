/*
 * Plain data holder pairing a member code with an entered and an actual birthdate, a hospital code
 * and name, and the time the member was blocked.
 */
package com.dalveza.coordinator.model;

import java.util.Date;

public class LockMember {
  private String memberCode;
  private Date bdayEntered;
  private Date bdayActual;
  private String hospitalCode;
  private String hospitalName;
  private Date dateTimeBlocked;
}
