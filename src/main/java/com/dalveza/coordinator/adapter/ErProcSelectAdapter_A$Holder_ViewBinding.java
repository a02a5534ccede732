/*
 * Connects an ErProcSelectAdapter_A.Holder to the four views of its row and later drops those
 * references. The constructor finds each view by id inside the row view it is given. unbind may
 * run only once, because a second call finds target already null and throws.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class ErProcSelectAdapter_A$Holder_ViewBinding implements Unbinder {
  private ErProcSelectAdapter_A.Holder target;

  public ErProcSelectAdapter_A$Holder_ViewBinding(ErProcSelectAdapter_A.Holder target,
      View source) {
    this.target = target;

    // The "Required" lookup fails with an exception naming the field if the id is missing from
    // source or the view is not of the given class, so a row layout without one of these ids fails
    // when the holder is built.
    target.tv_procName = Utils.findRequiredViewAsType(source, R.id.tv_procName, "field 'tv_procName'", TextView.class);
    target.tv_current_price = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tv_current_price'", TextView.class);
    target.btn_edit_price = Utils.findRequiredViewAsType(source, R.id.btn_edit_price, "field 'btn_edit_price'", ImageButton.class);
    target.ib_delete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ErProcSelectAdapter_A.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind stops at the guard above.
    this.target = null;

    target.tv_procName = null;
    target.tv_current_price = null;
    target.btn_edit_price = null;
    target.ib_delete = null;
  }
}
