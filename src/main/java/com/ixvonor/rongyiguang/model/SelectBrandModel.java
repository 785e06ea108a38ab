/*
 * Brand selection response carrying a SelectBrandResult under result.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.SelectBrandResult;

public class SelectBrandModel extends BaseMetaModel {
    public SelectBrandResult result;
}
