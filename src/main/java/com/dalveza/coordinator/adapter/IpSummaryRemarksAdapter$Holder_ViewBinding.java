/*
 * Wires the remark text, date and container views of one remarks row into an
 * IpSummaryRemarksAdapter.Holder, and unbind releases them. Each lookup is required, so binding
 * throws if an id is missing from the row layout.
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

public class IpSummaryRemarksAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null once unbind has run.
   */
  private IpSummaryRemarksAdapter.Holder target;

  @UiThread
  public IpSummaryRemarksAdapter$Holder_ViewBinding(IpSummaryRemarksAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IpSummaryRemarksAdapter.Holder target = this.target;
    // Guards against a second unbind, which throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_remarks = null;
    target.tv_date = null;
    target.ll_layout = null;
  }
}
