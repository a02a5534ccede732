/*
 * Connects IpNavActivity to its layout by looking up each view by id, storing it in the activity's
 * matching field and wiring six tappable views to the activity's single onClick(View) through
 * debouncing listeners. The constructor does all the lookups and wiring in one pass, so the layout
 * must already be inflated into the source view. unbind() undoes this by clearing the activity's
 * view fields and detaching every listener. It must run at most once per binding, because a second
 * call throws.
 */
package com.dalveza.coordinator.v2.InPatient;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the activity keeps this object and calls unbind() when its
 * views should be released.
 */
public class IpNavActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind(); a null here is how a repeated
   * unbind() is detected.
   */
  private IpNavActivity target;

  /**
   * Each tappable view is also kept here so unbind() can remove its listener; btn_getList has no
   * field on the activity, so btnGetListView is the only reference to it.
   */
  private View btnForDischargeView;
  private View btnRequestNewView;
  private View btnViewSummaryView;
  private View btnLoadMoreView;
  private View btnTempDataView;
  private View btnGetListView;

  /**
   * Binds against the window's decor view, so setContentView must have run before this or the
   * first required lookup fails.
   */
  public IpNavActivity_ViewBinding(IpNavActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every findRequired* call throws IllegalStateException, naming the quoted field in its message,
   * when the id is absent or the view has the wrong type; fields assigned before a failing lookup
   * stay assigned.
   */
  public IpNavActivity_ViewBinding(final IpNavActivity target, View source) {
    this.target = target;

    View view;
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_others = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'tv_others'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_memberCode = Utils.findRequiredViewAsType(source, R.id.tv_memberCode, "field 'tv_memberCode'", TextView.class);
    target.tv_memberType = Utils.findRequiredViewAsType(source, R.id.tv_memberType, "field 'tv_memberType'", TextView.class);
    target.tv_effectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effectiveDate, "field 'tv_effectiveDate'", TextView.class);
    target.tv_validityDate = Utils.findRequiredViewAsType(source, R.id.tv_validityDate, "field 'tv_validityDate'", TextView.class);
    target.tv_ddLimit = Utils.findRequiredViewAsType(source, R.id.tv_ddLimit, "field 'tv_ddLimit'", TextView.class);
    target.tv_pec_non_dd = Utils.findRequiredViewAsType(source, R.id.tv_pec_non_dd, "field 'tv_pec_non_dd'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageButton.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.ci_user = Utils.findRequiredViewAsType(source, R.id.ci_user, "field 'ci_user'", CircleImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ll_bttns = Utils.findRequiredViewAsType(source, R.id.ll_bttns, "field 'll_bttns'", LinearLayout.class);
    // The lookup and the cast are separate steps so the raw View stays available for the listener
    // and for btnForDischargeView, while castView still checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_forDischarge, "field 'btn_forDischarge' and method 'onClick'");
    target.btn_forDischarge = Utils.castView(view, R.id.btn_forDischarge, "field 'btn_forDischarge'", Button.class);
    btnForDischargeView = view;
    // DebouncingOnClickListener uses one static enabled flag and re-enables it with a runnable
    // posted to the view, so a second tap on any bound view before that runnable runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through unchanged, which is the only way the shared onClick
        // can tell the six sources apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_requestNew, "field 'btn_requestNew' and method 'onClick'");
    target.btn_requestNew = Utils.castView(view, R.id.btn_requestNew, "field 'btn_requestNew'", Button.class);
    btnRequestNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_viewSummary, "field 'btn_viewSummary' and method 'onClick'");
    target.btn_viewSummary = Utils.castView(view, R.id.btn_viewSummary, "field 'btn_viewSummary'", Button.class);
    btnViewSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loadMore, "field 'btn_loadMore' and method 'onClick'");
    target.btn_loadMore = Utils.castView(view, R.id.btn_loadMore, "field 'btn_loadMore'", Button.class);
    btnLoadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The account-info and history-log containers, toggles and lists below are bound as plain
    // fields only; any behaviour for them is set up by the activity itself.
    target.ll_accountInfo = Utils.findRequiredViewAsType(source, R.id.ll_accountInfo, "field 'll_accountInfo'", LinearLayout.class);
    target.ll_accountInfoContents = Utils.findRequiredViewAsType(source, R.id.ll_accountInfoContents, "field 'll_accountInfoContents'", LinearLayout.class);
    target.ll_historyLog = Utils.findRequiredViewAsType(source, R.id.ll_historyLog, "field 'll_historyLog'", LinearLayout.class);
    target.tv_historyLog = Utils.findRequiredViewAsType(source, R.id.tv_historyLog, "field 'tv_historyLog'", TextView.class);
    target.tb_accountInfo = Utils.findRequiredViewAsType(source, R.id.tb_accountInfo, "field 'tb_accountInfo'", ToggleButton.class);
    target.tb_historyInfo = Utils.findRequiredViewAsType(source, R.id.tb_historyInfo, "field 'tb_historyInfo'", ToggleButton.class);
    target.tv_accountInfo_tag = Utils.findRequiredViewAsType(source, R.id.tv_accountInfo_tag, "field 'tv_accountInfo_tag'", TextView.class);
    target.rv_services = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rv_services'", RecyclerView.class);
    target.rv_historyLog = Utils.findRequiredViewAsType(source, R.id.rv_historyLog, "field 'rv_historyLog'", RecyclerView.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    // btn_tempData follows the same field-plus-listener pattern, so it also shares the one onClick
    // and the global debounce.
    view = Utils.findRequiredView(source, R.id.btn_tempData, "field 'btn_tempData' and method 'onClick'");
    target.btn_tempData = Utils.castView(view, R.id.btn_tempData, "field 'btn_tempData'", Button.class);
    btnTempDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_nav_notification = Utils.findRequiredViewAsType(source, R.id.tv_nav_notification, "field 'tv_nav_notification'", TextView.class);
    target.tv_dataNotif = Utils.findRequiredViewAsType(source, R.id.tv_dataNotif, "field 'tv_dataNotif'", TextView.class);
    target.sr_swipe = Utils.findRequiredViewAsType(source, R.id.sr_swipe, "field 'sr_swipe'", SwipeRefreshLayout.class);
    target.sr_historyLog = Utils.findRequiredViewAsType(source, R.id.sr_historyLog, "field 'sr_historyLog'", SwipeRefreshLayout.class);
    // This view is only wired for taps and never cast or stored on the activity, so its
    // description names just the method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_getList, "method 'onClick'");
    btnGetListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IpNavActivity target = this.target;
    // A second call finds target already null and throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the field clearing means a failure partway through still leaves
    // this binding marked as cleared.
    this.target = null;

    // After these assignments the activity no longer holds the views, so any later access to these
    // fields throws NullPointerException.
    target.drawer_layout = null;
    target.toolbar = null;
    target.tv_others = null;
    target.tv_status = null;
    target.tv_memberCode = null;
    target.tv_memberType = null;
    target.tv_effectiveDate = null;
    target.tv_validityDate = null;
    target.tv_ddLimit = null;
    target.tv_pec_non_dd = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_company = null;
    target.tv_gender = null;
    target.btn_back = null;
    target.tv_id = null;
    target.ci_user = null;
    target.progressBar = null;
    target.ll_bttns = null;
    target.btn_forDischarge = null;
    target.btn_requestNew = null;
    target.btn_viewSummary = null;
    target.btn_loadMore = null;
    target.ll_accountInfo = null;
    target.ll_accountInfoContents = null;
    target.ll_historyLog = null;
    target.tv_historyLog = null;
    target.tb_accountInfo = null;
    target.tb_historyInfo = null;
    target.tv_accountInfo_tag = null;
    target.rv_services = null;
    target.rv_historyLog = null;
    target.ed_search = null;
    target.btn_tempData = null;
    target.tv_nav_notification = null;
    target.tv_dataNotif = null;
    target.sr_swipe = null;
    target.sr_historyLog = null;

    // Each listener is an inner class that captured the activity, so removing it stops the view
    // from keeping the activity reachable; these fields are non-null because the constructor
    // either set all six or threw.
    btnForDischargeView.setOnClickListener(null);
    btnForDischargeView = null;
    btnRequestNewView.setOnClickListener(null);
    btnRequestNewView = null;
    btnViewSummaryView.setOnClickListener(null);
    btnViewSummaryView = null;
    btnLoadMoreView.setOnClickListener(null);
    btnLoadMoreView = null;
    btnTempDataView.setOnClickListener(null);
    btnTempDataView = null;
    btnGetListView.setOnClickListener(null);
    btnGetListView = null;
  }
}
