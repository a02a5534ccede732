/*
 * Lists doctors for in-patient selection and turns taps on a card into selection changes. Each tap
 * flips the model's selected flag and the row checkbox together. It then posts a SET_PHYSICIANS
 * event carrying the result of retrieveSelectedDoctor, built from this page and
 * SharedPref.tempPaginatedDocList. Doctors whose specialty equals Constant.DERMATOLOGY are refused
 * with a dialog. Doctors carried over from a last request but not selected are shown grey and
 * disabled.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.CombineString;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.v2.InPatient.IpAvailService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class IpDoctorSelectAdapter_N  extends RecyclerView.Adapter<IpDoctorSelectAdapter_N.Holder> {
    Context context;
    ArrayList<PhysicianModel> arrayListDoctor = new ArrayList<>();
    AlertDialogCustom dialogCustom;

    public IpDoctorSelectAdapter_N(Context context, ArrayList<PhysicianModel> arrayListDoctor, AlertDialogCustom dialogCustom) {
        this.context = context;
        this.arrayListDoctor = arrayListDoctor;
        this.dialogCustom = dialogCustom;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_er_doc,viewGroup, false);

        return new  Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {



        final PhysicianModel data = arrayListDoctor.get(position);

        String lastname = data.getDocLname();
        String firstname = data.getDocFname();
        String middlename = data.getDocMname();
        String fullName = CombineString.setFullNameLastFirstMiddle(lastname, firstname, middlename);

        holder.name.setText(fullName);
        // Remarks go on a second line under the specialty, and only when they are present.
        String remarks = (data.getDocHospRemarks() == null || data.getDocHospRemarks().isEmpty()) ? "" : "\n" + data.getDocHospRemarks();
        holder.position.setText(data.getSpecDesc() + remarks);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = holder.name.getText().toString();

            }
        });

        // Null flags are set to false on the model itself before the boolean test below unboxes
        // them.
        if (data.getFromLastRequest()== null){
            data.setFromLastRequest(false);
        }


        if (data.getSelected()==null){
            data.setSelected(false);
        }

        // A carried-over doctor stays pickable only if already selected; otherwise the card is
        // grey, disabled and has no visible checkbox. The else branch resets colour, enable state
        // and checkbox because holders are reused.
        if (data.getFromLastRequest()&&!data.getSelected()) {
            holder.cv_item.setBackgroundColor(ContextCompat.getColor(context,R.color.l_gray));
            holder.cv_item.setEnabled(false);
            holder.checkBox.setVisibility(View.INVISIBLE);
            Log.e("data.toString()",data.toString());
        } else {
            holder.cv_item.setEnabled(true);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.cv_item.setBackgroundColor(ContextCompat.getColor(context,R.color.WHITE));
        }

        holder.cv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dermatology doctors cannot be picked; the dialog is shown and selection is left
                // unchanged.
                if (Constant.DERMATOLOGY.equals(arrayListDoctor.get(position).getSpecDesc())){
                    dialogCustom.showAlert(context, "",AlertDialogCustom.MESSAGE_INVALID_DOCTOR, 1 );
                } else if (!holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(true);

                    data.setSelected(true);
                    // The event carries the whole current selection, not just this doctor, rebuilt
                    // from this page plus the saved list.
                    EventBus.getDefault().post(new IpAvailService.MessageEvent(Constant.SET_PHYSICIANS, retrieveSelectedDoctor(arrayListDoctor, SharedPref.tempPaginatedDocList)));
                } else {
                    holder.checkBox.setChecked(false);
                    data.setSelected(false);
                    EventBus.getDefault().post(new IpAvailService.MessageEvent(Constant.SET_PHYSICIANS, retrieveSelectedDoctor(arrayListDoctor, SharedPref.tempPaginatedDocList)));
                }
            }
        });

        // The checkbox ignores direct touches, so only card clicks change selection; its checked
        // state is restored from the model for the reused holder.
        holder.checkBox.setClickable(false);
        holder.checkBox.setChecked(data.getSelected());
    }

    /**
     * Collects every doctor on the page that is selected or carried over from a last request, in
     * page order, then appends the saved list unchanged. Duplicates are not removed: for page A
     * (selected), B (neither), C (carried over) and saved list [A, D], the result is [A, C, A, D].
     * Null flags on page items are written back as false.
     */
    public ArrayList<PhysicianModel> retrieveSelectedDoctor(ArrayList<PhysicianModel> paginatedDoctors, ArrayList<PhysicianModel> paginatedSavedDocList) {

        ArrayList<PhysicianModel> arrayListDoctorResult = new ArrayList<>();
        arrayListDoctorResult.clear();

        for (PhysicianModel data : paginatedDoctors) {

            if (data.getFromLastRequest()== null){
                data.setFromLastRequest(false);
            }

            if (data.getSelected()==null){
                data.setSelected(false);
            }

            if (data.getSelected() || data.getFromLastRequest()) {
                arrayListDoctorResult.add(data);
            }
        }

        arrayListDoctorResult.addAll(paginatedSavedDocList);
        return arrayListDoctorResult;
    }

    @Override
    public int getItemCount() {
        return arrayListDoctor.size();
    }

    private String checkData(String s) {
        if(s==null){
            s = "";
        }
        return s;
    }


    /**
     * Static holder that finds its views by id; the delete button is hidden because rows here are
     * toggled, not removed.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView name, position;
        ImageButton ib_delete;
        CardView cv_item;
        CheckBox checkBox;

        public Holder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.tv_name);
            position = itemView.findViewById(R.id.tv_position);
            cv_item = itemView.findViewById(R.id.cv_item);
            checkBox = itemView.findViewById(R.id.checkBox);
            ib_delete = itemView.findViewById(R.id.ib_delete);
            ib_delete.setVisibility(View.GONE);


        }
    }
}
