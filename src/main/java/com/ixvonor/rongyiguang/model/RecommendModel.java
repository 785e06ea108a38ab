/*
 * Response listing Recommend entries under result, which getResult returns unchanged.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.Recommend;
import java.util.ArrayList;

public class RecommendModel extends BaseModel {
    public ArrayList<Recommend> result;
    public ArrayList<Recommend> getResult() { return result; }
}
