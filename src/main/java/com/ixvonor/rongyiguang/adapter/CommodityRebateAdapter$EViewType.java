/*
 * Row kinds in list order; the adapter uses their ordinals as view types.
 */
package com.ixvonor.rongyiguang.adapter;

public enum CommodityRebateAdapter$EViewType {
        CHOOSE_LABEL, CHOOSE_DATA, UNCHOOSE_LABEL, UNCHOOSE_DATA
}
