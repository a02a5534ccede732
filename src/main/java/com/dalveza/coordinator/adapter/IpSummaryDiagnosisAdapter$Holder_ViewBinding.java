/*
 * Butter Knife binding for IpSummaryDiagnosisAdapter.Holder. It assigns three required views from
 * source to the holder's fields, throwing if any is missing or has the wrong type. unbind nulls
 * them and throws IllegalStateException if called twice.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class IpSummaryDiagnosisAdapter$Holder_ViewBinding implements Unbinder {
  private IpSummaryDiagnosisAdapter.Holder target;

  public IpSummaryDiagnosisAdapter$Holder_ViewBinding(IpSummaryDiagnosisAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_diag = Utils.findRequiredViewAsType(source, R.id.tv_diag, "field 'tv_diag'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IpSummaryDiagnosisAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_diag = null;
    target.tv_date = null;
    target.ll_layout = null;
  }
}
