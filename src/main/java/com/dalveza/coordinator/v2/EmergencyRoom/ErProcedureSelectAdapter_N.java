/*
 * Shows a checkable list of tests and procedures with their peso amounts. Tapping a row's card
 * flips its check box and writes the new state into the item. It then posts an EventBus message
 * with Constant.SET_PROCEDURE carrying the current pick: every selected or last-request item,
 * followed by the temporary list in SharedPref. Items from the last request that are not selected
 * are drawn gray and cannot be tapped.
 */
package com.dalveza.coordinator.v2.EmergencyRoom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.SharedPref;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ErProcedureSelectAdapter_N extends RecyclerView.Adapter<ErProcedureSelectAdapter_N.Holder> {
    private Context context;
    /**
     * This is the caller's list itself, not a copy, so the caller's changes show after a notify
     * and the selection flags are written into its items.
     */
    private ArrayList<TestProcedureModel> arrayList;

    DecimalFormat formatter = new DecimalFormat("#,##0.00");

    public ErProcedureSelectAdapter_N(Context context, ArrayList<TestProcedureModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_other_proc, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final TestProcedureModel obj = arrayList.get(position);
        try {
            // An amount of "1234.5" shows as "1,234.50". A null or non-numeric amount makes
            // parsing throw, and the raw value is shown instead.
            holder.name.setText(obj.getProcName() + " - ₱ " + formatter.format(Double.parseDouble(obj.getAmount())));
        } catch (Exception e) {
            holder.name.setText(obj.getProcName() + " - ₱ " + obj.getAmount());
        }
        holder.position.setText(obj.getServiceType());

        // Null flags become false in the item itself, so the Boolean checks below cannot fail on
        // unboxing.
        if (obj.getFromLastRequest() == null) {
            obj.setFromLastRequest(false);
        }
        if (obj.getSelected() == null) {
            obj.setSelected(false);
        }

        // Items from the last request that are not selected are shown disabled.
        if (obj.getFromLastRequest() && !obj.getSelected()) {
            holder.cv_item.setBackgroundColor(ContextCompat.getColor(context, R.color.l_gray));
            // A disabled view does not deliver clicks, so the card's listener set below never
            // fires for this row.
            holder.cv_item.setEnabled(false);
            holder.checkBox.setVisibility(View.INVISIBLE);
        } else {
            // Holders are reused, so every property changed in the gray branch is reset here as
            // well.
            holder.cv_item.setEnabled(true);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.cv_item.setBackgroundColor(ContextCompat.getColor(context, R.color.WHITE));
        }

        holder.cv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                // Storing the state in the item keeps it when the holder is rebound, since binding
                // reads it back at the end.
                obj.setSelected(holder.checkBox.isChecked());

                EventBus.getDefault().post(new ErAvailService.MessageEvent(
                        Constant.SET_PROCEDURE,
                        retrieveSelectedProcedure(arrayList, SharedPref.tempPaginatedTestAndProcList),
                        "", ""));
            }
        });
        // Taps on the box itself are turned off, so the card is the one path that toggles it.
        holder.checkBox.setClickable(false);
        holder.checkBox.setChecked(obj.getSelected());
    }

    /**
     * The selected items and those from the last request, followed by the temporary entries.
     */
    private ArrayList<TestProcedureModel> retrieveSelectedProcedure(ArrayList<TestProcedureModel> procedures,
                                                                 ArrayList<TestProcedureModel> tempProcedures) {
        // Example: item A selected, B from the last request and unselected, and C neither, with
        // temporary list [D], gives [A, B, D]. Entries found in both lists are not deduplicated,
        // and tempProcedures must not be null.
        ArrayList<TestProcedureModel> procList = new ArrayList<>();

        for (TestProcedureModel procedure : procedures) {
            if (procedure.getFromLastRequest() == null) {
                procedure.setFromLastRequest(false);
            }
            if (procedure.getSelected() == null) {
                procedure.setSelected(false);
            }
            if (procedure.getSelected() || procedure.getFromLastRequest()) {
                procList.add(procedure);
            }
        }

        procList.addAll(tempProcedures);
        return procList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView name;
        TextView position;
        CardView cv_item;
        CheckBox checkBox;

        public Holder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            position = itemView.findViewById(R.id.tv_position);
            cv_item = itemView.findViewById(R.id.cv_item);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }
}
