/*
 * Shows one card for each DiagTestsModel: the first card is the main diagnosis and later cards are
 * extra diagnoses, each listing its tests in a nested MACEII_OpAvailTestsAdapter. The shared
 * CallBack receives every user action, such as adding a diagnosis, adding tests, removing a card
 * or adding another diagnosis. The adapter only reads arrayList. Changes are made through the
 * callback, which must then notify this adapter. REQ_TYPE decides the label and whether more
 * diagnoses can be added.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.DiagTestsModel;
import com.dalveza.coordinator.navigation.implement.MACEII_OpAvailServicesImplement;
import com.dalveza.coordinator.utilities.CombineString;

import java.util.ArrayList;

public class MACEII_OpAvailDiagTestsAdapter extends RecyclerView.Adapter<MACEII_OpAvailDiagTestsAdapter.ViewHolder> {

    private Context context;
    private MACEII_OpAvailServicesImplement.CallBack callBack;
    private ArrayList<DiagTestsModel> arrayList;
    /**
     * REQ_TYPE values 3 and 4 select the diagnostic-test mode, and any other value selects the
     * clinic-procedure mode.
     */
    private int REQ_TYPE;
    private boolean isMultiple;

    public MACEII_OpAvailDiagTestsAdapter(Context context, MACEII_OpAvailServicesImplement.CallBack callBack,
                                          ArrayList<DiagTestsModel> arrayList, int req_type, boolean isMultiple) {
        this.context = context;
        this.callBack = callBack;
        this.arrayList = arrayList;
        this.REQ_TYPE = req_type;
        this.isMultiple = isMultiple;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches the item
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.content_op_other_test, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiagTestsModel diagTestsModel = arrayList.get(position);

        // The first card cannot be removed, so its remove button is hidden. Every later card shows
        // one.
        holder.ib_testRemove.setVisibility(position != 0 ? View.VISIBLE : View.GONE);

        if (diagTestsModel.getDiagnosisModel() != null){

            CombineString.setTextViewValue(holder.tv_testAddDiagnosis, diagTestsModel.getDiagnosisModel().getDiagDesc());

            // A null or empty procedure list counts as having no tests. In that case only the
            // add-test prompt is shown, and the list and the add-more button are hidden.
            boolean hasProcedure = (diagTestsModel.getArrayListProcedureModel() != null && !diagTestsModel.getArrayListProcedureModel().isEmpty());

            holder.rv_test.setVisibility(hasProcedure ? View.VISIBLE : View.GONE);
            holder.tv_testAddTest.setVisibility(!hasProcedure ? View.VISIBLE : View.GONE);
            holder.btn_testAddTest.setVisibility(hasProcedure ? View.VISIBLE : View.GONE);

            if (hasProcedure) {
                // A fresh nested adapter is built on every bind. It is given this row's position
                // so that its callbacks can name both the diagnosis index and the test index.
                holder.rv_test.setLayoutManager(new LinearLayoutManager(context));
                holder.rv_test.setAdapter(new MACEII_OpAvailTestsAdapter(context, callBack, position,
                        diagTestsModel.getArrayListProcedureModel()));
                // Nested scrolling is turned off so the inner list scrolls with the outer list
                // instead of on its own.
                holder.rv_test.setNestedScrollingEnabled(false);
            }

        }

        // Exactly one of the two tags is visible: the main-diagnosis tag on row 0 and the
        // other-diagnosis tag on every later row.
        holder.tv_testTag.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.tv_testOtherDiagTag.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Without a chosen diagnosis, the whole test section stays hidden, leaving only the
        // add-diagnosis prompt.
        holder.ll_testContent.setVisibility(diagTestsModel.getDiagnosisModel() != null ? View.VISIBLE : View.GONE);
        // The button appears only on the last card, in mode 3 or 4, while there are fewer than 10
        // cards. For example, with 3 cards and REQ_TYPE 4 it shows on position 2, but with 10
        // cards it is hidden everywhere.
        holder.btn_testAddOtherDiagnosis.setVisibility((REQ_TYPE == 3 || REQ_TYPE == 4) && arrayList.size() -1 == position &&
                arrayList.size() < 10 ? View.VISIBLE : View.GONE);

        // The section heading follows the same REQ_TYPE split as the add-other-diagnosis button.
        holder.tv_diagTag.setText(REQ_TYPE == 3 || REQ_TYPE == 4 ? context.getString(R.string.diagnostic_test) :
                context.getString(R.string.clinic_procedure));

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_test)             CardView cv_test;
        @BindView(R.id.tv_testTag)          TextView tv_testTag;
        @BindView(R.id.tv_testOtherDiagTag) TextView tv_testOtherDiagTag;
        @BindView(R.id.ib_testRemove)       ImageButton ib_testRemove;
        @BindView(R.id.tv_diagTag)          TextView tv_diagTag;
        @BindView(R.id.tv_testAddDiagnosis) TextView tv_testAddDiagnosis;
        @BindView(R.id.ll_testContent)      LinearLayout ll_testContent;
        @BindView(R.id.rv_test)             RecyclerView rv_test;
        @BindView(R.id.tv_testAddTest)      TextView tv_testAddTest;
        @BindView(R.id.btn_testAddTest)     Button btn_testAddTest;
        @BindView(R.id.btn_testAddOtherDiagnosis) Button btn_testAddOtherDiagnosis;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * One handler serves five views, telling them apart by view id. It reports
         * getAdapterPosition(), the holder's current position, rather than the position it was
         * bound at.
         */
        @OnClick({R.id.tv_testAddDiagnosis, R.id.tv_testAddTest, R.id.btn_testAddTest,
                R.id.ib_testRemove, R.id.btn_testAddOtherDiagnosis})
        public void onClick(View v){
            switch (v.getId()){
                case R.id.tv_testAddDiagnosis :
                    callBack.addSingleDiagnosis(getAdapterPosition());
                    break;
                case R.id.tv_testAddTest:
                case R.id.btn_testAddTest:
                    // If the row has been removed and not yet re-laid out, the position is
                    // NO_POSITION. Returning early avoids calling arrayList.get(-1). The other
                    // cases pass the position through without this check.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    callBack.addProcedures(getAdapterPosition(), arrayList.get(getAdapterPosition()).getArrayListProcedureModel());
                    break;
                case R.id.ib_testRemove:
                    callBack.removeDiagTestsByPosition(getAdapterPosition());
                    break;
                case R.id.btn_testAddOtherDiagnosis:
                    callBack.addMultipleDiagnosis();
                    break;
            }

        }

    }

}
