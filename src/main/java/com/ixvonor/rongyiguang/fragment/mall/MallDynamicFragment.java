/*
 * Shows one mall's feed in a two-column grid, where a single adapter holds a commodity section, a
 * coupon section and a recommendation section. Each first load or pull-to-refresh starts a fixed
 * chain of requests: commodities first, then coupons, then recommendations. The handlers for each
 * stage, on success or failure, start the next stage, so a failed stage does not stop the later
 * ones. The three controllers exist only when a non-empty mall id arrives in the arguments.
 * onDestroy detaches their listeners.
 */
package com.ixvonor.rongyiguang.fragment.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.MallDynamicAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.model.CommodityListModel;
import com.ixvonor.rongyiguang.model.CouponSearchModel;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.commodity.CommodityController;
import com.ixvonor.rongyiguang.network.controller.coupon.CouponController;
import com.ixvonor.rongyiguang.network.controller.recommend.ShopMallRecommendController;
import com.ixvonor.rongyiguang.param.CommodityListParam;
import com.ixvonor.rongyiguang.param.CouponSearchParam;
import com.ixvonor.rongyiguang.ui.CommodityListActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public class MallDynamicFragment extends BaseViewPagerFragment {
    @InjectView(R.id.mRecycleView)
    SuperRecyclerView mRecycleView;

    /**
     * Read from the "id" argument and reused as the commodity filter, the coupon holder id and the
     * extra sent when opening the full commodity list.
     */
    String mallId;
    private CommodityController commodityController;
    private CouponController couponController;
    private ShopMallRecommendController recommendController;

    GridLayoutManager gridLayoutManager;
    MallDynamicAdapter adapter;

    /**
     * Stores both values under the keys "id" and "title"; onCreate here reads back only "id".
     */
    public static MallDynamicFragment newInstance(String mallId, String title) {
        MallDynamicFragment fragment = new MallDynamicFragment();
        Bundle args = new Bundle();
        args.putString("id", mallId);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycle_refresh_base;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mallId = getArguments().getString("id");
            if (StringHelper.isNotEmpty(mallId)) {
                // Controllers are built only for a non-empty id, and every request method
                // null-checks them, so with a missing id no request is ever sent.
                recommendController = new ShopMallRecommendController(mallId, recommendListener);

                couponController = new CouponController(couponListener);

                commodityController = new CommodityController(commodityListener);
            }
        }
    }

    @Override
    protected void loadData() {
        loadCommodities();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        mRecycleView.setRefreshingColorResources(R.color.list_refresh_1, R.color.list_refresh_2, R.color.list_refresh_3, R.color.list_refresh_4);
        mRecycleView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCommodities();
            }
        });
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecycleView.setLayoutManager(gridLayoutManager);
        adapter = new MallDynamicAdapter(getActivity());
        // A click anywhere the adapter wires this listener opens the full commodity list for this
        // mall, passing mall_id and type 4 in the intent.
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CommodityListActivity.class);
                intent.putExtra("title", getActivity().getString(R.string.mall_all_commodity));
                intent.putExtra("mall_id", mallId);
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });
        mRecycleView.setAdapter(adapter);

        if (null != gridLayoutManager) {
            // Commodity items take one column, every other item spans the whole row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // The grid has two spans, so a commodity item returning 1 sits two per row,
                    // while a coupon or recommendation item returns 2 and fills a whole row.
                    return adapter.isCommodityItem(i) ? 1 : gridLayoutManager.getSpanCount();
                }
            });
        }

    }

    /**
     * Entry point of the request chain, called by loadData and by the swipe-refresh listener. The
     * else branch stops the spinner itself, because without a controller no handler would ever run
     * to stop it.
     */
    public void loadCommodities() {
        if (commodityController != null) {
            commodityController.loadCommodities(buildCommodityParam());
        } else {
            if (mRecycleView != null && mRecycleView.getSwipeToRefresh() != null)
                mRecycleView.getSwipeToRefresh().setRefreshing(false);
        }

    }

    private UiDisplayListener<CommodityListModel> commodityListener = new UiDisplayListener<CommodityListModel>() {
        @Override
        public void onDataLoaded(CommodityListModel commodityListModel) {
            handleCommodities(commodityListModel);
        }

        @Override
        public void onLoadFailed() {
            // Even on failure the stale commodities are dropped and the chain continues, so
            // coupons and recommendations still load.
            adapter.clearCommodities();
            mRecycleView.getSwipeToRefresh().setRefreshing(false);
            mRecycleView.hideMoreProgress();
            requestCoupons();
        }
    };

    /**
     * The section is replaced rather than appended: clear runs before add, so repeated refreshes
     * never duplicate items. An unsuccessful or empty response leaves the section empty. Each
     * stage stops the spinner, so it goes away as soon as the first response arrives.
     */
    public void handleCommodities(CommodityListModel commodity) {
        mRecycleView.getSwipeToRefresh().setRefreshing(false);
        mRecycleView.hideMoreProgress();
        if (commodity != null && commodity.success) {
            if (commodity.info.commodityList != null && commodity.info.commodityList.size() > 0) {
                adapter.clearCommodities();
                adapter.addCommodities(commodity.info.commodityList);
            } else {
                adapter.clearCommodities();
            }
        } else {
            adapter.clearCommodities();
        }
        // Coupons are loaded after the commodities, recommendations after the coupons
        requestCoupons();
    }

    /**
     * Asks for four commodities with sort key "0", filtered to this mall when the id is set.
     */
    private CommodityListParam buildCommodityParam() {
        CommodityListParam param = new CommodityListParam();
        param.sortBy = "0";
        param.pageSize = 4;
        if (StringHelper.isNotEmpty(mallId)) {
            param.mallId = mallId;
        }
        return param;
    }

    final void requestCoupons() {
        if (couponController != null) {
            couponController.searchCoupons(buildCouponParam());
        }
    }

    final void requestRecommends() {
        if (recommendController != null) {
            recommendController.reload();
        }
    }

    /**
     * Coupons are matched by holderId, sorted by "date" and capped at a size of "1000", which is
     * passed as a string.
     */
    private CouponSearchParam buildCouponParam() {
        CouponSearchParam param = new CouponSearchParam();
        if (StringHelper.isNotEmpty(mallId)) {
            param.holderId = mallId;
        }
        param.sort = "date";
        param.size = "1000";
        return param;
    }

    private UiDisplayListener<CouponSearchModel> couponListener = new UiDisplayListener<CouponSearchModel>() {
        @Override
        public void onDataLoaded(CouponSearchModel couponSearchModel) {
            handleCoupons(couponSearchModel);
        }

        @Override
        public void onLoadFailed() {
            adapter.clearCoupons();
            mRecycleView.getSwipeToRefresh().setRefreshing(false);
            mRecycleView.hideMoreProgress();
            requestRecommends();
        }
    };

    public void handleCoupons(CouponSearchModel model) {
        mRecycleView.getSwipeToRefresh().setRefreshing(false);
        mRecycleView.hideMoreProgress();
        if (model != null && model.success && model.info != null) {
            if (model.info.result != null && model.info.result.size() > 0) {
                adapter.clearCoupons();
                // Distances are computed on the result list before it is handed to the adapter, so
                // the adapter receives the list after that pass.
                Utils.calculateCouponDistances(model.info.result);
                adapter.addCoupons(model.info.result);
            } else {
                adapter.clearCoupons();
            }
        } else {
            adapter.clearCoupons();
        }
        requestRecommends();
    }

    private UiDisplayListener<RecommendModel> recommendListener = new UiDisplayListener<RecommendModel>() {
        @Override
        public void onDataLoaded(RecommendModel recommendModel) {
            handleRecommends(recommendModel);
        }

        @Override
        public void onLoadFailed() {
            // Last stage of the chain; it is the only failure path that shows a toast to the user.
            adapter.clearRecommends();
            mRecycleView.getSwipeToRefresh().setRefreshing(false);
            mRecycleView.hideMoreProgress();
            ToastHelper.show(getActivity(), R.string.request_failed_default);
        }
    };

    /**
     * Unlike the other two stages, success here is judged by meta.status == 0 rather than a
     * success flag. Nothing is requested afterwards, so this is where the chain ends.
     */
    public void handleRecommends(RecommendModel model) {
        mRecycleView.getSwipeToRefresh().setRefreshing(false);
        mRecycleView.hideMoreProgress();
        if (model != null && model.meta != null) {
            if (model.meta.status == 0) {
                if (model.result != null && model.result.size() > 0) {
                    adapter.clearRecommends();
                    adapter.addRecommends(model.result);
                } else {
                    adapter.clearRecommends();
                }
            } else {
                adapter.clearRecommends();
            }
        } else {
            adapter.clearRecommends();
        }
    }

    /**
     * Each controller's listener is cleared because the handlers dereference mRecycleView and
     * adapter. ButterKnife.reset then releases the injected view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recommendController != null) {
            recommendController.setListener(null);
        }
        if (couponController != null) {
            couponController.setListener((UiDisplayListener) null);
        }
        if (commodityController != null) {
            commodityController.setListener(null);
        }
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking is paired: onResume starts and onPause ends the page under the same TAG.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
