/*
 * Lists the admitting diagnoses of an inpatient request summary, each with the date it was added,
 * formatted by DateConverter. Odd rows get a light gray background to stripe the list. ButterKnife
 * binds each row's views when its holder is created.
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
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.DateConverter;

import java.util.List;

public class IpSummaryDiagnosisAdapter extends RecyclerView.Adapter<IpSummaryDiagnosisAdapter.Holder> {

    private Context context;
    List<IpRequestSummary.DiagnosisList> diagList;
    DataBaseHandler db;

    /**
     * db is not set here, so it stays null for this adapter.
     */
    public IpSummaryDiagnosisAdapter(Context context, List<IpRequestSummary.DiagnosisList> diagList) {
        this.context = context;
        this.diagList = diagList;
    }

    @Override
    public IpSummaryDiagnosisAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_ip_diag_endscreen, parent, false);

        IpSummaryDiagnosisAdapter.Holder vh = new IpSummaryDiagnosisAdapter.Holder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(IpSummaryDiagnosisAdapter.Holder holder, int position) {
        IpRequestSummary.DiagnosisList row = diagList.get(position);

        // A null diagnosis shows as empty text rather than "null".
        holder.tv_diag.setText(row.getAdmittingDiagnosis() != null ? row.getAdmittingDiagnosis() : "");
        // A null date shows as empty. Any other value goes to DateConverter.setIPSummaryDate with
        // no fallback, unlike the attachment adapter's try/catch.
        holder.tv_date.setText(row.getDateTimeAdded() != null ? DateConverter.setIPSummaryDate(row.getDateTimeAdded()) : "");
        // Odd positions, e.g. the second and fourth rows, are painted light gray.
        if(position % 2 != 0) {
            holder.ll_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray));
        }
    }

    @Override
    public int getItemCount() {
        return diagList.size();
    }

    public class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_diag)
        TextView tv_diag;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        public Holder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields before the adapter binds data into them.
            ButterKnife.bind(this, itemView);
        }
    }

}
