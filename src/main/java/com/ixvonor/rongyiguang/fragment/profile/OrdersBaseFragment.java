/*
 * Base for order-list pages that keep server results in a local store and show them through a
 * cursor loader. A controller made in onCreate fetches pages and reports back through onDataLoaded
 * or onLoadFailed. handleCouponResponse then clears the store on page one and inserts the new
 * rows, while the loader started in onActivityCreated hands its cursor to the adapter. Subclasses
 * supply the store, the cursor loader and the list type passed to the controller. Swipe-to-refresh
 * and scroll-to-end reach refresh and loadMore through two small listener classes.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.adapter.MyGroupCouponCursorAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.MyGroupCouponListDetail;
import com.ixvonor.rongyiguang.dao.datahelper.OrdersDataHelper;
import com.ixvonor.rongyiguang.model.MyGroupCouponModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.profile.MyGroupCouponListController;
import com.ixvonor.rongyiguang.utils.ToastHelper;

public abstract class OrdersBaseFragment extends BaseViewPagerFragment implements LoaderManager
    .LoaderCallbacks, UiDisplayListener{

    /**
     * The injector in this package assigns these view fields directly, which is why they are not
     * private.
     */
    protected SuperRecyclerView recyclerView;

    Button deleteButton;

    LinearLayout contentLayout;

    ImageView lineImage;

    protected MyGroupCouponListController couponListController;
    protected MyGroupCouponCursorAdapter couponAdapter;

    /**
     * The local store that handleCouponResponse clears and fills, and that the adapter is built on
     * in initViews.
     */
    public abstract OrdersDataHelper getDataHelper();

    /**
     * 创建 CursorLoader
     */
    public abstract Loader<Cursor> createCursorLoader();

    @Override
    public void onDataLoaded(final Object data) {
        // Null data passes the cast and ends in the else branch of handleCouponResponse, which
        // only attaches the adapter; any other type fails the cast.
        MyGroupCouponModel dto = (MyGroupCouponModel) data;
        handleCouponResponse(dto);
    }

    /**
     * Read once in onCreate when the controller is built, so it must not depend on state that is
     * set later.
     */
    public abstract int getType();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller reports results back to this fragment through the onDataLoaded and
        // onLoadFailed callbacks.
        couponListController = new MyGroupCouponListController(this, getType());
        couponListController.setListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_manage;
    }

    protected void initViews() {
        recyclerView.setRefreshingColorResources(R.color.list_refresh_1,
            R.color.list_refresh_2, R.color.list_refresh_3,
            R.color.list_refresh_4);
        recyclerView.setRefreshListener(new OrdersBaseRefreshListener(this));
        recyclerView.setupMoreListener(new OrdersBaseMoreListener(this), 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created here but is attached to the list only when the first response or
        // failure arrives. getDataHelper is called here, so subclasses must have their store ready
        // by onViewCreated.
        couponAdapter = new MyGroupCouponCursorAdapter(getActivity(), getDataHelper());
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The raw loader callback delivers an Object, which is cast and handed to updateCursor so
        // the adapter shows the new cursor.
        updateCursor(loader, (Cursor) data);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0 leads to onCreateLoader. The adapter must already exist here, because
        // onLoadFinished writes the cursor into it.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    protected void loadData() {
        refresh();
    }

    public void handleCouponResponse(MyGroupCouponModel dto) {
        // Both progress indicators are stopped first, whatever the outcome of the request.
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        recyclerView.hideMoreProgress();
        if (dto != null && dto.meta != null) {
            if (dto.meta.status == 0) {
                // Page one replaces the stored list. For example, a refresh returning 5 rows first
                // empties the store and then inserts those 5, while page 2 appends to what is
                // already there.
                if (couponListController.getCurrentPage() == 1) {
                    //简单粗暴，第一页就清空。
                    getDataHelper().deleteAll();

                    // Attaching only when no adapter is set keeps later responses from resetting
                    // the list.
                    if (recyclerView.getAdapter() == null) {
                        recyclerView.setAdapter(couponAdapter);
                    }
                }

                // Each row's order status is updated before insertion. A non-empty page clears the
                // loading-more flag; an empty or missing result sets it.
                if (dto.result != null && dto.result.size() > 0) {
                    for (MyGroupCouponListDetail detail : dto.result) {
                        detail.updateOrdersStatus();
                    }
                    getDataHelper().insertAll(dto.result);
                    recyclerView.setLoadingMore(false);
                } else {
                    recyclerView.setLoadingMore(true);
                }

            } else if (dto.meta.status == 21) {
                // Status 21 shows the login-expired message, broadcasts the logout action locally,
                // blanks the stored session id and closes the activity. Any other non-zero status
                // only stops the progress indicators.
                ToastHelper.show(getActivity(),getString(R.string.login_expired));
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent
                    ("com.rongyiguang.logout"));
                mSharedPreferencesHelper.putString("jsessionid", "");
                getActivity().finish();
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(couponAdapter);
                }
            }
        } else {
            // A missing response or meta block only attaches the adapter.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(couponAdapter);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        // Same cleanup as a response: stop both indicators and make sure the adapter is attached
        // so the stored rows can show.
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        recyclerView.hideMoreProgress();
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(couponAdapter);
        }
    }

    /**
     * Reloads the list from the first page.
     */
    public void refresh() {
        // The controller is set in onCreate; if it is not there yet, the spinner is just stopped.
        if (couponListController != null) {
            couponListController.loadData();
        } else {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    /**
     * Requests the next page of the list.
     */
    public void loadMore() {
        if (couponListController != null) {
            couponListController.nextPage();
        } else {
            recyclerView.hideMoreProgress();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Delegates to the subclass; this fragment starts only loader id 0.
        return createCursorLoader();
    }

    public void updateCursor(Loader<Cursor> loader, Cursor cursor) {
        couponAdapter.changeCursor(cursor);
    }

    @Override
    public void onLoaderReset(final Loader loader) {
        // Drops the cursor from the adapter when the loader is reset, so the adapter no longer
        // reads from it.
        couponAdapter.changeCursor(null);
    }

    @Override
    public void onDestroy() {
        // Undoes the setListener(this) from onCreate before teardown.
        if (couponListController != null) {
            couponListController.setListener(null);
        }
        super.onDestroy();
    }
}
