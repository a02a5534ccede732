/*
 * Shows LOA requests as cards in a RecyclerView. Each row is filled in two stages:
 * onBindViewHolder first hands the holder and item to a LoaTabImplementation method chosen by the
 * item's service type. It then sets the shared parts itself: approval number visibility, request
 * date, status text and colours. Tapping a card reports that item's list index through the
 * CallBack. The adapter keeps the caller's list reference, so changes the caller makes appear
 * after a notify call.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.navigation.implement.LoaTabImplementation;
import com.dalveza.coordinator.navigation.loaDisplay.LoaListCardRetrieve;
import com.dalveza.coordinator.utilities.CombineString;
import com.dalveza.coordinator.utilities.DateConverter;

import java.util.ArrayList;

public class LoaItemsAdapter extends RecyclerView.Adapter<LoaItemsAdapter.ViewHolder> {

    /**
     * Positions used by onBindViewHolder and by the click handler both index into this list.
     */
    private ArrayList<LoaListCardRetrieve> arrayList;

    private Context context;

    /**
     * implement does the per-service-type setup of a row, and callback receives card selections.
     */
    private LoaTabImplementation implement;
    private LoaTabImplementation.CallBack callback;


    public LoaItemsAdapter(Context context, LoaTabImplementation implement, LoaTabImplementation.CallBack callback, ArrayList<LoaListCardRetrieve> arrayList) {

        this.context = context;
        this.implement = implement;
        this.callback = callback;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // RecyclerView without being added to it, because the RecyclerView adds it itself.
        View v = LayoutInflater.from(context).inflate(R.layout.row_loareq, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        LoaListCardRetrieve item = arrayList.get(position);

        // Only these five service type strings get type-specific setup, and both maternity and
        // plain consultations share setupConsult; any other value goes straight to the common
        // fields below.
        switch (item.getServiceType()) {
            case "PROCEDURE":
                implement.setupProcedure(holder, item);
                break;
            case "OTHER TEST":
                implement.setupOtherTest(holder, item);
                break;
            case "BASIC TEST":
                implement.setupBasicTest(holder, item);
                break;
            case "MATERNITY CONSULTATION":
            case "CONSULTATION":
                implement.setupConsult(holder, item);
                break;
        }

        holder.tv_approval_no.setVisibility(item.getLine4().equals("PENDING") || item.getLine4().equals("DISAPPROVED") || item.getLine4().equals("CANCELLED")
                ?   View.GONE
                :   View.VISIBLE);

        CombineString.setTextViewValue(holder.request, DateConverter.convertDateMMMddYYYY(item.getRequestDateTime()));
        CombineString.setTextViewValue(holder.status, CombineString.setStatusHeader(item.getServiceType(),item.getLine4(),item.getRequestDateTime()));
        CombineString.setStatusColor(holder.ll_status, context, item.getLine4());
        CombineString.setAwaitingOrClaimsStatusColor(holder.ll_isAwaiting,holder.tv_isAwaiting,context,item);


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The fields are public so that LoaTabImplementation's setup methods, outside this class, can
     * write into them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.service_type)
        public TextView service_type;
        @BindView(R.id.doc)
        public TextView doc;
        @BindView(R.id.spec)
        public TextView spec;
        @BindView(R.id.request)
        public TextView request;
        @BindView(R.id.status)
        public TextView status;
        @BindView(R.id.cv_row_loa_req)
        public CardView cv_row_loa_req;
        @BindView(R.id.tv_approval_no)
        public TextView tv_approval_no;
        @BindView(R.id.diagnosis)
        public TextView diagnosis;
        @BindView(R.id.costCenter)
        public TextView costCenter;
        @BindView(R.id.test_basic_test)
        public TextView test_basic_test;
        @BindView(R.id.ll_status)
        public LinearLayout ll_status;
        @BindView(R.id.ll_isAwaiting)
        public LinearLayout ll_isAwaiting;
        @BindView(R.id.tv_isAwaiting)
        public TextView tv_isAwaiting;


        public ViewHolder(View v) {

            super(v);
            // Fills the @BindView fields and routes card clicks to onClick.
            ButterKnife.bind(this, v);

        }

        @OnClick({R.id.cv_row_loa_req})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cv_row_loa_req:
                    // The position is read when the tap happens, not captured at bind time, so it
                    // reflects inserts or removals since binding. NO_POSITION is returned while
                    // the holder is being removed or before a pending layout pass, and the tap is
                    // ignored then.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) break;
                    // The callback receives the item's own getLoaListIndex value, not the adapter
                    // position.
                    callback.onLoaItemSelected(arrayList.get(position).getLoaListIndex());
                    break;
            }
        }


    }
}
