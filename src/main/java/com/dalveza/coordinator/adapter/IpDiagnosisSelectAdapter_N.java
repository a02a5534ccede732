/*
 * A pick list of diagnoses with checkboxes. Tapping a row's card toggles its checkbox and the
 * model's selected flag. It then posts an EventBus MessageEvent with SET_DIAGNOSIS, carrying every
 * entry here that is selected or from the last request, followed by all of
 * SharedPref.tempPaginatedDiagList. Entries from the last request that are not selected are drawn
 * gray and disabled, with the checkbox hidden. The holder finds its views by id, and the delete
 * button is always hidden in this list.
 */
package com.dalveza.coordinator.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.v2.InPatient.IpAvailService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class IpDiagnosisSelectAdapter_N extends RecyclerView.Adapter<IpDiagnosisSelectAdapter_N.Holder> {
    /**
     * The static list is shared by all instances; a new instance overwrites it for any instance
     * still in use.
     */
    private Context context;
    private static ArrayList<DiagnosisModel> arrayList = new ArrayList<>();

    public IpDiagnosisSelectAdapter_N(Context context, ArrayList<DiagnosisModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_inpatient_doc, parent, false);
        return new Holder(view);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // The variable is final so the card's click listener can capture this row's model.
        final DiagnosisModel data = arrayList.get(position);
        holder.name.setText(data.getDiagDesc());
        holder.position.setText(data.getIcd10Desc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String picked = holder.name.getText().toString();
            }
        });

        // Nulls are normalized and written back before the unboxing test below.
        if (data.getFromLastRequest() == null) {
            data.setFromLastRequest(false);
        }

        if (data.getSelected() == null) {
            data.setSelected(false);
        }

        // Only unselected last-request entries are locked. Example: fromLastRequest true and
        // selected true leaves the card enabled and white, with its checkbox visible and checked.
        if (data.getFromLastRequest() && !data.getSelected()) {
            holder.cv_item.setBackgroundColor(ContextCompat.getColor(context, R.color.l_gray));
            holder.cv_item.setEnabled(false);
            holder.checkBox.setVisibility(View.INVISIBLE);

            // Logs the model of each locked row at error level whenever that row is bound.
            Log.e("data.toString()", data.toString());
        } else {
            holder.cv_item.setEnabled(true);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.cv_item.setBackgroundColor(ContextCompat.getColor(context, R.color.WHITE));
        }

        // The listener is replaced on every bind so it always refers to the holder's current
        // model.
        holder.cv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pick = holder.name.getText().toString();
                DataBaseHandler dataBaseHandler = new DataBaseHandler(context);
                // The toggle follows the checkbox state, which agrees with the model because each
                // bind sets the checkbox from getSelected.
                if (!holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(true);
                    data.setSelected(true);
                    // The event is built after the flag changes, so it includes the new pick.
                    // Example: with A selected and B just tapped, the payload is A and B, then the
                    // temp list.
                    EventBus.getDefault().post(new IpAvailService.MessageEvent(Constant.SET_DIAGNOSIS, retrieveSelectedDiagnosis(arrayList, SharedPref.tempPaginatedDiagList), ""));
                } else {
                    // Unchecking clears the flag before the list is rebuilt, so the entry is left
                    // out unless it is from the last request.
                    holder.checkBox.setChecked(false);
                    data.setSelected(false);
                    EventBus.getDefault().post(new IpAvailService.MessageEvent(Constant.SET_DIAGNOSIS, retrieveSelectedDiagnosis(arrayList, SharedPref.tempPaginatedDiagList), ""));
                }
            }
        });

        // A non-clickable checkbox passes taps to the card, so only the card's listener changes
        // the selection.
        holder.checkBox.setClickable(false);
        holder.checkBox.setChecked(data.getSelected() != null ? data.getSelected() : false);

    }

    /**
     * Builds the event payload. Entries are not de-duplicated, so an object that appears in both
     * lists is included twice.
     */
    private ArrayList<DiagnosisModel> retrieveSelectedDiagnosis(ArrayList<DiagnosisModel> arrayList, ArrayList<DiagnosisModel> tempDiagList) {
        ArrayList<DiagnosisModel> selectedDiagnosis = new ArrayList<>();
        selectedDiagnosis.clear();

        // Besides filtering, this loop writes false into every null flag in the whole list.
        for (DiagnosisModel diagnosisModel : arrayList) {
            if (diagnosisModel.getFromLastRequest() == null)
                diagnosisModel.setFromLastRequest(false);

            if (diagnosisModel.getSelected() == null)
                diagnosisModel.setSelected(false);

            if (diagnosisModel.getSelected() || diagnosisModel.getFromLastRequest())
                selectedDiagnosis.add(diagnosisModel);
        }

        selectedDiagnosis.addAll(tempDiagList);

        return selectedDiagnosis;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * A static holder that looks up its views by id in the row view.
     */
    static class Holder extends RecyclerView.ViewHolder {

        TextView name, position;
        CheckBox checkBox;
        CardView cv_item;
        ImageButton ib_delete;

        public Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            position = (TextView) itemView.findViewById(R.id.tv_position);
            cv_item = (CardView) itemView.findViewById(R.id.cv_item);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            ib_delete = (ImageButton) itemView.findViewById(R.id.ib_delete);
            // Deletion is not offered in this list, so the button is hidden once when the holder
            // is created.
            ib_delete.setVisibility(View.GONE);
        }
    }
}
