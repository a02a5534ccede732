package com.dalveza.coordinator.utilities;

import com.dalveza.coordinator.model.CreateNewNoteReturn;
import com.dalveza.coordinator.model.LoaListReturn;

import okhttp3.ResponseBody;

/**
 * Results of the LOA screen's requests, and the reply typed in the remarks dialog.
 */
public interface LoaDisplayCallBack {
    /**
     * Gets the raw PDF body; the implementer reads the bytes itself.
     */
    void onJasperPdfSuccess(ResponseBody body);

    void onCancelRequestMemberSuccess();

    void onSuccessLoaList(LoaListReturn loaListReturn);

    void sendNewRemarks(String s);

    void onSendNewRemarksSuccess(CreateNewNoteReturn createNewNoteReturn);

    /**
     * One error hook for every request result on this interface.
     */
    void onErrorService(String message);
}
