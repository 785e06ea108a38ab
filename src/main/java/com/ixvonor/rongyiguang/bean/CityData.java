/*
 * Public-field bean; counties holds its CountyData entries and isExpend holds a flag.
 */
package com.ixvonor.rongyiguang.bean;

import java.util.ArrayList;

public class CityData {
    public ArrayList<CountyData> counties;
    public String cityName;
    public String cityId;
    public boolean isExpend;
}
