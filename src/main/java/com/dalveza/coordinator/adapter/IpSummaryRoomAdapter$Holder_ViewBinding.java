/*
 * Wires the twelve views of one room row into an IpSummaryRoomAdapter.Holder: the card, the room
 * text fields, the two admitted-date views, the details toggle and the collapsible section. Every
 * lookup is required, so the row layout must contain each id with a matching view type or binding
 * throws. unbind nulls all twelve fields and can be called only once.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class IpSummaryRoomAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null once unbind has run, which is how a repeat call is detected.
   */
  private IpSummaryRoomAdapter.Holder target;

  @UiThread
  public IpSummaryRoomAdapter$Holder_ViewBinding(IpSummaryRoomAdapter.Holder target,
      View source) {
    this.target = target;

    target.cv_roomDetails = Utils.findRequiredViewAsType(source, R.id.cv_roomDetails, "field 'cv_roomDetails'", CardView.class);
    target.tv_roomNumber = Utils.findRequiredViewAsType(source, R.id.tv_roomNumber, "field 'tv_roomNumber'", TextView.class);
    target.tv_roomPrice = Utils.findRequiredViewAsType(source, R.id.tv_roomPrice, "field 'tv_roomPrice'", TextView.class);
    target.tv_roomCategory = Utils.findRequiredViewAsType(source, R.id.tv_roomCategory, "field 'tv_roomCategory'", TextView.class);
    target.tv_dateTimeAdmitted = Utils.findRequiredViewAsType(source, R.id.tv_dateTimeAdmitted, "field 'tv_dateTimeAdmitted'", TextView.class);
    target.tv_dateFrom = Utils.findRequiredViewAsType(source, R.id.tv_dateFrom, "field 'tv_dateFrom'", TextView.class);
    target.tv_dateTo = Utils.findRequiredViewAsType(source, R.id.tv_dateTo, "field 'tv_dateTo'", TextView.class);
    target.tv_lengthOfStay = Utils.findRequiredViewAsType(source, R.id.tv_lengthOfStay, "field 'tv_lengthOfStay'", TextView.class);
    // This label and the value bound on the next line form a second copy of the admitted date. The
    // holder shows this copy only while the details section is collapsed.
    target.tv_dateTimeAdmitted_label = Utils.findRequiredViewAsType(source, R.id.tv_dateTimeAdmitted_label, "field 'tv_dateTimeAdmitted_label'", TextView.class);
    target.tv_dateTimeAdmitted_ = Utils.findRequiredViewAsType(source, R.id.tv_dateTimeAdmitted_, "field 'tv_dateTimeAdmitted_'", TextView.class);
    // The holder attaches its checked-change listener to this toggle only after binding completes,
    // because the field is null before then.
    target.tb_details = Utils.findRequiredViewAsType(source, R.id.tb_details, "field 'tb_details'", ToggleButton.class);
    // The container that the toggle shows and hides.
    target.ll_showHide = Utils.findRequiredViewAsType(source, R.id.ll_showHide, "field 'll_showHide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IpSummaryRoomAdapter.Holder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so a view added above needs a matching
    // null here.
    target.cv_roomDetails = null;
    target.tv_roomNumber = null;
    target.tv_roomPrice = null;
    target.tv_roomCategory = null;
    target.tv_dateTimeAdmitted = null;
    target.tv_dateFrom = null;
    target.tv_dateTo = null;
    target.tv_lengthOfStay = null;
    target.tv_dateTimeAdmitted_label = null;
    target.tv_dateTimeAdmitted_ = null;
    target.tb_details = null;
    target.ll_showHide = null;
  }
}
