/*
 * Lists room entries from IpRequestSummary.RoomList in a RecyclerView, each row a card with room
 * number, rate, category, admitted date, date range and length of stay. Each row has a toggle that
 * expands a details section. While the section is expanded, the extra admitted-date line and its
 * label are hidden, and while it is collapsed they are shown. onBindViewHolder fills the text and
 * then sets the toggle and visibility for that position, and the Holder's listener keeps the same
 * pairing when the user taps the toggle. Only the first row starts expanded.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.IpRequestSummary;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.DateConverter;

import java.text.DecimalFormat;
import java.util.List;

public class IpSummaryRoomAdapter extends RecyclerView.Adapter<IpSummaryRoomAdapter.Holder> {

    private Context context;
    /**
     * Backing list for the rows. It must be non-null, since getItemCount reads its size directly.
     */
    List<IpRequestSummary.RoomList> roomList;
    DataBaseHandler db;
    /**
     * Caller-supplied format used only for the room rate.
     */
    private DecimalFormat formatter;

    public IpSummaryRoomAdapter(Context context, List<IpRequestSummary.RoomList> roomList, DataBaseHandler db, DecimalFormat formatter) {
        this.context = context;
        this.roomList = roomList;
        this.db = db;
        this.formatter = formatter;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.row_inpatient_room_endscreen, parent, false);

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        IpRequestSummary.RoomList room = roomList.get(position);

        holder.tv_roomNumber.setText(room.getRoomNo() != null ? room.getRoomNo() : "");
        // The rate is converted with Double.valueOf and formatted with a peso sign. A missing rate
        // leaves the field blank, unlike the procedure list, which shows zero.
        holder.tv_roomPrice.setText(room.getRoomRate() != null ? "₱ " + formatter.format(Double.valueOf(room.getRoomRate())) : "");
        holder.tv_roomCategory.setText(room.getRoomCategory() != null ? room.getRoomCategory() : "");
        holder.tv_dateTimeAdmitted.setText(room.getDateTimeAdded() != null ? DateConverter.setIPSummaryDate(room.getDateTimeAdded()) : "");
        // If formatting the start date throws, the raw string is shown instead, so a value in an
        // unexpected format still appears and the bind does not fail.
        try {
            holder.tv_dateFrom.setText(room.getDateFrom() != null ? DateConverter.setIPSummaryDateFrom(room.getDateFrom()) : "");
        } catch (Exception e) {
            holder.tv_dateFrom.setText(room.getDateFrom() != null ? room.getDateFrom() : "");
        }
        // The end date gets the same fallback. Note that it goes through setIPSummaryDate, while
        // the start date above goes through setIPSummaryDateFrom.
        try {
            holder.tv_dateTo.setText(room.getDateTo() != null ? DateConverter.setIPSummaryDate(room.getDateTo()) : "");
        } catch (Exception e) {
            holder.tv_dateTo.setText(room.getDateTo() != null ? room.getDateTo() : "");
        }
        holder.tv_lengthOfStay.setText(room.getLengthOfStay() != null ? room.getLengthOfStay() : "");
        // Fills the same admitted date again for the copy that is visible while the row is
        // collapsed.
        holder.tv_dateTimeAdmitted_.setText(room.getDateTimeAdded() != null ? DateConverter.setIPSummaryDate(room.getDateTimeAdded()) : "");

        // Position 0 starts expanded and every other row starts collapsed. Visibility is set here
        // as well as in onCheckedChanged because setChecked fires the listener only when the
        // checked state actually changes. A recycled holder already in the target state would
        // otherwise keep the visibility from its previous row. A toggle the user changed is not
        // stored, so a rebound row returns to this default.
        if (position == 0) {
            holder.tb_details.setChecked(true);
            holder.ll_showHide.setVisibility(View.VISIBLE);

            holder.tv_dateTimeAdmitted_.setVisibility(View.GONE);
            holder.tv_dateTimeAdmitted_label.setVisibility(View.GONE);

        } else {
            holder.tb_details.setChecked(false);
            holder.ll_showHide.setVisibility(View.GONE);

            holder.tv_dateTimeAdmitted_.setVisibility(View.VISIBLE);
            holder.tv_dateTimeAdmitted_label.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size.
        return roomList.size();
    }

    /**
     * The holder listens to its own toggle, so expanding or collapsing one row needs no call back
     * into the adapter.
     */
    public class Holder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.cv_roomDetails)
        CardView cv_roomDetails;
        @BindView(R.id.tv_roomNumber)
        TextView tv_roomNumber;
        @BindView(R.id.tv_roomPrice)
        TextView tv_roomPrice;
        @BindView(R.id.tv_roomCategory)
        TextView tv_roomCategory;
        @BindView(R.id.tv_dateTimeAdmitted)
        TextView tv_dateTimeAdmitted;
        @BindView(R.id.tv_dateFrom)
        TextView tv_dateFrom;
        @BindView(R.id.tv_dateTo)
        TextView tv_dateTo;
        @BindView(R.id.tv_lengthOfStay)
        TextView tv_lengthOfStay;
        @BindView(R.id.ll_showHide)
        LinearLayout ll_showHide;

        @BindView(R.id.tv_dateTimeAdmitted_label)
        TextView tv_dateTimeAdmitted_label;
        @BindView(R.id.tv_dateTimeAdmitted_)
        TextView tv_dateTimeAdmitted_;

        //toggle
        @BindView(R.id.tb_details)
        ToggleButton tb_details;

        /**
         * Wires the views first and then the listener. Reversing the order would dereference a
         * null tb_details.
         */
        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            // From here on, any setChecked that changes the state, including the one in
            // onBindViewHolder, runs onCheckedChanged.
            tb_details.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                ll_showHide.setVisibility(View.VISIBLE);
                tv_dateTimeAdmitted_.setVisibility(View.GONE);
                tv_dateTimeAdmitted_label.setVisibility(View.GONE);
            } else {
                ll_showHide.setVisibility(View.GONE);
                tv_dateTimeAdmitted_.setVisibility(View.VISIBLE);
                tv_dateTimeAdmitted_label.setVisibility(View.VISIBLE);
            }
        }
    }
}
