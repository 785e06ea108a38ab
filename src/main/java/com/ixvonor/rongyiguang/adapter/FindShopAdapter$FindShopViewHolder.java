/*
 * Drives the header row of the find-shop list: an auto-scrolling pager of shops with a dot
 * indicator and a title, two four-column grids for districts and categories, and buttons that open
 * other screens. bind runs on each rebind; it builds the pager with initPager, fills it with
 * bindPager and refreshes both grids, skipping any list that is null. Every bind reads the lists
 * straight from the owning FindShopAdapter, and the constructor hands the pager back to that
 * adapter so it can stop auto-scroll later.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.ui.DistrictActivity;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.RecommendsActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopMallActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.CircleIndicator;
import com.ixvonor.rongyiguang.view.PictureGridLayoutManager;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;

public class FindShopAdapter$FindShopViewHolder extends RecyclerView.ViewHolder
{

    AutoScrollViewPager viewPager;
    CircleIndicator indicator;
    RecyclerView categoryRecycler;
    RecyclerView districtRecycler;
    TextView titleView;
    FrameLayout pictureGuideLayout;
    FindShopCategoryRecyclerAdapter categoryAdapter;
    FindShopDistrictRecyclerAdapter districtAdapter;
    FindShopViewPagerAdapter pagerAdapter;
    /**
     * createHeaderHolder passes the same FindShopAdapter as adapter and as shopAdapter, so reads
     * through either see the same lists and context.
     */
    final FindShopAdapter adapter;
    FindShopAdapter shopAdapter;

    public FindShopAdapter$FindShopViewHolder(FindShopAdapter adapter, View view, FindShopAdapter shopAdapter)
    {
        super(view);
        this.adapter = adapter;
        this.shopAdapter = shopAdapter;
        // Injection must come before the next line, because viewPager is only filled in by the
        // injector.
        ButterKnife.inject(this, view);
        shopAdapter.viewPager = viewPager;
    }

    public void bind()
    {
        // A null or empty shop list hides the picture guide and leaves the pager alone, which also
        // keeps bindPager's get(0) from running on an empty list.
        if (shopAdapter.shops != null && shopAdapter.shops.size() > 0) {
            initPager();
            bindPager();
            ViewHelper.setGone(pictureGuideLayout, false);
        } else {
            ViewHelper.setGone(pictureGuideLayout, true);
        }
        if (shopAdapter.districts != null)
            bindDistricts();
        if (shopAdapter.categories != null)
            bindCategories();
    }

    private void bindPager()
    {
        // Auto-scroll is stopped before the data swap and restarted only for two or more shops, so
        // a single shop stays still. For example, three shops reset the pager to page 0, set the
        // title to the first shop's name and draw three indicator dots, then scrolling resumes.
        viewPager.stopAutoScroll();
        pagerAdapter.setShopMalls(adapter.shops);

        viewPager.setCurrentItem(0, false);
        titleView.setText(adapter.shops.get(0).name);
        indicator.initIndicator(adapter.shops.size(), 0);
        if (adapter.shops.size() > 1)
            viewPager.startAutoScroll();
    }
    public void initPager()
    {
        // Every bind that has shops sets a fresh pager adapter and fresh listeners, replacing the
        // previous ones.
        pagerAdapter = new FindShopViewPagerAdapter(shopAdapter.mContext, adapter.shops);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setInterval(5000);
        viewPager.setPagingEnabled(true);

        pagerAdapter.setOnImageClickListener(new FindShopViewPagerAdapter$OnImageClickListener()
        {
            @Override
            public void onImageClick(int position)
            {
                // Shops with an empty id are not clickable; the others open MallDetailActivity
                // with id and title extras.
                if (StringHelper.isNotEmpty(adapter.shops.get(position).id))
                {
                    Intent intent = new Intent(shopAdapter.mContext, MallDetailActivity.class);
                    intent.putExtra("id", adapter.shops.get(position).id);
                    intent.putExtra("title", adapter.shops.get(position).name);
                    adapter.mContext.startActivity(intent);
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                if (indicator != null)
                    indicator.onPageSelected(position);
                // The bounds check keeps the title update from throwing when the selected page
                // lies past the end of the current shop list.
                if ((adapter.shops != null) && (position < adapter.shops.size()))
                    titleView.setText(adapter.shops.get(position).name);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }
        });
        // Pull-to-refresh stays off while the pager is being touched, until the finger is lifted.
        this.viewPager.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                // Without a refresh layout on the adapter the listener does nothing. Otherwise
                // every touch event turns refresh off, and only ACTION_UP turns it back on.
                // Returning false lets the pager still handle the gesture itself.
                if (shopAdapter.getRefreshLayout() != null)
                {
                    shopAdapter.getRefreshLayout().setEnabled(false);
                    switch (event.getAction())
                    {
                        case MotionEvent.ACTION_UP:
                            shopAdapter.getRefreshLayout().setEnabled(true);
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
    }

    public void bindDistricts()
    {
        // The grid and its adapter are created once per holder; later binds clear and refill the
        // items so that repeated binds do not stack duplicates.
        if (districtAdapter == null)
        {
            districtAdapter = new FindShopDistrictRecyclerAdapter(adapter.mContext);
            this.districtRecycler.setLayoutManager(new PictureGridLayoutManager(adapter.mContext, 4));
            this.districtRecycler.setAdapter(districtAdapter);
        }
        districtAdapter.clearItems();
        districtAdapter.addItems(adapter.districts);
    }

    private void bindCategories()
    {
        // Same pattern as bindDistricts: build once, then clear and add the adapter's categories.
        if (categoryAdapter == null)
        {
            categoryAdapter = new FindShopCategoryRecyclerAdapter(adapter.mContext);
            categoryRecycler.setLayoutManager(new PictureGridLayoutManager(adapter.mContext, 4));
            categoryRecycler.setAdapter(categoryAdapter);
        }
        categoryAdapter.clearItems();
        categoryAdapter.addItems(adapter.categories);
    }

    // Click handler wired up by the view injector.
    void onClick(View view)
    {
        // The mall button opens ShopMallActivity with classifyId "mall", and the district button
        // opens DistrictActivity. The four recommend buttons each pass a fixed category key plus a
        // string-resource title. Any other id is ignored.
        switch (view.getId())
        {
            case R.id.view_01fb:
                Intent intent = new Intent(adapter.mContext, ShopMallActivity.class);
                intent.putExtra("classifyId", "mall");
                intent.putExtra("title", Utils.getFilterNameById("mall"));
                adapter.mContext.startActivity(intent);
                return;
            case R.id.view_01fd:
                Utils.startActivityByClass(adapter.mContext, DistrictActivity.class);
                return;
            case R.id.view_0321:
                startRecommendsActivity("benifit", adapter.mContext.getString(R.string.recommend_benefit));
                return;
            case R.id.view_0322:
                startRecommendsActivity("activity", adapter.mContext.getString(R.string.recommend_activity));
                return;
            case R.id.view_0323:
                startRecommendsActivity("eat", adapter.mContext.getString(R.string.recommend_eat));
                return;
            case R.id.view_0324:
                startRecommendsActivity("model", adapter.mContext.getString(R.string.recommend_model));
                return;
        }

    }

    private void startRecommendsActivity(String category, String title)
    {
        // Starts RecommendsActivity from the adapter's context with title and category extras;
        // callers pass fixed keys such as "benifit" together with a string-resource title.
        Intent intent = new Intent(adapter.mContext, RecommendsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("category", category);
        adapter.mContext.startActivity(intent);
    }

}
