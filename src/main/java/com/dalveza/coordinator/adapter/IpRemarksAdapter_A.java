/*
 * Shows the notes of an inpatient request as read-only rows, reusing the item_file layout. Each
 * row puts the author and the remark on two lines in the name text view, hides and disables the
 * remove button, and gives the card a gray bordered background. ButterKnife fills the holder's
 * view fields when the holder is created.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.IpRecordDetails;

import java.util.List;

public class IpRemarksAdapter_A extends RecyclerView.Adapter<IpRemarksAdapter_A.ViewHolder> {

    private List<IpRecordDetails.MaceRequestNotes> listRemarks;
    Context context;

    public IpRemarksAdapter_A(List<IpRecordDetails.MaceRequestNotes> listRemarks, Context context) {
        this.listRemarks = listRemarks;
        this.context = context;
    }

    @Override
    public IpRemarksAdapter_A.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while the bind step uses the context passed to the
        // constructor for colors and drawables.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(IpRemarksAdapter_A.ViewHolder viewHolder, int i) {
        IpRecordDetails.MaceRequestNotes picture = listRemarks.get(i);
        // For example, author "A" and remark "B" give "A\nB". A null value prints as the text
        // "null" through string concatenation.
        viewHolder.tvHospitalOrClinicName.setText(picture.getAddedBy() + "\n" + picture.getRemarks());
        // INVISIBLE, unlike GONE, keeps the button's space in the row. Disabling it as well means
        // it cannot be pressed.
        viewHolder.btnRemove.setVisibility(View.INVISIBLE);
        viewHolder.btnRemove.setEnabled(false);
        viewHolder.cv_attachments.setBackground(ContextCompat.getDrawable(
                context, R.drawable.button_with_border_gray_color));

    }

    @Override
    public int getItemCount() {
        return listRemarks.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvHospitalOrClinicName)
        TextView tvHospitalOrClinicName;
        @BindView(R.id.btnRemove)
        Button btnRemove;
        @BindView(R.id.cv_attachments)
        CardView cv_attachments;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before any bound field is used; it assigns the @BindView fields through the
            // matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
