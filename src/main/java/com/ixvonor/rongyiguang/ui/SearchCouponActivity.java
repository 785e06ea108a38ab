/*
 * Coupon search screen that holds a results fragment and a history fragment in two stacked
 * containers and shows only one at a time. It opens on history. Submitting a non-empty query from
 * the action bar SearchView adds the keyword to history, switches to results, passes the keyword
 * to the results fragment and collapses the search view. Focusing the search field brings history
 * back. On destroy, the app-wide search history is saved, capped at its first 15 entries.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.fragment.commodity.CommoditySearchHistoryFragment;
import com.ixvonor.rongyiguang.fragment.coupon.SearchCouponFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 搜索优惠券
 */
public class SearchCouponActivity extends BaseActionBarActivity {

    FrameLayout resultContainer;
    FrameLayout historyContainer;

    private SearchView searchView;
    private SearchCouponFragment searchResultFragment;
    private CommoditySearchHistoryFragment historyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_view);
        ButterKnife.inject(this);

        initFragments();
    }

    private void initFragments() {
        // This is null when the extra is missing, and it is passed on to newKeywordInstance
        // unchanged.
        String keyword = getIntent().getStringExtra("searchKeyword");

        // The FragmentManager restores fragments after the activity is recreated. Looking the
        // fragment up first reuses the restored one instead of adding a second one on top.
        searchResultFragment = (SearchCouponFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (searchResultFragment == null) {
            searchResultFragment = SearchCouponFragment.newKeywordInstance(keyword);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, searchResultFragment)
                    .commit();
        }

        historyFragment = (CommoditySearchHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.fl_history);
        if (historyFragment == null) {
            historyFragment = CommoditySearchHistoryFragment.newInstance(0);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_history, historyFragment)
                    .commit();
        }
        // History is shown first even when a keyword came in with the intent.
        showHistory(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_coupon, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // searchView is set only here, so it stays null until the options menu has been created.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint(getString(R.string.search_coupon_hint));

        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (StringHelper.isEmpty(query)) {
                    ToastHelper.show(SearchCouponActivity.this, R.string.search_keyword_empty);
                } else {
                    performSearch(query);
                }
                // Returning false lets SearchView carry out its default submit action after this
                // handler.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does nothing. A search runs only on submit.
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // History is switched in only when it is not already visible, so focusing the
                // field again while history is showing does nothing.
                if (hasFocus && historyContainer.getVisibility() != View.VISIBLE) {
                    showHistory(true);
                }
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            case R.id.menu_search:
                // Tapping the menu item expands the search field instead of waiting for a tap on
                // its icon.
                searchView.setIconified(false);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    // true hides the results and shows the history, false does the opposite
    final void showHistory(boolean show) {
        ViewHelper.setGone(resultContainer, show);
        ViewHelper.setGone(historyContainer, !show);
    }

    /**
     * Focus is cleared before showHistory(false). Clearing it reports hasFocus false to the focus
     * listener, so history is not brought back. After that, the query is emptied and the field
     * collapsed.
     */
    public void performSearch(String keyword) {
        if (searchView != null) {
            searchView.clearFocus();
        }
        if (historyFragment != null) {
            historyFragment.addSearchHistory(keyword);
        }
        showHistory(false);
        searchResultFragment.setSearchKeyword(keyword);
        if (!searchView.isIconified()) {
            searchView.setQuery("", false);
            searchView.setIconified(true);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press collapses an expanded search field, and only a press while it is
        // collapsed leaves the screen.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An empty list skips the save and leaves the stored value as it was. A list of 20 saves
        // entries 0 to 14, and a list of 15 or fewer is saved whole.
        if (AppApplication.getInstance().getSearchHistory().size() > 0) {
            mSharedPreferencesHelper.saveArrayList("searchHistory", AppApplication.getInstance().getSearchHistory().size() > 15 ? AppApplication.getInstance().getSearchHistory().subList(0, 15) : AppApplication.getInstance().getSearchHistory());
        }
    }
}
