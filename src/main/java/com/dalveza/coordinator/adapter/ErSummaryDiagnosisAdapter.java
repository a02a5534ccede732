/*
 * Shows diagnoses as two-line rows: the diagnosis description and the ICD-10 description from each
 * DiagnosisDetails. Even positions are shaded light gray. The list is read by reference and never
 * changed here, so the caller must notify the adapter after editing it.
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
import com.dalveza.coordinator.model.DiagnosisDetails;

import java.util.List;

public class ErSummaryDiagnosisAdapter extends RecyclerView.Adapter<ErSummaryDiagnosisAdapter.Holder>{

    private Context context;
    List<DiagnosisDetails> diagCodes;

    public ErSummaryDiagnosisAdapter(Context context, List<DiagnosisDetails> diagCodes) {
        this.context = context;
        this.diagCodes = diagCodes;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_er_diag_endscreen, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        DiagnosisDetails diagnosisDetails = diagCodes.get(position);

        // Both texts come straight from the model with no null handling.
        holder.tv_diag.setText(diagnosisDetails.getDiagDesc());
        holder.tv_spec.setText(diagnosisDetails.getIcd10Desc());

        // Only even positions are given the light-gray background. Odd rows keep the layout
        // default.
        if (position % 2 == 0){
            holder.ll_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray));
        }
    }

    @Override
    public int getItemCount() {
        return diagCodes.size();
    }

    public class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_diag) TextView tv_diag;
        @BindView(R.id.tv_spec) TextView tv_spec;
        @BindView(R.id.ll_layout) LinearLayout ll_layout;

        public Holder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife fills the three fields from itemView through the matching ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
