/*
 * A v5 envelope whose result is the list of City entries.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.City;
import java.util.ArrayList;

public class CityModel extends BaseModel {
    public ArrayList<City> result;
}
