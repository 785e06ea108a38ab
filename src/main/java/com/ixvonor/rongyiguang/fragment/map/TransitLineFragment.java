/*
 * Lists public-transit routes from the device location to a destination passed in the arguments.
 * onCreate registers for events, creates the map helper and loads the coordinates. onViewCreated
 * then builds the adapter and starts the transit search. The search's listener fills routePlans
 * and the adapter, and the click handler opens the route map for a row. A PathMapParam event
 * replaces both end points and runs the search again when all four coordinates are above 0.001.
 */
package com.ixvonor.rongyiguang.fragment.map;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.ixvonor.rongyiguang.adapter.TransitLineAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment;
import com.ixvonor.rongyiguang.param.PathMapParam;
import com.ixvonor.rongyiguang.param.RoutePlanParam;
import com.ixvonor.rongyiguang.utils.MapHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class TransitLineFragment extends BaseRecycleRefreshFragment {

    private MapHelper mapHelper;
    String logo;
    double mLatitude;
    double mLongitude;
    double startLatitude;
    double startLongitude;
    boolean isChangeLocation = false;
    TransitLineAdapter adapter;
    /**
     * Holds the routes currently shown, in adapter order; the click handler uses its size to
     * bound-check the tapped position.
     */
    ArrayList<RoutePlanParam> routePlans = new ArrayList<>();

    /**
     * The coordinates are stored as floats in the arguments and widened to double in
     * loadArguments, so they carry float precision only.
     */
    public static TransitLineFragment newInstance(String logo, float latitude, float longitude) {
        TransitLineFragment fragment = new TransitLineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("logo", logo);
        bundle.putFloat("latitude", latitude);
        bundle.putFloat("longitude", longitude);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is matched by unregister in onDestroy, so onEvent is delivered only
        // between the two.
        EventBus.getDefault().register(this);
        mapHelper = new MapHelper(getActivity());
        loadArguments();
    }

    private void loadArguments() {
        logo = getArguments().getString("logo");
        mLatitude = getArguments().getFloat("latitude", 0);
        mLongitude = getArguments().getFloat("longitude", 0);
        // The start point is the application's stored location string parsed as a double;
        // parseDouble throws NumberFormatException if that string is not numeric.
        startLatitude = Double.parseDouble(AppApplication.getInstance().getLatitude());
        startLongitude = Double.parseDouble(AppApplication.getInstance().getLongitude());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is set up only once the view exists, because setUpList uses recycleView.
        setUpList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    private void setUpList() {
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TransitLineAdapter(getActivity());
        LatLng edLatLng = new LatLng(mLatitude, mLongitude);
        LatLng startLatLng = new LatLng(startLatitude, startLongitude);
        // Each call makes a new adapter, but the listener binds it to the list only when results
        // or the distance callback arrive.
        mapHelper.transitRoute(startLatLng, edLatLng, new TransitLineFragment$1(this));
        adapter.setRecyclerClickListener(new TransitLineFragment$2(this));
    }

    /**
     * Results come from a single search rather than from pages, so refresh and load-more only stop
     * their indicators.
     */
    @Override
    public void refreshData() {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
    }

    @Override
    public void loadMoreData() {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
    }

    public void onEvent(PathMapParam pathMapParam) {

        mLatitude = pathMapParam.endLatitude;
        mLongitude = pathMapParam.endLongitude;
        startLatitude = pathMapParam.startLatitude;
        startLongitude = pathMapParam.startLongitude;
        isChangeLocation = pathMapParam.isChangeLocation;

        // Any coordinate at or below 0.001 skips the new search. For example, an end latitude of
        // 0.0 keeps the old list even though the fields already hold the new values.
        if (mLatitude > 0.001
                && mLongitude > 0.001
                && startLatitude > 0.001
                && startLongitude > 0.001) {
            setUpList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapHelper != null) {
            mapHelper.destroy();
        }
        // Unregistering after the helper is destroyed ends event delivery together with the
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
