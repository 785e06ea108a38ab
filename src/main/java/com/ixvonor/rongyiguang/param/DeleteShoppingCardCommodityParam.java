/*
 * Adds guide ids, a shopping cart id and a delete type code to the fields of BaseParam.
 */
package com.ixvonor.rongyiguang.param;

import java.util.ArrayList;

public class DeleteShoppingCardCommodityParam extends BaseParam {

	public ArrayList<String> guideIds;
	public String shopCartId;
	/**
	 * 1,单个删除，2,批量删除，3，清空购物车
	 */
	public String type;
}
