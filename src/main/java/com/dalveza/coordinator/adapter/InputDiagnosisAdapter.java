/*
 * Keeps a growable list of free-text entries. Each entry is stored in an EditText that is never
 * placed on screen and serves only as a text store, while the visible rows edit copies of it.
 * Binding copies the stored text into a row and then links the row back to its store. From then on
 * each keystroke is written into the store. getData turns the stores into plain strings in row
 * order.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.coordinator.R;

import java.util.ArrayList;

/**
 * Holds one EditText per added field, kept in step with the text typed into the row views; getData
 * reads the text from those EditText objects.
 */
public class InputDiagnosisAdapter extends RecyclerView.Adapter<InputDiagnosisAdapter.Holder> {

    Context context;
    /**
     * The list is public, so callers that change it directly must call a notify method themselves.
     */
    public ArrayList<EditText> inputFields;

    public InputDiagnosisAdapter(Context context) {
        this.context = context;
        this.inputFields = new ArrayList<EditText>();
    }

    /**
     * Each new entry starts empty, and the whole list is redrawn.
     */
    public void addField(String input) {
        EditText editText = new EditText(context);
        inputFields.add(editText);
        notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        ArrayList<String> output = new ArrayList<String>();
        for (EditText e : inputFields) {
            output.add(e.getText().toString());
        }
        return output;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_input_data, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The link is cleared before the text is set. Otherwise the watcher would copy this row's
        // text into the store of whatever row the recycled holder showed before.
        holder.source = null;
        holder.et_input.setText(inputFields.get(position).getText().toString());
        // The link is set only after the text is loaded, so later edits go to this position's
        // store.
        holder.source = inputFields.get(position);
        // The delete listener captures the position at bind time. The full redraw after removal
        // rebinds every row with fresh positions. Example: with three entries, deleting at 0
        // leaves two entries, which are rebound as 0 and 1.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputFields.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return inputFields.size();
    }

    /**
     * Holds a row's views and the link to its store. The static class cannot touch the adapter's
     * list, so the link is its only path to the data.
     */
    static class Holder extends RecyclerView.ViewHolder {
        EditText et_input;
        ImageView iv_delete;
        EditText source;

        public Holder(View itemView) {
            super(itemView);
            et_input = (EditText) itemView.findViewById(R.id.et_input);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            et_input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // While source is null, during a bind, text changes are not copied anywhere.
                    if (source != null) {
                        source.setText(s.toString());
                    }
                }
            });
        }
    }
}
