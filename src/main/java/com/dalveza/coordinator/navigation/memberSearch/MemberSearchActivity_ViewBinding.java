/*
 * Binds MemberSearchActivity's layout views to its fields with ButterKnife and routes clicks on
 * seven views to the activity's single onClick. Each clickable view is kept in a field so that
 * unbind can remove its listener. Construction must happen after the activity's content view is
 * set. unbind may run only once and nulls both the activity's view fields and this object's
 * references.
 */
package com.dalveza.coordinator.navigation.memberSearch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class MemberSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MemberSearchActivity target;

  /**
   * These seven views are held only so unbind can detach their click listeners.
   */
  private View btnSearchView;
  private View btnSignOutView;
  private View llSearchView;
  private View llCloseView;
  private View ivQuestionView;
  private View btnScanQrView;
  private View btnMyAccountView;

  /**
   * Binds against the window's decor view, so every id below must be somewhere in the activity's
   * content.
   */
  public MemberSearchActivity_ViewBinding(MemberSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or has the wrong type, using the quoted field
   * description in the error message.
   */
  public MemberSearchActivity_ViewBinding(final MemberSearchActivity target, View source) {
    this.target = target;

    View view;
    target.switch_keyboard = Utils.findRequiredViewAsType(source, R.id.switch_keyboard, "field 'switch_keyboard'", Switch.class);
    target.ed_medID = Utils.findRequiredViewAsType(source, R.id.ed_medID, "field 'ed_medID'", EditText.class);
    target.spn_year = Utils.findRequiredViewAsType(source, R.id.spn_year, "field 'spn_year'", Spinner.class);
    target.spn_month = Utils.findRequiredViewAsType(source, R.id.spn_month, "field 'spn_month'", Spinner.class);
    target.spn_day = Utils.findRequiredViewAsType(source, R.id.spn_day, "field 'spn_day'", Spinner.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    // The view with id btn_search is stored in target.btn_myAccount and also has onClick attached.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_myAccount' and method 'onClick'");
    target.btn_myAccount = Utils.castView(view, R.id.btn_search, "field 'btn_myAccount'", Button.class);
    btnSearchView = view;
    // The debouncing wrapper suppresses rapid repeated clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signOut, "field 'btn_signOut' and method 'onClick'");
    target.btn_signOut = Utils.castView(view, R.id.btn_signOut, "field 'btn_signOut'", Button.class);
    btnSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_connectTo = Utils.findRequiredViewAsType(source, R.id.tv_connectTo, "field 'tv_connectTo'", TextView.class);
    target.sr_swipe = Utils.findRequiredViewAsType(source, R.id.sr_swipe, "field 'sr_swipe'", SwipeRefreshLayout.class);
    target.rv_recentTransacBtns = Utils.findRequiredViewAsType(source, R.id.rv_recentTransacBtns, "field 'rv_recentTransacBtns'", RecyclerView.class);
    target.ed_memberCode = Utils.findRequiredViewAsType(source, R.id.ed_memberCode, "field 'ed_memberCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_requestList = Utils.findRequiredViewAsType(source, R.id.rl_requestList, "field 'rl_requestList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'll_close' and method 'onClick'");
    target.ll_close = Utils.castView(view, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_requestStatusList = Utils.findRequiredViewAsType(source, R.id.rv_requestStatusList, "field 'rv_requestStatusList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'iv_question' and method 'onClick'");
    target.iv_question = Utils.castView(view, R.id.iv_question, "field 'iv_question'", ImageView.class);
    ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sr_requestStatusList = Utils.findRequiredViewAsType(source, R.id.sr_requestStatusList, "field 'sr_requestStatusList'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_scanQr, "field 'btn_scanQr' and method 'onClick'");
    target.btn_scanQr = Utils.castView(view, R.id.btn_scanQr, "field 'btn_scanQr'", ImageView.class);
    btnScanQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id btn_myAccount only receives the click listener and is not stored in any
    // activity field.
    view = Utils.findRequiredView(source, R.id.btn_myAccount, "method 'onClick'");
    btnMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberSearchActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_keyboard = null;
    target.ed_medID = null;
    target.spn_year = null;
    target.spn_month = null;
    target.spn_day = null;
    target.tv_hospitalName = null;
    target.btn_myAccount = null;
    target.btn_signOut = null;
    target.tv_connectTo = null;
    target.sr_swipe = null;
    target.rv_recentTransacBtns = null;
    target.ed_memberCode = null;
    target.ll_search = null;
    target.rl_requestList = null;
    target.ll_close = null;
    target.rv_requestStatusList = null;
    target.iv_question = null;
    target.sr_requestStatusList = null;
    target.btn_scanQr = null;

    // Listeners are detached so the views stop holding references to the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnSignOutView.setOnClickListener(null);
    btnSignOutView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
    btnScanQrView.setOnClickListener(null);
    btnScanQrView = null;
    btnMyAccountView.setOnClickListener(null);
    btnMyAccountView = null;
  }
}
