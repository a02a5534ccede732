/*
 * Connects an ErSummaryDiagnosisAdapter.Holder to its two text views and its row layout, and nulls
 * them on unbind. unbind can run once only, because after that target is null and the guard
 * throws.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class ErSummaryDiagnosisAdapter$Holder_ViewBinding implements Unbinder {
  private ErSummaryDiagnosisAdapter.Holder target;

  public ErSummaryDiagnosisAdapter$Holder_ViewBinding(ErSummaryDiagnosisAdapter.Holder target,
      View source) {
    this.target = target;

    // This lookup throws if the id is absent from source or the view is not of the requested
    // class.
    target.tv_diag = Utils.findRequiredViewAsType(source, R.id.tv_diag, "field 'tv_diag'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ErSummaryDiagnosisAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.tv_diag = null;
    target.tv_spec = null;
    target.ll_layout = null;
  }
}
