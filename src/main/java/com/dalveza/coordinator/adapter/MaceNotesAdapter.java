/*
 * Lists request notes, one row per note, showing the quoted remark and a date line prefixed with
 * "On: ". The added-by view is always hidden. Odd-numbered rows get a light grey background, which
 * stripes the list.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.MaceRequestNotesModel;
import com.dalveza.coordinator.utilities.DateConverter;
import com.dalveza.coordinator.utilities.NullCheck;

import java.util.List;

public class MaceNotesAdapter extends RecyclerView.Adapter<MaceNotesAdapter.Holder> {
    private Context context;
    private List<MaceRequestNotesModel> maceRequestNotes;

    public MaceNotesAdapter(Context context, List<MaceRequestNotesModel> maceRequestNotes) {
        this.context = context;
        this.maceRequestNotes = maceRequestNotes;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.loa_request_notes, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MaceRequestNotesModel maceRequestNotesModel = maceRequestNotes.get(position);
        // Wraps the remark text in double quotes.
        holder.tv_note.setText("\"" + NullCheck.checkSingleString(maceRequestNotesModel.getRemarks()) + "\"");
        holder.tv_dateTime.setText("On: " + DateConverter.convertDateToMMddyyyyWithTime(maceRequestNotesModel.getAddedOn()));
        // Hidden on every bind, so this list never shows who added a note.
        holder.tv_addedBy.setVisibility(View.GONE);

        // Only odd positions (1, 3, 5 and so on) are coloured, so the first row keeps the layout's
        // own background.
        if (position % 2 != 0)
            holder.rl_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray));
    }

    @Override
    public int getItemCount() {
        // The count is the size of the list given to the constructor.
        return maceRequestNotes.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_note)
        TextView tv_note;
        @BindView(R.id.tv_dateTime)
        TextView tv_dateTime;
        @BindView(R.id.tv_addedBy)
        TextView tv_addedBy;
        @BindView(R.id.rl_layout)
        RelativeLayout rl_layout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
