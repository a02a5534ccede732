package com.dalveza.coordinator.utilities;

import java.io.File;
import java.util.ArrayList;

/**
 * The files attached to the request being prepared, kept until the screen releases them.
 */
public class AttachmentSession {

    /**
     * Shared by the whole process. getAllAttachments returns this same list, so edits made through
     * it change the session.
     */
    private static final ArrayList<File> attachments = new ArrayList<>();

    public static void addAttachemnt(File file) {
        attachments.add(file);
    }

    public static void removeAttachment(File file) {
        attachments.remove(file);
    }

    public static ArrayList<File> getAllAttachments() {
        return attachments;
    }

    public static void releaseContent() {
        attachments.clear();
    }
}
