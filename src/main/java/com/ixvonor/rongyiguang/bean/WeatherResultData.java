/*
 * Wraps a list of weather entries under the field name weather_data.
 */
package com.ixvonor.rongyiguang.bean;

import java.util.ArrayList;

public class WeatherResultData {
    public ArrayList<WeatherData> weather_data;

    public ArrayList<WeatherData> getWeather_data() {
        return weather_data;
    }
}
