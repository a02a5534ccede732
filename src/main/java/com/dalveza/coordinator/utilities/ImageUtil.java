/*
 * Static helpers for member photos: one loads a photo from a link into a round image view through
 * Picasso, one decodes an image file and turns it upright by its EXIF orientation, one writes a
 * bitmap to a file as JPEG, and one resolves a content Uri to a file path through FileUtils. The
 * methods share no state. Their types chain: the path from getDynamicPath can feed
 * rotateBitmapIfNeeded, and the Bitmap it returns can feed bitmapToFile.
 */
package com.dalveza.coordinator.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.dalveza.coordinator.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageUtil {

    /**
     * Loads the photo fresh, bypassing both caches; the progress bar shows until it loads or
     * fails, and the placeholder stands in on failure.
     */
    public static void downloadUserPhotoByLink(Context context, ProgressBar progressBar, CircleImageView imageView, String link) {
        // The bar is shown before the request starts and both callback branches hide it, so it
        // stays up exactly as long as the load is pending.
        progressBar.setVisibility(View.VISIBLE);
        // NO_CACHE on the memory and network policies skips both cache lookups, so a photo
        // replaced on the server under the same link is fetched again rather than shown stale.
        Picasso.with(context)
                .load(link)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.drawable.imageplaceholder)
                .error(R.drawable.imageplaceholder)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                        // Both branches log at error level under the same tag, so only the message
                        // text tells success from failure.
                        Log.e("PHOTOLINK", " SUCCESS");
                    }

                    @Override
                    public void onError() {
                        progressBar.setVisibility(View.GONE);
                        Log.e("PHOTOLINK", " FAIL");
                    }
                });
    }

    /**
     * Decodes the image and turns it upright as its EXIF orientation says; an unreadable
     * orientation leaves it as decoded.
     */
    public static Bitmap rotateBitmapIfNeeded(String path) {
        // The file is decoded at full size, with no sampling, before its orientation is known.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int orientation;
        try {
            // A photo without an orientation tag reads as ORIENTATION_NORMAL, which falls to the
            // default branch and is returned unrotated.
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        }
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            // Mirrored and transposed orientations also land here, so only the three pure
            // rotations are corrected.
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The matrix applies to the whole source rectangle. For example, a 4000x3000 bitmap tagged
        // ROTATE_90 comes back as 3000x4000, and filter true smooths any resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap over the file as a JPEG and returns the file; a failed write is only
     * logged.
     */
    public static File bitmapToFile(File file, Bitmap bitmap) {
        // FileOutputStream truncates existing content, and try-with-resources closes the stream
        // even when compress throws.
        try (OutputStream outputStream = new FileOutputStream(file)) {
            // Quality 90 is on JPEG's 0 to 100 scale, and any alpha channel is lost because JPEG
            // stores none.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Hands the Uri straight to FileUtils.getPathFromURI and lets its IOException reach the
     * caller.
     */
    public static String getDynamicPath(Context context, Uri uri) throws IOException {
        return FileUtils.getPathFromURI(context, uri);
    }
}
