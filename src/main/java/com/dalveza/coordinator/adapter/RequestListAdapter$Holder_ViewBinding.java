/*
 * Binds the views of a request-status row into a RequestListAdapter.Holder and releases them
 * again. The row has a container, eight text columns and a checkbox. The constructor resolves all
 * ten by id from the source view. unbind nulls those same ten fields once and rejects any later
 * call.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class RequestListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its nullness is how a repeated unbind is
   * detected.
   */
  private RequestListAdapter.Holder target;

  @UiThread
  public RequestListAdapter$Holder_ViewBinding(RequestListAdapter.Holder target, View source) {
    this.target = target;

    // Every lookup throws, naming the quoted field, if the id is absent or the view is of another
    // class, so a layout mismatch fails when the holder is created rather than at first use.
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.tv_column0 = Utils.findRequiredViewAsType(source, R.id.tv_column0, "field 'tv_column0'", TextView.class);
    target.tv_column1 = Utils.findRequiredViewAsType(source, R.id.tv_column1, "field 'tv_column1'", TextView.class);
    target.tv_column2 = Utils.findRequiredViewAsType(source, R.id.tv_column2, "field 'tv_column2'", TextView.class);
    target.tv_column3 = Utils.findRequiredViewAsType(source, R.id.tv_column3, "field 'tv_column3'", TextView.class);
    target.tv_column4 = Utils.findRequiredViewAsType(source, R.id.tv_column4, "field 'tv_column4'", TextView.class);
    target.tv_column5 = Utils.findRequiredViewAsType(source, R.id.tv_column5, "field 'tv_column5'", TextView.class);
    // Column 6 is looked up as a CheckBox, matching the holder's field type; the class argument is
    // what enforces that match.
    target.cb_column6 = Utils.findRequiredViewAsType(source, R.id.cb_column6, "field 'cb_column6'", CheckBox.class);
    target.tv_column7 = Utils.findRequiredViewAsType(source, R.id.tv_column7, "field 'tv_column7'", TextView.class);
    target.tv_column8 = Utils.findRequiredViewAsType(source, R.id.tv_column8, "field 'tv_column8'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestListAdapter.Holder target = this.target;
    // The reference is cleared before the fields, so even a failure part way leaves this binding
    // marked as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer keeps any of these views reachable.
    target.ll_view = null;
    target.tv_column0 = null;
    target.tv_column1 = null;
    target.tv_column2 = null;
    target.tv_column3 = null;
    target.tv_column4 = null;
    target.tv_column5 = null;
    target.cb_column6 = null;
    target.tv_column7 = null;
    target.tv_column8 = null;
  }
}
