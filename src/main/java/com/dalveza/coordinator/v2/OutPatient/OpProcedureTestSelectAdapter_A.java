/*
 * Shows the tests and procedures chosen for an outpatient, with each one's name and price, and
 * lets the user delete an entry or edit its price. A delete removes the item from the shared list,
 * copies the rest into SharedPref.procedureTestAndProcList and switches the outer screen between
 * its list and empty states. It then refreshes the rows and calls the availability callback. Price
 * edits go through an EditPriceDialog that receives the database handler, the row position, the
 * list and this adapter. The list, RecyclerView, button and text view all come from the caller, so
 * the adapter changes them directly.
 */
package com.dalveza.coordinator.v2.OutPatient;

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

public class OpProcedureTestSelectAdapter_A extends RecyclerView.Adapter<OpProcedureTestSelectAdapter_A.Holder> {

    /**
     * Holder is an inner class so its click handlers can reach the adapter's list, context and the
     * outer screen's views.
     */
    public class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_procName) TextView tv_procName;
        @BindView(R.id.tv_current_price)  TextView tv_current_price;
        @BindView(R.id.btn_edit_price) ImageButton btn_edit_price;
        @BindView(R.id.ib_delete)  ImageButton ib_delete;

        /**
         * Each holder builds its own dialog instance, which it reuses for every price edit on that
         * row.
         */
        EditPriceDialog editPriceDialog = new EditPriceDialog();

        public Holder(View itemView) {
            super(itemView);
            // Binding must come before the listeners below are attached, since the view fields are
            // null until then.
            ButterKnife.bind(this, itemView);

            ib_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    // A holder whose row is being removed or laid out has no position, so the
                    // click is ignored.
                    if (pos == RecyclerView.NO_POSITION) return;
                    // The item is unselected before removal while pos still points at it; for
                    // example, with [A, B] and pos 0, A is unselected, then removed, leaving [B].
                    arrayList.get(pos).setSelected(false);
                    arrayList.remove(pos);

                    // Clearing then refilling keeps the shared static list identical to this
                    // adapter's list after the removal.
                    SharedPref.procedureTestAndProcList .clear();
                    SharedPref.procedureTestAndProcList .addAll(arrayList);

                    // An empty list hides the button and the list and shows the text view;
                    // otherwise the list and button show and the text hides.
                    if (arrayList.size() == 0){
                        btn_otherTestPrimaryTest.setVisibility(View.GONE);

                        tv_otherTestPrimaryTest.setVisibility(View.VISIBLE);
                        rv_otherTestPrimaryTest.setVisibility(View.GONE);
                    } else {

                        tv_otherTestPrimaryTest.setVisibility(View.GONE);

                        rv_otherTestPrimaryTest.setVisibility(View.VISIBLE);
                        btn_otherTestPrimaryTest.setVisibility(View.VISIBLE);
                    }

                    // The callback runs only after the list, the shared copy and the views have
                    // all been updated.
                    notifyDataSetChanged();
                    callBackAvailV2.checkCb();
                }
            });

            btn_edit_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog gets the live list and this adapter, along with the position
                    // current at the time of the click.
                    editPriceDialog.showEditProcedureTestPrice(context, dbHandler, getAdapterPosition(), arrayList, OpProcedureTestSelectAdapter_A.this);
                }
            });
        }
    }

    private Button btn_otherTestPrimaryTest;
    private OpCallBackAvailV2 callBackAvailV2;
    private DecimalFormat formatter;
    private Context context;
    private DataBaseHandler dbHandler;
    /**
     * The constructor replaces this empty list with the caller's, so deletions here also shrink
     * the caller's list.
     */
    private ArrayList<TestProcedureModel> arrayList = new ArrayList<>();
    RecyclerView rv_otherTestPrimaryTest;
    private TextView tv_otherTestPrimaryTest;

    public OpProcedureTestSelectAdapter_A(Context context, DataBaseHandler dbHandler, ArrayList<TestProcedureModel> arrayList, RecyclerView rv_otherTestPrimaryTest, Button btn_otherTestPrimaryTest, TextView tv_otherTestPrimaryTest, OpCallBackAvailV2 callBackAvailV2, DecimalFormat formatter){
        this.context = context;
        this.dbHandler = dbHandler;
        this.arrayList = arrayList;
        this.rv_otherTestPrimaryTest = rv_otherTestPrimaryTest;
        this.btn_otherTestPrimaryTest = btn_otherTestPrimaryTest;
        this.tv_otherTestPrimaryTest = tv_otherTestPrimaryTest;
        this.callBackAvailV2 = callBackAvailV2;
        this.formatter = formatter;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_procdiagnosis_av, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TestProcedureModel testProcedureModel = arrayList.get(position);

        holder.tv_procName.setText(testProcedureModel.getProcName());

        // A null amount is written back into the model as "0", so binding changes the model and
        // the row then shows a formatted zero.
        if (testProcedureModel.getAmount() == null){
            testProcedureModel.setAmount("0");
        }

        // Show the amount formatted in pesos, or raw if it isn't numeric
        try {
            // The caller's DecimalFormat decides the digits and grouping of the shown price.
            double amount = Double.parseDouble(String.valueOf(testProcedureModel.getAmount()));
            holder.tv_current_price.setText("\u20B1  "+formatter.format(amount));
        }catch (Exception e){
            // For text that won't parse as a number, such as "abc", the row shows "P  abc" with
            // the letter P instead of the peso sign.
            holder.tv_current_price.setText("P  "+testProcedureModel.getAmount());
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
