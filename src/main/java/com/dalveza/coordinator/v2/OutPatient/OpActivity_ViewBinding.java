/*
 * Connects an OpActivity to the views in its window: the constructor finds each required view by
 * id and stores it in the activity's fields. Four of them, the back button, load-more button, user
 * picture and consultation list layout, also get a click listener that forwards to the activity's
 * onClick. Those four views are also kept in this object's own fields, so unbind can remove their
 * listeners after nulling every activity field it set. Binding must happen before these fields are
 * used, and unbind can run only once.
 */
package com.dalveza.coordinator.v2.OutPatient;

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

public class OpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OpActivity target;

  /**
   * This field and the three below keep the views that carry click listeners, so unbind can still
   * reach them after the activity's fields are cleared.
   */
  private View view7f0900a1;

  private View view7f0901e3;

  private View view7f090086;

  private View view7f0900bf;

  /**
   * Searches the window's decor view, so it must run after the activity's content is set, or the
   * required lookups find nothing and throw.
   */
  public OpActivity_ViewBinding(OpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpActivity_ViewBinding(final OpActivity target, View source) {
    this.target = target;

    // view is reused for each clickable widget: it is found untyped, cast to the field's type,
    // stored, then given a listener.
    View view;
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbarBack, "field 'btn_toolbarBack' and method 'onClick'");
    target.btn_toolbarBack = Utils.castView(view, R.id.btn_toolbarBack, "field 'btn_toolbarBack'", ImageButton.class);
    view7f0900a1 = view;
    // The debouncing listener ignores a click that comes right after another one. All four
    // listeners call the same onClick, so onClick must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_toolbarHeader = Utils.findRequiredViewAsType(source, R.id.tv_toolbarHeader, "field 'tv_toolbarHeader'", TextView.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.sr_swipe = Utils.findRequiredViewAsType(source, R.id.sr_swipe, "field 'sr_swipe'", SwipeRefreshLayout.class);
    target.rv_services = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rv_services'", RecyclerView.class);
    target.ll_functions = Utils.findRequiredViewAsType(source, R.id.ll_functions, "field 'll_functions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_loadMore, "field 'btn_loadMore' and method 'onClick'");
    target.btn_loadMore = Utils.castView(view, R.id.btn_loadMore, "field 'btn_loadMore'", Button.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_dataNotif = Utils.findRequiredViewAsType(source, R.id.tv_dataNotif, "field 'tv_dataNotif'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ci_user, "field 'ci_user' and method 'onClick'");
    target.ci_user = Utils.castView(view, R.id.ci_user, "field 'ci_user'", CircleImageView.class);
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pb_userPic = Utils.findRequiredViewAsType(source, R.id.pb_userPic, "field 'pb_userPic'", ProgressBar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // tv_memberCode is bound to the id tv_id, so the layout must hold tv_id rather than an id
    // named after the field.
    target.tv_memberCode = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_memberCode'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_memberType = Utils.findRequiredViewAsType(source, R.id.tv_memberType, "field 'tv_memberType'", TextView.class);
    target.tv_effectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effectiveDate, "field 'tv_effectiveDate'", TextView.class);
    target.tv_validityDate = Utils.findRequiredViewAsType(source, R.id.tv_validityDate, "field 'tv_validityDate'", TextView.class);
    target.tv_ddLimit = Utils.findRequiredViewAsType(source, R.id.tv_ddLimit, "field 'tv_ddLimit'", TextView.class);
    target.tv_pec_non_dd = Utils.findRequiredViewAsType(source, R.id.tv_pec_non_dd, "field 'tv_pec_non_dd'", TextView.class);
    target.tv_others = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'tv_others'", TextView.class);
    target.fl_services = Utils.findRequiredViewAsType(source, R.id.fl_services, "field 'fl_services'", FrameLayout.class);
    // This layout gets the same forwarded click handling as the buttons.
    view = Utils.findRequiredView(source, R.id.ll_consultationList, "field 'll_consultationList' and method 'onClick'");
    target.ll_consultationList = Utils.castView(view, R.id.ll_consultationList, "field 'll_consultationList'", LinearLayout.class);
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_consultationList = Utils.findRequiredViewAsType(source, R.id.tv_consultationList, "field 'tv_consultationList'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the activity's fields can still be nulled through
    // it after this.target is cleared.
    OpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds these views, and any later use of them throws
    // NullPointerException.
    target.drawer_layout = null;
    target.toolbar = null;
    target.btn_toolbarBack = null;
    target.tv_toolbarHeader = null;
    target.ed_search = null;
    target.sr_swipe = null;
    target.rv_services = null;
    target.ll_functions = null;
    target.btn_loadMore = null;
    target.tv_dataNotif = null;
    target.ci_user = null;
    target.pb_userPic = null;
    target.tv_name = null;
    target.tv_memberCode = null;
    target.tv_age = null;
    target.tv_gender = null;
    target.tv_company = null;
    target.tv_status = null;
    target.tv_memberType = null;
    target.tv_effectiveDate = null;
    target.tv_validityDate = null;
    target.tv_ddLimit = null;
    target.tv_pec_non_dd = null;
    target.tv_others = null;
    target.fl_services = null;
    target.ll_consultationList = null;
    target.tv_consultationList = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null at this point; each stored view is then dropped too.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
  }
}
