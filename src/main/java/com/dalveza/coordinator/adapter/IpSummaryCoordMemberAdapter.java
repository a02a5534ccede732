/*
 * Lists coordinator and member contact entries from an inpatient request summary. Each row shows
 * the coordinator number and email, the member number, and the added date-time, formatted by
 * DateConverter into two views: one inside the details area and one on the collapsed line. The
 * toggle button switches between the expanded state (details visible, collapsed date line hidden)
 * and the collapsed state (the reverse). On each bind the first row starts expanded and the others
 * collapsed.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.IpRequestSummary;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.DateConverter;

import java.util.List;

public class IpSummaryCoordMemberAdapter extends RecyclerView.Adapter<IpSummaryCoordMemberAdapter.Holder> {

    private Context context;
    List<IpRequestSummary.ContactList> contactList;
    DataBaseHandler db;

    /**
     * db is stored for the adapter's use; the shown binding code does not read it.
     */
    public IpSummaryCoordMemberAdapter(Context context, List<IpRequestSummary.ContactList> contactList, DataBaseHandler db) {
        this.context = context;
        this.contactList = contactList;
        this.db = db;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_inpatient_coord_endscreen, parent, false);

        Holder vh = new Holder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        IpRequestSummary.ContactList row = contactList.get(position);

        holder.tv_coordNo.setText(row.getCoorContact() != null ? row.getCoorContact() : "");
        holder.tv_coordEmail.setText(row.getCoorEmail() != null ? row.getCoorEmail() : "");
        holder.tv_memberNo.setText(row.getMemberContact() != null ? row.getMemberContact() : "");
        // A null date shows as empty in both date views. Otherwise both views get the same
        // formatted string.
        holder.tv_dateTime.setText(row.getDateTimeAdded() != null ? DateConverter.setIPSummaryDate(row.getDateTimeAdded()) : "");
        holder.tv_dateTimeAdmitted_.setText(row.getDateTimeAdded() != null ? DateConverter.setIPSummaryDate(row.getDateTimeAdded()) : "");

        // The expanded state is not stored per item; each bind sets it from the position. Position
        // 0 is expanded and every other position is collapsed.
        if(position == 0){
            // setChecked fires onCheckedChanged only when the state actually changes. The
            // visibilities are therefore also set directly, covering a recycled holder whose
            // toggle already had this value.
            holder.tb_details.setChecked(true);
            holder.ll_showHide.setVisibility(View.VISIBLE);
            holder.tv_dateTimeAdmitted_.setVisibility(View.GONE);
            holder.tv_dateTimeAdmitted_label.setVisibility(View.GONE);
        }else{
            holder.tb_details.setChecked(false);
            holder.ll_showHide.setVisibility(View.GONE);
            holder.tv_dateTimeAdmitted_.setVisibility(View.VISIBLE);
            holder.tv_dateTimeAdmitted_label.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        @BindView(R.id.cv_coordMemberDetails)
        CardView cv_coordMemberDetails;
        @BindView(R.id.tv_coordNo)
        TextView tv_coordNo;
        @BindView(R.id.tv_coordEmail)
        TextView tv_coordEmail;
        @BindView(R.id.tv_memberNo)
        TextView tv_memberNo;
        @BindView(R.id.tv_dateTime)
        TextView tv_dateTime;
        @BindView(R.id.tv_dateTimeAdmitted_)
        TextView tv_dateTimeAdmitted_;
        @BindView(R.id.tv_dateTimeAdmitted_label)
        TextView tv_dateTimeAdmitted_label;
        @BindView(R.id.tb_details)
        ToggleButton tb_details;
        @BindView(R.id.ll_showHide)
        LinearLayout ll_showHide;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Attached once per holder, after bind, so tb_details is already assigned.
            tb_details.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Checked means expanded: the details block shows and the separate admitted date line
            // hides. Unchecked gives the reverse.
            if(isChecked){
                ll_showHide.setVisibility(View.VISIBLE);
                tv_dateTimeAdmitted_.setVisibility(View.GONE);
                tv_dateTimeAdmitted_label.setVisibility(View.GONE);
            }else{
                ll_showHide.setVisibility(View.GONE);
                tv_dateTimeAdmitted_.setVisibility(View.VISIBLE);
                tv_dateTimeAdmitted_label.setVisibility(View.VISIBLE);
            }
        }
    }

}
