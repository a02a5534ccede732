/*
 * Lists the doctors on one page of a selection screen, each row showing a name, a specialty with
 * optional hospital remarks, and a checkbox. Tapping a row's card toggles its selection, unless
 * the specialty is dermatology, which brings up an alert instead. After each toggle, the page's
 * selected doctors plus those in SharedPref.tempPaginatedDocList are posted on the default
 * EventBus as a SET_PHYSICIANS message.
 */
package com.dalveza.coordinator.v2.EmergencyRoom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.CombineString;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.SharedPref;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ErDoctorSelectAdapter_N extends RecyclerView.Adapter<ErDoctorSelectAdapter_N.Holder> {
    Context context;
    ArrayList<PhysicianModel> arrayListDoctor = new ArrayList<>();
    AlertDialogCustom dialogCustom;
    public ErDoctorSelectAdapter_N(Context context, ArrayList<PhysicianModel> arrayList, AlertDialogCustom dialogCustom) {
        this.context = context;
        this.arrayListDoctor = arrayList;
        this.dialogCustom = dialogCustom;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_er_doc, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final PhysicianModel physicianModel = arrayListDoctor.get(position);
        String name = CombineString.setFullNameLastFirstMiddle(physicianModel.getDocLname(),physicianModel.getDocFname(),physicianModel.getDocMname());
        holder.name.setText(name);

        String hospRemarks = physicianModel.getDocHospRemarks();
        // Remarks go on a second line under the specialty; null or empty remarks add nothing, so
        // the text is just the specialty.
        if(hospRemarks != null && !hospRemarks.isEmpty()){
            hospRemarks = "\n"+physicianModel.getDocHospRemarks();
        }else{
            hospRemarks = "";
        }
        holder.position.setText(physicianModel.getSpecDesc()+hospRemarks);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.name.getText().toString();
            }
        });

        holder.cv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //dermatologist = DERMATOLOGY, deny
                String specDesc =arrayListDoctor.get(position).getSpecDesc();
                // Doctors whose specialty equals Constant.DERMATOLOGY cannot be selected, while a
                // null specialty falls through to the toggle.
                if(specDesc != null && specDesc.equals(Constant.DERMATOLOGY)){
                    dialogCustom.showAlert(context,"",AlertDialogCustom.MESSAGE_INVALID_DOCTOR,1);
                }else{
                    // The checkbox state decides which way to toggle, and the model flag is set to
                    // match so the choice survives row recycling.
                    if(!holder.checkBox.isChecked()){
                        holder.checkBox.setChecked(true);
                        physicianModel.setSelected(true);
                        // The whole selection is rebuilt and posted on every toggle, so listeners
                        // always receive the full list and not just the change.
                        EventBus.getDefault().post(new ErAvailService.MessageEvent(Constant.SET_PHYSICIANS, retrieveSelectedDoctor(arrayListDoctor,SharedPref.tempPaginatedDocList)));
                    }else{
                        holder.checkBox.setChecked(false);
                        physicianModel.setSelected(false);
                        EventBus.getDefault().post(new ErAvailService.MessageEvent(Constant.SET_PHYSICIANS, retrieveSelectedDoctor(arrayListDoctor,SharedPref.tempPaginatedDocList)));

                    }
                }
            }
        });
        // The box is not clickable, so taps reach only the card handler and the box cannot drift
        // from the model flag.
        holder.checkBox.setClickable(false);
        // A recycled row takes its checked state from this doctor's model, not from the doctor the
        // view showed before.
        holder.checkBox.setChecked(physicianModel.getSelected());
    }

    // Selected doctors of this page followed by the doctors kept from other pages
    public ArrayList<PhysicianModel> retrieveSelectedDoctor(ArrayList<PhysicianModel> arrayList, ArrayList<PhysicianModel> tempPaginatedDocList) {
        // A null flag is first turned into false on the model itself. Selected doctors are then
        // taken in list order, and the other-pages list is appended; for example, A selected and B
        // not on this page, with [C] kept, gives [A, C]. No duplicates are removed.
        ArrayList<PhysicianModel> retrieveSelectedModel = new ArrayList<>();
        retrieveSelectedModel.clear();
        for (PhysicianModel phyModel : arrayList) {
            if (phyModel.getSelected()==null){
                phyModel.setSelected(false);
            }
            if (phyModel.getSelected()) {
                retrieveSelectedModel.add(phyModel);
            }
        }
        retrieveSelectedModel.addAll(tempPaginatedDocList);
        return retrieveSelectedModel;
    }

    @Override
    public int getItemCount() {
        return arrayListDoctor.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        CardView cv_item;
        TextView name;
        TextView position;
        ImageButton ib_delete;
        CheckBox checkBox;

        /**
         * Views are looked up once per row and reused on every bind.
         */
        public Holder(final View view) {
            super(view);

            name = view.findViewById(R.id.tv_name);
            position = view.findViewById(R.id.tv_position);
            cv_item = view.findViewById(R.id.cv_item);
            checkBox = view.findViewById(R.id.checkBox);
            ib_delete = view.findViewById(R.id.ib_delete);

            // This list only toggles selection, so the layout's delete button is hidden.
            ib_delete.setVisibility(View.GONE);
        }

    }
}
