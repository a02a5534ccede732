/*
 * Looks up the three views of the LOA tab fragment's layout in the given root view and stores them
 * in the fragment's fields, failing if any id is missing or has the wrong type. unbind nulls those
 * fields and may be called only once; a second call throws.
 */
package com.dalveza.coordinator.navigation.coordinatorMenu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class LoaTabFragment_ViewBinding implements Unbinder {
  private LoaTabFragment target;

  /**
   * Unlike the activity binding, there is no decor-view constructor; the caller must pass the
   * fragment's inflated root.
   */
  @UiThread
  public LoaTabFragment_ViewBinding(LoaTabFragment target, View source) {
    this.target = target;

    target.sr_swipe = Utils.findRequiredViewAsType(source, R.id.sr_swipe, "field 'sr_swipe'", SwipeRefreshLayout.class);
    target.rv_loa = Utils.findRequiredViewAsType(source, R.id.rv_loa, "field 'rv_loa'", RecyclerView.class);
    target.tv_noLoa = Utils.findRequiredViewAsType(source, R.id.tv_noLoa, "field 'tv_noLoa'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoaTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind reaches the null check above and throws.
    this.target = null;

    target.sr_swipe = null;
    target.rv_loa = null;
    target.tv_noLoa = null;
  }
}
