/*
 * Saves a downloaded PDF response body into the app-specific external Documents folder, copying it
 * in fixed-size chunks and reporting the outcome as a boolean.
 */
package com.dalveza.coordinator.utilities.pdfUtil;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class JasperPdfGeneration {

    /**
     * Streams the response body into app-specific external storage as DalveZa/<fileName>.pdf and
     * returns true only if every byte was written and flushed.
     */
    public static boolean writeResponseBodyToDisk(Context context, ResponseBody body, String fileName) {
        try {
            ContextWrapper cw = new ContextWrapper(context);
            File directory = cw.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            File folder = new File(directory, "DalveZa");
            // mkdir creates only this last folder level.
            if (!folder.exists()) folder.mkdir();
            // FileOutputStream replaces any existing file with the same name.
            File futureStudioIconFile = new File(folder, fileName + ".pdf");
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // The 4096-byte buffer keeps the body from being held in memory all at once.
                byte[] fileReader = new byte[4096];
                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) break;
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
