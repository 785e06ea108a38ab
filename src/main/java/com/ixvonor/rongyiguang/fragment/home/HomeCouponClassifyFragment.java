/*
 * Shows a coupon list for one category, with filters placed in the same adapter. Each load first
 * fetches the classify filters, and both classify callbacks then start a fresh coupon search, so
 * coupons always follow classifies. Reaching the end of the list asks the coupon controller for
 * the next page with the same parameters. The coupon callback clears the adapter only when the
 * controller reports page 0, and otherwise appends. zoneId, mCategoryId and sortOrder are
 * protected and feed every coupon request; controllers are made in onCreate and detached in
 * onDestroy.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.HomeCouponClassifyAdapter;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.model.ClassifyModel;
import com.ixvonor.rongyiguang.model.CouponSearchModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.coupon.CouponController;
import com.ixvonor.rongyiguang.network.controller.filter.ClassifyController;
import com.ixvonor.rongyiguang.param.CouponSearchParam;
import com.ixvonor.rongyiguang.ui.CommoditySearchActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.PictureLinearLayoutManager;

public class HomeCouponClassifyFragment extends BaseViewPagerFragment {
    SuperRecyclerView recyclerView;
    HomeCouponClassifyAdapter adapter;

    private ClassifyController classifyController;
    protected CouponController couponController;

    /**
     * An empty zoneId means no zone is sent. sortOrder also decides the couponRequired flag in
     * buildCouponParam.
     */
    protected String zoneId = "";
    protected String mCategoryId = "all";
    protected String sortOrder = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.fmt_home_coupon_classify;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString returns null for a missing key, so the "all" default survives only
            // when there are no arguments at all.
            mCategoryId = getArguments().getString("cat_id");
        }
        // Both listener fields are initializers, so they are already set when these constructors
        // run.
        classifyController = new ClassifyController(classifyListener);
        couponController = new CouponController(couponListener);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadClassifies();
    }

    @Override
    protected void loadData() {
        loadClassifies();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    /**
     * Pull-to-refresh reloads the classifies, which in turn reload the coupons. The end of the
     * list requests the next coupon page.
     */
    private void setupRecyclerView(){
        recyclerView.setRefreshingColorResources(R.color.purple,
                R.color.yellow, R.color.pink , R.color.red);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadClassifies();
            }
        });

        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore,
                                    int maxLastVisiblePosition) {
                loadMoreCoupons();
            }
        }, 1);

        recyclerView.setLayoutManager(new PictureLinearLayoutManager(getActivity()));
        //initialize adapter
        adapter = new HomeCouponClassifyAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }


    private UiDisplayListener<ClassifyModel> classifyListener = new UiDisplayListener<ClassifyModel>() {
        @Override
        public void onDataLoaded(ClassifyModel result) {
            handleClassifies(result);
        }

        // Clears both progress indicators and starts the coupon refresh before the filters are
        // applied. The refresh runs even when meta.status is not 0.
        public void handleClassifies(ClassifyModel model) {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
            recyclerView.hideMoreProgress();
            refreshCoupons();

            if (model != null && model.meta != null && model.meta.status == 0) {
                adapter.setFilters(model.result);
            }
        }

        @Override
        public void onLoadFailed() {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
            recyclerView.hideMoreProgress();
            refreshCoupons();
        }
    };

    /**
     * With no controller, the spinner is stopped so the refresh does not hang.
     */
    final void loadClassifies() {
        if (classifyController != null) {
            classifyController.loadData();
        } else if (recyclerView != null && recyclerView.getSwipeToRefresh() != null) {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    private UiDisplayListener<CouponSearchModel> couponListener = new UiDisplayListener<CouponSearchModel>() {
        @Override
        public void onDataLoaded(CouponSearchModel result) {
            handleCoupons(result);
        }

        // On page 0 the list is cleared first. A non-empty result gets distances computed, is
        // appended, shows the spacer and clears loading-more. An empty result sets loading-more.
        // For example, a first page of 10 replaces the list with 10 items, and an empty next page
        // leaves those 10 and sets loading-more. An unsuccessful model changes only the
        // indicators.
        public void handleCoupons(CouponSearchModel model) {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
            recyclerView.hideMoreProgress();
            if (model != null && model.success && model.info != null) {
                if (couponController.getCurrentPage() == 0) {
                    adapter.clearItems();
                }
                if (model.info.result != null && model.info.result.size() > 0) {
                    Utils.calculateCouponDistances(model.info.result);
                    adapter.addItems(model.info.result);
                    adapter.setShowSpace(true);
                    recyclerView.setLoadingMore(false);
                } else {
                    recyclerView.setLoadingMore(true);
                }
            }
        }

        // Items already shown stay, and a server error toast appears.
        public void onLoadFailed() {
            recyclerView.getSwipeToRefresh().setRefreshing(false);
            recyclerView.hideMoreProgress();
            ToastHelper.show(getActivity(), R.string.server_error);
        }
    };

    final void loadMoreCoupons() {
        if (couponController != null) {
            couponController.loadMoreCoupons(buildCouponParam());
        } else {
            // Hides the indicator so it does not stay on screen when no request is sent.
            recyclerView.hideMoreProgress();
        }
    }

    /**
     * The zone is sent only when it is not empty. couponRequired is true only when sortOrder is
     * exactly "couponRequired"; the default "" sends an empty sort and false.
     */
    private CouponSearchParam buildCouponParam() {
        CouponSearchParam param = new CouponSearchParam();
        if (StringHelper.isNotEmpty(zoneId)) {
            param.zoneId = zoneId;
        }
        param.categoryId = mCategoryId;
        param.sort = sortOrder;
        param.couponRequired = "couponRequired".equals(sortOrder);
        return param;
    }

    /**
     * Starts a fresh search with the current filters. handleCoupons clears the old items only when
     * the controller then reports page 0.
     */
    final void refreshCoupons() {
        if (couponController != null) {
            couponController.searchCoupons(buildCouponParam());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.menu_search:
                {
                    Intent intent = new Intent(getActivity(), CommoditySearchActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }


    @Override
    public void onDestroy() {
        // Detaching the listeners keeps late responses from reaching this destroyed fragment's
        // views.
        super.onDestroy();
        if (classifyController != null) {
            classifyController.setListener(null);
        }

        if (couponController != null) {
            couponController.setListener(null);
        }
    }
}
