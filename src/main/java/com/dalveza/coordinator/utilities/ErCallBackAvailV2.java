/*
 * Declares the callbacks an implementer receives around an ER submission: a trigger to send, one
 * notice per missing required input, success carrying the response together with the sent request,
 * files and attachment requests, an attachment result, and an error message.
 */
package com.dalveza.coordinator.utilities;

import com.dalveza.coordinator.model.GetErReturnV2;
import com.dalveza.coordinator.model.SendErRequestV2;
import com.dalveza.coordinator.model.Test.Attachment_uploadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface ErCallBackAvailV2 {
    void sendER();

    void onDoctorNotAvailable();

    void onDateSubmittedNotAvailable();

    void onDiagnosisNotAvailable();

    void onCoordContactNotAvailable();

    void onReasonNotAvailable();

    void onErSubmissionSuccess(GetErReturnV2 response, SendErRequestV2 request, ArrayList<File> files, List<Attachment_uploadRequest> attachment_uploadRequestNew);

    void onSuccessAttachmentResponse(GetErReturnV2 response, List<Attachment_uploadRequest> attachment_uplaod_response);

    void onErSubmissionError(String error);
}
