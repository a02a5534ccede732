/*
 * Binds IpEndScreenActivity's views with ButterKnife. The constructor fills the activity's text,
 * card and list fields from the given root by matching ids. It also attaches a debouncing click
 * listener to btn_ok and btn_back, and both forward to the activity's single onClick. unbind
 * clears every field it filled and detaches both listeners, after which the binding cannot be used
 * again. The binding must be created after the activity's content view exists, because every
 * lookup is required and fails when its id is absent.
 */
package com.dalveza.coordinator.v2.InPatient;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class IpEndScreenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind relies on a null here to detect that it
   * has already run.
   */
  private IpEndScreenActivity target;

  /**
   * These references to the two buttons are kept apart from the activity's fields, which unbind
   * nulls before it uses these.
   */
  private View btnOkView;
  private View btnBackView;

  public IpEndScreenActivity_ViewBinding(IpEndScreenActivity target) {
    // This variant searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the same bindings work outside the activity window as long as source
   * contains every id below.
   */
  public IpEndScreenActivity_ViewBinding(final IpEndScreenActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the id exists under source and that the view is of the given
    // class, and the quoted text only labels the failure.
    target.tv_toolbar_titleHeader = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_titleHeader, "field 'tv_toolbar_titleHeader'", TextView.class);
    target.tv_titleHeader = Utils.findRequiredViewAsType(source, R.id.tv_titleHeader, "field 'tv_titleHeader'", TextView.class);
    target.tv_memberCode = Utils.findRequiredViewAsType(source, R.id.tv_memberCode, "field 'tv_memberCode'", TextView.class);
    target.tv_memberName = Utils.findRequiredViewAsType(source, R.id.tv_memberName, "field 'tv_memberName'", TextView.class);
    target.tv_memberAge = Utils.findRequiredViewAsType(source, R.id.tv_memberAge, "field 'tv_memberAge'", TextView.class);
    target.tv_memberGender = Utils.findRequiredViewAsType(source, R.id.tv_memberGender, "field 'tv_memberGender'", TextView.class);
    target.tv_memberBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_memberBirthDate, "field 'tv_memberBirthDate'", TextView.class);
    target.tv_memberCompany = Utils.findRequiredViewAsType(source, R.id.tv_memberCompany, "field 'tv_memberCompany'", TextView.class);
    target.tv_memberType = Utils.findRequiredViewAsType(source, R.id.tv_memberType, "field 'tv_memberType'", TextView.class);
    target.tv_memberPlanType = Utils.findRequiredViewAsType(source, R.id.tv_memberPlanType, "field 'tv_memberPlanType'", TextView.class);
    target.tv_memberStatus = Utils.findRequiredViewAsType(source, R.id.tv_memberStatus, "field 'tv_memberStatus'", TextView.class);
    target.tv_memberCivil = Utils.findRequiredViewAsType(source, R.id.tv_memberCivil, "field 'tv_memberCivil'", TextView.class);
    target.tv_memberValidFrom = Utils.findRequiredViewAsType(source, R.id.tv_memberValidFrom, "field 'tv_memberValidFrom'", TextView.class);
    target.tv_memberValidTo = Utils.findRequiredViewAsType(source, R.id.tv_memberValidTo, "field 'tv_memberValidTo'", TextView.class);
    target.tv_memberValidityDate = Utils.findRequiredViewAsType(source, R.id.tv_memberValidityDate, "field 'tv_memberValidityDate'", TextView.class);
    target.tv_memberEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_memberEffectiveDate, "field 'tv_memberEffectiveDate'", TextView.class);
    target.tv_memberOtherRemarks = Utils.findRequiredViewAsType(source, R.id.tv_memberOtherRemarks, "field 'tv_memberOtherRemarks'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_hospitalAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospitalAddress, "field 'tv_hospitalAddress'", TextView.class);
    target.tv_hospitalDate = Utils.findRequiredViewAsType(source, R.id.tv_hospitalDate, "field 'tv_hospitalDate'", TextView.class);
    target.tv_admisionType = Utils.findRequiredViewAsType(source, R.id.tv_admisionType, "field 'tv_admisionType'", TextView.class);
    target.tv_admissionDetails = Utils.findRequiredViewAsType(source, R.id.tv_admissionDetails, "field 'tv_admissionDetails'", TextView.class);
    target.tv_dateTimeAdmitted = Utils.findRequiredViewAsType(source, R.id.tv_dateTimeAdmitted, "field 'tv_dateTimeAdmitted'", TextView.class);
    target.tv_dateTimeDischarge = Utils.findRequiredViewAsType(source, R.id.tv_dateTimeDischarge, "field 'tv_dateTimeDischarge'", TextView.class);
    // Fields are set in the order written, so a failing lookup leaves earlier fields set and later
    // ones untouched.
    target.tv_footNote = Utils.findRequiredViewAsType(source, R.id.tv_footNote, "field 'tv_footNote'", TextView.class);
    // findRequiredView followed by castView splits what findRequiredViewAsType does in one step.
    // This lets the uncast view also get the listener and be remembered in btnOkView.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    // Debouncing drops a repeat tap delivered while an earlier one is still being handled, so one
    // press cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method with the tapped view, which is how onClick can tell
        // btn_ok from btn_back.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups resume after the buttons. The card and list fields below are all required as well,
    // so a layout lacking any of these ids cannot use this binding.
    target.tv_instructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
    target.cv_hospitalDetails = Utils.findRequiredViewAsType(source, R.id.cv_hospitalDetails, "field 'cv_hospitalDetails'", CardView.class);
    target.cv_doctorDetails = Utils.findRequiredViewAsType(source, R.id.cv_doctorDetails, "field 'cv_doctorDetails'", CardView.class);
    target.cv_procedureDetails = Utils.findRequiredViewAsType(source, R.id.cv_procedureDetails, "field 'cv_procedureDetails'", CardView.class);
    target.cv_auditDetails = Utils.findRequiredViewAsType(source, R.id.cv_auditDetails, "field 'cv_auditDetails'", CardView.class);
    target.cv_attachmentsDetails = Utils.findRequiredViewAsType(source, R.id.cv_attachmentsDetails, "field 'cv_attachmentsDetails'", CardView.class);
    target.cv_dateTimeAdmissionDetails = Utils.findRequiredViewAsType(source, R.id.cv_dateTimeAdmissionDetails, "field 'cv_dateTimeAdmissionDetails'", CardView.class);
    target.cv_diagnosisDetails = Utils.findRequiredViewAsType(source, R.id.cv_diagnosisDetails, "field 'cv_diagnosisDetails'", CardView.class);
    target.cv_memberDetails = Utils.findRequiredViewAsType(source, R.id.cv_memberDetails, "field 'cv_memberDetails'", CardView.class);
    // Only the RecyclerView references are bound here, and their adapters and layout managers are
    // not set by this class.
    target.rv_roomDetails = Utils.findRequiredViewAsType(source, R.id.rv_roomDetails, "field 'rv_roomDetails'", RecyclerView.class);
    target.rv_diagnosisDetails = Utils.findRequiredViewAsType(source, R.id.rv_diagnosisDetails, "field 'rv_diagnosisDetails'", RecyclerView.class);
    target.rv_procedureDetails = Utils.findRequiredViewAsType(source, R.id.rv_procedureDetails, "field 'rv_procedureDetails'", RecyclerView.class);
    target.rv_doctorDetails = Utils.findRequiredViewAsType(source, R.id.rv_doctorDetails, "field 'rv_doctorDetails'", RecyclerView.class);
    target.rv_coordMemberDetails = Utils.findRequiredViewAsType(source, R.id.rv_coordMemberDetails, "field 'rv_coordMemberDetails'", RecyclerView.class);
    target.rv_auditDetails = Utils.findRequiredViewAsType(source, R.id.rv_auditDetails, "field 'rv_auditDetails'", RecyclerView.class);
    target.rv_remarksDetails = Utils.findRequiredViewAsType(source, R.id.rv_remarksDetails, "field 'rv_remarksDetails'", RecyclerView.class);
    target.rv_attachmentsDetails = Utils.findRequiredViewAsType(source, R.id.rv_attachmentsDetails, "field 'rv_attachmentsDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the rest of the method can keep using the activity after the
    // field is cleared.
    IpEndScreenActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled in the same order, so the activity no longer
    // holds the views once the binding is released.
    target.tv_toolbar_titleHeader = null;
    target.tv_titleHeader = null;
    target.tv_memberCode = null;
    target.tv_memberName = null;
    target.tv_memberAge = null;
    target.tv_memberGender = null;
    target.tv_memberBirthDate = null;
    target.tv_memberCompany = null;
    target.tv_memberType = null;
    target.tv_memberPlanType = null;
    target.tv_memberStatus = null;
    target.tv_memberCivil = null;
    target.tv_memberValidFrom = null;
    target.tv_memberValidTo = null;
    target.tv_memberValidityDate = null;
    target.tv_memberEffectiveDate = null;
    target.tv_memberOtherRemarks = null;
    target.tv_hospitalName = null;
    target.tv_hospitalAddress = null;
    target.tv_hospitalDate = null;
    target.tv_admisionType = null;
    target.tv_admissionDetails = null;
    target.tv_dateTimeAdmitted = null;
    target.tv_dateTimeDischarge = null;
    target.tv_footNote = null;
    target.btn_ok = null;
    target.btn_back = null;
    target.tv_instructions = null;
    target.cv_hospitalDetails = null;
    target.cv_doctorDetails = null;
    target.cv_procedureDetails = null;
    target.cv_auditDetails = null;
    target.cv_attachmentsDetails = null;
    target.cv_dateTimeAdmissionDetails = null;
    target.cv_diagnosisDetails = null;
    target.cv_memberDetails = null;
    target.rv_roomDetails = null;
    target.rv_diagnosisDetails = null;
    target.rv_procedureDetails = null;
    target.rv_doctorDetails = null;
    target.rv_coordMemberDetails = null;
    target.rv_auditDetails = null;
    target.rv_remarksDetails = null;
    target.rv_attachmentsDetails = null;

    // Each anonymous listener holds the final target parameter, so without this step the buttons
    // would still reference the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    // btnBackView is handled the same way, and dropping these last references leaves the binding
    // holding no views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
