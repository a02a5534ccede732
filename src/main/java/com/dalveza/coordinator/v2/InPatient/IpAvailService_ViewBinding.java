/*
 * Connects an IpAvailService instance to the views under a given root. It fills the target's
 * widget fields by resource id and sends clicks on fourteen of those views to the target's single
 * onClick method. The constructor does all lookups and listener setup at once. For each clickable
 * view it keeps a private reference so the listener can be removed later. unbind reverses the
 * work: it nulls the target's fields, detaches every listener and drops the kept views, and it may
 * succeed only once per binding object.
 */
package com.dalveza.coordinator.v2.InPatient;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

/**
 * Implements Butterknife's Unbinder, so the owner can keep this object and call unbind when the
 * layout's views should no longer be referenced.
 */
public class IpAvailService_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value is the only marker that this binding
   * has already been cleared.
   */
  private IpAvailService target;

  /**
   * Each ...ClickView field keeps the exact View that got a listener. unbind uses these to detach
   * listeners after it has already nulled the target's own fields.
   */
  private View tvPhysiciansClickView;

  private View btnPhysiciansClickView;

  private View tvDiagnosisClickView;

  private View btnDiagnosisClickView;

  private View tvProcedureClickView;

  private View btnProcedureClickView;

  private View tvRoomCategoryClickView;

  private View tvRoomDateFromClickView;

  private View tvAttachmentsClickView;

  private View btnTvAttachmentsClickView;

  private View tvDateAdmittedClickView;

  private View tvTimeAdmittedClickView;

  private View btnProceedClickView;

  private View btnCancelClickView;

  /**
   * The source must be a root that contains every id listed below. Utils.findRequiredView throws
   * IllegalStateException when an id is absent, and the quoted description names the field (and
   * onClick) in that message. Assignments run in order, so a failure partway leaves the earlier
   * target fields set and no binding object returned.
   */
  public IpAvailService_ViewBinding(IpAvailService target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view between its lookup, its cast and its
    // listener.
    View view;
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.et_reasonForAdmit = Utils.findRequiredViewAsType(source, R.id.et_reasonForAdmit, "field 'et_reasonForAdmit'", EditText.class);
    target.cv_physicians = Utils.findRequiredViewAsType(source, R.id.cv_physicians, "field 'cv_physicians'", CardView.class);
    // Lookup and cast are split here because the same untyped View is needed three times: for the
    // typed field, for the kept reference and for the listener. castView throws if the view is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_physicians, "field 'tv_physicians' and method 'onClick'");
    target.tv_physicians = Utils.castView(view, R.id.tv_physicians, "field 'tv_physicians'", TextView.class);
    tvPhysiciansClickView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // finished, so a quick double tap runs onClick once. Every clickable view here shares that
    // behaviour.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the constructor parameter, not this.target, so nulling the field in unbind does
        // not stop this listener. That is why unbind must also detach it. All fourteen listeners
        // call the same onClick and pass the clicked view, which onClick has to tell apart.
        target.onClick(clicked);
      }
    });
    // Plain lookups like this one bind a field with no listener. findRequiredViewAsType finds and
    // casts in one step and fails the same way on a missing id or wrong type.
    target.rv_physicians = Utils.findRequiredViewAsType(source, R.id.rv_physicians, "field 'rv_physicians'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_physicians, "field 'btn_physicians' and method 'onClick'");
    target.btn_physicians = Utils.castView(view, R.id.btn_physicians, "field 'btn_physicians'", Button.class);
    btnPhysiciansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cv_diagnosis = Utils.findRequiredViewAsType(source, R.id.cv_diagnosis, "field 'cv_diagnosis'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_diagnosis, "field 'tv_diagnosis' and method 'onClick'");
    target.tv_diagnosis = Utils.castView(view, R.id.tv_diagnosis, "field 'tv_diagnosis'", TextView.class);
    tvDiagnosisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rv_diagnosis = Utils.findRequiredViewAsType(source, R.id.rv_diagnosis, "field 'rv_diagnosis'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_diagnosis, "field 'btn_diagnosis' and method 'onClick'");
    target.btn_diagnosis = Utils.castView(view, R.id.btn_diagnosis, "field 'btn_diagnosis'", Button.class);
    btnDiagnosisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cv_procedure = Utils.findRequiredViewAsType(source, R.id.cv_procedure, "field 'cv_procedure'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_procedure, "field 'tv_procedure' and method 'onClick'");
    target.tv_procedure = Utils.castView(view, R.id.tv_procedure, "field 'tv_procedure'", TextView.class);
    tvProcedureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The procedure section binds one more view than the physician and diagnosis sections: a
    // LinearLayout between the TextView and the RecyclerView.
    target.ll_procedure = Utils.findRequiredViewAsType(source, R.id.ll_procedure, "field 'll_procedure'", LinearLayout.class);
    target.rv_procedure = Utils.findRequiredViewAsType(source, R.id.rv_procedure, "field 'rv_procedure'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_procedure, "field 'btn_procedure' and method 'onClick'");
    target.btn_procedure = Utils.castView(view, R.id.btn_procedure, "field 'btn_procedure'", Button.class);
    btnProcedureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_roomNumber = Utils.findRequiredViewAsType(source, R.id.tv_roomNumber, "field 'tv_roomNumber'", TextView.class);
    target.et_roomNumber = Utils.findRequiredViewAsType(source, R.id.et_roomNumber, "field 'et_roomNumber'", EditText.class);
    target.tv_roomPrice = Utils.findRequiredViewAsType(source, R.id.tv_roomPrice, "field 'tv_roomPrice'", TextView.class);
    target.et_roomPrice = Utils.findRequiredViewAsType(source, R.id.et_roomPrice, "field 'et_roomPrice'", EditText.class);
    // tv_roomCategory_ and tv_roomCategory are separate ids and separate fields. Only the second
    // one gets a click listener.
    target.tv_roomCategory_ = Utils.findRequiredViewAsType(source, R.id.tv_roomCategory_, "field 'tv_roomCategory_'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_roomCategory, "field 'tv_roomCategory' and method 'onClick'");
    target.tv_roomCategory = Utils.castView(view, R.id.tv_roomCategory, "field 'tv_roomCategory'", TextView.class);
    tvRoomCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The room "from" date view is clickable but binds no matching "to" view. Its clicks reach the
    // same onClick as the rest.
    view = Utils.findRequiredView(source, R.id.tv_roomDateFrom, "field 'tv_roomDateFrom' and method 'onClick'");
    target.tv_roomDateFrom = Utils.castView(view, R.id.tv_roomDateFrom, "field 'tv_roomDateFrom'", TextView.class);
    tvRoomDateFromClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rv_remarks = Utils.findRequiredViewAsType(source, R.id.rv_remarks, "field 'rv_remarks'", RecyclerView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    // The spinner is bound with no listener here, so any selection handling has to be attached by
    // the target itself.
    target.spin_admissionType = Utils.findRequiredViewAsType(source, R.id.spin_admissionType, "field 'spin_admissionType'", Spinner.class);
    target.cv_attachments = Utils.findRequiredViewAsType(source, R.id.cv_attachments, "field 'cv_attachments'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_attachments, "field 'tv_attachments' and method 'onClick'");
    target.tv_attachments = Utils.castView(view, R.id.tv_attachments, "field 'tv_attachments'", TextView.class);
    tvAttachmentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rv_attachments = Utils.findRequiredViewAsType(source, R.id.rv_attachments, "field 'rv_attachments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv_attachments, "field 'btn_tv_attachments' and method 'onClick'");
    // This field is cast to TextView, so the layout view must be a TextView or a subclass such as
    // Button. A different widget type makes castView throw.
    target.btn_tv_attachments = Utils.castView(view, R.id.btn_tv_attachments, "field 'btn_tv_attachments'", TextView.class);
    btnTvAttachmentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_dateAdmittedLabel = Utils.findRequiredViewAsType(source, R.id.tv_dateAdmittedLabel, "field 'tv_dateAdmittedLabel'", TextView.class);
    target.tv_timeAdmittedLabel = Utils.findRequiredViewAsType(source, R.id.tv_timeAdmittedLabel, "field 'tv_timeAdmittedLabel'", TextView.class);
    // Date and time admitted are bound as two separate clickable TextViews. Each has its own kept
    // reference and its own listener, and both feed the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_dateAdmitted, "field 'tv_dateAdmitted' and method 'onClick'");
    target.tv_dateAdmitted = Utils.castView(view, R.id.tv_dateAdmitted, "field 'tv_dateAdmitted'", TextView.class);
    tvDateAdmittedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timeAdmitted, "field 'tv_timeAdmitted' and method 'onClick'");
    target.tv_timeAdmitted = Utils.castView(view, R.id.tv_timeAdmitted, "field 'tv_timeAdmitted'", TextView.class);
    tvTimeAdmittedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The contact, email, validation and checkbox views are bound as plain fields with no
    // listeners. The checkbox state is read only through the target's field.
    target.et_cooordContact = Utils.findRequiredViewAsType(source, R.id.et_cooordContact, "field 'et_cooordContact'", EditText.class);
    target.et_cooordEmail = Utils.findRequiredViewAsType(source, R.id.et_cooordEmail, "field 'et_cooordEmail'", EditText.class);
    target.et_memberContact = Utils.findRequiredViewAsType(source, R.id.et_memberContact, "field 'et_memberContact'", EditText.class);
    target.cv_validation = Utils.findRequiredViewAsType(source, R.id.cv_validation, "field 'cv_validation'", CardView.class);
    target.ll_validate = Utils.findRequiredViewAsType(source, R.id.ll_validate, "field 'll_validate'", LinearLayout.class);
    target.cb_informed = Utils.findRequiredViewAsType(source, R.id.cb_informed, "field 'cb_informed'", CheckBox.class);
    // Proceed and cancel are bound like the other clickable views. A fast double tap on either is
    // reduced to one onClick call by the debouncing listener.
    view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'btn_proceed' and method 'onClick'");
    target.btn_proceed = Utils.castView(view, R.id.btn_proceed, "field 'btn_proceed'", Button.class);
    btnProceedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These label fields are bound last. Each lookup stands alone, so their place in this sequence
    // has no effect on the other fields.
    target.tv_reasonForAdmitLabel = Utils.findRequiredViewAsType(source, R.id.tv_reasonForAdmitLabel, "field 'tv_reasonForAdmitLabel'", TextView.class);
    target.tv_admissionTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_admissionTypeLabel, "field 'tv_admissionTypeLabel'", TextView.class);
    target.tv_physiciansLabel = Utils.findRequiredViewAsType(source, R.id.tv_physiciansLabel, "field 'tv_physiciansLabel'", TextView.class);
    target.tv_diagnosisLabel = Utils.findRequiredViewAsType(source, R.id.tv_diagnosisLabel, "field 'tv_diagnosisLabel'", TextView.class);
    target.tv_cooordContactLabel = Utils.findRequiredViewAsType(source, R.id.tv_cooordContactLabel, "field 'tv_cooordContactLabel'", TextView.class);
  }

  /**
   * Releases everything the constructor set up so the target no longer holds the layout's views
   * and the views no longer call back into the target.
   */
  @Override
  public void unbind() {
    // A local copy keeps the target usable for the clearing below after the field itself has been
    // nulled.
    IpAvailService target = this.target;
    // A second call finds target null and throws rather than clearing again. Each binding object
    // can therefore be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work, so the binding counts as cleared even if a later step throws.
    this.target = null;

    // Every field the constructor set is nulled, in the same order. After this, any code in the
    // target that reads these fields gets null and must not assume the views still exist.
    target.tv_hospital = null;
    target.et_reasonForAdmit = null;
    target.cv_physicians = null;
    target.tv_physicians = null;
    target.rv_physicians = null;
    target.btn_physicians = null;
    target.cv_diagnosis = null;
    target.tv_diagnosis = null;
    target.rv_diagnosis = null;
    target.btn_diagnosis = null;
    target.cv_procedure = null;
    target.tv_procedure = null;
    target.ll_procedure = null;
    target.rv_procedure = null;
    target.btn_procedure = null;
    target.tv_roomNumber = null;
    target.et_roomNumber = null;
    target.tv_roomPrice = null;
    target.et_roomPrice = null;
    target.tv_roomCategory_ = null;
    target.tv_roomCategory = null;
    target.tv_roomDateFrom = null;
    target.rv_remarks = null;
    target.tv_remarks = null;
    target.et_remarks = null;
    target.spin_admissionType = null;
    target.cv_attachments = null;
    target.tv_attachments = null;
    target.rv_attachments = null;
    target.btn_tv_attachments = null;
    target.tv_dateAdmittedLabel = null;
    target.tv_timeAdmittedLabel = null;
    target.tv_dateAdmitted = null;
    target.tv_timeAdmitted = null;
    target.et_cooordContact = null;
    target.et_cooordEmail = null;
    target.et_memberContact = null;
    target.cv_validation = null;
    target.ll_validate = null;
    target.cb_informed = null;
    target.btn_proceed = null;
    target.btn_cancel = null;
    target.tv_reasonForAdmitLabel = null;
    target.tv_admissionTypeLabel = null;
    target.tv_physiciansLabel = null;
    target.tv_diagnosisLabel = null;
    target.tv_cooordContactLabel = null;

    // Each listener is removed with setOnClickListener(null) before its kept reference is dropped.
    // Otherwise the view would keep a listener that still calls the target's onClick. These calls
    // assume the constructor finished, since every kept reference must be non-null here.
    tvPhysiciansClickView.setOnClickListener(null);
    tvPhysiciansClickView = null;
    btnPhysiciansClickView.setOnClickListener(null);
    btnPhysiciansClickView = null;
    tvDiagnosisClickView.setOnClickListener(null);
    tvDiagnosisClickView = null;
    btnDiagnosisClickView.setOnClickListener(null);
    btnDiagnosisClickView = null;
    tvProcedureClickView.setOnClickListener(null);
    tvProcedureClickView = null;
    btnProcedureClickView.setOnClickListener(null);
    btnProcedureClickView = null;
    tvRoomCategoryClickView.setOnClickListener(null);
    tvRoomCategoryClickView = null;
    tvRoomDateFromClickView.setOnClickListener(null);
    tvRoomDateFromClickView = null;
    tvAttachmentsClickView.setOnClickListener(null);
    tvAttachmentsClickView = null;
    btnTvAttachmentsClickView.setOnClickListener(null);
    btnTvAttachmentsClickView = null;
    tvDateAdmittedClickView.setOnClickListener(null);
    tvDateAdmittedClickView = null;
    tvTimeAdmittedClickView.setOnClickListener(null);
    tvTimeAdmittedClickView = null;
    btnProceedClickView.setOnClickListener(null);
    btnProceedClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
  }
}
