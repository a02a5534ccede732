/*
 * Connects the views of an ErAvailService layout to that object's fields and sends their clicks to
 * its single onClick method, in the ButterKnife binding style. The constructor finds each view by
 * id in the source view, casts it to the field's type and assigns it. Views that also take clicks
 * get a DebouncingOnClickListener and are kept in a private field. unbind reverses both steps: it
 * clears the target's fields, then detaches and forgets each listener. It may run only once per
 * binding.
 */
package com.dalveza.coordinator.v2.EmergencyRoom;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class ErAvailService_ViewBinding implements Unbinder {
  /**
   * The object whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ErAvailService target;

  /**
   * Each clickable view is kept here as well, so unbind can remove its listener even after the
   * target's own field has been cleared.
   */
  private View tvPhysiciansView;
  private View btnPhysiciansView;
  private View tvDiagnosisView;
  private View btnDiagnosisView;
  private View tvProcedureView;
  private View btnProcedureView;
  private View tvAttachmentsView;
  private View btnTvAttachmentsView;
  private View tvDateSubmittedView;
  private View tvTimeSubmittedView;
  private View btnProceedView;
  private View btnCancelView;

  /**
   * source must already contain every id used below. A missing id makes findRequiredView throw
   * IllegalStateException naming the field, and a view of the wrong class makes the cast throw, so
   * a layout change surfaces at bind time, not as a later NullPointerException.
   */
  public ErAvailService_ViewBinding(final ErAvailService target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the target field, saved in
    // its own field, then given the listener.
    View view;
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.et_reasonForAdmit = Utils.findRequiredViewAsType(source, R.id.et_reasonForAdmit, "field 'et_reasonForAdmit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_physicians, "field 'tv_physicians' and method 'onClick'");
    target.tv_physicians = Utils.castView(view, R.id.tv_physicians, "field 'tv_physicians'", TextView.class);
    tvPhysiciansView = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending, so a
    // quick double tap calls target.onClick once. The clicked view is passed on, so onClick can
    // tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // RecyclerViews and plain inputs are only assigned, with no listener and no saved copy, so
    // unbind has only their target fields to clear.
    target.rv_physicians = Utils.findRequiredViewAsType(source, R.id.rv_physicians, "field 'rv_physicians'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_physicians, "field 'btn_physicians' and method 'onClick'");
    target.btn_physicians = Utils.castView(view, R.id.btn_physicians, "field 'btn_physicians'", Button.class);
    btnPhysiciansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diagnosis, "field 'tv_diagnosis' and method 'onClick'");
    target.tv_diagnosis = Utils.castView(view, R.id.tv_diagnosis, "field 'tv_diagnosis'", TextView.class);
    tvDiagnosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_diagnosis = Utils.findRequiredViewAsType(source, R.id.rv_diagnosis, "field 'rv_diagnosis'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_diagnosis, "field 'btn_diagnosis' and method 'onClick'");
    target.btn_diagnosis = Utils.castView(view, R.id.btn_diagnosis, "field 'btn_diagnosis'", Button.class);
    btnDiagnosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_procedure, "field 'tv_procedure' and method 'onClick'");
    target.tv_procedure = Utils.castView(view, R.id.tv_procedure, "field 'tv_procedure'", TextView.class);
    tvProcedureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_procedure = Utils.findRequiredViewAsType(source, R.id.ll_procedure, "field 'll_procedure'", LinearLayout.class);
    target.rv_procedure = Utils.findRequiredViewAsType(source, R.id.rv_procedure, "field 'rv_procedure'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_procedure, "field 'btn_procedure' and method 'onClick'");
    target.btn_procedure = Utils.castView(view, R.id.btn_procedure, "field 'btn_procedure'", Button.class);
    btnProcedureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The estimated amount is bound as a plain EditText; any parsing of its text is left to the
    // target.
    target.et_estimatedAmount = Utils.findRequiredViewAsType(source, R.id.et_estimatedAmount, "field 'et_estimatedAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_attachments, "field 'tv_attachments' and method 'onClick'");
    target.tv_attachments = Utils.castView(view, R.id.tv_attachments, "field 'tv_attachments'", TextView.class);
    tvAttachmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_attachments = Utils.findRequiredViewAsType(source, R.id.rv_attachments, "field 'rv_attachments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv_attachments, "field 'btn_tv_attachments' and method 'onClick'");
    // btn_tv_attachments is cast to TextView, not Button, so its field must be declared as
    // TextView or a supertype for the cast to pass.
    target.btn_tv_attachments = Utils.castView(view, R.id.btn_tv_attachments, "field 'btn_tv_attachments'", TextView.class);
    btnTvAttachmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date and time fields are clickable TextViews that go to the same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_dateSubmitted, "field 'tv_dateSubmitted' and method 'onClick'");
    target.tv_dateSubmitted = Utils.castView(view, R.id.tv_dateSubmitted, "field 'tv_dateSubmitted'", TextView.class);
    tvDateSubmittedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timeSubmitted, "field 'tv_timeSubmitted' and method 'onClick'");
    target.tv_timeSubmitted = Utils.castView(view, R.id.tv_timeSubmitted, "field 'tv_timeSubmitted'", TextView.class);
    tvTimeSubmittedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remarks, contact and email inputs are only found and typed here; their values are left
    // to the target to read.
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.et_cooordContact = Utils.findRequiredViewAsType(source, R.id.et_cooordContact, "field 'et_cooordContact'", EditText.class);
    target.et_cooordEmail = Utils.findRequiredViewAsType(source, R.id.et_cooordEmail, "field 'et_cooordEmail'", EditText.class);
    target.et_memberContact = Utils.findRequiredViewAsType(source, R.id.et_memberContact, "field 'et_memberContact'", EditText.class);
    // No listener is attached to cb_informed, so its checked state has to be read from the field.
    target.cb_informed = Utils.findRequiredViewAsType(source, R.id.cb_informed, "field 'cb_informed'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'btn_proceed' and method 'onClick'");
    target.btn_proceed = Utils.castView(view, R.id.btn_proceed, "field 'btn_proceed'", Button.class);
    btnProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view; each one is added to unbind in the same pattern.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this call the target's view fields are null, so any later use of them in the target
   * throws NullPointerException.
   */
  @Override
  public void unbind() {
    ErAvailService target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the target even if a later step throws.
    this.target = null;

    // Nulling the fields lets the views be collected while the target object itself lives on.
    target.tv_hospital = null;
    target.et_reasonForAdmit = null;
    target.tv_physicians = null;
    target.rv_physicians = null;
    target.btn_physicians = null;
    target.tv_diagnosis = null;
    target.rv_diagnosis = null;
    target.btn_diagnosis = null;
    target.tv_procedure = null;
    target.ll_procedure = null;
    target.rv_procedure = null;
    target.btn_procedure = null;
    target.et_estimatedAmount = null;
    target.tv_attachments = null;
    target.rv_attachments = null;
    target.btn_tv_attachments = null;
    target.tv_dateSubmitted = null;
    target.tv_timeSubmitted = null;
    target.et_remarks = null;
    target.et_cooordContact = null;
    target.et_cooordEmail = null;
    target.et_memberContact = null;
    target.cb_informed = null;
    target.btn_proceed = null;
    target.btn_cancel = null;

    // Each listener holds the target captured in the constructor, so each one is detached or the
    // views would keep the target reachable; the saved copies are dropped afterwards.
    tvPhysiciansView.setOnClickListener(null);
    tvPhysiciansView = null;
    btnPhysiciansView.setOnClickListener(null);
    btnPhysiciansView = null;
    tvDiagnosisView.setOnClickListener(null);
    tvDiagnosisView = null;
    btnDiagnosisView.setOnClickListener(null);
    btnDiagnosisView = null;
    tvProcedureView.setOnClickListener(null);
    tvProcedureView = null;
    btnProcedureView.setOnClickListener(null);
    btnProcedureView = null;
    tvAttachmentsView.setOnClickListener(null);
    tvAttachmentsView = null;
    btnTvAttachmentsView.setOnClickListener(null);
    btnTvAttachmentsView = null;
    tvDateSubmittedView.setOnClickListener(null);
    tvDateSubmittedView = null;
    tvTimeSubmittedView.setOnClickListener(null);
    tvTimeSubmittedView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
