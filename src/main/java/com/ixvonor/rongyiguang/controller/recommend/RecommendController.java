/*
 * Pages through recommendation lists, filtered by optional category, type and city id, and passes
 * each page to an optional UiDisplayListener. loadRefresh sets mPage to 1 and loadNext advances
 * it; both then call loadData, which reads the session id and builds the request map from mPage,
 * the stored chosen city and the device location. A failed request rolls the page back only for
 * later pages that no newer call has moved.
 */
package com.ixvonor.rongyiguang.controller.recommend;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RecommendController {
    /**
     * Starts at 1, so a loadNext before any refresh asks for page 2.
     */
    private int mPage = 1;

    private UiDisplayListener<RecommendModel> uiDisplayListener;

    private String mCityName = "上海";

    public RecommendController(){

    }
    public RecommendController(UiDisplayListener<RecommendModel> uiDisplayListener){
        this();
        this.uiDisplayListener = uiDisplayListener;
    }

    public int getPage(){
        return mPage;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public void loadNext(String category, String type, String cityId) {
        // The page advances before the request and is restored on failure, after the listener.
        mPage++;
        loadData(category, type,cityId);
    }

    public void loadRefresh(String category, String type,String cityId) {
        mPage = 1;
        loadData(category, type, cityId);
    }

    public void setUiDisplayListener(UiDisplayListener<RecommendModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    private void loadData(String category, String type,String cityId) {
        String sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        // Captured so the failure check can tell whether mPage moved since this request. Example:
        // loadNext sends page 3, then loadRefresh sets 1; the late page-3 failure sees mPage 1 and
        // leaves it. Page 1 is never rolled back.
        final int page = mPage;
        AppApplication.getAppNewApiService().getPagerRecommends(sessionId, makeRecommendParams(category, type,cityId), new HttpBaseCallBack<RecommendModel>() {
            @Override
            public void success(RecommendModel model, Response response) {
                super.success(model, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(model);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
                if (page > 1 && mPage == page) {
                    mPage--;
                }
            }
        });
    }

    private HashMap<String, String> makeRecommendParams(String category, String type,String cityId) {
        HashMap<String,String> params = new HashMap<>();

        // Re-read from the stored chosen city on every request, with 上海 as the fallback.
        mCityName = SharedPreferencesHelper.getInstance().getString("chooseCity", "上海");

        params.put("lng", ((AppApplication) AppApplication.getContext()).getLongitude());
        params.put("lat", ((AppApplication) AppApplication.getContext()).getLatitude());
        // Page and page size are sent as strings. Page 3 gives "3", and the page size is always
        // "15".
        params.put("currentPage", "" + mPage);
        params.put("pageSize", "15");
        params.put("version",AppApiContact.API_VERSION_V5_6);

        // On UnsupportedEncodingException the stack trace is printed and areaName is left out of
        // the map, while the request still goes out.
        try {
            params.put("areaName", URLEncoder.encode(mCityName, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Each optional filter is added only when StringHelper.isNotEmpty accepts it; otherwise
        // its key is absent from the request.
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
