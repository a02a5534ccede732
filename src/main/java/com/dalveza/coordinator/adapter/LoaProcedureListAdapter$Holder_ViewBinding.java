/*
 * Binds the three row views of LoaProcedureListAdapter.Holder by id and clears them on unbind. No
 * listeners are attached, so unbinding only nulls the fields; a second unbind throws because the
 * target is already gone.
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

public class LoaProcedureListAdapter$Holder_ViewBinding implements Unbinder {
  private LoaProcedureListAdapter.Holder target;

  @UiThread
  public LoaProcedureListAdapter$Holder_ViewBinding(LoaProcedureListAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type there.
    target.tv_proc = Utils.findRequiredViewAsType(source, R.id.tv_proc, "field 'tv_proc'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoaProcedureListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_proc = null;
    target.tv_amount = null;
    target.ll_layout = null;
  }
}
