package com.dalveza.coordinator.adapter;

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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.ItemClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Shows the diagnoses chosen so far, with each description and its ICD-10 text when there is one.
 * Entries from the last request are locked and have no delete button; the others can be deleted. A
 * delete removes the entry from the shared list and copies the remaining list into
 * SharedPref.tempPaginatedDiagList. It then switches three caller-owned views: with no entries
 * left, the empty message shows and the list and button hide. Because the list is static, the
 * delete path works on whichever list the most recent constructor call supplied.
 */
public class IpDiagSelectAdapter_A extends RecyclerView.Adapter<IpDiagSelectAdapter_A.Holder> {
    /**
     * The list is static, so every instance shares the most recently assigned list.
     */
    private Context context;
    private static ArrayList<DiagnosisModel> arrayList = new ArrayList<>();
    DecimalFormat formatter = new DecimalFormat("#,###.##");
    double amount = 0.00;
    private ItemClickListener clickListener;
    /**
     * These are views owned by the screen, passed in so a delete can switch between the list and
     * the empty state without calling back.
     */
    RecyclerView rv_inpatient_diagnosis;
    Button btn_inpatient_diagnosis;
    TextView tv_inpatient_diagnosis;

    public IpDiagSelectAdapter_A(Context context, ArrayList<DiagnosisModel> arrayList,
                                 RecyclerView rv_inpatient_diagnosis, Button btn_inpatient_diagnosis,
                                 TextView tv_inpatient_diagnosis) {
        this.context = context;
        // The caller's list itself is stored, not a copy, so deletions made here also shrink the
        // caller's list.
        this.arrayList = arrayList;
        this.rv_inpatient_diagnosis = rv_inpatient_diagnosis;
        this.btn_inpatient_diagnosis = btn_inpatient_diagnosis;
        this.tv_inpatient_diagnosis = tv_inpatient_diagnosis;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_inpatient_doc_nav, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        DiagnosisModel data = arrayList.get(position);

        // A null ICD-10 text is treated as empty so the second line can be hidden instead of
        // showing blank space.
        String icd10Desc = data.getIcd10Desc() == null ? "" : data.getIcd10Desc();

        holder.tv_name.setText(data.getDiagDesc());
        holder.tv_position.setText(icd10Desc);

        if (icd10Desc.isEmpty())
            holder.tv_position.setVisibility(View.GONE);
        else
            holder.tv_position.setVisibility(View.VISIBLE);

        // Null flags are written back to the model as false, so the unboxing below and in other
        // code reading the model cannot fail.
        if (data.getFromLastRequest() == null) {
            data.setFromLastRequest(false);
        }

        if (data.getSelected() == null) {
            data.setSelected(false);
        }

        // Both branches set visibility, enabled state and background, because recycled holders
        // keep the previous row's look.
        if (data.getFromLastRequest()) {
            holder.ib_delete.setVisibility(View.GONE);
            holder.cv_item.setEnabled(false);
            holder.cv_item.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.button_with_border_gray_color));
        } else {
            holder.ib_delete.setVisibility(View.VISIBLE);
            holder.cv_item.setEnabled(true);
            holder.cv_item.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_position)
        TextView tv_position;
        @BindView(R.id.cv_item)
        RelativeLayout cv_item;
        @BindView(R.id.ib_delete)
        ImageButton ib_delete;

        @BindView(R.id.checkBox)
        CheckBox checkBox;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This list never shows checkboxes, so they are hidden once per holder rather than on
            // each bind.
            checkBox.setVisibility(View.GONE);

            ib_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove the item that was clicked
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The flag is cleared on the model object itself, so any other list holding
                    // the same object also sees it as unselected.
                    DiagnosisModel diagnoses = arrayList.get(getAdapterPosition());

                    diagnoses.setSelected(false);
                    arrayList.remove(getAdapterPosition());

                    // After each delete, the shared temp list is rebuilt to hold exactly the
                    // entries that remain here.
                    SharedPref.tempPaginatedDiagList.clear();
                    SharedPref.tempPaginatedDiagList.addAll(arrayList);

                    // Example: deleting the last of one entry leaves size 0. The message shows,
                    // and both the list and the button hide.
                    if (arrayList.size() == 0) {
                        btn_inpatient_diagnosis.setVisibility(View.GONE);
                        tv_inpatient_diagnosis.setVisibility(View.VISIBLE);
                        rv_inpatient_diagnosis.setVisibility(View.GONE);
                    } else {
                        tv_inpatient_diagnosis.setVisibility(View.GONE);
                        rv_inpatient_diagnosis.setVisibility(View.VISIBLE);
                        btn_inpatient_diagnosis.setVisibility(View.VISIBLE);
                    }

                    // A full redraw rebinds every row, so positions after the removed entry shift
                    // down by one.
                    notifyDataSetChanged();

                }
            });
        }
    }
}
