/*
 * Shows a list of cities to pick from, with a letter side bar for jumping. The controller is
 * created in onCreate with this fragment as its listener, onActivityCreated starts the first load
 * through onRefresh, and the controller answers through onDataLoaded or onLoadFailed. A successful
 * reply fills the adapter and, when non-empty, is also stored on the application instance. A
 * failure shows a toast and still attaches the adapter, so the list shows whatever it holds.
 */
package com.ixvonor.rongyiguang.fragment.city;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.adapter.CityListAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.City;
import com.ixvonor.rongyiguang.model.CityModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.other.CityPickController;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.DividerItemDecoration;
import com.ixvonor.rongyiguang.view.SideBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 城市列表
 */
public class CityPickFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiDisplayListener {
    SuperRecyclerView recyclerView;

    SideBarView sideBar;
    TextView letterText;

    private CityListAdapter cityAdapter;

    private CityPickController controller;

    public static CityPickFragment newInstance() {
        return new CityPickFragment();
    }

    @Override
    public void onDataLoaded(Object result) {
        showCities((CityModel) result);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking: onPageStart here is paired with onPageEnd in onPause under the same page
        // name.
        MobclickAgent.onPageStart("CityPickFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CityPickFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_wall;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The controller keeps this fragment as listener until onDestroy clears it.
        controller = new CityPickController(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
    }

    private void initViews() {
        // 获取当前城市
        City city = new City();
        // The stored location city, or Shanghai when none is saved, is given to the adapter as the
        // current city.
        city.cityName = mSharedPreferencesHelper.getString("locationCity", "上海");

        cityAdapter = new CityListAdapter(getActivity(), city);

        // Lets the side bar show the touched letter in this text view.
        sideBar.setTextView(letterText);

        recyclerView.setRefreshingColorResources(R.color.list_refresh_1, R.color.list_refresh_2,
                R.color.list_refresh_3, R.color.list_refresh_4);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        ViewHelper.setVisible(sideBar, true);
        ViewHelper.setVisible(letterText, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load only once the activity exists, after onViewCreated has built the
        // adapter and the list.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (controller != null) {
            // Shows the spinner before asking; showCities or onLoadFailed turns it off.
            recyclerView.getSwipeToRefresh().setRefreshing(true);
            controller.refresh();
        } else {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    public void showCities(CityModel cityModel) {
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        if (cityModel != null) {
            // Status 0 is the only success case; a missing meta counts as failure.
            if (cityModel.meta != null && cityModel.meta.status == 0) {
                ArrayList<City> cities = cityModel.result;
                applyCities(cities);
            } else {
                String defaultHint = getString(R.string.request_failed_default);
                // The server message replaces the default toast text only when it is non-empty.
                if (cityModel.meta != null && StringHelper.isNotEmpty(cityModel.meta.msg)) {
                    defaultHint = cityModel.meta.msg;
                }
                ToastHelper.show(getActivity(), defaultHint);
                recyclerView.setAdapter(cityAdapter);
            }
        } else {
            ToastHelper.show(getActivity(), R.string.request_failed_default);
            recyclerView.setAdapter(cityAdapter);
        }
    }


    private void applyCities(ArrayList<City> cities) {
        // A null result list leaves the adapter and the list view untouched.
        if (cities == null) {
            return;
        }
        cityAdapter.clearItems();
        recyclerView.setAdapter(cityAdapter);
        if (cities.size() > 0) {
            // Only a non-empty list replaces the application's shared city list; an empty one just
            // leaves the adapter cleared.
            AppApplication.getInstance().setCities(cities);

            cityAdapter.addItems(cities);
        }
    }

    @Override
    public void onLoadFailed() {
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        ToastHelper.show(getActivity(), R.string.request_failed_default);
        recyclerView.setAdapter(cityAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            // Drops this fragment as the controller's listener.
            controller.setListener(null);
        }
    }
}
