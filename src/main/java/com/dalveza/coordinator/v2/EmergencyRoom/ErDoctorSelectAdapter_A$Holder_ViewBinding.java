/*
 * Wires and unwires the row views of an ErDoctorSelectAdapter_A.Holder. The constructor looks up
 * each view in the inflated row and stores it in the matching holder field. Unbind later clears
 * those fields so the holder no longer keeps the views.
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

public class ErDoctorSelectAdapter_A$Holder_ViewBinding implements Unbinder {
  private ErDoctorSelectAdapter_A.Holder target;

  public ErDoctorSelectAdapter_A$Holder_ViewBinding(ErDoctorSelectAdapter_A.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the row layout
    // must contain all five views.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.cv_item = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'cv_item'", RelativeLayout.class);
    target.ib_delete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ErDoctorSelectAdapter_A.Holder target = this.target;
    // A second call to unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_position = null;
    target.cv_item = null;
    target.ib_delete = null;
    target.checkBox = null;
  }
}
