/*
 * Shows a two-level zone picker: the left list holds districts and the right list holds the
 * business circles of the selected district. A ZoneController created in onCreate loads a
 * ZoneModel and reports back through onSuccessDisplay or onFailDisplay. Loading starts in
 * onActivityCreated and again on each pull-to-refresh. A successful result copies the zones,
 * derives the district entries and preselects the first district. Choosing a business circle opens
 * ShopMallActivity with its id as zoneCode.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.bean.Zone;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.filter.ZoneController;
import com.ixvonor.rongyiguang.filter.adapter.FilterListAdapter;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.ZoneModel;
import com.ixvonor.rongyiguang.ui.ShopMallActivity;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ZoneFragment extends PullRefreshBaseFragment implements UiDisplayListener<ZoneModel> {
    @InjectView(R.id.lv_first)
    ListView mLvFirst;
    @InjectView(R.id.lv_second)
    ListView mLvSecond;
    private FilterListAdapter mDistrictAdapter;
    private FilterListAdapter mBusinessCircleAdapter;
    private ZoneController mZoneController;
    /**
     * mZoneList and mDistrictList stay parallel: district i is built from zone i, which lets a
     * district click index straight into mZoneList.
     */
    private ArrayList<Zone> mZoneList = new ArrayList<Zone>();
    private ArrayList<Filter> mDistrictList = new ArrayList<Filter>();
    /**
     * Holds the second list of the selected zone; it is null until the first successful load,
     * which the right-hand click handler checks for.
     */
    private ArrayList<Filter> mBusinessCircleList;

    public static ZoneFragment newInstance() {
        return new ZoneFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mZoneController = new ZoneController(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here because onActivityCreated follows onCreateView, so the views
        // and adapters already exist when the refresh state is set.
        onRefreshStarted(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Supplies the content layout to the base fragment; injection must come before
     * setUpViewComponent, which attaches adapters to mLvFirst and mLvSecond.
     */
    @Override
    public View getFragmentView(LayoutInflater inflater) {
        final View rootView = inflater.inflate(R.layout.fragment_zone, null, false);
        ButterKnife.inject(this, rootView);
        setUpViewComponent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void setUpViewComponent() {
        mDistrictAdapter = new FilterListAdapter(getActivity());
        mLvFirst.setAdapter(mDistrictAdapter);
        mBusinessCircleAdapter = new FilterListAdapter(getActivity());
        mBusinessCircleAdapter.setUseBackground(false);
        mLvSecond.setAdapter(mBusinessCircleAdapter);
        setViewListener();
    }

    private void setViewListener() {
        mLvFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Ignores a click at a position past the loaded zones, for example a click before
                // any zone has arrived.
                if (mZoneList == null || position >= mZoneList.size()) {
                    return;
                }
                mDistrictAdapter.setSelectedIndex(position);
                mDistrictAdapter.notifyDataSetChanged();
                mBusinessCircleList = mZoneList.get(position).getSecondList();
                mBusinessCircleAdapter.setItems(mBusinessCircleList);
                // Switching district passes -1 as the right-hand selection, so no business circle
                // of the new district starts highlighted.
                mBusinessCircleAdapter.setSelectedIndex(-1);
                mBusinessCircleAdapter.notifyDataSetChanged();
            }
        });
        mLvSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (mBusinessCircleList == null || position >= mBusinessCircleList.size()) {
                    return;
                }
                mBusinessCircleAdapter.setSelectedIndex(position);
                mBusinessCircleAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // The chosen business circle's id reaches ShopMallActivity as the zoneCode extra.
                intent.putExtra("zoneCode", mBusinessCircleList.get(position).getId());
                intent.setClass(getActivity(), ShopMallActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSuccessDisplay(ZoneModel data) {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        // The refresh state ends first, so the error and empty paths still stop the indicator. A
        // null model, missing meta or any non-zero status shows an error toast, while an empty
        // zone list returns quietly and keeps the lists as they were.
        if (data == null || data.getMeta() == null || data.getMeta().getStatus() != 0) {
            ToastHelper.show(getActivity(), R.string.error_message);
            return;
        }
        if (data.zoneList == null || data.zoneList.size() <= 0) {
            return;
        }
        onZoneSuccess(data);
    }

    private void onZoneSuccess(ZoneModel data) {
        // Both lists are cleared before refilling, so a refresh replaces the data rather than
        // appending to it.
        mZoneList.clear();
        mDistrictList.clear();
        mZoneList.addAll(data.zoneList);
        setUpZoneData();
        mDistrictAdapter.setItems(mDistrictList);
        // Highlighting index 0 matches setUpZoneData, which took mBusinessCircleList from zone 0.
        // For example, zones A and B give districts A and B with A highlighted, and A's circles on
        // the right with none selected.
        mDistrictAdapter.setSelectedIndex(0);
        mBusinessCircleAdapter.setItems(mBusinessCircleList);
        mBusinessCircleAdapter.setSelectedIndex(-1);
    }

    private void setUpZoneData() {
        // Each Zone becomes a Filter with the same name and id, appended in zone order.
        for (Zone mZoneData : mZoneList) {
            Filter mPagerFilterData = new Filter();
            mPagerFilterData.setName(mZoneData.getName());
            mPagerFilterData.setId(mZoneData.getId());
            mDistrictList.add(mPagerFilterData);
        }
        if (mZoneList.size() > 0) {
            mBusinessCircleList = mZoneList.get(0).getSecondList();
        }
    }

    @Override
    public void onFailDisplay() {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
    }

    @Override
    public void onRefreshStarted(View view) {
        // Loading is skipped while no controller exists.
        if (mZoneController != null) {
            mPtrLayout.setRefreshing(true);
            mZoneController.loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // onPageStart here is paired with onPageEnd in onPause under the same page name, so the
        // analytics page time covers the period between resume and pause.
        MobclickAgent.onPageStart("ZoneFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("ZoneFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mZoneController != null) {
            // Passes null as the controller's display listener once the fragment is destroyed,
            // detaching this fragment from it.
            mZoneController.setUiDisplayListener(null);
        }
    }
}
