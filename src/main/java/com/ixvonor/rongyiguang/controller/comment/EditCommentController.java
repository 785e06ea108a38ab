/*
 * Sends a new or edited comment, made of a score and optional text, to the server and reports the
 * outcome to an optional UiDisplayListener. Each loadData call fills the parameter map with the
 * type, score, text and id. It then posts the map together with the session ID read at
 * construction.
 */
package com.ixvonor.rongyiguang.controller.comment;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 新增、编辑评论
 */
public class EditCommentController {
    private final String mId;
    private final String mType;
    private final String sessionId;
    /**
     * Created once in the constructor and reused by every loadData call, which writes the same
     * keys again each time.
     */
    private HashMap<String, String> mParams;
    private UiDisplayListener<DefaultModel> uiDisplayListener;

    public EditCommentController(String id, String type) {
        this.mId = id;
        this.mType = type;
        this.sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        this.mParams = new HashMap<>();
    }

    public EditCommentController(String id, String type, UiDisplayListener<DefaultModel> uiDisplayListener) {
        this(id, type);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData(String score, String content) {
        mParams.put("objects", mType);
        mParams.put("rank", score);
        try {
            // Text is added only when it is non-empty, and it is URL-encoded as UTF-8 first, so a
            // space becomes "+" and non-ASCII characters become percent escapes.
            if (StringHelper.isNotEmpty(content)) {
                mParams.put("content", URLEncoder.encode(content, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the text is left out and the request is still sent with the other
            // parameters.
            e.printStackTrace();
        }
        mParams.put("id", mId);
        AppApplication.getAppNewApiService().addComment(sessionId, mParams, new HttpBaseCallBack<DefaultModel>() {
            @Override
            public void success(DefaultModel defaultModel, Response response) {
                // The base callback handles the response before the listener; with no listener
                // set, the outcome is not passed on.
                super.success(defaultModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(defaultModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }

}
