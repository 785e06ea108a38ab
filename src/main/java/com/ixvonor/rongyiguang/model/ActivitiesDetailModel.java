/*
 * A v5 envelope that carries a CityActivitiesDetail under data rather than result.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.CityActivitiesDetail;

public class ActivitiesDetailModel extends BaseModel {
    public CityActivitiesDetail data;
    public CityActivitiesDetail getData() { return data; }
}
