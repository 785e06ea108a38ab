/*
 * Pages through comments on one target and picks one of two comment endpoints depending on whether
 * an object type was supplied. The constructor fixes targetId and objectType. refresh restarts at
 * page 1 and loadNextPage advances currentPage, and both call loadData. fetchFromNetwork is the
 * override that builds the request for the current page. Results go to the shared listener as
 * onDataLoaded and failures as onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.comment;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 评论列表
 */
public class CommentController extends BasePageHttpController<CommentModel> {

    private String targetId;
    private String objectType;
    /**
     * Page size for the object-type request. It defaults to 10 and can be changed through
     * setPageSize before the next load.
     */
    private int pageSize = 10;

    public CommentController(String targetId, String objectType, UiDisplayListener<CommentModel> listener) {
        super(listener);
        this.targetId = targetId;
        this.objectType = objectType;
    }


    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Same as resetPage. It is the public entry for reloading from the first page.
     */
    public void refresh() {
        resetPage();
    }

    @Override
    protected void resetPage() {
        currentPage = 1;
        loadData();
    }

    public void loadNextPage() {
        // The page is incremented before loading, so from page 1 a call requests page 2. No upper
        // bound is checked here.
        currentPage++;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // With no object type, the session-based list endpoint is used with a literal page size of
        // 10, and pageSize is not read in this branch.
        if (StringHelper.isEmpty(objectType)) {
            AppApplication.getApiService().getCommentList(getJsessionId(), 10, currentPage, new HttpBaseCallBack<CommentModel>() {
                @Override
                public void success(CommentModel commentModel, Response response) {
                    super.success(commentModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(commentModel);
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
        } else {
            // Otherwise the type, target and paging travel as string values. For example, page 3
            // with size 10 gives currentPage "3" and pageSize "10". This branch sends no session
            // id.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("objects", objectType);
            params.put("id", targetId);
            params.put("currentPage", currentPage + "");
            params.put("pageSize", pageSize + "");
            AppApplication.getApiService().getComments(params, new HttpBaseCallBack<CommentModel>() {
                @Override
                public void success(CommentModel commentModel, Response response) {
                    super.success(commentModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(commentModel);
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
}
