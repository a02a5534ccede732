/*
 * Connects ErEndScreenActivity's annotated view fields to the views in its layout, sends OK button
 * taps to the activity's onClick, and later undoes both. The constructor looks up each view by id
 * under a root view and casts it to the field's type. Every lookup is required, so a missing id or
 * a wrong type fails with the field name in the message. unbind clears every field and the button
 * listener, and may run only once per binding.
 */
package com.dalveza.coordinator.v2.EmergencyRoom;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class ErEndScreenActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it back to null marks the bindings as cleared.
   */
  private ErEndScreenActivity target;

  /**
   * Kept so unbind can detach the listener it set on this button.
   */
  private View btnOkView;

  /**
   * Uses the activity window's decor view as the root, so the activity must have set its content
   * view before this runs.
   */
  public ErEndScreenActivity_ViewBinding(ErEndScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErEndScreenActivity_ViewBinding(final ErEndScreenActivity target, View source) {
    this.target = target;

    // Reused for the button, which is looked up once as a plain View and then used both for the
    // field and for the listener.
    View view;
    target.tv_toolbar_titleHeader = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_titleHeader, "field 'tv_toolbar_titleHeader'", TextView.class);
    target.tv_titleHeader = Utils.findRequiredViewAsType(source, R.id.tv_titleHeader, "field 'tv_titleHeader'", TextView.class);
    target.tv_headerNote = Utils.findRequiredViewAsType(source, R.id.tv_headerNote, "field 'tv_headerNote'", TextView.class);
    target.tv_memberCode = Utils.findRequiredViewAsType(source, R.id.tv_memberCode, "field 'tv_memberCode'", TextView.class);
    target.tv_memberName = Utils.findRequiredViewAsType(source, R.id.tv_memberName, "field 'tv_memberName'", TextView.class);
    target.tv_memberAge = Utils.findRequiredViewAsType(source, R.id.tv_memberAge, "field 'tv_memberAge'", TextView.class);
    target.tv_memberGender = Utils.findRequiredViewAsType(source, R.id.tv_memberGender, "field 'tv_memberGender'", TextView.class);
    target.tv_memberBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_memberBirthDate, "field 'tv_memberBirthDate'", TextView.class);
    target.tv_memberCompany = Utils.findRequiredViewAsType(source, R.id.tv_memberCompany, "field 'tv_memberCompany'", TextView.class);
    target.tv_memberValidFrom = Utils.findRequiredViewAsType(source, R.id.tv_memberValidFrom, "field 'tv_memberValidFrom'", TextView.class);
    target.tv_memberValidTo = Utils.findRequiredViewAsType(source, R.id.tv_memberValidTo, "field 'tv_memberValidTo'", TextView.class);
    target.tv_memberType = Utils.findRequiredViewAsType(source, R.id.tv_memberType, "field 'tv_memberType'", TextView.class);
    target.tv_memberPlanType = Utils.findRequiredViewAsType(source, R.id.tv_memberPlanType, "field 'tv_memberPlanType'", TextView.class);
    target.tv_memberStatus = Utils.findRequiredViewAsType(source, R.id.tv_memberStatus, "field 'tv_memberStatus'", TextView.class);
    target.tv_memberCivil = Utils.findRequiredViewAsType(source, R.id.tv_memberCivil, "field 'tv_memberCivil'", TextView.class);
    target.tv_memberValidityDate = Utils.findRequiredViewAsType(source, R.id.tv_memberValidityDate, "field 'tv_memberValidityDate'", TextView.class);
    target.tv_memberEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_memberEffectiveDate, "field 'tv_memberEffectiveDate'", TextView.class);
    target.tv_memberOtherRemarks = Utils.findRequiredViewAsType(source, R.id.tv_memberOtherRemarks, "field 'tv_memberOtherRemarks'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_hospitalAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospitalAddress, "field 'tv_hospitalAddress'", TextView.class);
    target.tv_chiefComplaint = Utils.findRequiredViewAsType(source, R.id.tv_chiefComplaint, "field 'tv_chiefComplaint'", TextView.class);
    target.tv_coordNo = Utils.findRequiredViewAsType(source, R.id.tv_coordNo, "field 'tv_coordNo'", TextView.class);
    target.tv_coordEmail = Utils.findRequiredViewAsType(source, R.id.tv_coordEmail, "field 'tv_coordEmail'", TextView.class);
    target.tv_memberContact = Utils.findRequiredViewAsType(source, R.id.tv_memberContact, "field 'tv_memberContact'", TextView.class);
    target.rv_doctorDetails = Utils.findRequiredViewAsType(source, R.id.rv_doctorDetails, "field 'rv_doctorDetails'", RecyclerView.class);
    target.rv_diagnosisDetails = Utils.findRequiredViewAsType(source, R.id.rv_diagnosisDetails, "field 'rv_diagnosisDetails'", RecyclerView.class);
    target.rv_procedureDetails = Utils.findRequiredViewAsType(source, R.id.rv_procedureDetails, "field 'rv_procedureDetails'", RecyclerView.class);
    target.tv_estimatedAmount = Utils.findRequiredViewAsType(source, R.id.tv_estimatedAmount, "field 'tv_estimatedAmount'", TextView.class);
    target.rv_attachmentsDetails = Utils.findRequiredViewAsType(source, R.id.rv_attachmentsDetails, "field 'rv_attachmentsDetails'", RecyclerView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.tv_dateTimeSubmitted = Utils.findRequiredViewAsType(source, R.id.tv_dateTimeSubmitted, "field 'tv_dateTimeSubmitted'", TextView.class);
    target.tv_footNote = Utils.findRequiredViewAsType(source, R.id.tv_footNote, "field 'tv_footNote'", TextView.class);
    // The description names both the field and the method, so an error for a missing button points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again, so a
    // quick double tap does not start the menu screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on so the id switch in onClick finds btn_ok.
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local, then the field is cleared before the views, so a second
    // call fails at the null check instead of clearing twice.
    ErEndScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the activity from holding views after unbinding.
    target.tv_toolbar_titleHeader = null;
    target.tv_titleHeader = null;
    target.tv_headerNote = null;
    target.tv_memberCode = null;
    target.tv_memberName = null;
    target.tv_memberAge = null;
    target.tv_memberGender = null;
    target.tv_memberBirthDate = null;
    target.tv_memberCompany = null;
    target.tv_memberValidFrom = null;
    target.tv_memberValidTo = null;
    target.tv_memberType = null;
    target.tv_memberPlanType = null;
    target.tv_memberStatus = null;
    target.tv_memberCivil = null;
    target.tv_memberValidityDate = null;
    target.tv_memberEffectiveDate = null;
    target.tv_memberOtherRemarks = null;
    target.tv_hospitalName = null;
    target.tv_hospitalAddress = null;
    target.tv_chiefComplaint = null;
    target.tv_coordNo = null;
    target.tv_coordEmail = null;
    target.tv_memberContact = null;
    target.rv_doctorDetails = null;
    target.rv_diagnosisDetails = null;
    target.rv_procedureDetails = null;
    target.tv_estimatedAmount = null;
    target.rv_attachmentsDetails = null;
    target.tv_remarks = null;
    target.tv_dateTimeSubmitted = null;
    target.tv_footNote = null;
    target.btn_ok = null;

    // The listener refers to the target activity, so it is removed from the button before the
    // button reference is dropped.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
