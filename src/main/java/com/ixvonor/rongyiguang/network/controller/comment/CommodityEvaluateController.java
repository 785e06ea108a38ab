/*
 * Loads pages of commodity evaluations through one of two endpoints chosen by listType, using a
 * caller-supplied CommodityEvaluateListParam as the JSON request body. loadEvaluates and
 * loadEvaluateList store the parameter, set the mode to 0 or 1 and restart at page 1. loadNextPage
 * advances the page for the same mode and parameter. fetchFromNetwork writes currentPage into the
 * parameter, serialises it and sends it with the session id, then forwards the result or failure
 * to the listener.
 */
package com.ixvonor.rongyiguang.network.controller.comment;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CommodityEvaluateListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.CommodityEvaluateListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 商品点评
 */
public class CommodityEvaluateController extends BasePageHttpController<CommodityEvaluateListModel> {

    /**
     * Selects the endpoint in fetchFromNetwork: 0 queries evaluations and 1 the evaluation list.
     * Any other value sends no request and calls neither listener method.
     */
    private int listType = 0; //0 查询评价   1查询评价列表
    /**
     * This field holds the caller's object itself, and each fetch writes currentPage into it, so
     * the caller sees the page change.
     */
    public CommodityEvaluateListParam evaluateParam;

    public CommodityEvaluateController(UiDisplayListener<CommodityEvaluateListModel> listener) {
        super(listener);
        currentPage = 1;
    }

    /**
     * 查询评价
     *
     * @param evaluateParam
     */
    public void loadEvaluates(CommodityEvaluateListParam evaluateParam) {
        listType = 0;
        this.evaluateParam = evaluateParam;
        resetPage();
    }

    /**
     * 查询评价列表
     *
     * @param evaluateParam
     */
    public void loadEvaluateList(CommodityEvaluateListParam evaluateParam) {
        listType = 1;
        this.evaluateParam = evaluateParam;
        resetPage();
    }

    @Override
    protected void resetPage() {
        currentPage = 1;
        loadData();
    }

    public void loadNextPage() {
        currentPage++;
        loadData();
    }


    @Override
    protected void fetchFromNetwork() {

        if (evaluateParam != null) {
            // The page is copied into the parameter right before serialising, so the body matches
            // the current page. After one loadNextPage, for example, it carries 2.
            evaluateParam.currentPage = currentPage;
            TypedInput jsonInput = createJsonBody(evaluateParam.toJson());
            // A null body, like a null parameter further down, is reported through onLoadFailed
            // without any request being sent.
            if (jsonInput != null) {
                switch (listType) {
                    case 0:
                        AppApplication.getApiService().getCommodityEvaluate(getJsessionId(), jsonInput, new HttpBaseCallBack<CommodityEvaluateListModel>() {
                            @Override
                            public void success(CommodityEvaluateListModel evaluateListModel, Response response) {
                                super.success(evaluateListModel, response);
                                if (listener != null) {
                                    listener.onDataLoaded(evaluateListModel);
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
                        break;
                    case 1:
                        AppApplication.getApiService().getCommodityEvaluateList(getJsessionId(), jsonInput, new HttpBaseCallBack<CommodityEvaluateListModel>() {
                            @Override
                            public void success(CommodityEvaluateListModel evaluateListModel, Response response) {
                                super.success(evaluateListModel, response);
                                if (listener != null) {
                                    listener.onDataLoaded(evaluateListModel);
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
                        break;
                }
            } else {
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }

}
