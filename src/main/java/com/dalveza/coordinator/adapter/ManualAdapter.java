/*
 * Shows one button per guideline file, labelled with its file name. A tap opens the local copy if
 * one exists for the current version and otherwise asks the callback to download it. The stored
 * preference for a file is keyed by name plus version, and its value is compared with the version
 * the model holds.
 */
package com.dalveza.coordinator.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.MaceGuidelineModel;
import com.dalveza.coordinator.navigation.implement.MemberSearchImplement;
import com.dalveza.coordinator.utilities.FileUtils;
import com.dalveza.coordinator.utilities.SharedPref;

import java.util.ArrayList;

public class ManualAdapter extends RecyclerView.Adapter<ManualAdapter.Holder> {
    private ArrayList<MaceGuidelineModel> arrayList;
    private MemberSearchImplement implement;
    private Context context;
    private MemberSearchImplement.CallBack callback;
    private Dialog dialog;

    public ManualAdapter(ArrayList<MaceGuidelineModel> arrayList, MemberSearchImplement implement, Context context, MemberSearchImplement.CallBack callback, Dialog dialog) {
        this.arrayList = arrayList;
        this.implement = implement;
        this.context = context;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.row_manuals, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MaceGuidelineModel maceGuidelineModel = arrayList.get(position);
        holder.btn_manual.setText(maceGuidelineModel.getFileName());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Delegates the whole download to the callback, passing the version so it can be tied to the
     * file.
     */
    private void downloadFile(String fileName, String fileVersion){
        callback.downloadManualByFileName(fileName, fileVersion);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_manual)
        Button btn_manual;
        @BindView(R.id.pb_manual)
        ProgressBar pb_manual;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            btn_manual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the model matches the row as
                    // currently bound.
                    MaceGuidelineModel maceGuidelineModel = arrayList.get(getAdapterPosition());
                    String fileName = maceGuidelineModel.getFileName();
                    String fileVersion = maceGuidelineModel.getFileVersion();
                    // The key joins name and version with no separator. For example, "guide.pdf"
                    // with version "3" gives the key "guide.pdf3".
                    String savedFileVersion = SharedPref.getStringValue(SharedPref.USER, fileName+fileVersion, context);
                    // A null value, an empty string or the text "null" all count as nothing saved.
                    savedFileVersion = (savedFileVersion == null || savedFileVersion.equals("") ||  savedFileVersion.equals("null") )? "" : savedFileVersion;

                    // Opens locally only when the stored value equals the current version and the
                    // file is present. For example, version "3" with "3" stored and the file
                    // present opens it, while nothing stored leads to a download.
                    if (fileVersion.equals(savedFileVersion) && FileUtils.fileExist(context, fileName))
                        callback.openFile(fileName);
                    else
                        downloadFile(fileName, fileVersion);
                }
            });
        }
    }
}
