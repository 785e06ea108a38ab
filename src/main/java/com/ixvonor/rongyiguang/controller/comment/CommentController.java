/*
 * Loads one page of comments at a time and hands each result to an optional UiDisplayListener.
 * Callers start with loadRefresh, which resets to page 1, then call loadMore to step forward; both
 * go through loadData, which chooses the request shape by whether a type was given. With no type,
 * the request carries the session ID, the page size and the current page as separate arguments.
 * Otherwise the type, id, page and page size go into a string map. Both branches report success or
 * failure to the listener in the same way.
 */
package com.ixvonor.rongyiguang.controller.comment;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取评论列表的Controller
 */
public class CommentController {
    private final String mId;
    private final String mType;
    /**
     * Read from shared preferences once, in the constructor, so the controller keeps this value
     * for its whole life.
     */
    private final String sessionId;
    private UiDisplayListener<CommentModel> uiDisplayListener;
    //请求param
    private int mPerCount = 10;
    /**
     * Pages count from 1 here, and the field starts at 1, so a loadMore before any refresh asks
     * for page 2.
     */
    private int mPage = 1;

    public CommentController(String id, String type) {
        this.mId = id;
        this.mType = type;
        this.sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public CommentController(String id, String type, UiDisplayListener<CommentModel> uiDisplayListener) {
        this(id, type);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<CommentModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setPerCount(int pageSize) {
        this.mPerCount = pageSize;
    }

    public int getPage() {
        return mPage;
    }

    public void loadRefresh() {
        this.mPage = 1;
        loadData(mPage);
    }


    public void loadMore() {
        // The page is advanced before the request and stays advanced whether the request succeeds
        // or fails; for example, after loadRefresh and two loadMore calls the request carries page
        // 3.
        this.mPage++;
        loadData(mPage);
    }

    private void loadData(int page) {
        // 未指定类型时按会话获取评论列表
        if (StringHelper.isEmpty(mType)) {
            AppApplication.getAppNewApiService().getCommentList(sessionId, mPerCount, mPage, new HttpBaseCallBack<CommentModel>() {
                @Override
                public void success(CommentModel commentModel, Response response) {
                    // The base callback runs first; the listener is called only if one is set, so
                    // a result that arrives with no listener is dropped.
                    super.success(commentModel, response);
                    if (uiDisplayListener != null) {
                        uiDisplayListener.onSuccessDisplay(commentModel);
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

        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("objects", mType);
            params.put("id", mId);
            // Numbers are sent as strings because the map holds only strings, so page 3 with a
            // page size of 10 gives "3" and "10".
            params.put("currentPage", page + "");
            params.put("pageSize", mPerCount + "");
            AppApplication.getAppNewApiService().getComments(params, new HttpBaseCallBack<CommentModel>() {
                @Override
                public void success(CommentModel commentModel, Response response) {
                    super.success(commentModel, response);
                    if (uiDisplayListener != null) {
                        uiDisplayListener.onSuccessDisplay(commentModel);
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

}
