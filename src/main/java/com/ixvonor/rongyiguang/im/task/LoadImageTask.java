/*
 * An AsyncTask that decodes a 160×160 chat image thumbnail off the UI thread and installs it in an
 * ImageView with a click handler that opens the full picture. execute takes positional Objects in
 * this order: thumbnail path, local path, remote path, chat type, ImageView, Activity, message.
 * decodeThumbnail copies them into fields that applyBitmap later reads on the UI thread. When no
 * bitmap could be decoded and the message has failed, a refetch is started.
 */
package com.ixvonor.rongyiguang.im.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.ImageUtils;
import com.ixvonor.rongyiguang.im.ui.ShowImPictureActivity;
import com.ixvonor.rongyiguang.im.utils.CommonUtils;
import com.ixvonor.rongyiguang.im.utils.ImageCache;

import java.io.File;

public class LoadImageTask extends AsyncTask {

	private ImageView imageView = null;
	String localPath = null;
	String thumbPath = null;
	String remotePath = null;
	EMMessage message = null;
	EMMessage.ChatType chatType;
	Activity activity;

	@Override
	protected Object doInBackground(Object... params) {
		return decodeThumbnail(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyBitmap((Bitmap) result);
	}

	protected Bitmap decodeThumbnail(Object... params) {
		thumbPath = (String) params[0];
		localPath = (String) params[1];
		remotePath = (String) params[2];
		chatType = (EMMessage.ChatType) params[3];
		imageView = (ImageView) params[4];
		activity = (Activity) params[5];
		message = (EMMessage) params[6];

		Bitmap bitmap = null;

		// The thumbnail is preferred. The local full image is used only for sent messages, so a
		// received message with no thumbnail file yields null.
		if (new File(thumbPath).exists()) {
			bitmap = ImageUtils.decodeScaleImage(thumbPath, 160, 160);
		} else if (message.direct == EMMessage.Direct.SEND) {
			bitmap = ImageUtils.decodeScaleImage(localPath, 160, 160);
		}

		return bitmap;
	}

	protected void applyBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			// Cached and tagged by thumbnail path, the same key that was used to decode it.
			ImageCache.getInstance().put(thumbPath, bitmap);
			imageView.setClickable(true);
			imageView.setTag(thumbPath);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (thumbPath != null) {
						Intent intent = new Intent(activity,
								ShowImPictureActivity.class);
						File file = new File(localPath);
						if (file.exists()) {
							Uri uri = Uri.fromFile(file);
							intent.putExtra("uri", uri);
						} else {
							// The local full size picture is missing, so pass the remote path
							intent.putExtra("remotepath", remotePath);
						}
						if (message.getChatType() != EMMessage.ChatType.Chat) {
						}
						// The first open of an unread received image sends a read ack and sets
						// isAcked, so later clicks do not send it again.
						if (message != null
								&& message.direct == EMMessage.Direct.RECEIVE
								&& !message.isAcked) {
							message.isAcked = true;
							try {
								EMChatManager.getInstance().ackMessageRead(
										message.getFrom(), message.getMsgId());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						activity.startActivity(intent);

					}
				}
			});

		} else {
			// Failed image download
			if (message.status == EMMessage.Status.FAIL) {
				if (CommonUtils.isNetworkConnected(activity)) {
					// The fetch runs on its own thread and only when connected; this task does not
					// update the view afterwards.
					new Thread(new Runnable() {

						@Override
						public void run() {
							EMChatManager.getInstance().asyncFetchMessage(
									message);
						}
					}).start();
				}
			}
		}

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
