/*
 * Shows letter-of-authorization entries grouped by diagnosis, one row per group. Each row holds a
 * nested list of that group's mapped tests. A row shows the diagnosis header only when it is the
 * first instance of its group, and the subtotal only when it is the last. The status label's text
 * and background depend on the approval state. The row also shows the cost center, and hides the
 * status for request-only cost centers. Two private helpers build remark text from a status, the
 * remark strings and a list of approvals.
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
import com.dalveza.coordinator.utilities.Constant;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OtherTestLoaAdapter extends RecyclerView.Adapter<OtherTestLoaAdapter.Holder> {
    private Context context;
    ArrayList<LoaList.GroupedByCostCenter.GroupedByDiag> arrayListGroupedByDiag = new ArrayList<>();

    public OtherTestLoaAdapter(Context context, ArrayList<LoaList.GroupedByCostCenter.GroupedByDiag> arrayListGroupedByDiag) {
        this.context = context;
        this.arrayListGroupedByDiag = arrayListGroupedByDiag;
    }

    @NonNull
    @Override
    public OtherTestLoaAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.loa_procedure_row_nested,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OtherTestLoaAdapter.Holder holder, int position) {
        // A new formatter is made on every bind. It groups thousands and keeps two decimals, and
        // the same instance is passed to the nested adapter.
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        LoaList.GroupedByCostCenter.GroupedByDiag groupedByDiag = arrayListGroupedByDiag.get(position);

        // The nested adapter is built again on every bind from this group's mapped tests. It also
        // receives this row's position and the formatter.
        LoaProcedureListAdapter procedureListAdapter = new LoaProcedureListAdapter(groupedByDiag.getMappedTests(),position,context,formatter);
        holder.rv_procedure.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        holder.rv_procedure.setNestedScrollingEnabled(false);
        holder.rv_procedure.setAdapter(procedureListAdapter);

        // The header appears only on a group's first row. A diagType of 1 labels it "PRIMARY
        // DIAGNOSIS:", and any other value gives "OTHER DIAGNOSIS:".
        if(groupedByDiag.isFirstInstance())
        {
            holder.tv_procedure_name.setVisibility(View.VISIBLE);
            holder.tv_processName.setVisibility(View.VISIBLE);
            holder.tv_procedure_name.setText(groupedByDiag.getDiagType().intValue() == 1 ? "PRIMARY DIAGNOSIS:" : "OTHER DIAGNOSIS:");
            holder.tv_processName.setText(groupedByDiag.getDiagDesc());
        }else
        {
            holder.tv_procedure_name.setVisibility(View.GONE);
            holder.tv_processName.setVisibility(View.GONE);
        }

        // Subtotal views are hidden for groups that are not last, and shown for the last group.
        if(!groupedByDiag.isLastInstance())
        {
            holder.tv_subTotal.setVisibility(View.GONE);
            holder.tv_price_subtotal.setVisibility(View.GONE);

        }else
        {
            holder.tv_subTotal.setVisibility(View.VISIBLE);
            holder.tv_price_subtotal.setVisibility(View.VISIBLE);
        }

        // The status is compared without regard to case. An APPROVED status shows the approval
        // number on a second line, for example "APPROVED\n" followed by the number. Other statuses
        // are shown as they are.
        if(groupedByDiag.getStatus().equalsIgnoreCase("APPROVED"))
        {
            holder.tv_status.setText("APPROVED\n" + groupedByDiag.getApprovalNo());
            holder.tv_status.setBackground(ContextCompat.getDrawable(context,R.drawable.button_with_green_border_white_bg));
            holder.ll_downloadForm.setVisibility(View.VISIBLE);
        }else if(groupedByDiag.getStatus().equalsIgnoreCase("OVERRIDE/APPROVED"))
        {
            holder.tv_status.setText("OVERRIDE-APPROVED\n" + groupedByDiag.getApprovalNo());
            holder.tv_status.setBackground(ContextCompat.getDrawable(context,R.drawable.button_with_green_border_white_bg));
        }else
        {
            holder.tv_status.setText(groupedByDiag.getStatus());
        }

        // A cost center that contains REQUEST_NO_COST_CENTER hides the status. Otherwise the
        // status is shown.
        holder.tv_status.setVisibility(groupedByDiag.getCostCenter().contains(Constant.REQUEST_NO_COST_CENTER) ? View.GONE : View.VISIBLE);
        holder.ll_downloadForm.setVisibility(View.GONE);
        holder.tv_costcenter.setText(groupedByDiag.getCostCenter());
        // The subtotal is formatted with two decimals, so 2500 is shown as "₱ 2,500.00".
        holder.tv_price_subtotal.setText("₱ " + formatter.format(Double.valueOf(groupedByDiag.getSubTotal())));
    }

    /**
     * CANCELLED returns maceRequestRemarks. DISAPPROVED returns remarks, or the approval reasons
     * when remarks is null. Any other status returns an empty string. status must not be null,
     * because equalsIgnoreCase is called on it.
     */
    private String setRemark(String status, String maceRequestRemarks,String remarks,ArrayList<LoaList.MaceRequestApproval> maceRequestApproval)
    {
          if (status.equalsIgnoreCase("CANCELLED"))
          {
              return maceRequestRemarks;
          }else if (status.equalsIgnoreCase("DISAPPROVED"))
          {
              return remarks == null ? setRequestApprovalRemarks(maceRequestApproval) : remarks;
          }else
          {
              return "";
          }
    }

    /**
     * A null or empty approval list gives an empty string. Otherwise the text starts with the
     * first approval's reason message.
     */
    private String setRequestApprovalRemarks(ArrayList<LoaList.MaceRequestApproval> approvals)
    {
        String remarks = "";
        if (approvals != null)
        {
            for (int i = 0; i < approvals.size();i++)
            {
                if (i == 0){
                    remarks+=approvals.get(i).getResultReasonMessage();
                } else if (i != 0 && approvals.size() > 0)
                {
                    if (approvals.get(i-1).getResultReasonMessage().equals(approvals.get(i).getResultReasonMessage()))
                    {
                        remarks+="";
                    }
                } else{
                    remarks+="\n" + approvals.get(i).getResultReasonMessage();
                }
            }
        }

        return remarks;
    }

    @Override
    public int getItemCount() {
        return arrayListGroupedByDiag.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_processName)
        TextView tv_processName;
        @BindView(R.id.tv_cost_center)
        TextView tv_cost_center;
        @BindView(R.id.tv_procedure_name)
        TextView tv_procedure_name;
        @BindView(R.id.tv_costcenter)
        TextView tv_costcenter;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_price_subtotal)
        TextView tv_price_subtotal;
        @BindView(R.id.tv_subTotal)
        TextView tv_subTotal;
        @BindView(R.id.tv_remarks)
        TextView tv_remarks;
        @BindView(R.id.rv_procedure)
        RecyclerView rv_procedure;
        @BindView(R.id.btn_download)
        Button btn_download;
        @BindView(R.id.ll_downloadForm)
        LinearLayout ll_downloadForm;

        /**
         * The views are bound before the listener is attached, because btn_download is null until
         * ButterKnife.bind runs.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            btn_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
