/*
 * Lists the selected test and procedure rows. Each row shows a name, an optional service-type line
 * and a formatted amount, and lets the user delete the row or open a price editor for it. The
 * adapter works on the caller's list by reference, so deletions change that same list. After each
 * deletion it copies the list into SharedPref.tempPaginatedTestAndProcList and switches three
 * outside views between an empty state and a populated state. Price editing goes to
 * EditPriceDialog, which receives the position, the list and this adapter.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.EditPriceDialog;
import com.dalveza.coordinator.utilities.SharedPref;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ErProcSelectAdapter_A extends RecyclerView.Adapter<ErProcSelectAdapter_A.Holder>{

    private Context context;
    private Button btn_inpatient_procedure;
    private DataBaseHandler dataBaseHandler;
    /**
     * The empty list assigned here is replaced by the caller's list in the constructor, so
     * removals below change the caller's list.
     */
    private ArrayList<TestProcedureModel> arrayList = new ArrayList<>();
    LinearLayout ll2_inpatient_procedure;
    private TextView tv_inpatient_procedure;

    /**
     * The button, layout and text view belong to the hosting screen, and their visibility is
     * switched from inside the delete handler.
     */
    public ErProcSelectAdapter_A(DataBaseHandler dataBaseHandler, Context context, ArrayList<TestProcedureModel> arrayList, LinearLayout ll2_inpatient_procedure, Button btn_inpatient_procedure
            , TextView tv_inpatient_procedure) {
        this.context = context;
        this.arrayList = arrayList;
        this.dataBaseHandler = dataBaseHandler;
        this.tv_inpatient_procedure = tv_inpatient_procedure;
        this.ll2_inpatient_procedure = ll2_inpatient_procedure;
        this.btn_inpatient_procedure = btn_inpatient_procedure;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_procdiagnosis_av, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        TestProcedureModel testProcedureModel = arrayList.get(position);
        // The amount is turned into a string and parsed back to a double below. The pattern
        // #,##0.00 groups thousands and keeps two decimals, so 1234.5 shows as 1,234.50 after the
        // currency prefix.
        String procedure_price = String.valueOf(testProcedureModel.getAmount());

        DecimalFormat splitter = new DecimalFormat("#,##0.00");

        // A null service type adds nothing. Otherwise the service type appears on its own second
        // line under the procedure name.
        holder.tv_procName.setText(testProcedureModel.getProcName() + (testProcedureModel.getServiceType() == null ? "" : "\n" + testProcedureModel.getServiceType()));

        // If parsing fails, for example when the amount string is "null", the exception is dropped
        // and tv_current_price is left as it was.
        try {
            double amount = Double.parseDouble(procedure_price);
            String amountTxt = "\u20B1 " + splitter.format(amount);
            holder.tv_current_price.setText(amountTxt);

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        /**
         * Each holder creates its own EditPriceDialog.
         */
        EditPriceDialog editPriceDialog = new EditPriceDialog();
        @BindView(R.id.tv_procName)
        TextView tv_procName;
        @BindView(R.id.tv_current_price)
        TextView tv_current_price;
        @BindView(R.id.btn_edit_price)
        ImageButton btn_edit_price;
        @BindView(R.id.ib_delete)
        ImageButton ib_delete;

        public Holder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            ib_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The adapter position is NO_POSITION while the row is being removed or the
                    // data has changed but has not been laid out again. Returning here keeps
                    // arrayList.get from being called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    TestProcedureModel testProcedureModel = arrayList.get(getAdapterPosition());
                    // The model is marked unselected before it leaves this list, so any other list
                    // holding the same object also sees it as deselected.
                    testProcedureModel.setSelected(false);
                    arrayList.remove(getAdapterPosition());

                    // keep the shared temporary selection in sync with this list
                    SharedPref.tempPaginatedTestAndProcList.clear();
                    SharedPref.tempPaginatedTestAndProcList.addAll(arrayList);

                    // When the list is empty, the button and the second layout are hidden and
                    // tv_inpatient_procedure is shown. When rows remain, the reverse applies.
                    if (arrayList.size() == 0){
                        btn_inpatient_procedure.setVisibility(View.GONE);
                        tv_inpatient_procedure.setVisibility(View.VISIBLE);
                        ll2_inpatient_procedure.setVisibility(View.GONE);
                    }else {
                        tv_inpatient_procedure.setVisibility(View.GONE);
                        ll2_inpatient_procedure.setVisibility(View.VISIBLE);
                        btn_inpatient_procedure.setVisibility(View.VISIBLE);
                    }

                    // Rebinding every row also refreshes the adapter positions that later clicks
                    // rely on.
                    notifyDataSetChanged();

                }
            });

            btn_edit_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The current position, the shared list and this adapter are passed together,
                    // so the dialog works on the same list this adapter displays.
                    editPriceDialog.showEditPrice(context, getAdapterPosition(), arrayList, ErProcSelectAdapter_A.this);

                }
            });

        }
    }
}
