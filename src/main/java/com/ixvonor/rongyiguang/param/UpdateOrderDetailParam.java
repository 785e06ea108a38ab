package com.ixvonor.rongyiguang.param;

import java.util.ArrayList;

public class UpdateOrderDetailParam extends BaseParam {
    public ArrayList<String> detailModelIds;
    public int type;
}
