/*
 * Fills the three view fields of an IpAttachmentAdapter_A.ViewHolder by looking each one up by id
 * in the row view, and throws if one is missing or has the wrong type. unbind nulls those fields.
 * No click wiring happens here, because the holder sets its own listener.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class IpAttachmentAdapter_A$ViewHolder_ViewBinding implements Unbinder {
  private IpAttachmentAdapter_A.ViewHolder target;

  @UiThread
  public IpAttachmentAdapter_A$ViewHolder_ViewBinding(IpAttachmentAdapter_A.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHospitalOrClinicName = Utils.findRequiredViewAsType(source, R.id.tvHospitalOrClinicName, "field 'tvHospitalOrClinicName'", TextView.class);
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btnRemove, "field 'btnRemove'", Button.class);
    target.cv_attachments = Utils.findRequiredViewAsType(source, R.id.cv_attachments, "field 'cv_attachments'", CardView.class);
  }

  @Override
  public void unbind() {
    IpAttachmentAdapter_A.ViewHolder target = this.target;
    // A second unbind throws, because the first one already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospitalOrClinicName = null;
    target.btnRemove = null;
    target.cv_attachments = null;
  }
}
