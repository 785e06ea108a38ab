/*
 * Shows the user's collected shops and malls as a list read from a local table through a cursor
 * loader. The controller fetches pages, successful results are converted to ShopMall rows with
 * computed distances and stored through shopDataHelper, and the loader passes the table's cursor
 * to shopCursorAdapter. The adapter is attached only after the first network outcome arrives: a
 * first page, a failure, or a reply with no model or meta. A local broadcast removes un-collected
 * entries, and an EventBus "collection" string triggers a full refresh.
 */
package com.ixvonor.rongyiguang.fragment.collection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.adapter.ShopMallsCursorAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.CollectionShop;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.dao.datahelper.ShopMallsDataHelper;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.CollectionShopModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.collection.CollectionShopMallController;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Uses the raw LoaderCallbacks type, so the bridge methods below cast the loader's result to
 * Cursor. Network results arrive through the UiDisplayListener callbacks.
 */
public class CollectionShopMallFragment extends BaseViewPagerFragment implements LoaderManager.LoaderCallbacks, UiDisplayListener {

    protected SuperRecyclerView recycleView;
    private CollectionShopMallController shopController;
    ShopMallsDataHelper shopDataHelper;
    private ShopMallsCursorAdapter shopCursorAdapter;
    /**
     * A null or empty "id" extra is ignored, so only a real id reaches deleteById.
     */
    private BroadcastReceiver favReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.rongyiguang.shopMallFav".equals(intent.getAction())) {
                String id = intent.getStringExtra("id");
                if (StringHelper.isNotEmpty(id) && shopDataHelper != null) {
                    shopDataHelper.deleteById(id);
                }
            }

        }
    };

    /**
     * Any model that is not a CollectionShopModel fails this cast with a ClassCastException.
     */
    @Override
    public void onDataLoaded(Object model) {
        onShopsLoaded((CollectionShopModel) model);
    }

    @Override
    public void onLoadFinished(Loader loader, Object cursor) {
        onCursorLoaded(loader, (Cursor) cursor);
    }

    public static CollectionShopMallFragment newInstance() {
        return new CollectionShopMallFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CollectionShopMallFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CollectionShopMallFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration here is paired with unregister in onDestroy. EventBus delivers String
        // events to onEvent while the fragment exists.
        EventBus.getDefault().register(this);
        shopController = new CollectionShopMallController(this);
        String sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        // The data helper is built with the "collection" tag and the stored session id, before
        // onActivityCreated, because onCreateLoader needs it.
        shopDataHelper = new ShopMallsDataHelper(AppApplication.getContext(), "collection", sessionId);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(favReceiver, new IntentFilter("com.rongyiguang.shopMallFav"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycleView();
    }

    @Override
    protected void loadData() {
        refreshShops();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycle_refresh_base;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0 with no args; onCreateLoader ignores both.
        getLoaderManager().initLoader(0, null, this);
    }

    private void setupListeners() {
        LogUtils.d(TAG, "RecycleRefreshBaseFragment -- mRecycleView ==" + recycleView);
        recycleView.setRefreshingColorResources(R.color.list_refresh_1, R.color.list_refresh_2, R.color.list_refresh_3, R.color.list_refresh_4);
        recycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshShops();
            }
        });
        recycleView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                // Asks the controller for the next page.
                loadMoreShops();
            }
        }, 1);
    }

    /**
     * Creates the adapter but does not attach it. handleShopsResult or onLoadFailed attaches it
     * later.
     */
    private void setupRecycleView() {
        setupListeners();
        shopCursorAdapter = new ShopMallsCursorAdapter(getActivity());
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Does not turn the spinner on itself. A pull-down shows it through the swipe layout, and
     * onShopsLoaded or onLoadFailed turns it off.
     */
    public void refreshShops() {
        if (shopController != null) {
            shopController.loadData();
        } else {
            recycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    /**
     * Only delegates. With no controller nothing happens here.
     */
    public void loadMoreShops() {
        if (shopController != null) {
            shopController.loadMore();
        }
    }

    // EventBus 事件回调
    public void onEvent(String action) {
        // Only the exact string "collection" refreshes. Other strings, and null or empty ones, are
        // ignored.
        if (StringHelper.isNotEmpty(action)) {
            if ("collection".equals(action)) {
                refreshShops();
            }
        }
    }

    /**
     * Clears both indicators before the result is examined, so they stop even when nothing is
     * stored.
     */
    public void onShopsLoaded(CollectionShopModel model) {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        handleShopsResult(model);
    }

    private void handleShopsResult(CollectionShopModel model) {
        if (model != null && model.meta != null) {
            if (model.meta.status == 0) {
                // Page 1 is a refresh, so existing rows are wiped and the adapter is attached if
                // this is the first result. A later page appends to what is already stored.
                if (shopController.getCurrentPage() == 1) {
                    shopDataHelper.deleteAll();
                    if (recycleView.getAdapter() == null) {
                        recycleView.setAdapter(shopCursorAdapter);
                    }
                }
                if (model.result != null && model.result.size() > 0) {
                    ArrayList<ShopMall> shopMalls = convertToShopMalls(model.result);
                    if (shopMalls.size() > 0) {
                        shopDataHelper.insertAll(shopMalls);
                    }
                } else {
                    // A page with no results inserts nothing, so the loader is restarted to query
                    // the table again and hand the adapter a fresh cursor. On page 1 that cursor
                    // is empty after the wipe above.
                    getLoaderManager().restartLoader(0, null, this);
                }
            } else {
                //未登录，弹出提示
                if (model.meta.status == 21) {
                    // Shows the toast, announces the logout action, blanks the stored session id
                    // and closes the activity.
                    ToastHelper.show(getActivity(), getString(R.string.login_expired));
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.logout"));
                    // 清空 sessionid
                    mSharedPreferencesHelper.putString("jsessionid", "");
                    getActivity().finish();
                }
            }
        } else {
            // With no model or meta the adapter is still attached, so rows stored earlier become
            // visible.
            if (recycleView.getAdapter() == null) {
                recycleView.setAdapter(shopCursorAdapter);
            }
        }
    }

    /**
     * Copies id, name, tags as label, activity flag as isCoupon, district, icon as logo, and type.
     * Distance is computed from the app's current coordinates, which are parsed as doubles, so a
     * null coordinate throws NullPointerException and a non-numeric one throws
     * NumberFormatException, ending the whole conversion. An empty input gives an empty list.
     */
    private ArrayList<ShopMall> convertToShopMalls(ArrayList<CollectionShop> collectionShops) {
        ArrayList<ShopMall> shops = new ArrayList<>();
        for (CollectionShop shop : collectionShops) {
            ShopMall mall = new ShopMall();
            mall.id = shop.id;
            mall.name = shop.name;
            mall.label = shop.tags;
            // formatDistance gets the shop's longitude and latitude first, then the app's current
            // longitude and latitude, parsed with Double.parseDouble.
            mall.distance = Utils.formatDistance(shop.longitude,
                    shop.latitude,
                    Double.parseDouble(((AppApplication) AppApplication.getContext()).getLongitude()),
                    Double.parseDouble(((AppApplication) AppApplication.getContext()).getLatitude())
            );
            mall.isCoupon = shop.isActivity;
            mall.businessDistrict = shop.businessDistrict;
            mall.logo = shop.icon;
            mall.type = shop.type;
            shops.add(mall);
        }
        return shops;
    }

    @Override
    public void onLoadFailed() {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        // A failure still attaches the adapter, so cached rows are shown when the network is
        // unavailable.
        if (recycleView.getAdapter() == null) {
            recycleView.setAdapter(shopCursorAdapter);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return shopDataHelper.createLoader();
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        // Hands the loader's cursor to the adapter. Rows appear only if the adapter has been
        // attached by then.
        shopCursorAdapter.changeCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Drops the adapter's cursor when the loader's data is released.
        shopCursorAdapter.changeCursor(null);
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and clears the controller's listener, so no event or late
        // response reaches this destroyed fragment. Then the favourite receiver is removed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (shopController != null) {
            shopController.setListener(null);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(favReceiver);
    }

}
