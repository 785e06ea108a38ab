/*
 * Plain holder for a province's id, name and letter, and its list of cities.
 */
package com.ixvonor.rongyiguang.bean;

import java.util.ArrayList;

public class ProvinceData {
    public ArrayList<CityData> cities;
    public String provinceName;
    public String provinceId;
    public String provinceLetter;
}
