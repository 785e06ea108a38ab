/*
 * Shows the mall bean exchange records in a recycler list. It inflates the common recycler layout,
 * and once the view exists it gives the injected recyclerView a linear layout manager and a
 * MallBeanExchangerAdapter.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.MallBeanExchangerAdapter;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment;
import com.umeng.analytics.MobclickAgent;

public class MallBeanExchangerRecordFragment extends BaseRecycleRefreshFragment {

    /**
     * Bound to recycle_view by the view injector.
     */
    SuperRecyclerView recycleView;
    /**
     * Created in onViewCreated, so it is null until the view exists.
     */
    private MallBeanExchangerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.common_recycleview_layout;
    }

    public static MallBeanExchangerRecordFragment newInstance() {
        return new MallBeanExchangerRecordFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The recycler is used after super.onViewCreated returns and relies on the view injector
        // having filled recycleView.
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MallBeanExchangerAdapter(getActivity());
        recycleView.setAdapter(adapter);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onPause() {
        // Pairs with onPageStart in onResume to record this page's visible time in analytics.
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
