/*
 * Connects SignInActivity's annotated fields to views in its layout, forwards sign-in button
 * clicks to its onClick, and undoes all of this on unbind. The one-argument constructor uses the
 * window's decor view as the root for lookups. Each lookup is required and fails when the id is
 * missing or the view has another type. The button view is kept so that unbind can detach its
 * listener.
 */
package com.dalveza.coordinator.navigation.signIn;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * Keeps the sign-in button so unbind can remove the click listener set in the constructor.
   */
  private View view7f09009a;

  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.ed_userid = Utils.findRequiredViewAsType(source, R.id.ed_userid, "field 'ed_userid'", EditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'ed_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_signIn, "field 'btn_signIn' and method 'onClick'");
    target.btn_signIn = Utils.castView(view, R.id.btn_signIn, "field 'btn_signIn'", Button.class);
    view7f09009a = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before handing the click
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_imei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tv_imei'", TextView.class);
    target.tv_build = Utils.findRequiredViewAsType(source, R.id.tv_build, "field 'tv_build'", TextView.class);
    target.tv_serial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tv_serial'", TextView.class);
    target.cv_notif = Utils.findRequiredViewAsType(source, R.id.cv_notif, "field 'cv_notif'", CardView.class);
    target.rv_notif = Utils.findRequiredViewAsType(source, R.id.rv_notif, "field 'rv_notif'", RecyclerView.class);
    target.tv_connectTo = Utils.findRequiredViewAsType(source, R.id.tv_connectTo, "field 'tv_connectTo'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_userid = null;
    target.ed_password = null;
    target.btn_signIn = null;
    target.tv_imei = null;
    target.tv_build = null;
    target.tv_serial = null;
    target.cv_notif = null;
    target.rv_notif = null;
    target.tv_connectTo = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // click lambda.
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
  }
}
