/*
 * Runs a search screen whose hosted fragment depends on the "isSaleSearch" extra: SaleFragment
 * when true, ShopMallFragment otherwise. A SearchView in the action bar passes each non-empty
 * submitted query to that fragment's searchKeyRequest and records it in the search history. The
 * history is the application-wide list from AppApplication, shown in a panel below the field and
 * persisted in the DbUtils database "SearchHistory". Saving adds to the front of that list and
 * clearing empties it. If the search field collapses before any query has been handled, the
 * activity closes.
 */
package com.ixvonor.rongyiguang.ui;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import android.view.Menu;
import android.view.MenuItem;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.SearchHistoryAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.SearchHistory;
import com.ixvonor.rongyiguang.fragment.SaleFragment;
import com.ixvonor.rongyiguang.fragment.ShopMallFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.umeng.analytics.MobclickAgent;

public class SearchActivity extends BaseActionBarActivity implements HomeFooterView {

	private MenuItem mSearchMenu;
	private AutoCompleteTextView mSearchText;
	private SearchView mSearchView;
	private ShopMallFragment mShopMallFragment;
	private SaleFragment mSaleFragment;
	private boolean isSaleSearch = false;
	/**
	 * Becomes true once a query reaches a fragment; until then, collapsing the search field
	 * finishes the activity.
	 */
	private boolean isSearchData = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		ButterKnife.inject(this);
		showUpActionBar();
		isSaleSearch = getIntent().getBooleanExtra("isSaleSearch", false);
		// On first creation the fragment is built through a getter that also keeps a reference. On
		// recreation the manager restores the old fragment, so the reference is taken again from
		// the container; without this, later searches would find a null field and be dropped.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.container, isSaleSearch ? getCouponFragment() : getShopMallFragment()).commit();
		} else {
			Fragment restored = getSupportFragmentManager().findFragmentById(R.id.container);
			if (restored instanceof SaleFragment) {
				mSaleFragment = (SaleFragment) restored;
			} else if (restored instanceof ShopMallFragment) {
				mShopMallFragment = (ShopMallFragment) restored;
			}
		}
		setUpHistoryView();
	}

	@InjectView(R.id.lv_history)
	ListView mLvHistory;
	@InjectView(R.id.ll_history)
	LinearLayout mLlHistory;
	private SearchHistoryAdapter mSearchHistoryAdapter;

	/**
	 * The adapter and the item handler both read the shared history list, the same list that
	 * onSaveHistory prepends to and clearHistory empties.
	 */
	private void setUpHistoryView() {
		mSearchHistoryAdapter = new SearchHistoryAdapter(this);
		mSearchHistoryAdapter.setListData(AppApplication.getInstance().getHistoryList());
		mLvHistory.setAdapter(mSearchHistoryAdapter);
		mLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Bounds check against the current list size, so with 3 entries any position of 3
				// or more is ignored instead of throwing.
				if (position < AppApplication.getInstance().getHistoryList().size()) {
					String searchText = AppApplication.getInstance().getHistoryList().get(position).getName();
					if (mSearchText != null) {
						mSearchText.setText(searchText);
					}
					onSearchSubmit(searchText);
				}
			}
		});
	}

	private Fragment getShopMallFragment() {
		// The "bundleData" bundle may be null and is passed on as is; the kept instance receives
		// later searchKeyRequest calls.
		Bundle args = getIntent().getBundleExtra("bundleData");
		mShopMallFragment = ShopMallFragment.newInstance(args);
		return mShopMallFragment;
	}

	private Fragment getCouponFragment() {
		mSaleFragment = SaleFragment.newInstance("search", true);
		return mSaleFragment;
	}

	@OnClick(R.id.iv_delete)
	void onClearHistory() {
		clearHistory();
	}

	@OnClick(R.id.tv_history_tips)
	void onHistory() {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Clearing first stops a repeated call from adding duplicate menu items.
		menu.clear();
		getMenuInflater().inflate(R.menu.search, menu);
		setUpSearchView(menu);

		mSearchMenu = menu.findItem(R.id.action_search);
		MenuItemCompat.setOnActionExpandListener(mSearchMenu, new MenuItemCompat.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionExpand(MenuItem menuItem) {
				LogUtil.e(TAG, "onMenuItemActionExpand --> ");
				return true;
			}

			@Override
			public boolean onMenuItemActionCollapse(MenuItem menuItem) {
				LogUtil.e(TAG, "onMenuItemActionCollapse --> ");
				// Collapsing before any handled query counts as leaving, so the activity closes;
				// after a search the field only collapses, since returning true allows it.
				if (!isSearchData) {
					finish();
				}

				return true;
			}
		});

		return true;
	}

	private void setUpSearchView(Menu menu) {
		// Built with the action bar's themed context so it follows the action bar styling.
		mSearchView = new SearchView(getSupportActionBar().getThemedContext());
		mSearchView.setQueryHint(getResources().getString(R.string.search_shop_hint));
		getSupportActionBar().setIcon(android.R.color.transparent);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		MenuItem mSearchMenuItem = menu.findItem(R.id.action_search);
		mSearchMenuItem.setActionView(mSearchView);

		// Looks up the SearchView's internal views by their support-library ids; the cast assumes
		// the text field is an AutoCompleteTextView.
		mSearchText = (AutoCompleteTextView) mSearchView.findViewById(R.id.search_src_text);
		mSearchText.setHintTextColor(getResources().getColor(R.color.action_bar_search_hint));
		mSearchText.setTextColor(getResources().getColor(R.color.white));
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		mSearchView.setIconifiedByDefault(false);
		mSearchView.findViewById(R.id.search_plate).setBackgroundResource(R.drawable.ic_search_plate_bg);
		((ImageView) mSearchView.findViewById(R.id.search_close_btn))
				.setImageResource(R.drawable.ic_search_delete);
		((ImageView) mSearchView.findViewById(R.id.search_mag_icon)).setImageResource(R.drawable.ic_menu_search);
		mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		// Opens the field at once, so the screen starts in search mode and shows any saved
		// history.
		mSearchMenuItem.expandActionView();
		showHistory();

		mSearchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean isFocus) {
				// Gaining focus shows the panel only when entries exist. Losing focus, for example
				// through clearFocus in onSearchSubmit, always hides it.
				if (isFocus) {
					showHistory();
				} else {
					ViewHelper.setGone(mLlHistory, true);
				}

			}
		});

		mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Empty input shows a toast instead of searching; returning false lets SearchView
				// still run its default submit handling.
				if (StringHelper.isNotEmpty(query)) {
					onSearchSubmit(query);
				} else {
					ToastHelper.show(getApplicationContext(), R.string.search_key_empty);
				}

				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				return false;
			}
		});
	}

	private void showHistory() {
		if (AppApplication.getInstance().getHistoryList() != null
				&& AppApplication.getInstance().getHistoryList().size() > 0) {
			ViewHelper.setGone(mLlHistory, false);
		}
	}

	/**
	 * Clearing focus hides the history panel through the focus listener. If the fragment reference
	 * that matches isSaleSearch is null, nothing is searched, saved or flagged.
	 */
	private void onSearchSubmit(String text) {
		if (mSearchView != null) {
			mSearchView.clearFocus();
		}
		if (isSaleSearch) {
			if (mSaleFragment != null) {
				isSearchData = true;
				mSaleFragment.searchKeyRequest(text);
				onSaveHistory(text);
			}
		} else {
			if (mShopMallFragment != null) {
				isSearchData = true;
				mShopMallFragment.searchKeyRequest(text);
				onSaveHistory(text);
			}
		}
	}

	private void onSaveHistory(String text) {
		// Text that Utils.isHistoryContains reports is skipped, so repeats don't pile up. New
		// entries go to index 0, newest first, and the in-memory list changes before the database
		// write, so it keeps the entry even if saving fails.
		if (!Utils.isHistoryContains(text)) {
			SearchHistory history = new SearchHistory();
			history.setName(text);
			AppApplication.getInstance().getHistoryList().add(0, history);
			try {
				DbUtils dbUtils = DbUtils.create(this, "SearchHistory");
				dbUtils.saveOrUpdate(history);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

	private void clearHistory() {
		if (AppApplication.getInstance().getHistoryList() != null) {
			try {
				// Deletes every listed record in one transaction, then empties the shared list and
				// refreshes the adapter; if the database throws, the list and panel stay as they
				// were.
				DbUtils dbUtils = DbUtils.create(this, "SearchHistory");
				dbUtils.configAllowTransaction(true);
				dbUtils.deleteAll(AppApplication.getInstance().getHistoryList());
				AppApplication.getInstance().getHistoryList().clear();
				if (mSearchHistoryAdapter != null) {
					mSearchHistoryAdapter.setListData(AppApplication.getInstance().getHistoryList());
				}
				ViewHelper.setGone(mLlHistory, true);
			} catch (DbException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		switch (id) {
		// Consumes the search item's click and keeps the home icon blank.
		case R.id.action_search:
			getSupportActionBar().setIcon(android.R.color.transparent);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.d(TAG, "-->onResume");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.d(TAG, "-->onPause");
		MobclickAgent.onPause(this);
	}

	@Override
	public View getFooterView() {
		return null;
	}

	@Override
	public void updateActionBarView(boolean isShow) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the bound view references.
		ButterKnife.reset(this);
	}
}
