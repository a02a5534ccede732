/*
 * Fills the view fields of a BasicTestLoaAdapter.Holder from its row layout and clears them again
 * on unbind. The constructor looks up each view by id and casts it to the field's type, naming the
 * quoted field in the error raised when a required view is absent. Unbind then drops the holder
 * and nulls every field, and it may run only once.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class BasicTestLoaAdapter$Holder_ViewBinding implements Unbinder {
  private BasicTestLoaAdapter.Holder target;

  public BasicTestLoaAdapter$Holder_ViewBinding(BasicTestLoaAdapter.Holder target, View source) {
    this.target = target;

    target.tv_processName = Utils.findRequiredViewAsType(source, R.id.tv_processName, "field 'tv_processName'", TextView.class);
    target.tv_cost_center = Utils.findRequiredViewAsType(source, R.id.tv_cost_center, "field 'tv_cost_center'", TextView.class);
    target.tv_procedure_name = Utils.findRequiredViewAsType(source, R.id.tv_procedure_name, "field 'tv_procedure_name'", TextView.class);
    target.tv_costcenter = Utils.findRequiredViewAsType(source, R.id.tv_costcenter, "field 'tv_costcenter'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_price_subtotal = Utils.findRequiredViewAsType(source, R.id.tv_price_subtotal, "field 'tv_price_subtotal'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.rv_procedure = Utils.findRequiredViewAsType(source, R.id.rv_procedure, "field 'rv_procedure'", RecyclerView.class);
    target.btn_download = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btn_download'", Button.class);
    target.ll_downloadForm = Utils.findRequiredViewAsType(source, R.id.ll_downloadForm, "field 'll_downloadForm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second unbind finds null
    // and throws instead of clearing twice.
    BasicTestLoaAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer refers to the row's views once bindings end.
    target.tv_processName = null;
    target.tv_cost_center = null;
    target.tv_procedure_name = null;
    target.tv_costcenter = null;
    target.tv_status = null;
    target.tv_price_subtotal = null;
    target.tv_remarks = null;
    target.rv_procedure = null;
    target.btn_download = null;
    target.ll_downloadForm = null;
  }
}
