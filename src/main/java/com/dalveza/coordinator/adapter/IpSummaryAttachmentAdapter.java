/*
 * Lists the attachments of an inpatient request summary, one row each with file name, a "TAP TO
 * VIEW" action and the date added. A tap on the action hands the whole attachment list and the
 * tapped position to the AlertDialogCustom given at construction, which handles showing it. Odd
 * rows get a light gray background to stripe the list.
 */
package com.dalveza.coordinator.adapter;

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
import com.dalveza.coordinator.model.IpRequestSummary;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.DateConverter;

import java.util.List;

public class IpSummaryAttachmentAdapter extends RecyclerView.Adapter<IpSummaryAttachmentAdapter.Holder> {

    Context context;
    List<IpRequestSummary.AttachmentList> attachments;
    AlertDialogCustom dialogCustom;

    public IpSummaryAttachmentAdapter(Context context, List<IpRequestSummary.AttachmentList> attachments, AlertDialogCustom dialogCustom) {
        this.context = context;
        this.attachments = attachments;
        this.dialogCustom = dialogCustom;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_inpatient_file_endscreen, parent, false);

        Holder vh = new Holder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        IpRequestSummary.AttachmentList row = attachments.get(position);

        holder.tv_filename.setText(row.getOriginalFileName() != null ? row.getOriginalFileName() : "");
        // The action text appears only when a file name exists, so rows without a name show
        // nothing to tap.
        holder.tv_action.setText(row.getOriginalFileName() != null ? "TAP TO VIEW" : "");
        holder.tv_action.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // A null date shows as empty. If DateConverter throws for any reason, the raw date string
        // is shown instead.
        try {
            holder.tv_date.setText(row.getAddedOn() != null ? DateConverter.setIPSummaryDate(row.getAddedOn()) : "");
        }catch (Exception e) {
            holder.tv_date.setText(row.getAddedOn() != null ? row.getAddedOn() : "");
        }

        // Odd positions get light gray, e.g. the second and fourth rows.
        if(position % 2 != 0) {
            holder.ll_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray));
        }
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_filename)
        TextView tv_filename;
        @BindView(R.id.tv_action)
        TextView tv_action;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only the action text is wired for clicks, not the whole row.
            tv_action.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the position at click time rather than at bind time, so it matches the item's
            // place in the list as it is now.
            dialogCustom.setSelectedIpAttachment(context, attachments, getAdapterPosition());
        }
    }
}
