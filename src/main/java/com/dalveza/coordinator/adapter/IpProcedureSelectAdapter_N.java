/*
 * Shows a list of procedures the user can select, and reports the current selection over EventBus.
 * Each row shows the procedure name with its amount formatted in pesos, plus the service type. A
 * tap on the row card flips the item's selected flag and its checkbox. It then posts a
 * SET_PROCEDURE MessageEvent carrying the list that retrieveSelectedProcedure builds from this
 * adapter's items and SharedPref.tempPaginatedTestAndProcList. The list is kept by reference, so
 * flag changes made here (nulls set to false, selection toggles) land on the caller's model
 * objects.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.v2.InPatient.IpAvailService;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class IpProcedureSelectAdapter_N extends RecyclerView.Adapter<IpProcedureSelectAdapter_N.Holder> {

    /**
     * Each instance keeps its own context and list, as passed to its constructor.
     */
    private Context context;
    /**
     * Replaced by the constructor argument, so the empty list here only matters if that argument
     * is null.
     */
    private ArrayList<TestProcedureModel> arrayList = new ArrayList<>();

    /**
     * Groups thousands and always prints two decimals, e.g. 1234.5 becomes "1,234.50" and 0
     * becomes "0.00".
     */
    DecimalFormat formatter = new DecimalFormat("#,##0.00");

    public IpProcedureSelectAdapter_N(Context context, ArrayList<TestProcedureModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_other_proc, parent, false);

        Holder holder = new Holder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final TestProcedureModel data = arrayList.get(position);
        // The amount goes through String.valueOf and is parsed as text, so a value whose text is
        // not a number makes parseDouble throw NumberFormatException.
        double dPrice = Double.parseDouble(String.valueOf(data.getAmount()));


        // For example, an amount of 1500 gives "<name> - ₱ 1,500.00".
        holder.name.setText(data.getProcName()+" - ₱ "+formatter.format(dPrice));
        holder.position.setText(data.getServiceType());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = holder.name.getText().toString();
            }
        });

        // Null flags are defaulted before the condition below, because unboxing a null Boolean
        // there would throw NullPointerException.
        if (data.getFromLastRequest() == null){
            data.setFromLastRequest(false);
        }
        if (data.getSelected() == null){
            data.setSelected(false);
        }

        // Items from the last request that are not selected are shown disabled
        if (data.getFromLastRequest() && !data.getSelected()){
            holder.cv_item.setBackgroundColor(ContextCompat.getColor(context, R.color.l_gray));
            holder.cv_item.setEnabled(false);
            holder.checkBox.setVisibility(View.INVISIBLE);
            Log.e("data.toString()", data.toString());
        }
        else{
            // Views are recycled, so a holder that last showed a disabled row must be set back to
            // enabled, visible and white here.
            holder.cv_item.setEnabled(true);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.cv_item.setBackgroundColor(ContextCompat.getColor(context, R.color.WHITE));
        }


        // The toggle is based on the checkbox's current state rather than the model, and both are
        // updated together. A disabled card does not deliver clicks, so grayed last-request rows
        // cannot be toggled.
        holder.cv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(true);

                    data.setSelected(true);

                    // Every toggle sends the whole recomputed selection, not just the item that
                    // changed, so listeners can replace their previous list.
                    EventBus.getDefault().post(new IpAvailService.MessageEvent(
                            Constant.SET_PROCEDURE,
                            retrieveSelectedProcedure(arrayList, SharedPref.tempPaginatedTestAndProcList),
                            "",""));


                }
                else {
                    holder.checkBox.setChecked(false);

                    data.setSelected(false);

                    EventBus.getDefault().post(new IpAvailService.MessageEvent(
                            Constant.SET_PROCEDURE,
                            retrieveSelectedProcedure(arrayList, SharedPref.tempPaginatedTestAndProcList),
                            "",""));
                }
            }
        });

        // The checkbox is not clickable, so only the card click changes it. Its checked state is
        // set again from the model on every bind, so a recycled row shows its own item's state.
        holder.checkBox.setClickable(false);
        holder.checkBox.setChecked(data.getSelected()!=null?data.getSelected():false);
    }

    /**
     * Builds a new list: each procedure that is selected or from the last request, in list order,
     * followed by all of tempProcedures appended without comparing them to items already added.
     * Null flags are defaulted to false along the way. For example, A selected, B from last
     * request, C neither, and temp [D] gives [A, B, D].
     */
    private ArrayList<TestProcedureModel> retrieveSelectedProcedure(ArrayList<TestProcedureModel> procedures,
                                                                 ArrayList<TestProcedureModel> tempProcedures){
        ArrayList<TestProcedureModel> procedures_ = new ArrayList<>();
        procedures_.clear();

        for (TestProcedureModel procedure : procedures){
            if (procedure.getFromLastRequest() == null){
                procedure.setFromLastRequest(false);
            }
            if (procedure.getSelected() == null){
                procedure.setSelected(false);
            }

            if (procedure.getSelected() || procedure.getFromLastRequest()){
                procedures_.add(procedure);
            }
        }

        procedures_.addAll(tempProcedures);
        return procedures_;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the row's views once per holder so each bind reuses them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView name, position;
        CardView cv_item;
        CheckBox checkBox;

        public Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            position = (TextView) itemView.findViewById(R.id.tv_position);
            cv_item = (CardView) itemView.findViewById(R.id.cv_item);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        }
    }
}
