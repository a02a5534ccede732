/*
 * Lists procedures from IpRequestSummary.ProcList in a RecyclerView, showing the description, a
 * peso-prefixed amount and the date added. The DecimalFormat comes from the caller and is used for
 * every row, so its pattern decides how amounts look. onCreateViewHolder inflates a row and Holder
 * binds its views. onBindViewHolder then copies the item at each position into those views.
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

import java.text.DecimalFormat;
import java.util.List;

public class IpSummaryProcAdapter extends RecyclerView.Adapter<IpSummaryProcAdapter.Holder> {

    private Context context;
    List<IpRequestSummary.ProcList> procList;
    /**
     * Supplied by the caller and shared across all rows. It decides the digits and grouping of
     * every amount shown.
     */
    DecimalFormat formatter;

    /**
     * Lists and formatter are stored as given. A null procList would fail in getItemCount.
     */
    public IpSummaryProcAdapter(Context context, List<IpRequestSummary.ProcList> procList, DecimalFormat formatter) {
        this.context = context;
        this.procList = procList;
        this.formatter = formatter;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.row_ip_proc_end_screen, parent, false);

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        IpRequestSummary.ProcList proc = procList.get(position);

        holder.tv_desc.setText(proc.getProcDesc() != null ? proc.getProcDesc() : "");
        // The amount is turned into text and parsed back into a double before formatting. Any
        // value whose string form is numeric works, while other text makes Double.parseDouble
        // throw NumberFormatException. A missing amount shows ₱ 0.00 rather than blank. For
        // example, with a pattern such as #,##0.00, an amount of 1500 is shown as ₱ 1,500.00.
        holder.tv_amount.setText(proc.getProcAmount() != null ? "₱ " + formatter.format(Double.parseDouble(String.valueOf(proc.getProcAmount()))) : "₱ 0.00");
        holder.tv_date.setText(proc.getDateTimeAdded() != null ? DateConverter.setIPSummaryDate(proc.getDateTimeAdded()) : "");

        // Odd positions get the light gray background to stripe the list, so rows 1, 3 and 5 are
        // gray.
        if (position % 2 != 0) {
            holder.ll_proc.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray));
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, and an empty list shows nothing.
        return procList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.ll_proc)
        LinearLayout ll_proc;

        public Holder(View v) {
            super(v);
            // Populates the four @BindView fields from the inflated row. They are null before this
            // call.
            ButterKnife.bind(this, v);
        }
    }
}
