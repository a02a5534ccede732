/*
 * Shows chosen tests, each with its price and buttons to edit the price or remove the test.
 * Removing a row does four things: it updates the list, copies the list into
 * SharedPref.primaryTestAndProcList, switches the host screen between the list and its placeholder
 * text, and then calls the OpCallBackAvailV2 callback. Price edits go through EditPriceDialog,
 * which receives the list and this adapter. The list, host views, database handler, callback and
 * number format all come from the caller.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.EditPriceDialog;
import com.dalveza.coordinator.utilities.OpCallBackAvailV2;
import com.dalveza.coordinator.utilities.SharedPref;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OpPrimaryTestSelectAdapter_A extends RecyclerView.Adapter<OpPrimaryTestSelectAdapter_A.Holder> {

    /**
     * This is the same list object the caller passed in, so removals made here also change it for
     * the caller.
     */
    private ArrayList<TestProcedureModel> arrayList = new ArrayList<>();
    private DataBaseHandler dbHandler;
    private Context context;
    /**
     * The button, text and recycler belong to the host screen. This adapter only toggles their
     * visibility when the list empties or refills.
     */
    private Button btn_otherTestPrimaryTest;
    private TextView tv_otherTestPrimaryTest;
    private OpCallBackAvailV2 callBackAvailV2;
    private DecimalFormat formatter;
    RecyclerView rv_otherTestPrimaryTest;

    public OpPrimaryTestSelectAdapter_A(Context context, DataBaseHandler dbHandler, ArrayList<TestProcedureModel> arrayList, RecyclerView rv_otherTestPrimaryTest, Button btn_otherTestPrimaryTest, TextView tv_otherTestPrimaryTest, OpCallBackAvailV2 callBackAvailV2, DecimalFormat formatter) {
        this.context                    = context;
        this.dbHandler                  = dbHandler;
        this.arrayList                  = arrayList;
        this.rv_otherTestPrimaryTest    = rv_otherTestPrimaryTest;
        this.btn_otherTestPrimaryTest   = btn_otherTestPrimaryTest;
        this.tv_otherTestPrimaryTest    = tv_otherTestPrimaryTest;
        this.callBackAvailV2            = callBackAvailV2;
        this.formatter                  = formatter;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_procdiagnosis_av, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TestProcedureModel model    = arrayList.get(position);
        holder.tv_procName.setText(model.getProcName());
        //---- Set initial amount
        if(model.getAmount() == null){
            model.setAmount("0");
        }
        //---- Main amount
        try {
            double quotedPrice = Double.parseDouble(String.valueOf(model.getAmount()));
            holder.tv_current_price.setText("₱ " + formatter.format(quotedPrice));
        } catch (Exception e) {
            holder.tv_current_price.setText("P " + model.getAmount());
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_procName)
        TextView tv_procName;
        @BindView(R.id.tv_current_price)
        TextView tv_current_price;
        @BindView(R.id.btn_edit_price)
        ImageButton btn_edit_price;
        @BindView(R.id.ib_delete)
        ImageButton ib_delete;
        /**
         * Each holder owns one dialog helper and reuses it for every binding.
         */
        EditPriceDialog editPriceDialog = new EditPriceDialog();
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ib_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns early when a tap arrives after the row has left the adapter, since
                    // the position is then RecyclerView.NO_POSITION (-1) and the list lookups
                    // would fail.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    TestProcedureModel data = arrayList.get(getAdapterPosition());
                    // The selected flag is cleared on the model object itself, so anything else
                    // holding the same object sees it as unselected.
                    data.setSelected(false);
                    arrayList.remove(getAdapterPosition());
                    // The shared list is rebuilt as a copy of this list after the removal, so both
                    // hold the same entries in the same order.
                    SharedPref.primaryTestAndProcList.clear();
                    SharedPref.primaryTestAndProcList.addAll(arrayList);
                    // When no tests are left, the host shows its text in place of the list and the
                    // button.
                    if(arrayList.size() == 0) {
                        btn_otherTestPrimaryTest.setVisibility(View.GONE);
                        tv_otherTestPrimaryTest.setVisibility(View.VISIBLE);
                        rv_otherTestPrimaryTest.setVisibility(View.GONE);
                    } else {
                        tv_otherTestPrimaryTest.setVisibility(View.GONE);
                        rv_otherTestPrimaryTest.setVisibility(View.VISIBLE);
                        btn_otherTestPrimaryTest.setVisibility(View.VISIBLE);
                    }
                    // notifyDataSetChanged rebinds every row, so rows after the removed one pick
                    // up their new positions. The callback runs last, so it sees the updated lists
                    // and views.
                    notifyDataSetChanged();
                    callBackAvailV2.checkCb();
                }
            });
            btn_edit_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time and handed over with the list, this adapter
                    // and the formatter.
                    editPriceDialog.showEditPrimaryTestPrice(context, dbHandler, getAdapterPosition(), arrayList, OpPrimaryTestSelectAdapter_A.this, formatter);
                }
            });
        }
    }
}
