/*
 * Lets the user crop a picture, given by file path, to a square and rotate it, then returns the
 * path of a saved JPEG. onCreate binds the views and calls initCropView, which reads the path and
 * output size from the intent and decodes a downsampled bitmap. The two buttons call rotatePicture
 * and cropPicture. cropPicture stores the crop in the shared bitmap field, and commit then scales
 * it, writes it and finishes with the path.
 */
package com.ixvonor.rongyiguang.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;

import butterknife.ButterKnife;

import com.edmodo.cropper.CropImageView;
import com.ixvonor.rongyiguang.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class CropperActivity extends ActionBarActivity{
    private final String TAG = getClass().getSimpleName();
    /**
     * Output size in pixels. Both fields are replaced from intent extras, falling back to 256,
     * before decoding.
     */
    public int targetWidth = 256,targetHeight = 256;//输出图片大小
    Bitmap bitmap;
    CropImageView cropImageView;
    Button rotateButton;
    Button cropButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop);

        ButterKnife.inject(this);
        initCropView();
    }

    private void initCropView(){
        Intent intent = getIntent();
        targetWidth = intent.getIntExtra("pictureWidth",256);
        targetHeight = intent.getIntExtra("pictureHeight",256);

        bitmap = decodeSampledBitmap(intent.getStringExtra("picture"), targetWidth, targetHeight);
        // A missing or undecodable file yields null. The caller then gets RESULT_CANCELED and the
        // crop view is never set up.
        if (bitmap == null) {
            setResult(Activity.RESULT_CANCELED);
            this.finish();
            return;
        }
        cropImageView.setImageBitmap(bitmap);
        cropImageView.setGuidelines(1);
        // The crop frame is locked to 1:1, and commit later scales that square to targetWidth by
        // targetHeight.
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setAspectRatio(1,1);
    }

    void rotatePicture(){
        if(cropImageView!=null){
            cropImageView.rotateImage(90);
        }
    }

    void cropPicture(){
        if(cropImageView!=null){
            // Replaces the decoded bitmap with the crop, so commit scales the cropped image and
            // onDestroy recycles it.
            bitmap = cropImageView.getCroppedImage();


            commit();
        }
    }

    //存储选择的图片
    private void commit(){

        File file = new File(Environment.getExternalStorageDirectory() + "/ixvonor/temp/");
        file.mkdirs();
        // Each save gets a new file under ixvonor/temp on external storage, named by the current
        // time in milliseconds.
        String filePath = Environment.getExternalStorageDirectory() + "/ixvonor/temp/" + System.currentTimeMillis() + ".jpg";

        //将图片处理为输出指定大小
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);

        FileOutputStream fileOutputStream = null;
        try
        {
            fileOutputStream = new FileOutputStream(filePath);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            // If the file cannot be opened, the caller gets RESULT_CANCELED and no path.
            setResult(Activity.RESULT_CANCELED);
            this.finish();
            return;
        }
        finally
        {
            try
            {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        Intent intent = new Intent();
        // On success the saved path goes back under the same picture key that carried the input
        // path.
        intent.putExtra("picture",filePath);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    /**
     * 计算解码图片时的采样率
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth)
        {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubles while both halved sides still exceed the request. For example, 4000x3000
            // against 256x256 goes 2, 4, 8 and stops at 8 because 1500/8 = 187, so the image
            // decodes at about 500x375.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth)
            {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    //采样率为奇数时直接缩放到目标尺寸
    private static Bitmap scaleForRotation(Bitmap bmp, int reqWidth, int reqHeight, int inSampleSize) {
        // inSampleSize starts at 1 and only doubles, so it is odd only at 1, meaning no
        // subsampling. That bitmap is then scaled to exactly reqWidth by reqHeight, stretching it
        // if the aspect ratios differ.
        if (bmp != null && inSampleSize % 2 != 0) {
            Bitmap scaled = Bitmap.createScaledBitmap(bmp, reqWidth, reqHeight, false);
            // createScaledBitmap can return the same object when the size already matches, so the
            // source is recycled only when a new bitmap was made.
            if (bmp != scaled) {
                bmp.recycle();
                bmp = scaled;
            }
        }
        return bmp;
    }

    public static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight)
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels, which
        // gives calculateInSampleSize its input.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);


        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        final Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        return scaleForRotation(bitmap, reqWidth,reqHeight,options.inSampleSize);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Analytics session tracking follows the activity's resume and pause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Frees the pixels of whichever bitmap the field holds last, whether decoded or cropped.
        if(bitmap != null && !bitmap.isRecycled())
        {
            bitmap.recycle();
        }
    }

}
