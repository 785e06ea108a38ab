/*
 * Lists the user's activities page by page, with pull-to-refresh and load-more.
 * MyActivitiesController fetches pages and reports back through onSuccessDisplay or onFailDisplay.
 * Successful pages are written into mDataHelper, and the adapter gets rows only from the cursor
 * the loader delivers to onLoadFinished. The controller's current page drives the branches: page 1
 * clears stored rows and records the page count, while later pages append and decide whether more
 * can load. mDataHelper and the controller must exist from onCreate before onActivityCreated
 * starts the loader.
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
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.adapter.cursor.ActivitiesCursorAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.MyActivities;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.activities.MyActivitiesController;
import com.ixvonor.rongyiguang.dao.datahelper.ActivitiesDataHelper;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.MyActivitiesModel;
import com.ixvonor.rongyiguang.ui.CityActivitiesDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.LoadingFooter;
import com.ixvonor.rongyiguang.view.PageListView;
import com.umeng.analytics.MobclickAgent;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class MyActivitiesFragment extends BaseFragment implements UiDisplayListener<MyActivitiesModel>,
                         OnRefreshListener,LoaderManager.LoaderCallbacks<Cursor>,
                         PageListView.OnLoadNextListener{
    @InjectView(R.id.ptr_layout)
    PullToRefreshLayout mPtrLayout;
    @InjectView(R.id.lv_list)
    PageListView mLvList;

    private int mTotalPage = 1;

    private ActivitiesCursorAdapter mAdapter;

    private MyActivitiesController mController;
    private ActivitiesDataHelper mDataHelper;

    public static MyActivitiesFragment newInstance() {
        return new MyActivitiesFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG,"onCreate -->");

        // The helper is built from "collection" and the session id stored at creation time. It has
        // to exist before onActivityCreated starts the loader, because onCreateLoader uses it.
        mDataHelper = new ActivitiesDataHelper(AppApplication.getContext(), "collection", SharedPreferencesHelper.getInstance().getString("jsessionid"));
        mController = new MyActivitiesController(MyActivitiesFragment.this);
        registerBroadcastReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_activities, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts the cursor loader, then schedules a refresh 500 ms later on the main thread, so a
        // new page is requested even when stored rows already exist.
        getLoaderManager().initLoader(0, null, this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MyActivitiesFragment.this.onRefreshStarted(null);
            }
        },500);
    }

    private void setUpViewComponent() {
        // Set up the PullToRefreshLayout
        ActionBarPullToRefresh.from(getActivity())
                              .allChildrenArePullable()
                              .listener(this)
                              .setup(mPtrLayout);

        mLvList.setLoadNextListener(this);
        mAdapter = new ActivitiesCursorAdapter(getActivity());
        mLvList.setAdapter(mAdapter);
        // The footer starts in Loading because the first fetch is about to begin. onSuccessDisplay
        // and onFailDisplay set it back to Idle.
        mLvList.setState(LoadingFooter.State.Loading);
        mLvList.setEmptyImageResource(getResources().getDrawable(R.drawable.ic_img_activity_empty));
        mLvList.setEmptyViewMsg(R.string.title_fragment_activities_list_empty_tips);


        // The empty-view and error-view buttons both retry through the same refresh path as a pull
        // gesture.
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

        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != mAdapter){
                    // Clicks at positions at or past the adapter's total count are ignored. Only
                    // rows backed by a stored activity open the detail screen, passing its id,
                    // share URL and picture URL.
                    if (position < mAdapter.getTotalCount()){
                        MyActivities activities = mAdapter.getItem(position);
                        if (null != activities){
                            Intent intent = new Intent(getActivity(),CityActivitiesDetailActivity.class);
                            intent.putExtra("id",activities.sameCityId);
                            intent.putExtra("shareUrl",activities.shareUrl);
                            intent.putExtra("url",activities.picUrl);
                            LogUtil.d(TAG,"URL" + activities.shareUrl );
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Detaches this fragment as the controller's display listener before destruction. The
        // receiver registered in onCreate is removed here too.
        if (mController != null) {
            mController.setUiDisplayListener(null);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);

        super.onDestroy();
    }

    @Override
    public void onSuccessDisplay(MyActivitiesModel data) {
        // The refresh indicators are stopped and the footer reset before the status is read, so
        // every response, including an error status, ends the spinner.
        if (null != mPtrLayout) {
            mPtrLayout.setRefreshing(false);
            mPtrLayout.setRefreshComplete();
        }
        mLvList.setState(LoadingFooter.State.Idle);
        if (data != null && data.getMeta() != null) {
            // Status 0 is stored as data. Status 21 shows the re-login tip, broadcasts a logout,
            // blanks the stored session id and closes the activity. Any other status only toasts
            // its message, when one is present. A null model or meta does nothing beyond stopping
            // the indicators.
            if (data.getMeta().getStatus() == 0) {
                onUpdateData(data);
            } else if (data.getMeta().getStatus() == 21) {
                ToastHelper.show(getActivity(), getString(R.string.re_login));
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.logout"));
                mSharedPreferencesHelper.putString("jsessionid","");
                getActivity().finish();
            }else{
                if (StringHelper.isNotEmpty(data.getMeta().getMsg())) {
                    ToastHelper.show(getActivity(), data.getMeta().getMsg());
                }
            }
        }
    }

    private void onUpdateData(MyActivitiesModel data) {
        if (data != null) {
            if (mController != null) {
                // On page 1 the stored rows and the MyActivities cache are wiped before inserting,
                // so a refresh replaces rather than appends. mTotalPage is taken only from page
                // 1's meta.
                if (mController.getCurrentPage() == 1) {
                    mDataHelper.deleteAll();
                    MyActivities.clearCache();
                    LogUtil.d(TAG,"data --> deleteAll");
                    mTotalPage = data.getMeta().getTotalPage();
                }
            }

            if (data.getResult() != null && data.getResult().size() > 0) {
                LogUtil.d(TAG, "data -->" + data.toJson());
                mDataHelper.insertAll(data.getResult());
                // Load-more stays on while pages remain: with mTotalPage 3, page 2 enables it and
                // page 3 turns it off.
                if (mController.getCurrentPage() < mTotalPage) {
                    mLvList.setLoadMoreEnable(true);
                } else {
                    mLvList.setLoadMoreEnable(false);
                }
                // Shows the empty view if the adapter still has no rows after the insert, since
                // its cursor changes only when the loader delivers one.
                if (mAdapter.getTotalCount() == 0) {
                    mLvList.showEmptyView();
                }
            } else {
                // An empty result counts as an empty list only on page 1. An empty later page
                // leaves the rows already shown.
                if (mController != null) {
                    if (mController.getCurrentPage() == 1) {
                        mLvList.showEmptyView();
                    }
                }
            }
        } else {
            if (mController != null) {
                if (mController.getCurrentPage() == 1) {
                    mLvList.showErrorView();
                }
            }
        }
    }

    @Override
    public void onFailDisplay() {
        if (null != mPtrLayout) {
            mPtrLayout.setRefreshing(false);
            mPtrLayout.setRefreshComplete();
        }
        mLvList.setState(LoadingFooter.State.Idle);
        // A failure on page 1 shows the error view. On later pages the loaded rows stay and only
        // the footer returns to Idle.
        if (mController.getCurrentPage() == 1) {
            mLvList.showErrorView();
        }
    }

    @Override
    public void onRefreshStarted(View view) {
        // Refresh and load-more both go through the controller, which tracks the current page, and
        // show the spinner until a display callback stops it. Nothing happens if the controller is
        // null.
        if (null != mController) {
            mController.onRefresh();
            mPtrLayout.setRefreshing(true);
        }
    }

    @Override
    public void onLoadNext() {
        if (null != mController) {
            mController.onLoadMore();
            mPtrLayout.setRefreshing(true);
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // When an application is cancelled elsewhere, relays an update broadcast for the
                // city activities list and deletes the row with the sent id, if one is given, from
                // this store.
                if ("com.rongyiguang.cancel.apply".equals(intent.getAction())) {
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.updateCityActivities"));
                    String activitiesId = intent.getStringExtra("id");
                    if (StringHelper.isNotEmpty(activitiesId)) {
                        if (mDataHelper != null) {
                            mDataHelper.deleteById(activitiesId);
                        }
                    }
                }
            }
        }
    };

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.cancel.apply");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        return mDataHelper.createLoader();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        mAdapter.changeCursor(cursor);
        if (cursor != null) {
            // An empty cursor triggers a network refresh, so an empty store fetches page 1 without
            // any user action.
            if(cursor.getCount() == 0 ){
                onRefreshStarted(null);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
        // Releases the cursor when the loader is reset, so the adapter keeps no stale data.
        mAdapter.changeCursor(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("MyActivitiesFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("MyActivitiesFragment");
    }



}
