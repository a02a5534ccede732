/*
 * Connects an audit row holder to its views: the constructor finds four required views in the row
 * and writes them into the holder's fields, and unbind clears them again. The constructor must run
 * before the holder's fields are read, and unbind can run only once.
 */
package com.dalveza.coordinator.v2.InPatient;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class IpSummaryAuditAdapter$Holder_ViewBinding implements Unbinder {
  private IpSummaryAuditAdapter.Holder target;

  public IpSummaryAuditAdapter$Holder_ViewBinding(IpSummaryAuditAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a layout that drops one of these ids, or uses
    // another widget type for it, fails as soon as the holder is built.
    target.ll_audit = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'll_audit'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.tv_updatedBy = Utils.findRequiredViewAsType(source, R.id.tv_updatedBy, "field 'tv_updatedBy'", TextView.class);
  }

  @Override
  public void unbind() {
    IpSummaryAuditAdapter.Holder target = this.target;
    // The first unbind sets target to null, so any later call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_audit = null;
    target.tv_date = null;
    target.tv_remarks = null;
    target.tv_updatedBy = null;
  }
}
