/*
 * A paged face-score list; each subclass chooses what to request through getParam. onViewCreated
 * sets up the swipe layout, recycler and adapter, then creates the controller with the inner
 * listener. loadData and pull-to-refresh call onRefresh, which fetches with the subclass's param,
 * while reaching the list end calls onLoadNext for the next page. The listener clears the adapter
 * on page 1 and appends each non-empty page, so refresh replaces the list and later pages extend
 * it. recyclerView and swipeRefresh must be bound before setupViews runs.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.MyFaceScoreAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.model.MyFaceScoreModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.profile.MyFaceScoreController;
import com.ixvonor.rongyiguang.param.MyFaceScoreParam;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.FixedRecyclerView;

public abstract class MyFaceScoreBaseFragment extends BaseViewPagerFragment implements SwipeRefreshLayout.OnRefreshListener, FixedRecyclerView.OnLoadNextListener {

    FixedRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;

    /**
     * A single instance per fragment, which subclasses modify in getParam before each fetch.
     */
    protected MyFaceScoreParam param = new MyFaceScoreParam();
    MyFaceScoreAdapter adapter;
    MyFaceScoreController controller;

    /**
     * The controller's callbacks; they touch swipeRefresh and adapter, so they rely on
     * onViewCreated having run.
     */
    private UiDisplayListener<MyFaceScoreModel> listener = new UiDisplayListener() {
        @Override
        public void onDataLoaded(Object result) {
            MyFaceScoreModel model = (MyFaceScoreModel) result;
            showModel(model);
        }

        public void showModel(MyFaceScoreModel result) {
            swipeRefresh.setRefreshing(false);
            if (result != null && result.success) {
                if (result.info != null && result.info.list != null) {
                    // Page 1 replaces the list, and later pages append. For example, a refresh
                    // returning 10 items shows exactly those 10, and the next page adds its items
                    // below.
                    if (controller.getCurrentPage() == 1) {
                        adapter.clearItems();
                    }
                    // An empty page turns off load-next, so the list stops requesting pages; any
                    // non-empty page turns it back on.
                    if (result.info.list.size()>0) {
                        adapter.addItems(result.info.list);
                        recyclerView.setLoadingEnable(true);
                    } else {
                        recyclerView.setLoadingEnable(false);
                    }
                } else {
                    // The server reported success but sent no list: its message is shown if there
                    // is one, otherwise load_fail.
                    String emptyRemind = getString(R.string.load_fail);
                    if (result.message != null) {
                        emptyRemind = result.message;
                    }
                    ToastHelper.show(getActivity(), emptyRemind);
                }
            } else {
                ToastHelper.show(getActivity(), R.string.load_fail);
            }
        }

        @Override
        public void onLoadFailed() {
            swipeRefresh.setRefreshing(false);
            ToastHelper.show(getActivity(), R.string.load_fail);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_view;
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        // The controller is created after the views, so callbacks can reach swipeRefresh and
        // adapter. A loadData before this point finds no controller and only clears the spinner.
        controller = new MyFaceScoreController(listener);
    }

    private void initRecyclerView() {
        setupViews();
        adapter = new MyFaceScoreAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void setupViews() {
        swipeRefresh.setColorSchemeResources(R.color.red_irregular, R.color.green_irregular, R.color.blue_irregular, R.color.orange_irregular);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLoadNextListener(this);
        recyclerView.setHasFixedSize(false);

        Activity parentActivity = getActivity();
        // Expects the host activity to contain a parent_container view group. Scroll callbacks go
        // to the activity only if it implements ObservableScrollViewCallbacks.
        recyclerView.setTouchInterceptionViewGroup((ViewGroup) parentActivity.findViewById(R.id.parent_container));
        if (parentActivity instanceof ObservableScrollViewCallbacks) {
            recyclerView.setScrollViewCallbacks((ObservableScrollViewCallbacks) parentActivity);
        }
    }

    public FixedRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onRefresh() {
        // Without a controller, the fetch is skipped and the spinner is only cleared.
        if (controller != null) {
            if (recyclerView != null) {
                swipeRefresh.setRefreshing(true);
            }
            controller.fetchFaceScore(getParam());
        } else {
            if (recyclerView != null) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onLoadNext() {
        if (controller != null) {
            // The refresh spinner doubles as the progress indicator while the next page loads.
            swipeRefresh.setRefreshing(true);
            controller.nextPage();
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            // Clears the listener so responses arriving after destruction no longer update this
            // fragment's views.
            controller.setListener(null);
        }
    }

    /**
     * Called on every refresh; it must return the param fully set up for this tab's request.
     */
    public abstract MyFaceScoreParam getParam();
}
