/*
 * Posts a new comment for one target. The constructor fixes the target id and object type.
 * submitComment builds a fresh parameter map with the type, rank, encoded content and id, then
 * calls loadData. fetchFromNetwork sends that map with the session id and passes the server's
 * reply or a failure to the listener.
 */
package com.ixvonor.rongyiguang.network.controller.comment;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 发布评论
 */
public class EditCommentController extends BaseHttpController<DefaultModel> {

    private String targetId;
    private String objectType;
    /**
     * Rebuilt on every submitComment call, so values from an earlier submission do not carry over.
     * It stays null until the first submission.
     */
    private HashMap<String, String> params;


    public EditCommentController(String targetId, String objectType, UiDisplayListener<DefaultModel> listener) {
        super(listener);
        this.targetId = targetId;
        this.objectType = objectType;
    }

    /**
     * 发表评论
     */
    public void submitComment(String rank, String content) {
        params = new HashMap<String, String>();
        params.put("objects", objectType);
        params.put("rank", rank);
        // Content is URL-encoded as UTF-8 before going into the map, so "a b&c" becomes "a+b%26c".
        // Null or empty content leaves the content key out of the map.
        try {//评论内容进行urlEncode编码
            if (StringHelper.isNotEmpty(content)) {
                params.put("content", URLEncoder.encode(content, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this path is not expected to run. If it did, the
            // content key would simply be missing.
            e.printStackTrace();
        }
        params.put("id", targetId);
        loadData();
    }


    @Override
    protected void fetchFromNetwork() {
        AppApplication.getApiService().addComment(getJsessionId(), params, new HttpBaseCallBack<DefaultModel>() {
            @Override
            public void success(DefaultModel defaultModel, Response response) {
                super.success(defaultModel, response);
                if (listener != null) {
                    listener.onDataLoaded(defaultModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }
}
