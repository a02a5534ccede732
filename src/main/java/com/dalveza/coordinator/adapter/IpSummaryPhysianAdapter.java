/*
 * Shows physicians in a RecyclerView, one row per IpRequestSummary.PhysicianList entry, with name,
 * specialty and a formatted date-added. onCreateViewHolder inflates a row and Holder binds its
 * views through ButterKnife. onBindViewHolder then fills those views from docList at the given
 * position, and getItemCount reports the list size. The list is kept by reference, not copied, so
 * a caller that changes it must notify the adapter itself.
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
import com.dalveza.coordinator.utilities.DateConverter;

import java.util.List;

public class IpSummaryPhysianAdapter extends RecyclerView.Adapter<IpSummaryPhysianAdapter.Holder> {

    /**
     * Backing list for the rows; it must not be null because getItemCount reads its size directly.
     */
    private List<IpRequestSummary.PhysicianList> docList;
    private Context context;

    public IpSummaryPhysianAdapter(Context context, List<IpRequestSummary.PhysicianList> docList) {
        this.docList = docList;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_ip_physician_endscreen, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IpRequestSummary.PhysicianList patient = docList.get(position);

        // A null field shows as empty text rather than the word null, and the date is passed to
        // DateConverter only when it is present.
        holder.tv_name.setText(patient.getDoctorName() != null ? patient.getDoctorName() : "");
        holder.tv_spec.setText(patient.getDoctorSpec() != null ? patient.getDoctorSpec() : "");
        holder.tv_date.setText(patient.getDateTimeAdded() != null ? DateConverter.setIPSummaryDate(patient.getDateTimeAdded()) : "");

        // Odd positions are painted light gray to stripe the list: rows 1, 3 and 5 are gray, while
        // rows 0, 2 and 4 are not repainted here.
        if (position % 2 != 0) {
            holder.ll_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called.
        return docList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_spec)
        TextView tv_spec;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        public Holder(View v) {
            super(v);
            // Fills the four @BindView fields from v. The fields are null until this call returns.
            ButterKnife.bind(this, v);
        }
    }
}
