/*
 * Shows the doctors already chosen for an in-patient request and lets the user remove any that
 * were not carried over from an earlier request. Binding builds a Last, First Middle name and
 * greys out rows whose fromLastRequest flag is set. A delete tap removes the row from the list and
 * copies what remains into SharedPref.tempPaginatedDocList. It then switches the host screen
 * between the list with its button and the empty-state text. The holder reaches the list, the host
 * views and notifyDataSetChanged through its enclosing adapter instance.
 */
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.utilities.SharedPref;

import java.util.ArrayList;

public class IpDoctorSelectAdapter_A extends RecyclerView.Adapter<IpDoctorSelectAdapter_A.Holder> {


    /**
     * Static, so every instance reads the list most recently passed to any constructor, and the
     * delete handler edits that same list object.
     */
    private static ArrayList< PhysicianModel> arrayList = new ArrayList<>();
      private Context context;
    RecyclerView rv_inpatient_doctor;
    Button btn_inpatient_doctor;
    TextView tv_doctor_in_patient;


    /**
     * The recycler, button and text view belong to the host screen; they are only toggled after a
     * deletion, depending on whether rows remain.
     */
    public IpDoctorSelectAdapter_A(Context context, ArrayList<PhysicianModel> arrayList, RecyclerView rv_inpatient_doctor, Button btn_inpatient_doctor , TextView tv_doctor_in_patient) {
        this.context = context;
        this.arrayList = arrayList;
        this.rv_inpatient_doctor = rv_inpatient_doctor;
        this.btn_inpatient_doctor = btn_inpatient_doctor;
        this.tv_doctor_in_patient = tv_doctor_in_patient;
    }




    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_inpatient_doc_nav, viewGroup, false);


        return new Holder(view);
    }


    @Override
    public void onBindViewHolder( Holder holder,  final int position) {
            PhysicianModel pm = (PhysicianModel) arrayList.get(position);

                    //name
            String lastname = pm.getDocLname() == null ? "" :pm.getDocLname();
            // Each present part carries its own separator: Cruz, Ana, Lopez gives "Cruz, Ana
            // Lopez", and a null first name gives "Cruz Lopez".
            String firstname =  pm.getDocFname() == null ? "" :", "+pm.getDocFname();
            String middlename =  pm.getDocMname() == null ? "" :" "+pm.getDocMname();
            String name = lastname + firstname + middlename;
            String position1 = pm.getSpecDesc() == null ? "" :pm.getSpecDesc();
             holder.tv_name.setText(name);
             holder.tv_position.setText(position1);
        // An empty specialty hides the line rather than leaving a blank gap; both branches set
        // visibility because holders are reused.
        if (position1.isEmpty()) {
            holder.tv_position.setVisibility(View.GONE);
        } else {
            holder.tv_position.setVisibility(View.VISIBLE);
        }
        // Null flags are stored as false on the model before the check below unboxes them, which
        // would otherwise throw.
        if (pm.getFromLastRequest()== null){
            pm.setFromLastRequest(false);
        }
        if (pm.getSelected()==null){
            pm.setSelected(false);
        }

        // Carried-over doctors cannot be removed: the row is disabled, drawn grey and loses its
        // delete button.
        if (pm.getFromLastRequest()) {
            holder.cv_item.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            holder.cv_item.setEnabled(false);
            holder.ib_delete.setVisibility(View.GONE);

        } else {
            holder.cv_item.setEnabled(true);
            holder.ib_delete.setVisibility(View.VISIBLE);
        }





    }





    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_position)
        TextView tv_position;
        @BindView(R.id.checkBox)
        CheckBox checkBox;
        @BindView(R.id.ib_delete)
        ImageButton ib_delete;
        @BindView(R.id.cv_item)
        RelativeLayout cv_item;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // This list never shows the checkbox; rows are removed, not toggled.
            checkBox.setVisibility(View.GONE);



            ib_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    int pos = getAdapterPosition();
                    // A row already removed or not yet laid out reports NO_POSITION (-1); ignoring
                    // the tap avoids indexing the list with it.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ((PhysicianModel) arrayList.get(pos)).setSelected(false);
                    arrayList.remove(pos);
                    // The shared copy is rebuilt from the remaining rows so that it matches the
                    // list after the removal.
                    SharedPref.tempPaginatedDocList.clear();
                    SharedPref.tempPaginatedDocList.addAll(arrayList);

                    // With no doctors left, the button and list hide and the empty-state text
                    // shows; otherwise the reverse happens.
                    if (arrayList.size() == 0){
                        btn_inpatient_doctor.setVisibility(View.GONE);
                        tv_doctor_in_patient.setVisibility(View.VISIBLE);
                        rv_inpatient_doctor.setVisibility(View.GONE);
                    }else {
                        tv_doctor_in_patient.setVisibility(View.GONE);
                        rv_inpatient_doctor.setVisibility(View.VISIBLE);
                        btn_inpatient_doctor.setVisibility(View.VISIBLE);
                    }


                    // A full refresh rebinds every row, since all positions after the removed one
                    // have shifted.
                    notifyDataSetChanged();

                }
            });

        }
    }



}
