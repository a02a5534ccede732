/*
 * Butter Knife binding for IpSummaryCoordMemberAdapter.Holder. The constructor looks up nine
 * required views in source and assigns them to the holder's fields, throwing if any is missing or
 * has the wrong type. unbind releases all of them and can succeed only once.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class IpSummaryCoordMemberAdapter$Holder_ViewBinding implements Unbinder {
  private IpSummaryCoordMemberAdapter.Holder target;

  public IpSummaryCoordMemberAdapter$Holder_ViewBinding(IpSummaryCoordMemberAdapter.Holder target,
      View source) {
    this.target = target;

    target.cv_coordMemberDetails = Utils.findRequiredViewAsType(source, R.id.cv_coordMemberDetails, "field 'cv_coordMemberDetails'", CardView.class);
    target.tv_coordNo = Utils.findRequiredViewAsType(source, R.id.tv_coordNo, "field 'tv_coordNo'", TextView.class);
    target.tv_coordEmail = Utils.findRequiredViewAsType(source, R.id.tv_coordEmail, "field 'tv_coordEmail'", TextView.class);
    target.tv_memberNo = Utils.findRequiredViewAsType(source, R.id.tv_memberNo, "field 'tv_memberNo'", TextView.class);
    target.tv_dateTime = Utils.findRequiredViewAsType(source, R.id.tv_dateTime, "field 'tv_dateTime'", TextView.class);
    target.tv_dateTimeAdmitted_ = Utils.findRequiredViewAsType(source, R.id.tv_dateTimeAdmitted_, "field 'tv_dateTimeAdmitted_'", TextView.class);
    target.tv_dateTimeAdmitted_label = Utils.findRequiredViewAsType(source, R.id.tv_dateTimeAdmitted_label, "field 'tv_dateTimeAdmitted_label'", TextView.class);
    // The holder attaches its checked-change listener to this toggle right after ButterKnife.bind
    // returns, so this field must be set by then.
    target.tb_details = Utils.findRequiredViewAsType(source, R.id.tb_details, "field 'tb_details'", ToggleButton.class);
    target.ll_showHide = Utils.findRequiredViewAsType(source, R.id.ll_showHide, "field 'll_showHide'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IpSummaryCoordMemberAdapter.Holder target = this.target;
    // Guards against a double unbind; the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.cv_coordMemberDetails = null;
    target.tv_coordNo = null;
    target.tv_coordEmail = null;
    target.tv_memberNo = null;
    target.tv_dateTime = null;
    target.tv_dateTimeAdmitted_ = null;
    target.tv_dateTimeAdmitted_label = null;
    target.tb_details = null;
    target.ll_showHide = null;
  }
}
