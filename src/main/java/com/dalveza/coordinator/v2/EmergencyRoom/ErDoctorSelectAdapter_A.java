/*
 * Shows the doctors picked so far as rows with a name, an optional specialty and a delete button.
 * The list is held in a static field, so each new adapter replaces the list that every instance
 * reads. Deleting a row removes the doctor and copies the remaining list into
 * SharedPref.tempPaginatedDocList. It then switches the caller's screen between the list with its
 * button and the empty-state text.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.SharedPref;

import java.util.ArrayList;

public class ErDoctorSelectAdapter_A extends RecyclerView.Adapter<ErDoctorSelectAdapter_A.Holder> {
    private Context context;
    private static ArrayList<PhysicianModel> arrayList = new ArrayList<>();
    RecyclerView rv_inpatient_doctor;
    Button btn_inpatient_doctor;
    TextView tv_doctor_in_patient;
    DataBaseHandler dataBaseHandler;

    public ErDoctorSelectAdapter_A(DataBaseHandler dataBaseHandler, Context context, ArrayList<PhysicianModel> arrayList, RecyclerView rv_inpatient_doctor, Button btn_inpatient_doctor, TextView tv_doctor_in_patient) {
        this.context = context;
        // Only the reference is stored, so removals in the delete handler change the caller's list
        // object as well.
        this.arrayList = arrayList;
        this.rv_inpatient_doctor = rv_inpatient_doctor;
        this.btn_inpatient_doctor = btn_inpatient_doctor;
        this.tv_doctor_in_patient = tv_doctor_in_patient;
        this.dataBaseHandler = dataBaseHandler;
    }

    @Override
    public ErDoctorSelectAdapter_A.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_inpatient_doc_nav, parent, false);
        return new ErDoctorSelectAdapter_A.Holder(view);
    }

    @Override
    public void onBindViewHolder(ErDoctorSelectAdapter_A.Holder holder, final int position) {
        PhysicianModel model = arrayList.get(position);
        String name;
        String position_name;

        String lname;
        String fname;
        String mname;

        // Parts are joined as last name, comma, first name, space, middle name, and any null part
        // is left out; for example L, F and M give "L, F M", and a null last name gives ", F M".
        lname = (model.getDocLname() == null) ? "" : model.getDocLname();
        fname = (model.getDocFname() == null) ? "" : ", " + model.getDocFname();
        mname = (model.getDocMname() == null) ? "" : " " + model.getDocMname();
        name = lname + fname + mname;

        position_name = (model.getSpecDesc() == null) ? "" : model.getSpecDesc();

        holder.tv_name.setText(name);
        holder.tv_position.setText(position_name);

        // Rows are recycled, so visibility is set in both branches; a row without a specialty
        // hides the line instead of leaving a blank gap.
        if (position_name.isEmpty()) {
            holder.tv_position.setVisibility(View.GONE);
        } else {
            holder.tv_position.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The class is non-static so the click handler can reach the adapter's list, the caller's
     * views and notifyDataSetChanged.
     */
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

        public Holder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Rows here can only be removed, so the layout's selection box is hidden.
            checkBox.setVisibility(View.GONE);

            ib_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = getAdapterPosition();
                    // The position is NO_POSITION while the row is being removed or is not yet
                    // laid out; using it would index outside the list.
                    if (index == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The flag is cleared before removal so any other list holding the same model
                    // object sees the doctor as unselected.
                    arrayList.get(index).setSelected(false);
                    arrayList.remove(getAdapterPosition());
                    // The shared list is rebuilt from scratch so it holds exactly the doctors
                    // still shown here.
                    SharedPref.tempPaginatedDocList.clear();
                    SharedPref.tempPaginatedDocList.addAll(arrayList);
                    // When the last doctor is gone, the button and list are hidden and the
                    // empty-state text is shown; otherwise the reverse.
                    if (arrayList.size() == 0) {
                        btn_inpatient_doctor.setVisibility(View.GONE);
                        tv_doctor_in_patient.setVisibility(View.VISIBLE);
                        rv_inpatient_doctor.setVisibility(View.GONE);
                    } else {
                        tv_doctor_in_patient.setVisibility(View.GONE);
                        rv_inpatient_doctor.setVisibility(View.VISIBLE);
                        btn_inpatient_doctor.setVisibility(View.VISIBLE);
                    }

                    // A full refresh rebinds every visible row, so each row matches its new
                    // position.
                    notifyDataSetChanged();
                }
            });

        }
    }
}
