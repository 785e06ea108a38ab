/*
 * A FrameLayout holding an auto-scrolling pager above a 16dp strip of CircleIndicator dots.
 * setBanner feeds the banner pictures to a looping image adapter and starts far into the page
 * range. Every raw pager position is reduced modulo the banner count before use, both for the dots
 * and for the reported index. A tap on a picture goes through openBanner, which needs
 * setHomeAdapter to have been called to do anything.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvonor.rongyiguang.adapter.HomeAdapter;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter$OnImageClickListener;
import com.ixvonor.rongyiguang.adapter.OnRecyclerViewClickListener;
import com.ixvonor.rongyiguang.bean.Banner;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;

import java.util.ArrayList;

/**
 * Endless, auto-scrolling banner pager with its dots in a 16dp strip below. A tap opens the
 * banner's target through the home adapter; each page change is reported with the banner index.
 */
public class BannerView extends FrameLayout {
    private final AutoScrollViewPager viewPager;
    private final CircleIndicator indicator;
    private final ImageViewPagerAdapter adapter;
    /**
     * setBanner replaces this list without copying it, and getBannerData hands out the same list.
     */
    private ArrayList<Banner> banners = new ArrayList<>();
    private HomeAdapter homeAdapter;
    private OnRecyclerViewClickListener onItemChangePosition;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16dp in pixels is used as both the pager's bottom margin and the indicator's height, so
        // the dots sit under the pictures rather than over them.
        int strip = Utils.dip2px(context, 16);
        viewPager = new AutoScrollViewPager(context);
        viewPager.setInterval(4000);
        LayoutParams pagerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pagerParams.bottomMargin = strip;
        addView(viewPager, pagerParams);
        indicator = new CircleIndicator(context);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, strip, Gravity.BOTTOM));
        adapter = new ImageViewPagerAdapter(context).setLoopEnabled(true);
        adapter.setFitCenter(false);
        adapter.setOnImageClickListener(new ImageViewPagerAdapter$OnImageClickListener() {
            @Override
            public void onImageClick() {
                // Pager positions are large, for example 3001 with three banners, and the modulo
                // maps that to banner 1.
                openBanner(viewPager.getCurrentItem() % banners.size());
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator reduces the position by its own dot count.
                indicator.onPageSelected(position);
                if (onItemChangePosition != null && banners.size() > 0) {
                    // The change listener reuses the click callback, passing the banner index and
                    // not the raw page.
                    onItemChangePosition.onItemClick(position % banners.size());
                }
            }
        });
    }

    public void setHomeAdapter(HomeAdapter homeAdapter) {
        this.homeAdapter = homeAdapter;
    }

    public void setOnItemChangePosition(OnRecyclerViewClickListener listener) {
        this.onItemChangePosition = listener;
    }

    public AutoScrollViewPager getAutoScrollViewPager() {
        return viewPager;
    }

    public ArrayList<Banner> getBannerData() {
        return banners;
    }

    public void stopAutoScroll() {
        viewPager.stopAutoScroll();
    }

    public void setBanner(ArrayList<Banner> banners) {
        this.banners = banners;
        ArrayList<String> pictures = new ArrayList<>();
        for (Banner banner : banners) {
            pictures.add(banner.bannerPic);
        }
        // The adapter gets only the picture addresses, in list order, so page index and banner
        // index line up.
        adapter.setImages(pictures);
        viewPager.setAdapter(adapter);
        // The dots always restart on the first banner.
        indicator.initIndicator(banners.size(), 0);
        if (banners.size() > 1) {
            // Starting at count × 1000 leaves room to swipe backwards and still lands on banner 0;
            // with three banners, page 3000 % 3 = 0. A single banner stays at page 0 and does not
            // auto-scroll.
            viewPager.setCurrentItem(banners.size() * 1000, false);
            viewPager.startAutoScroll();
        }
    }

    private void openBanner(int index) {
        Banner banner = banners.get(index);
        // A banner without a type has no target, so a tap on it does nothing.
        if (homeAdapter != null && StringHelper.isNotEmpty(banner.type)) {
            ClickLog log = new ClickLog();
            log.page = "Home";
            log.forum = "Banner";
            // The logged position is one-based, so banner index 0 is logged as "1".
            log.position = String.valueOf(index + 1);
            log.type = banner.type;
            log.content = banner.typeVal;
            homeAdapter.openTarget(banner.type, banner.typeVal, log);
        }
    }
}
