/*
 * Binds physicians into clickable cards. Each card shows the name in last, first, middle order
 * and, below it, the specialty with any hospital remarks on a second line. Taps on a card go to
 * the caller's ItemOpClickListener with the row's adapter position, and the list is only read
 * here.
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
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.utilities.CombineString;
import com.dalveza.coordinator.utilities.ItemOpClickListener;
import com.dalveza.coordinator.utilities.NullCheck;

import java.util.ArrayList;

public class OpDoctorSelectAdapter_N extends RecyclerView.Adapter<OpDoctorSelectAdapter_N.ViewHolder> {
    ArrayList<PhysicianModel> arrayList = new ArrayList<>();
    Context context;
    private ItemOpClickListener clickListener;

    /**
     * The list is kept by reference, so the caller's later edits appear only after a notify call.
     * A null listener turns off tap reporting.
     */
    public OpDoctorSelectAdapter_N(Context context, ArrayList<PhysicianModel> arrayList, ItemOpClickListener otherProcTestCLickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.clickListener = otherProcTestCLickListener;
    }

    @Override
    public OpDoctorSelectAdapter_N.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_doctors, parent, false);
        return new OpDoctorSelectAdapter_N.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PhysicianModel data = arrayList.get(position);
        holder.name.setText(CombineString.setFullNameLastFirstMiddle(data.getDocLname(), data.getDocFname(), data.getDocMname()));

        // Remarks get a leading newline only when they are present, so a doctor without remarks
        // shows the specialty alone. For example, specialty Cardiology with remarks Mon-Fri gives
        // Cardiology and then Mon-Fri on the next line.
        String remarks;
        if (data.getDocHospRemarks() != null && !data.getDocHospRemarks().isEmpty()) {
            remarks = "\n" + data.getDocHospRemarks();
        } else {
            remarks = "";
        }

        holder.position.setText(NullCheck.checkSingleString(data.getSpecDesc()) + remarks);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Inner rather than static, so the card's click handler can reach the adapter's clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView position;
        CardView cv_item;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            position = (TextView) itemView.findViewById(R.id.tv_position);
            cv_item = (CardView) itemView.findViewById(R.id.cv_item);

            cv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter position is taken when the tap happens and may be
                    // RecyclerView.NO_POSITION (-1) for a row on its way out.
                    if (clickListener != null) clickListener.onClick(view, getAdapterPosition());
                }
            });
        }
    }
}
