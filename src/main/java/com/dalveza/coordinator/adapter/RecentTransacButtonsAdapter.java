/*
 * Feeds a RecyclerView with button rows, each showing an icon, a title and a count, and reports
 * taps back by position. onCreateViewHolder inflates row_recentrans_btns and wraps it in a Holder.
 * The Holder binds its views and puts a click listener on the row container that calls the
 * callback. onBindViewHolder then fills the views from the model at each position. The list is
 * stored as passed, not copied, so getItemCount and binding always read the caller's current list.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.RecentTransacButtonsModel;

import java.util.List;

public class RecentTransacButtonsAdapter extends RecyclerView.Adapter<RecentTransacButtonsAdapter.Holder> {

    /**
     * Package-private and shared with the caller; read on every bind and by getItemCount.
     */
    List<RecentTransacButtonsModel> btns;
    private Context context;
    /**
     * Called from every Holder's click listener without a null check, so it must be set whenever
     * rows can be tapped.
     */
    private RecentTransBtnInterface callback;


    public interface RecentTransBtnInterface {
        /**
         * Receives only the adapter position, so the implementer looks the row up in its own copy
         * of the list.
         */
        void onRecentTransRowSelected(int position);
    }

    public RecentTransacButtonsAdapter(Context context,
                                       List<RecentTransacButtonsModel> transacButtonsModelList,
                                       RecentTransBtnInterface callback) {
        this.context = context;
        this.btns = transacButtonsModelList;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.row_recentrans_btns, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RecentTransacButtonsModel model = btns.get(position);

        // Index 0 selects the pending-list icon and 1 the approval-list icon; any other value sets
        // no image, so the view keeps whatever it showed before.
        if (model.getImageNameIndex() == 0)
            holder.btnImage.setImageResource(R.drawable.ic_pending_list);
        else if (model.getImageNameIndex() == 1)
            holder.btnImage.setImageResource(R.drawable.ic_all_approval_list);


        holder.tvTitle.setText(model.getBtnTitle());
        holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // String.valueOf makes setText receive text; an int argument to setText would be read as a
        // string resource id.
        holder.tvCount.setText(String.valueOf(model.getCount()));
        holder.tvCount.setTextColor(ContextCompat.getColor(context, R.color.red));

    }

    @Override
    public int getItemCount() {
        return btns.size();
    }


    /**
     * Inner, not static, so the click listener can reach the adapter's callback field.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.btnImage)
        ImageView btnImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCount)
        TextView tvCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Must run before the listener below, because rl_item is null until binding fills it.
            ButterKnife.bind(this, itemView);

            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // follows the row if items move.
                    callback.onRecentTransRowSelected(getAdapterPosition());
                }
            });

        }
    }


}
