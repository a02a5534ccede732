/*
 * Shows the diagnoses already chosen as removable rows: each row has the diagnosis text and, when
 * present, its Icd10Desc text. A row is deleted through its ib_delete button. The handler edits
 * the shared list, copies it into SharedPref.tempPaginatedDiagList, and switches the host screen
 * between the list and its empty-state text. The three host views passed to the constructor are
 * the ones whose visibility is switched.
 */
package com.dalveza.coordinator.v2.EmergencyRoom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.ItemClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

class ErDiagSelectAdapter_A extends RecyclerView.Adapter<ErDiagSelectAdapter_A.Holder> {
    private Context context;
    /**
     * Static, so every instance of this adapter reads and edits one list; each constructor call
     * replaces it with the caller's list, which deletions then change in place.
     */
    private static ArrayList<DiagnosisModel> arrayList = new ArrayList<>();
    private ItemClickListener clickListener;
    TextView tv_nav_notification;
    DecimalFormat formatter = new DecimalFormat("#,###.##");
    double amount = 0;
    RecyclerView rv_inpatient_diagnosis;
    Button btn_inpatient_diagnosis;
    TextView tv_inpatient_diagnosis;
    DataBaseHandler dataBaseHandler;

    Boolean isCheck = false;

    /**
     * The caller's list is held by reference, so deletions made here are visible to whoever passed
     * it in.
     */
    public ErDiagSelectAdapter_A(DataBaseHandler dataBaseHandler, Context context, ArrayList<DiagnosisModel> arrayList,
                                 RecyclerView rv_inpatient_diagnosis, Button btn_inpatient_diagnosis, TextView tv_inpatient_diagnosis) {
        this.context = context;
        this.arrayList = arrayList;
        this.tv_nav_notification = tv_nav_notification;
        this.rv_inpatient_diagnosis=rv_inpatient_diagnosis;
        this.btn_inpatient_diagnosis=btn_inpatient_diagnosis;
        this.tv_inpatient_diagnosis=tv_inpatient_diagnosis;
        this.dataBaseHandler = dataBaseHandler;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.row_inpatient_doc_nav, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A null Icd10Desc becomes an empty string, which both blanks the text and hides
        // tv_position; for example, a model with description "Fever" and no Icd10Desc shows a
        // single line.
        DiagnosisModel obj = arrayList.get(position);
        String icdDiagCat;
        if (obj.getIcd10Desc() == null){
            icdDiagCat = "";
        }else {
            icdDiagCat = obj.getIcd10Desc();
        }
        holder.tv_name.setText(obj.getDiagDesc());
        holder.tv_position.setText(icdDiagCat);
        // Visibility is set in both branches because holders are recycled; without the VISIBLE
        // branch, a holder reused from a row without Icd10Desc would stay hidden.
        if (icdDiagCat.isEmpty()){
            holder.tv_position.setVisibility(View.GONE);
        } else {
            holder.tv_position.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * Non-static so the delete handler can reach the adapter's list and host views.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name) TextView tv_name;
        @BindView(R.id.tv_position) TextView tv_position;
        @BindView(R.id.checkBox) CheckBox checkBox;
        @BindView(R.id.cv_item) RelativeLayout cv_item;
        @BindView(R.id.ib_delete) ImageButton ib_delete;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Rows here are not selectable, so the checkbox is hidden and only the delete button
            // acts.
            checkBox.setVisibility(View.GONE);

            ib_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A row that is being removed or not yet laid out reports NO_POSITION; going
                    // on would index the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    DiagnosisModel data = arrayList.get(getAdapterPosition());
                    // The flag is cleared before removal, so a list built by filtering on
                    // selection, such as the one from ErDiagnosisSelectAdapter_N, no longer counts
                    // this object.
                    data.setSelected(false);
                    arrayList.remove(getAdapterPosition());
                    // Cleared and then refilled, so the temp list mirrors the remaining rows with
                    // no stale or doubled entries.
                    SharedPref.tempPaginatedDiagList.clear();
                    SharedPref.tempPaginatedDiagList.addAll(arrayList);

                    // An empty list shows tv_inpatient_diagnosis and hides the list and its
                    // button; any other size does the reverse.
                    if (arrayList.size() == 0) {
                        btn_inpatient_diagnosis.setVisibility(View.GONE);
                        tv_inpatient_diagnosis.setVisibility(View.VISIBLE);
                        rv_inpatient_diagnosis.setVisibility(View.GONE);
                    }else {
                        tv_inpatient_diagnosis.setVisibility(View.GONE);
                        rv_inpatient_diagnosis.setVisibility(View.VISIBLE);
                        btn_inpatient_diagnosis.setVisibility(View.VISIBLE);
                    }
                    // A full refresh rather than a single removal notice, so every remaining row
                    // is rebound with its new position.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
