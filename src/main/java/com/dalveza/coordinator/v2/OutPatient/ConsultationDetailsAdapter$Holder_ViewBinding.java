/*
 * Binds a consultation group row holder to its eight views: the constructor finds each one by id
 * in the row and writes it into the holder, and unbind nulls the same fields and drops its own
 * reference to the holder. All eight lookups are required, so the row layout must hold every id,
 * and unbind can run only once.
 */
package com.dalveza.coordinator.v2.OutPatient;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

public class ConsultationDetailsAdapter$Holder_ViewBinding implements Unbinder {
  private ConsultationDetailsAdapter.Holder target;

  public ConsultationDetailsAdapter$Holder_ViewBinding(ConsultationDetailsAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_primaryDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_primaryDiagnosis, "field 'tv_primaryDiagnosis'", TextView.class);
    target.tv_primaryDiagnosisLabel = Utils.findRequiredViewAsType(source, R.id.tv_primaryDiagnosisLabel, "field 'tv_primaryDiagnosisLabel'", TextView.class);
    target.tv_prescribedTestLabel = Utils.findRequiredViewAsType(source, R.id.tv_prescribedTestLabel, "field 'tv_prescribedTestLabel'", TextView.class);
    target.tv_costcenter = Utils.findRequiredViewAsType(source, R.id.tv_costcenter, "field 'tv_costcenter'", TextView.class);
    target.rv_procedure = Utils.findRequiredViewAsType(source, R.id.rv_procedure, "field 'rv_procedure'", RecyclerView.class);
    target.tv_price_subtotal = Utils.findRequiredViewAsType(source, R.id.tv_price_subtotal, "field 'tv_price_subtotal'", TextView.class);
    // v_head is fetched as a plain View with no type check, while the other seven are checked
    // against their declared widget types.
    target.v_head = Utils.findRequiredView(source, R.id.v_head, "field 'v_head'");
    target.ll_diagnosis = Utils.findRequiredViewAsType(source, R.id.ll_diagnosis, "field 'll_diagnosis'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationDetailsAdapter.Holder target = this.target;
    // The first unbind cleared this reference, so a second call throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_primaryDiagnosis = null;
    target.tv_primaryDiagnosisLabel = null;
    target.tv_prescribedTestLabel = null;
    target.tv_costcenter = null;
    target.rv_procedure = null;
    target.tv_price_subtotal = null;
    target.v_head = null;
    target.ll_diagnosis = null;
  }
}
