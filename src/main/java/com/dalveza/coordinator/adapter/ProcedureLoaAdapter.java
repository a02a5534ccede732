/*
 * Lists mapped tests, each with its description and its amount in pesos, and gives odd-numbered
 * rows a light gray background. The adapter reads the caller's list and changes only null amounts
 * on the models, which it sets to "0".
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
import com.dalveza.coordinator.model.LoaList;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProcedureLoaAdapter extends RecyclerView.Adapter<ProcedureLoaAdapter.Holder> {
    ArrayList<LoaList.MappedTest> arrayList = new ArrayList<>();
    private Context context;
    DecimalFormat formatter = new DecimalFormat("#,##0.00");

    public ProcedureLoaAdapter(Context context, ArrayList<LoaList.MappedTest> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ProcedureLoaAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_procedure_tests_list,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProcedureLoaAdapter.Holder holder, int position) {
        LoaList.MappedTest test = arrayList.get(position);

        // A null amount is saved into the model as "0", so later readers see "0". The non-null
        // branch writes the same value back and changes nothing.
        if (test.getAmount() != null)
        {
            test.setAmount(test.getAmount());
        }else
        {
            test.setAmount("0");
        }

        holder.tv_proc.setText(test.getProcDesc());
        // The amount must be numeric text, or Double.valueOf throws. For example, "1500" is shown
        // as "₱ 1,500.00".
        holder.tv_amount.setText("₱ " + formatter.format(Double.valueOf(test.getAmount())));

        // Positions 1, 3, 5 and so on get the gray background, so the rows alternate starting from
        // the second.
        if (position % 2 != 0)
        {
           holder.ll_layout.setBackgroundColor(ContextCompat.getColor(context,R.color.lightGray));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_proc)
        TextView tv_proc;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;
        public Holder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the three annotated fields from the inflated row, and does so
            // before any bind reads them.
            ButterKnife.bind(this,itemView);
        }
    }
}
