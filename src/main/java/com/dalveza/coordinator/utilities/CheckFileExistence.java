package com.dalveza.coordinator.utilities;

import android.os.Environment;

import com.dalveza.coordinator.utilities.pdfUtil.StatusType;

import java.io.File;

/**
 * Resolves request PDFs under the public Documents folder, in a "DalveZa" subfolder, named from
 * the request id and type plus ".pdf".
 */
public class CheckFileExistence {

    public static boolean fileExistance(String requestId, String request_type){
        // Uses genFileName, while fileDiagReqExistance uses getFileName, so the two checks can
        // look for different file names.
        String fname = StatusType.genFileName(requestId, request_type)+".pdf";
        String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                + File.separator + "DalveZa"+ File.separator+fname;
        File file = new File(directory);
        return file.exists();
    }

    // Checks for an existing diagnostic request pdf
    public static boolean fileDiagReqExistance(String requestId, String request_type){
        String fname = StatusType.getFileName(requestId, request_type)+".pdf";
        String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                + File.separator + "DalveZa"+ File.separator+fname;
        File file = new File(directory);
        return file.exists();
    }
}
