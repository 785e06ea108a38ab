/*
 * Shows a list of shops and malls tied to one activity id, taken either from a list passed in the
 * arguments or loaded through ActivityApplyShopController. newInstance packs the id and the
 * optional list into the arguments. onCreate creates the controller only when an id is given and
 * no list came with it, so onRefreshStarted, called from onActivityCreated and from the empty and
 * error buttons, loads data only in that case. The controller reports back through
 * onSuccessDisplay or onFailDisplay, which fill the adapter or switch the list view to its empty
 * or error state. Tapping a row opens a mall or shop detail screen.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.RecyclerListAdapter;
import com.ixvonor.rongyiguang.adapter.ShopMallListAdapter;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.applyshop.ActivityApplyShopController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.ShopMallModel;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.PageListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 活动申请商户列表或者专场商户列表
 * 
 */
public class ActivityApplyShopFragment extends PullRefreshBaseFragment
		implements PageListView.OnLoadNextListener,
		UiDisplayListener<ShopMallModel> {

	private static final String PARAM_ID = "id";

	private static final String PARAM_DATA = "data";

	@InjectView(R.id.lv_list)
	PageListView mLvList;

	/**
	 * 活动申请商户列表或者专场商户列表
	 * 
	 */
	private ActivityApplyShopController mActivityApplyShopController;

	/**
	 * Wraps a ShopMallListAdapter; its rows come from mListShops at setup and from each successful
	 * load.
	 */
	private RecyclerListAdapter<ShopMall> mAdapter;

	/**
	 * Holds the list preloaded from the arguments, or else the latest load result; when it is
	 * non-empty at onCreate, no controller is made.
	 */
	private ArrayList<ShopMall> mListShops;

	public ActivityApplyShopFragment() {
		// Required empty public constructor
	}

	/**
	 * 商户与专场列表入口，如果传入data就直接显示数据列表，不调用接口 活动申请商户
	 * 
	 * @param id
	 *            活动id
	 * @return fragment
	 */
	public static ActivityApplyShopFragment newInstance(String id) {
		// A null or empty id is left out of the arguments, so onCreate makes no controller and the
		// list stays empty.
		ActivityApplyShopFragment fragment = new ActivityApplyShopFragment();
		Bundle args = new Bundle();
		if (StringHelper.isNotEmpty(id)) {
			args.putString(PARAM_ID, id);
		}
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * 活动申请商户和专场商户
	 * 
	 * @param id
	 *            活动id
	 * @param list
	 *            商户列表
	 * @return fragment
	 */
	public static ActivityApplyShopFragment newInstance(String id,
			ArrayList<ShopMall> list) {
		ActivityApplyShopFragment fragment = new ActivityApplyShopFragment();
		Bundle args = new Bundle();
		if (StringHelper.isNotEmpty(id)) {
			args.putString(PARAM_ID, id);
		}
		// Only a non-empty list is stored, so an empty list behaves like no list and the data is
		// loaded by id instead.
		if (list != null && list.size() > 0)
			args.putParcelableArrayList(PARAM_DATA, list);

		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			String id = getArguments().getString(PARAM_ID);
			mListShops = getArguments().getParcelableArrayList(PARAM_DATA);
			if (StringHelper.isNotEmpty(id)) {
				// A preloaded list wins over the id: when one is present the controller stays null
				// and no load happens.
				if (mListShops == null || mListShops.size() == 0) {
					mActivityApplyShopController = new ActivityApplyShopController(
							id, this);
				}
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onViewCreated in the fragment lifecycle, so the adapter and the list view
		// exist before any load result arrives.
		onRefreshStarted(null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public View getFragmentView(LayoutInflater inflater) {
		// ButterKnife.inject binds mLvList from this root view, and setUpViewComponent relies on
		// that field being set.
		View rootView = inflater.inflate(R.layout.include_pull_list_view, null);
		ButterKnife.inject(this, rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setUpViewComponent();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears mLvList through the view injector so the fragment does not keep the destroyed
		// view.
		ButterKnife.reset(this);
	}

	private void setUpViewComponent() {
		// Both branches build the same adapter; only a preloaded list is set into it here, and
		// otherwise the rows arrive in onSuccessDisplay.
		if (mListShops != null && mListShops.size() > 0) {
			mAdapter = new RecyclerListAdapter<ShopMall>(new ShopMallListAdapter(getActivity()));
			mAdapter.setListData(mListShops);
		} else {
			mAdapter = new RecyclerListAdapter<ShopMall>(new ShopMallListAdapter(getActivity()));
		}
		SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
				mAdapter);
		// Rows slide in from the bottom after a 300 ms initial delay, and setAbsListView ties the
		// animation to this list.
		swingBottomInAnimationAdapter.setInitialDelayMillis(300);
		swingBottomInAnimationAdapter.setAbsListView(mLvList);
		mLvList.setAdapter(swingBottomInAnimationAdapter);
		// Paging is off because the whole list comes in one load, which is why onLoadNext does
		// nothing.
		mLvList.setLoadMoreEnable(false);
		mLvList.setLoadNextListener(this);

		mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int i, long l) {
				ShopMall mallShop = (ShopMall) mAdapter.getItem(i);
				if (mallShop != null) {
					String code = mallShop.getId();
					String type = mallShop.getType();
					Intent intent = new Intent();
					// The type is compared ignoring case, and a row whose type is neither Mall nor
					// Shop opens nothing.
					if ("Mall".equalsIgnoreCase(type)) {
						intent.setClass(getActivity(), MallDetailActivity.class);
						intent.putExtra("id", code);
						intent.putExtra("title", mallShop.getName());
						startActivity(intent);
					} else if ("Shop".equalsIgnoreCase(type)) {
						intent.setClass(getActivity(), ShopDetailActivity.class);
						intent.putExtra("id", code);
						intent.putExtra("title", mallShop.getName());
						startActivity(intent);
					}
				}
			}
		});

		mLvList.setEmptyViewMsg(R.string.empty_apply_shop_message);
		mLvList.setEmptyButtonListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Retry shows the loading view and then refreshes, but it reaches the controller
				// only when one exists.
				mLvList.showLoadingView();
				onRefreshStarted(null);
			}
		});
		mLvList.setErrorButtonListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mLvList.showLoadingView();
				onRefreshStarted(null);
			}
		});

	}

	@Override
	public void onLoadNext() {
		// 不需要做分页
	}

	@Override
	public void onRefreshStarted(View view) {
		if (mActivityApplyShopController != null) {
			mPtrLayout.setRefreshing(true);
			mActivityApplyShopController.loadData();
		}
	}

	@Override
	public void onSuccessDisplay(ShopMallModel data) {
		// The refresh spinner stops first, whatever the outcome. Status 0 in meta with a non-empty
		// result counts as data, status 0 with no rows shows the empty view, and any other status
		// or a missing meta shows the error view.
		mPtrLayout.setRefreshing(false);
		mPtrLayout.setRefreshComplete();
		if (data != null && data.getMeta() != null
				&& data.getMeta().getStatus() == 0) {
			// 有数据
			if (data.getResult() != null && data.getResult().size() > 0) {
				// The new result replaces mListShops. calculateMallDistances fills in the distances
				// on that same list object before it reaches the adapter.
				mListShops = data.getResult();
				Utils.calculateMallDistances(data.getResult());
				mAdapter.setListData(mListShops);
			} else {
				mLvList.showEmptyView();
			}
		} else {
			mLvList.showErrorView();
		}
	}

	@Override
	public void onFailDisplay() {
		mLvList.showErrorView();
		mPtrLayout.setRefreshing(false);
		mPtrLayout.setRefreshComplete();
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(TAG, "-->onResume");
		// Page start and page end are reported to MobclickAgent under the same name in onResume
		// and onPause, so the two calls must stay paired.
		MobclickAgent.onPageStart("ActivityApplyShopFragment"); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.d(TAG, "-->onPause");
		MobclickAgent.onPageEnd("ActivityApplyShopFragment");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mActivityApplyShopController != null) {
			// Removes this fragment as the controller's display listener when the fragment is
			// destroyed.
			mActivityApplyShopController.setUiDisplayListener(null);
		}
	}

}
