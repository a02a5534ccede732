/*
 * Shows one of four lists (hospitals, physicians, diagnoses, or tests and procedures) in a shared
 * card row, chosen by PAGE_TYPE. A null entry in the list is drawn as a loading row instead. Each
 * constructor stores the given list in one list field, and getItemCount, getItemViewType and
 * onBindViewHolder all switch on PAGE_TYPE and read only that field. The page type passed in must
 * therefore match the slot the constructor fills, or the list that is read stays null. Taps on a
 * card send the adapter position to the callback, which owns the change in selection.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.HospitalModel;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.navigation.implement.MACEII_OpNavImplement;
import com.dalveza.coordinator.utilities.CombineString;
import com.dalveza.coordinator.utilities.NullCheck;

import java.util.ArrayList;

public class MACEII_OpNavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to resolve the drawables, colours and strings applied while binding.
     */
    private Context context;

    // 1: hospital, 2: physician, 3: diagnosis, anything else: tests and procedures
    private int PAGE_TYPE;
    private ArrayList<HospitalModel> arrayListHospital;
    private ArrayList<PhysicianModel> arrayListPhysician;
    private ArrayList<DiagnosisModel> arrayListDiagnosis;
    private ArrayList<TestProcedureModel> arrayListTestAndProcedure;
    /**
     * Receives every tap on a card. The adapter never changes a model's selected flag itself.
     */
    private MACEII_OpNavImplement.CallBack callBack;
    /**
     * Set only by the five-argument constructor. It is false otherwise, so hospital and physician
     * pages always use single selection.
     */
    private boolean isMutiple;

    /**
     * The view type returned for non-null entries. VIEW_TYPE_LOADING is returned for null
     * placeholder entries.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    /**
     * Used for hospital and physician pages. The raw list is stored as hospitals when PAGE_TYPE is
     * 1 and as physicians for any other value.
     */
    public MACEII_OpNavAdapter(Context context, MACEII_OpNavImplement.CallBack callBack, int PAGE_TYPE, ArrayList arrayList) {
        this.context = context;
        this.callBack = callBack;
        this.PAGE_TYPE = PAGE_TYPE;

        if (PAGE_TYPE == 1)
            this.arrayListHospital = arrayList;
        else
            this.arrayListPhysician = arrayList;
    }

    /**
     * Used for diagnosis and test pages. The list is stored as diagnoses when PAGE_TYPE is 3 and
     * as tests and procedures otherwise, along with the multi-select flag.
     */
    public MACEII_OpNavAdapter(Context context, MACEII_OpNavImplement.CallBack callBack, int PAGE_TYPE, ArrayList arrayList, boolean isMutiple) {
        this.context = context;
        this.callBack = callBack;
        this.PAGE_TYPE = PAGE_TYPE;

        if (PAGE_TYPE == 3)
            this.arrayListDiagnosis = arrayList;
        else
            this.arrayListTestAndProcedure = arrayList;

        this.isMutiple = isMutiple;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM inflates the loading row.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pagination, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false);
            return new LoadingHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Hidden first because rows are recycled across binds. Only the diagnosis and test
            // branches can show the checkbox again, so hospital and physician rows never keep a
            // leftover checkbox.
            viewHolder.checkBox.setVisibility(View.GONE);

            switch (PAGE_TYPE) {
                case 1:
                    HospitalModel hospitalModel = arrayListHospital.get(position);

                    CombineString.setTextViewValue(viewHolder.tv_title, hospitalModel.getHospitalName());

                    // parseBoolean is true only for "true" in any case. A null or any other text
                    // falls through to the enabled branch.
                    if (Boolean.parseBoolean(hospitalModel.getExcludedForMember())) {
                        viewHolder.cv_item.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
                        // A disabled card does not fire its click listener, so an excluded
                        // hospital cannot be selected.
                        viewHolder.cv_item.setEnabled(false);
                        CombineString.setTextViewValue(viewHolder.tv_subTitle, context.getString(R.string.op_no_access_to_hospital));
                        viewHolder.tv_subTitle.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                        viewHolder.tv_subTitle.setVisibility(View.VISIBLE);
                    } else {
                        // Resets the card to enabled with a white background because a recycled
                        // holder may come from an excluded hospital.
                        viewHolder.cv_item.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
                        viewHolder.cv_item.setEnabled(true);
                        viewHolder.tv_subTitle.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    PhysicianModel physicianModel = arrayListPhysician.get(position);
                    CombineString.setTextViewValue(viewHolder.tv_title, CombineString.setFullNameLastFirstMiddle(physicianModel.getDocLname(), physicianModel.getDocFname(), physicianModel.getDocMname()));

                    // Remarks go on a new line only when they are non-null and non-empty. For
                    // example, a specialty of "Cardiology" with remarks "Mon-Fri" gives
                    // "Cardiology\nMon-Fri", and empty remarks leave just the specialty.
                    String remarks = "";
                    if (physicianModel.getDocHospRemarks() != null) {
                        if (!physicianModel.getDocHospRemarks().isEmpty()) {
                            remarks = "\n" + physicianModel.getDocHospRemarks();
                        }
                    }

                    CombineString.setTextViewValue(viewHolder.tv_subTitle, NullCheck.checkSingleString(physicianModel.getSpecDesc()) + remarks);

                    break;
                case 3:
                    DiagnosisModel diagnosisModel = arrayListDiagnosis.get(position);
                    CombineString.setTextViewValue(viewHolder.tv_title, diagnosisModel.getDiagDesc());
                    CombineString.setTextViewValue(viewHolder.tv_subTitle, diagnosisModel.getIcd10Desc());
                    viewHolder.checkBox.setChecked(false);
                    // The checked state is taken from the model on every bind, so a recycled row
                    // does not keep the previous item's tick.
                    viewHolder.checkBox.setChecked(diagnosisModel.getSelected());
                    // Disabled diagnoses get a grey card that cannot be clicked. Others are reset
                    // to white and enabled, which undoes any state left by a recycled row.
                    viewHolder.cv_item.setBackgroundColor(diagnosisModel.getIsDisabled() ? ContextCompat.getColor(context, android.R.color.darker_gray) : ContextCompat.getColor(context, android.R.color.white));
                    viewHolder.cv_item.setEnabled(!diagnosisModel.getIsDisabled());
                    viewHolder.checkBox.setEnabled(isMutiple);
                    // In multi mode an enabled item shows its checkbox and a disabled item hides
                    // it. In single mode the checkbox is always hidden.
                    viewHolder.checkBox.setVisibility(isMutiple ? (diagnosisModel.getIsDisabled() ? View.GONE : View.VISIBLE) : View.GONE);
                    break;
                // Tests and procedures use the same layout as diagnoses, with the formatted amount
                // as the subtitle.
                default:
                    TestProcedureModel testProcedureModel = arrayListTestAndProcedure.get(position);
                    CombineString.setTextViewValue(viewHolder.tv_title, testProcedureModel.getProcName());
                    CombineString.setTextViewValue(viewHolder.tv_subTitle, CombineString.setPriceFormat(testProcedureModel.getAmount()));
                    viewHolder.checkBox.setChecked(false);
                    viewHolder.checkBox.setChecked(testProcedureModel.getSelected());
                    viewHolder.cv_item.setBackgroundColor(testProcedureModel.getIsDisabled() ? ContextCompat.getColor(context, android.R.color.darker_gray) : ContextCompat.getColor(context, android.R.color.white));
                    viewHolder.cv_item.setEnabled(!testProcedureModel.getIsDisabled());
                    viewHolder.checkBox.setEnabled(isMutiple);
                    viewHolder.checkBox.setVisibility(isMutiple ? (testProcedureModel.getIsDisabled() ? View.GONE : View.VISIBLE) : View.GONE);
                    break;
            }
        } else if (holder instanceof LoadingHolder) {
            // Loading rows show static content and need no per-item binding.
            LoadingHolder loadingViewHolder = (LoadingHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // The count includes null placeholder entries, which appear as loading rows.
        int count = 0;
        switch (PAGE_TYPE) {
            case 1:
                count = arrayListHospital.size();
                break;
            case 2:
                count = arrayListPhysician.size();
                break;
            case 3:
                count = arrayListDiagnosis.size();
                break;
            default:
                count = arrayListTestAndProcedure.size();
                break;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only an initial value, since every branch of the switch overwrites it.
        int type = -1;

        switch (PAGE_TYPE) {
            case 1:
                type = arrayListHospital.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
                break;
            case 2:
                type = arrayListPhysician.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
                break;
            case 3:
                type = arrayListDiagnosis.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
                break;
            default:
                type = arrayListTestAndProcedure.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
                break;
        }

        return type;
    }

    /**
     * An inner class, so the click handler can read the adapter's PAGE_TYPE, isMutiple and
     * callBack.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_item)
        CardView cv_item;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_desc)
        TextView tv_subTitle;
        @BindView(R.id.checkBox)
        CheckBox checkBox;

        public ViewHolder(View v) {
            super(v);
            // Fills the fields and wires the card click to onViewClicked through the matching
            // binding class.
            ButterKnife.bind(this, v);
        }

        /**
         * In multi mode the new state sent is the opposite of the checkbox as shown. For example,
         * tapping an unchecked diagnosis sends true. The checkbox is not flipped here and changes
         * on screen only when the row is rebound from its model.
         */
        @OnClick({R.id.cv_item})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.cv_item:
                    if (isMutiple)
                        if (PAGE_TYPE == 3)
                            callBack.updateSelectedDiagnosis(getAdapterPosition(), !checkBox.isChecked());
                        else
                            callBack.updateSelectedTestsProcedure(getAdapterPosition(), !checkBox.isChecked());
                    else
                        callBack.singleSelection(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * The bind call is present, but this holder declares no bound fields.
     */
    private class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
