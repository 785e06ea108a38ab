/*
 * Collects the source path, output path and aspect ratio, then packs them as extras on an explicit
 * intent for the crop screen.
 */
package com.ixvonor.rongyiguang.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvonor.rongyiguang.ui.CropImageActivity;

import java.io.File;

/**
 * Builds the intent that opens CropImageActivity on a picture, with the file the crop is saved
 * to and the width:height ratio it keeps (0:0 for free).
 */
public class CropIntent {
    private String imagePath;
    private String outputPath;
    private int aspectX;
    private int aspectY;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    /**
     * outputPath must be set before this call, since it is wrapped in a File and passed as a file
     * Uri under "output", while imagePath goes as a plain string. Aspect values left unset stay 0.
     */
    public Intent getIntent(Context context) {
        return new Intent(context, CropImageActivity.class)
                .putExtra("imagePath", imagePath)
                .putExtra("output", Uri.fromFile(new File(outputPath)))
                .putExtra("aspectX", aspectX)
                .putExtra("aspectY", aspectY);
    }
}
