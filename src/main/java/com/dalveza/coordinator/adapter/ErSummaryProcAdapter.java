/*
 * Lists procedures as rows of procedure name and clinic amount, and shades even positions light
 * gray. The caller supplies the DecimalFormat, so grouping and decimal places follow that pattern.
 * A null amount is replaced by "0" on the model itself during binding, so binding changes the
 * caller's list as a side effect.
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
import com.dalveza.coordinator.model.ProcedureDetails;
import com.dalveza.coordinator.utilities.DataBaseHandler;

import java.text.DecimalFormat;
import java.util.List;

public class ErSummaryProcAdapter extends RecyclerView.Adapter<ErSummaryProcAdapter.Holder> {

    private Context context;
    List<ProcedureDetails> procCodes;
    DecimalFormat formatter;
    DataBaseHandler db;

    public ErSummaryProcAdapter(Context context, List<ProcedureDetails> procCodes, DecimalFormat formatter, DataBaseHandler db) {
        this.context = context;
        this.procCodes = procCodes;
        this.formatter = formatter;
        this.db = db;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_er_proc_end_screen, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        ProcedureDetails procedureDetails = procCodes.get(position);

        holder.tv_desc.setText(procedureDetails.getProcedureName());

        // Writing "0" back into the model means the value stays set after this row is bound, and a
        // null amount then formats as 0 under the supplied pattern.
        if (procedureDetails.getClinicProcedureAmount() == null) {
            procedureDetails.setClinicProcedureAmount("0");
        }

        try {
            // String.valueOf followed by parseDouble accepts text such as "1500" or "1500.5".
            // Unparseable text such as "abc" throws and moves to the catch below.
            holder.tv_amount.setText("\u20B1 " + formatter.format(Double.parseDouble(String.valueOf(procedureDetails.getClinicProcedureAmount()))));
        }catch (Exception e){
            // The fallback shows the raw amount text after a plain "P " prefix instead of the
            // formatted value.
            holder.tv_amount.setText("P " + procedureDetails.getClinicProcedureAmount());
        }

        // Even positions get light gray. Odd positions are left with whatever background the
        // layout gives.
        if (position % 2 == 0){
            holder.ll_proc.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray));
        }
    }

    @Override
    public int getItemCount() {
        return procCodes.size();
    }

    public class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_desc) TextView tv_desc;
        @BindView(R.id.tv_amount) TextView tv_amount;
        @BindView(R.id.ll_proc) LinearLayout ll_proc;

        public Holder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
