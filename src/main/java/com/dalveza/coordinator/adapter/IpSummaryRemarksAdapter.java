/*
 * Lists remarks from IpRequestSummary.RemarksList in a RecyclerView, one row each with the remark
 * text and its formatted date-added. onCreateViewHolder inflates the row layout, and Holder binds
 * its views through ButterKnife. onBindViewHolder fills those views from remarksLists at each
 * position and stripes odd rows gray. The list is held by reference, so a caller that changes it
 * must notify the adapter.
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
import com.dalveza.coordinator.model.IpRequestSummary;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.DateConverter;

import java.util.List;

public class IpSummaryRemarksAdapter extends RecyclerView.Adapter<IpSummaryRemarksAdapter.Holder> {

    private Context context;
    /**
     * Backing list for the rows. It must be non-null, because getItemCount reads its size
     * directly.
     */
    List<IpRequestSummary.RemarksList> remarksLists;
    DataBaseHandler db;

    /**
     * The arguments are stored as given, without copying or checking.
     */
    public IpSummaryRemarksAdapter(Context context, List<IpRequestSummary.RemarksList> remarksLists, DataBaseHandler db) {
        this.context = context;
        this.remarksLists = remarksLists;
        this.db = db;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_inpatient_remarks_endscreen, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        IpRequestSummary.RemarksList lists = remarksLists.get(position);

        // A null remark or date shows as empty text, and the date is formatted only when present.
        holder.tv_remarks.setText(lists.getRemarks() != null ? lists.getRemarks() : "");
        holder.tv_date.setText(lists.getDateTimeAdded() != null ? DateConverter.setIPSummaryDate(lists.getDateTimeAdded()) : "");

        // Odd rows, such as 1, 3 and 5, turn light gray so that neighbouring remarks are easier to
        // tell apart.
        if (position % 2 != 0) {
            holder.ll_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows.
        return remarksLists.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_remarks)
        TextView tv_remarks;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        public Holder(View v) {
            super(v);
            // Binds the three @BindView fields from v. They stay null until this call returns.
            ButterKnife.bind(this, v);
        }
    }
}
