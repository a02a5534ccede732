package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

/**
 * Connects an ErSummaryProcAdapter.Holder to the description text, the amount text and the row
 * layout by id, and nulls them on unbind. unbind throws if called after target is already cleared.
 */
public class ErSummaryProcAdapter$Holder_ViewBinding implements Unbinder {
  private ErSummaryProcAdapter.Holder target;

  public ErSummaryProcAdapter$Holder_ViewBinding(ErSummaryProcAdapter.Holder target, View source) {
    this.target = target;

    // This throws if source lacks the id or the view is not of the requested class.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.ll_proc = Utils.findRequiredViewAsType(source, R.id.ll_proc, "field 'll_proc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ErSummaryProcAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.tv_desc = null;
    target.tv_amount = null;
    target.ll_proc = null;
  }
}
