/*
 * Fills the four view fields of an OpPrimaryTestSelectAdapter_A.Holder from its row view by id,
 * and clears them again on unbind. This is the ButterKnife Unbinder that ButterKnife.bind returns
 * for that holder.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class OpPrimaryTestSelectAdapter_A$Holder_ViewBinding implements Unbinder {
  private OpPrimaryTestSelectAdapter_A.Holder target;

  public OpPrimaryTestSelectAdapter_A$Holder_ViewBinding(OpPrimaryTestSelectAdapter_A.Holder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row
    // layout or the view has another type, so the layout and the holder must stay in step.
    target.tv_procName = Utils.findRequiredViewAsType(source, R.id.tv_procName, "field 'tv_procName'", TextView.class);
    target.tv_current_price = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tv_current_price'", TextView.class);
    target.btn_edit_price = Utils.findRequiredViewAsType(source, R.id.btn_edit_price, "field 'btn_edit_price'", ImageButton.class);
    target.ib_delete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw IllegalStateException instead
    // of running twice.
    OpPrimaryTestSelectAdapter_A.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tv_procName = null;
    target.tv_current_price = null;
    target.btn_edit_price = null;
    target.ib_delete = null;
  }
}
