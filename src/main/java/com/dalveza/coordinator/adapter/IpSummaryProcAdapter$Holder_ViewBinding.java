/*
 * Wires the description, amount, date and container views of one procedure row into an
 * IpSummaryProcAdapter.Holder, and unbind releases them. Each lookup is required, so binding fails
 * if the row layout lacks one of these ids or uses another view type for it.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class IpSummaryProcAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and a null value means the bindings are gone.
   */
  private IpSummaryProcAdapter.Holder target;

  @UiThread
  public IpSummaryProcAdapter$Holder_ViewBinding(IpSummaryProcAdapter.Holder target, View source) {
    this.target = target;

    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_proc = Utils.findRequiredViewAsType(source, R.id.ll_proc, "field 'll_proc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IpSummaryProcAdapter.Holder target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these fields drops the holder's references to the row's views.
    target.tv_desc = null;
    target.tv_amount = null;
    target.tv_date = null;
    target.ll_proc = null;
  }
}
