/*
 * Feeds the find-shop list: one header built as a FindShopViewHolder and a bottom spacer, while
 * the base RecommendAdapter handles the recommendation rows. The shop, district and category lists
 * live here. Each setter swaps its list and notifies position 0, so that item rebinds and reads
 * the lists again. The header holder stores its pager in viewPager and consults refreshLayout
 * while the pager is touched.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.holder.RecommendViewHolder;
import com.ixvonor.rongyiguang.adapter.holder.SpaceViewHolder;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.bean.FindShopCategory;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 找商场适配器
 */
public class FindShopAdapter extends RecommendAdapter {

    AutoScrollViewPager viewPager;

    /**
     * The lists start empty, but a setter may replace them with null, which the header's bind then
     * skips.
     */
    ArrayList<ShopMall> shops = new ArrayList<ShopMall>();
    ArrayList<Filter> districts = new ArrayList<Filter>();
    List<FindShopCategory> categories = new ArrayList<FindShopCategory>();

    /**
     * Sets headerCount and footerCount, fields of RecommendAdapter, to one each, matching the
     * single header and spacer holders built below.
     */
    public FindShopAdapter(Context context) {
        super(context);
        headerCount = 1;
        footerCount = 1;
    }
    private SwipeRefreshLayout refreshLayout;

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public SwipeRefreshLayout getRefreshLayout(){
        return this.refreshLayout;
    }


    public void setDistricts(ArrayList<Filter> districts) {
        this.districts = districts;
        notifyItemChanged(0);
    }

    public void setCategories(List<FindShopCategory> categories) {
        this.categories = categories;
        notifyItemChanged(0);
    }

    public void setShops(ArrayList<ShopMall> shops) {
        this.shops = shops;
        notifyItemChanged(0);
    }

    /**
     * viewPager stays null until a header holder has been created, hence the check.
     */
    public void stopAutoScroll() {
        if (this.viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        // this is passed twice, so the holder's adapter and shopAdapter are the same object.
        return new FindShopAdapter$FindShopViewHolder(this, layoutInflater.inflate(R.layout.item_two_recycle_view, parent, false), this);
    }

    @Override
    public RecyclerView.ViewHolder createBottomHolder(ViewGroup parent) {
        return new SpaceViewHolder(layoutInflater.inflate(R.layout.item_space, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders rebind from this adapter's lists, and recommendation holders go to the
        // base class; any other holder, such as the spacer, is not bound.
        if (holder instanceof FindShopAdapter$FindShopViewHolder) {
            ((FindShopAdapter$FindShopViewHolder) holder).bind();
        } else if (holder instanceof RecommendViewHolder) {
            super.onBindViewHolder(holder, position);
        }
    }

}
