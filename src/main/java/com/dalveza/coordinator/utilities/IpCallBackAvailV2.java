package com.dalveza.coordinator.utilities;

import com.dalveza.coordinator.model.GetInPatientReturn;
import com.dalveza.coordinator.model.IPRecordReturn;
import com.dalveza.coordinator.model.SendInPatientRequestV2;

import java.io.File;
import java.util.ArrayList;

/**
 * Callbacks for the in-patient form: one validation hook per missing field, the admission and
 * record results, and the form's own steps.
 */
public interface IpCallBackAvailV2 {
    void sendInPatient();

    void onDoctorNotAvailable();

    void onDiagnosisNotAvailable();

    void onAdmissionTypeNotAvailable();

    void onCoordContactNotAvailable();

    void onDateAdmittedNotAvailable();

    /**
     * Gets the sent request and its attachment list back together with the server result.
     */
    void onIpAdmissionSuccess(GetInPatientReturn inPatientReturn, SendInPatientRequestV2 ipRequest, ArrayList<File> attachment);

    void onSuccessAttachmentResponse(GetInPatientReturn inPatientReturned);

    /**
     * Errors arrive as a plain message string, not as a response object.
     */
    void onIpAdmissionError(String error);

    void onRetrieveRecordSuccess(IPRecordReturn ipRecordReturn);

    void onRetrieveRecordWithDateSuccess(IPRecordReturn ipRecordReturn);

    void onRetrieveRecordError(String error);

    void sendToEndScreen();

    void checkCb();
}
