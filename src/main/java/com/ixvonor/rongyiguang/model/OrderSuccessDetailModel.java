/*
 * Response listing OrderSuccessDetail entries under result, with extra errno and errMsg strings.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.OrderSuccessDetail;
import java.util.ArrayList;

public class OrderSuccessDetailModel extends BaseModel {
    public ArrayList<OrderSuccessDetail> result;
    public String errno;
    public String errMsg;
}
