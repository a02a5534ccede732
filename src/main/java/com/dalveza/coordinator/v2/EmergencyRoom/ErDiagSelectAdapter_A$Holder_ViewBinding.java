/*
 * Binds the five child views of one ErDiagSelectAdapter_A row to its Holder fields and clears them
 * again on unbind. No listeners are attached here, so the Holder sets up its own click handling
 * after binding.
 */
package com.dalveza.coordinator.v2.EmergencyRoom;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class ErDiagSelectAdapter_A$Holder_ViewBinding implements Unbinder {
  private ErDiagSelectAdapter_A.Holder target;

  /**
   * Each lookup throws IllegalStateException if the id is absent or its view has another type, so
   * the row layout must contain all five ids with these classes.
   */
  public ErDiagSelectAdapter_A$Holder_ViewBinding(ErDiagSelectAdapter_A.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.cv_item = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'cv_item'", RelativeLayout.class);
    target.ib_delete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ErDiagSelectAdapter_A.Holder target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_position = null;
    target.cv_item = null;
    target.ib_delete = null;
    target.checkBox = null;
  }
}
