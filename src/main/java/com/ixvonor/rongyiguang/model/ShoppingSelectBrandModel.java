/*
 * Response nesting a list of BrandWall entries under result.data.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.BrandWall;

import java.util.ArrayList;

public class ShoppingSelectBrandModel extends BaseMetaModel {
    public Result result;

    public static class Result {
        public ArrayList<BrandWall> data;
    }
}
