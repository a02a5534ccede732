/*
 * Shows coordinator status entries as striped, table-like rows of nine columns and reports a tap
 * on the last column by passing back that row's model. onCreateViewHolder inflates
 * row_request_status. The Holder binds its views and attaches the click listener. onBindViewHolder
 * maps model fields to columns, turning service type and subtype ids into a label through
 * setServiceType. The model list is kept by reference and read on every bind, count and click.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.CoordinatorStatusListModel;
import com.dalveza.coordinator.utilities.DateConverter;
import com.dalveza.coordinator.utilities.NullCheck;

import java.util.List;

public class RequestListAdapter extends RecyclerView.Adapter<RequestListAdapter.Holder> {

    /**
     * Shared with the caller; the click handler indexes it by adapter position, so its contents
     * must match what the adapter last reported.
     */
    List<CoordinatorStatusListModel> statusListModels;
    private Context context;
    private RequestListInterface callback;


    public interface RequestListInterface {
        /**
         * Passes the model object itself, looked up at click time, not a position.
         */
        void onTransactionRowSelected(CoordinatorStatusListModel model);
    }

    public RequestListAdapter(Context context, List<CoordinatorStatusListModel> statusListModels,
                              RequestListInterface callback) {
        this.context = context;
        this.statusListModels = statusListModels;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RequestListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; parent is given so the
        // row's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.row_request_status, parent, false);
        return new RequestListAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RequestListAdapter.Holder holder, int position) {

        CoordinatorStatusListModel model = statusListModels.get(position);

        holder.tv_column0.setText(model.getRequestOrigin());
        holder.tv_column1.setText(model.getMemberCode());
        holder.tv_column2.setText(model.getMemberName());
        // The two ids are combined into one label; see setServiceType for the mapping.
        holder.tv_column3.setText(setServiceType(model.getServiceTypeId(), model.getServiceSubTypeId()));
        holder.tv_column4.setText(NullCheck.checkSingleString(model.getDiagDesc()));
        holder.tv_column5.setText(model.getStatus());

        // getAwaitingInfo returns a Boolean; a null value is treated as false.
        holder.cb_column6.setChecked(Boolean.TRUE.equals(model.getAwaitingInfo()));

        holder.tv_column7.setText(DateConverter.setDateTimeFormat(model.getRequestDatetime()));
        // withRemarksUpdate picks both label and colour: true gives view_new_whole_loa in
        // colorPrimaryDark, false gives view_whole_loa in colorPrimary. Both are set on every bind
        // so a recycled row never keeps the other state.
        holder.tv_column8.setText(model.isWithRemarksUpdate() ? context.getString(R.string.view_new_whole_loa) :
                context.getString(R.string.view_whole_loa));

        holder.tv_column8.setTextColor(model.isWithRemarksUpdate() ? ContextCompat.getColor(context, R.color.colorPrimaryDark) :
                ContextCompat.getColor(context, R.color.colorPrimary));

        // The checkbox is shown only when it is also checked, so a visible box always appears
        // ticked and an unchecked one is never seen.
        holder.cb_column6.setVisibility(Boolean.TRUE.equals(model.getAwaitingInfo()) ? View.VISIBLE : View.GONE);

        // Even positions get lightGray and odd ones white, for example rows 0, 2, 4 gray and 1, 3
        // white; both branches set a colour because rows are recycled.
        if (position % 2 == 0)
            holder.ll_view.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray));
        else holder.ll_view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));


    }

    @Override
    public int getItemCount() {
        return statusListModels.size();
    }


    /**
     * Inner class so the listener can read statusListModels and callback from the adapter.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_column0)
        TextView tv_column0;
        @BindView(R.id.tv_column1)
        TextView tv_column1;
        @BindView(R.id.tv_column2)
        TextView tv_column2;
        @BindView(R.id.tv_column3)
        TextView tv_column3;
        @BindView(R.id.tv_column4)
        TextView tv_column4;
        @BindView(R.id.tv_column5)
        TextView tv_column5;
        @BindView(R.id.tv_column7)
        TextView tv_column7;
        @BindView(R.id.tv_column8)
        TextView tv_column8;

        @BindView(R.id.ll_view)
        LinearLayout ll_view;
        @BindView(R.id.cb_column6)
        CheckBox cb_column6;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only column 8 responds to taps; the rest of the row has no listener.
            tv_column8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the position at click time returns the model currently at that
                    // index, even after earlier rows were inserted or removed.
                    callback.onTransactionRowSelected(statusListModels.get(getAdapterPosition()));
                }
            });
        }
    }


    /**
     * Returns a display label rather than setting anything. For example, (1,1) gives CONSULTATION,
     * (1,5) MATERNITY CONSULTATION, (2,3) BASIC TEST and (2,0) OTHER TEST. Any other type, such as
     * 0 or 3, gives PROCEDURE whatever the subtype. The subtype is checked only for 1 under type 1
     * and for 3 under type 2.
     */
    private String setServiceType(int serviceTypeId, int serviceSubTypeId) {
        String returnVal = "";

        if (serviceTypeId == 1) {
            if (serviceSubTypeId == 1)
                returnVal = "CONSULTATION";
            else returnVal = "MATERNITY CONSULTATION";
        } else if (serviceTypeId == 2) {
            if (serviceSubTypeId == 3)
                returnVal = "BASIC TEST";
            else returnVal = "OTHER TEST";
        } else
            returnVal = "PROCEDURE";

        return returnVal;
    }

}
