/*
 * Connects MACEII_OpAvailBasicTestsAdapter.ViewHolder to its row. Five views are found by id and
 * stored in the holder, and the row container and the edit-price button each get a debounced
 * listener that calls the holder's onClick, which tells them apart by view id. unbind nulls the
 * fields, detaches both listeners and can run only once.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class MACEII_OpAvailBasicTestsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MACEII_OpAvailBasicTestsAdapter.ViewHolder target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners after the holder's
   * fields are nulled.
   */
  private View llItemView;

  private View ibEditPriceView;

  @UiThread
  public MACEII_OpAvailBasicTestsAdapter$ViewHolder_ViewBinding(final MACEII_OpAvailBasicTestsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The row container is first looked up as a plain View because the same object becomes ll_item
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.ll_item, "field 'll_item' and method 'onClick'");
    target.ll_item = Utils.castView(view, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    llItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The local view is reused for the second clickable view, since llItemView already holds the
    // first.
    view = Utils.findRequiredView(source, R.id.ib_editPrice, "field 'ib_editPrice' and method 'onClick'");
    target.ib_editPrice = Utils.castView(view, R.id.ib_editPrice, "field 'ib_editPrice'", ImageButton.class);
    ibEditPriceView = view;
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
    MACEII_OpAvailBasicTestsAdapter.ViewHolder target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.checkBox = null;
    target.tv_test = null;
    target.tv_price = null;
    target.ib_editPrice = null;

    llItemView.setOnClickListener(null);
    llItemView = null;
    ibEditPriceView.setOnClickListener(null);
    ibEditPriceView = null;
  }
}
