/*
 * A v5 envelope whose result is a list of HomeClassify, read through getResult.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.HomeClassify;
import java.util.ArrayList;

public class HomeClassifyModel extends BaseModel {
    public ArrayList<HomeClassify> result;
    public ArrayList<HomeClassify> getResult() { return result; }
}
