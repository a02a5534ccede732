/*
 * Connects the four row views of an OpSecondaryTestSelectAdapter_A.Holder to its fields and later
 * lets them go. The constructor looks up each view by id inside the given source view and stores
 * it on the holder. unbind sets those fields back to null and works only once.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class OpSecondaryTestSelectAdapter_A$Holder_ViewBinding implements Unbinder {
  private OpSecondaryTestSelectAdapter_A.Holder target;

  public OpSecondaryTestSelectAdapter_A$Holder_ViewBinding(
      OpSecondaryTestSelectAdapter_A.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class. The quoted field name is used in that failure message.
    target.tv_procName = Utils.findRequiredViewAsType(source, R.id.tv_procName, "field 'tv_procName'", TextView.class);
    target.tv_current_price = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tv_current_price'", TextView.class);
    target.btn_edit_price = Utils.findRequiredViewAsType(source, R.id.btn_edit_price, "field 'btn_edit_price'", ImageButton.class);
    target.ib_delete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    OpSecondaryTestSelectAdapter_A.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_procName = null;
    target.tv_current_price = null;
    target.btn_edit_price = null;
    target.ib_delete = null;
  }
}
