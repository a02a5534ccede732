/*
 * Callback that delivers a retrieved IpRequestSummary record or an error message.
 */
package com.dalveza.coordinator.v2.InPatient;

import com.dalveza.coordinator.model.IpRequestSummary;

interface IpCallBackEndScreenV2 {
    void onRetrieveRecordSuccess(IpRequestSummary transaction);
    void onRetrieveRecordError(String msg);
}
