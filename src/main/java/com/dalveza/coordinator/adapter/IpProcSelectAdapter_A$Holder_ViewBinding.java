/*
 * Connects an IpProcSelectAdapter_A.Holder to one row's procedure name, container layout, price
 * text, edit-price button and delete button. Each view is looked up by id and must exist with the
 * stated type. unbind clears the five fields and the stored target.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class IpProcSelectAdapter_A$Holder_ViewBinding implements Unbinder {
  private IpProcSelectAdapter_A.Holder target;

  public IpProcSelectAdapter_A$Holder_ViewBinding(IpProcSelectAdapter_A.Holder target,
      View source) {
    this.target = target;

    target.tv_procName = Utils.findRequiredViewAsType(source, R.id.tv_procName, "field 'tv_procName'", TextView.class);
    target.rl_procDiag = Utils.findRequiredViewAsType(source, R.id.rl_procDiag, "field 'rl_procDiag'", LinearLayout.class);
    target.tv_current_price = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tv_current_price'", TextView.class);
    target.btn_edit_price = Utils.findRequiredViewAsType(source, R.id.btn_edit_price, "field 'btn_edit_price'", ImageButton.class);
    target.ib_delete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    IpProcSelectAdapter_A.Holder target = this.target;
    // Once target is cleared a repeated unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_procName = null;
    target.rl_procDiag = null;
    target.tv_current_price = null;
    target.btn_edit_price = null;
    target.ib_delete = null;
  }
}
