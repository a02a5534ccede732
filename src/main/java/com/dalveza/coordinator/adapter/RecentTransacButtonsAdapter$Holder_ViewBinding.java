/*
 * Binds the four views of a recent-transaction button row into a
 * RecentTransacButtonsAdapter.Holder and later releases them. The constructor looks up each view
 * by id in the inflated row and stores it on the holder. unbind drops the holder reference and
 * nulls the same four fields, and it works only once per binding.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class RecentTransacButtonsAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs, so this field doubles as the "still bound" flag
   * that unbind checks.
   */
  private RecentTransacButtonsAdapter.Holder target;

  @UiThread
  public RecentTransacButtonsAdapter$Holder_ViewBinding(RecentTransacButtonsAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws instead of storing null when the row lacks the id or holds a different
    // view class; the quoted text names the field in that error message.
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.btnImage = Utils.findRequiredViewAsType(source, R.id.btnImage, "field 'btnImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentTransacButtonsAdapter.Holder target = this.target;
    // A second unbind finds the reference already cleared on the line below and fails here, rather
    // than nulling fields of a holder that may be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item = null;
    target.btnImage = null;
    target.tvTitle = null;
    target.tvCount = null;
  }
}
