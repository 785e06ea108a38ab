/*
 * Response listing Production entries under result, which getResult returns unchanged.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.Production;
import java.util.ArrayList;

public class ProductionModel extends BaseModel {
    public ArrayList<Production> result;
    public ArrayList<Production> getResult() { return result; }
}
