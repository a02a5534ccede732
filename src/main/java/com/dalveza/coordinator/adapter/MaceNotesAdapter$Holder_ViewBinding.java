/*
 * Binds a MaceNotesAdapter.Holder to the four views of a note row and clears them again. The
 * constructor looks up each required view in source and throws if one is missing or of the wrong
 * type. unbind nulls the fields, and a second call throws.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class MaceNotesAdapter$Holder_ViewBinding implements Unbinder {
  private MaceNotesAdapter.Holder target;

  public MaceNotesAdapter$Holder_ViewBinding(MaceNotesAdapter.Holder target, View source) {
    this.target = target;

    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_dateTime = Utils.findRequiredViewAsType(source, R.id.tv_dateTime, "field 'tv_dateTime'", TextView.class);
    target.tv_addedBy = Utils.findRequiredViewAsType(source, R.id.tv_addedBy, "field 'tv_addedBy'", TextView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MaceNotesAdapter.Holder target = this.target;
    // target is cleared on the first unbind, so this guard makes a repeated unbind fail instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_note = null;
    target.tv_dateTime = null;
    target.tv_addedBy = null;
    target.rl_layout = null;
  }
}
