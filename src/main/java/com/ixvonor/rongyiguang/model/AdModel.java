/*
 * A v5 envelope whose result is a list of AdData.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.AdData;
import java.util.ArrayList;

public class AdModel extends BaseModel {
    public ArrayList<AdData> result;
}
