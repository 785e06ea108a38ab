/*
 * A v5 envelope whose result is a list of AppData, with a getter.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.AppData;
import java.util.ArrayList;

public class AppDownloadModel extends BaseModel {
    public ArrayList<AppData> result;
    public ArrayList<AppData> getResult() { return result; }
}
