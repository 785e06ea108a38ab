/*
 * Callback pair delivering a loaded mall detail or a loaded shop detail.
 */
package com.ixvonor.rongyiguang.ui;

import com.ixvonor.rongyiguang.bean.MallDetail;
import com.ixvonor.rongyiguang.bean.ShopDetail;

public interface  GetDataListener{
	public void onGetMallData(MallDetail mallDetail);
	public void onGetShopData(ShopDetail shopDetail);
}
