/*
 * Connects an ErSummaryAttachmentAdapter.Holder to the file-name text, the action text and the row
 * layout by id, and clears them on unbind. A second unbind throws, because target is already null
 * by then.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class ErSummaryAttachmentAdapter$Holder_ViewBinding implements Unbinder {
  private ErSummaryAttachmentAdapter.Holder target;

  public ErSummaryAttachmentAdapter$Holder_ViewBinding(ErSummaryAttachmentAdapter.Holder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw when the holder is built.
    target.tv_filename = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'tv_filename'", TextView.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ErSummaryAttachmentAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind hit the guard above.
    this.target = null;

    target.tv_filename = null;
    target.tv_action = null;
    target.ll_layout = null;
  }
}
