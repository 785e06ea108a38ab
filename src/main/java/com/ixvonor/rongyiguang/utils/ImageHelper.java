/*
 * Tests image sources, saves bitmaps as JPEG into AppContact.storageDirectory or a given path, and
 * maps a picked image's uri to a file path through the media store. Every save goes through
 * writeJpg, which creates missing folders and reports success as a boolean.
 */
package com.ixvonor.rongyiguang.utils;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.ixvonor.rongyiguang.app.AppContact;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageHelper {
    public static boolean isNetworkUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean isLocalFile(String path) {
        // True only for an existing regular file, so a directory or a missing path gives false.
        return path != null && new File(path).isFile();
    }

    /** Saves into the app's picture folder under fileName and lets the gallery know of it. */
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName) {
        File file = new File(AppContact.storageDirectory, fileName);
        if (!writeJpg(file, bitmap)) {
            return null;
        }
        // The scanner broadcast goes out only after a successful write, so the gallery is never
        // told of a failed file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getPath();
    }

    /** Saves into the app's picture folder under a new name; returns the path, or null. */
    public static String saveBitmap(Bitmap bitmap) {
        // Unlike the other overload, this one sends no scanner broadcast.
        File file = new File(AppContact.storageDirectory, System.currentTimeMillis() + ".jpg");
        return writeJpg(file, bitmap) ? file.getPath() : null;
    }

    public static void createJpgFile(String path, Bitmap bitmap, int width, int height) {
        // The bitmap is stretched to exactly width by height, whatever its aspect ratio, before
        // being written as JPEG at path.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        writeJpg(new File(path), scaled);
    }

    private static boolean writeJpg(File file, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // Missing parent folders are created first so the stream can open.
        file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; compress's own success flag becomes the
            // result.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream is closed on every path, including a failed compress, so no file handle
            // stays open.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** The file path behind a picked or cropped image's uri (file, media or document uri), or null. */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A media document id has the form type:number, so the part after the colon is the row
            // id looked up in the images table.
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{id});
        }
        // Other uris, such as plain media content uris, are queried directly for their DATA
        // column.
        return queryData(context, uri, null, null);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                    selection, args, null);
            // Only the first row is read; a null cursor, an empty result or any query exception
            // gives null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
