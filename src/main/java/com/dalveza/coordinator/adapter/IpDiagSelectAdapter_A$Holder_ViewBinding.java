/*
 * Fills the five view fields of an IpDiagSelectAdapter_A.Holder by id from the row view, throwing
 * if any required view is missing or of the wrong type. unbind clears them. No listeners are set
 * here, because the holder wires its delete button itself.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class IpDiagSelectAdapter_A$Holder_ViewBinding implements Unbinder {
  private IpDiagSelectAdapter_A.Holder target;

  @UiThread
  public IpDiagSelectAdapter_A$Holder_ViewBinding(IpDiagSelectAdapter_A.Holder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.cv_item = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'cv_item'", RelativeLayout.class);
    target.ib_delete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    IpDiagSelectAdapter_A.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing the fields twice.
    this.target = null;

    target.tv_name = null;
    target.tv_position = null;
    target.cv_item = null;
    target.ib_delete = null;
    target.checkBox = null;
  }
}
