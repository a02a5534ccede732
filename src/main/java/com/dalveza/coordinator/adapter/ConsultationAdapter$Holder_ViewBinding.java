/*
 * Fills the ten view fields of a ConsultationAdapter.Holder, including the clickable card, by id
 * from its row, and clears them on unbind. Each lookup casts to the field's type and names the
 * field in the error raised when the view is absent; unbind may run only once and throws after
 * that.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class ConsultationAdapter$Holder_ViewBinding implements Unbinder {
  private ConsultationAdapter.Holder target;

  public ConsultationAdapter$Holder_ViewBinding(ConsultationAdapter.Holder target, View source) {
    this.target = target;

    target.service_type = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'service_type'", TextView.class);
    target.doc = Utils.findRequiredViewAsType(source, R.id.doc, "field 'doc'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.request = Utils.findRequiredViewAsType(source, R.id.request, "field 'request'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.tv_approval_no = Utils.findRequiredViewAsType(source, R.id.tv_approval_no, "field 'tv_approval_no'", TextView.class);
    target.consultReason = Utils.findRequiredViewAsType(source, R.id.consultReason, "field 'consultReason'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    // The card must be bound here, since the holder's constructor attaches its click listener
    // right after binding.
    target.cv_row_loa_req = Utils.findRequiredViewAsType(source, R.id.cv_row_loa_req, "field 'cv_row_loa_req'", CardView.class);
  }

  @Override
  public void unbind() {
    // Clearing the target before the fields makes a repeated unbind fail at once instead of
    // nulling the fields twice.
    ConsultationAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service_type = null;
    target.doc = null;
    target.spec = null;
    target.request = null;
    target.status = null;
    target.tv_approval_no = null;
    target.consultReason = null;
    target.ll_view = null;
    target.ll_status = null;
    target.cv_row_loa_req = null;
  }
}
