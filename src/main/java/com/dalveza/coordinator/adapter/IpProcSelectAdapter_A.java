/*
 * Shows the tests and procedures chosen for an in-patient request with their formatted price. The
 * user can edit the price of, or delete, rows not carried over from an earlier request. Binding
 * locks carried-over rows. The delete handler removes the item, copies the remainder into
 * SharedPref.tempPaginatedTestAndProcList and toggles the host's empty-state views. The edit
 * button hands the row to an EditPriceDialog together with the list and this adapter.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.utilities.EditPriceDialog;
import com.dalveza.coordinator.utilities.SharedPref;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class IpProcSelectAdapter_A extends RecyclerView.Adapter< IpProcSelectAdapter_A.Holder> {

    /**
     * Holds the caller's list object itself, so removals here change the caller's list too.
     */
    private ArrayList<TestProcedureModel> arrayList = new ArrayList<>();
    private Context context;
    private TextView tv_inpatient_procedure;
    private Button btn_inpatient_procedure;
    LinearLayout ll2_inpatient_procedure;


    public IpProcSelectAdapter_A(Context context, ArrayList<TestProcedureModel> arrayList, LinearLayout ll2_inpatient_procedure, Button btn_inpatient_procedure, TextView tv_inpatient_procedure) {
        this.context = context;
        this.arrayList = arrayList;
        this.tv_inpatient_procedure = tv_inpatient_procedure;
        this.ll2_inpatient_procedure = ll2_inpatient_procedure;
        this.btn_inpatient_procedure = btn_inpatient_procedure;
    }




    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_procdiagnosis_av, viewGroup, false);


        return new Holder(view);
    }


    @Override
    public void onBindViewHolder( Holder holder,   int position) {
        TestProcedureModel pm = arrayList.get(position);
        // Prices use grouping and two decimals: 1234.5 shows as "₱ 1,234.50".
        DecimalFormat formatter = new DecimalFormat("#,##0.00");

        double amt = 0;

            String procName = pm.getProcName();
            // A service type, when present, goes on a second line under the procedure name.
            String servType = pm.getServiceType()==null  ? "" : "\n"+ pm.getServiceType();
            holder.tv_procName.setText(procName + servType);

            try {
                // Any parse failure clears the price text, so a recycled row never shows the
                // previous row's price.
                amt = Double.parseDouble(String.valueOf(pm.getAmount()));
                holder.tv_current_price.setText("₱ " + formatter.format(amt));
            } catch (Exception ex) {
                holder.tv_current_price.setText("");
            }

        // Null flags are written back as false before the boolean test below unboxes them.
        if (pm.getFromLastRequest()== null){
            pm.setFromLastRequest(false);
        }
        if (pm.getSelected()==null){
            pm.setSelected(false);
        }


        // Carried-over procedures are read-only: the edit and delete buttons turn INVISIBLE, which
        // keeps the row's layout, and the row is disabled with a grey border. Both branches set
        // every property because holders are reused.
        if (pm.getFromLastRequest()) {
            holder.btn_edit_price.setVisibility(View.INVISIBLE);
            holder.ib_delete.setVisibility(View.INVISIBLE);
            holder.rl_procDiag.setEnabled(false);
            holder.rl_procDiag.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));

        } else {
            holder.btn_edit_price.setVisibility(View.VISIBLE);
            holder.ib_delete.setVisibility(View.VISIBLE);
            holder.rl_procDiag.setEnabled(true);
            holder.rl_procDiag.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_procName)
        TextView tv_procName;
        @BindView(R.id.rl_procDiag)
        LinearLayout rl_procDiag;
        @BindView(R.id.tv_current_price)
        TextView tv_current_price;
        @BindView(R.id.btn_edit_price)
        ImageButton btn_edit_price;
        @BindView(R.id.ib_delete)
        ImageButton ib_delete;


         /**
          * Each holder keeps its own dialog object, created together with the holder.
          */
         EditPriceDialog editPriceDialog =   new  EditPriceDialog();

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            ib_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // A removed or not-yet-laid-out row reports NO_POSITION; returning avoids
                    // indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ((TestProcedureModel) arrayList.get(getAdapterPosition())).setSelected(false);
                    arrayList.remove((getAdapterPosition()));


                    // The shared copy is rebuilt from the list after the removal so the two stay
                    // equal.
                    SharedPref.tempPaginatedTestAndProcList.clear();
                    SharedPref.tempPaginatedTestAndProcList.addAll(arrayList);



                    // An empty list hides the layout and button and shows the empty-state text;
                    // otherwise the reverse happens.
                    if (arrayList.size() == 0){
                        btn_inpatient_procedure .setVisibility(View.GONE);
                        tv_inpatient_procedure.setVisibility(View.VISIBLE);
                        ll2_inpatient_procedure.setVisibility(View.GONE);
                    }else {
                        tv_inpatient_procedure.setVisibility(View.GONE);
                        ll2_inpatient_procedure.setVisibility(View.VISIBLE);
                        btn_inpatient_procedure .setVisibility(View.VISIBLE);
                    }


                    // Every row is rebound because the positions after the removed item have
                    // shifted.
                    notifyDataSetChanged();

                }
            });

            btn_edit_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the row's place after any
                    // earlier deletions.
                    editPriceDialog.showEditPriceIp(context,getAdapterPosition(),arrayList,IpProcSelectAdapter_A.this);
                }
            });

        }
    }



}
