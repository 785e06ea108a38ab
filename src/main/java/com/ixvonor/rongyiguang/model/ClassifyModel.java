/*
 * A v5 envelope whose result is a list of Filter entries, with a getter.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.Filter;
import java.util.ArrayList;

public class ClassifyModel extends BaseModel {
    public ArrayList<Filter> result;
    public ArrayList<Filter> getResult() { return result; }
}
