/*
 * Lets the user crop a picture. onCreate decodes the file at "imagePath" in two passes, sizes a
 * CropParam from the decoded bitmap and hands both to CropImageView, and the rotate and crop
 * buttons then drive that view. saveCrop asks the view for the cut bitmap and writes it to the
 * file behind the "output" Uri. A missing picture, Uri or crop ends the screen without calling
 * setResult, so the caller sees Android's default cancelled result.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Rotates and crops the picture at "imagePath" in the ratio "aspectX":"aspectY", writes it as a
 * JPEG to the "output" Uri and returns that Uri under "output" (crop.CropIntent builds the intent).
 */
public class CropImageActivity extends BaseActionBarActivity {

    /** Limits of the crop window, in bitmap pixels, and its ratio (0 leaves it free). */
    public static class CropParam {
        public int aspectX;
        public int aspectY;
        public int minWidth;
        public int minHeight;
        public int maxWidth;
        public int maxHeight;
    }

    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropimage);
        showUpActionBar();
        cropImageView = (CropImageView) findViewById(R.id.civ_crop_imageview);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        String path = getIntent().getStringExtra("imagePath");
        // This first decode only fills outWidth and outHeight, so the sample size can be chosen
        // before any pixels are loaded.
        BitmapFactory.decodeFile(path, options);
        // Decoded at most about 1024 pixels on the longer side.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
        // Example: a 2048 by 1536 file gives 2048 / 1024 = 2 and decodes at 1024 by 768, while any
        // file up to 2047 pixels on its long side keeps a factor of 1.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A null bitmap means the path was missing or was not a decodable image, so the screen
        // closes before any crop setup.
        if (bitmap == null) {
            ToastHelper.showShort(this, R.string.image_path_null);
            finish();
            return;
        }
        CropParam param = new CropParam();
        param.aspectX = getIntent().getIntExtra("aspectX", 0);
        param.aspectY = getIntent().getIntExtra("aspectY", 0);
        // The minimum crop side is 100 pixels, or the bitmap's shorter side if that is smaller, so
        // an 80 by 60 bitmap gets a 60 pixel minimum; the maximum is the whole bitmap.
        param.minWidth = param.minHeight = Math.min(100, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        param.maxWidth = bitmap.getWidth();
        param.maxHeight = bitmap.getHeight();
        cropImageView.setBitmap(bitmap, param);
        findViewById(R.id.btn_rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.rotateImage();
            }
        });
        findViewById(R.id.bt_crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
    }

    void saveCrop() {
        // cropImage has to run first, because getCropBitmap is read right after it for both the
        // null check and the compress.
        cropImageView.cropImage();
        Uri output = getIntent().getParcelableExtra("output");
        if (output == null || cropImageView.getCropBitmap() == null) {
            finish();
            return;
        }
        File file = new File(output.getPath());
        // The parent folders are created so the output stream can open a path whose directory does
        // not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropImageView.getCropBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
            // RESULT_OK is set only after compress returns inside the try; a stream failure shows
            // a toast and the screen still closes, with no result set.
            setResult(RESULT_OK, new Intent().putExtra("output", output));
        } catch (IOException e) {
            ToastHelper.showShort(this, R.string.image_crop_failed);
        }
        finish();
    }
}
