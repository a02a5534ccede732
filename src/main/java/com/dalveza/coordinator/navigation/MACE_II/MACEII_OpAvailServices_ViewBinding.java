/*
 * Connects the out-patient service request form to its layout. The constructor looks up each view
 * by id under the given root, stores it in the matching field of the target, and sends taps on the
 * hospital name, physician name, reload, cancel and request views to the target's onClick. unbind
 * undoes this by clearing the target's fields and those listeners. The fields hold views only
 * between the constructor and unbind, and unbind can run only once per binding.
 */
package com.dalveza.coordinator.navigation.MACE_II;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class MACEII_OpAvailServices_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here means unbind has already run, so a
   * second unbind throws.
   */
  private MACEII_OpAvailServices target;

  /**
   * The five clickable views are kept here, apart from the target's fields, so that unbind can
   * take their listeners off after the target's fields are already null.
   */
  private View tvHospNameView;
  private View tvPhysicianNameView;
  private View btnReloadBasicTestView;
  private View btnCancelView;
  private View btnRequestView;

  /**
   * source is the root to search, so every id below must exist inside it with the stated type.
   * Otherwise the lookup throws, and the error names the field from the description string. target
   * must not be null, because its fields are written at once.
   */
  public MACEII_OpAvailServices_ViewBinding(final MACEII_OpAvailServices target, View source) {
    this.target = target;

    View view;
    target.tv_serviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_serviceTitle, "field 'tv_serviceTitle'", TextView.class);
    target.tv_hospNameTag = Utils.findRequiredViewAsType(source, R.id.tv_hospNameTag, "field 'tv_hospNameTag'", TextView.class);
    // A clickable view is found as a plain View first, so the same reference can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_hospName, "field 'tv_hospName' and method 'onClick'");
    target.tv_hospName = Utils.castView(view, R.id.tv_hospName, "field 'tv_hospName'", TextView.class);
    tvHospNameView = view;
    // The debouncing listener lets a quick double tap reach onClick only once. The tapped view is
    // passed on, so the one handler on the target serves all five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_hospName = Utils.findRequiredViewAsType(source, R.id.ll_hospName, "field 'll_hospName'", LinearLayout.class);
    target.tv_physicianNameTag = Utils.findRequiredViewAsType(source, R.id.tv_physicianNameTag, "field 'tv_physicianNameTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_physicianName, "field 'tv_physicianName' and method 'onClick'");
    target.tv_physicianName = Utils.castView(view, R.id.tv_physicianName, "field 'tv_physicianName'", TextView.class);
    tvPhysicianNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_physicianName = Utils.findRequiredViewAsType(source, R.id.ll_physicianName, "field 'll_physicianName'", LinearLayout.class);
    target.cv_hosp_Doc_Reason = Utils.findRequiredViewAsType(source, R.id.cv_hosp_Doc_Reason, "field 'cv_hosp_Doc_Reason'", CardView.class);
    target.tv_reasonForConsultTag = Utils.findRequiredViewAsType(source, R.id.tv_reasonForConsultTag, "field 'tv_reasonForConsultTag'", TextView.class);
    target.et_reasonForConsult = Utils.findRequiredViewAsType(source, R.id.et_reasonForConsult, "field 'et_reasonForConsult'", EditText.class);
    target.ll_reasonForConsult = Utils.findRequiredViewAsType(source, R.id.ll_reasonForConsult, "field 'll_reasonForConsult'", LinearLayout.class);
    target.rv_basicTest = Utils.findRequiredViewAsType(source, R.id.rv_basicTest, "field 'rv_basicTest'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reloadBasicTest, "field 'btn_reloadBasicTest' and method 'onClick'");
    target.btn_reloadBasicTest = Utils.castView(view, R.id.btn_reloadBasicTest, "field 'btn_reloadBasicTest'", Button.class);
    btnReloadBasicTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cv_basicTest = Utils.findRequiredViewAsType(source, R.id.cv_basicTest, "field 'cv_basicTest'", CardView.class);
    target.rv_diagTests = Utils.findRequiredViewAsType(source, R.id.rv_diagTests, "field 'rv_diagTests'", RecyclerView.class);
    target.cv_requestNotes = Utils.findRequiredViewAsType(source, R.id.cv_requestNotes, "field 'cv_requestNotes'", CardView.class);
    target.tv_requestNotesTag = Utils.findRequiredViewAsType(source, R.id.tv_requestNotesTag, "field 'tv_requestNotesTag'", TextView.class);
    target.et_requestNotes = Utils.findRequiredViewAsType(source, R.id.et_requestNotes, "field 'et_requestNotes'", EditText.class);
    target.et_coordEmail = Utils.findRequiredViewAsType(source, R.id.et_coordEmail, "field 'et_coordEmail'", EditText.class);
    target.et_coordNumber = Utils.findRequiredViewAsType(source, R.id.et_coordNumber, "field 'et_coordNumber'", EditText.class);
    target.cb_informed = Utils.findRequiredViewAsType(source, R.id.cb_informed, "field 'cb_informed'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_request, "field 'btn_request' and method 'onClick'");
    target.btn_request = Utils.castView(view, R.id.btn_request, "field 'btn_request'", Button.class);
    btnRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nsv_scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scrollView, "field 'nsv_scrollView'", NestedScrollView.class);
    target.pb_basicTest = Utils.findRequiredViewAsType(source, R.id.pb_basicTest, "field 'pb_basicTest'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field cleared before anything else. A repeated
    // call therefore fails at once with IllegalStateException instead of touching the target
    // again.
    MACEII_OpAvailServices target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field goes back to null, so the target holds no views after unbind. Code on the
    // target that reads these fields later gets null.
    target.tv_serviceTitle = null;
    target.tv_hospNameTag = null;
    target.tv_hospName = null;
    target.ll_hospName = null;
    target.tv_physicianNameTag = null;
    target.tv_physicianName = null;
    target.ll_physicianName = null;
    target.cv_hosp_Doc_Reason = null;
    target.tv_reasonForConsultTag = null;
    target.et_reasonForConsult = null;
    target.ll_reasonForConsult = null;
    target.rv_basicTest = null;
    target.btn_reloadBasicTest = null;
    target.cv_basicTest = null;
    target.rv_diagTests = null;
    target.cv_requestNotes = null;
    target.tv_requestNotesTag = null;
    target.et_requestNotes = null;
    target.et_coordEmail = null;
    target.et_coordNumber = null;
    target.cb_informed = null;
    target.btn_cancel = null;
    target.btn_request = null;
    target.nsv_scrollView = null;
    target.pb_basicTest = null;

    // Listeners are removed through the kept references because the target's fields are already
    // null here. Removing them also drops the anonymous listeners' hold on the target.
    tvHospNameView.setOnClickListener(null);
    tvHospNameView = null;
    tvPhysicianNameView.setOnClickListener(null);
    tvPhysicianNameView = null;
    btnReloadBasicTestView.setOnClickListener(null);
    btnReloadBasicTestView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnRequestView.setOnClickListener(null);
    btnRequestView = null;
  }
}
