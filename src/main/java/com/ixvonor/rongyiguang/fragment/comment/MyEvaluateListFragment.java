/*
 * Shows a linear list on a view pager page with pull-to-refresh and load-more hooks. onViewCreated
 * builds the list through setupViews, whose listeners call refreshData on a pull and loadMore when
 * the widget asks for more. onActivityCreated and loadData also start refreshData.
 */
package com.ixvonor.rongyiguang.fragment.comment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.EvaluateListAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的评价
 */
public class MyEvaluateListFragment extends BaseViewPagerFragment {

    /**
     * Filled by the view injector's inject and nulled by its reset. setupViews and initListeners
     * dereference it, so inject has to run before onViewCreated.
     */
    SuperRecyclerView recycleView;

    private EvaluateListAdapter adapter;

    /**
     * @return instance of MyEvaluateListFragment
     */
    public static MyEvaluateListFragment newInstance() {
        return new MyEvaluateListFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    private void setupViews() {
        // Builds the list from getActivity(), so the fragment must be attached here. initListeners
        // sets colours and callbacks before the layout manager and adapter are installed.
        initListeners();
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new EvaluateListAdapter(getActivity());
        recycleView.setAdapter(adapter);
    }

    private void initListeners() {
        recycleView.setRefreshingColorResources(
                R.color.refresh_color1,
                R.color.refresh_color2,
                R.color.refresh_color3,
                R.color.refresh_color4
        );
        recycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        recycleView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                loadMore();
            }
        }, 1);
    }

    public void refreshData() {
    }

    public void loadMore() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG, so the analytics page is timed from
        // each resume to the following pause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void loadData() {
        refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_evaluate;
    }
}
