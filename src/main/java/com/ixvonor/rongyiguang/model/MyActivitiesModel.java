/*
 * Response listing MyActivities entries under result; getResult returns that same list object.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.MyActivities;
import java.util.ArrayList;

public class MyActivitiesModel extends BaseModel {
    public ArrayList<MyActivities> result;
    public ArrayList<MyActivities> getResult() { return result; }
}
