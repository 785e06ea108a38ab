/*
 * Shows the shop-finding page: one recycler view whose adapter holds a fixed category grid, a list
 * of nearby malls and a list of hot districts. A refresh, the first display or loadData starts a
 * mall search, and when that search ends, whether it succeeded or failed, the district list is
 * requested. District results come back through this fragment's own onDataLoaded and onLoadFailed,
 * which stop the refresh spinner. A Location event from the default EventBus fills the location
 * label, which is shown and then hidden again after five seconds. Controllers are created in
 * onCreate before any view exists, and their listeners are cleared in onDestroy.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.FindShopAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.FindShopCategory;
import com.ixvonor.rongyiguang.bean.Location;
import com.ixvonor.rongyiguang.bean.Zone;
import com.ixvonor.rongyiguang.model.ShopMallSearchModel;
import com.ixvonor.rongyiguang.model.ZoneModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.findshop.FindShopDistrictController;
import com.ixvonor.rongyiguang.network.controller.shop.ShopMallController;
import com.ixvonor.rongyiguang.param.ShopMallSearchParam;
import com.ixvonor.rongyiguang.ui.CommoditySearchActivity;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.utils.LocationHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FindShopFragment extends BaseViewPagerFragment implements UiDisplayListener<ZoneModel>{
    /**
     * Drawables for the categories, matched by position to categoryIds and to the names in
     * R.array.find_modal_category. buildCategories indexes this array once for each name, so it
     * needs at least as many entries as the string array.
     */
    private static final Integer[] categoryImageIds = new Integer[] {
            R.drawable.shop_category_electronic,
            R.drawable.shop_category_clothes,
            R.drawable.shop_category_shoes,
            R.drawable.shop_category_jewellery,
            R.drawable.shop_category_department_store,
            R.drawable.shop_category_personal_service,
            R.drawable.shop_category_travel,
            R.drawable.shop_category_more
    };

    /**
     * Category ids in the same order as the images. The last entry is the literal "more", paired
     * with the more drawable.
     */
    private static final String[] categoryIds = new String[] {
            "51f9da1731d65584ab001f17",
            "527c92d521232f6617000094",
            "527caac621232fdf78000005",
            "51f9da1731d65584ab001f11",
            "51f9da1731d65584ab001f10",
            "51f9da1731d65584ab001f14",
            "527caa4821232feaa7000001",
            "more"
    };

    public static FindShopFragment newInstance(){
        return new FindShopFragment();
    }

    private ShopMallController shopMallController;
    private FindShopDistrictController districtController;

    TextView      locationView;

    SuperRecyclerView productRecyclerView;
    FindShopAdapter   adapter;

    /**
     * Handler bound to the looper of the thread that builds the fragment. It only runs
     * hideLocationTask, and onDestroy removes any pending run.
     */
    private Handler mHandler = new Handler();
    /**
     * Runs five seconds after it is posted, when the view may already be gone, so it checks
     * locationView for null before hiding it.
     */
    private Runnable hideLocationTask = new Runnable() {
        @Override
        public void run() {
            if (locationView != null) {
                ViewHelper.setVisible(locationView, false);
            }
        }
    };

    public FindShopFragment() {}

    @Override
    protected int getLayoutResId() {
        return R.layout.fmt_shop_main;
    }

    @Override
    protected void loadData() {
        loadShopMalls();
    }

    /**
     * Shows the label now and hides it after 5000 ms. Each call posts another task, so calls at 0
     * s and 3 s hide the label at 5 s.
     */
    public void hideLocationTemporarily() {
        if (locationView != null) {
            ViewHelper.setVisible(locationView, true);
            mHandler.postDelayed(hideLocationTask, 5000L);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. Until then, Location events reach onEvent.
        EventBus.getDefault().register(this);
        // shopMallListener is a field initializer, so it is already set when this constructor
        // receives it.
        shopMallController = new ShopMallController(shopMallListener);
        districtController = new FindShopDistrictController(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Pull-to-refresh reruns the mall search. Reaching the end of the list only hides the
     * more-progress indicator and keeps loading-more set, so no further page is requested.
     */
    private void setupRecyclerView(){
        productRecyclerView.setRefreshingColorResources(R.color.purple,
                R.color.yellow, R.color.pink , R.color.red);
        productRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadShopMalls();
            }
        });
        productRecyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore,
                    int maxLastVisiblePosition) {
                productRecyclerView.hideMoreProgress();
                productRecyclerView.setLoadingMore(true);
            }
        }, 1);

        productRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //initialize adapter
        adapter = new FindShopAdapter(getActivity());
        productRecyclerView.setAdapter(adapter);
        adapter.setRefreshLayout(productRecyclerView.getSwipeToRefresh());
        // Puts the list in the loading-more state from the start, the same state onMoreAsked
        // leaves it in.
        productRecyclerView.setLoadingMore(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // First mall search, made once the activity exists. loadData runs the same search when the
        // base class calls it.
        loadShopMalls();
    }

    /**
     * setupRecyclerView must run first because it creates the adapter that setCategories uses.
     */
    private void initViews() {
        setupRecyclerView();
        requestLocation();
        adapter.setCategories(buildCategories());
    }

    /**
     * The label starts hidden. Only the offline branch fills it here; otherwise it stays hidden
     * until onEvent shows it.
     */
    private void requestLocation() {
        locationView.setVisibility(View.GONE);
        if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
            LocationHelper.startLocation(AppApplication.getContext(), null);
        } else {
            locationView.setVisibility(View.VISIBLE);
            // Shanghai
            locationView.setText(String.format(getString(R.string.your_location),
                    "上海"));
        }
    }

    /**
     * Builds one category for each name in the string array, pairing name i with categoryIds[i]
     * and categoryImageIds[i]. For example, the eighth name gets the id "more" and the more
     * drawable. More than eight names would throw ArrayIndexOutOfBoundsException.
     */
    private List<FindShopCategory> buildCategories() {
        List<FindShopCategory> categories = new ArrayList<>();

        String[] categoryNames = getResources().getStringArray(R.array.find_modal_category);

        for (int i = 0, len = categoryNames.length; i < len; i++) {
            FindShopCategory item = new FindShopCategory();
            item.name = categoryNames[i];
            item.id = categoryIds[i];
            item.imageId = categoryImageIds[i];
            categories.add(item);
        }

        return categories;
    }

    @Override
    public void onDataLoaded(ZoneModel result) {
        handleZones(result);
    }

    /**
     * Stops the spinner before anything else, whatever the response is. Districts change only when
     * meta.status is 0 and the list is not empty. Then the zone with id "hotDistrict" supplies its
     * secondList; otherwise the adapter keeps its current districts.
     */
    public void handleZones(ZoneModel model) {
        productRecyclerView.getSwipeToRefresh().setRefreshing(false);
        if (model != null) {
            if (model.meta != null && model.meta.status == 0) {
                if (model.zoneList != null && model.zoneList.size() > 0) {
                    int targetIndex = findHotDistrictIndex(model.zoneList);
                    // Rejects the -1 that findHotDistrictIndex returns when no zone matches.
                    if (targetIndex >= 0 && targetIndex < model.zoneList.size()) {
                        adapter.setDistricts(model.zoneList.get(targetIndex).secondList);
                    }
                }
            }
        }

    }

    /**
     * Returns the first index whose id is "hotDistrict", or -1 for a null or empty list or no
     * match. Calling equals on the literal also handles zones with a null id.
     */
    private int findHotDistrictIndex(ArrayList<Zone> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0, len = list.size(); i < len; i++) {
                if ("hotDistrict".equals(list.get(i).id)) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    public void onLoadFailed() {
        // Only the spinner stops; the districts already shown stay.
        productRecyclerView.getSwipeToRefresh().setRefreshing(false);
    }

    /**
     * Called by both mall callbacks, so the district request always follows a mall search. Its
     * result arrives in this fragment's listener methods.
     */
    final void loadDistricts() {
        if (districtController != null) {
            districtController.loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        // Clears the controller listeners so late responses are not delivered here, removes a
        // pending hide task, stops the adapter's auto scroll, and unregisters from the bus.
        super.onDestroy();
        if (shopMallController != null) {
            shopMallController.setListener(null);
        }

        if (districtController != null) {
            districtController.setListener(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(hideLocationTask);
        }
        if (adapter != null) {
            adapter.stopAutoScroll();
        }

        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(Location location) {
        locationView.setVisibility(View.VISIBLE);
        if (StringHelper.isEmpty(location.address)) {
            location.address = "上海";
        }
        locationView.setText(String.format(getString(R.string.your_location),
                location.address));
        hideLocationTemporarily();
    }

    /**
     * Does not stop the spinner; the district callbacks that always follow do that.
     */
    private UiDisplayListener<ShopMallSearchModel> shopMallListener = new UiDisplayListener<ShopMallSearchModel>() {
        @Override
        public void onDataLoaded(ShopMallSearchModel result) {
            handleShopMalls(result);
        }

        public void handleShopMalls(ShopMallSearchModel model) {
            // Shops are replaced only when the response reports success and carries info, meta and
            // a non-empty result. Otherwise the previous shops stay.
            if (model != null && model.success && model.info != null && model.info.meta != null &&
                    model.info.result != null && model.info.result.size() > 0 ) {
                adapter.setShops(model.info.result);
            }
            loadDistricts();
        }

        public void onLoadFailed() {
            ToastHelper.show(getActivity(), R.string.server_error);
            loadDistricts();
        }
    };

    /**
     * With no controller, the spinner is stopped so a pull-to-refresh does not keep spinning.
     */
    public void loadShopMalls() {
        if (shopMallController != null) {
            shopMallController.search(buildSearchParam());
        }  else  if (productRecyclerView != null) {
            productRecyclerView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    /**
     * Requests four results of category "mall", sorted by distance. Every value is passed as a
     * string.
     */
    private ShopMallSearchParam buildSearchParam() {
        ShopMallSearchParam param = new ShopMallSearchParam();
        param.size = "4";
        param.categoryId = "mall";
        param.sort = "distance";
        return param;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.menu_search:
                Intent intent = new Intent(getActivity(), CommoditySearchActivity.class);
                // Type 1 opens the search screen for this page; both coupon fragments pass 2.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
