/*
 * Lists the mapped tests of one LOA as rows showing a procedure description and a peso amount.
 * onBindViewHolder reads the item at the position, and setData writes each string into its
 * TextView. The DecimalFormat comes from the caller, so the caller decides how amounts are styled.
 */
package com.dalveza.coordinator.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.LoaList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LoaProcedureListAdapter extends RecyclerView.Adapter<LoaProcedureListAdapter.Holder> {

    private Context context;
    private Dialog dialog;
    private List<LoaList.MappedTest> arrayList;

    private DecimalFormat formatter;
    private Integer index;


    /**
     * The ArrayList is stored as a List field and is the same object the caller holds.
     */
    public LoaProcedureListAdapter(ArrayList<LoaList.MappedTest> arrayList, int index, Context context, DecimalFormat formatter) {

        this.arrayList = arrayList;
        this.context = context;
        this.index = index;
        this.formatter = formatter;
    }

    @NonNull
    @Override
    public LoaProcedureListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LoaProcedureListAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.row_procedure_tests_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LoaProcedureListAdapter.Holder holder, int position) {

        LoaList.MappedTest item = arrayList.get(position);

        setData(item.getProcDesc(),holder.tv_proc);
        // A peso sign and a space are put before the formatted amount; with a caller formatter
        // using the pattern "#,##0.00", an amount of 1500 shows as "₱ 1,500.00".
        setData("₱ " + formatter.format(Double.valueOf(item.getAmount())), holder.tv_amount);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    private void setData(String from, TextView to) {
        // Null is turned into empty text, so a recycled row does not keep the previous row's
        // value.
        to.setText(from == null ? "" : from);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_proc)
        TextView tv_proc;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;


        public Holder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


    }

}
