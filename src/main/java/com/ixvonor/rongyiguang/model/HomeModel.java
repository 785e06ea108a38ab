/*
 * Home screen response: BaseMetaModel's fields plus a HomeResult under result.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.HomeResult;

public class HomeModel extends BaseMetaModel {
    public HomeResult result;
}
