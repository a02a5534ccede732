/*
 * Lists attachment upload requests by file name. Entries flagged as coming from the last request
 * are shown locked, with a gray border and a hidden, disabled remove button. All others get an
 * editable border and an active button. A tap on the remove button only reports the row's position
 * to OnAttachmentClickListener. The row disappears only when removeAttachment is called. update,
 * addAttachment and removeAttachment each change the data and then redraw every row.
 */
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.Test.Attachment_uploadRequest;

import java.util.List;

public class IpAttachmentAdapter_A extends RecyclerView.Adapter<IpAttachmentAdapter_A.ViewHolder> {

    /**
     * The list is held by reference, so addAttachment and removeAttachment also change the list
     * the caller passed in.
     */
    private List<Attachment_uploadRequest> attachments;
    private OnAttachmentClickListener onItemClickListener;
    Context context;

    public IpAttachmentAdapter_A(List<Attachment_uploadRequest> attachments,
                                 OnAttachmentClickListener onItemClickListener, Context context) {
        this.attachments = attachments;
        this.onItemClickListener = onItemClickListener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent's context, while drawables are loaded with the stored
        // context.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_file, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Attachment_uploadRequest attachment_uploadRequest = attachments.get(position);

        holder.tvHospitalOrClinicName.setText(attachment_uploadRequest.getFileName());

        // A null flag is written back to the model as false, so the unboxing in the next test
        // cannot fail.
        if (attachment_uploadRequest.getFromLastRequest() == null) {
            attachment_uploadRequest.setFromLastRequest(false);
        }

        if (attachment_uploadRequest.getFromLastRequest()) {
            // INVISIBLE hides the button but keeps its space in the layout, so the file name keeps
            // the same width in locked and editable rows.
            holder.btnRemove.setVisibility(View.INVISIBLE);
            holder.btnRemove.setEnabled(false);
            holder.cv_attachments.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.button_with_border_gray_color));
        } else {
            // Editable rows must reset visibility, enabled state and background, because a
            // recycled holder may have been locked before.
            holder.btnRemove.setVisibility(View.VISIBLE);
            holder.btnRemove.setEnabled(true);
            holder.cv_attachments.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));
        }

    }

    /**
     * Replaces the held list outright. Later adds and removes act on this new list.
     */
    public void update(List<Attachment_uploadRequest> attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    public void addAttachment(Attachment_uploadRequest attachment) {
        attachments.add(attachment);
        notifyDataSetChanged();
    }

    /**
     * The size check only stops removal from an empty list. A position at or beyond the size still
     * makes remove throw IndexOutOfBoundsException.
     */
    public void removeAttachment(int position) {
        if (attachments.size() > 0) {
            attachments.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public interface OnAttachmentClickListener {
        void onRemoveAttachment(int position);
    }

    /**
     * The class is inner so that onClick can reach the adapter's onItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvHospitalOrClinicName)
        TextView tvHospitalOrClinicName;
        @BindView(R.id.btnRemove)
        Button btnRemove;
        @BindView(R.id.cv_attachments)
        CardView cv_attachments;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnRemove.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btnRemove:
                    // The reported position is -1 (NO_POSITION) if the row is detached or awaiting
                    // layout.
                    onItemClickListener.onRemoveAttachment(getAdapterPosition());
                    break;
            }

        }
    }
}
