/*
 * Weather response with a status string and a list of WeatherResultData; it extends no base model,
 * so it has no shared envelope.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.WeatherResultData;

import java.util.ArrayList;

public class Weather {
    public String status;
    public ArrayList<WeatherResultData> results;

    public String getStatus() {
        return status;
    }

    public ArrayList<WeatherResultData> getResults() {
        return results;
    }
}
