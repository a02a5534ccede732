/*
 * Connects LoaDisplayActivity's view fields and click handling to the views in its layout, and
 * undoes that connection on request. The constructor looks up each required view by resource id,
 * casts it, stores it in the activity's field, and sends clicks on the five clickable views to the
 * activity's single onClick method. References to those five views are also kept here, so that
 * unbind can later detach their listeners. unbind must be called at most once after construction:
 * it clears every field it set, removes the listeners, and refuses a second call.
 */
package com.dalveza.coordinator.navigation.loaDisplay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

/**
 * Implements Unbinder, so the activity can keep this object and release all of its view references
 * through one unbind call.
 */
public class LoaDisplayActivity_ViewBinding implements Unbinder {
  /**
   * Set for the object's whole bound life; nulling it in unbind is what marks the bindings as
   * cleared.
   */
  private LoaDisplayActivity target;

  /**
   * Kept so unbind can remove this view's click listener after the activity's own field has been
   * cleared.
   */
  private View btnBackView;

  private View btnOkView;

  private View btnCancelView;

  private View btnDownloadView;

  private View llReplyView;

  /**
   * Uses the window's decor view as the search root, so every id below must occur somewhere in the
   * activity's content. The window must therefore already hold that content when this constructor
   * runs.
   */
  public LoaDisplayActivity_ViewBinding(LoaDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id that cannot be found, or that points to a view of another type, raises an
   * IllegalStateException whose message names the field. The activity therefore fails at bind time
   * rather than later with a null field.
   */
  public LoaDisplayActivity_ViewBinding(final LoaDisplayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView gives an untyped View; the field and the listener are then set from that
    // same object.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one quick double tap reaches
    // onClick only once. onClick receives the clicked view and must tell the buttons apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display fields use findRequiredViewAsType, which finds and casts in one step and
    // attaches no listener.
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_isAwaiting = Utils.findRequiredViewAsType(source, R.id.tv_isAwaiting, "field 'tv_isAwaiting'", TextView.class);
    target.tv_approval_code = Utils.findRequiredViewAsType(source, R.id.tv_approval_code, "field 'tv_approval_code'", TextView.class);
    target.tv_member_code = Utils.findRequiredViewAsType(source, R.id.tv_member_code, "field 'tv_member_code'", TextView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_bithdate = Utils.findRequiredViewAsType(source, R.id.tv_bithdate, "field 'tv_bithdate'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_memberType = Utils.findRequiredViewAsType(source, R.id.tv_memberType, "field 'tv_memberType'", TextView.class);
    target.tv_planType = Utils.findRequiredViewAsType(source, R.id.tv_planType, "field 'tv_planType'", TextView.class);
    target.tv_memberStatus = Utils.findRequiredViewAsType(source, R.id.tv_memberStatus, "field 'tv_memberStatus'", TextView.class);
    target.tv_memberCivil = Utils.findRequiredViewAsType(source, R.id.tv_memberCivil, "field 'tv_memberCivil'", TextView.class);
    target.tv_validityDate = Utils.findRequiredViewAsType(source, R.id.tv_validityDate, "field 'tv_validityDate'", TextView.class);
    target.tv_effectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effectiveDate, "field 'tv_effectiveDate'", TextView.class);
    target.tv_otherRemarks = Utils.findRequiredViewAsType(source, R.id.tv_otherRemarks, "field 'tv_otherRemarks'", TextView.class);
    target.tv_dateRequested = Utils.findRequiredViewAsType(source, R.id.tv_dateRequested, "field 'tv_dateRequested'", TextView.class);
    target.tv_validTo = Utils.findRequiredViewAsType(source, R.id.tv_validTo, "field 'tv_validTo'", TextView.class);
    target.tv_hospname = Utils.findRequiredViewAsType(source, R.id.tv_hospname, "field 'tv_hospname'", TextView.class);
    target.tv_hospital_address = Utils.findRequiredViewAsType(source, R.id.tv_hospital_address, "field 'tv_hospital_address'", TextView.class);
    target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", TextView.class);
    target.tv_doc_spec = Utils.findRequiredViewAsType(source, R.id.tv_doc_spec, "field 'tv_doc_spec'", TextView.class);
    target.tv_validity_date = Utils.findRequiredViewAsType(source, R.id.tv_validity_date, "field 'tv_validity_date'", TextView.class);
    target.tv_diangosis = Utils.findRequiredViewAsType(source, R.id.tv_diangosis, "field 'tv_diangosis'", TextView.class);
    target.tv_procedures = Utils.findRequiredViewAsType(source, R.id.tv_procedures, "field 'tv_procedures'", TextView.class);
    target.tv_instructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
    target.tv_ref_tag = Utils.findRequiredViewAsType(source, R.id.tv_ref_tag, "field 'tv_ref_tag'", TextView.class);
    // The field's type is taken from the activity's declaration, so a field such as this one can
    // be a layout rather than a TextView despite its name.
    target.tv_ref_tag_ll = Utils.findRequiredViewAsType(source, R.id.tv_ref_tag_ll, "field 'tv_ref_tag_ll'", LinearLayout.class);
    target.tv_cost_center = Utils.findRequiredViewAsType(source, R.id.tv_cost_center, "field 'tv_cost_center'", TextView.class);
    target.tv_primary_diagnosis = Utils.findRequiredViewAsType(source, R.id.tv_primary_diagnosis, "field 'tv_primary_diagnosis'", TextView.class);
    target.cv_reasonForConsult = Utils.findRequiredViewAsType(source, R.id.cv_reasonForConsult, "field 'cv_reasonForConsult'", CardView.class);
    target.tv_reasonForConsult = Utils.findRequiredViewAsType(source, R.id.tv_reasonForConsult, "field 'tv_reasonForConsult'", TextView.class);
    target.tv_priceGrandTotal = Utils.findRequiredViewAsType(source, R.id.tv_priceGrandTotal, "field 'tv_priceGrandTotal'", TextView.class);
    // Cast to RelativeLayout; if the layout element with this id were of another type, the cast
    // would fail and binding would stop.
    target.ll_for_approveTotal = Utils.findRequiredViewAsType(source, R.id.ll_for_approveTotal, "field 'll_for_approveTotal'", RelativeLayout.class);
    target.tv_priceApprovedTotal = Utils.findRequiredViewAsType(source, R.id.tv_priceApprovedTotal, "field 'tv_priceApprovedTotal'", TextView.class);
    target.tv_bottom_note = Utils.findRequiredViewAsType(source, R.id.tv_bottom_note, "field 'tv_bottom_note'", TextView.class);
    target.tv_validity_date_tag = Utils.findRequiredViewAsType(source, R.id.tv_validity_date_tag, "field 'tv_validity_date_tag'", TextView.class);
    // The OK, Cancel and Download buttons repeat the back button's pattern: cast, remember the
    // view, and forward debounced clicks to the same onClick.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btn_download' and method 'onClick'");
    target.btn_download = Utils.castView(view, R.id.btn_download, "field 'btn_download'", Button.class);
    btnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cv_hosp field is filled from the view whose id is tv_hosp, so these two names must
    // change together if either is renamed.
    target.cv_hosp = Utils.findRequiredViewAsType(source, R.id.tv_hosp, "field 'cv_hosp'", CardView.class);
    target.cv_doc = Utils.findRequiredViewAsType(source, R.id.cv_doc, "field 'cv_doc'", CardView.class);
    target.cv_diagnosis = Utils.findRequiredViewAsType(source, R.id.cv_diagnosis, "field 'cv_diagnosis'", CardView.class);
    target.cv_proc = Utils.findRequiredViewAsType(source, R.id.cv_proc, "field 'cv_proc'", CardView.class);
    // Only the RecyclerView references are stored here; any adapters or layout managers are left
    // to the activity.
    target.rv_otherTestAndBasicTest = Utils.findRequiredViewAsType(source, R.id.rv_otherTestAndBasicTest, "field 'rv_otherTestAndBasicTest'", RecyclerView.class);
    target.cv_procedures = Utils.findRequiredViewAsType(source, R.id.cv_procedures, "field 'cv_procedures'", CardView.class);
    target.tv_diagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tv_diagnosis'", TextView.class);
    target.tv_procedure_label = Utils.findRequiredViewAsType(source, R.id.tv_procedure_label, "field 'tv_procedure_label'", TextView.class);
    target.tv_instructions_pending = Utils.findRequiredViewAsType(source, R.id.tv_instructions_pending, "field 'tv_instructions_pending'", TextView.class);
    target.rl_clinic_procedure = Utils.findRequiredViewAsType(source, R.id.rl_clinic_procedure, "field 'rl_clinic_procedure'", LinearLayout.class);
    target.rv_procedure = Utils.findRequiredViewAsType(source, R.id.rv_procedure, "field 'rv_procedure'", RecyclerView.class);
    target.txt_procedure = Utils.findRequiredViewAsType(source, R.id.txt_procedure, "field 'txt_procedure'", TextView.class);
    target.txt_Price = Utils.findRequiredViewAsType(source, R.id.txt_Price, "field 'txt_Price'", TextView.class);
    target.tv_coor_contact_no = Utils.findRequiredViewAsType(source, R.id.tv_coor_contact_no, "field 'tv_coor_contact_no'", TextView.class);
    target.tv_coor_contact_email = Utils.findRequiredViewAsType(source, R.id.tv_coor_contact_email, "field 'tv_coor_contact_email'", TextView.class);
    target.cv_primary = Utils.findRequiredViewAsType(source, R.id.cv_primary, "field 'cv_primary'", CardView.class);
    target.tv_clinicLabel = Utils.findRequiredViewAsType(source, R.id.tv_clinicLabel, "field 'tv_clinicLabel'", TextView.class);
    target.tv_doctor_label = Utils.findRequiredViewAsType(source, R.id.tv_doctor_label, "field 'tv_doctor_label'", TextView.class);
    target.cv_coor_contact = Utils.findRequiredViewAsType(source, R.id.cv_coor_contact, "field 'cv_coor_contact'", CardView.class);
    target.cv_requestNotes = Utils.findRequiredViewAsType(source, R.id.cv_requestNotes, "field 'cv_requestNotes'", CardView.class);
    // The reply row is a LinearLayout rather than a button, yet it is bound and made clickable the
    // same way as the buttons.
    view = Utils.findRequiredView(source, R.id.ll_reply, "field 'll_reply' and method 'onClick'");
    target.ll_reply = Utils.castView(view, R.id.ll_reply, "field 'll_reply'", LinearLayout.class);
    llReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup; if any earlier lookup fails, the fields after it are left unset because the
    // exception ends the constructor.
    target.rv_requestNotes = Utils.findRequiredViewAsType(source, R.id.rv_requestNotes, "field 'rv_requestNotes'", RecyclerView.class);
  }

  /**
   * Releases every reference set by the constructor so that the activity's views can be
   * garbage-collected.
   */
  @Override
  public void unbind() {
    // The target is copied to a local variable before the field is nulled, so the assignments
    // below still reach the activity.
    LoaDisplayActivity target = this.target;
    // A second call finds target already null and throws, so the clearing below runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here, in the same order. Using any of them in the
    // activity after unbind gives a NullPointerException.
    target.btn_back = null;
    target.remark = null;
    target.tv_status = null;
    target.tv_isAwaiting = null;
    target.tv_approval_code = null;
    target.tv_member_code = null;
    target.tv_member_name = null;
    target.tv_age = null;
    target.tv_gender = null;
    target.tv_bithdate = null;
    target.tv_company = null;
    target.tv_memberType = null;
    target.tv_planType = null;
    target.tv_memberStatus = null;
    target.tv_memberCivil = null;
    target.tv_validityDate = null;
    target.tv_effectiveDate = null;
    target.tv_otherRemarks = null;
    target.tv_dateRequested = null;
    target.tv_validTo = null;
    target.tv_hospname = null;
    target.tv_hospital_address = null;
    target.tv_doc_name = null;
    target.tv_doc_spec = null;
    target.tv_validity_date = null;
    target.tv_diangosis = null;
    target.tv_procedures = null;
    target.tv_instructions = null;
    target.tv_ref_tag = null;
    target.tv_ref_tag_ll = null;
    target.tv_cost_center = null;
    target.tv_primary_diagnosis = null;
    target.cv_reasonForConsult = null;
    target.tv_reasonForConsult = null;
    target.tv_priceGrandTotal = null;
    target.ll_for_approveTotal = null;
    target.tv_priceApprovedTotal = null;
    target.tv_bottom_note = null;
    target.tv_validity_date_tag = null;
    target.btn_ok = null;
    target.btn_cancel = null;
    target.btn_download = null;
    target.cv_hosp = null;
    target.cv_doc = null;
    target.cv_diagnosis = null;
    target.cv_proc = null;
    target.rv_otherTestAndBasicTest = null;
    target.cv_procedures = null;
    target.tv_diagnosis = null;
    target.tv_procedure_label = null;
    target.tv_instructions_pending = null;
    target.rl_clinic_procedure = null;
    target.rv_procedure = null;
    target.txt_procedure = null;
    target.txt_Price = null;
    target.tv_coor_contact_no = null;
    target.tv_coor_contact_email = null;
    target.cv_primary = null;
    target.tv_clinicLabel = null;
    target.tv_doctor_label = null;
    target.cv_coor_contact = null;
    target.cv_requestNotes = null;
    target.ll_reply = null;
    target.rv_requestNotes = null;

    // The listeners are removed through the views kept in this object, because the activity's
    // matching fields have just been set to null.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
    // Nulling each stored view after removing its listener drops the last hold this object keeps
    // on the layout.
    llReplyView.setOnClickListener(null);
    llReplyView = null;
  }
}
