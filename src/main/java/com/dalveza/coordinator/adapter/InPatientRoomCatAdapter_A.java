/*
 * Shows a list of plain strings in rows that reuse the row_doctors layout, with its second text
 * view hidden. A tap on a row passes that row's string to the IpCallBackNaviV2 callback. The
 * adapter keeps a reference to the caller's list rather than a copy, so after changing the list
 * the caller must call the RecyclerView notify methods.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.utilities.IpCallBackNaviV2;

import java.util.ArrayList;

/**
 * Lists the room categories in the in-patient drawer; a tapped row hands its category to the
 * screen through roomCategoryCallback.
 */
public class InPatientRoomCatAdapter_A extends RecyclerView.Adapter<InPatientRoomCatAdapter_A.Holder> {

    /**
     * The list is read directly for size and items, so a null list fails at the first getItemCount
     * call.
     */
    private ArrayList<String> arrayList;
    private Context context;
    private IpCallBackNaviV2 callBack;

    public InPatientRoomCatAdapter_A(ArrayList<String> arrayList, Context context, IpCallBackNaviV2 callBack) {
        this.arrayList = arrayList;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_doctors, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String item = arrayList.get(position);
        holder.name.setText(item);
        // Hidden on every bind, because the reused row layout has a second line that this list
        // fills with nothing.
        holder.position.setVisibility(View.GONE);
        holder.cv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The string is captured at bind time, so a tap reports the value that was shown
                // even if the list has changed since.
                callBack.roomCategoryCallback(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView name, position;
        CardView cv_item;

        public Holder(View itemView) {
            super(itemView);
            // The row layout must contain all three ids; if one is missing, its field stays null
            // and onBindViewHolder throws.
            name = itemView.findViewById(R.id.tv_name);
            position = itemView.findViewById(R.id.tv_position);
            cv_item = itemView.findViewById(R.id.cv_item);
        }
    }
}
