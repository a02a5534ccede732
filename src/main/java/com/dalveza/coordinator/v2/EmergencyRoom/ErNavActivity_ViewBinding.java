/*
 * Binds ErNavActivity's views with ButterKnife. The constructor looks up each view by id in the
 * given root and stores it in the activity's field, and it wires btn_tempData and btn_loadMore to
 * the activity's onClick through debouncing listeners. unbind reverses this by clearing the fields
 * and the listeners, and it may be called only once per binding. Construction must happen after
 * the activity's layout is set, because every lookup is required.
 */
package com.dalveza.coordinator.v2.EmergencyRoom;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ErNavActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and uses that null to mark the binding as already
   * cleared.
   */
  private ErNavActivity target;

  /**
   * The two clickable views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View btnTempDataView;
  private View btnLoadMoreView;

  public ErNavActivity_ViewBinding(ErNavActivity target) {
    // Uses the window's decor view as the search root, which contains the content view once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ErNavActivity_ViewBinding(final ErNavActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup raises an exception when the id is not found in source or the view is not
    // of the stated class, and the quoted description names the field in that error.
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.tv_validityDate = Utils.findRequiredViewAsType(source, R.id.tv_validityDate, "field 'tv_validityDate'", TextView.class);
    target.tv_effectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effectiveDate, "field 'tv_effectiveDate'", TextView.class);
    target.tv_others = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'tv_others'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_memberType = Utils.findRequiredViewAsType(source, R.id.tv_memberType, "field 'tv_memberType'", TextView.class);
    target.tv_ddLimit = Utils.findRequiredViewAsType(source, R.id.tv_ddLimit, "field 'tv_ddLimit'", TextView.class);
    target.tv_pec_non_dd = Utils.findRequiredViewAsType(source, R.id.tv_pec_non_dd, "field 'tv_pec_non_dd'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbarHeader = Utils.findRequiredViewAsType(source, R.id.tv_toolbarHeader, "field 'tv_toolbarHeader'", TextView.class);
    target.ci_user = Utils.findRequiredViewAsType(source, R.id.ci_user, "field 'ci_user'", CircleImageView.class);
    target.pb_userPic = Utils.findRequiredViewAsType(source, R.id.pb_userPic, "field 'pb_userPic'", ProgressBar.class);
    // The field tv_memberCode is filled from the view with id tv_id, so renaming either side means
    // updating this line.
    target.tv_memberCode = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_memberCode'", TextView.class);
    target.btn_toolbarBack = Utils.findRequiredViewAsType(source, R.id.btn_toolbarBack, "field 'btn_toolbarBack'", ImageButton.class);
    target.tv_consultationList = Utils.findRequiredViewAsType(source, R.id.tv_consultationList, "field 'tv_consultationList'", TextView.class);
    target.pb_consultationList = Utils.findRequiredViewAsType(source, R.id.pb_consultationList, "field 'pb_consultationList'", ProgressBar.class);
    target.ll_consultationList = Utils.findRequiredViewAsType(source, R.id.ll_consultationList, "field 'll_consultationList'", LinearLayout.class);
    target.sr_swipe = Utils.findRequiredViewAsType(source, R.id.sr_swipe, "field 'sr_swipe'", SwipeRefreshLayout.class);
    target.rv_services = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rv_services'", RecyclerView.class);
    // Buttons are found as plain views first and then cast, because the uncast view is the one
    // that gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_tempData, "field 'btn_tempData' and method 'onClick'");
    target.btn_tempData = Utils.castView(view, R.id.btn_tempData, "field 'btn_tempData'", Button.class);
    btnTempDataView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled.
    // It passes the tapped view on, which lets the activity's shared onClick tell the two buttons
    // apart.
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
    // Lookups run in the order written, so an exception at any lookup leaves the earlier fields
    // set and the later ones unset.
    target.tv_nav_notification = Utils.findRequiredViewAsType(source, R.id.tv_nav_notification, "field 'tv_nav_notification'", TextView.class);
    target.tv_dataNotif = Utils.findRequiredViewAsType(source, R.id.tv_dataNotif, "field 'tv_dataNotif'", TextView.class);
    target.ll_functions = Utils.findRequiredViewAsType(source, R.id.ll_functions, "field 'll_functions'", LinearLayout.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.fl_services = Utils.findRequiredViewAsType(source, R.id.fl_services, "field 'fl_services'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ErNavActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind hit the check above.
    this.target = null;

    target.drawer_layout = null;
    target.tv_validityDate = null;
    target.tv_effectiveDate = null;
    target.tv_others = null;
    target.tv_status = null;
    target.tv_memberType = null;
    target.tv_ddLimit = null;
    target.tv_pec_non_dd = null;
    target.tv_age = null;
    target.tv_gender = null;
    target.tv_name = null;
    target.tv_company = null;
    target.toolbar = null;
    target.tv_toolbarHeader = null;
    target.ci_user = null;
    target.pb_userPic = null;
    target.tv_memberCode = null;
    target.btn_toolbarBack = null;
    target.tv_consultationList = null;
    target.pb_consultationList = null;
    target.ll_consultationList = null;
    target.sr_swipe = null;
    target.rv_services = null;
    target.btn_tempData = null;
    target.btn_loadMore = null;
    target.tv_nav_notification = null;
    target.tv_dataNotif = null;
    target.ll_functions = null;
    target.ed_search = null;
    target.fl_services = null;

    // Each listener captures the activity, so removing it stops the button from keeping the
    // activity reachable after unbind.
    btnTempDataView.setOnClickListener(null);
    btnTempDataView = null;
    btnLoadMoreView.setOnClickListener(null);
    btnLoadMoreView = null;
  }
}
