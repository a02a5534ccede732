/*
 * Lists the tests attached to one diagnosis card and shows each test's name and formatted price.
 * The parent adapter creates it with the card's position, and every action is sent to the shared
 * CallBack as a pair: that card position and the row's own position. Editing a price opens a
 * dialog whose result goes to the callback. Removing a test goes straight to the callback, and the
 * callback then updates the list.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * Package-private: it is only created by MACEII_OpAvailDiagTestsAdapter when that adapter binds a
 * card.
 */
class MACEII_OpAvailTestsAdapter extends RecyclerView.Adapter<MACEII_OpAvailTestsAdapter.ViewHolder> {

    private Context context;
    private MACEII_OpAvailServicesImplement.CallBack callBack;
    /**
     * Index of the owning diagnosis card, fixed when the adapter is built. It stays correct only
     * because the parent creates a new adapter on every bind.
     */
    private int diagTestAdapterPosition;
    private ArrayList<TestProcedureModel> arrayList;

    public MACEII_OpAvailTestsAdapter(Context context, MACEII_OpAvailServicesImplement.CallBack callBack, int diagTestAdapterPosition,
                                      ArrayList<TestProcedureModel> arrayList) {
        this.context = context;
        this.callBack = callBack;
        this.diagTestAdapterPosition = diagTestAdapterPosition;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_op_tests, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TestProcedureModel procedureModel = arrayList.get(position);

        CombineString.setTextViewValue(holder.tv_test, procedureModel.getProcName());
        // The amount is formatted with CombineString.setPriceFormat before it is set, so tv_price
        // never shows the raw value.
        CombineString.setTextViewValue(holder.tv_price, CombineString.setPriceFormat(procedureModel.getAmount()));

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_test)         TextView tv_test;
        @BindView(R.id.tv_price)        TextView tv_price;
        @BindView(R.id.ib_editPrice)    ImageButton ib_editPrice;
        @BindView(R.id.ib_remove)       ImageButton ib_remove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both row buttons share one handler, which reads the row index from getAdapterPosition()
         * at click time.
         */
        @OnClick({R.id.ib_editPrice, R.id.ib_remove})
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.ib_editPrice :
                    // The lambda runs only when the dialog returns a value. It reads
                    // getAdapterPosition() again at that point, so it uses the row's position then
                    // rather than when the dialog opened.
                    AlertDialogCustom.showEditTestProcedurePrice(context, arrayList.get(getAdapterPosition()),
                            s -> callBack.updateTestProcedurePrice(diagTestAdapterPosition, getAdapterPosition(), s));
                    break;
                case R.id.ib_remove :
                    // Removal is delegated entirely to the callback. This adapter never changes
                    // arrayList itself.
                    callBack.removeProcedureByPosition(diagTestAdapterPosition, getAdapterPosition());
                    break;
            }

        }

    }

}
