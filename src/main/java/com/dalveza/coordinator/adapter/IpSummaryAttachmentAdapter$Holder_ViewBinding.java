/*
 * Butter Knife binding for IpSummaryAttachmentAdapter.Holder. It finds four required views in
 * source and assigns them to the holder's fields, throwing if a view is missing or has the wrong
 * type. unbind nulls them and throws IllegalStateException if called a second time.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class IpSummaryAttachmentAdapter$Holder_ViewBinding implements Unbinder {
  private IpSummaryAttachmentAdapter.Holder target;

  public IpSummaryAttachmentAdapter$Holder_ViewBinding(IpSummaryAttachmentAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_filename = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'tv_filename'", TextView.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IpSummaryAttachmentAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filename = null;
    target.tv_action = null;
    target.tv_date = null;
    target.ll_layout = null;
  }
}
