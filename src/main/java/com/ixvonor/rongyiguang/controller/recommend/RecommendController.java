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
     * Starts at 1, so a loadNext before any refresh requests page 2.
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

    /**
     * Returns the page of the last request issued, which may not have succeeded.
     */
    public int getPage(){
        return mPage;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public void loadNext(String mCategory, String mType, String mCityId) {
        // The page advances before the request and is restored on failure, after the listener.
        mPage++;
        loadData(mCategory, mType,mCityId);
    }

    public void loadRefresh(String mCategory, String mType,String mCityId) {
        mPage = 1;
        loadData(mCategory, mType, mCityId);
    }

    public void setUiDisplayListener(UiDisplayListener<RecommendModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    private void loadData(String mCategory, String mType,String mCityId) {
        String sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        final int page = mPage;
        AppApplication.getAppNewApiService().getPagerRecommends(sessionId, makeRecommendParams(mCategory, mType,mCityId), new HttpBaseCallBack<RecommendModel>() {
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

    /**
     * Builds the query map for one page. Optional keys are added only when their value passes
     * StringHelper.notEmpty; otherwise the key is left out entirely.
     */
    private HashMap<String, String> makeRecommendParams(String mCategory, String mType,String mCityId) {
        HashMap<String,String> mParams = new HashMap<>();

        mCityName = SharedPreferencesHelper.getInstance().getString("chooseCity", "上海");

        // Coordinates come from the application object at request time, so each page uses the
        // current position.
        mParams.put("lng", ((AppApplication) AppApplication.getContext()).getLongitude());
        mParams.put("lat", ((AppApplication) AppApplication.getContext()).getLatitude());
        // Taken from the field, not a parameter. With a fixed page size of 15, page 3 covers items
        // 31 to 45.
        mParams.put("currentPage", "" + mPage);
        mParams.put("pageSize", "15");
        mParams.put("version",AppApiContact.API_VERSION_V5_6);

        try {
            // Every Java platform must support UTF-8, so the catch does not run in practice. If it
            // did, areaName would be left out of the map.
            mParams.put("areaName", URLEncoder.encode(mCityName, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (StringHelper.isNotEmpty(mCityId)) {
            mParams.put("cityId", mCityId);
        }

        if (StringHelper.isNotEmpty(mCategory)) {
            mParams.put("category", mCategory);
        }

        if (StringHelper.isNotEmpty(mType)) {
            mParams.put("type", mType);
        }

        return mParams;
    }
}
