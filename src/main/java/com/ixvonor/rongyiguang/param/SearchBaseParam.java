/*
 * Search request body turned into JSON by Gson, with the paging fields from and size, where size
 * defaults to the string 20.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SearchBaseParam {
    public String from;
    public String size = String.valueOf(20);
    public String keyword;
    /**
     * SerializedName renames fields in the JSON; for example, longId is written as coord_x and
     * latId as coord_y.
     */
    @SerializedName("cat_id")
    public String categoryId;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("city_name")
    public String cityName;
    @SerializedName("zone_id")
    public String zoneId;
    public String sort;
    @SerializedName("coord_x")
    public String longId;
    @SerializedName("coord_y")
    public String latId;



    public String toJson(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
