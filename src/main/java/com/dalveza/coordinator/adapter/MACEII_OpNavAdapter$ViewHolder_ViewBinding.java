/*
 * Binds an MACEII_OpNavAdapter.ViewHolder to the views of its row and later undoes that binding.
 * The constructor looks up each required view in source, casts it into the holder's fields, and
 * sends card clicks through a debouncing listener to the holder's onViewClicked. unbind clears
 * those fields and the card's click listener, and a second call throws because target is already
 * null.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class MACEII_OpNavAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MACEII_OpNavAdapter.ViewHolder target;

  /**
   * Kept apart from target so unbind can still remove the click listener after the holder's
   * cv_item field has been cleared.
   */
  private View cvItemView;

  public MACEII_OpNavAdapter$ViewHolder_ViewBinding(final MACEII_OpNavAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description in its message if the row layout has no cv_item view.
    view = Utils.findRequiredView(source, R.id.cv_item, "field 'cv_item' and method 'onViewClicked'");
    target.cv_item = Utils.castView(view, R.id.cv_item, "field 'cv_item'", CardView.class);
    cvItemView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap reports one
    // selection to the adapter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_subTitle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MACEII_OpNavAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_item = null;
    target.tv_title = null;
    target.tv_subTitle = null;
    target.checkBox = null;

    cvItemView.setOnClickListener(null);
    cvItemView = null;
  }
}
