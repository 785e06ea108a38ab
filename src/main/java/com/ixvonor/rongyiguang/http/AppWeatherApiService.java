/*
 * Retrofit interface for one weather lookup; callers supply every query parameter through the map.
 */
package com.ixvonor.rongyiguang.http;

import com.ixvonor.rongyiguang.model.Weather;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.QueryMap;

public interface AppWeatherApiService {
    @GET("/telematics/v3/weather")
    void getWeather(@QueryMap Map<String, String> params, Callback<Weather> callback);
}
