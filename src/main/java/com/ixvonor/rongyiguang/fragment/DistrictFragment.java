/*
 * Shows districts as an expandable list over stored zone rows, with an optional grid of the hot
 * zone's sub-zones as the list header. Loader id -1 feeds group rows, and other ids feed children
 * by group position. Shortly after start, ZoneController fetches fresh zones, and onDataLoaded
 * replaces the stored rows after dropping the entry with id "1000". The hot zone comes from the
 * stored row with id hotDistrict or, if none exists, from the first successful response. The error
 * layout is shown only when a response is empty or unsuccessful, or a failure leaves the list
 * without groups.
 */
package com.ixvonor.rongyiguang.fragment;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.DistrictGroupAdapter;
import com.ixvonor.rongyiguang.adapter.SubCategoryAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.Zone;
import com.ixvonor.rongyiguang.dao.datahelper.DistrictsDataHelper;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.ZoneModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.filter.ZoneController;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.FullyExpandedGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class DistrictFragment extends BaseFragment implements
		LoaderManager.LoaderCallbacks, UiDisplayListener {

	/**
	 * Takes no arguments; all setup happens in the lifecycle callbacks.
	 */
	public static DistrictFragment newInstance() {
		return new DistrictFragment();
	}

	/**
	 * Set by the ButterKnife injector; package-private so classes in this package can read it.
	 */
	LinearLayout errorLayout;

	ExpandableListView expandListView;

	/**
	 * Created in setupAdapter, before onActivityCreated starts the loaders that hand it cursors.
	 */
	DistrictGroupAdapter districtGroupAdapter;

	private DistrictsDataHelper districtsDataHelper;

	private ZoneController zoneController;

	/**
	 * Read from storage in onCreate or taken from the first successful response; updateZones does
	 * not replace it once set.
	 */
	Zone hotDistrict;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.d(TAG, "-->onCreate");
		districtsDataHelper = new DistrictsDataHelper(
				AppApplication.getContext(), "list");
		zoneController = new ZoneController(this);
		hotDistrict = districtsDataHelper.findById("hotDistrict");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtils.d(TAG, "-->onActivityCreated");
		// Restarts an existing group loader that has not been reset, so it queries again;
		// otherwise creates it with this fragment as callbacks.
		Loader loader = getLoaderManager().getLoader(-1);
		if (loader != null && !loader.isReset()) {
			getLoaderManager().restartLoader(-1, null, this);
		} else {
			getLoaderManager().initLoader(-1, null, this);
		}
		// The Handler belongs to the main thread, so the network reload runs there about half a
		// second later.
		new Handler().postDelayed(new DistrictFragment$1(this), 500L);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupAdapter();
	}

	/**
	 * Needs the injected views and hotDistrict. The header is added before setAdapter, and the
	 * adapter is attached here only when a hot zone is stored.
	 */
	private void setupAdapter() {
		districtGroupAdapter = new DistrictGroupAdapter(getActivity(), this);
		ViewHelper.setGone(errorLayout, true);
		if (hotDistrict != null) {

			if (hotDistrict.secondList != null
					&& hotDistrict.secondList.size() > 0) {
				View view = LayoutInflater.from(getActivity()).inflate(
						R.layout.filter_header, null, false);
				bindHotHeader(view);
				expandListView.addHeaderView(view);
			}
			expandListView.setAdapter(districtGroupAdapter);
		}
		// Set regardless of whether an adapter is attached, so it also covers the adapter attached
		// later in updateZones.
		expandListView.setOnGroupExpandListener(new DistrictFragment$2(this));
	}

	/**
	 * Unlike the categories header, the title is the hot zone's own name. The grid shows
	 * secondList in four columns with no pressed highlight, and taps go to DistrictFragment$3. A
	 * null view is ignored.
	 */
	private void bindHotHeader(View view) {
		if (view != null) {
			view.findViewById(R.id.ivImageIcon).setVisibility(View.GONE);
			((TextView) view.findViewById(R.id.tvItemTitle))
					.setText(hotDistrict.name);
			((TextView) view.findViewById(R.id.tvItemTitle))
					.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
							null);
			FullyExpandedGridView gridView = (FullyExpandedGridView) view
					.findViewById(R.id.gridview);
			gridView.setVisibility(View.VISIBLE);
			final SubCategoryAdapter mAdapter = new SubCategoryAdapter(
					getActivity());
			mAdapter.setItemClickEnabled(false);
			mAdapter.setItems(hotDistrict.secondList);
			gridView.setNumColumns(4);
			gridView.setAdapter(mAdapter);
			gridView.setSelector(new ColorDrawable(getResources().getColor(
					android.R.color.transparent)));
			gridView.setOnItemClickListener(new DistrictFragment$3(this));
		}
	}

	/**
	 * Used by the delayed runnable and onRefresh; a null controller is skipped.
	 */
	final void reloadData() {
		if (zoneController != null) {
			zoneController.loadData();
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		CursorLoader cursorLoader = null;
		// id -1 loads the groups, any other id the children of that group position
		if (id == -1) {
			cursorLoader = districtsDataHelper.createLoaderWithHot(false);
		} else {
			// The child id is a group position, mapped to its group id. An empty id, or any
			// exception such as a position outside the list, leaves the loader null.
			try {
				String groupId = districtGroupAdapter.getGroupIds().get(id);
				if (StringHelper.isNotEmpty(groupId)) {
					cursorLoader = districtsDataHelper
							.createLoaderById(groupId);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cursorLoader;
	}

	@Override
	public void onLoadFinished(Loader loader, Object o) {
		bindCursor(loader, (Cursor) o);
	}

	/**
	 * Loader -1 supplies the group cursor, and any other id supplies the children cursor of that
	 * group position. An exception while binding a child is printed and the cursor is skipped.
	 */
	public void bindCursor(Loader<Cursor> loader, Cursor cursor) {
		int id = loader.getId();
		if (id == -1) {
			districtGroupAdapter.setGroupCursor(cursor);
		} else {
			try {
				districtGroupAdapter.setChildrenCursor(id, cursor);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Detaches the adapter from the released cursor, then requests fresh zones from the network.
	 */
	@Override
	public void onLoaderReset(Loader loader) {
		int id = loader.getId();
		if (id == -1) {
			districtGroupAdapter.setGroupCursor(null);
		} else {
			try {
				districtGroupAdapter.setChildrenCursor(id, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (zoneController != null) {
			zoneController.loadData();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_categories;
	}

	/**
	 * The data is cast to ZoneModel, so any other type throws ClassCastException.
	 */
	@Override
	public void onDataLoaded(Object data) {
		ZoneModel model = (ZoneModel) data;
		updateZones(model);
	}

	void onRefresh() {
		reloadData();
	}

	/**
	 * A response counts only with meta.status 0 and a non-empty zoneList. Anything else shows the
	 * error view and keeps the stored rows.
	 */
	public void updateZones(ZoneModel zoneModel) {
		if (zoneModel != null && zoneModel.meta != null
				&& zoneModel.meta.status == 0) {
			if (zoneModel.zoneList != null && zoneModel.zoneList.size() > 0) {
				districtsDataHelper.deleteAll();
				// 去掉全区选项
				int index = findAllZoneIndex(zoneModel.zoneList);
				if (index >= 0) {
					zoneModel.zoneList.remove(index);
				}
				districtsDataHelper.insertAll(zoneModel.zoneList);

				if (hotDistrict == null) {
					// 找到更新的当前热门
					int hotIndex = findHotZoneIndex(zoneModel.zoneList);
					if (hotIndex >= 0) {
						hotDistrict = zoneModel.zoneList.get(hotIndex);
						if (hotDistrict != null) {
							// The header is added only while no adapter is attached, because
							// ListView on older Android versions rejects headers added after
							// setAdapter.
							if (expandListView.getAdapter() == null
									&& hotDistrict.secondList != null
									&& hotDistrict.secondList.size() > 0) {
								View view = LayoutInflater.from(getActivity())
										.inflate(R.layout.filter_header, null,
												false);
								bindHotHeader(view);
								expandListView.addHeaderView(view);
							}
							expandListView.setAdapter(districtGroupAdapter);
						}
					} else if (expandListView.getAdapter() == null) {
						expandListView.setAdapter(districtGroupAdapter);
					}
				}
				setErrorVisible(false);
			} else {
				setErrorVisible(true);
			}

		} else {
			setErrorVisible(true);
		}
	}

	/**
	 * Failure callback from the controller; the outcome depends on what the list already shows.
	 */
	@Override
	public void onLoadFailed() {
		updateErrorView();
	}

	private void updateErrorView() {
		LogUtils.d(TAG, "updateErrorView -- "
				+ districtGroupAdapter.getGroupCount());
		// With 4 groups already bound from stored rows, the error view stays hidden after a failed
		// reload; with 0 groups it is shown.
		if (districtGroupAdapter != null
				&& districtGroupAdapter.getGroupCount() > 0) {
			setErrorVisible(false);
		} else {
			setErrorVisible(true);
		}
	}

	/**
	 * Removes this fragment as the controller's listener before destruction.
	 */
	@Override
	public void onDestroy() {
		if (zoneController != null) {
			zoneController.setListener(null);
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("DistrictFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("DistrictFragment");
	}

	// 寻找全部类目的索引值
	private int findAllZoneIndex(ArrayList<Zone> zones) {
		// Returns the first index whose id is "1000", or -1 for a null or empty list or no match.
		// For example, ids ["1000","12"] give 0.
		int index = -1;
		if (zones != null && zones.size() > 0) {
			int size = zones.size();
			for (int i = 0; i < size; i++) {
				if ("1000".equals(zones.get(i).id)) {
					index = i;
					break;
				}
			}
		}
		return index;
	}

	// 寻找当前热门类目的索引值
	private int findHotZoneIndex(ArrayList<Zone> categories) {
		// Returns the first index whose id is "hotDistrict", the same id onCreate reads back from
		// storage, or -1 if there is none. For example, ids ["5","hotDistrict"] give 1.
		int index = -1;
		if (categories != null && categories.size() > 0) {
			int size = categories.size();
			for (int i = 0; i < size; i++) {
				if ("hotDistrict".equals(categories.get(i).id)) {
					index = i;
					break;
				}
			}
		}
		return index;
	}

	/**
	 * ViewHelper.setGone takes a hide flag, so the visibility flag is inverted.
	 */
	private void setErrorVisible(boolean isVisiable) {
		ViewHelper.setGone(errorLayout, !isVisiable);
	}
}
