/*
 * Connects the views of MemberVerificationAcitivty to its fields by resource ID and routes the
 * back, skip and verify buttons to its onClick. Each lookup requires the view to exist with the
 * expected type, so a missing ID or a wrong widget class in the layout fails at bind time, naming
 * the field in the message. The three button views are kept so that unbind can detach their
 * listeners; unbind clears every bound field and may run only once.
 */
package com.dalveza.coordinator.navigation.memberSearch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberVerificationAcitivty_ViewBinding implements Unbinder {
  private MemberVerificationAcitivty target;

  /**
   * The button views are held only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View btnBackView;

  private View btnSkipView;

  private View btnVerifyView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set; the
   * activity calls setContentView before ButterKnife.bind.
   */
  public MemberVerificationAcitivty_ViewBinding(MemberVerificationAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberVerificationAcitivty_ViewBinding(final MemberVerificationAcitivty target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageButton.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to onClick, which
    // dispatches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_company_error = Utils.findRequiredViewAsType(source, R.id.tv_company_error, "field 'tv_company_error'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'onClick'");
    target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", Button.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btn_verify' and method 'onClick'");
    target.btn_verify = Utils.castView(view, R.id.btn_verify, "field 'btn_verify'", Button.class);
    btnVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.et_idNumber = Utils.findRequiredViewAsType(source, R.id.et_idNumber, "field 'et_idNumber'", EditText.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MemberVerificationAcitivty target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null and must not be used.
    target.btn_back = null;
    target.spinner = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_company = null;
    target.tv_id = null;
    target.tv_gender = null;
    target.tv_company_error = null;
    target.tv_status = null;
    target.btn_skip = null;
    target.btn_verify = null;
    target.progressBar = null;
    target.et_idNumber = null;
    target.circleImageView = null;

    // Removing the listeners drops the anonymous instances that hold target, so the views no
    // longer reference the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
  }
}
