/*
 * Shows the user's collected malls and shops as a paged, pull-to-refresh list backed by a local
 * database cache. CollectionShopMallController fetches pages from the network and reports back
 * through onSuccessDisplay or onFailDisplay. Each successful page is converted to ShopMall rows
 * and written through ShopMallsDataHelper, whose cursor loader feeds ShopMallsCursorAdapter, so
 * the list is drawn from the database rather than from the response itself. A first page wipes the
 * cache and records the total page count, which then decides whether load-more stays enabled. A
 * local broadcast carrying an item id deletes that row from the cache.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.adapter.cursor.ShopMallsCursorAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.CollectionShop;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.collection.CollectionShopMallController;
import com.ixvonor.rongyiguang.dao.datahelper.ShopMallsDataHelper;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.CollectionShopModel;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.LoadingFooter;
import com.ixvonor.rongyiguang.view.PageListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CollectionShopMallFragment extends PullRefreshBaseFragment implements
        UiDisplayListener<CollectionShopModel>, LoaderManager.LoaderCallbacks<Cursor>, PageListView.OnLoadNextListener {

    @InjectView(R.id.lv_list)
    PageListView mLvList;

    private ShopMallsCursorAdapter mAdapter;
    private CollectionShopMallController mCollectionShopMallController;

    private ShopMallsDataHelper mDataHelper;

    /**
     * Total page count taken from the last successful first page and compared with the
     * controller's current page to switch load-more on or off. Until a first page succeeds it is
     * 0, so any page number above zero fails the check and load-more stays off.
     */
    private int mPageTotal;

    public static CollectionShopMallFragment newInstance() {
        return new CollectionShopMallFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is given this fragment as its UiDisplayListener, so every network result
        // comes back through onSuccessDisplay or onFailDisplay.
        mCollectionShopMallController = new CollectionShopMallController(this);
        // 使用collection作为customId来区分数据
        mDataHelper = new ShopMallsDataHelper(AppApplication.getContext(), "collection", SharedPreferencesHelper.getInstance().getString("jsessionid"));
        // Registered in onCreate and unregistered in onDestroy, so cache deletions from the
        // broadcast are handled for the whole fragment lifetime, including while the view is
        // destroyed.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(favBroadcastReceiver,
                new IntentFilter("com.rongyiguang.shopMallFav"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached rows are loaded through loader 0 first. The network refresh is posted 500 ms
        // later through a Handler on the thread running this callback.
        getLoaderManager().initLoader(0, null, this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefreshStarted(null);
            }
        }, 500);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.include_pull_refresh_page_list_view, null);
        // Injection must come before setUpViewComponent, because that method dereferences mLvList
        // straight away.
        ButterKnife.inject(this, rootView);
        setUpViewComponent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // reset sets mLvList back to null, which is why the result callbacks below check mLvList
        // before using it.
        ButterKnife.reset(this);
    }

    private void setUpViewComponent() {
        mAdapter = new ShopMallsCursorAdapter(getActivity());
        mLvList.setLoadNextListener(this);
        mLvList.setAdapter(mAdapter);
        mLvList.setEmptyViewMsg(R.string.tips_collection_empty);
        mLvList.setEmptyImageResource(getResources().getDrawable(R.drawable.ic_img_empty));

        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only positions inside the adapter's data are read. A type of "mall" opens
                // MallDetailActivity and "shop" opens ShopDetailActivity, each given the id and
                // the name as title. Any other type, or a null item, does nothing.
                if (mAdapter != null && i < mAdapter.getTotalCount()) {
                    ShopMall mallShop = mAdapter.getItem(i);
                    if (mallShop != null) {
                        String code = mallShop.getId();
                        String type = mallShop.getType();
                        if ("mall".equals(type)) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), MallDetailActivity.class);
                            intent.putExtra("id", code);
                            intent.putExtra("title", mallShop.getName());
                            startActivity(intent);
                        } else if ("shop".equals(type)) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ShopDetailActivity.class);
                            intent.putExtra("id", code);
                            intent.putExtra("title", mallShop.getName());
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // The empty and error buttons behave the same way: they show the loading view and start a
        // first-page refresh.
        mLvList.setEmptyButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mLvList.showLoadingView();
                onRefreshStarted(null);
            }
        });

        mLvList.setErrorButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mLvList.showLoadingView();
                onRefreshStarted(null);
            }
        });
    }

    @Override
    public void onRefreshStarted(View view) {
        // The indicator is switched on here before the request. Both onSuccessDisplay and
        // onFailDisplay switch it off again.
        mPtrLayout.setRefreshing(true);
        if (mCollectionShopMallController != null) {
            mCollectionShopMallController.loadRefresh();
        }

    }

    @Override
    public void onSuccessDisplay(CollectionShopModel data) {
        // The refresh indicator and the footer are reset before the data is handled, whether the
        // result is a first page or a later one.
        mPtrLayout.setRefreshComplete();
        mPtrLayout.setRefreshing(false);
        if (mLvList != null) {
            mLvList.setState(LoadingFooter.State.Idle);
        }
        onDataSuccess(data);
    }

    private void onDataSuccess(CollectionShopModel data) {
        if (null != data && null != data.getMeta()) {
            // On status 0, a first page clears the cached table and stores the total page count
            // before its rows are inserted, so a refresh replaces the list; later pages append to
            // it.
            if (data.getMeta().getStatus() == 0) {
                if (mCollectionShopMallController.getPage() == 1) {
                    mDataHelper.deleteAll();
                    mPageTotal = data.getMeta().getTotalPage();
                }
                if (data.getResult() != null && data.getResult().size() > 0) {
                    ArrayList<ShopMall> list = convertCollectionShops(data.getResult());
                    if (list.size() > 0) {
                        mDataHelper.insertAll(list);
                    }
                }
                if (mLvList != null && mAdapter.getTotalCount() == 0) {
                    mLvList.showEmptyView();
                }
                // Example: with mPageTotal 3, pages 1 and 2 keep load-more enabled and page 3
                // turns it off.
                if (mLvList != null && mCollectionShopMallController.getPage() < mPageTotal) {
                    mLvList.setLoadMoreEnable(true);
                } else if (mLvList != null) {
                    mLvList.setLoadMoreEnable(false);
                }
            } else if (data.getMeta().getStatus() == 21) {
                ToastHelper.show(getActivity(), getString(R.string.re_login));
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                        new Intent("com.rongyiguang.logout"));
                mSharedPreferencesHelper.putString("jsessionid", "");
                getActivity().finish();
            } else {
                // Any other status, like a null response or meta, goes to showErrorView. That
                // method only shows the error screen on page 1, so a failed later page keeps the
                // rows already listed.
                showErrorView();
            }
        } else {
            showErrorView();
        }
    }

    /**
     * Maps each CollectionShop to a ShopMall in the same order. The distance text comes from
     * Utils.formatDistance, given the item's longitude and latitude and the application's current
     * position, each passed through Double.valueOf. The isActivity flag becomes isCoupon. An empty
     * result gives an empty list, which the caller skips inserting.
     */
    private ArrayList<ShopMall> convertCollectionShops(ArrayList<CollectionShop> result) {
        ArrayList<ShopMall> dataList = new ArrayList<ShopMall>();
        for (CollectionShop shopData : result) {
            ShopMall data = new ShopMall();
            data.setId(shopData.id);
            data.setName(shopData.name);
            data.setLabel(shopData.tags);
            String distance = Utils.formatDistance(Double.valueOf(shopData.longitude), Double.valueOf(shopData.latitude),
                    Double.valueOf(((AppApplication)AppApplication.getContext()).getLongitude()), Double.valueOf(((AppApplication)AppApplication.getContext()).getLatitude()));
            data.setDistance(distance);
            data.isCoupon = shopData.isActivity;
            data.setBusinessDistrict(shopData.businessDistrict);
            data.setLogo(shopData.icon);
            data.setType(shopData.type);
            dataList.add(data);
        }
        return dataList;
    }

    private void showErrorView() {
        if (mLvList != null
                && mCollectionShopMallController.getPage() == 1) {
            mLvList.showErrorView();
        }
    }

    @Override
    public void onFailDisplay() {
        // Resets the indicator and footer just as a success does, then shows the error view only
        // when the failed request was for page 1.
        mPtrLayout.setRefreshComplete();
        mPtrLayout.setRefreshing(false);
        if (mLvList != null) {
            mLvList.setState(LoadingFooter.State.Idle);
        }
        showErrorView();
    }

    @Override
    public void onLoadNext() {
        // Only asks the controller for the next page. The result comes back through
        // onSuccessDisplay, which appends rows because the page is no longer 1.
        mCollectionShopMallController.loadNext();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loader id and args are ignored; the data helper builds the cursor loader over its cached
        // rows.
        return mDataHelper.createLoader();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // An empty but non-null cursor starts a network refresh, so the list refetches whenever
        // the cached rows reach zero.
        mAdapter.changeCursor(data);
        if (null != data && data.getCount() == 0) {
            onRefreshStarted(null);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the cursor so the adapter holds no reference to it once the loader is reset.
        mAdapter.changeCursor(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // MobclickAgent page timing is paired by name, so the name used in onPause must match this
        // one.
        MobclickAgent.onPageStart("CollectionShopMallFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("CollectionShopMallFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCollectionShopMallController != null) {
            // Detaching the listener stops network results that arrive late from calling back into
            // a destroyed fragment.
            mCollectionShopMallController.setUiDisplayListener(null);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(favBroadcastReceiver);
    }

    /**
     * Deletes the cached row whose id arrives in the "id" extra of the shopMallFav broadcast. An
     * empty id or a null data helper is ignored.
     */
    private BroadcastReceiver favBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent
                    && "com.rongyiguang.shopMallFav".equals(intent.getAction())) {
                String id = intent.getStringExtra("id");
                if (StringHelper.isNotEmpty(id) && null != mDataHelper) {
                    mDataHelper.deleteById(id);
                }
            }
        }
    };

}
