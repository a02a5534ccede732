package com.dalveza.coordinator.utilities;

import android.content.ContextWrapper;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Whether DalveZa/<fileName>.pdf exists in the app's Documents folder, where
     * JasperPdfGeneration writes downloaded files.
     */
    public static boolean fileExist(Context context, String fileName) {
        // The app's own external folder, which needs no storage permission and is removed with the
        // app.
        File directory = new ContextWrapper(context).getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        return new File(new File(directory, "DalveZa"), fileName + ".pdf").exists();
    }

    /**
     * Saves the bitmap as a JPEG in the app's cache folder and returns the file's Uri.
     */
    public static Uri getImageUri(Context context, Bitmap bitmap) throws IOException {
        // Named by millisecond, so two calls in the same millisecond write the same file. The
        // system may delete cache files when space runs low.
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        OutputStream outputStream = new FileOutputStream(file);
        try {
            // 100 is the highest JPEG quality. JPEG keeps no transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } finally {
            outputStream.close();
        }
        return Uri.fromFile(file);
    }

    /**
     * The file path behind a Uri: the path of a file Uri, the media store's path of a content
     * Uri, or else a copy of the content in the app's cache folder.
     */
    public static String getPathFromURI(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        // Some providers return null here; then the content is copied below.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                // The media store path is used only if that file is actually on disk.
                if (cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).exists())
                    return cursor.getString(0);
            } finally {
                cursor.close();
            }
        }
        // In this case the caller gets the path of a copy in the cache folder, not the original
        // file.
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        OutputStream outputStream = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } finally {
            inputStream.close();
            outputStream.close();
        }
        return file.getAbsolutePath();
    }
}
