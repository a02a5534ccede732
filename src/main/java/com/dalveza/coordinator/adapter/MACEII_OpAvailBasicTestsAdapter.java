/*
 * Lists basic tests as selectable rows with a name, a price and a checkbox. A tap on a row does
 * not change the row itself; it asks the CallBack to set that position's selection to the opposite
 * of what the checkbox shows. A tap on the edit button opens a price dialog, and the value entered
 * there is sent to the CallBack. onBindViewHolder only shows the model's selected flag and amount,
 * so the screen changes once the list is updated and rebound.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.navigation.implement.MACEII_OpAvailServicesImplement;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.CombineString;

import java.util.ArrayList;

public class MACEII_OpAvailBasicTestsAdapter extends RecyclerView.Adapter<MACEII_OpAvailBasicTestsAdapter.ViewHolder> {

    /**
     * The adapter keeps the caller's list reference, so updates made through the CallBack's owner
     * show here after rebinding.
     */
    private ArrayList<TestProcedureModel> arrayList;
    private Context context;
    private MACEII_OpAvailServicesImplement.CallBack callBack;

    public MACEII_OpAvailBasicTestsAdapter(Context context, MACEII_OpAvailServicesImplement.CallBack callBack, ArrayList<TestProcedureModel> arrayList) {

        this.arrayList = arrayList;
        this.context = context;
        this.callBack = callBack;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_op_basic_tests, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        TestProcedureModel item = arrayList.get(position);

        CombineString.setTextViewValue(holder.tv_test,item.getProcName());
        // The price text is CombineString.setPriceFormat applied to the model amount.
        CombineString.setTextViewValue(holder.tv_price,CombineString.setPriceFormat(item.getAmount()));

        // After both calls the checkbox always matches item.getSelected(). No change listener is
        // set on it in this class, so these calls trigger nothing here.
        holder.checkBox.setChecked(false);
        holder.checkBox.setChecked(item.getSelected());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.checkBox)
        CheckBox checkBox;
        @BindView(R.id.tv_test)
        TextView tv_test;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.ib_editPrice)
        ImageButton ib_editPrice;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }


        @OnClick({R.id.ll_item,R.id.ib_editPrice})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_item:
                    // Sends the opposite of what the checkbox shows, so tapping a checked row asks
                    // for it to be deselected and the reverse. The checkbox itself stays as it is
                    // until the row is rebound.
                    callBack.setSelectedProcedureByTestsPosition(getAdapterPosition(),!checkBox.isChecked());
                    break;
                case R.id.ib_editPrice:
                    // The dialog receives the model at the tapped position.
                    AlertDialogCustom.showEditTestProcedurePrice(context, arrayList.get(getAdapterPosition()), new AlertDialogCustom.EditPriceCallback() {
                        @Override
                        public void onPrimaryClick(String value) {
                            // getAdapterPosition is read again when the dialog's primary button is
                            // pressed, so the position sent is the holder's position at that
                            // moment, not at the tap.
                            callBack.updateTestProcedurePrice(0,getAdapterPosition(),value);

                        }
                    });



                    break;
            }
        }
    }
}
