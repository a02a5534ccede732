/*
 * Shows attachment files as rows. Each row has the file name and a "TAP TO VIEW" label in the
 * primary color, and even positions are shaded light gray. The adapter keeps the caller's list of
 * files by reference. Tapping the label hands the context, the whole list and the tapped position
 * to the AlertDialogCustom passed in by the caller.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.utilities.AlertDialogCustom;

import java.io.File;
import java.util.ArrayList;

public class ErSummaryAttachmentAdapter extends RecyclerView.Adapter<ErSummaryAttachmentAdapter.Holder> {

    AlertDialogCustom dialogCustom;
    Context context;
    ArrayList<File> allAttachments;

    public ErSummaryAttachmentAdapter(Context context, ArrayList<File> allAttachments, AlertDialogCustom alertDialogCustom) {
        super();
        this.context = context;
        this.allAttachments = allAttachments;
        this.dialogCustom = alertDialogCustom;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_er_file_endscreen, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        File file = allAttachments.get(position);

        holder.tv_filename.setText(file.getName());
        // File.getName never returns null, so the label here always reads TAP TO VIEW. For a file
        // with an empty name it shows an empty name beside that label.
        holder.tv_action.setText(file.getName() != null ? "TAP TO VIEW" : "");
        holder.tv_action.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

        // Positions 0, 2, 4 and so on are set to light gray. Odd positions are not touched here
        // and show the background from the row layout.
        if (position % 2 == 0){
            holder.ll_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray));
        }
    }

    @Override
    public int getItemCount() {
        return allAttachments.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_filename)
        TextView tv_filename;

        @BindView(R.id.tv_action)
        TextView tv_action;

        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the action label listens for taps, not the whole row.
            tv_action.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The full list is passed along with the index, not just the one File, so the receiver
            // picks the item itself.
            dialogCustom.setSelectedErAttachment(context, allAttachments, getAdapterPosition());
        }
    }
}
