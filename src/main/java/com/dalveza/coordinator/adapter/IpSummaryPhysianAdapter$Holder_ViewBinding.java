/*
 * Wires the name, specialty, date and container views of one physician row into an
 * IpSummaryPhysianAdapter.Holder, and unbind releases them. The constructor looks up each id under
 * source and stores it in the matching holder field. unbind nulls those same four fields and may
 * run only once.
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

public class IpSummaryPhysianAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and a null value means the bindings have
   * already been released.
   */
  private IpSummaryPhysianAdapter.Holder target;

  @UiThread
  public IpSummaryPhysianAdapter$Holder_ViewBinding(IpSummaryPhysianAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and the quoted field label is used in that error message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IpSummaryPhysianAdapter.Holder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_spec = null;
    target.tv_date = null;
    target.ll_layout = null;
  }
}
