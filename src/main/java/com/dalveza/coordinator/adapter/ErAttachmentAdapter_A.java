package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.Test.Attachment_uploadRequest;

import java.util.List;

/**
 * Lists the emergency-room attachments by file name. Items from the last request are shown locked,
 * and removal is passed to the listener rather than done here.
 */
public class ErAttachmentAdapter_A extends RecyclerView.Adapter<ErAttachmentAdapter_A.ViewHolder> {

    private List<Attachment_uploadRequest> attachments;
    private IpAttachmentAdapter_A.OnAttachmentClickListener onItemClickListener;
    Context context;

    public ErAttachmentAdapter_A(List<Attachment_uploadRequest> attachments,
                                 IpAttachmentAdapter_A.OnAttachmentClickListener onItemClickListener, Context context) {
        this.attachments = attachments;
        this.onItemClickListener = onItemClickListener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_file, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Attachment_uploadRequest attachment_uploadRequest = attachments.get(position);

        holder.tvHospitalOrClinicName.setText(attachment_uploadRequest.getFileName());

        if (attachment_uploadRequest.getFromLastRequest() == null) {
            attachment_uploadRequest.setFromLastRequest(false);
        }

        if (attachment_uploadRequest.getFromLastRequest()) {
            holder.btnRemove.setVisibility(View.INVISIBLE);
            holder.btnRemove.setEnabled(false);
            holder.cv_attachments.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.button_with_border_gray_color));
        } else {
            holder.btnRemove.setVisibility(View.VISIBLE);
            holder.btnRemove.setEnabled(true);
            holder.cv_attachments.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));
        }
    }

    public void update(List<Attachment_uploadRequest> attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvHospitalOrClinicName;
        Button btnRemove;
        CardView cv_attachments;

        public ViewHolder(View itemView) {
            super(itemView);
            tvHospitalOrClinicName = itemView.findViewById(R.id.tvHospitalOrClinicName);
            btnRemove = itemView.findViewById(R.id.btnRemove);
            cv_attachments = itemView.findViewById(R.id.cv_attachments);
            btnRemove.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnRemove) {
                onItemClickListener.onRemoveAttachment(getAdapterPosition());
            }
        }
    }
}
