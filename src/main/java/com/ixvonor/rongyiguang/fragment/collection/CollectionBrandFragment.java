/*
 * Shows collected brands as a paged list with pull-to-refresh and load-more. The controller, the
 * list parameters and the event-bus registration are set up in onCreate. The pager base's
 * loadData, a pull, or a posted "collection" event calls refreshData, and scrolling near the end
 * calls loadMore. Results come back through onDataLoaded into showBrands, which clears on page 1
 * and appends otherwise, or through onLoadFailed. The adapter is attached lazily, on the first
 * reply of either kind.
 */
package com.ixvonor.rongyiguang.fragment.collection;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.adapter.CollectionBrandListAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.BrandListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.collection.CollectionBrandController;
import com.ixvonor.rongyiguang.param.BaseListParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class CollectionBrandFragment extends BaseViewPagerFragment implements UiDisplayListener {

    /***
     * Views
     **/
    SuperRecyclerView recyclerView;

    /***
     *
     * Request Parameters
     *
     ***/
    public BaseListParam listParam;

    /***
     * Request Controllers
     *
     ***/
    private CollectionBrandController brandController;

    /***
     * Adapters
     *
     ***/
    private CollectionBrandListAdapter brandAdapter;

    public static CollectionBrandFragment newInstance() {
        return new CollectionBrandFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CollectionBrandFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CollectionBrandFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycle_refresh_base;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 业务控制
         */
        brandController = new CollectionBrandController(this);
        /**
         * 请求参数
         */
        listParam = new BaseListParam();

        // Registered here and unregistered in onDestroy, so onEvent can fire for the whole
        // fragment lifetime, even while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        // 初始化监听器
        initListeners();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //品牌
        brandAdapter = new CollectionBrandListAdapter(getActivity());
    }

    /***
     * 设置监听器
     ***/

    private void initListeners() {
        LogUtils.d(TAG, "RecycleRefreshBaseFragment -- mRecycleView ==" + recyclerView);

        recyclerView.setRefreshingColorResources(R.color.list_refresh_1, R.color.list_refresh_2,
                R.color.list_refresh_3, R.color.list_refresh_4);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // loadMore runs whenever the list reports that the user has scrolled near the end; 1 is
        // the threshold handed to that check.
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                loadMore();
            }
        }, 1);
    }

    /**
     * 刷新数据
     */
    final void refreshData() {
        if (brandController != null) {
            // Refresh works by handing the shared list parameters to the controller; without a
            // controller the spinners are simply stopped.
            brandController.setListParam(listParam);
        } else {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
            recyclerView.hideMoreProgress();
        }
    }

    /**
     * 加载更多
     */
    final void loadMore() {
        if (brandController != null) {
            // Next-page paging is kept by the controller; this fragment only reads its current
            // page in showBrands.
            brandController.loadMore();
        } else {
            recyclerView.hideMoreProgress();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEvent(String action) {
        if (StringHelper.isNotEmpty(action)) {
            // Only the "collection" action refreshes; null, empty or other strings are ignored.
            if ("collection".equals(action)) {
                refreshData();
            }
        }

    }

    @Override
    protected void loadData() {
        // Loading on demand from the pager base is a full refresh.
        refreshData();
    }



    public void showBrands(BrandListModel brandListModel) {

        // No list view means nothing to update, so the reply is dropped.
        if (recyclerView == null) {
            return;
        }

        recyclerView.getSwipeToRefresh().setRefreshing(false);
        recyclerView.hideMoreProgress();

        if (brandListModel != null && brandListModel.success) {
            if (brandListModel.info != null) {
                // Page 1 replaces the list and any later page is appended, e.g. page 1 with 10
                // brands shows those 10, then page 2 with 10 more shows 20.
                if (brandController.getCurrentPage() == 1) {
                    brandAdapter.clearItems();
                    if (recyclerView.getAdapter() == null) {
                        recyclerView.setAdapter(brandAdapter);
                    }
                }
                if (brandListModel.info.list != null && brandListModel.info.list.size() > 0) {
                    brandAdapter.addItems(brandListModel.info.list);
                }


            } else {
                // Success without info, and any failure, still attach the adapter if none is set
                // yet.
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(brandAdapter);
                }
            }
        } else {
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(brandAdapter);
            }
        }
    }



    @Override
    public void onDataLoaded(Object result) {
        showBrands((BrandListModel) result);
    }

    @Override
    public void onLoadFailed() {
        if (recyclerView != null) {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
            recyclerView.hideMoreProgress();

            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(brandAdapter);
            }
        }
        // The toast shows even when the view is gone.
        ToastHelper.show(getActivity(), R.string.request_failed_default);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (brandController != null) {
            // Drops this fragment as the controller's listener before the bus registration is
            // removed.
            brandController.setListener(null);
        }
        EventBus.getDefault().unregister(this);
    }
}
