/*
 * Shows a paged brand list grouped by sort letter, with sticky section headers and a letter side
 * bar that jumps to each group. initViews creates the adapter and BrandWallController;
 * onActivityCreated and pull-to-refresh call refresh, and onMoreAsked asks for the next page. Each
 * result goes from onDataLoaded to onWallLoaded and then showBrandWall. On page 1 that clears the
 * adapter and letterPositions, then appends the page and records the first position of each new
 * letter. The adapter is attached to the list only when a result or failure arrives.
 */
package com.ixvonor.rongyiguang.fragment.brand;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.BrandWallAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.BrandWall;
import com.ixvonor.rongyiguang.model.BrandWallModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.brand.BrandWallController;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.SideBarView;
import com.ixvonor.rongyiguang.view.SideBarView$OnTouchingLetterChangedListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class BrandWallFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OnMoreListener, UiDisplayListener<BrandWallModel> {

    /**
     * Set by the view injector; initViews and the callbacks use these without null checks.
     */
    SuperRecyclerView recycleView;
    TextView letterView;
    SideBarView sideBar;

    private BrandWallAdapter wallAdapter;
    private BrandWallController wallController;

    /**
     * Maps each sort letter to the first index where it occurs in the whole loaded list.
     */
    HashMap<String, Integer> letterPositions = new HashMap<String, Integer>();

    public static BrandWallFragment newInstance() {
        return new BrandWallFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BrandWallFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BrandWallFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_layout;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    private void initViews() {
        sideBar.setTextView(letterView);
        wallAdapter = new BrandWallAdapter(getActivity());
        // The decoration takes its headers from wallAdapter, so header grouping follows the
        // adapter's items.
        final StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(wallAdapter);
        recycleView.addItemDecoration(headersDecoration);
        // Created here, after the views exist; onActivityCreated runs later, so its onRefresh
        // finds the controller non-null.
        wallController = new BrandWallController(this);
        recycleView.setRefreshListener(this);
        //设置progress的颜色
        recycleView.setRefreshingColorResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        sideBar.setOnTouchingLetterChangedListener(new SideBarView$OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                // Letters with no loaded brand are not in the map and are ignored; if B first
                // appears at index 2, touching B scrolls to position 2.
                if (letterPositions.containsKey(s)) {
                    int position = letterPositions.get(s);
                    recycleView.getRecyclerView().scrollToPosition(position);
                }
            }
        });
    }

    /**
     * Stops the spinner first; success with info shows the page, and otherwise a toast shows the
     * server message or the generic network error. On failure the adapter is attached if it is not
     * yet, so the list has one even when the first load fails.
     */
    public void onWallLoaded(BrandWallModel result) {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        if (result != null) {
            if (result.success && result.info != null) {
                showBrandWall(result.info.list);
            } else {
                String errorTip = getString(R.string.request_network_failed);
                if (StringHelper.isNotEmpty(result.message)) {
                    errorTip = result.message;
                }
                ToastHelper.show(getActivity(), errorTip);
                if (recycleView.getAdapter() == null) {
                    recycleView.setAdapter(wallAdapter);
                }
            }
        } else {
            ToastHelper.show(getActivity(), R.string.request_network_failed);
            if (recycleView.getAdapter() == null) {
                recycleView.setAdapter(wallAdapter);
            }
        }
    }

    private void showBrandWall(ArrayList<BrandWall> list) {
        if ( list != null) {
            if (wallController.getCurrentPage() == 1) {  //第一页的情况下需要清除原有数据
                wallAdapter.clearAll();
                // The letter index is cleared together with the items, so positions restart at 0
                // for the new first page.
                letterPositions.clear();
                if (recycleView.getAdapter() == null) {
                    recycleView.setAdapter(wallAdapter);
                }
            }
            if (list.size() > 0) {
                // Extended with this page, offset by the items already shown, and keeps each
                // letter's first index. For example, letters A, A, B give A→0 and B→2.
                int offset = wallAdapter.getItemCount();
                for (int index = 0; index < list.size(); index++) {
                    String sortLetter = list.get(index).sortLetters;
                    if (!letterPositions.containsKey(sortLetter)) {
                        letterPositions.put(sortLetter, offset + index);
                    }
                }
                // Appends at the current end, the same count read as offset above, so the stored
                // indexes match adapter positions. For example, with 20 items shown and a page
                // starting with a new letter C, C maps to 20.
                wallAdapter.addItems(list, wallAdapter.getItemCount());
            }
        } else {
            // A null list leaves the current items as they are and only makes sure the adapter is
            // attached.
            if (recycleView.getAdapter() == null) {
                recycleView.setAdapter(wallAdapter);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        ToastHelper.show(getActivity(), R.string.request_network_failed);
        if (recycleView.getAdapter() == null) {
            recycleView.setAdapter(wallAdapter);
        }
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        if (wallController != null) {
            wallController.loadNextPage();
        } else {
            // Without a controller there is nothing to load, so the spinner is switched off.
            recycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        if (wallController != null) {
            wallController.refresh();
        } else {
            recycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wallController != null) {
            // Clears the listener given to the controller, whose callbacks touch this fragment's
            // views.
            wallController.setListener(null);
        }
    }

    /**
     * result data is success,display it on UI
     */
    @Override
    public void onDataLoaded(BrandWallModel data) {
        onWallLoaded(data);
    }
}
