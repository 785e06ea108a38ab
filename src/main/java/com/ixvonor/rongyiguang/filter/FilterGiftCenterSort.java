/*
 * Supplies the gift center's sort choices as a lazily built static list of three Filter entries,
 * with ids exchange_count, cost and date in that order. The getter calls the initializer only
 * while the field is null or empty. Because the field is public, any caller that empties it causes
 * the next get to rebuild it.
 */
package com.ixvonor.rongyiguang.filter;

import com.ixvonor.rongyiguang.bean.Filter;

import java.util.ArrayList;

public class FilterGiftCenterSort {
    public static ArrayList<Filter> mFilterGiftCenterSortList;

    public static ArrayList<Filter> getFilterGiftCenterSortList() {
        if (mFilterGiftCenterSortList == null || mFilterGiftCenterSortList.size() <= 0) {
            initFilterGiftCenterSort();
        }
        return mFilterGiftCenterSortList;
    }

    private static void initFilterGiftCenterSort() {
        if (mFilterGiftCenterSortList == null || mFilterGiftCenterSortList.size() <= 0) {
            mFilterGiftCenterSortList = new ArrayList<Filter>();
            Filter filter = new Filter();
            filter.setId("exchange_count");
            filter.setName("按兑换量");
            mFilterGiftCenterSortList.add(filter);

            Filter costSort = new Filter();
            costSort.setId("cost");
            costSort.setName("按积分值");
            mFilterGiftCenterSortList.add(costSort);

            Filter dateSort = new Filter();
            dateSort.setId("date");
            dateSort.setName("按上架时间");
            mFilterGiftCenterSortList.add(dateSort);
        }
    }
}
