/*
 * Lists a PrescribedTestReturn's tests grouped by cost center, one row per group. Each row holds a
 * nested RecyclerView driven by a ConsultationTestsAdapter over that group's mapped tests. A
 * diagnosis header opens each run of rows that share a diagnosis. The request sub-type of the
 * whole result decides, the same way for every row, whether the diagnosis block is shown. Each
 * bind also writes the group's diagnosis into the static field SharedPref.OP_TITLE_HEADER.
 */
package com.dalveza.coordinator.v2.OutPatient;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.PrescribedTestReturn;
import com.dalveza.coordinator.utilities.SharedPref;

import java.util.List;

public class ConsultationDetailsAdapter extends RecyclerView.Adapter<ConsultationDetailsAdapter.Holder> {

    private List<PrescribedTestReturn.GroupedByCostCenter> arrayList;
    private Context context;
    private Dialog dialog;
    private PrescribedTestReturn ptr;

    public ConsultationDetailsAdapter(PrescribedTestReturn ptr, Context context, Dialog dialog){

        // The group list is read from ptr once; ptr must not be null, and a null group list would
        // make getItemCount throw.
        arrayList = ptr.getGroupedByCostCenter();
        this.context = context;
        this.dialog = dialog;
        this.ptr = ptr;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_consultation_tests, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        PrescribedTestReturn.GroupedByCostCenter gbct = arrayList.get(position);


            // Sub-type "3" hides the diagnosis block and any other value shows it; both branches
            // set visibility so a recycled row drops its old state. A null sub-type throws here.
            if (ptr.getRequestSubType().equals("3")) {
                holder.ll_diagnosis.setVisibility(View.GONE);
            } else {
                holder.ll_diagnosis.setVisibility(View.VISIBLE);
            }


        // A new child adapter and layout manager are built on every bind, and the group's position
        // is passed on so the child can shade its rows by that position's parity.
        ConsultationTestsAdapter cta = new ConsultationTestsAdapter(gbct.getMappedTest(), position, context, dialog);
        holder.rv_procedure.setLayoutManager(new LinearLayoutManager(context));
        holder.rv_procedure.setAdapter(cta);

        // the diagnosis header is shown only when it differs from the previous row's one
        if (position == 0 || !gbct.getDiagDesc().equalsIgnoreCase(arrayList.get(position - 1).getDiagDesc())) {
            // For diagnoses A, a, B, rows 0 and 2 show the header and row 1 hides it, since the
            // compare ignores case; position 0 short-circuits, so index -1 is never read.
            holder.tv_primaryDiagnosis.setVisibility(View.VISIBLE);
            holder.tv_primaryDiagnosisLabel.setVisibility(View.VISIBLE);
            holder.tv_prescribedTestLabel.setVisibility(View.VISIBLE);
            holder.v_head.setVisibility(View.VISIBLE);
            holder.tv_primaryDiagnosis.setText(gbct.getDiagDesc());

        } else {
            // All four header views are hidden here because holders are reused; a row that once
            // showed a header would keep it otherwise.
            holder.tv_primaryDiagnosis.setVisibility(View.GONE);
            holder.tv_primaryDiagnosisLabel.setVisibility(View.GONE);
            holder.v_head.setVisibility(View.GONE);
            holder.tv_prescribedTestLabel.setVisibility(View.GONE);
        }

        // Keeps the diagnosis of the last bound row in the shared value.
        SharedPref.OP_TITLE_HEADER = gbct.getDiagDesc();

    }

    private String setTotalAmount(List<PrescribedTestReturn.GroupedByCostCenter.MappedTest> mappedTest) {
        int sum = 0;
        for(PrescribedTestReturn.GroupedByCostCenter.MappedTest mt : mappedTest){
            int amount = Integer.parseInt(mt.getAmount());
            sum += amount;
        }
        return String.valueOf(sum);
    }

    private void setData(String resString, TextView tv){

        if(resString.equals(""))tv.setVisibility(View.GONE);
        else tv.setText(resString);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the eight annotated fields from the inflated row.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_primaryDiagnosis)
        TextView tv_primaryDiagnosis;
        @BindView(R.id.tv_primaryDiagnosisLabel)
        TextView tv_primaryDiagnosisLabel;
        @BindView(R.id.tv_prescribedTestLabel)
        TextView tv_prescribedTestLabel;
        @BindView(R.id.tv_costcenter)
        TextView tv_costcenter;
        @BindView(R.id.rv_procedure)
        RecyclerView rv_procedure;
        @BindView(R.id.tv_price_subtotal)
        TextView tv_price_subtotal;
        @BindView(R.id.v_head)
        View v_head;
        @BindView(R.id.ll_diagnosis)
        LinearLayout ll_diagnosis;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
