/*
 * Builds a search screen from two stacked containers, one for results and one for history, of
 * which showHistory keeps one visible. onCreate picks the result fragment from "type", adds both
 * fragments on a fresh start and, for commodity results, puts a BrandCategoryFragment into a side
 * drawer. The action-bar SearchView and the history list both feed performSearch, which records
 * the keyword, reveals the results and forwards the keyword to whichever result fragment exists;
 * onEvent toggles the drawer.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.fragment.brand.BrandCategoryFragment;
import com.ixvonor.rongyiguang.fragment.commodity.CommoditySearchHistoryFragment;
import com.ixvonor.rongyiguang.fragment.commodity.CommoditySearchResultFragment;
import com.ixvonor.rongyiguang.fragment.coupon.SearchCouponFragment;
import com.ixvonor.rongyiguang.fragment.shop.ShopMallSearchResultFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * Search with history and hot keywords. "type" 1 searches malls and shops ("bundleShopMall"),
 * 2 coupons, anything else commodities ("bundleCommodity", plus "mall_id"); a "keyword" extra
 * searches at once.
 */
public class CommoditySearchActivity extends BaseActionBarActivity {
    /**
     * Given both to the result list and to the drawer's BrandCategoryFragment, so the two share
     * one tag.
     */
    private static final String DRAWER_TAG = "CommoditySearchActivity";

    /**
     * Held as Fragment because it is one of three classes; performSearch and onEvent dispatch on
     * its runtime type.
     */
    private Fragment resultFragment;
    private CommoditySearchHistoryFragment historyFragment;
    private SearchView searchView;
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_view);
        showUpActionBar();
        int type = getIntent().getIntExtra("type", 0);
        String keyword = getIntent().getStringExtra("keyword");
        if (savedInstanceState != null) {
            // After recreation the fragment manager has already restored both fragments, so they
            // are looked up by container instead of being built again, which would add duplicates
            // over the restored ones.
            resultFragment = getSupportFragmentManager().findFragmentById(R.id.container);
            historyFragment = (CommoditySearchHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.fl_history);
        } else if (type == 2) {
            resultFragment = SearchCouponFragment.newKeywordInstance(keyword);
        } else {
            Bundle args = getIntent().getBundleExtra(type == 1 ? "bundleShopMall" : "bundleCommodity");
            // A missing bundle becomes empty. For type 0 with keyword "tea", the args end with
            // isSearch true, tag DRAWER_TAG and keyword "tea", plus mall_id when given.
            args = args == null ? new Bundle() : args;
            if (getIntent().hasExtra("mall_id")) {
                args.putString("mall_id", getIntent().getStringExtra("mall_id"));
            }
            args.putBoolean("isSearch", true);
            args.putString("tag", DRAWER_TAG);
            if (keyword != null) {
                args.putString("keyword", keyword);
            }
            resultFragment = type == 1 ? ShopMallSearchResultFragment.newInstance(args) : CommoditySearchResultFragment.newInstance(args);
        }
        if (savedInstanceState == null) {
            historyFragment = CommoditySearchHistoryFragment.newInstance(type);
            getSupportFragmentManager().beginTransaction().add(R.id.container, resultFragment)
                    .add(R.id.fl_history, historyFragment).commit();
        }
        // Decided from the intent's keyword even after recreation: none or empty shows the
        // history, otherwise the results show at once.
        showHistory(StringHelper.isEmpty(keyword));
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Only commodity results get a drawer; for types 1 and 2 it stays empty and onEvent
        // ignores actions.
        if (resultFragment instanceof CommoditySearchResultFragment) {
            // the result list's filter drawer: its choice and its close come back under DRAWER_TAG
            ((CommoditySearchResultFragment) resultFragment).setDrawerLayout(drawerLayout);
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.drawer_content, BrandCategoryFragment.newInstance(true, false, DRAWER_TAG)).commit();
            }
        }

        // Built with the action bar's themed context so it matches the bar, and not iconified, so
        // the field is open at once.
        searchView = new SearchView(mActionBar.getThemedContext());
        searchView.setIconified(false);
        searchView.setQueryHint(getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : getString(R.string.search_commodity));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query only shows a toast. Returning true marks the submit as handled,
                // so SearchView does nothing further with it.
                if (StringHelper.isEmpty(query)) {
                    ToastHelper.showShort(CommoditySearchActivity.this, R.string.search_key_empty);
                } else {
                    performSearch(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never searches; only a submit does.
                return false;
            }
        });
        showCustomActionBarView(searchView);
    }

    void showHistory(boolean show) {
        ViewHelper.setGone(findViewById(R.id.container), show);
        ViewHelper.setGone(findViewById(R.id.fl_history), !show);
    }

    /** Called by the history list too, when a past or hot keyword is tapped. */
    public void performSearch(String keyword) {
        searchView.clearFocus();
        // History is recorded before the results are revealed; historyFragment is set on both the
        // fresh and the restored path, so it is not null here.
        historyFragment.addSearchHistory(keyword);
        showHistory(false);
        if (resultFragment instanceof SearchCouponFragment) {
            ((SearchCouponFragment) resultFragment).setSearchKeyword(keyword);
        } else if (resultFragment instanceof ShopMallSearchResultFragment) {
            ((ShopMallSearchResultFragment) resultFragment).setKeyword(keyword);
        } else {
            ((CommoditySearchResultFragment) resultFragment).setKeyword(keyword);
        }
    }

    /** In search mode the result list's 筛选 posts 1 for this screen to open or close its drawer. */
    public void onEvent(Integer action) {
        // Any other value, or another result type, is ignored; each 1 flips the END-side drawer
        // between open and closed.
        if (action == 1 && resultFragment instanceof CommoditySearchResultFragment) {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawers();
            } else {
                drawerLayout.openDrawer(GravityCompat.END);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must stay paired with the MobclickAgent.onPause call below for the analytics agent to
        // track this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
