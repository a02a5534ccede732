/*
 * Describes one button in a recent-transactions view: its title, a count and an image index.
 */
package com.dalveza.coordinator.model;

public class RecentTransacButtonsModel {
  private String btnTitle;
  /**
   * Both numbers are boxed Integers, so either may be null; unboxing a null into an int throws
   * NullPointerException.
   */
  private Integer count;
  private Integer imageNameIndex;

  public Integer getImageNameIndex() {
    return imageNameIndex;
  }

  public void setImageNameIndex(Integer imageNameIndex) {
    this.imageNameIndex = imageNameIndex;
  }

  public String getBtnTitle() {
    return btnTitle;
  }

  public void setBtnTitle(String btnTitle) {
    this.btnTitle = btnTitle;
  }

  public Integer getCount() {
    return count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }
}
