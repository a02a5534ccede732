/*
 * Shows a list of announcement records in a RecyclerView, one row_notif row each, and opens the
 * full message in a dialog when the row's date and header text is tapped. Tapping marks the record
 * clicked, and each bind reads that mark to colour the text blue, so the read state survives row
 * recycling for as long as the list object lives. A separate tap on the row layout goes to an
 * optional ItemClickListener with the adapter position.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.AnnouncementDataJson;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.services.ItemClickListener;

import java.util.ArrayList;

public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.ViewHolder> {

    Context context;

    /**
     * Held by reference, not copied, because the click handler writes the clicked flag back into
     * these same records.
     */
    ArrayList<AnnouncementDataJson.AnnouncementDataModel> arrayList;
    AlertDialogCustom alertDialogCustom = new AlertDialogCustom();

    public AnnouncementAdapter(Context context, ArrayList<AnnouncementDataJson.AnnouncementDataModel> arrayList){
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_notif, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // OR-ing the flag keeps any paint flags already set and adds the underline, so binding a
        // recycled row again leaves it unchanged.
        holder.tv_time.setPaintFlags(holder.tv_time.getPaintFlags() |    Paint.UNDERLINE_TEXT_FLAG);
        holder.tv_date.setText(arrayList.get(position).getMessageType() + " :");
        holder.tv_time.setText(arrayList.get(position).getDatePosted() + " " + arrayList.get(position).getMessageHeader());
        holder.tv_header.setVisibility(View.GONE);
        // The literal comes first so a null clicked value counts as unread instead of throwing;
        // the flag is a string, and true in any casing counts.
        if ("true".equalsIgnoreCase(arrayList.get(position).getIsClicked())) {
            holder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.blue));
        } else {
            // Restores the colours captured when the holder was made; without this, a recycled row
            // that last showed a read item would stay blue for an unread one.
            holder.tv_time.setTextColor(holder.defaultTimeColors);
        }
        holder.tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogCustom.showNotif(context, arrayList.get(position).getMessageHeader(), arrayList.get(position).getMessageContent());
                arrayList.get(position).setIsClicked("true");
                // The colour is set here on click and again on every bind from the clicked state.
                if (arrayList.get(position).getIsClicked().equalsIgnoreCase("true")){
                    holder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.blue));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Stays null until set, and the row click checks for null, so without a listener taps on
     * ll_notif do nothing.
     */
    private ItemClickListener clickListener;

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }



    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_date, tv_time, tv_header;
        LinearLayout ll_notif;
        ColorStateList defaultTimeColors;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_time = itemView.findViewById(R.id.tv_time);
            // Captured before any bind changes the colour, so it keeps the layout's own colours
            // for restoring unread rows.
            defaultTimeColors = tv_time.getTextColors();
            tv_header = itemView.findViewById(R.id.tv_header);

            ll_notif = (LinearLayout) itemView.findViewById(R.id.ll_notif);
            ll_notif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickListener!=null) clickListener.onClick(view, getAdapterPosition());
                }
            });
        }
    }
}
