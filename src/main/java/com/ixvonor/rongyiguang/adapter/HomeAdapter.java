/*
 * Builds a home-screen RecyclerView adapter that stacks an optional header, daily-sale, benefit,
 * coupon and sale-tab row, then the special-sale items, then the flash-buy items, and ends with a
 * bottom space row. updateItemTypes rebuilds a position-to-type map and itemOffset from the
 * current data. getItemCount, getItemViewType, getSpecialSale and getFlashBuy all read that map
 * and offset, so every data change must be followed by a rebuild before the list is notified. The
 * header, benefit and daily-sale setters only store data; a later rebuild makes them visible.
 * Clicks reach openTarget, which picks a screen from a type code or fetches an article and opens
 * it from recommendListener.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.holder.FlashBuyViewHolder;
import com.ixvonor.rongyiguang.adapter.holder.HomeCouponItemViewHolder;
import com.ixvonor.rongyiguang.adapter.holder.HomeDailySaleViewHolder;
import com.ixvonor.rongyiguang.adapter.holder.HomeHeaderViewHolder;
import com.ixvonor.rongyiguang.adapter.holder.HomeWebViewHolder;
import com.ixvonor.rongyiguang.adapter.holder.SpaceViewHolder;
import com.ixvonor.rongyiguang.adapter.holder.SpecialSaleViewHolder;
import com.ixvonor.rongyiguang.bean.Banner;
import com.ixvonor.rongyiguang.bean.Benefit;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.CouponRecommend;
import com.ixvonor.rongyiguang.bean.DailySale;
import com.ixvonor.rongyiguang.bean.HomeHeadData;
import com.ixvonor.rongyiguang.bean.HomeListData;
import com.ixvonor.rongyiguang.bean.HotHeadline;
import com.ixvonor.rongyiguang.bean.QuickEntry;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.bean.SpecialSale;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.recommend.GetArticleInfoController;
import com.ixvonor.rongyiguang.ui.BrandDetailActivity;
import com.ixvonor.rongyiguang.ui.BuyerDetailActivity;
import com.ixvonor.rongyiguang.ui.CommodityAdvertListActivity;
import com.ixvonor.rongyiguang.ui.CommodityDetailActivity;
import com.ixvonor.rongyiguang.ui.CouponActivity;
import com.ixvonor.rongyiguang.ui.CouponDetailActivity;
import com.ixvonor.rongyiguang.ui.FindShopActivity;
import com.ixvonor.rongyiguang.ui.FlashPurchaseWebActivity;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.HomeRecommendsActivity;
import com.ixvonor.rongyiguang.ui.LiveListActivity;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.RecommendDetailWebActivity;
import com.ixvonor.rongyiguang.ui.ShoppingCommodityActivity;
import com.ixvonor.rongyiguang.ui.WebDetailActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopMallActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * mContext and layoutInflater, used throughout but not declared here, are inherited from
 * BaseRecyclerViewAdapter.
 */
public class HomeAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    /**
     * Used only by startBannerAutoScroll, which does nothing until a pager has been set.
     */
    private AutoScrollViewPager bannerPager;

    /**
     * SaleLabelViewHolder reports the tab tapped through this listener: 0 for the special-sale tab
     * and 1 for the flash-buy tab.
     */
    OnRecyclerViewClickListener onItemClickListener;
    /**
     * setBanner stores the same list here and in homeHeadData.banner, so clearBanners may be
     * clearing one list twice.
     */
    private ArrayList<Banner> banners = new ArrayList<>();
    private ArrayList<QuickEntry> quickEntries = new ArrayList<>();
    public ArrayList<HotHeadline> hotHeadlines = new ArrayList<>();
    /**
     * The only object the header row binds. The banner, quick-entry and headline setters put their
     * list references into it, so it shares those lists with the fields above.
     */
    public HomeHeadData homeHeadData = new HomeHeadData();
    private ArrayList<CouponRecommend> coupons = new ArrayList<>();
    /**
     * Counts the fixed rows before the sale items, so it is also the index of the first
     * special-sale row. Only updateItemTypes changes it.
     */
    private int itemOffset;
    /**
     * Maps each adapter position to its row type. It is rebuilt from scratch by updateItemTypes
     * and never holds the final space row.
     */
    private HashMap<Integer, ITEM_TYPE> itemTypes = new HashMap<>();
    public DailySale dailySale;
    private Benefit benefit;
    /**
     * Keeps the column count from the last non-empty benefit. clearBenefit leaves it unchanged,
     * and onCreateViewHolder uses 2 while it is 0 or less.
     */
    private int benefitColumnCount;

    /**
     * Each of these is set only when its content list is non-empty; otherwise it is null.
     */
    HomeListData specialSaleData;
    HomeListData flashBuyData;

    String specialSaleTitle;
    String flashBuyTitle;

    /**
     * A disabled section reports a count of 0, so its rows and any need for the sale-tab row drop
     * out of the layout.
     */
    boolean specialSaleEnabled = true;
    boolean flashBuyEnabled = true;

    private SwipeRefreshLayout refreshLayout;

    /**
     * The adapter never posts to this handler. onDestroy only empties its queue.
     */
    private Handler mHandler;

    /**
     * Created on the first loadArticleInfo call and reused after that, so only the latest article
     * request reports to recommendListener.
     */
    private GetArticleInfoController articleInfoController;

    public void setSpecialSaleTitle(String title) {
        this.specialSaleTitle = title;
    }

    public void setFlashBuyTitle(String title) {
        this.flashBuyTitle = title;
    }

    /**
     * The flag is set before updateItemTypes, so the rebuilt map and offset already reflect the
     * new state when the range is notified; a removal reports the count held before the change.
     */
    public void setSpecialSaleEnabled(boolean enable) {
        // getSpecialSaleCount returns 0 once the flag is false, so the size has to be read first.
        // With 5 items and an offset of 3, positions 3 to 7 are reported as removed.
        int previousCount = getSpecialSaleCount();
        this.specialSaleEnabled = enable;

        updateItemTypes();
        if (specialSaleEnabled) {
            notifyItemRangeInserted(getItemOffset(), getSpecialSaleCount());
        } else {
            notifyItemRangeRemoved(getItemOffset(), previousCount);
        }
    }

    public boolean isSpecialSaleEnabled() {
        return specialSaleEnabled;
    }

    public void setRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.refreshLayout = swipeRefreshLayout;
    }


    /**
     * Receives article data requested by loadArticleInfo and opens the detail page for the first
     * result.
     */
    private UiDisplayListener<RecommendModel> recommendListener = new UiDisplayListener<RecommendModel>() {
        @Override
        public void onDataLoaded(RecommendModel data) {
            showRecommendDetail(data);
        }

        public void showRecommendDetail(RecommendModel data) {
            // The page opens only when meta.status is 0 and at least one result came back. Any
            // other reply is dropped without a message.
            if (data != null && data.meta.status == 0 && data.result != null && !data.result.isEmpty()) {
                Intent intent = new Intent(mContext, RecommendDetailWebActivity.class);
                // Sets the class loader used to unpack the Recommend extra that goes into the
                // intent.
                intent.setExtrasClassLoader(Recommend.class.getClassLoader());
                intent.putExtra("data", data.result.get(0));
                mContext.startActivity(intent);
            }
        }

        // A failed load is ignored, so the tap that started it simply has no visible effect.
        @Override
        public void onLoadFailed() {

        }
    };

    public void setOnItemClickListener(OnRecyclerViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Builds the first map. With no data the offset is 0, and the list holds only the space row, a
     * count of 1.
     */
    public HomeAdapter(Context context) {
        super(context);
        updateItemTypes();
    }

    public void setBannerPager(AutoScrollViewPager bannerPager) {
        this.bannerPager = bannerPager;
    }

    public void startBannerAutoScroll() {
        if (bannerPager != null) {
            bannerPager.startAutoScroll();
        }
    }

    /**
     * Replaces the list even when it is null or empty, but only a non-empty list reaches
     * homeHeadData. No rebuild or notify happens here.
     */
    public void setBanner(ArrayList<Banner> banners) {
        this.banners = banners;
        if (banners != null && banners.size() > 0) {
            homeHeadData.banner = banners;
        }
    }

    /**
     * Empties the lists in place rather than dropping them, so every holder of the same list
     * reference sees them empty. The layout is not rebuilt here.
     */
    public void clearBanners() {
        if (banners != null && banners.size() > 0) {
            banners.clear();
        }
        if (homeHeadData != null && homeHeadData.banner != null) {
            homeHeadData.banner.clear();
        }
    }

    /**
     * A null argument is ignored. Like the other header setters, this only stores data and relies
     * on a later rebuild.
     */
    public void setQuickEntries(ArrayList<QuickEntry> quickEntries) {
        if (quickEntries != null) {
            this.quickEntries = quickEntries;
            homeHeadData.quickEntries = quickEntries;
        }
    }

    /**
     * Clears both references, which point to the same list after setQuickEntries.
     */
    public void clearQuickEntries() {
        if (quickEntries != null && quickEntries.size() > 0) {
            quickEntries.clear();
        }
        if (homeHeadData.quickEntries != null && homeHeadData.quickEntries.size() > 0) {
            homeHeadData.quickEntries.clear();
        }
    }

    /**
     * A null argument keeps the current headlines. Both this field and homeHeadData.hotHeadline
     * then point to the new list.
     */
    public void setHotHeadlines(ArrayList<HotHeadline> hotHeadlines) {
        if (hotHeadlines != null) {
            this.hotHeadlines = hotHeadlines;
            homeHeadData.hotHeadline = hotHeadlines;
        }
    }

    /**
     * Clears both references in place without rebuilding the layout.
     */
    public void clearHotHeadlines() {
        if (hotHeadlines != null && hotHeadlines.size() > 0) {
            hotHeadlines.clear();
        }
        if (homeHeadData != null && homeHeadData.hotHeadline != null) {
            homeHeadData.hotHeadline.clear();
        }
    }

    /**
     * A benefit with a null or empty list is ignored, and any earlier benefit stays. A present
     * benefit adds the web row at the next rebuild.
     */
    public void setBenefit(Benefit benefit) {
        if (benefit != null && benefit.benefitList != null && benefit.benefitList.size() > 0) {
            this.benefit = benefit;
            this.benefitColumnCount = benefit.columnCount;
        }
    }

    /**
     * Drops the benefit but keeps benefitColumnCount. The web row disappears only at the next
     * rebuild.
     */
    public void clearBenefit() {
        if (benefit != null) {
            benefit = null;
        }
    }

    /**
     * Ignores a daily sale with a null or empty list, so a stored daily sale always has at least
     * one entry.
     */
    public void setDailySale(DailySale dailySale) {
        if (dailySale != null && dailySale.dailySaleList != null && dailySale.dailySaleList.size() > 0) {
            this.dailySale = dailySale;
        }
    }

    /**
     * Drops the daily sale without rebuilding the layout.
     */
    public void clearDailySale() {
        if (dailySale != null) {
            dailySale = null;
        }
    }

    /**
     * Empties the previously held list in place before swapping in the new one. It then rebuilds
     * the map, which also applies any pending header, benefit or daily-sale changes, and refreshes
     * the whole list.
     */
    public void setCoupons(ArrayList<CouponRecommend> coupons) {
        if (this.coupons != null && this.coupons.size() > 0) {
            this.coupons.clear();
        }
        this.coupons = coupons;
        updateItemTypes();
        notifyDataSetChanged();
    }

    /**
     * The coupon row disappears because hasCoupons sees an empty list. The full refresh also
     * applies any other pending data changes.
     */
    public void clearCoupons() {
        if (coupons != null && coupons.size() > 0) {
            coupons.clear();
        }

        updateItemTypes();
        notifyDataSetChanged();
    }

    /**
     * Data with an empty or null list leaves the field null, which removes the special-sale rows.
     * If flash buy is also empty, the sale-tab row goes too.
     */
    public void setSpecialSaleData(HomeListData data) {
        if (specialSaleData != null) {
            specialSaleData = null;
        }
        if (data != null && data.contentListDetailVOList != null && data.contentListDetailVOList.size() > 0) {
            specialSaleData = data;
        }
        updateItemTypes();
        notifyDataSetChanged();
    }

    /**
     * Removes the special-sale rows and refreshes the whole list. Flash-buy rows then move up to
     * start at itemOffset.
     */
    public void clearSpecialSaleData() {
        if (specialSaleData != null) {
            specialSaleData = null;
        }

        updateItemTypes();
        notifyDataSetChanged();
    }

    /**
     * Follows the same rule as setSpecialSaleData. The flash-buy rows always sit after all
     * special-sale rows.
     */
    public void setFlashBuyData(HomeListData data) {
        if (flashBuyData != null) {
            flashBuyData = null;
        }
        if (data != null && data.contentListDetailVOList != null && data.contentListDetailVOList.size() > 0) {
            flashBuyData = data;
        }
        updateItemTypes();
        notifyDataSetChanged();
    }

    /**
     * Removes the flash-buy rows. The sale-tab row remains only while special sale still has
     * items.
     */
    public void clearFlashBuyData() {
        if (flashBuyData != null) {
            flashBuyData = null;
        }

        updateItemTypes();
        notifyDataSetChanged();
    }

    /**
     * Detaches recommendListener so a pending article reply cannot start an activity. It also
     * drops every queued callback and message on the handler.
     */
    public void onDestroy() {
        if (articleInfoController != null) {
            articleInfoController.setListener(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the space row, and the map is consulted only below it. With
        // a count of 13, position 12 is the space row. An unmapped position yields -1, for which
        // onCreateViewHolder has no holder.
        return position == getItemCount() - 1 ? ITEM_TYPE.ITEM_TYPE_SPACE.ordinal() :
                itemTypes.get(position) != null ? itemTypes.get(position).ordinal() : -1;
    }

    private boolean hasBanners() {
        return banners != null && banners.size() > 0;
    }

    private boolean hasQuickEntries() {
        return quickEntries != null && quickEntries.size() > 0;
    }

    private boolean hasHotHeadlines() {
        return hotHeadlines != null && hotHeadlines.size() > 0;
    }

    private boolean hasCoupons() {
        return coupons != null && coupons.size() > 0;
    }

    private boolean hasBenefit() {
        return benefit != null;
    }

    private boolean hasDailySale() {
        return dailySale != null;
    }

    public int getItemOffset() {
        return this.itemOffset;
    }

    /**
     * Lays out fixed rows in a set order: header, daily sale, benefit web row, coupons, sale tabs.
     * Each present row takes the next index. itemOffset then points past them.
     */
    private void updateItemTypes() {
        this.itemOffset = 0;

        itemTypes.clear();

        // One header row serves banners, quick entries and headlines together. It is added when
        // any of the three is non-empty.
        if (hasBanners() || hasQuickEntries() || hasHotHeadlines()) {
            itemTypes.put(itemOffset, ITEM_TYPE.ITEM_TYPE_HEAD_DATA);
            ++itemOffset;
        }
        if (hasDailySale()) {
            itemTypes.put(itemOffset, ITEM_TYPE.ITEM_TYPE_DAILY_SALE);
            ++itemOffset;
        }
        if (hasBenefit()) {
            itemTypes.put(itemOffset, ITEM_TYPE.ITEM_TYPE_WEB);
            ++itemOffset;
        }
        if (hasCoupons()) {
            itemTypes.put(itemOffset, ITEM_TYPE.ITEM_TYPE_COUPON);
            ++itemOffset;
        }
        // Both counts already return 0 for disabled sections. The tab row is therefore added only
        // when an enabled section has items.
        if ((getSpecialSaleCount() + getFlashBuyCount()) != 0) {
            itemTypes.put(itemOffset, ITEM_TYPE.ITEM_TYPE_SALE_LABEL);
            ++ itemOffset;
        }
        // Sale rows are written from itemOffset on without advancing it. getSpecialSale and
        // getFlashBuy subtract itemOffset to find the list index.
        if (specialSaleEnabled && specialSaleData != null) {
            for (int i = this.itemOffset; i < this.itemOffset + getSpecialSaleCount(); i++) {
                itemTypes.put(i, ITEM_TYPE.ITEM_TYPE_SPECIAL_SALE);
            }
        }
        if (flashBuyEnabled && flashBuyData != null) {
            // Flash-buy rows start right after the special-sale rows. With an offset of 3 and 5
            // special items, flash buy fills positions 8 onward.
            for (int i = this.itemOffset + getSpecialSaleCount(); i < this.itemOffset + getSpecialSaleCount() + getFlashBuyCount(); i++) {
                itemTypes.put(i, ITEM_TYPE.ITEM_TYPE_FLASH_BUY);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the fixed rows, the enabled sale items and one space row. Header, coupons and
        // tabs give an offset of 3; with 5 special and 4 flash items the count is 5 + 4 + 3 + 1 =
        // 13.
        return (specialSaleEnabled ? getSpecialSaleCount() : 0) + (flashBuyEnabled ? getFlashBuyCount() : 0) + getItemOffset() + 1;
    }

    /**
     * Returns 0 when the data, its list or the enabled flag is missing. Every position calculation
     * relies on this single rule.
     */
    public int getSpecialSaleCount() {
        return specialSaleData == null || specialSaleData.contentListDetailVOList == null || specialSaleData.contentListDetailVOList.size() == 0 || !specialSaleEnabled ? 0
                : specialSaleData.contentListDetailVOList.size();
    }

    public int getFlashBuyCount() {
        return flashBuyData == null || flashBuyData.contentListDetailVOList == null || flashBuyData.contentListDetailVOList.size() == 0 || !flashBuyEnabled ? 0
                : flashBuyData.contentListDetailVOList.size();
    }

    /**
     * Maps an adapter position to a list index by subtracting itemOffset. With an offset of 3,
     * position 5 gives item 2. Positions outside the list return null.
     */
    public SpecialSale getSpecialSale(int position) {
        return specialSaleData == null || specialSaleData.contentListDetailVOList == null || specialSaleData.contentListDetailVOList.size() <= 0 ||
                position - itemOffset < 0 || specialSaleData.contentListDetailVOList.size() <= position - itemOffset ? null :
                specialSaleData.contentListDetailVOList.get(position - itemOffset);
    }

    /**
     * Subtracts both itemOffset and the special-sale count. With an offset of 3 and 5 special
     * items, position 9 gives flash item 1. Out-of-range positions return null.
     */
    public SpecialSale getFlashBuy(int position) {
        return flashBuyData == null || flashBuyData.contentListDetailVOList == null || flashBuyData.contentListDetailVOList.size() <= 0 ||
                position - itemOffset - getSpecialSaleCount() < 0 || flashBuyData.contentListDetailVOList.size() <= position - itemOffset - getSpecialSaleCount() ? null :
                flashBuyData.contentListDetailVOList.get(position - itemOffset - getSpecialSaleCount());
    }

    /**
     * The ordinals serve as view-type ints, so getItemViewType and onCreateViewHolder must both
     * compare through ordinal().
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_HEAD_DATA,
        ITEM_TYPE_WEB,
        ITEM_TYPE_COUPON,
        ITEM_TYPE_DAILY_SALE,
        ITEM_TYPE_SALE_LABEL,
        ITEM_TYPE_SPECIAL_SALE,
        ITEM_TYPE_FLASH_BUY,
        ITEM_TYPE_SPACE
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The quick-entry count is passed to the header holder, with 4 used when the list is
        // empty.
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEAD_DATA.ordinal()) {
            return new HomeHeaderViewHolder(layoutInflater.inflate(R.layout.item_home_header_view, parent, false), this,
                    quickEntries.size() == 0 ? 4 : quickEntries.size());
        }
        else if (viewType == ITEM_TYPE.ITEM_TYPE_DAILY_SALE.ordinal()) {
            return new HomeDailySaleViewHolder(layoutInflater.inflate(R.layout.item_home_daily_sale_view, parent, false), this);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_COUPON.ordinal()) {
            // The coupon holder is told whether there are more than three coupons.
            return new HomeCouponItemViewHolder(layoutInflater.inflate(R.layout.home_item_coupon_view, parent, false),
                    coupons.size() > 3);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_WEB.ordinal()) {
            // The benefit holder gets the stored column count, or 2 when none above 0 was set.
            return new HomeWebViewHolder(layoutInflater.inflate(R.layout.home_item_web_view, parent, false), this,
                    benefitColumnCount > 0 ? benefitColumnCount : 2);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_SPECIAL_SALE.ordinal()) {
            // Special-sale and flash-buy rows inflate the same layout and differ only in holder
            // class.
            return new SpecialSaleViewHolder(layoutInflater.inflate(R.layout.item_flash_buy_view, parent, false), this);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_FLASH_BUY.ordinal()) {
            return new FlashBuyViewHolder(layoutInflater.inflate(R.layout.item_flash_buy_view, parent, false), this);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_SALE_LABEL.ordinal()) {
            return new SaleLabelViewHolder(this, layoutInflater.inflate(R.layout.item_home_sale_label, parent, false), this);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_SPACE.ordinal()) {
            return new SpaceViewHolder(layoutInflater.inflate(R.layout.include_bottom_space_view, parent, false));
        }
        // Reached for any view type without a branch, such as -1 from getItemViewType.
        return null;
    }


    /**
     * Draws the special-sale and flash-buy tabs above the sale items. It highlights one tab and
     * reports taps through the owner adapter's listener.
     */
    public static class SaleLabelViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_special_sale)
        TextView mTvSpecialSale;
        @InjectView(R.id.view1)
        View mView1;
        @InjectView(R.id.tv_flash_sale)
        TextView mTvFlashSale;
        @InjectView(R.id.view2)
        View mView2;

        final HomeAdapter adapter;

        HomeAdapter ownerAdapter;

        public SaleLabelViewHolder(HomeAdapter adapter, View itemView, HomeAdapter ownerAdapter) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.inject(this, itemView);
            this.ownerAdapter = ownerAdapter;
        }

        /**
         * Titles fall back to string resources when the adapter has none set. The highlight is
         * reset on each bind.
         */
        public void initView() {
            if (StringHelper.isNotEmpty(adapter.specialSaleTitle)) {
                mTvSpecialSale.setText(adapter.specialSaleTitle);
            } else {
                mTvSpecialSale.setText(ownerAdapter.mContext.getResources().getString(R.string.home_special_sale));
            }
            if (StringHelper.isNotEmpty(adapter.flashBuyTitle)) {
                mTvFlashSale.setText(adapter.flashBuyTitle);
            } else {
                mTvFlashSale.setText(ownerAdapter.mContext.getResources().getString(R.string.home_flash_sale));
            }
            // Special sale wins the highlight when it is enabled and has items; otherwise flash
            // buy is highlighted if it does. With neither, the colours are left as they were.
            if (adapter.specialSaleEnabled && adapter.specialSaleData != null && adapter.specialSaleData.contentListDetailVOList != null && adapter.specialSaleData.contentListDetailVOList.size() > 0) {
                mTvSpecialSale.setTextColor(adapter.mContext.getResources().getColor(R.color.main_pink));
                mTvSpecialSale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.special_sale_icon_selected, 0, 0, 0);
                mView1.setBackgroundColor(adapter.mContext.getResources().getColor(R.color.main_pink));
                mTvFlashSale.setTextColor(adapter.mContext.getResources().getColor(R.color.text_gray));
                mTvFlashSale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flash_sale_icon_normal, 0, 0, 0);
                mView2.setBackgroundColor(adapter.mContext.getResources().getColor(R.color.white_bg));
            } else if (adapter.flashBuyEnabled && adapter.flashBuyData != null && adapter.flashBuyData.contentListDetailVOList != null && adapter.flashBuyData.contentListDetailVOList.size() > 0) {
                mTvFlashSale.setTextColor(adapter.mContext.getResources().getColor(R.color.main_pink));
                mTvFlashSale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flash_sale_icon_selected, 0, 0, 0);
                mView2.setBackgroundColor(adapter.mContext.getResources().getColor(R.color.main_pink));
                mTvSpecialSale.setTextColor(adapter.mContext.getResources().getColor(R.color.text_gray));
                mTvSpecialSale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.special_sale_icon_normal, 0, 0, 0);
                mView1.setBackgroundColor(adapter.mContext.getResources().getColor(R.color.white_bg));
            }
        }

        /**
         * Acts only when special-sale data has items. It does not check the enabled flag, then
         * highlights its own tab and reports index 0.
         */
        @OnClick(R.id.rl_special_sale)
        void onSpecialSale() {
            if (adapter.specialSaleData != null && adapter.specialSaleData.contentListDetailVOList != null && adapter.specialSaleData.contentListDetailVOList.size() > 0) {
                mTvSpecialSale.setTextColor(adapter.mContext.getResources().getColor(R.color.main_pink));
                mTvSpecialSale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.special_sale_icon_selected, 0, 0, 0);
                mView1.setBackgroundColor(adapter.mContext.getResources().getColor(R.color.main_pink));
                mTvFlashSale.setTextColor(adapter.mContext.getResources().getColor(R.color.text_gray));
                mTvFlashSale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flash_sale_icon_normal, 0, 0, 0);
                mView2.setBackgroundColor(adapter.mContext.getResources().getColor(R.color.white_bg));

                if (ownerAdapter.onItemClickListener != null) {
                    ownerAdapter.onItemClickListener.onItemClick(0);
                }
            }
        }

        /**
         * The same as onSpecialSale for the flash-buy tab, reporting index 1.
         */
        @OnClick(R.id.rl_flash_buy)
        void onFlashBuy() {
            if (adapter.flashBuyData != null && adapter.flashBuyData.contentListDetailVOList != null && adapter.flashBuyData.contentListDetailVOList.size() > 0) {
                mTvFlashSale.setTextColor(adapter.mContext.getResources().getColor(R.color.main_pink));
                mTvFlashSale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flash_sale_icon_selected, 0, 0, 0);
                mView2.setBackgroundColor(adapter.mContext.getResources().getColor(R.color.main_pink));
                mTvSpecialSale.setTextColor(adapter.mContext.getResources().getColor(R.color.text_gray));
                mTvSpecialSale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.special_sale_icon_normal, 0, 0, 0);
                mView1.setBackgroundColor(adapter.mContext.getResources().getColor(R.color.white_bg));

                if (ownerAdapter.onItemClickListener != null) {
                    ownerAdapter.onItemClickListener.onItemClick(1);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by view type. Sale rows look up their item from
        // the position, and the space row needs no binding.
        if (holder instanceof HomeHeaderViewHolder) {
            ((HomeHeaderViewHolder) holder).bindData(homeHeadData);
        } else if (holder instanceof HomeDailySaleViewHolder) {
            ((HomeDailySaleViewHolder) holder).bind(dailySale);
        } else if (holder instanceof HomeCouponItemViewHolder) {
            ((HomeCouponItemViewHolder) holder).setCoupons(coupons);
        } else if (holder instanceof HomeWebViewHolder) {
            ((HomeWebViewHolder) holder).bindBenefits(benefit);
        } else if (holder instanceof SpecialSaleViewHolder) {
            ((SpecialSaleViewHolder) holder).bindData(getSpecialSale(position), specialSaleData != null ? specialSaleData.listType : "");
        } else if (holder instanceof FlashBuyViewHolder) {
            ((FlashBuyViewHolder) holder).bind(getFlashBuy(position), flashBuyData != null ? flashBuyData.listType : "");
        } else if (holder instanceof SaleLabelViewHolder) {
            ((SaleLabelViewHolder) holder).initView();
        }
    }

    /**
     * Stores the article id on the shared controller and starts a load with the click log. The
     * reply arrives in recommendListener, which opens the detail page.
     */
    public void loadArticleInfo(String article_id, ClickLog logs) {
        if (articleInfoController == null) {
            articleInfoController = new GetArticleInfoController(recommendListener);
        }
        articleInfoController.itemId = article_id;
        articleInfoController.loadWithClickLog(logs);
    }

    /**
     * Every intent carries the click log under "logs". Most targets also need a non-empty
     * targetId, and a tap is ignored without it. An unknown type opens nothing.
     */
    public void openTarget(String type, String targetId, ClickLog logs) {
        Intent intent = new Intent();
        intent.putExtra("logs", logs);

        // A null type throws NullPointerException here, because Java switches on String call
        // hashCode.
        switch (type) {
            case "1"://商场
                if (StringHelper.isNotEmpty(targetId)) {
                    intent.setClass(mContext, MallDetailActivity.class);
                    intent.putExtra("id", targetId);
                    mContext.startActivity(intent);
                }
                break;
            case "2"://商铺
                if (StringHelper.isNotEmpty(targetId)) {
                    intent.setClass(mContext, ShopDetailActivity.class);
                    intent.putExtra("id", targetId);
                    mContext.startActivity(intent);
                }
                break;
            case "3"://品牌
                if (StringHelper.isNotEmpty(targetId)) {
                    intent.setClass(mContext, BrandDetailActivity.class);
                    intent.putExtra("id", targetId);
                    mContext.startActivity(intent);
                }
                break;
            case "4"://商品
                if (StringHelper.isNotEmpty(targetId)) {
                    intent.setClass(mContext, CommodityDetailActivity.class);
                    intent.putExtra("id", targetId);
                    mContext.startActivity(intent);
                }
                break;
            case "5"://团购
                if (StringHelper.isNotEmpty(targetId)) {
                    intent.setClass(mContext, GroupCouponDetailActivity.class);
                    intent.putExtra("id", targetId);
                    mContext.startActivity(intent);
                }
                break;
            // Types 6 and 7 both fetch the article first, and the page opens only when the reply
            // succeeds.
            case "6":
                if (StringHelper.isNotEmpty(targetId)) {
                    loadArticleInfo(targetId, logs);
                }
                break;
            case "7":
                if (StringHelper.isNotEmpty(targetId)) {
                    loadArticleInfo(targetId, logs);
                }
                break;
            case "8"://优惠券
                if (StringHelper.isNotEmpty(targetId)) {
                    intent.setClass(mContext, CouponDetailActivity.class);
                    intent.putExtra("id", targetId);
                    mContext.startActivity(intent);
                }
                break;
            case "9"://网页
                if (StringHelper.isNotEmpty(targetId)) {
                    intent.setClass(mContext, WebDetailActivity.class);
                    intent.putExtra("url", targetId);
                    mContext.startActivity(intent);
                }
                break;
            // Unlike most cases, this opens without checking targetId, so an empty or null id is
            // passed on as it stands.
            case "11":
            case "13":
                intent.setClass(mContext, CommodityAdvertListActivity.class);
                intent.putExtra("id", targetId);
                mContext.startActivity(intent);
                break;
            case "12"://直播
                intent.setClass(mContext, LiveListActivity.class);
                mContext.startActivity(intent);
                break;
            // Opens the shop-mall screen with the fixed classify id "mall" and its display name.
            // Type 15 opens the same screen with no extras but the log.
            case "14":
                intent.setClass(mContext, ShopMallActivity.class);
                intent.putExtra("classifyId", "mall");
                intent.putExtra("title", Utils.getFilterNameById("mall"));
                mContext.startActivity(intent);
                break;
            case "15":  //商城商品
                intent.setClass(mContext, ShopMallActivity.class);
                mContext.startActivity(intent);
                break;
            case "16":   //今日推荐
                intent.setClass(mContext, HomeRecommendsActivity.class);
                mContext.startActivity(intent);
                break;
            case "17":
                intent.setClass(mContext, ShoppingCommodityActivity.class);
                mContext.startActivity(intent);
                break;
            case "18":   //领取优惠券列表
                intent.setClass(mContext,  CouponActivity.class);
                intent.putExtra("isCouponSearch", false);
                mContext.startActivity(intent);
                break;
            // Types 21 and 22 open the same web screen with targetId as the url, differing only in
            // the "type" extra.
            case "21":
                if (StringHelper.isNotEmpty(targetId)) {
                    intent.setClass(mContext, FlashPurchaseWebActivity.class);
                    intent.putExtra("type", 4);
                    intent.putExtra("url", targetId);
                    mContext.startActivity(intent);
                }
                break;
            case "22":
                if (StringHelper.isNotEmpty(targetId)) {
                    intent.setClass(mContext, FlashPurchaseWebActivity.class);
                    intent.putExtra("type", 5);
                    intent.putExtra("url", targetId);
                    mContext.startActivity(intent);
                }
                break;
            case "23": // 买手详情
                if (StringHelper.isNotEmpty(targetId)) {
                    intent.setClass(mContext, BuyerDetailActivity.class);
                    intent.putExtra("id", targetId);
                    mContext.startActivity(intent);
                }
                break;
            case "24": // 找店
                intent.setClass(mContext, FindShopActivity.class);
                mContext.startActivity(intent);
                break;
    }
}
}
