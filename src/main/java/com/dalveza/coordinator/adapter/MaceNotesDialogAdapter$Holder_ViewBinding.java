/*
 * Binds a MaceNotesDialogAdapter.Holder to its sender, date and remarks text views and clears them
 * again. Lookups throw if a view is missing or of the wrong type. unbind nulls all three fields,
 * and a second call throws.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class MaceNotesDialogAdapter$Holder_ViewBinding implements Unbinder {
  private MaceNotesDialogAdapter.Holder target;

  public MaceNotesDialogAdapter$Holder_ViewBinding(MaceNotesDialogAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_sender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tv_sender'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
  }

  @Override
  public void unbind() {
    MaceNotesDialogAdapter.Holder target = this.target;
    // Guards against a second unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sender = null;
    target.tv_date = null;
    target.tv_remarks = null;
  }
}
