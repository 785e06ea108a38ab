/*
 * Base for order list screens that fetch pages of orders from the server, store them in a local
 * database and show them from a cursor. A MyGroupCouponListController fetches each page and
 * reports to onSuccessDisplay or onFailDisplay. Successful pages are written through
 * OrdersDataHelper. The list adapter is fed by the loader that subclasses supply through
 * getCursorLoader, not by the network model. A pull, the empty and error buttons, and two local
 * broadcasts all reload through onRefreshStarted, while the list's load-next callback asks for the
 * next page.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.adapter.cursor.MyGroupCouponCursorAdapter;
import com.ixvonor.rongyiguang.base.BaseSherlockFragment;
import com.ixvonor.rongyiguang.bean.MyGroupCouponListDetail;
import com.ixvonor.rongyiguang.controller.MyGroupCouponListController;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.dao.datahelper.OrdersDataHelper;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.MyGroupCouponModel;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.LoadingFooter;
import com.ixvonor.rongyiguang.view.PageListView;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public abstract class OrdersBaseFragment extends BaseSherlockFragment implements PageListView.OnLoadNextListener, OnRefreshListener, UiDisplayListener<MyGroupCouponModel>, LoaderManager.LoaderCallbacks<Cursor> {

    @InjectView(R.id.lv_list)
    PageListView mLvList;
    @InjectView(R.id.ptr_layout)
    PullToRefreshLayout mPtrLayout;
    @InjectView(R.id.btn_delete)
    ActionProcessButton mBtnDelete;
    @InjectView(R.id.layout)
    LinearLayout mLayout;
    @InjectView(R.id.line)
    ImageView mLine;
    protected OrdersDataHelper mBaseDataHelper;
    protected MyGroupCouponCursorAdapter mCursorAdapter;
    protected MyGroupCouponListController mGroupCouponListController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper gets the session id stored under jsessionid, read once here.
        mBaseDataHelper = new OrdersDataHelper(getActivity(), SharedPreferencesHelper.getInstance().getString("jsessionid"));
        mGroupCouponListController = new MyGroupCouponListController(4);
        // Set right away so replies reach this fragment; onDestroy clears it again.
        mGroupCouponListController.setUiDisplayListener(this);
        // Registered in onCreate and unregistered in onDestroy, so refresh broadcasts are handled
        // for the whole fragment lifetime, not only while the view exists.
        registerBroadcastReceiver();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0; initLoader reuses an existing loader with that id and calls onCreateLoader
        // only when none exists.
        getLoaderManager().initLoader(0, null, this);

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The subclass decides which rows the cursor covers.
        return getCursorLoader();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Rows written by onSuccessDisplay reach the list only through the cursor passed in here.
        mCursorAdapter.changeCursor(cursor);

        // An empty cursor shows the list's empty view.
        if (cursor.getCount() == 0) {
            mLvList.showEmptyView();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the cursor so the adapter stops using one the loader is about to release.
        mCursorAdapter.changeCursor(null);
    }


    @Override
    public void onLoadNext() {
        // Invoked by the list as its load-next listener; the controller fetches the following
        // page.
        if (mGroupCouponListController != null) {
            mGroupCouponListController.onLoadMore();
        }
    }

    @Override
    public void onRefreshStarted(View view) {
        LogUtil.d(TAG, "onRefreshStarted -- > ");
        if (mPtrLayout != null) {
            mPtrLayout.setRefreshing(true);
        }
        // The spinner is shown first; onRefresh then starts the request and switches the footer to
        // Loading.
        onRefresh();
    }

    @Override
    public void onSuccessDisplay(MyGroupCouponModel data) {
        // Every reply resets the footer to Idle, whichever page it answers.
        mLvList.setState(LoadingFooter.State.Idle);
        if (mPtrLayout != null) {
            mPtrLayout.setRefreshing(false);
            mPtrLayout.setRefreshComplete();
        }
        if (data != null && data.getMeta() != null) {
            if (data.getMeta().getStatus() == 0) {
                // 如果第一页数据，清除之前的缓存
                if (mGroupCouponListController.getCurrentPage() == 1) {
                    // Later pages skip this delete, so their rows are added to those of earlier
                    // pages.
                    mBaseDataHelper.deleteAll();
                }
                if (data.getResult() != null && data.getResult().size() > 0) {
                    // 更改数据的状态，将服务器的数据转为自己数据库的状态
                    for (MyGroupCouponListDetail m : data.getResult()) {
                        m.updateOrdersStatus();
                    }
                    // Rows go to the database only; the list reads them from the loader's cursor.
                    mBaseDataHelper.insertAll(data.getResult());
                }

                if (mCursorAdapter.getTotalCount() == 0) {
                    mLvList.showEmptyView();
                }

                // Example: on page 2 of 3 load-more stays on. On page 3 of 3 it is turned off, and
                // a totalPage of 0 also turns it off.
                if (mGroupCouponListController.getCurrentPage() >= data.getMeta().getTotalPage()) {
                    mLvList.setLoadMoreEnable(false);
                } else {
                    mLvList.setLoadMoreEnable(true);
                }
            } else if (data.getMeta().getStatus() == 21) {
                // Status 21 shows the re_login message, broadcasts the logout action, clears the
                // stored session id and then finishes the activity. getActivity is used before
                // finish.
                ToastHelper.show(getActivity(), getString(R.string.re_login));
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.logout"));
                mSharedPreferencesHelper.putString("jsessionid", "");
                getActivity().finish();
            } else {
                //fail
                ToastHelper.show(data.getMeta().getMsg());
            }
        } else {
            // A null reply or missing meta counts as an error. The error view replaces the list
            // only on the first page, so rows from earlier pages stay visible when a later page
            // fails.
            ToastHelper.show(R.string.error_message);
            if (mGroupCouponListController.getCurrentPage() == 1) {
                mLvList.showErrorView();
            }
        }
    }

    @Override
    public void onFailDisplay() {
        if (mPtrLayout != null) {
            mPtrLayout.setRefreshing(false);
        }

        // Same page rule as for a null reply: a failure past page one only resets the footer and
        // keeps the listed rows.
        mLvList.setState(LoadingFooter.State.Idle);
        if (mGroupCouponListController.getCurrentPage() == 1) {
            mLvList.showErrorView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injected right after inflating, so the view fields exist when onViewCreated runs
        // setUpViewComponent.
        View rootView = inflater.inflate(R.layout.fragment_order_list_view, null);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }


    /**
     * Creates the adapter here, after the view exists. initLoader in onActivityCreated runs later,
     * so the adapter is ready for onLoadFinished.
     */
    protected void setUpViewComponent() {
        ActionBarPullToRefresh.from(getActivity())
                .allChildrenArePullable()
                .listener(this)
                .setup(mPtrLayout);
        mCursorAdapter = new MyGroupCouponCursorAdapter(getActivity(), mBaseDataHelper);
        mLvList.setAdapter(mCursorAdapter);
        mLvList.setLoadNextListener(this);
        mLvList.setState(LoadingFooter.State.Idle);
        mLvList.showLoadingView();
        mLvList.setEmptyImageResource(getResources().getDrawable(R.drawable.ic_img_empty));
        mLvList.setEmptyViewMsg(R.string.order_list_empty_tips);
        // Both the empty and error buttons retry with the same refresh as a pull.
        mLvList.setEmptyButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshStarted(null);
            }
        });
        mLvList.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshStarted(null);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mGroupCouponListController != null) {
            mGroupCouponListController.setUiDisplayListener(null);
        }
        // Uses the same receiver instance that onCreate registered.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Initialised with the fragment, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Either action triggers a full refresh; calling equals on the constant also copes
                // with a null action.
                if ("com.rongyiguang.refundSuccess".equals(intent.getAction()) || "com.rongyiguang.updateorderlistdata".equals(intent.getAction())) {
                    onRefreshStarted(null);
                }
            }
        }
    };

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.refundSuccess");
        intentFilter.addAction("com.rongyiguang.updateorderlistdata");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
    }

    public void onRefresh() {
        if (mGroupCouponListController != null) {
            mGroupCouponListController.onLoadRefresh();
            // The footer switches to Loading only when a controller exists; onSuccessDisplay and
            // onFailDisplay set it back to Idle.
            mLvList.setState(LoadingFooter.State.Loading);
        }
    }


    /**
     * Called from onCreateLoader for loader id 0; the returned loader decides which rows the list
     * shows.
     */
    public abstract Loader<Cursor> getCursorLoader();

}
