/*
 * Works like the primary-test selector but for procedures. Each card shows a name, a price and a
 * checkbox, and tapping it flips both the checkbox and the model's selected flag. It then posts an
 * OpAvailService.MessageEvent tagged Constant.OP_SELECT_PROCEDURE_TEST on the default EventBus.
 * The event's list has this list's selected rows first, then the
 * SharedPref.procedureTestAndProcList entries not found here, and this list's rows are removed
 * from that shared list in the process.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.v2.OutPatient.OpAvailService;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OpProcedureTestSelectAdapter_N extends RecyclerView.Adapter<OpProcedureTestSelectAdapter_N.Holder> {
    /**
     * The list is static, so a newly built adapter replaces it for every instance
     * of this class.
     */
    private static ArrayList<TestProcedureModel> arrayList = new ArrayList<>();
    private Context context;
    /**
     * Formats prices with grouping and two decimals, for example 25000 as 25,000.00.
     */
    DecimalFormat formatter = new DecimalFormat("#,##0.00");

    /**
     * Static, so it keeps no link to an adapter. It only caches the four views found by id.
     */
    static class Holder extends RecyclerView.ViewHolder{
        TextView name, position;
        CardView cv_item;
        CheckBox checkBox;
        public Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            position = (TextView) itemView.findViewById(R.id.tv_position);
            cv_item = (CardView) itemView.findViewById(R.id.cv_item);
            checkBox = (CheckBox)itemView.findViewById(R.id.checkBox);
        }
    }

    public OpProcedureTestSelectAdapter_N(Context context, ArrayList<TestProcedureModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_other_proc, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final TestProcedureModel data = arrayList.get(position);
        // No fallback exists for the amount, so it must be a numeric string or binding throws.
        double quotedPrice = Double.parseDouble(String.valueOf(data.getAmount()));
        holder.name.setText(data.getProcName());
        holder.position.setText("₱ " + formatter.format(quotedPrice));
        //---- Main Logic
        {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = holder.name.getText().toString();
                }
            });
            // The handler is replaced on every bind and closes over the current model, so recycled
            // rows never toggle a stale entry.
            holder.cv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The direction of the toggle comes from the box, which matches the model
                    // because binding sets the box from the model's flag.
                    if(holder.checkBox.isChecked()) {
                        holder.checkBox.setChecked(false);
                        data.setSelected(false);
                        EventBus.getDefault().post(
                                new OpAvailService.MessageEvent(Constant.OP_SELECT_PROCEDURE_TEST,
                                        retrieveSelectedProcedure(arrayList, SharedPref.procedureTestAndProcList), "", ""));
                    } else {
                        holder.checkBox.setChecked(true);
                        data.setSelected(true);
                        EventBus.getDefault().post(
                                new OpAvailService.MessageEvent(Constant.OP_SELECT_PROCEDURE_TEST,
                                        retrieveSelectedProcedure(arrayList, SharedPref.procedureTestAndProcList), "", ""));
                    }
                }
            });
            // Because the box itself is not clickable, every change goes through the card handler,
            // which keeps the model and the posted event in step.
            holder.checkBox.setClickable(false);
            holder.checkBox.setChecked(data.getSelected());
        }
    }
    /**
     * Selected rows come first, in this list's order. Then comes whatever remains of the shared
     * list after every row of this list is removed from it by equals. For example, this list [P
     * selected, Q selected] with shared [Q, R] leaves the shared list as [R] and returns [P, Q,
     * R].
     */
    private ArrayList<TestProcedureModel> retrieveSelectedProcedure(ArrayList<TestProcedureModel> adapterList, ArrayList<TestProcedureModel> sharePrefList){
        ArrayList<TestProcedureModel> filterList = new ArrayList<>();
        filterList.clear();
        for(TestProcedureModel model: adapterList){
            if(model.getSelected()) filterList.add(model);
            if(sharePrefList.contains(model)) sharePrefList.remove(model);
        }
        filterList.addAll(sharePrefList);
        return  filterList;
    }
    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
