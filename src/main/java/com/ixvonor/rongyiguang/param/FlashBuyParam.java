/*
 * Adds city, keyword, sort and latitude/longitude strings to BaseListParam; toJson turns the whole
 * object into JSON with Gson.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;

public class FlashBuyParam extends BaseListParam {
    public String cityId;
    public String cityName;
    public String keyword;
	public String sort;
    public String latitude;
    public String longitude;

	@Override
	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
