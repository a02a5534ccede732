/*
 * Binds a ManualAdapter.Holder's button and progress bar and clears them again. Lookups throw if
 * either view is missing or of the wrong type, and a repeated unbind throws.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class ManualAdapter$Holder_ViewBinding implements Unbinder {
  private ManualAdapter.Holder target;

  public ManualAdapter$Holder_ViewBinding(ManualAdapter.Holder target, View source) {
    this.target = target;

    target.btn_manual = Utils.findRequiredViewAsType(source, R.id.btn_manual, "field 'btn_manual'", Button.class);
    target.pb_manual = Utils.findRequiredViewAsType(source, R.id.pb_manual, "field 'pb_manual'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ManualAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_manual = null;
    target.pb_manual = null;
  }
}
