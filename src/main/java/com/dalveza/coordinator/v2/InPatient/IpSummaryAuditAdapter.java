/*
 * Shows in-patient audit entries in a RecyclerView, one row per IPAudits item in the list given to
 * the constructor. Each bind fills three texts: a formatted date, a remark sentence from
 * getRemarks, and a created-by or updated-by line from getCreator. Both helpers treat a non-empty
 * old value as the sign of an update. The list is kept by reference, not copied, so rows show
 * whatever the caller's list holds when they are bound.
 */
package com.dalveza.coordinator.v2.InPatient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.IPAudits;
import com.dalveza.coordinator.utilities.DateConverter;

import java.util.ArrayList;

class IpSummaryAuditAdapter extends RecyclerView.Adapter<IpSummaryAuditAdapter.Holder>{

    private Context context;
    private ArrayList<IPAudits> arrayListAudits;

    public IpSummaryAuditAdapter(Context context, ArrayList<IPAudits> arrayListAudits){

        this.context = context;
        this.arrayListAudits = arrayListAudits;
    }

    /**
     * Inflates without attaching to parent, because the RecyclerView attaches the row itself.
     */
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.history_log_ip, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        IPAudits auditData = arrayListAudits.get(position);

        // A null created date leaves the date field empty instead of passing null to the
        // converter.
        holder.tv_date.setText(auditData.getCreatedDate() != null ? DateConverter.setDateToMMMddyyHHmma(auditData.getCreatedDate()) : "");
        holder.tv_remarks.setText(getRemarks(auditData.getOldValue(), auditData.getReferenceColumnId(), auditData.getNewValue()));
        holder.tv_updatedBy.setText(getCreator(auditData.getOldValue(), auditData.getCreatedBy()));

        // Even positions (0, 2, 4, ...) get the light gray background, so rows alternate in shade.
        if(position%2 == 0)
            holder.ll_audit.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray));
    }

    /**
     * With a null or empty old value and createdBy "X", this gives "-Created by X"; with old value
     * "A" it gives "-Updated by X".
     */
    private String getCreator(String oldValue, String createdBy) {

        return oldValue != null && !oldValue.isEmpty() ? "-Updated by "+createdBy : "-Created by "+createdBy;
    }

    // referenceColumnId tells which field of the record the audit entry is about
    private String getRemarks(String oldValue, String referenceColumnId, String newValue) {

        // parseInt runs again in each branch, so a null or non-numeric id throws
        // NumberFormatException out of onBindViewHolder. For example, id 6 with old "101" and new
        // "102" gives "Room changed from 101 to 102", and with no old value it gives "Room: 102".
        // Id 1 alone uses the form "Status is X".
        if(Integer.parseInt(referenceColumnId) ==1){

            return oldValue != null && !oldValue.isEmpty() ? "Status changed from "+oldValue+" to "+newValue : "Status is "+newValue ;
        }else if(Integer.parseInt(referenceColumnId) ==2){

            return oldValue != null && !oldValue.isEmpty() ?  "Procedure(s) changed from "+oldValue+" to "+newValue : "Procedure(s): "+newValue;
        }else if(Integer.parseInt(referenceColumnId) ==3){

            return oldValue != null && !oldValue.isEmpty() ? "Diagnosis changed from "+oldValue+" to "+newValue : "Diagnosis: "+newValue;
        }else if(Integer.parseInt(referenceColumnId) ==4){

            return oldValue != null && !oldValue.isEmpty() ? "Physician(s) changed from "+oldValue+" to "+newValue : "Physician(s): "+newValue;
        }else if(Integer.parseInt(referenceColumnId) ==5){

            return oldValue != null && !oldValue.isEmpty() ? "Other charge changed from "+oldValue+" to "+newValue : "Other charge: "+newValue;
        }else if(Integer.parseInt(referenceColumnId) ==6){

            return oldValue != null && !oldValue.isEmpty() ? "Room changed from "+oldValue+" to "+newValue : "Room: "+newValue;
        }
        // Any id other than 1 to 6 shows only the new value, with no label.
        return newValue;
    }

    @Override
    public int getItemCount() {
        return arrayListAudits.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_remarks)
        TextView tv_remarks;
        @BindView(R.id.tv_updatedBy)
        TextView tv_updatedBy;
        @BindView(R.id.ll_audit)
        LinearLayout ll_audit;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
