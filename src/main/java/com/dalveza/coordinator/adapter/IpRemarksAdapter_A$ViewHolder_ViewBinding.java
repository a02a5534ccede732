/*
 * Butter Knife binding for IpRemarksAdapter_A.ViewHolder. The constructor finds three required
 * views in source and assigns them to the holder's fields, throwing if a view is missing or has
 * the wrong type. unbind clears those fields and may run only once.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class IpRemarksAdapter_A$ViewHolder_ViewBinding implements Unbinder {
  private IpRemarksAdapter_A.ViewHolder target;

  public IpRemarksAdapter_A$ViewHolder_ViewBinding(IpRemarksAdapter_A.ViewHolder target, View source) {
    this.target = target;

    target.tvHospitalOrClinicName = Utils.findRequiredViewAsType(source, R.id.tvHospitalOrClinicName, "field 'tvHospitalOrClinicName'", TextView.class);
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btnRemove, "field 'btnRemove'", Button.class);
    target.cv_attachments = Utils.findRequiredViewAsType(source, R.id.cv_attachments, "field 'cv_attachments'", CardView.class);
  }

  @Override
  public void unbind() {
    IpRemarksAdapter_A.ViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder stop keeping the row's views alive.
    target.tvHospitalOrClinicName = null;
    target.btnRemove = null;
    target.cv_attachments = null;
  }
}
