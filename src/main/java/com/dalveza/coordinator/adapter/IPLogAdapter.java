/*
 * Shows a list of AuditDates entries as cards. The entry's date, formatted by DateConverter, goes
 * into tv_remarks, and the entry marked as selected gets a highlighted status strip. Tapping a
 * card sends its adapter position to IpCallBackNaviV2.onAuditLogSelect, and the owner of the
 * callback decides what selection means. The selected entry's card is disabled, so it ignores taps
 * until another entry becomes the selected one.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.AuditDates;
import com.dalveza.coordinator.utilities.DateConverter;
import com.dalveza.coordinator.utilities.IpCallBackNaviV2;

import java.util.List;

public class IPLogAdapter extends RecyclerView.Adapter<IPLogAdapter.Holder> {
    /**
     * The caller's list is kept by reference and its size is read on each layout pass, so whoever
     * changes it must also notify the adapter.
     */
    private List<AuditDates> arrayListAudits;
    private Context context;
    IpCallBackNaviV2 callBackV2;

    public IPLogAdapter(List<AuditDates> arrayListAudits, Context context, IpCallBackNaviV2 callBackV2) {
        this.context = context;
        this.arrayListAudits = arrayListAudits;
        this.callBackV2 = callBackV2;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.history_log_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The position indexes the list directly, so row order is list order.
        AuditDates auditDates = arrayListAudits.get(position);

        holder.tv_remarks.setText(DateConverter.setDateToMMMddyyHHmma(auditDates.getDate()));
        if (auditDates.getSelected()) {
            // Both branches set the enabled state and the color because recycled holders keep
            // whatever the previous row left on them.
            holder.cv_request.setEnabled(false);
            holder.ll_status.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryLight));
        } else {
            holder.cv_request.setEnabled(true);
            holder.ll_status.setBackgroundColor(ContextCompat.getColor(context, R.color.WHITE_));
        }

    }

    @Override
    public int getItemCount() {
        return arrayListAudits.size();
    }

    /**
     * The class is inner rather than static so that onClick can reach the adapter's callBackV2.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_request)
        CardView cv_request;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_remarks)
        TextView tv_remarks;

        @BindView(R.id.tv_updatedBy)
        TextView tv_updatedBy;

        @BindView(R.id.ll_status)
        LinearLayout ll_status;


        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick({R.id.cv_request})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cv_request:
                    // getAdapterPosition returns -1 (NO_POSITION) while the row is detached or
                    // awaiting layout, and that value is passed on as is.
                    callBackV2.onAuditLogSelect(getAdapterPosition());
                    break;
            }

        }
    }
}
