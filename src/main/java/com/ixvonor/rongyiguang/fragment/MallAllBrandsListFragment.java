/*
 * Shows a paged, pull-to-refresh list of a mall's shops, filtered by zone or floor, category and
 * sort order. The arguments packed by newInstance are read in onCreate into the filter fields.
 * onCreateView binds the views and builds the filter view and list from those fields, so that
 * order must hold. Each filter pick rewrites one field and restarts loading. The controller builds
 * requests from makeSearchParam and answers through onSuccessDisplay or onFailDisplay. Its page
 * counter decides whether mShopMallList is replaced or appended before it is handed to the
 * adapter.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.RecyclerListAdapter;
import com.ixvonor.rongyiguang.adapter.ShopMallListAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.mall.MallAllBrandsListController;
import com.ixvonor.rongyiguang.filter.OnFilterListener;
import com.ixvonor.rongyiguang.filter.view.FilterView;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.ShopMallModel;
import com.ixvonor.rongyiguang.ui.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.LoadingFooter;
import com.ixvonor.rongyiguang.view.PageListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class MallAllBrandsListFragment extends BaseFragment implements
	OnRefreshListener, PageListView.OnLoadNextListener,
	UiDisplayListener<ShopMallModel> {

    /**
     * These three fields are filled by ButterKnife.inject in onCreateView and nulled in
     * onDestroyView, so they are null outside the view's lifetime.
     */
    @InjectView(R.id.lv_list)
    PageListView mLvList;

    @InjectView(R.id.ptr_layout)
    PullToRefreshLayout mPtrLayout;

    @InjectView(R.id.filter_view)
    FilterView mFilterView;

    /**
     * Wraps a ShopMallListAdapter and receives mShopMallList again after each successful response.
     */
    private RecyclerListAdapter<ShopMall> mAdapter;

    /**
     * These strings are sent with every request. makeSearchParam skips empty ones, so an empty
     * category sends no cat_id.
     */
    private String mCategoryId = "";
    private String mZoneId = "";
    private String mOrderType = "default";
    /**
     * The floor position preselected in the filter view. It stays 0 when mZoneId matches no floor
     * id.
     */
    private int mFloorIndex = 0;

    /**
     * The backing data for the adapter and for item clicks. It is cleared when the controller
     * reports page 0 and appended to otherwise.
     */
    private ArrayList<ShopMall> mShopMallList = new ArrayList<ShopMall>();

    private MallAllBrandsListController mMallAllBrandsListController;
    private ArrayList<Filter> mFloorList;
    private String mFloorId;
    private String mMallCode;

    /**
     * Bundle keys written here must match the ones setUpData reads back.
     */
    public static MallAllBrandsListFragment newInstance(ArrayList<Filter> data ,
	    String floorId, String classifyId , String mallId) {
	MallAllBrandsListFragment fragment = new MallAllBrandsListFragment();
	Bundle bundle = new Bundle();
	bundle.putString("floorId", floorId);
	bundle.putString("classifyId", classifyId);
	bundle.putString("mallId", mallId);
	bundle.putParcelableArrayList("data", data);
	fragment.setArguments(bundle);
	return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	LogUtil.d(TAG, "onCreate -- ");
	// The controller exists before any view. Its display listener is attached only once a view is
	// bound.
	mMallAllBrandsListController = new MallAllBrandsListController(this);

	setUpData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
	LogUtil.d(TAG, "onCreateView -- ");
	View view = inflater.inflate(R.layout.fragment_shop_mall,
		container, false);
	ButterKnife.inject(this, view);
	// The listener is reattached for each new view because onDestroyView detaches it, so results
	// are not pushed into views that were reset.
	if (mMallAllBrandsListController != null) {
	    mMallAllBrandsListController.setUiDisplayListener(this);
	}
	setUpViewComponent();
	return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
	super.onDestroyView();
	if (mMallAllBrandsListController != null) {
	    mMallAllBrandsListController.setUiDisplayListener(null);
	}
	ButterKnife.reset(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
	LogUtil.d(TAG, "onActivityCreated -- ");
	super.onActivityCreated(savedInstanceState);

	// start loading
	onRefreshStarted(null);
    }

    private void setUpData() {
	LogUtil.d(TAG, "setUpData -- ");
	if (getArguments() != null) {
	    mFloorList = getArguments().getParcelableArrayList("data");
	    mFloorId = getArguments().getString("floorId");
	    mMallCode = getArguments().getString("mallId");

	    String classifyId = getArguments().getString("classifyId");
	    if (StringHelper.isNotEmpty(classifyId)) {
		mCategoryId = classifyId;
	    }

	}
	// A floor id takes precedence over the mall code as the zone. floorId "5" gives zone 5, while
	// an empty floorId makes the mall code the zone.
	if (StringHelper.isNotEmpty(mFloorId)) {
	    mZoneId = mFloorId;
	} else {
	    mZoneId = mMallCode;
	}
    }

    private void setUpViewComponent() {
	ActionBarPullToRefresh.from(this.getActivity())
		.allChildrenArePullable().listener(this).setup(mPtrLayout);

	LogUtil.d(TAG, "setUpViewComponent -- ");
	// setup filter view
	setUpFilterView();
	// setup data result view
	setUpDataResultView();

    }

    private void setUpFilterView() {
	LogUtil.d(TAG, "setUpFilterView -- ");
	mFilterView.setupFilters(true, 3,
		false);
	// 该方法在 setupFilters之后
	mFilterView.setFloorListData(mFloorList);
	// default sort index
	mFilterView.setSortDefaultIndex(0);
	// set default classify code
	mFilterView.setClassifyCode(mCategoryId);

	// This relies on mZoneId and mFloorList, which setUpData fills in onCreate before the view is
	// built.
	getFloorIndexForId(mZoneId);
	LogUtil.d(TAG, "mZoneId -- " + mZoneId);
	mFilterView.setFloorDefaultIndex(mFloorIndex);

	mFilterView.setOnFilterListener(new OnFilterListener() {
	    @Override
	    public void onBrandSelected(String code, String name) {
		// A brand pick is written to mZoneId through case 1.
		pagerFilterData(1, code);
	    }

	    @Override
	    public void onCategorySelected(String code, String name) {

		pagerFilterData(2, code);

		// A local broadcast asks in-app receivers to show the chosen category's name as the title.
		Intent intentBroadcast = new Intent(
			"com.rongyiguang.updateBrandTitle");
		intentBroadcast.putExtra("title",
			Utils.getFilterNameById(code));
		LocalBroadcastManager.getInstance(getActivity())
			.sendBroadcast(intentBroadcast);

	    }


	    @Override
	    public void onAreaSelected(String code, String name) {
		// An area pick goes through case 3, which writes mOrderType.
		pagerFilterData(3, code);

	    }

	    @Override
	    public void onSortSelected(String code, String name) {
	    }

	    @Override
	    public void onPriceSelected(String code, String name) {
	    }
	});
    }

    /**
     * Scans the floors in order and stops at the first id equal to zone_id. For example, ids [a,
     * b, c] with zone_id b give index 1. With no match, mFloorIndex is left as it was.
     */
    protected void getFloorIndexForId(String zone_id) {
	LogUtil.d(TAG, "getFloorIndexForId -- ");
	int size = mFloorList != null ? mFloorList.size() : 0;
	for (int i = 0; i < size; i++) {
	    if (zone_id.equals(mFloorList.get(i).getId())) {
		mFloorIndex = i;
		return;
	    }
	}
    }

    // index: 1 = zone, 2 = category, 3 = sort
    protected void pagerFilterData(int index, String code) {
	LogUtil.d(TAG, "pagerFilterData -- ");
	// An index outside 1 to 3 changes no field but still reloads.
	switch (index) {
	case 1:
	    mZoneId = code;
	    LogUtil.d(TAG, "mZoneId -- " + mZoneId);
	    break;
	case 2:
	    mCategoryId = code;
	    LogUtil.d(TAG, "mCategoryId -- " + mCategoryId);
	    break;
	case 3:
	    mOrderType = code;
	    break;
	}

	// Every filter change restarts loading with the updated parameters.
	onRefreshStarted(null);
    }

    private void setUpDataResultView() {
	LogUtil.d(TAG, "setUpDataResultView -- ");
	mAdapter = new RecyclerListAdapter<ShopMall>(new ShopMallListAdapter(getActivity()));
	mLvList.setAdapter(mAdapter);

	// 加载更多监听
	mLvList.setLoadNextListener(this);
	// Loading more stays off until a successful response returns at least one item.
	mLvList.setLoadMoreEnable(false);

	mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    @Override
	    public void onItemClick(AdapterView<?> parent, View view,
		    int position, long id) {
		Intent intent = new Intent(MallAllBrandsListFragment.this
			.getActivity(), ShopDetailActivity.class);
		// The click position indexes mShopMallList directly, which is the list the adapter last
		// received.
		intent.putExtra("id", mShopMallList.get(position).getId());
		intent.putExtra("name", mShopMallList.get(position).getName());
		startActivity(intent);
	    }
	});
	// 无数据的情况下重试
	mLvList.setEmptyButtonListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		onRefreshStarted(null);
	    }
	});

	// 网络异常
	mLvList.setErrorButtonListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		onRefreshStarted(null);
	    }
	});
    }

    @Override
    public void onResume() {
	LogUtil.d(TAG, "onResume -- ");
	super.onResume();
	MobclickAgent.onResume(getActivity());
    }

    /**
     * 结束时调用统计
     */
    @Override
    public void onPause() {
	LogUtil.d(TAG, "onPause -- ");
	super.onPause();
	// umeng join
	MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onDestroy() {
	LogUtil.d(TAG, "onDestroy -- ");
	super.onDestroy();
	if (mMallAllBrandsListController != null) {
	    mMallAllBrandsListController.setUiDisplayListener(null);
	}
    }

    @Override
    public void onRefreshStarted(View view) {
	LogUtil.d(TAG, "onRefreshStarted -- ");
	// The refreshing flag also makes onLoadNext return early until updateRefreshStatus clears it.
	mPtrLayout.setRefreshing(true);
	if (mMallAllBrandsListController != null) {
	    mMallAllBrandsListController.loadRefresh(makeSearchParam());
	}
    }

    private HashMap<String, String> makeSearchParam() {
	// The city comes from the saved chooseCity preference, falling back to a fixed default name.
	String cityName = SharedPreferencesHelper
		.getInstance()
		.getString(
			"chooseCity",
			"\u4e0a\u6d77");

	// For example, zone "12", empty category and sort "default" yield coord_x, coord_y,
	// zone_id=12, sort=default, size=20 and city_name, with no cat_id.
	HashMap<String, String> param = new HashMap<String, String>();
	param.put("coord_x",
		((AppApplication) AppApplication.getContext()).getLongitude());
	param.put("coord_y",
		((AppApplication) AppApplication.getContext()).getLatitude());

	if (StringHelper.isNotEmpty(mZoneId)) {
	    param.put("zone_id", mZoneId);
	    LogUtil.d(TAG, "zone_id -- " + mZoneId);
	}
	if (StringHelper.isNotEmpty(mCategoryId)) {
	    param.put("cat_id", mCategoryId);
	    LogUtil.d(TAG, "cat_id -- " + mCategoryId);
	}
	if (StringHelper.isNotEmpty(mOrderType)) {
	    param.put("sort", mOrderType);
	}
	// The page size is fixed at 20 items per request.
	param.put("size", "20");
	param.put("city_name", cityName);
	if (StringHelper.isNotEmpty(mMallCode)) {
	    param.put("mall_id", mMallCode);
	}
	return param;
    }

    @Override
    public void onLoadNext() {
	LogUtil.d(TAG, "onLoadNext -- ");
	// While a load this fragment started is still pending, no next page is requested, so the two
	// requests don't overlap.
	if (mPtrLayout.isRefreshing()) {
	    return;
	} else {
	    if (mMallAllBrandsListController != null) {
		mPtrLayout.setRefreshing(true);
		mMallAllBrandsListController.loadMore(makeSearchParam());
	    }
	}

    }

    @Override
    public void onSuccessDisplay(ShopMallModel model) {
	LogUtil.d(TAG, "MallAllBrandModel -- ");
	// The spinner and the load guard are reset first, whatever the response holds.
	updateRefreshStatus();
	if (model != null && model.getMeta() != null) {
	    if (model.getMeta().getStatus() == 0) {
		// Page 0 means a fresh load, so old rows are dropped before new ones are added.
		if (mMallAllBrandsListController.getPage() == 0) {
		    LogUtil.d(TAG, "page -- "
			    + mMallAllBrandsListController.getPage());
		    mShopMallList.clear();
		}

		if (model.getResult() != null && model.getResult().size() > 0) {
		    Utils.setMallDistancesAndLabels(model.getResult());
		    LogUtil.d(TAG, "size -- " + model.getResult().size());

		    mShopMallList.addAll(model.getResult());

		    // A non-empty page allows another next-page request, while an empty page turns paging
		    // off.
		    mLvList.setLoadMoreEnable(true);
		} else {
		    mLvList.setLoadMoreEnable(false);
		}
		// The empty view appears only when nothing at all is loaded, not when a later page comes
		// back empty.
		if(mShopMallList.size()==0)
		{
		    mLvList.showEmptyView();
		}
		mAdapter.setListData(mShopMallList);
		mLvList.setState(LoadingFooter.State.Idle);
	    } else {
		// 第一页 数据异常
		if (mMallAllBrandsListController.getPage() == 0) {
		    // On later pages the rows already shown stay, and only the server message, if any, is
		    // toasted.
		    mLvList.showErrorView();
		}

		if (StringHelper.isNotEmpty(model.getMeta().getMsg())) {
		    ToastHelper.show(model.getMeta().getMsg());
		}
	    }

	} else {
	    // A null model or missing meta is reported as a network error.
	    ToastHelper.show(R.string.net_error);
	}
    }

    @Override
    public void onFailDisplay() {
	LogUtil.d(TAG, "onFailDisplay -- ");
	// 第一页 网咯异常
	if (mMallAllBrandsListController.getPage() == 0) {
	    mLvList.showErrorView();
	}
	ToastHelper.show(R.string.net_error);
	updateRefreshStatus();
    }

    /**
     * Clearing the refreshing state reopens onLoadNext for further pages.
     */
    private void updateRefreshStatus() {
	mPtrLayout.setRefreshing(false);
	mPtrLayout.setRefreshComplete();
    }

}
