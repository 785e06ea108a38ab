/*
 * Supplies the gift center's type choices as a lazily built static list of four Filter entries,
 * whose ids are all, gift, prize and buy in that display order.
 */
package com.ixvonor.rongyiguang.filter;

import com.ixvonor.rongyiguang.bean.Filter;

import java.util.ArrayList;

public class FilterGiftCenterType {
    public static ArrayList<Filter> mFilterGiftCenterTypeList;

    public static ArrayList<Filter> getFilterGiftCenterTypeList() {
        if (mFilterGiftCenterTypeList == null || mFilterGiftCenterTypeList.size() <= 0) {
            initFilterGiftCenterType();
        }
        return mFilterGiftCenterTypeList;
    }

    private static void initFilterGiftCenterType() {
        // Checking again here leaves a filled list untouched. A non-null but empty list is
        // replaced by a new object rather than refilled, so code still holding the old empty list
        // never sees the entries.
        if (mFilterGiftCenterTypeList == null || mFilterGiftCenterTypeList.size() <=0) {
            mFilterGiftCenterTypeList = new ArrayList<Filter>();
            Filter filter = new Filter();
            filter.setId("all");
            filter.setName("全部礼品");
            mFilterGiftCenterTypeList.add(filter);

            Filter giftType = new Filter();
            giftType.setId("gift");
            giftType.setName("积分换礼");
            mFilterGiftCenterTypeList.add(giftType);

            Filter prizeType = new Filter();
            prizeType.setId("prize");
            prizeType.setName("积分赢大奖");
            mFilterGiftCenterTypeList.add(prizeType);

            Filter buyType = new Filter();
            buyType.setId("buy");
            buyType.setName("积分换购");
            mFilterGiftCenterTypeList.add(buyType);
        }
    }
}
