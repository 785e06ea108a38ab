package com.ixvonor.rongyiguang.filter;

import com.ixvonor.rongyiguang.bean.Filter;

import java.util.ArrayList;

public class FilterGiftCenterType {
    public static ArrayList<Filter> mFilterGiftCenterTypeList;

    /**
     * A null or empty list triggers initFilterGiftCenterType. Otherwise the existing instance is
     * returned unchanged.
     */
    public static ArrayList<Filter> getFilterGiftCenterTypeList() {
        if (mFilterGiftCenterTypeList == null || mFilterGiftCenterTypeList.size() <= 0) {
            initFilterGiftCenterType();
        }
        return mFilterGiftCenterTypeList;
    }

    /**
     * Four types in insertion order. "all" sits at index 0, ahead of the three specific types.
     */
    private static void initFilterGiftCenterType() {
        if (mFilterGiftCenterTypeList == null || mFilterGiftCenterTypeList.size() <=0) {
            mFilterGiftCenterTypeList = new ArrayList<Filter>();
            Filter filter = new Filter();
            filter.setId("all");
            filter.setName("全部礼品");
            mFilterGiftCenterTypeList.add(filter);

            Filter f = new Filter();
            f.setId("gift");
            f.setName("积分换礼");
            mFilterGiftCenterTypeList.add(f);

            Filter f1 = new Filter();
            f1.setId("prize");
            f1.setName("积分赢大奖");
            mFilterGiftCenterTypeList.add(f1);

            Filter f2 = new Filter();
            f2.setId("buy");
            f2.setName("积分换购");
            mFilterGiftCenterTypeList.add(f2);
        }
    }
}
