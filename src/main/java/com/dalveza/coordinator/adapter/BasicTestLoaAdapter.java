/*
 * Lists LOA diagnosis groups, each row showing its cost center, a status label, a peso subtotal
 * and a nested list of the group's mapped tests. Each bind builds a fresh LoaProcedureListAdapter
 * for that group's tests, passing the row position and the same number format used for the
 * subtotal. The status label's text and background follow the group status, and the label is
 * hidden only for an approved group holding exactly one test flagged as having no procedure.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.LoaList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BasicTestLoaAdapter extends RecyclerView.Adapter<BasicTestLoaAdapter.Holder> {

    ArrayList<LoaList.GroupedByCostCenter.GroupedByDiag> arrayListGroupedByDiag = new ArrayList<>();
    private Context context;

    public BasicTestLoaAdapter(Context context, ArrayList<LoaList.GroupedByCostCenter.GroupedByDiag> arrayListGroupedByDiag) {
        this.context = context;
        this.arrayListGroupedByDiag = arrayListGroupedByDiag;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.loa_procedure_row_nested, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // The pattern groups thousands and always shows two decimals, so 1234.5 prints as 1,234.50
        // and 0 as 0.00; the same instance goes to the nested adapter so both lists format alike.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        LoaList.GroupedByCostCenter.GroupedByDiag groupedByDiag = arrayListGroupedByDiag.get(position);

        LoaProcedureListAdapter recyclerAdapter = new LoaProcedureListAdapter(groupedByDiag.getMappedTests(), position, context, df);
        // A new layout manager and adapter are set on every bind because the holder may be
        // recycled from a row showing a different group.
        holder.rv_procedure.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // list.
        holder.rv_procedure.setNestedScrollingEnabled(false);
        holder.rv_procedure.setAdapter(recyclerAdapter);
        holder.tv_procedure_name.setVisibility(View.GONE);
        holder.tv_processName.setVisibility(View.GONE);
        // Status is compared ignoring case and must not be null; both approved forms put the
        // approval number on a second line.
        if (groupedByDiag.getStatus().equalsIgnoreCase("APPROVED")) {
            holder.tv_status.setText("APPROVED\n" + groupedByDiag.getApprovalNo());
            holder.tv_status.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_green_border_white_bg));
            holder.ll_downloadForm.setVisibility(View.VISIBLE);
        } else if (groupedByDiag.getStatus().equalsIgnoreCase("OVERRIDE/APPROVED")) {
            holder.tv_status.setText("OVERRIDE-APPROVED\n" + groupedByDiag.getApprovalNo());
            holder.tv_status.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_green_border_white_bg));
        } else {
            holder.tv_status.setText(groupedByDiag.getStatus());
        }
        // Stays empty for any status other than the two approved forms, which keeps the label
        // visible for those rows.
        List<Boolean> isComposite = new ArrayList<>();
        if (groupedByDiag.getStatus().equalsIgnoreCase("APPROVED") || groupedByDiag.getStatus().equalsIgnoreCase("OVERRIDE/APPROVED")) {
            for (LoaList.MappedTest mappedTest : groupedByDiag.getMappedTests()) {
                isComposite.add(mappedTest.getNoProcedure());
            }
        }
        // Example: an approved group with one test flagged true hides the label; two tests, or one
        // test flagged false, keep it visible.
        if (isComposite.size() == 1 && isComposite.get(0)) {
            holder.tv_status.setVisibility(View.GONE);
        } else {
            holder.tv_status.setVisibility(View.VISIBLE);
        }
        holder.ll_downloadForm.setVisibility(View.GONE);
        holder.tv_costcenter.setText(groupedByDiag.getCostCenter());
        // The subtotal goes through Double.valueOf before formatting, so a value of 2500 shows as
        // ₱ 2,500.00.
        holder.tv_price_subtotal.setText("₱ " + df.format(Double.valueOf(groupedByDiag.getSubTotal())));
    }

    private String setRemark(String status, String cancelledRemark, String disapprovedRemarks) {
        String remarks = "";
        if (status.equalsIgnoreCase("CANCELLED")) {
            remarks = cancelledRemark;
        } else if (status.equalsIgnoreCase("DISAPPROVED")) {
            remarks = disapprovedRemarks;
        }
        return remarks;
    }

    @Override
    public int getItemCount() {
        return arrayListGroupedByDiag.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_procedure_name)
        TextView tv_procedure_name;
        @BindView(R.id.tv_processName)
        TextView tv_processName;
        @BindView(R.id.tv_cost_center)
        TextView tv_cost_center;
        @BindView(R.id.tv_costcenter)
        TextView tv_costcenter;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_price_subtotal)
        TextView tv_price_subtotal;
        @BindView(R.id.tv_remarks)
        TextView tv_remarks;
        @BindView(R.id.rv_procedure)
        RecyclerView rv_procedure;
        @BindView(R.id.btn_download)
        Button btn_download;
        @BindView(R.id.ll_downloadForm)
        LinearLayout ll_downloadForm;

        public Holder(View itemView) {
            super(itemView);
            // Binding must come before btn_download is used, since the @BindView fields stay null
            // until this call fills them.
            ButterKnife.bind(this, itemView);
            btn_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
