/*
 * Hosts the recommend home page: a tab strip over a pager with two HomeRecommendsFragment
 * children, for categories "latest" and "nearest". The child list is rebuilt in onViewCreated and
 * given to the pager adapter. currentPage tracks the selected child so loadData and the page
 * change listener can ask that child to lazy-load. The options menu item and HomeClassify events
 * from EventBus both toggle the end-side drawer that setDrawerLayout supplies. The fragment
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.HomeClassify;
import com.ixvonor.rongyiguang.fragment.recommend.HomeRecommendsFragment;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 描述:精选首页
 */
public class HomeRecommendFragment extends BaseViewPagerFragment {

    // set by HomeRecommendFragment$$ViewInjector
    PagerSlidingTabStrip tabStrip;

    CustomViewPager viewPager;

    /**
     * Supplied from outside through setDrawerLayout. While it is null, the menu item and events
     * leave any drawer alone.
     */
    DrawerLayout mDrawerLayout;

    /**
     * Children in tab order: index 0 is "latest" and index 1 is "nearest". loadData, the page
     * listener and refreshRecommends index into it.
     */
    ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<>();

    /**
     * Index of the selected tab, starting at 0; the page change listener updates it.
     */
    int currentPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend;
    }

    public static HomeRecommendFragment newInstance() {
        return new HomeRecommendFragment();
    }

    @Override
    protected void loadData() {
        // Only the selected child is asked to load. The empty check covers a call that arrives
        // before onViewCreated has filled the list.
        if (mFragments != null && mFragments.size() > 0) {
            mFragments.get(currentPage).lazyLoad();
        }
    }


    //menu事件只能用setHasOptionsMenu
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Pairs with unregister in onDestroy; between the two, EventBus delivers HomeClassify
        // posts to onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragments();
        initViewPager();
    }

    private void initFragments() {
        // Cleared first because onViewCreated runs again whenever the view is recreated; without
        // the clear, a second pair of children would be added.
        mFragments.clear();
        HomeRecommendsFragment mall = HomeRecommendsFragment.newInstanceWithCategory("latest");
        HomeRecommendsFragment nearby = HomeRecommendsFragment.newInstanceWithCategory("nearest");
        mFragments.add(mall);
        mFragments.add(nearby);
    }

    private void initViewPager() {
        String[] titles = getResources().getStringArray(R.array.home_recommend_tabs);
        MallDetailPagerAdapter adapter = new MallDetailPagerAdapter(getChildFragmentManager(),
                titles, mFragments);
        // With two children the limit is 1, so the unselected page stays alive next to the
        // selected one.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        viewPager.setAdapter(adapter);
        viewPager.setScrollable(true);

        tabStrip.setTypeface(Typeface.DEFAULT, 0);
        tabStrip.setTextColorStateListResource(R.color.tab_text_selector);
        tabStrip.setShouldExpand(true);
        // The pager must already have its adapter here, because the strip builds its tabs from
        // that adapter.
        tabStrip.setViewPager(viewPager);

        // Page changes reach this listener through the strip, since setViewPager puts the strip's
        // own listener on the pager.
        tabStrip.setOnPageChangeListener(new HomeRecommendFragment$1(this));
    }


    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.mDrawerLayout = drawerLayout;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_home_recommend_person, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.setting_menu_person:
                if (mDrawerLayout != null) {
                    // Each tap toggles the end-side drawer. With no drawer set, the item is still
                    // reported as handled.
                    if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                        mDrawerLayout.closeDrawers();
                    } else {
                        mDrawerLayout.openDrawer(Gravity.END);
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Any non-null HomeClassify event toggles the drawer the same way as the menu item, whatever
     * the event holds.
     */
    public void onEvent(HomeClassify homeClassify) {
        if (homeClassify != null && mDrawerLayout != null) {
            if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.closeDrawers();
            } else {
                mDrawerLayout.openDrawer(Gravity.END);
            }
        }
    }

    //刷新所有推荐接口列表
    public void refreshRecommends() {
        if(mFragments != null && mFragments.size() > 0){
            ((HomeRecommendsFragment) mFragments.get(0)).resetCategory();
            ((HomeRecommendsFragment) mFragments.get(1)).resetCategory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, using TAG from the base class as the page
        // name.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling onEvent on a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
