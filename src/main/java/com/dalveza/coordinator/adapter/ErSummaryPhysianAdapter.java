/*
 * Lists physicians with a name line and a specialty line, and shades even positions light gray.
 * getFullName only decides which source is used. If it is null or empty, the doctor code is shown.
 * Otherwise the name is built from the separate name parts by concatDoctor.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.PhysicianDetails;
import com.dalveza.coordinator.utilities.DataBaseHandler;

import java.util.List;

public class ErSummaryPhysianAdapter extends RecyclerView.Adapter<ErSummaryPhysianAdapter.Holder> {

    Context context;
    List<PhysicianDetails> doctorCodes;
    DataBaseHandler db;

    public ErSummaryPhysianAdapter(Context context, List<PhysicianDetails> doctorCodes, DataBaseHandler db) {
        this.context = context;
        this.doctorCodes = doctorCodes;
        this.db = db;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_er_physician_endscreen, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        PhysicianDetails physicianDetails = doctorCodes.get(position);

        // If getFullName is "" or null, the row shows getDoctorCode. If it is non-empty, the text
        // comes from the name parts, not from getFullName, so a full name with null parts still
        // shows ", ".
        holder.tv_name.setText((physicianDetails.getFullName() == null || physicianDetails.getFullName().isEmpty()) ? physicianDetails.getDoctorCode() : concatDoctor(physicianDetails.getDocLname(), physicianDetails.getDocFname(), physicianDetails.getDocMname()));
        // The specialty description is shown as is.
        holder.tv_spec.setText(physicianDetails.getSpecDesc());

        if (position % 2 == 0){
            holder.ll_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray));
        }
    }

    /**
     * Null parts become empty strings, so the ", " and " " separators always appear. The first
     * name comes first, then the last name, then the middle name. For example, lname "B", fname
     * "A" and mname "C" give "A, B C", and a null mname gives "A, B ".
     */
    private String concatDoctor(String lname, String fname, String mname){

        return  (fname == null ? "" : fname) + ", " + (lname == null ? "" : lname) + " " + (mname == null ? "" : mname);
    }

    @Override
    public int getItemCount() {
        return doctorCodes.size();
    }

    public class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name) TextView tv_name;
        @BindView(R.id.tv_spec) TextView tv_spec;
        @BindView(R.id.ll_layout) LinearLayout ll_layout;

        public Holder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
