/*
 * Wires the four views of an OpProcedureTestSelectAdapter_A row holder to its fields by resource
 * id, and clears them again on unbind.
 */
package com.dalveza.coordinator.v2.OutPatient;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class OpProcedureTestSelectAdapter_A$Holder_ViewBinding implements Unbinder {
  private OpProcedureTestSelectAdapter_A.Holder target;

  public OpProcedureTestSelectAdapter_A$Holder_ViewBinding(OpProcedureTestSelectAdapter_A.Holder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is absent or of another
    // type, so the row layout must contain all four ids.
    target.tv_procName = Utils.findRequiredViewAsType(source, R.id.tv_procName, "field 'tv_procName'", TextView.class);
    target.tv_current_price = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tv_current_price'", TextView.class);
    target.btn_edit_price = Utils.findRequiredViewAsType(source, R.id.btn_edit_price, "field 'btn_edit_price'", ImageButton.class);
    target.ib_delete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    OpProcedureTestSelectAdapter_A.Holder target = this.target;
    // The target is nulled right after this check, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_procName = null;
    target.tv_current_price = null;
    target.btn_edit_price = null;
    target.ib_delete = null;
  }
}
