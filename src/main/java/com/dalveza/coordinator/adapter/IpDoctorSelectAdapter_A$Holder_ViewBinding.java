/*
 * Connects an IpDoctorSelectAdapter_A.Holder to the views of one inflated row, and later releases
 * them. The constructor looks up the name, position, item container, delete button and checkbox by
 * id. Each lookup requires the view to exist and to have the stated type. unbind clears those five
 * fields and the stored target, so a binding can be released only once.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class IpDoctorSelectAdapter_A$Holder_ViewBinding implements Unbinder {
  private IpDoctorSelectAdapter_A.Holder target;

  public IpDoctorSelectAdapter_A$Holder_ViewBinding(IpDoctorSelectAdapter_A.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.cv_item = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'cv_item'", RelativeLayout.class);
    target.ib_delete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    IpDoctorSelectAdapter_A.Holder target = this.target;
    // A second unbind finds target already null and fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_position = null;
    target.cv_item = null;
    target.ib_delete = null;
    target.checkBox = null;
  }
}
