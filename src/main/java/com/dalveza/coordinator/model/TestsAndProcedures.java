/*
 * Holds a procedure code, description, amount and original price as strings; the first three have
 * getters and setters, originalPrice only a getter.
 */
package com.dalveza.coordinator.model;

public class TestsAndProcedures {
  private String procedureCode;
  private String procedureDesc;
  private String procedureAmount;
  /**
   * No setter, so it stays null unless filled by reflection; any comparison with procedureAmount
   * must handle that.
   */
  private String originalPrice;

  public String getProcedureCode() {
    return procedureCode;
  }

  public void setProcedureCode(String procedureCode) {
    this.procedureCode = procedureCode;
  }

  public String getProcedureDesc() {
    return procedureDesc;
  }

  public void setProcedureDesc(String procedureDesc) {
    this.procedureDesc = procedureDesc;
  }

  public String getProcedureAmount() {
    return procedureAmount;
  }

  public void setProcedureAmount(String procedureAmount) {
    this.procedureAmount = procedureAmount;
  }

  public String getOriginalPrice() {
    return originalPrice;
  }
}
