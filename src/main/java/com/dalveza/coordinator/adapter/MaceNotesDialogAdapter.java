/*
 * Lists request notes in a dialog row with sender, date and remark. The sender is labelled
 * "Coordinator" for info types 8 and 12 and "MACE" for every other type. The date uses the V2
 * converter with time, and the remark passes through the single-string null check.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.MaceRequestNotesModel;
import com.dalveza.coordinator.utilities.DateConverter;
import com.dalveza.coordinator.utilities.NullCheck;

import java.util.List;

public class MaceNotesDialogAdapter extends RecyclerView.Adapter<MaceNotesDialogAdapter.Holder> {
    private Context context;
    private List<MaceRequestNotesModel> maceRequestNotes;

    public MaceNotesDialogAdapter(Context context, List<MaceRequestNotesModel> maceRequestNotes) {
        this.context = context;
        this.maceRequestNotes = maceRequestNotes;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.loa_request_notes_dialog, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MaceRequestNotesModel maceRequestNotesModel = maceRequestNotes.get(position);

        // info types 8 and 12 are notes written by the coordinator
        holder.tv_sender.setText((maceRequestNotesModel.getInfoType() == 8) || (maceRequestNotesModel.getInfoType() == 12) ? "Coordinator" : "MACE");
        holder.tv_date.setText(DateConverter.convertDateToMMddyyyyWithTimeV2(maceRequestNotesModel.getAddedOn()));
        // The null check is applied here, but nothing similar is done for the date, which goes
        // straight to the converter.
        holder.tv_remarks.setText(NullCheck.checkSingleString(maceRequestNotesModel.getRemarks()));
    }

    @Override
    public int getItemCount() {
        // Row count follows the list supplied at construction.
        return maceRequestNotes.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sender)
        TextView tv_sender;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_remarks)
        TextView tv_remarks;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
