/*
 * Shows a list of test items, each row with a name, a peso-formatted price, a checkbox driven only
 * by the item's selected flag and an edit-price button. The adapter and its rows share one mutable
 * list with the caller, so row taps and the price dialog change the same objects the caller reads.
 * A tap on a row flips that item's selected flag, redraws the row and then calls the screen's
 * checkCb(). Binding a row writes defaults into items missing an amount or a selection.
 */
package com.dalveza.coordinator.v2.OutPatient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.EditBasicTestPriceDialog;
import com.dalveza.coordinator.utilities.OpCallBackAvailV2;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Lists the basic tests with a checkbox and an editable price. A tap toggles the test's selection
 * and asks the screen to confirm again.
 */
public class OpBasicTestSelectAdapter_A extends RecyclerView.Adapter<OpBasicTestSelectAdapter_A.Holder> {

    /**
     * Shared with the caller, not copied, so changes made here or by the price dialog are visible
     * to whoever holds the list.
     */
    private ArrayList<TestProcedureModel> arrayList;
    private DataBaseHandler dbHandler;
    private Context context;
    private OpCallBackAvailV2 callBackAvailV2;
    private DecimalFormat formatter;

    public OpBasicTestSelectAdapter_A(Context context, DataBaseHandler dbHandler, ArrayList<TestProcedureModel> arrayList, OpCallBackAvailV2 callBackAvailV2, DecimalFormat formatter) {
        this.context            = context;
        this.dbHandler          = dbHandler;
        this.arrayList          = arrayList;
        this.callBackAvailV2    = callBackAvailV2;
        this.formatter          = formatter;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_op_basic_tests, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TestProcedureModel model    = arrayList.get(position);
        holder.tv_test.setText(model.getProcName());
        // Defaults are stored back into the model, not just displayed, so after a row is bound
        // getAmount() is never null and getSelected() is never null for that item.
        if(model.getAmount() == null){
            model.setAmount("0");
        }
        if(model.getSelected() == null){
            model.setSelected(false);
        }
        // A plain number such as "1500" is parsed and passed through the caller's formatter; text
        // Double.parseDouble rejects, such as "1,500", is shown raw after the peso sign instead.
        try {
            double quotedPrice = Double.parseDouble(model.getAmount());
            holder.tv_price.setText("₱ " + formatter.format(quotedPrice));
        } catch (Exception e) {
            holder.tv_price.setText("₱ " + model.getAmount());
        }
        holder.checkBox.setChecked(model.getSelected());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        CheckBox checkBox;
        TextView tv_test;
        TextView tv_price;
        ImageButton ib_editPrice;
        /**
         * Each holder creates its own dialog helper once and reuses it for every item later bound
         * to that row.
         */
        EditBasicTestPriceDialog editPriceDialog = new EditBasicTestPriceDialog();
        public Holder(View itemView) {
            super(itemView);
            ll_item         = itemView.findViewById(R.id.ll_item);
            checkBox        = itemView.findViewById(R.id.checkBox);
            tv_test         = itemView.findViewById(R.id.tv_test);
            tv_price        = itemView.findViewById(R.id.tv_price);
            ib_editPrice    = itemView.findViewById(R.id.ib_editPrice);
            // Making the checkbox unclickable sends all taps to the row, so the checkbox only ever
            // shows the model's flag.
            checkBox.setClickable(false);
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the flag in the shared list, rebinds just this row to refresh the
                    // checkbox, then tells the screen the selection changed.
                    TestProcedureModel data = arrayList.get(getAdapterPosition());
                    data.setSelected(!data.getSelected());
                    notifyItemChanged(getAdapterPosition());
                    callBackAvailV2.checkCb();
                }
            });
            ib_editPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the dialog the shared list, the row's position and this adapter so the
                    // edit applies to the same model object the row displays.
                    editPriceDialog.showOpBasicTestDialog(context, dbHandler, getAdapterPosition(), arrayList, OpBasicTestSelectAdapter_A.this, formatter);
                }
            });
        }
    }
}
