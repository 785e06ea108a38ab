/*
 * Toggles the favourite state of either a mall or a shop identified by mallId, using the
 * BaseHttpController request flow. toggleMallFav and toggleShopFav store the target kind, the
 * isFav flag and, for shops, a ClickLog in fields, and then call the inherited loadData. The
 * overridden fetchFromNetwork reads those fields to choose between the getMallFav and getShopFav
 * calls. Because the choice is kept in fields, each toggle sets them before loading. Both kinds of
 * result are delivered to the same listener as a DefaultModel.
 */
package com.ixvonor.rongyiguang.network.controller.collection;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FavMallController extends BaseHttpController<DefaultModel> {

    /**
     * Sent as the target id for mall requests and also for shop requests.
     */
    private String mallId;
    private ClickLog clickLog;
    /**
     * Selects the endpoint in fetchFromNetwork: true means getMallFav and false means getShopFav.
     */
    private boolean isFav;
    private boolean isMall;

    public FavMallController(String mallId, UiDisplayListener<DefaultModel> listener) {
        super(listener);
        this.mallId = mallId;
    }

    @Override
    public void setListener(UiDisplayListener<DefaultModel> listener) {
        this.listener = listener;
    }

    public void toggleMallFav(boolean isFav) {
        // The fields are set before loadData so that fetchFromNetwork sees this call's choice.
        isMall = true;
        this.isFav = isFav;
        loadData();
    }

    public void toggleShopFav(boolean isFav, ClickLog clickLog) {
        isMall = false;
        this.isFav = isFav;
        // Stored for fetchFromNetwork. A null value is replaced there with an empty ClickLog.
        this.clickLog = clickLog;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (isMall) {
            // isFav true is sent as "0" and false as "1", the same mapping the shop branch uses.
            AppApplication.getApiService().getMallFav(getJsessionId(), mallId, isFav ? "0" : "1",
                    new HttpBaseCallBack() {
                        @Override
                        public void success(Object o, Response response) {
                            handleSuccess((DefaultModel) o, response);
                        }

                        public void handleSuccess(DefaultModel object, Response response) {
                            super.success(object, response);

                            if (listener != null) {
                                listener.onDataLoaded(object);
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
            // An empty ClickLog lets page, forum and content be read without a
            // NullPointerException. The new instance stays in the field until the next
            // toggleShopFav replaces it.
            if (clickLog == null) {
                clickLog = new ClickLog();
            }
            // The click log's page, forum and content are sent ahead of the session id, target id
            // and favourite flag.
            AppApplication.getApiService().getShopFav(clickLog.page, clickLog.forum, clickLog.content, getJsessionId(), mallId, isFav ? "0" : "1",
                    new HttpBaseCallBack() {
                        @Override
                        public void success(Object o, Response response) {
                            handleSuccess((DefaultModel) o, response);
                        }

                        public void handleSuccess(DefaultModel object, Response response) {
                            super.success(object, response);

                            if (listener != null) {
                                listener.onDataLoaded(object);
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
