/*
 * Records a change to one procedure's amount: its id, the amount before and the amount entered.
 */
package com.dalveza.coordinator.model;

import java.io.Serializable;

public class ProcedureAmountModel implements Serializable {
  private String id;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getLastAmount() {
    return lastAmount;
  }

  public void setLastAmount(String lastAmount) {
    this.lastAmount = lastAmount;
  }

  public String getNewAmount() {
    return newAmount;
  }

  public void setNewAmount(String newAmount) {
    this.newAmount = newAmount;
  }

  public ProcedureAmountModel(String id, String lastAmount, String newAmount) {
    this.id = id;
    this.lastAmount = lastAmount;
    this.newAmount = newAmount;
  }

  public ProcedureAmountModel() {
  }

  /**
   * Both amounts are strings and are never compared or parsed here.
   */
  private String lastAmount, newAmount;

  /**
   * Takes the id and current amount from the snapshot and the entered value as the new amount. For
   * example, a snapshot with amount "500" and an entry of "750" gives lastAmount "500" and
   * newAmount "750". A null snapshot throws NullPointerException.
   */
  public ProcedureAmountModel(TestProcedureModel testParamSnapshot, String enteredAmount) {
    this.id = testParamSnapshot.getProcedureId();
    this.lastAmount = testParamSnapshot.getAmount();
    this.newAmount = enteredAmount;
  }
}
