/*
 * Lists the mapped tests of one cost-center group inside a parent group row, showing each test's
 * procedure and amount. Rows are shaded by the parity of the parent group's index given to the
 * constructor. A cost center label appears only at the start of a run of equal cost centers. Each
 * bind writes the row's cost center into the static field SharedPref.OP_TITLE.
 */
package com.dalveza.coordinator.v2.OutPatient;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.PrescribedTestReturn;
import com.dalveza.coordinator.utilities.SharedPref;

import java.util.List;

public class ConsultationTestsAdapter extends RecyclerView.Adapter<ConsultationTestsAdapter.Holder> {

    private List<PrescribedTestReturn.GroupedByCostCenter.MappedTest> arrayList;
    private Context context;
    private Dialog dialog;
    /**
     * Position of the parent group row; only whether it is odd is read.
     */
    private int index;

    public ConsultationTestsAdapter(List<PrescribedTestReturn.GroupedByCostCenter.MappedTest> arrayList, int index, Context context, Dialog dialog){

        this.arrayList = arrayList;
        this.context = context;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_consultation_tests_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        PrescribedTestReturn.GroupedByCostCenter.MappedTest ptrm = arrayList.get(position);

        // setData writes nothing for null values, so a null description or amount is skipped
        // rather than set.
        setData(ptrm.getProcedureDesc(), holder.tv_proc);
        setData(ptrm.getAmount(), holder.tv_amount);

        // shading follows the parent group's position, not the row's
        if(index%2 != 0)
            holder.ll_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray));

        // the cost center is shown only when it differs from the previous row's one
        if(position == 0 || !ptrm.getCostCenter().equalsIgnoreCase(arrayList.get(position - 1).getCostCenter())) {
            // For cost centers Lab, lab, X, the label shows at positions 0 and 2 only, since the
            // compare ignores case. From position 1 on, a null cost center throws.
            holder.tv_costcenter.setVisibility(View.VISIBLE);
            holder.tv_costcenter.setText(ptrm.getCostCenter());
        } else holder.tv_costcenter.setVisibility(View.GONE);

        // Stored as the most recently bound cost center.
        SharedPref.OP_TITLE = ptrm.getCostCenter();

    }

    /**
     * Sets the text only when resString is non-null; the view's visibility is never changed.
     */
    private void setData(String resString, TextView tv) {

        if(resString != null)
            tv.setText(resString);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the four annotated fields from the inflated row.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_proc)
        TextView tv_proc;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_costcenter)
        TextView tv_costcenter;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
