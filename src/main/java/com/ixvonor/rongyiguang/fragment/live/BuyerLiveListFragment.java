/*
 * Shows a paged list of lives for one id passed in the arguments. A controller built in onCreate
 * fetches pages and answers through onDataLoaded or onLoadFailed. renderLiveList fills an adapter
 * that is attached to the list only once a first response, good or bad, arrives. The list's
 * load-next listener asks the controller for further pages, and an empty page switches that off.
 */
package com.ixvonor.rongyiguang.fragment.live;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.BuyerLiveListAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.model.MallLiveListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.buyer.BuyerLiveListController;
import com.ixvonor.rongyiguang.param.buyer.BuyerLiveListParam;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.FixedRecyclerView;
import com.umeng.analytics.MobclickAgent;

/**
 * 买手Live列表
 */
public class BuyerLiveListFragment extends BaseViewPagerFragment implements UiDisplayListener {

    FixedRecyclerView recyclerView;

    private BuyerLiveListAdapter adapter;
    private BuyerLiveListController controller;

    private String liveId;

    /**
     * The id is stored under the "id" key, which onCreate reads back; without arguments no
     * controller is made and every later request is skipped.
     */
    public static BuyerLiveListFragment newInstance(String id) {
        BuyerLiveListFragment fragment = new BuyerLiveListFragment();
        Bundle data = new Bundle();
        data.putString("id", id);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            liveId = getArguments().getString("id");
            // The controller reports back to this fragment through onDataLoaded and
            // onLoadFailed.
            controller = new BuyerLiveListController(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated has already run by now, so the adapter exists before any response can
        // reach renderLiveList.
        requestData();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_base_recycleview;
    }

    public FixedRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        Activity activity = getActivity();
        // The host activity's root layout is handed to the list for touch interception; a host
        // without that view passes null here.
        recyclerView.setTouchInterceptionViewGroup((ViewGroup) activity.findViewById(R.id.base_root_layout));
        if (activity instanceof ObservableScrollViewCallbacks) {
            recyclerView.setScrollViewCallbacks((ObservableScrollViewCallbacks) activity);
        }
        recyclerView.setLoadNextListener(new FixedRecyclerView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                loadNextPage();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created here but attached later, in renderLiveList or onLoadFailed.
        adapter = new BuyerLiveListAdapter(getActivity());
    }

    private void requestData() {
        if (controller != null) {
            // Each call hands the controller a freshly built parameter carrying the current id,
            // both at startup and from loadData.
            controller.setLiveParam(buildParam());
        }
    }

    /**
     * 加载下一页
     */
    final void loadNextPage() {
        if (controller != null) {
            controller.loadNextPage();
        }
    }

    private BuyerLiveListParam buildParam() {
        BuyerLiveListParam param = new BuyerLiveListParam();
        param.bullId = liveId;
        return param;
    }


    @Override
    public void onDataLoaded(Object data) {
        MallLiveListModel model = (MallLiveListModel) data;
        renderLiveList(model);
    }

    public void renderLiveList(MallLiveListModel model) {

        // An error response (missing model, missing meta or a nonzero errno) still attaches the
        // empty adapter so the list is shown, but leaves the items and the loading flag untouched.
        if (model == null || model.meta == null || model.meta.errno != 0) {
            if (recyclerView != null && adapter.getItems().size() == 0 && recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }
            return;
        }

        // Page 1 means a fresh load, so earlier items are dropped before the new ones are added;
        // later pages append.
        if (controller.getCurrentPage() == 1) {
            adapter.clearItems();
            if (recyclerView != null && recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }
        }

        // A missing or empty data list marks the end, so loading of next pages is disabled; for
        // example, a page 3 with zero items turns it off.
        if (model.result.data == null || model.result.data.size() <= 0) {
            if (recyclerView != null) {
                recyclerView.setLoadingEnable(false);
            }
            return;
        }
        Utils.calculateLiveDetailDistances(model.result.data);
        adapter.addItems(model.result.data);

        if (recyclerView != null) {
            recyclerView.setLoadingEnable(true);
        }
    }

    @Override
    public void onLoadFailed() {
        // As in the error branch above, the adapter is attached only if nothing has been shown
        // yet, so a failed later page keeps the items already loaded.
        if (recyclerView != null && adapter.getItems().size() == 0 && recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        ToastHelper.show(getActivity(), R.string.lbl_failed_load_data);
    }

    @Override
    public void loadData() {
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired across resume and pause under TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            // Clearing the listener keeps a late response from calling back into the destroyed
            // fragment.
            controller.setListener(null);
        }
    }
}
