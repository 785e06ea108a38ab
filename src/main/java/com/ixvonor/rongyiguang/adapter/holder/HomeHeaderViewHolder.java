/*
 * Renders the top block of the home list: a square container with a half-transparent backdrop
 * image, a banner carousel, a quick-entry grid and a rotating hot headline strip. The constructor
 * builds two child holders on the same item view and hands them the shared HomeAdapter, which also
 * receives the banner's pager. bindData sizes the views from the screen width, then passes each
 * data list to the banner or to a child holder. The backdrop follows the banner: it shows the
 * first banner on bind and is reloaded for each position the banner reports through onItemClick.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.HomeAdapter;
import com.ixvonor.rongyiguang.adapter.OnRecyclerViewClickListener;
import com.ixvonor.rongyiguang.bean.Banner;
import com.ixvonor.rongyiguang.bean.HomeHeadData;
import com.ixvonor.rongyiguang.bean.HotHeadline;
import com.ixvonor.rongyiguang.bean.QuickEntry;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.BannerView;
import com.ixvonor.rongyiguang.view.HotLineView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HomeHeaderViewHolder extends RecyclerView.ViewHolder implements
        OnRecyclerViewClickListener {
    public static int resId = R.layout.item_home_header;
    FrameLayout    flContainer;
    ImageView      maskImage;
    BannerView     bannerView;
    HotLineView    hotLineView;

    private Context mContext;
    /**
     * Columns for the quick-entry grid; the constructor always replaces the default 4 with
     * columnCount.
     */
    private int     spanCount = 4;

    private HomeQuickEntryItemViewHolder quickEntryHolder;
    private HotLineItemViewHolder        hotLineHolder;

    public HomeHeaderViewHolder(View itemView, HomeAdapter homeAdapter, int columnCount) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        mContext = itemView.getContext();
        bannerView.setHomeAdapter(homeAdapter);
        // The banner calls back onItemClick with a position, which drives the backdrop image.
        bannerView.setOnItemChangePosition(this);
        maskImage.setAlpha(0.5f);
        spanCount = columnCount;
        // Both child holders receive this same itemView, so they find their views inside the
        // header layout.
        quickEntryHolder = new HomeQuickEntryItemViewHolder(itemView, homeAdapter, spanCount);
        hotLineHolder = new HotLineItemViewHolder(itemView, homeAdapter);
        homeAdapter.setBannerPager(bannerView.getAutoScrollViewPager());
    }

    public void bindData(HomeHeadData headData) {
        if (headData != null) {
            int screenWidth = Utils.getScreenWidth(mContext);
            // The cast only succeeds when flContainer carries RecyclerView.LayoutParams; width and
            // height both take the screen width, making it square.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) flContainer.getLayoutParams();
            params.width = screenWidth;
            params.height = screenWidth;
            flContainer.setLayoutParams(params);

            LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
            // The banner is 85% of the screen width and half that tall plus 16 dp. For example, a
            // 1080 px screen gives a width of 918 and a height of 459 plus the converted 16 dp.
            bannerParams.width = (int) (screenWidth * 0.85f);
            bannerParams.height = (bannerParams.width / 2);
            bannerParams.height += Utils.dip2px(mContext, 16.0f);
            bannerParams.topMargin = Utils.dip2px(mContext, 48.0f);
            bannerView.setLayoutParams(bannerParams);

            if (headData.banner != null && headData.banner.size() > 0) {
                bannerView.setVisibility(View.VISIBLE);
                // Auto-scroll is halted before the new banners are handed over.
                bannerView.stopAutoScroll();
                bindBanners(headData.banner);
            } else {
                bannerView.stopAutoScroll();
                bannerView.setVisibility(View.GONE);
                // With no banners the backdrop falls back to the default drawable.
                loadBackground(null);
            }

            // An empty or null list skips the call, so entries from an earlier bind stay in the
            // grid.
            if (headData.quickEntries != null && headData.quickEntries.size() > 0) {
                bindQuickEntries(headData.quickEntries);
            }

            if (headData.hotHeadline != null && headData.hotHeadline.size() > 0) {
                hotLineView.setVisibility(View.VISIBLE);
                bindHotHeadlines(headData.hotHeadline);
            } else {
                hotLineView.setVisibility(View.GONE);
            }
        }
    }

    public void bindHotHeadlines(ArrayList<HotHeadline> hotHeadlines) {
        hotLineHolder.bindHeadlines(hotHeadlines);
    }

    public void bindQuickEntries(ArrayList<QuickEntry> quickEntries) {
        quickEntryHolder.bindEntries(quickEntries);
    }

    public void bindBanners(ArrayList<Banner> banners) {
        bannerView.setBanner(banners);
        if (banners != null && banners.size() > 0) {
            loadBackground(banners.get(0));
        }
    }

    /**
     * The backdrop uses bannerBackgroundPic first, then bannerPic, then the default drawable; a
     * null banner also gets the default. Picasso shows the default while loading and on error.
     */
    private void loadBackground(Banner b) {
        if (b != null) {
            if (StringHelper.isNotEmpty(b.bannerBackgroundPic)) {
                Picasso.with(mContext).load(b.bannerBackgroundPic).
                        error(R.drawable.banner_image_default).
                        placeholder(R.drawable.banner_image_default).into(maskImage);
            } else if (StringHelper.isNotEmpty(b.bannerPic)) {
                Picasso.with(mContext).load(b.bannerPic).error(
                        R.drawable.banner_image_default).placeholder(
                        R.drawable.banner_image_default).into(maskImage);
            } else {
                maskImage.setImageResource(R.drawable.banner_image_default);
            }
        } else {
            maskImage.setImageResource(R.drawable.banner_image_default);
        }
    }

    /**
     * Positions outside the banner's current data list are ignored, so a stale index never reads
     * past the list.
     */
    @Override
    public void onItemClick(int position) {
        ArrayList<Banner> list = bannerView.getBannerData();
        if (list != null && list.size() > 0) {
            if (position >= 0 && position < list.size()) {
                loadBackground(list.get(position));
            }
        }
    }
}
