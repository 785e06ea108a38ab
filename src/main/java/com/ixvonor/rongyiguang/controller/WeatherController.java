/*
 * Fetches weather for the user's chosen city from a separate weather service and passes the result
 * or a failure to an OnWeatherCallback. getWeather rebuilds the query map from stored preferences
 * on each call, so a changed city is picked up on the next request. weatherIcons is a static table
 * of drawable ids that the UI can index.
 */
package com.ixvonor.rongyiguang.controller;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.Weather;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class WeatherController {
    private OnWeatherCallback mOnWeatherCallback;
    /**
     * Kept between calls; all three keys are overwritten on each request.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Seven drawable ids in fixed order, so valid indexes are 0 to 6.
     */
    public static int [] weatherIcons = new int[]{
            R.drawable.icon_sun,R.drawable.icon_cloudy,R.drawable.icon_cloudy_more,R.drawable.icon_rain,R.drawable.icon_snow,
            R.drawable.icon_solid,R.drawable.icon_frog};

    public WeatherController(OnWeatherCallback onWeatherCallback) {
        mOnWeatherCallback = onWeatherCallback;
    }

    public void setOnWeatherCallback(OnWeatherCallback onWeatherCallback) {
        mOnWeatherCallback = onWeatherCallback;
    }

    public void getWeather() {
        params.put("output", "json");
        // Falls back to 上海 when no city has been stored under chooseCity.
        String chooseCity = SharedPreferencesHelper.getInstance().getString("chooseCity", "上海");
        // String.replace removes every 市 character, not only a trailing one; for example, 北京市
        // becomes 北京.
        chooseCity = chooseCity.replace("市", "");
        params.put("location", chooseCity);
        params.put("ak", "YOUR_WEATHER_API_KEY");
        AppApplication.getAppWeatherApiService().getWeather(params, new HttpBaseCallBack<Weather>() {
            @Override
            public void success(Weather weather, Response response) {
                super.success(weather, response);
                if (mOnWeatherCallback != null) {
                    mOnWeatherCallback.onSuccess(weather);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if (mOnWeatherCallback != null) {
                    mOnWeatherCallback.onFailure();
                }
            }
        });
    }

    public interface OnWeatherCallback {
        void onSuccess(Weather weather);

        void onFailure();
    }
}
