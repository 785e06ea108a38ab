package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.SelectBrandResult;

public class ShoppingSelectBrandModel extends BaseMetaModel {
    public SelectBrandResult result;
}
