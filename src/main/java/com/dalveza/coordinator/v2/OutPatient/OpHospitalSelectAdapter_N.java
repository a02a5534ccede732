/*
 * Lists hospitals in a RecyclerView, one row_doctors row per HospitalModel, showing each
 * hospital's name. Rows whose exclusion flag reads true get a grey background, a disabled card and
 * a red notice. Clicks on any other card go to the ItemOpClickListener given at construction,
 * along with the row's adapter position. The list is shared with the caller by reference, so the
 * caller's changes show up after it notifies the adapter.
 */
package com.dalveza.coordinator.v2.OutPatient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.HospitalModel;
import com.dalveza.coordinator.utilities.ItemOpClickListener;

import java.util.ArrayList;

public class OpHospitalSelectAdapter_N extends RecyclerView.Adapter<OpHospitalSelectAdapter_N.ViewHolder> {

    Context context;
    /**
     * The empty list here is replaced by the constructor's argument, so the adapter reads the
     * caller's own list rather than a copy.
     */
    ArrayList<HospitalModel> arrayList = new ArrayList<>();
    private ItemOpClickListener clickListener;

    public OpHospitalSelectAdapter_N(Context context, ArrayList<HospitalModel> arrayList, ItemOpClickListener clickListener){
        this.context = context;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_doctors, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HospitalModel hospitalModel = arrayList.get(position);
        holder.name.setText(hospitalModel.getHospitalName());

        // Hospitals the member is excluded from are greyed out and can't be picked
        if (Boolean.parseBoolean(hospitalModel.getExcludedForMember())){
            holder.cv_item.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            // A disabled card delivers no clicks, so the listener set in ViewHolder is never
            // reached for an excluded hospital.
            holder.cv_item.setEnabled(false);
            holder.position.setText(context.getString(R.string.op_no_access_to_hospital));
            holder.position.setTextColor(ContextCompat.getColor(context, R.color.red));
            holder.position.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so this branch re-enables the card and hides a notice that an
            // earlier excluded row may have left on it.
            holder.cv_item.setEnabled(true);
            holder.position.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Despite its name, position is the TextView that carries the no-access notice, not a
         * number.
         */
        TextView name, position;
        CardView cv_item;

        public ViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.tv_name);
            position = view.findViewById(R.id.tv_position);
            cv_item = view.findViewById(R.id.cv_item);

            cv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // The position passed is the holder's current adapter position at click
                        // time, and the listener receives it as is.
                        clickListener.onClick(view, getAdapterPosition());
                    }
                }
            });

        }
    }

}
