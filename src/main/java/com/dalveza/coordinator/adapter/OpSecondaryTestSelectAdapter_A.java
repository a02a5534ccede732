/*
 * Shows the chosen secondary tests as rows with a name and a price, and lets the user delete a row
 * or edit its price. The adapter works on the caller's list and holds three outside views: a list,
 * a button and an empty-state text. It switches their visibility when a delete leaves the list
 * empty or not. After each delete, the shared SharedPref.secondaryTestAndProcList is refilled from
 * this list and the callback's checkCb runs. The edit button gives the list, the row position,
 * this adapter and the formatter to EditPriceDialog.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class OpSecondaryTestSelectAdapter_A extends RecyclerView.Adapter<OpSecondaryTestSelectAdapter_A.Holder> {

    /**
     * The empty list set here is replaced by the constructor argument.
     */
    private ArrayList<TestProcedureModel> arrayList = new ArrayList<>();
    private Context context;
    private DataBaseHandler dbHandler;
    private DecimalFormat formatter;

    RecyclerView rv_otherTestPrimaryTest;
    private Button btn_otherTestPrimaryTest;
    private TextView tv_otherTestPrimaryTest;
    private OpCallBackAvailV2 callBackAvailV2;

    public OpSecondaryTestSelectAdapter_A(Context context, DataBaseHandler dbHandler,   ArrayList<TestProcedureModel> arrayList,  RecyclerView rv_otherTestPrimaryTest, Button btn_otherTestPrimaryTest, TextView tv_otherTestPrimaryTest, OpCallBackAvailV2 callBackAvailV2,DecimalFormat formatter) {
        this.context = context;
        this.dbHandler = dbHandler;
        // The list is stored by reference and is not copied, so a delete in a row's handler also
        // removes the item from the caller's list.
        this.arrayList = arrayList;
        this.rv_otherTestPrimaryTest = rv_otherTestPrimaryTest;
        this.btn_otherTestPrimaryTest = btn_otherTestPrimaryTest;
        this.tv_otherTestPrimaryTest = tv_otherTestPrimaryTest;
        this.callBackAvailV2 = callBackAvailV2;
        this.formatter = formatter;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_procdiagnosis_av, parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        TestProcedureModel testProcedureModel = arrayList.get(position);

        holder.tv_procName.setText(testProcedureModel.getProcName());

        // A null amount is written back into the model as "0". Binding therefore changes the
        // model, and later readers see "0" rather than null.
        if(testProcedureModel.getAmount() == null)
        {
            testProcedureModel.setAmount("0");
        }

        // If the amount text is not a number, parseDouble throws and the raw text is shown after a
        // plain "P" instead of the peso sign. For example, "abc" is shown as "P abc".
        try {
            double amount = Double.parseDouble(String.valueOf(testProcedureModel.getAmount()));
            holder.tv_current_price.setText("₱ " + formatter.format(amount));
        } catch (Exception exP)
        {
            holder.tv_current_price.setText("P " + testProcedureModel.getAmount());
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_edit_price)
        ImageButton btn_edit_price;
        @BindView(R.id.ib_delete)
        ImageButton ib_delete;
        @BindView(R.id.tv_procName)
        TextView tv_procName;
        @BindView(R.id.tv_current_price)
        TextView tv_current_price;

        /**
         * Each holder creates one dialog helper and reuses it for every item that holder shows.
         */
        EditPriceDialog editPriceDialog = new EditPriceDialog();

        public Holder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            ib_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While a row is being removed or laid out, its position is NO_POSITION. The
                    // click is ignored then, so arrayList.get is never called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The selected flag is cleared before removal, so the model object no longer
                    // reads as selected once it leaves this list.
                    arrayList.get(getAdapterPosition()).setSelected(false);
                    arrayList.remove(getAdapterPosition());

                    // The shared list is emptied and refilled so that it holds exactly the items
                    // left in this adapter's list, in the same order.
                    SharedPref.secondaryTestAndProcList.clear();
                    SharedPref.secondaryTestAndProcList.addAll(arrayList);

                    // An empty list hides the button and the list and shows the empty-state text.
                    // Any remaining item shows the list and the button and hides the text.
                    if (arrayList.size() == 0)
                    {
                        btn_otherTestPrimaryTest.setVisibility(View.GONE);
                        tv_otherTestPrimaryTest.setVisibility(View.VISIBLE);
                        rv_otherTestPrimaryTest.setVisibility(View.GONE);
                    }else
                    {
                        tv_otherTestPrimaryTest.setVisibility(View.GONE);
                        rv_otherTestPrimaryTest.setVisibility(View.VISIBLE);
                        btn_otherTestPrimaryTest.setVisibility(View.VISIBLE);
                    }

                    // This runs only after the data and the outside views are updated, so every
                    // row rebinds against the shortened list.
                    notifyDataSetChanged();

                    // The callback runs last, so it sees the refilled shared list and the new view
                    // visibility.
                    callBackAvailV2.checkCb();
                }
            });

            btn_edit_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog receives the same list object, the row's current position and
                    // this adapter, so any price it changes lands in the list this adapter shows.
                    editPriceDialog.showEditSecondaryTestPrice(context, dbHandler,getAdapterPosition(), arrayList, OpSecondaryTestSelectAdapter_A.this,formatter);
                }
            });
        }
    }
}
