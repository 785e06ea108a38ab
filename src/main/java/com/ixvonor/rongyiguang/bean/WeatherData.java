/*
 * Read-only view of one weather entry: conditions, temperature and wind as strings, set directly
 * on the public fields.
 */
package com.ixvonor.rongyiguang.bean;

public class WeatherData {
    public String weather;
    public String temperature;
    public String wind;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWind() {
        return wind;
    }
}
