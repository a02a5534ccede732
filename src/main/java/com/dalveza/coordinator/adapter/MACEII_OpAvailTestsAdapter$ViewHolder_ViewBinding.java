/*
 * Binds MACEII_OpAvailTestsAdapter.ViewHolder, the row for one test: it assigns the name and price
 * text views, then routes clicks on the edit-price and remove buttons to the holder's onClick.
 * unbind() clears those fields and listeners and can be called only once.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

/**
 * Implements Unbinder so that the listeners and view references held for one test row can be
 * released.
 */
public class MACEII_OpAvailTestsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MACEII_OpAvailTestsAdapter.ViewHolder target;

  private View ibEditPriceBound;

  private View ibRemoveBound;

  /**
   * Any missing id in the row layout throws here, so a successfully built holder has all four
   * fields set.
   */
  @UiThread
  public MACEII_OpAvailTestsAdapter$ViewHolder_ViewBinding(final MACEII_OpAvailTestsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_editPrice, "field 'ib_editPrice' and method 'onClick'");
    target.ib_editPrice = Utils.castView(view, R.id.ib_editPrice, "field 'ib_editPrice'", ImageButton.class);
    ibEditPriceBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remove button uses the same debounced forwarding as the edit-price button. onClick tells
    // the two apart by id.
    view = Utils.findRequiredView(source, R.id.ib_remove, "field 'ib_remove' and method 'onClick'");
    target.ib_remove = Utils.castView(view, R.id.ib_remove, "field 'ib_remove'", ImageButton.class);
    ibRemoveBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MACEII_OpAvailTestsAdapter.ViewHolder target = this.target;
    // A null target means unbind() has already run. Throwing here prevents a second call on the
    // bound views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_test = null;
    target.tv_price = null;
    target.ib_editPrice = null;
    target.ib_remove = null;

    // The stored view references are used here because the holder's fields were cleared above.
    ibEditPriceBound.setOnClickListener(null);
    ibEditPriceBound = null;
    ibRemoveBound.setOnClickListener(null);
    ibRemoveBound = null;
  }
}
