/*
 * Connects an ErSummaryPhysianAdapter.Holder to the name text, the specialty text and the row
 * layout by id, and nulls them on unbind. A second unbind throws, because target is already
 * cleared.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class ErSummaryPhysianAdapter$Holder_ViewBinding implements Unbinder {
  private ErSummaryPhysianAdapter.Holder target;

  public ErSummaryPhysianAdapter$Holder_ViewBinding(ErSummaryPhysianAdapter.Holder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw when the holder is built.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ErSummaryPhysianAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so any repeated call is caught by the guard above.
    this.target = null;

    target.tv_name = null;
    target.tv_spec = null;
    target.ll_layout = null;
  }
}
