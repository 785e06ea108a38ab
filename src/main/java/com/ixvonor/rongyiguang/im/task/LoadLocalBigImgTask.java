/*
 * An AsyncTask that decodes a local image, scaled to the given width and height, on a background
 * thread and shows it in a PhotoView. The progress bar is shown while decoding only for pictures
 * with a nonzero rotation degree. The result is cached by path, and a placeholder drawable is
 * shown when decoding fails.
 */
package com.ixvonor.rongyiguang.im.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.easemob.util.ImageUtils;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.im.utils.ImageCache;
import com.ixvonor.rongyiguang.im.widget.photoview.PhotoView;

public class LoadLocalBigImgTask extends AsyncTask {

	private String path;
	private PhotoView photoView;
	private ProgressBar progressBar;
	private int width;
	private int height;
	private Context context;

	@Override
	protected Object doInBackground(Object[] params) {
		return decodeScaled();
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((Bitmap) result);
	}


	public LoadLocalBigImgTask(Context context, String path,
			PhotoView photoView, ProgressBar progressBar, int width, int height) {
		this.context = context;
		this.path = path;
		this.photoView = photoView;
		this.progressBar = progressBar;
		this.width = width;
		this.height = height;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// A picture with, for example, degree 90 shows the progress bar and hides the view until
		// showResult runs; degree 0 shows the view at once.
		final int degree = ImageUtils.readPictureDegree(path);
		if (degree != 0){
			progressBar.setVisibility(View.VISIBLE);
			photoView.setVisibility(View.INVISIBLE);
		}else{
			progressBar.setVisibility(View.INVISIBLE);
			photoView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Runs on the background thread; the params are ignored and the sizes come from the
	 * constructor.
	 */
	protected Bitmap decodeScaled(Void... params) {
		final Bitmap bitmap = ImageUtils.decodeScaleImage(path, width, height);
		return bitmap;
	}

	protected void showResult(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		progressBar.setVisibility(View.INVISIBLE);
		photoView.setVisibility(View.VISIBLE);
		if (bitmap != null) {
			// Only a successfully decoded bitmap is cached, so the placeholder is never stored
			// under the path.
			ImageCache.getInstance().put(path, bitmap);
		} else {
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.pic_bg);
		}
		photoView.setImageBitmap(bitmap);
	}

}
