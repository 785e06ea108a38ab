/*
 * Callback through which order rows report quantity and price differences as strings.
 */
package com.ixvonor.rongyiguang.adapter;

public interface ConfirmOrderAdapter$ChangeListener{

    void onOrderTotalsChanged(String totalNum, String totalPostage, String totalCurrentPriceTemp, String totalOriginalPriceTemp);
}
