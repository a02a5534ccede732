/*
 * Binds a list of diagnoses into clickable cards, each showing the diagnosis text and its ICD-10
 * text, and greys out and disables cards whose model is flagged disabled. The caller supplies the
 * list and an ItemOpClickListener. Taps on a card reach that listener with the row's adapter
 * position. The adapter only reads the list and never changes it.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.utilities.ItemOpClickListener;

import java.util.ArrayList;

public class OpDiagnosisSelectAdapter_N extends RecyclerView.Adapter<OpDiagnosisSelectAdapter_N.ViewHolder> {
    /**
     * Replaced by the constructor's list and kept by reference, so the caller must notify the
     * adapter after changing that list.
     */
    ArrayList<DiagnosisModel> arrayList = new ArrayList<>();
    Context context;
    private ItemOpClickListener clickListener;

    /**
     * The listener may be null, in which case taps on cards are ignored.
     */
    public OpDiagnosisSelectAdapter_N(Context context, ArrayList<DiagnosisModel> arrayList, ItemOpClickListener otherProcTestCLickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.clickListener = otherProcTestCLickListener;
    }

    @Override
    public OpDiagnosisSelectAdapter_N.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_diag_single, parent, false);
        return new OpDiagnosisSelectAdapter_N.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DiagnosisModel data = arrayList.get(position);
        holder.name.setText(data.getDiagDesc());
        holder.position.setText(data.getIcd10Desc());

        // Both branches set the colour and the enabled state because holders are recycled, and a
        // row last bound as disabled would otherwise stay grey and inert.
        try {
            Boolean isDisabled = data.getIsDisabled();
            if (isDisabled) {
                holder.cv_item.setBackgroundColor(ContextCompat.getColor(context, R.color.l_gray));
                // A disabled CardView does not deliver clicks, so disabled diagnoses never reach
                // the listener.
                holder.cv_item.setEnabled(false);
            } else {
                holder.cv_item.setBackgroundColor(ContextCompat.getColor(context, R.color.WHITE));
                holder.cv_item.setEnabled(true);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Inner rather than static, so the click handler can read the adapter's clickListener.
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
                    // The position is read at tap time rather than bind time, so it follows moved
                    // rows. While a row is being removed it can be RecyclerView.NO_POSITION (-1),
                    // and that value is passed on unchanged.
                    if (clickListener != null) clickListener.onClick(view, getAdapterPosition());
                }
            });
        }
    }
}
