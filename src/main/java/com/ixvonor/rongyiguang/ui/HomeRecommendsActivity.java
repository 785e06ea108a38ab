/*
 * Screen with two swipeable recommendation lists under a tab strip, plus a category drawer on the
 * end side. onCreate binds the views, builds the fragment list, wires the pager and tabs, locks
 * the drawer and fills it with a category fragment, in that order, because each step uses what the
 * one before set up. A fragment loads only when its page is selected, tracked by currentPosition,
 * and a delayed task loads the first page. The drawer is opened by the category menu action or a
 * HomeClassify event, not by swiping.
 */
package com.ixvonor.rongyiguang.ui;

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
import com.ixvonor.rongyiguang.bean.HomeClassify;
import com.ixvonor.rongyiguang.fragment.recommend.HomeRecommendsFragment;
import com.ixvonor.rongyiguang.fragment.recommend.RecommendCategoryFragment;
import com.ixvonor.rongyiguang.view.CustomViewPager;

import java.util.ArrayList;

public class HomeRecommendsActivity extends BaseActionBarActivity {
    PagerSlidingTabStrip tabs;
    CustomViewPager viewPager;
    DrawerLayout mDrawerLayout;

    /**
     * Pages in tab order; the list index equals the pager position, which the page listener and
     * the delayed loader both rely on.
     */
    ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<>();
    /**
     * Page whose fragment was last asked to load; it starts at 0, matching the pager's initial
     * page.
     */
    int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_recommends);
        ButterKnife.inject(this);
        setupFragments();
        setupViewPager();
        setupDrawer();
        showCategoryFragment();
    }


    private void setupFragments() {
        ClickLog log = getIntent().getParcelableExtra("logs");
        // Cleared first so a repeated call cannot leave duplicate pages.
        mFragments.clear();
        // The "logs" click log, when present, goes only to the first ("latest") page.
        if (null != log) {
            mFragments.add(HomeRecommendsFragment.newInstanceWithLog("latest", log));
        } else {
            mFragments.add(HomeRecommendsFragment.newInstanceWithCategory("latest"));
        }
        mFragments.add(HomeRecommendsFragment.newInstanceWithCategory("nearest"));
    }

    private void setupViewPager() {
        String[] titles = getResources().getStringArray(R.array.recommend_tab);
        MallDetailPagerAdapter pagerAdapter = new MallDetailPagerAdapter(getSupportFragmentManager(), titles, mFragments);
        // With two pages the limit is 1, so both fragments stay alive while swiping between them.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setScrollable(true);
        tabs.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tabs.setTextColorStateListResource(R.color.black);
        tabs.setShouldExpand(true);
        tabs.setViewPager(viewPager);
        // Registered on the strip, which takes over the pager's page callbacks in setViewPager and
        // passes them on to this listener.
        tabs.setOnPageChangeListener(new HomeRecommendsActivity$1(this));
        //初始化第一个fragment
        new Handler().postDelayed(new HomeRecommendsActivity$2(this), 200);

    }

    private void setupDrawer() {
        mDrawerLayout.setDrawerShadow(R.color.drawer_shadow, GravityCompat.END);
        mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.orange_dark));
        // Locked closed at start so swiping cannot open it; the drawer listener then switches the
        // lock as it opens and closes.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setDrawerListener(new HomeRecommendsActivity$3(this));
    }

    private void showCategoryFragment() {
        // Puts the category list into the drawer container; replace() keeps only one fragment
        // there.
        getSupportFragmentManager().beginTransaction().replace(R.id.mDrawerContainer, RecommendCategoryFragment.newInstance()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_home_recommend, menu);
        return true;
    }

    /**
     * Same toggle as the category menu action: closes an open drawer and opens a closed one. A
     * null event or an unbound drawer is ignored.
     */
    public void onEvent(HomeClassify classify) {
        if (classify != null && mDrawerLayout != null) {
            if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                mDrawerLayout.closeDrawers();
            } else {
                mDrawerLayout.openDrawer(GravityCompat.END);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_category:
                if (mDrawerLayout != null) {

                    if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                        mDrawerLayout.closeDrawers();
                    } else {
                        mDrawerLayout.openDrawer(GravityCompat.END);
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
