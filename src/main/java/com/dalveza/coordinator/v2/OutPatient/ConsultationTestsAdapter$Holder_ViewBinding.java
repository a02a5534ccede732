/*
 * Wires a test row holder to its procedure, amount and cost center text views and its row layout
 * by id. unbind clears those four fields and its own reference to the holder, after which another
 * unbind throws.
 */
package com.dalveza.coordinator.v2.OutPatient;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class ConsultationTestsAdapter$Holder_ViewBinding implements Unbinder {
  private ConsultationTestsAdapter.Holder target;

  public ConsultationTestsAdapter$Holder_ViewBinding(ConsultationTestsAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing or differently typed view fails as
    // soon as the holder is created.
    target.tv_proc = Utils.findRequiredViewAsType(source, R.id.tv_proc, "field 'tv_proc'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_costcenter = Utils.findRequiredViewAsType(source, R.id.tv_costcenter, "field 'tv_costcenter'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationTestsAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_proc = null;
    target.tv_amount = null;
    target.tv_costcenter = null;
    target.ll_layout = null;
  }
}
