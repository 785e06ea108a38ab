/*
 * Maps a picture url to a local file path under cacheDir/image. The folder is created on every
 * call if it is missing.
 */
package com.ixvonor.rongyiguang.im.utils;

import com.ixvonor.rongyiguang.app.AppApplication;

import java.io.File;

/**
 * Where chat pictures are kept: one folder in the app's cache, named after the last part of the
 * picture's url; thumbnails carry a "th" prefix.
 */
public class ImageUtils {

    private static String imageDir() {
        File dir = new File(AppApplication.getContext().getCacheDir(), "image");
        dir.mkdirs();
        return dir.getPath();
    }

    public static String getImagePath(String remoteUrl) {
        // Keeps the text after the last slash, so "a/b.jpg" gives ".../image/b.jpg". With no
        // slash, lastIndexOf is -1 and the whole url becomes the name.
        return imageDir() + "/" + remoteUrl.substring(remoteUrl.lastIndexOf('/') + 1);
    }

    public static String getThumbnailImagePath(String thumbRemoteUrl) {
        // The "th" prefix keeps a thumbnail from overwriting the full picture of the same name.
        return imageDir() + "/th" + thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf('/') + 1);
    }
}
