/*
 * Adds nothing to IpAttachmentAdapter_A; every behaviour and the click listener type come from the
 * parent, so changes there apply here too.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;

import com.dalveza.coordinator.model.Test.Attachment_uploadRequest;

import java.util.List;

/**
 * The attachment list under the name the emergency-room form uses.
 */
public class ErAttachmentAdapter_A extends IpAttachmentAdapter_A {

    /**
     * Forwards the list, listener and context unchanged to the parent constructor.
     */
    public ErAttachmentAdapter_A(List<Attachment_uploadRequest> attachments,
                                 IpAttachmentAdapter_A.OnAttachmentClickListener onItemClickListener, Context context) {
        super(attachments, onItemClickListener, context);
    }
}
