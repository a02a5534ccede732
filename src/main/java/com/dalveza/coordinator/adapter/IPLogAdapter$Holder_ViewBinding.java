/*
 * Binds the views of one IPLogAdapter.Holder row to its fields and routes taps on the card to the
 * holder's onClick, and unbind undoes both. The constructor looks up each view by id in the row's
 * root view. It throws if a required view is missing or has the wrong type. unbind must run at
 * most once per binding.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class IPLogAdapter$Holder_ViewBinding implements Unbinder {
  private IPLogAdapter.Holder target;

  /**
   * Holds the card separately so unbind can still detach its click listener after it has nulled
   * the holder's fields.
   */
  private View cvRequestView;

  @UiThread
  public IPLogAdapter$Holder_ViewBinding(final IPLogAdapter.Holder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cv_request, "field 'cv_request' and method 'onClick'");
    target.cv_request = Utils.castView(view, R.id.cv_request, "field 'cv_request'", CardView.class);
    cvRequestView = view;
    // A debouncing listener collapses rapid repeated taps, so one burst of taps reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.tv_updatedBy = Utils.findRequiredViewAsType(source, R.id.tv_updatedBy, "field 'tv_updatedBy'", TextView.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IPLogAdapter.Holder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_request = null;
    target.tv_date = null;
    target.tv_remarks = null;
    target.tv_updatedBy = null;
    target.ll_status = null;

    // The listener is removed through the saved reference because target.cv_request was set to
    // null above.
    cvRequestView.setOnClickListener(null);
    cvRequestView = null;
  }
}
