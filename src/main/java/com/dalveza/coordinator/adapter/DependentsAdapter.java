/*
 * Shows each dependent in a row_dependent row with a name line and a member code, reading from the
 * list passed in without copying it.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.Dependents;

import java.util.ArrayList;

public class DependentsAdapter extends RecyclerView.Adapter<DependentsAdapter.ViewHolder> {

    Context context;

    ArrayList<Dependents> arrayList;

    public DependentsAdapter(Context context, ArrayList<Dependents> arrayList){
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_dependent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Dependents dependents = arrayList.get(position);
        // The name is built as first name, a comma and a space, then last name, so first A and
        // last B show as "A, B"; a null part prints as null.
        holder.tv_name.setText(dependents.getFirstname() + ", " + dependents.getLastname());
        holder.tv_memCode.setText(dependents.getCode());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name, tv_memCode;

        public ViewHolder(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            // The member code view is found under the tv_memberCode id, which differs from the
            // field's name.
            tv_memCode = (TextView) v.findViewById(R.id.tv_memberCode);
        }
    }
}
