/*
 * Lists prescribed-test consultation requests for selection inside a dialog. Each bind formats the
 * consult type, doctor name, specialty, reason, submission date and a status header through
 * CombineString and DateConverter, hides any field whose text comes back empty, and colours the
 * status strip. Tapping a card whose request has a sub type passes that request to the
 * ConsultationListInterface callback and then closes the dialog; cards without a sub type ignore
 * taps.
 */
package com.dalveza.coordinator.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.PrescribedTestReturn;
import com.dalveza.coordinator.utilities.CombineString;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.DateConverter;

import java.util.ArrayList;

public class ConsultationAdapter extends RecyclerView.Adapter<ConsultationAdapter.Holder>{

    private ArrayList<PrescribedTestReturn> arrayList;
    private Context context;
    private ConsultationListInterface callback;
    private DataBaseHandler database;
    private Dialog dialog;

    public ConsultationAdapter(ArrayList<PrescribedTestReturn> arrayList, Context context, ConsultationListInterface callback, Dialog dialog) {
        this.arrayList = arrayList;
        this.context = context;
        this.callback = callback;
        database = new DataBaseHandler(context);
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View row = LayoutInflater.from(context).inflate(R.layout.row_consultation_list, viewGroup,false);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        // Every nested getter here is dereferenced without checks, so the request, consult and
        // doctor parts of each item must be non-null.
        PrescribedTestReturn test = arrayList.get(i);

        setData(CombineString.setConsultType(test.getMaceRequest().getRequestType(), test.getRequestSubType()), holder.service_type);
        setData(CombineString.setFullNameLastFirstMiddle(test.getDoctor().getDocLname(), test.getDoctor().getDocFname(), test.getDoctor().getDocMname()), holder.doc);
        setData(test.getDoctor().getSpecDesc(),holder.spec);
        setData(CombineString.setReasonForConsult(test.getMaceReqConsult().getConsultReason()), holder.consultReason);
        setData(DateConverter.convertDatetoyyyyMMdd_(test.getMaceReqConsult().getRecordSubmittedOn()),holder.request);
        setData(CombineString.setStatusHeader(test.getMaceRequest().getRequestType(), test.getMaceRequest().getStatus(), test.getMaceRequest().getRequestDatetime()),holder.status);

        // These checks are case-sensitive, unlike setStatusColor, so an approval number shows for
        // approved and for any other value, such as lowercase pending.
        if (test.getMaceRequest().getStatus().equals("PENDING") || test.getMaceRequest().getStatus().equals("DISAPPROVED") || test.getMaceRequest().getStatus().equals("CANCELLED")){
            holder.tv_approval_no.setVisibility(View.GONE);
        } else {
            holder.tv_approval_no.setVisibility(View.VISIBLE);
            // The number is followed by two spaces, so this text is never empty; a null approval
            // number prints as the word null instead of hiding the view.
            setData(test.getMaceRequest().getApprovalNo()+" "+" ", holder.tv_approval_no);
        }
        setStatusColor(holder.ll_status, test.getMaceRequest().getStatus());
    }

    /**
     * Hides the view for an empty string and shows it with the text otherwise. A null string
     * throws.
     */
    private void setData(String s, TextView textView) {
        if (s.equals("")){
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(s);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.service_type) TextView service_type;
        @BindView(R.id.doc) TextView doc;
        @BindView(R.id.spec) TextView spec;
        @BindView(R.id.request) TextView request;
        @BindView(R.id.status) TextView status;
        @BindView(R.id.tv_approval_no) TextView tv_approval_no;
        @BindView(R.id.consultReason) TextView consultReason;
        @BindView(R.id.ll_view) LinearLayout ll_view;
        @BindView(R.id.ll_status)LinearLayout ll_status;
        @BindView(R.id.cv_row_loa_req) CardView cv_row_loa_req;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cv_row_loa_req.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it matches the current item even after
                    // the list shifts; requests with a null sub type cannot be selected.
                    if (arrayList.get(getAdapterPosition()).getRequestSubType() != null) {
                        // The callback runs before the dialog is dismissed, so the receiver gets
                        // the selection while the dialog is still showing.
                        callback.onSelectedConsultation(arrayList.get(getAdapterPosition()));
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Matching ignores case; any status outside these four leaves the strip's background as it
     * was, which on a recycled row is the previous item's colour.
     */
    public void setStatusColor(LinearLayout ll_status, String status) {
        if (status.equalsIgnoreCase("PENDING")) {
            ll_status.setBackgroundColor(ContextCompat.getColor(context,R.color.status_pending));
        } else if (status.equalsIgnoreCase("APPROVED")) {
            ll_status.setBackgroundColor(ContextCompat.getColor(context,R.color.status_approve));
        } else if (status.equalsIgnoreCase("DISAPPROVED")) {
            ll_status.setBackgroundColor(ContextCompat.getColor(context,R.color.status_disapprove));
        } else if (status.equalsIgnoreCase("CANCELLED")) {
            ll_status.setBackgroundColor(ContextCompat.getColor(context,R.color.status_cancelled));
        }
    }

    /**
     * Receives the whole chosen request object from a card tap, once per tap and before the dialog
     * closes.
     */
    public interface ConsultationListInterface {
        void onSelectedConsultation(PrescribedTestReturn test);
    }

}
