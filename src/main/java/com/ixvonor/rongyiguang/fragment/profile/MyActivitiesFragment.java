/*
 * Shows the signed-in user's activities from a local table and refreshes that table from the
 * network. onViewCreated builds the data helper for the "collection" table, scoped by the stored
 * session id, creates the controller, registers the cancel receiver and starts loader 0.
 * onActivityCreated schedules the first network refresh. The controller reports back through
 * onDataLoaded or onLoadFailed; showModel and saveModel rewrite the table, and the loader hands
 * the adapter a fresh cursor. The adapter is attached to the list only once the first response or
 * failure arrives.
 */
package com.ixvonor.rongyiguang.fragment.profile;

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
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ActivitiesCursorAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment;
import com.ixvonor.rongyiguang.bean.MyActivities;
import com.ixvonor.rongyiguang.dao.datahelper.ActivitiesDataHelper;
import com.ixvonor.rongyiguang.model.MyActivitiesModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.activities.MyActivitiesController;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class MyActivitiesFragment extends BaseRecycleRefreshFragment implements LoaderManager.LoaderCallbacks, UiDisplayListener {

    ActivitiesDataHelper dataHelper;
    private ActivitiesCursorAdapter activitiesAdapter;

    private MyActivitiesController controller;
    /**
     * When an application is cancelled, this tells the city activity list to update and deletes
     * that activity's row here, if an id was sent. It is registered in onViewCreated and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.rongyiguang.cancel.apply".equals(intent.getAction())) {
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(
                        "com.rongyiguang.updateCityActivities"));
                String activityId = intent.getStringExtra("id");
                if (StringHelper.isNotEmpty(activityId) && dataHelper != null) {
                    dataHelper.deleteById(activityId);
                }
            }
        }
    };

    @Override
    public void onDataLoaded(Object result) {
        // The controller's result is cast directly, so any object other than a MyActivitiesModel
        // would throw ClassCastException.
        showModel((MyActivitiesModel) result);
    }

    @Override
    public void onLoadFinished(Loader loader, Object result) {
        // Raw-typed loader callback that passes the cursor on to swapCursor.
        this.swapCursor(loader, (Cursor) result);
    }

    public static MyActivitiesFragment newInstance() {
        return new MyActivitiesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for onEvent(String) deliveries; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The session id scopes the data helper, so a different login reads and writes its own
        // rows.
        final String sign = SharedPreferencesHelper.getInstance().getString("jsessionid");
        dataHelper = new ActivitiesDataHelper(AppApplication.getContext(), "collection", sign);
        controller = new MyActivitiesController(this);
        registerCancelReceiver();
        initAdapter();
        // Loader 0 gets its cursor from onCreateLoader, which needs the data helper created just
        // above.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first network refresh runs 500 ms after the activity is created, posted to the
        // current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 500);
    }

    @Override
    public void refreshData() {
        // With no controller there is nothing to fetch, so only the refresh spinner is stopped.
        if (controller != null) {
            controller.loadData();
        } else {
            recycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    @Override
    public void loadMoreData() {
        if (controller != null) {
            controller.loadNextPage();
        } else {
            recycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    /**
     * Only the layout manager is set here; the adapter is attached later by showModel, saveModel
     * or onLoadFailed.
     */
    private void initAdapter() {
        activitiesAdapter = new ActivitiesCursorAdapter(getActivity());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(linearLayoutManager);
    }

    public void showModel(final MyActivitiesModel result) {
        // Both progress indicators stop whatever the response holds.
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        if (result != null && result.meta != null) {
            final int resultCode = result.meta.status;
            // Status 0 saves the data. Status 21 shows the login error, broadcasts a logout,
            // clears the session id and closes the activity. Any other status shows the server
            // message, if present, and attaches the adapter.
            if (resultCode == 0) { // status:0
                saveModel(result);
            } else {
                if (resultCode == 21) {
                    ToastHelper.show(getActivity(), getString(R.string.msg_login_error));
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.logout"));
                    mSharedPreferencesHelper.putString("jsessionid", "");
                    getActivity().finish();
                } else {
                    if (StringHelper.isNotEmpty(result.meta.msg)) {
                        ToastHelper.show(getActivity(), result.meta.msg);
                    }
                    if (recycleView.getAdapter() == null) {
                        recycleView.setAdapter(activitiesAdapter);
                    }
                }
            }
        } else {
            if (recycleView.getAdapter() == null) {
                recycleView.setAdapter(activitiesAdapter);
            }
        }
    }

    private void saveModel(MyActivitiesModel result) {
        if (result != null) {
            // Page 1 means a full refresh: the table and the MyActivities cache are wiped before
            // inserting, so rows dropped on the server do not linger.
            if (controller != null && controller.getCurrentPage() == 1) { // refresher
                dataHelper.deleteAll();
                MyActivities.clearCache();
                if (recycleView.getAdapter() == null) { // 如果刚进去,加载本地的数据
                    recycleView.setAdapter(activitiesAdapter);
                }
            }
            // An empty page leaves nothing to insert, so the loader is restarted to re-query the
            // table. For example, a refresh returning 0 items deletes every row and then shows an
            // empty list.
            if (result.result != null && result.result.size() > 0) {
                dataHelper.insertAll(result.result);
            } else {
                getLoaderManager().restartLoader(0, null, MyActivitiesFragment.this);
            }
        } else {
            if (recycleView.getAdapter() == null) {
                recycleView.setAdapter(activitiesAdapter);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        if (recycleView.getAdapter() == null) {
            recycleView.setAdapter(activitiesAdapter);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The id and args are ignored; every loader comes from the data helper's query.
        return dataHelper.createLoader();
    }

    // onLoadFinished
    public void swapCursor(Loader<Cursor> loader, Cursor cursor) {
        // Replaces the adapter's cursor with the one the loader delivered.
        activitiesAdapter.changeCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Drops the adapter's cursor because the loader is discarding it.
        activitiesAdapter.changeCursor(null);
    }

    //取消报名成功
    private void registerCancelReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rongyiguang.cancel.apply");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cancelReceiver, filter);
    }

    public void onEvent(String refresh) {
        // Either event string, compared without regard to case, triggers a page-1 refresh.
        if ("com.rongyiguang.applyActivity".equalsIgnoreCase(refresh)
                || "com.rongyiguang.cancel.apply".equalsIgnoreCase(refresh)) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        if (controller != null) {
            // Detaching the listener keeps late responses from reaching this destroyed fragment.
            controller.setListener(null);
        }
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cancelReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume for page-time analytics under TAG.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
