/*
 * Connects the out-patient navigation screen to its views. Each view is looked up by id under a
 * root and stored in the matching field of the activity. Only the back button gets a click
 * handler, which calls the activity's onClick. unbind clears those fields and that listener, and
 * it can run only once per binding.
 */
package com.dalveza.coordinator.navigation.MACE_II;

import android.view.View;
import android.widget.EditText;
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

public class MACEII_OpNavActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null here to detect a second call.
   */
  private MACEII_OpNavActivity target;

  /**
   * Kept so unbind can remove the back button's listener after the activity's own field is
   * cleared.
   */
  private View btnBackView;

  /**
   * Uses the window's decor view as the root, so the lookups search the activity's whole window.
   * The activity's content must already be set, or the required lookups throw.
   */
  public MACEII_OpNavActivity_ViewBinding(MACEII_OpNavActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the id to be under source with the stated type, and throws otherwise,
   * naming the field given in the description string. A layout that lacks any of these views
   * cannot be bound.
   */
  public MACEII_OpNavActivity_ViewBinding(final MACEII_OpNavActivity target, View source) {
    this.target = target;

    View view;
    target.sr_swipe = Utils.findRequiredViewAsType(source, R.id.sr_swipe, "field 'sr_swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageButton.class);
    btnBackView = view;
    // Debounced, so a quick double tap on the back button calls onClick only once. The tapped view
    // is passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_dataNotif = Utils.findRequiredViewAsType(source, R.id.tv_dataNotif, "field 'tv_dataNotif'", TextView.class);
    target.rv_services = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rv_services'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.cv_memberPhoto = Utils.findRequiredViewAsType(source, R.id.cv_memberPhoto, "field 'cv_memberPhoto'", CircleImageView.class);
    target.cv_memberPhotoEdit = Utils.findRequiredViewAsType(source, R.id.cv_memberPhotoEdit, "field 'cv_memberPhotoEdit'", CircleImageView.class);
    target.pb_memberPhoto = Utils.findRequiredViewAsType(source, R.id.pb_memberPhoto, "field 'pb_memberPhoto'", ProgressBar.class);
    target.tv_memberName = Utils.findRequiredViewAsType(source, R.id.tv_memberName, "field 'tv_memberName'", TextView.class);
    target.tv_memberCode = Utils.findRequiredViewAsType(source, R.id.tv_memberCode, "field 'tv_memberCode'", TextView.class);
    target.tv_memberAge = Utils.findRequiredViewAsType(source, R.id.tv_memberAge, "field 'tv_memberAge'", TextView.class);
    target.ll_memberStatus = Utils.findRequiredViewAsType(source, R.id.ll_memberStatus, "field 'll_memberStatus'", LinearLayout.class);
    target.tv_memberStatus = Utils.findRequiredViewAsType(source, R.id.tv_memberStatus, "field 'tv_memberStatus'", TextView.class);
    target.tv_memberGender = Utils.findRequiredViewAsType(source, R.id.tv_memberGender, "field 'tv_memberGender'", TextView.class);
    target.tv_accountCompany = Utils.findRequiredViewAsType(source, R.id.tv_accountCompany, "field 'tv_accountCompany'", TextView.class);
    target.tv_accountStatus = Utils.findRequiredViewAsType(source, R.id.tv_accountStatus, "field 'tv_accountStatus'", TextView.class);
    target.tv_accountType = Utils.findRequiredViewAsType(source, R.id.tv_accountType, "field 'tv_accountType'", TextView.class);
    target.tv_accountEffectivity = Utils.findRequiredViewAsType(source, R.id.tv_accountEffectivity, "field 'tv_accountEffectivity'", TextView.class);
    target.tv_accountValidity = Utils.findRequiredViewAsType(source, R.id.tv_accountValidity, "field 'tv_accountValidity'", TextView.class);
    target.tv_accountLimit = Utils.findRequiredViewAsType(source, R.id.tv_accountLimit, "field 'tv_accountLimit'", TextView.class);
    target.tv_accountPlan = Utils.findRequiredViewAsType(source, R.id.tv_accountPlan, "field 'tv_accountPlan'", TextView.class);
    target.tv_accountRemarks = Utils.findRequiredViewAsType(source, R.id.tv_accountRemarks, "field 'tv_accountRemarks'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    // The binding's reference is cleared before the fields, so any later unbind throws
    // IllegalStateException rather than clearing again.
    MACEII_OpNavActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null. Code that still reads them after unbind gets
    // null.
    target.sr_swipe = null;
    target.btn_back = null;
    target.tv_dataNotif = null;
    target.rv_services = null;
    target.toolbar = null;
    target.drawer_layout = null;
    target.cv_memberPhoto = null;
    target.cv_memberPhotoEdit = null;
    target.pb_memberPhoto = null;
    target.tv_memberName = null;
    target.tv_memberCode = null;
    target.tv_memberAge = null;
    target.ll_memberStatus = null;
    target.tv_memberStatus = null;
    target.tv_memberGender = null;
    target.tv_accountCompany = null;
    target.tv_accountStatus = null;
    target.tv_accountType = null;
    target.tv_accountEffectivity = null;
    target.tv_accountValidity = null;
    target.tv_accountLimit = null;
    target.tv_accountPlan = null;
    target.tv_accountRemarks = null;
    target.et_search = null;

    // Uses the kept reference because btn_back on the activity is already null. Dropping the
    // listener also drops its hold on the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
