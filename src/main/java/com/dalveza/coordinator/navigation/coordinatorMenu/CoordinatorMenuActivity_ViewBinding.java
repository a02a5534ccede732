/*
 * Connects a CoordinatorMenuActivity's view fields to the views in its layout and sends clicks on
 * five of them to the activity's onClick, then undoes both in unbind. The constructor finds each
 * view by id, casts it to the field's type and stores it on the activity. It also keeps the five
 * clickable views in its own fields, so unbind can still detach their listeners after the
 * activity's fields are nulled. unbind works once; a second call throws.
 */
package com.dalveza.coordinator.navigation.coordinatorMenu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalveza.coordinator.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CoordinatorMenuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private CoordinatorMenuActivity target;

  /**
   * Holds the btn_back view so unbind can remove its listener after target.btn_back has already
   * been cleared; the other view fields do the same for their buttons.
   */
  private View view7f090074;

  private View view7f0900fe;

  private View view7f090071;

  private View view7f090070;

  private View view7f09006f;

  @UiThread
  public CoordinatorMenuActivity_ViewBinding(CoordinatorMenuActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoordinatorMenuActivity_ViewBinding(final CoordinatorMenuActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error raised when the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageButton.class);
    view7f090074 = view;
    // Each listener forwards the clicked view to target.onClick, so onClick must tell the five
    // buttons apart by the view it receives; the debouncing base class filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one call, with no entry kept in this
    // binding.
    target.cv_memberPhoto = Utils.findRequiredViewAsType(source, R.id.cv_memberPhoto, "field 'cv_memberPhoto'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_memberPhotoEdit, "field 'cv_memberPhotoEdit' and method 'onClick'");
    target.cv_memberPhotoEdit = Utils.castView(view, R.id.cv_memberPhotoEdit, "field 'cv_memberPhotoEdit'", CircleImageView.class);
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pb_memberPhoto = Utils.findRequiredViewAsType(source, R.id.pb_memberPhoto, "field 'pb_memberPhoto'", ProgressBar.class);
    target.tv_memberName = Utils.findRequiredViewAsType(source, R.id.tv_memberName, "field 'tv_memberName'", TextView.class);
    target.tv_memberCode = Utils.findRequiredViewAsType(source, R.id.tv_memberCode, "field 'tv_memberCode'", TextView.class);
    target.tv_memberStatus = Utils.findRequiredViewAsType(source, R.id.tv_memberStatus, "field 'tv_memberStatus'", TextView.class);
    target.tv_memberAge = Utils.findRequiredViewAsType(source, R.id.tv_memberAge, "field 'tv_memberAge'", TextView.class);
    target.tv_memberGender = Utils.findRequiredViewAsType(source, R.id.tv_memberGender, "field 'tv_memberGender'", TextView.class);
    target.tv_accountCompany = Utils.findRequiredViewAsType(source, R.id.tv_accountCompany, "field 'tv_accountCompany'", TextView.class);
    target.ll_dependents_container = Utils.findRequiredViewAsType(source, R.id.ll_dependents_container, "field 'll_dependents_container'", LinearLayout.class);
    target.rv_dependent = Utils.findRequiredViewAsType(source, R.id.rv_dependent, "field 'rv_dependent'", RecyclerView.class);
    target.tv_noDependents = Utils.findRequiredViewAsType(source, R.id.tv_noDependents, "field 'tv_noDependents'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // btn_dependent is bound without a listener here, so its taps are not routed to onClick by
    // this class.
    target.btn_dependent = Utils.findRequiredViewAsType(source, R.id.btn_dependent, "field 'btn_dependent'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_OP, "field 'btn_OP' and method 'onClick'");
    target.btn_OP = Utils.castView(view, R.id.btn_OP, "field 'btn_OP'", Button.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_IP, "field 'btn_IP' and method 'onClick'");
    target.btn_IP = Utils.castView(view, R.id.btn_IP, "field 'btn_IP'", Button.class);
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ER, "field 'btn_ER' and method 'onClick'");
    target.btn_ER = Utils.castView(view, R.id.btn_ER, "field 'btn_ER'", Button.class);
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoordinatorMenuActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a failure partway through still leaves the binding
    // marked as unbound.
    this.target = null;

    target.btn_back = null;
    target.cv_memberPhoto = null;
    target.cv_memberPhotoEdit = null;
    target.pb_memberPhoto = null;
    target.tv_memberName = null;
    target.tv_memberCode = null;
    target.tv_memberStatus = null;
    target.tv_memberAge = null;
    target.tv_memberGender = null;
    target.tv_accountCompany = null;
    target.ll_dependents_container = null;
    target.rv_dependent = null;
    target.tv_noDependents = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btn_dependent = null;
    target.btn_OP = null;
    target.btn_IP = null;
    target.btn_ER = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable once unbound.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
  }
}
