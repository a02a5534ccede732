/*
 * Shows tests as cards with a name, a peso price and a checkbox, and tapping a card toggles that
 * test's selection. A disabled item gets a gray card, a hidden checkbox and a disabled card. Each
 * toggle flips the checkbox and the model's selected flag. It then passes the list and
 * SharedPref.secondaryTestAndProcList to implementV2.retrieveSelectedProcedure and posts the
 * result on the default EventBus, tagged OP_SELECT_SECONDARY_TEST.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.util.Log;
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
import com.dalveza.coordinator.navigation.implement.OpImplementV2;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.v2.OutPatient.OpAvailService;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OpSecondaryTestSelectAdapter_N extends RecyclerView.Adapter<OpSecondaryTestSelectAdapter_N.Holder> {

    /**
     * arrayList is static, so every instance shares it. Building a new adapter replaces the list
     * used by any earlier one.
     */
    private Context context;
    private static ArrayList<TestProcedureModel> arrayList = new ArrayList<>();
    private OpImplementV2 implementV2;
    /**
     * The pattern groups thousands and always keeps two decimals, so 1234.5 becomes "1,234.50" and
     * 0 becomes "0.00".
     */
    DecimalFormat formatter = new DecimalFormat("#,##0.00");

    public OpSecondaryTestSelectAdapter_N(Context context, ArrayList<TestProcedureModel> arrayList, OpImplementV2 implementV2) {
        this.context = context;
        this.arrayList = arrayList;
        this.implementV2 = implementV2;
    }

    @NonNull
    @Override
    public OpSecondaryTestSelectAdapter_N.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_other_proc, parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OpSecondaryTestSelectAdapter_N.Holder holder, int position) {

        TestProcedureModel data = arrayList.get(position);

        // The amount must be numeric text. A non-numeric value makes parseDouble throw out of the
        // bind, and so does null, which String.valueOf turns into "null".
        double amount = Double.parseDouble(String.valueOf(data.getAmount()));

        holder.name.setText(data.getProcName());
        holder.position.setText("₱ " +formatter.format(amount));

        // If reading the disabled flag throws, the error and the item's text are logged. None of
        // the styling calls run, so a recycled holder keeps the look of the item it showed before.
        try
        {
            if(data.getIsDisabled() == false)
            {
                holder.cv_item.setBackgroundColor(ContextCompat.getColor(context,R.color.WHITE));
                holder.checkBox.setVisibility(View.VISIBLE);
                // An enabled card accepts taps. A disabled card does not fire its click listener,
                // so that item cannot be toggled.
                holder.cv_item.setEnabled(true);
            }else
            {
                holder.cv_item.setBackgroundColor(ContextCompat.getColor(context,R.color.l_gray));
                holder.checkBox.setVisibility(View.GONE);
                holder.cv_item.setEnabled(false);
            }
        }catch (Exception e2)
        {
            e2.printStackTrace();
            Log.e("data.getIsDisabled()",arrayList.get(position).toString());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.name.getText().toString();
            }
        });

        // The listener is set again on every bind and captures this bind's data, so a recycled
        // holder always toggles the item it currently shows.
        holder.cv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox state decides the direction of the toggle. An unchecked box becomes
                // checked and the model is marked selected; a checked box does the reverse.
                if (!holder.checkBox.isChecked())
                {
                    holder.checkBox.setChecked(true);
                    data.setSelected(true);

                    // The event carries the result of retrieveSelectedProcedure, worked out after
                    // the model flag changes. Both branches post the same kind of event.
                    EventBus.getDefault().post(new OpAvailService.MessageEvent(Constant.OP_SELECT_SECONDARY_TEST, implementV2.retrieveSelectedProcedure(arrayList,SharedPref.secondaryTestAndProcList),"", ""));
                } else
                {
                    holder.checkBox.setChecked(false);
                    data.setSelected(false);

                    EventBus.getDefault().post(new OpAvailService.MessageEvent(Constant.OP_SELECT_SECONDARY_TEST, implementV2.retrieveSelectedProcedure(arrayList,SharedPref.secondaryTestAndProcList),"", ""));

                }
            }
        });

        // The checkbox is not clickable, so taps reach it only through the card's listener and the
        // model flag stays in step with it.
        holder.checkBox.setClickable(false);
        // The checked state is restored from the model on every bind, so a recycled holder does
        // not show the previous item's check.
        holder.checkBox.setChecked(data.getSelected());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The holder looks up its four views by id once, when the row is created.
     */
    static class Holder extends RecyclerView.ViewHolder {

        TextView name,position;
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
