/*
 * Wires a LoaItemsAdapter.ViewHolder to its row layout. The constructor looks up each required
 * child view by id, casts it and stores it in the holder's public fields, and gives the card a
 * debounced click listener that forwards to the holder's onClick. unbind reverses this by nulling
 * every field and detaching the listener, and it can run only once.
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

public class LoaItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoaItemsAdapter.ViewHolder target;

  /**
   * Kept apart from target.cv_row_loa_req because unbind nulls the holder's field before it
   * detaches the listener, and needs this reference to do so.
   */
  private View cvRowLoaReqView;

  @UiThread
  public LoaItemsAdapter$ViewHolder_ViewBinding(final LoaItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so the row layout must contain all thirteen ids.
    target.service_type = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'service_type'", TextView.class);
    target.doc = Utils.findRequiredViewAsType(source, R.id.doc, "field 'doc'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.request = Utils.findRequiredViewAsType(source, R.id.request, "field 'request'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The card is first looked up as a plain View because the same object is both stored as a
    // CardView field and given the click listener.
    view = Utils.findRequiredView(source, R.id.cv_row_loa_req, "field 'cv_row_loa_req' and method 'onClick'");
    target.cv_row_loa_req = Utils.castView(view, R.id.cv_row_loa_req, "field 'cv_row_loa_req'", CardView.class);
    cvRowLoaReqView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_approval_no = Utils.findRequiredViewAsType(source, R.id.tv_approval_no, "field 'tv_approval_no'", TextView.class);
    target.diagnosis = Utils.findRequiredViewAsType(source, R.id.diagnosis, "field 'diagnosis'", TextView.class);
    target.costCenter = Utils.findRequiredViewAsType(source, R.id.costCenter, "field 'costCenter'", TextView.class);
    target.test_basic_test = Utils.findRequiredViewAsType(source, R.id.test_basic_test, "field 'test_basic_test'", TextView.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.ll_isAwaiting = Utils.findRequiredViewAsType(source, R.id.ll_isAwaiting, "field 'll_isAwaiting'", LinearLayout.class);
    target.tv_isAwaiting = Utils.findRequiredViewAsType(source, R.id.tv_isAwaiting, "field 'tv_isAwaiting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoaItemsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service_type = null;
    target.doc = null;
    target.spec = null;
    target.request = null;
    target.status = null;
    target.cv_row_loa_req = null;
    target.tv_approval_no = null;
    target.diagnosis = null;
    target.costCenter = null;
    target.test_basic_test = null;
    target.ll_status = null;
    target.ll_isAwaiting = null;
    target.tv_isAwaiting = null;

    // Detaching the listener drops the anonymous listener's reference to the holder, so the card
    // no longer keeps the holder reachable.
    cvRowLoaReqView.setOnClickListener(null);
    cvRowLoaReqView = null;
  }
}
