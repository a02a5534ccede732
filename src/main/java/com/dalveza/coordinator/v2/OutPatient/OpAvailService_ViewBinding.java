/*
 * Connects OpAvailService to its views by looking up each id under a caller-supplied root view,
 * assigning the typed view to the target's field and sending taps from eighteen views to the
 * target's one onClick(View). The tappable views include text views and an image button as well as
 * buttons, and all share the same handler and the same debounce. The constructor does every lookup
 * and every listener in a single pass, and unbind() later clears the fields and detaches each
 * listener exactly once. Binding has to happen after the layout is inflated under source, or the
 * first missing id aborts it.
 */
package com.dalveza.coordinator.v2.OutPatient;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

/**
 * Unlike IpNavActivity_ViewBinding there is no constructor that picks the root view itself, so
 * whoever creates this must pass the view tree that holds the layout.
 */
public class OpAvailService_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null here to reject a second call.
   */
  private OpAvailService target;

  /**
   * These eighteen fields mirror the tappable views one for one and exist only so unbind() can
   * reach each view to detach its listener.
   */
  private View tvHospNameView;
  private View tvPhysicianNameView;
  private View btnBasicTestView;
  private View tvOtherTestPrimaryView;
  private View btnOtherTestPrimaryTestView;
  private View tvOtherTestPrimaryTestView;
  private View tvOtherTestSecondaryView;
  private View ibOtherTestSecondaryView;
  private View btnAddOtherDiagnosisView;
  private View btnOtherTestSecondaryTestView;
  private View tvOtherTestSecondaryTestView;
  private View tvProcedureView;
  private View tvProcedurePrimaryView;
  private View btnProcedureView;
  private View btnProceedView;
  private View btnCancelView;
  private View tvValidFromView;
  private View tvValidToView;

  /**
   * Lookups run in a fixed sequence and each one throws IllegalStateException naming its field if
   * the id is missing under source or the view is not of the declared type; fields set before the
   * failure are left set.
   */
  public OpAvailService_ViewBinding(final OpAvailService target, View source) {
    this.target = target;

    View view;
    // Plain field bindings like this one attach no listener and are not stored on this object.
    target.tv_serviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_serviceTitle, "field 'tv_serviceTitle'", TextView.class);
    target.cv_hosp_Doc_Reason = Utils.findRequiredViewAsType(source, R.id.cv_hosp_Doc_Reason, "field 'cv_hosp_Doc_Reason'", CardView.class);
    target.tv_hospNameTag = Utils.findRequiredViewAsType(source, R.id.tv_hospNameTag, "field 'tv_hospNameTag'", TextView.class);
    target.ll_hospName = Utils.findRequiredViewAsType(source, R.id.ll_hospName, "field 'll_hospName'", LinearLayout.class);
    // tv_hospName is a TextView but is made tappable here, so the hospital name acts as its own
    // trigger for the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_hospName, "field 'tv_hospName' and method 'onClick'");
    target.tv_hospName = Utils.castView(view, R.id.tv_hospName, "field 'tv_hospName'", TextView.class);
    tvHospNameView = view;
    // DebouncingOnClickListener keeps a single static enabled flag that it clears on a tap and
    // re-sets via a runnable posted to the view, so rapid taps on any bound view in this app
    // collapse to one call until that runnable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onClick can branch on which of the eighteen views fired.
        target.onClick(p0);
      }
    });
    target.tv_physicianNameTag = Utils.findRequiredViewAsType(source, R.id.tv_physicianNameTag, "field 'tv_physicianNameTag'", TextView.class);
    target.ll_physicianName = Utils.findRequiredViewAsType(source, R.id.ll_physicianName, "field 'll_physicianName'", LinearLayout.class);
    // The physician name text works the same way as the hospital name: one field on the target
    // plus one tap route into onClick.
    view = Utils.findRequiredView(source, R.id.tv_physicianName, "field 'tv_physicianName' and method 'onClick'");
    target.tv_physicianName = Utils.castView(view, R.id.tv_physicianName, "field 'tv_physicianName'", TextView.class);
    tvPhysicianNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tag, container and edit text for the consultation reason are bound as fields only;
    // typing into et_reasonForConsult triggers nothing in this class.
    target.tv_reasonForConsultTag = Utils.findRequiredViewAsType(source, R.id.tv_reasonForConsultTag, "field 'tv_reasonForConsultTag'", TextView.class);
    target.ll_reasonForConsult = Utils.findRequiredViewAsType(source, R.id.ll_reasonForConsult, "field 'll_reasonForConsult'", LinearLayout.class);
    target.et_reasonForConsult = Utils.findRequiredViewAsType(source, R.id.et_reasonForConsult, "field 'et_reasonForConsult'", EditText.class);
    target.cv_basicTest = Utils.findRequiredViewAsType(source, R.id.cv_basicTest, "field 'cv_basicTest'", CardView.class);
    target.rv_basicTest = Utils.findRequiredViewAsType(source, R.id.rv_basicTest, "field 'rv_basicTest'", RecyclerView.class);
    // btn_basicTest is both assigned as a Button and kept in btnBasicTestView, the latter only for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.btn_basicTest, "field 'btn_basicTest' and method 'onClick'");
    target.btn_basicTest = Utils.castView(view, R.id.btn_basicTest, "field 'btn_basicTest'", Button.class);
    btnBasicTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The other-test section binds a primary pair and, further down, a secondary pair, each with a
    // clickable label, button and text view that all feed the same onClick.
    target.ll_otherTest = Utils.findRequiredViewAsType(source, R.id.ll_otherTest, "field 'll_otherTest'", LinearLayout.class);
    target.tv_otherTestPrimaryTag = Utils.findRequiredViewAsType(source, R.id.tv_otherTestPrimaryTag, "field 'tv_otherTestPrimaryTag'", TextView.class);
    // The split into findRequiredView and castView keeps an untyped View for the listener while
    // still enforcing that the field receives a TextView.
    view = Utils.findRequiredView(source, R.id.tv_otherTestPrimary, "field 'tv_otherTestPrimary' and method 'onClick'");
    target.tv_otherTestPrimary = Utils.castView(view, R.id.tv_otherTestPrimary, "field 'tv_otherTestPrimary'", TextView.class);
    tvOtherTestPrimaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_otherTestPrimaryTest and tv_otherTestPrimaryTest are separate views with separate
    // listeners, so the handler sees two distinct sources for what may be the same action.
    view = Utils.findRequiredView(source, R.id.btn_otherTestPrimaryTest, "field 'btn_otherTestPrimaryTest' and method 'onClick'");
    target.btn_otherTestPrimaryTest = Utils.castView(view, R.id.btn_otherTestPrimaryTest, "field 'btn_otherTestPrimaryTest'", Button.class);
    btnOtherTestPrimaryTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A tap on this text view reaches onClick through its own listener instance, but the debounce
    // flag is still shared with every other bound view.
    view = Utils.findRequiredView(source, R.id.tv_otherTestPrimaryTest, "field 'tv_otherTestPrimaryTest' and method 'onClick'");
    target.tv_otherTestPrimaryTest = Utils.castView(view, R.id.tv_otherTestPrimaryTest, "field 'tv_otherTestPrimaryTest'", TextView.class);
    tvOtherTestPrimaryTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list under the primary other-test entries is only stored; its adapter and contents are
    // supplied by the target.
    target.rv_otherTestPrimaryTest = Utils.findRequiredViewAsType(source, R.id.rv_otherTestPrimaryTest, "field 'rv_otherTestPrimaryTest'", RecyclerView.class);
    target.cv_otherTestSecondary = Utils.findRequiredViewAsType(source, R.id.cv_otherTestSecondary, "field 'cv_otherTestSecondary'", CardView.class);
    target.tv_otherTestSecondaryTag = Utils.findRequiredViewAsType(source, R.id.tv_otherTestSecondaryTag, "field 'tv_otherTestSecondaryTag'", TextView.class);
    // Secondary other-test binding mirrors the primary one, with an extra image button and an
    // add-diagnosis button also routed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_otherTestSecondary, "field 'tv_otherTestSecondary' and method 'onClick'");
    target.tv_otherTestSecondary = Utils.castView(view, R.id.tv_otherTestSecondary, "field 'tv_otherTestSecondary'", TextView.class);
    tvOtherTestSecondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ib_otherTestSecondary is cast to ImageButton, so the layout must declare that type at this
    // id or binding fails here.
    view = Utils.findRequiredView(source, R.id.ib_otherTestSecondary, "field 'ib_otherTestSecondary' and method 'onClick'");
    target.ib_otherTestSecondary = Utils.castView(view, R.id.ib_otherTestSecondary, "field 'ib_otherTestSecondary'", ImageButton.class);
    ibOtherTestSecondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_addOtherDiagnosis sits in the secondary section but uses the same onClick as every other
    // tappable view.
    view = Utils.findRequiredView(source, R.id.btn_addOtherDiagnosis, "field 'btn_addOtherDiagnosis' and method 'onClick'");
    target.btn_addOtherDiagnosis = Utils.castView(view, R.id.btn_addOtherDiagnosis, "field 'btn_addOtherDiagnosis'", Button.class);
    btnAddOtherDiagnosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Secondary test button; like its primary counterpart, a stored View plus a typed field.
    view = Utils.findRequiredView(source, R.id.btn_otherTestSecondaryTest, "field 'btn_otherTestSecondaryTest' and method 'onClick'");
    target.btn_otherTestSecondaryTest = Utils.castView(view, R.id.btn_otherTestSecondaryTest, "field 'btn_otherTestSecondaryTest'", Button.class);
    btnOtherTestSecondaryTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last tappable view of the secondary section; its list is bound next as a plain field.
    view = Utils.findRequiredView(source, R.id.tv_otherTestSecondaryTest, "field 'tv_otherTestSecondaryTest' and method 'onClick'");
    target.tv_otherTestSecondaryTest = Utils.castView(view, R.id.tv_otherTestSecondaryTest, "field 'tv_otherTestSecondaryTest'", TextView.class);
    tvOtherTestSecondaryTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_otherTestSecondaryTest = Utils.findRequiredViewAsType(source, R.id.rv_otherTestSecondaryTest, "field 'rv_otherTestSecondaryTest'", RecyclerView.class);
    // The procedure card groups two clickable text views, a list and a button, each tappable one
    // wired to onClick.
    target.cv_procedure = Utils.findRequiredViewAsType(source, R.id.cv_procedure, "field 'cv_procedure'", CardView.class);
    target.tv_procedureTag = Utils.findRequiredViewAsType(source, R.id.tv_procedureTag, "field 'tv_procedureTag'", TextView.class);
    // tv_procedure and tv_procedurePrimary both get listeners, so the handler receives either view
    // when the user taps the procedure area.
    view = Utils.findRequiredView(source, R.id.tv_procedure, "field 'tv_procedure' and method 'onClick'");
    target.tv_procedure = Utils.castView(view, R.id.tv_procedure, "field 'tv_procedure'", TextView.class);
    tvProcedureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_procedurePrimary, "field 'tv_procedurePrimary' and method 'onClick'");
    target.tv_procedurePrimary = Utils.castView(view, R.id.tv_procedurePrimary, "field 'tv_procedurePrimary'", TextView.class);
    tvProcedurePrimaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rv_procedure is bound between the clickable texts and btn_procedure; the order of lookups
    // does not matter except that a failure stops all later ones.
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
    // Notes, coordinator contact fields, the informed checkbox and the progress bar are bound
    // without listeners; reading their values is left to the target.
    target.cv_requestNotes = Utils.findRequiredViewAsType(source, R.id.cv_requestNotes, "field 'cv_requestNotes'", CardView.class);
    target.tv_requestNotesTag = Utils.findRequiredViewAsType(source, R.id.tv_requestNotesTag, "field 'tv_requestNotesTag'", TextView.class);
    target.et_requestNotes = Utils.findRequiredViewAsType(source, R.id.et_requestNotes, "field 'et_requestNotes'", EditText.class);
    target.cv_coordDetails = Utils.findRequiredViewAsType(source, R.id.cv_coordDetails, "field 'cv_coordDetails'", CardView.class);
    target.ed_coordEmail = Utils.findRequiredViewAsType(source, R.id.ed_coordEmail, "field 'ed_coordEmail'", EditText.class);
    target.ed_coordNumber = Utils.findRequiredViewAsType(source, R.id.ed_coordNumber, "field 'ed_coordNumber'", EditText.class);
    target.cb_informed = Utils.findRequiredViewAsType(source, R.id.cb_informed, "field 'cb_informed'", CheckBox.class);
    target.pb_basicTest = Utils.findRequiredViewAsType(source, R.id.pb_basicTest, "field 'pb_basicTest'", ProgressBar.class);
    // btn_proceed and btn_cancel go to the same onClick as every other view, so the handler must
    // check the view to decide between submitting and leaving.
    view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'btn_proceed' and method 'onClick'");
    target.btn_proceed = Utils.castView(view, R.id.btn_proceed, "field 'btn_proceed'", Button.class);
    btnProceedView = view;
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
    // The validity date texts are tappable as well, each passing itself to onClick.
    view = Utils.findRequiredView(source, R.id.tv_validFrom, "field 'tv_validFrom' and method 'onClick'");
    target.tv_validFrom = Utils.castView(view, R.id.tv_validFrom, "field 'tv_validFrom'", TextView.class);
    tvValidFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Final lookup; once it succeeds every field on the target and every stored view here is
    // non-null.
    view = Utils.findRequiredView(source, R.id.tv_validTo, "field 'tv_validTo' and method 'onClick'");
    target.tv_validTo = Utils.castView(view, R.id.tv_validTo, "field 'tv_validTo'", TextView.class);
    tvValidToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpAvailService target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the view tree be collected even while the target itself is still
    // referenced.
    target.tv_serviceTitle = null;
    target.cv_hosp_Doc_Reason = null;
    target.tv_hospNameTag = null;
    target.ll_hospName = null;
    target.tv_hospName = null;
    target.tv_physicianNameTag = null;
    target.ll_physicianName = null;
    target.tv_physicianName = null;
    target.tv_reasonForConsultTag = null;
    target.ll_reasonForConsult = null;
    target.et_reasonForConsult = null;
    target.cv_basicTest = null;
    target.rv_basicTest = null;
    target.btn_basicTest = null;
    target.ll_otherTest = null;
    target.tv_otherTestPrimaryTag = null;
    target.tv_otherTestPrimary = null;
    target.btn_otherTestPrimaryTest = null;
    target.tv_otherTestPrimaryTest = null;
    target.rv_otherTestPrimaryTest = null;
    target.cv_otherTestSecondary = null;
    target.tv_otherTestSecondaryTag = null;
    target.tv_otherTestSecondary = null;
    target.ib_otherTestSecondary = null;
    target.btn_addOtherDiagnosis = null;
    target.btn_otherTestSecondaryTest = null;
    target.tv_otherTestSecondaryTest = null;
    target.rv_otherTestSecondaryTest = null;
    target.cv_procedure = null;
    target.tv_procedureTag = null;
    target.tv_procedure = null;
    target.tv_procedurePrimary = null;
    target.rv_procedure = null;
    target.btn_procedure = null;
    target.cv_requestNotes = null;
    target.tv_requestNotesTag = null;
    target.et_requestNotes = null;
    target.cv_coordDetails = null;
    target.ed_coordEmail = null;
    target.ed_coordNumber = null;
    target.cb_informed = null;
    target.pb_basicTest = null;
    target.btn_proceed = null;
    target.btn_cancel = null;
    target.tv_validFrom = null;
    target.tv_validTo = null;

    // Each anonymous listener captured the target, so detaching it is what breaks the
    // view-to-target link; every stored view is non-null here because construction assigned all
    // eighteen or failed outright.
    tvHospNameView.setOnClickListener(null);
    tvHospNameView = null;
    tvPhysicianNameView.setOnClickListener(null);
    tvPhysicianNameView = null;
    btnBasicTestView.setOnClickListener(null);
    btnBasicTestView = null;
    tvOtherTestPrimaryView.setOnClickListener(null);
    tvOtherTestPrimaryView = null;
    btnOtherTestPrimaryTestView.setOnClickListener(null);
    btnOtherTestPrimaryTestView = null;
    tvOtherTestPrimaryTestView.setOnClickListener(null);
    tvOtherTestPrimaryTestView = null;
    tvOtherTestSecondaryView.setOnClickListener(null);
    tvOtherTestSecondaryView = null;
    ibOtherTestSecondaryView.setOnClickListener(null);
    ibOtherTestSecondaryView = null;
    btnAddOtherDiagnosisView.setOnClickListener(null);
    btnAddOtherDiagnosisView = null;
    btnOtherTestSecondaryTestView.setOnClickListener(null);
    btnOtherTestSecondaryTestView = null;
    tvOtherTestSecondaryTestView.setOnClickListener(null);
    tvOtherTestSecondaryTestView = null;
    tvProcedureView.setOnClickListener(null);
    tvProcedureView = null;
    tvProcedurePrimaryView.setOnClickListener(null);
    tvProcedurePrimaryView = null;
    btnProcedureView.setOnClickListener(null);
    btnProcedureView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvValidFromView.setOnClickListener(null);
    tvValidFromView = null;
    tvValidToView.setOnClickListener(null);
    tvValidToView = null;
  }
}
