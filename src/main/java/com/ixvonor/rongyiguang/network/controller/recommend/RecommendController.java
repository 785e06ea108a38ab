/*
 * Loads paged recommendation lists, optionally filtered by category, type and city, and passes
 * each page to a listener. It has no base class: it reads the session ID and chosen city from
 * shared preferences itself and builds the query map in buildParams. pageIndex and clickLog are
 * shared state. refresh and loadWithClickLog restart at page 1, loadNextPage advances, and a
 * failed later page steps pageIndex back.
 */
package com.ixvonor.rongyiguang.network.controller.recommend;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RecommendController {
    UiDisplayListener<RecommendModel> listener;
    /**
     * Starts at 1 and is sent as the currentPage parameter of each request.
     */
    private int pageIndex = 1;
    /**
     * loadNextPage and refresh clear this, so a given log goes only with the load started by
     * loadWithClickLog; later loads send a blank one.
     */
    private ClickLog clickLog;
    /**
     * Overwritten from preferences on every buildParams call; the initial value is only the
     * fallback.
     */
    private String cityName = "上海";

    public RecommendController() {
    }

    public RecommendController(UiDisplayListener<RecommendModel> listener) {
        this();
        this.listener = listener;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void loadNextPage(String category, String type, String cityId) {
        // Advances before loading, so the request asks for the next page. A failure steps it back
        // in the callback.
        pageIndex++;
        clickLog = null;
        loadData(category, type, cityId);
    }

    public void refresh(String category, String type, String cityId) {
        pageIndex = 1;
        clickLog = null;
        loadData(category, type, cityId);
    }

    public void loadWithClickLog(String category, String type, String cityId, ClickLog clickLog) {
        pageIndex = 1;
        this.clickLog = clickLog;

        loadData(category, type, cityId);
    }

    public void setListener(UiDisplayListener<RecommendModel> listener) {
        this.listener = listener;
    }


    private void loadData(String category, String type, String cityId) {
        // The session ID is read fresh on every load instead of coming from a base class.
        String jsessionid = SharedPreferencesHelper.getInstance().getString("jsessionid");
        // Captured because pageIndex may change before the callback runs, for example when a
        // refresh happens while this request is pending.
        final int requestedPage = pageIndex;
        if (clickLog == null) {
            clickLog = new ClickLog();
        }
        AppApplication.getApiService().getPagerRecommends(clickLog.page, clickLog.forum, clickLog.position, clickLog.content, clickLog.type, jsessionid, buildParams(category, type, cityId), new HttpBaseCallBack<RecommendModel>() {
            @Override
            public void success(RecommendModel recommendModel, Response response) {
                super.success(recommendModel, response);
                if (null != listener) {
                    listener.onDataLoaded(recommendModel);
                }

            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (null != listener) {
                    listener.onLoadFailed();
                }
                // Steps back only when the failed page is past 1 and still current. For example,
                // loadNextPage moving from 1 to 2 and failing sets pageIndex back to 1. A refresh
                // in the meantime leaves it at 1, untouched.
                if (requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex--;
                }

            }
        });
    }


    private HashMap<String, String> buildParams(String category, String type, String cityId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Reads the chosen city each time and falls back to the same default the field starts with
        // when none is stored.
        cityName = SharedPreferencesHelper.getInstance().getString("chooseCity", "上海");
        params.put("lng", ((AppApplication) AppApplication.getContext()).getLongitude());
        params.put("lat", ((AppApplication) AppApplication.getContext()).getLatitude());
        // The page number goes in as text, so pageIndex 2 gives "2". The page size is fixed at 15.
        params.put("currentPage", "" + pageIndex);
        params.put("pageSize","15");
        params.put("version", "v5_7");
        try {
            // URL-encoded as UTF-8 before it goes into the map. If encoding throws, areaName is
            // left out and the request is still sent.
            params.put("areaName", URLEncoder.encode(cityName, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The optional filters are added only when StringHelper.isNotEmpty accepts them; otherwise
        // the key is left out.
        if (StringHelper.isNotEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        if (StringHelper.isNotEmpty(category)) {
            params.put("category", category);
        }
        if (StringHelper.isNotEmpty(type)) {
            params.put("type", type);
        }
        return params;
    }

}
