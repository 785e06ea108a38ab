/*
 * Uploads a new avatar image as a multipart POST on a background HttpPostFileThread, and delivers
 * the parsed DefaultModel to a UI listener through an Android Handler. The session id, read once
 * in the constructor, is formatted into the upload URL. The file travels as a multipart part named
 * myfiles.
 */
package com.ixvonor.rongyiguang.controller.account;

import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.http.HttpPostFileThread;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

public class UserUploadHeadImgController {
    private String sessionId;
    private UiDisplayListener<DefaultModel> mUiDisplayListener;
    private static final int DATA_MSG = 0;
    /**
     * Created without a Looper argument, so it is bound to the Looper of the thread that
     * constructs the controller, and the listener runs on that thread. Only a DATA_MSG message
     * carrying a non-null object reaches the listener. Other message codes fall through to the
     * default Handler handling.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DATA_MSG:
                    if (msg.obj != null) {
                        DefaultModel defaultModel = (DefaultModel) msg.obj;
                        if (mUiDisplayListener != null) {
                            mUiDisplayListener.onSuccessDisplay(defaultModel);
                        }
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    public UserUploadHeadImgController(UiDisplayListener<DefaultModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public void onUploadHeadImg(FileBody file) {
        // The literal 0 passed as the second argument equals DATA_MSG, the one code the handler
        // acts on.
        new HttpPostFileThread(handler, 0, String.format(AppApiContact.USER_UPLOAD_HEAD_IMG, sessionId), makeFileMultipartEntityParam(file), DefaultModel.class).start();
    }

    public static MultipartEntity makeFileMultipartEntityParam(FileBody fileBin) {
        MultipartEntity mpEntity = new MultipartEntity();
        mpEntity.addPart("myfiles", fileBin);
        return mpEntity;
    }

    public void setUiDisplayListener(UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.mUiDisplayListener = uiDisplayListener;
    }
}
