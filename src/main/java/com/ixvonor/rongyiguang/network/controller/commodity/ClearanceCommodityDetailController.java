/*
 * Fetches the detail of one clearance commodity by its code and sends click-log fields alongside.
 * loadByCode sets only the code, loadDetail sets the code and a ClickLog, and both call loadData.
 * fetchFromNetwork wraps the code in a small JSON body and passes the ClickLog's page, forum,
 * position, content and type together with the session id. The two branches differ only in the
 * code placed in the body, and both forward the reply or failure to the listener.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.ClearanceCommodityDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 清仓商品详情
 */
public class ClearanceCommodityDetailController extends BaseHttpController<ClearanceCommodityDetailModel> {

    private String commodityCode;
    /**
     * This field is kept across calls. loadByCode does not clear it, so a ClickLog set by an
     * earlier loadDetail is sent again.
     */
    private ClickLog clickLog;


    public ClearanceCommodityDetailController(UiDisplayListener<ClearanceCommodityDetailModel> listener) {
        super(listener);
    }


    /**
     * 清仓商品详情(根据清仓商品编号)
     * @param commodityCode
     */
    public void loadByCode(String commodityCode) {
        this.commodityCode = commodityCode;
        loadData();
    }

    /**
     * 清仓商品详情
     * @param commodityCode
     * @param clickLog
     */
    public void loadDetail(String commodityCode,ClickLog clickLog) {
        this.commodityCode = commodityCode;
        this.clickLog = clickLog;

        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (StringHelper.isNotEmpty(commodityCode)) {
            // The body is built by string concatenation, so code C100 gives
            // {"clearCommodityCode":"C100"}.
            TypedInput jsonInput = createJsonBody("{\"clearCommodityCode\":\"" + commodityCode + "\"}");
            // When no ClickLog was ever set, a new default instance is created and stored so its
            // fields can be read for the request.
            if (clickLog == null) {
                clickLog = new ClickLog();
            }
            AppApplication.getApiService().getClearanceCommodityDetail(clickLog.page, clickLog.forum, clickLog.position, clickLog.content, clickLog.type, getJsessionId(), jsonInput, new HttpBaseCallBack<ClearanceCommodityDetailModel>() {

                @Override
                public void success(ClearanceCommodityDetailModel clearanceCommodityDetailModel, Response response) {
                    super.success(clearanceCommodityDetailModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(clearanceCommodityDetailModel);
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
            // When the code is null or empty, the request is still sent, with an empty
            // clearCommodityCode in the body.
            TypedInput jsonInput = createJsonBody("{\"clearCommodityCode\":\"" + "" + "\"}");
            if (clickLog == null) {
                clickLog = new ClickLog();
            }
            AppApplication.getApiService().getClearanceCommodityDetail(clickLog.page, clickLog.forum, clickLog.position, clickLog.content, clickLog.type, getJsessionId(), jsonInput, new HttpBaseCallBack<ClearanceCommodityDetailModel>() {

                @Override
                public void success(ClearanceCommodityDetailModel clearanceCommodityDetailModel, Response response) {
                    super.success(clearanceCommodityDetailModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(clearanceCommodityDetailModel);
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
