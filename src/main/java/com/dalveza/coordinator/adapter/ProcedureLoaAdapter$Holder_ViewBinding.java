/*
 * Connects the three row views of a ProcedureLoaAdapter.Holder to its fields and releases them on
 * unbind. unbind may be called only once, because a second call finds target null and throws.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class ProcedureLoaAdapter$Holder_ViewBinding implements Unbinder {
  private ProcedureLoaAdapter.Holder target;

  public ProcedureLoaAdapter$Holder_ViewBinding(ProcedureLoaAdapter.Holder target, View source) {
    this.target = target;

    // A lookup fails if its id is missing from source or the view is not of the given class, and
    // the quoted name appears in that failure message.
    target.tv_proc = Utils.findRequiredViewAsType(source, R.id.tv_proc, "field 'tv_proc'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProcedureLoaAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_proc = null;
    target.tv_amount = null;
    target.ll_layout = null;
  }
}
