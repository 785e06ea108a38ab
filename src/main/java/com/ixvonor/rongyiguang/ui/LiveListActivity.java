/*
 * Shows two tabbed pages for the mall given by the "id" extra, a mall live page and a commodity
 * live page, with an end-side drawer holding a brand category list. Pages load lazily: a delayed
 * task loads page 0, and the page listener loads each newly selected page, both working through
 * the currentPosition field they share with this activity. The drawer stays locked closed and
 * opens only through a DrawerOpenOrCloseEvent carrying this activity's tag. The search menu item
 * opens CommoditySearchActivity for the same mall.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.event.DrawerOpenOrCloseEvent;
import com.ixvonor.rongyiguang.fragment.brand.BrandCategoryFragment;
import com.ixvonor.rongyiguang.fragment.live.CommodityLiveFragment;
import com.ixvonor.rongyiguang.fragment.live.MallLiveFragment;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LiveListActivity extends BaseActionBarActivity {

    // bound in LiveListActivity$$ViewInjector
    PagerSlidingTabStrip tabs;

    CustomViewPager viewPager;

    DrawerLayout mDrawerLayout;

    /**
     * Null if the intent has no "id" extra; it is passed as-is to both fragments and to the search
     * screen.
     */
    private String mallId;

    /**
     * Sent to the commodity page and the brand category fragment, and matched in onEvent, so only
     * drawer events carrying this tag act here.
     */
    private final String tag = "LiveListActivity";

    /**
     * Package-private so the page listener and the delayed loader can reach it; the index in this
     * list equals the pager page.
     */
    ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<BaseViewPagerFragment>();

    /**
     * Index of the page last loaded; it starts at 0, the first page shown.
     */
    int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ButterKnife.inject(this);
        // Read before setUpViews, because the fragments are created with it.
        mallId = getIntent().getStringExtra("id");
        setUpViews();
    }

    private void setUpViews() {
        // The fragments must exist before setUpTabs, which builds the adapter and offscreen limit
        // from mFragments.
        initFragments();
        setUpTabs();
        setUpDrawer();
    }

    private void initFragments() {
        // The optional "logs" extra is passed to the mall page only when it is present.
        ClickLog clickLog = getIntent().getParcelableExtra("logs");
        mFragments.clear();
        if (clickLog != null) {
            mFragments.add(MallLiveFragment.newInstance(mallId, clickLog));
        } else {
            mFragments.add(MallLiveFragment.newInstance(mallId));
        }
        mFragments.add(CommodityLiveFragment.newInstance("", mallId, tag, "0"));
    }

    private void setUpTabs() {
        // The titles go to the adapter together with the two fragments.
        String[] titles = getResources().getStringArray(R.array.string_array_most_live);
        MallDetailPagerAdapter adapter = new MallDetailPagerAdapter(getSupportFragmentManager(), titles, mFragments);
        // With two fragments the limit is 1, so the page that is not shown is kept alive.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        viewPager.setAdapter(adapter);
        viewPager.setScrollable(true);
        tabs.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tabs.setTextColorStateListResource(R.color.tab_textcolor);
        tabs.setShouldExpand(true);
        tabs.setViewPager(viewPager);
        // The listener is set on the strip, because setViewPager makes the strip receive the
        // pager's page changes and pass them on.
        tabs.setOnPageChangeListener(new LiveListActivity$1(this));

        // load the first page once the views are laid out
        new Handler().postDelayed(new LiveListActivity$2(this), 200L);
    }

    private void setUpDrawer() {
        mDrawerLayout.setDrawerShadow(R.color.drawer_shadow, GravityCompat.END);
        int color = getResources().getColor(R.color.color_drawer_status);
        mDrawerLayout.setStatusBarBackgroundColor(color);
        // Locked closed from the start, so a swipe cannot open the drawer; only the drawer
        // listener unlocks it, and only after an openDrawer call.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setDrawerListener(new LiveListActivity$3(this));

        showBrandCategory();
    }

    private void showBrandCategory() {
        // replace, rather than add, keeps at most one brand category fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.brand_category_container, BrandCategoryFragment.newInstance(true, "3", tag))
                .commit();
    }

    /**
     * Ignores null events, events arriving before the drawer is bound, and events with another
     * tag. isClose takes priority over isOpen, and closing acts only if the end drawer is actually
     * open.
     */
    public void onEvent(DrawerOpenOrCloseEvent event) {
        if (event != null && mDrawerLayout != null) {
            if (tag.equals(event.tag)) {
                if (event.isClose) {
                    if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                        mDrawerLayout.closeDrawer(GravityCompat.END);
                    }
                } else if (event.isOpen) {
                    mDrawerLayout.openDrawer(GravityCompat.END);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first stops the items from being duplicated when the menu is created again.
        menu.clear();
        getMenuInflater().inflate(R.menu.activity_live, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_commodity_search:
                Intent intent = new Intent(this, CommoditySearchActivity.class);
                // Passes type 3 and the mall id, which may be null.
                intent.putExtra("type", 3);
                intent.putExtra("mall_id", mallId);
                startActivity(intent);
                break;
            default:
                // Any other item goes to the base class, and its answer is returned.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }
}
