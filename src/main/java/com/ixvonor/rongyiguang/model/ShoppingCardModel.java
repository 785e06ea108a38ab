package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.ShoppingCart;
import java.util.ArrayList;

public class ShoppingCardModel extends BaseMetaModel {
    public Result result;

    public static class Result {
        public Data data;
    }

    public static class Data {
        public ArrayList<ShoppingCart> shoppingCartList;
        public int cartCommodityNum;
    }
}
