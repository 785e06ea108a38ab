/*
 * Uploads a local image file as the user's profile picture. uploadHeadImg stores the path and
 * calls loadData; fetchFromNetwork then wraps the file in a Retrofit TypedFile and sends it with
 * the session id to updateUserPhoto. An empty path fails at once with onLoadFailed. Otherwise the
 * listener gets either the DefaultModel or a failure.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.io.File;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class UserUploadHeadImgController extends BaseHttpController<DefaultModel> {

    /**
     * Path from the last uploadHeadImg call; calling loadData on its own sends the same file
     * again.
     */
    private String mFilePath;

    public UserUploadHeadImgController(UiDisplayListener<DefaultModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    public void uploadHeadImg(String filePath) {
        this.mFilePath = filePath;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (StringHelper.isNotEmpty(mFilePath)) {
            // Only the path's emptiness is checked; the file itself is read by TypedFile when the
            // request body is written.
            File originalFile = new File(mFilePath);
            // The MIME type is fixed to image/jpeg whatever the file's real format.
            TypedFile typedFile = new TypedFile("image/jpeg", originalFile);

            AppApplication.getApiService().updateUserPhoto(getJsessionId(), typedFile, new HttpBaseCallBack<DefaultModel>() {
                @Override
                public void success(DefaultModel defaultModel, Response response) {
                    super.success(defaultModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(defaultModel);
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    super.failure(retrofitError);
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
