/*
 * Lists diagnoses that can be picked by tapping their cards, and after every tap posts the current
 * selection on the EventBus as an ErAvailService.MessageEvent with SET_DIAGNOSIS. Each tap flips
 * the row's checkbox and the model's selected flag together. retrieveSelectedDiagnosis then
 * gathers the selected models from this adapter's list and appends everything in
 * SharedPref.tempPaginatedDiagList. Checkbox state is rebuilt from the model on each bind, so the
 * model's flag is what keeps the selection across scrolling.
 */
package com.dalveza.coordinator.v2.EmergencyRoom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.SharedPref;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ErDiagnosisSelectAdapter_N extends RecyclerView.Adapter<ErDiagnosisSelectAdapter_N.Holder> {
    private Context context;
    /**
     * Static, so all instances share one list, and each constructor call replaces it with the
     * caller's list by reference.
     */
    private static ArrayList<DiagnosisModel> arrayList = new ArrayList<>();

    public ErDiagnosisSelectAdapter_N(Context context, ArrayList<DiagnosisModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.row_inpatient_doc, parent, false);
        return new Holder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final DiagnosisModel obj = arrayList.get(position);//see in this line we have turn the obj as final
        holder.name.setText(obj.getDiagDesc());
        holder.position.setText(obj.getIcd10Desc());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get the values from the clicked item.
                String dept = holder.name.getText().toString();
            }
        });
        // Set again on every bind, so the listener always acts on the model now shown in this
        // holder.
        holder.cv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String dept = holder.name.getText().toString();
                DataBaseHandler dataBaseHandler = new DataBaseHandler(context);

                // The checkbox shows the state before the tap: an unchecked row becomes checked,
                // its model is marked selected, and the posted list then includes it.
                if (!holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(true);
                    obj.setSelected(true);

                    EventBus.getDefault().post(new ErAvailService.MessageEvent(
                            Constant.SET_DIAGNOSIS,retrieveSelectedDiagnosis(arrayList, SharedPref.tempPaginatedDiagList)
                            ,""));


                } else {
                    holder.checkBox.setChecked(false);
                    obj.setSelected(false);
                    EventBus.getDefault().post(new ErAvailService.MessageEvent(
                            Constant.SET_DIAGNOSIS,retrieveSelectedDiagnosis(arrayList, SharedPref.tempPaginatedDiagList)
                            ,""));
                }

            }
        });
        // The checkbox itself cannot be clicked, so the card is the only toggle and the box and
        // the model flag stay in step.
        holder.checkBox.setClickable(false);

        // Boolean.TRUE.equals treats a null flag as unchecked; this runs on every bind, so a
        // recycled holder never keeps the previous row's tick.
        holder.checkBox.setChecked(Boolean.TRUE.equals(obj.getSelected()));

    }

    /**
     * Null flags are set to false in the models themselves as a side effect. The temp list is
     * appended without an overlap check, so an object that is both selected here and in the temp
     * list appears twice; for example, selections [A] with temp [B] give [A, B].
     */
    private ArrayList<DiagnosisModel> retrieveSelectedDiagnosis(ArrayList<DiagnosisModel> paginatedDiagList,
                                                                ArrayList<DiagnosisModel> tempPaginatedDiagList) {
        ArrayList<DiagnosisModel> diagList;
        diagList = new ArrayList<>();
        diagList.clear();

        for (DiagnosisModel obj : paginatedDiagList) {
            if (obj.getSelected() == null) {
                obj.setSelected(false);
            }
            if (obj.getSelected()) {
                diagList.add(obj);
            }
        }

        diagList.addAll(tempPaginatedDiagList);

        return diagList;
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    //this is where you can finally access your xml fields

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Looked up by id with no binding library; cv_item must be a CardView in row_inpatient_doc
         * or the cast throws.
         */
        TextView name;
        TextView position;
        ImageButton ib_delete;
        CardView cv_item;
        CheckBox checkBox;

        public Holder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.tv_name);
            position = itemView.findViewById(R.id.tv_position);
            cv_item = (CardView) itemView.findViewById(R.id.cv_item);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            ib_delete = (ImageButton) itemView.findViewById(R.id.ib_delete);
            // Rows here are picked, not deleted, so the delete button is hidden.
            ib_delete.setVisibility(View.GONE);
        }

    }

}
