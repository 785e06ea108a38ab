package com.ixvonor.rongyiguang.view;

/**
 * The same recycling pager adapter, under the name its older users import.
 */
public abstract class RecyclingPagerAdapter extends com.ixvonor.rongyiguang.view.autopager.RecyclingPagerAdapter {
}
