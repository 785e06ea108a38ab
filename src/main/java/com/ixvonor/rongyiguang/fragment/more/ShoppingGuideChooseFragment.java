/*
 * Lists the shopping guides for one brand id in a refreshable recycler view. Pages are loaded
 * through a ShoppingGuideController, and each response is rendered in showGuides. The factory
 * methods pack the brand id, an optional guide id and title, and either a commodity or a chat flag
 * into the arguments. onCreate unpacks them and creates the controller only when the id is
 * non-empty; without an id no data is ever requested. onViewCreated builds the adapter and
 * onActivityCreated starts the first refresh. Tapping a guide submits a click log through a second
 * controller, and both controllers' listeners are cleared on destroy.
 */
package com.ixvonor.rongyiguang.fragment.more;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.OnRecyclerViewClickListener;
import com.ixvonor.rongyiguang.adapter.ShoppingGuideAdapter;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.bean.ShoppingGuideInfo;
import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.model.ShoppingGuideModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.clicklog.ClickLogPushController;
import com.ixvonor.rongyiguang.network.controller.other.ShoppingGuideController;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ShoppingGuideChooseFragment extends BaseRecycleRefreshFragment implements
        UiDisplayListener<ShoppingGuideModel> {
    //购物导购
    private ShoppingGuideController guideController;
    /**
     * Holds the "id" argument, which is the brand id given to the factories. It is also handed to
     * the adapter as the shop.
     */
    private String itemId;
    private String title;
    private String shoppingGuideId;
    ShoppingGuideAdapter guideAdapter;
    /**
     * Only newInstance writes "isNeedChat", so a fragment made by newInstanceWithDetail keeps this
     * false.
     */
    private boolean needChat;
    private CommodityDetail commodity;
    private ClickLogPushController clickLogController;

    public static ShoppingGuideChooseFragment newInstance(String shoppingGuideId, String brandId,
                                                          boolean isNeedChat) {
        ShoppingGuideChooseFragment fragment = new ShoppingGuideChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", brandId);
        // The guide id is written only when non-empty, so onCreate's containsKey check leaves
        // shoppingGuideId null otherwise.
        if (StringHelper.isNotEmpty(shoppingGuideId)) {
            bundle.putString("shoppingGuideId", shoppingGuideId);
        }
        bundle.putBoolean("isNeedChat", isNeedChat);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ShoppingGuideChooseFragment newInstanceWithDetail(String shoppingGuideId, String
            brandId, String title, CommodityDetail commodity, boolean isByNow) {
        ShoppingGuideChooseFragment fragment = new ShoppingGuideChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", brandId);
        if (StringHelper.isNotEmpty(title)) {
            bundle.putString("title", title);
        }
        if (StringHelper.isNotEmpty(shoppingGuideId)) {
            bundle.putString("shoppingGuideId", shoppingGuideId);
        }
        // The class loader is set so the CommodityDetail parcelable can be read back from these
        // arguments.
        bundle.setClassLoader(CommodityDetail.class.getClassLoader());
        bundle.putParcelable("commodityInfo", commodity);
        bundle.putBoolean("isByNow", isByNow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            itemId = getArguments().getString("id");
            if (StringHelper.isNotEmpty(itemId)) {
                // The controller exists only for a non-empty id; refreshData and loadMoreData
                // check for null and do nothing without it.
                guideController = new ShoppingGuideController(itemId, this);
            }
            if (getArguments().containsKey("commodityInfo")) {
                // The loader is set again on the received arguments before getParcelable, so the
                // value unparcels as CommodityDetail.
                getArguments().setClassLoader(CommodityDetail.class.getClassLoader());
                commodity = getArguments().getParcelable("commodityInfo");
            }
            if (getArguments().containsKey("title")) {
                title = getArguments().getString("title");
            }
            if (getArguments().containsKey("shoppingGuideId")) {
                shoppingGuideId = getArguments().getString("shoppingGuideId");
            }
            if (getArguments().containsKey("isNeedChat")) {
                needChat = getArguments().getBoolean("isNeedChat");
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupAdapter();
    }

    private void setupAdapter() {
        guideAdapter = new ShoppingGuideAdapter(getActivity());
        // The adapter is configured here but not attached. showGuides or onLoadFailed attaches it
        // once the first response or failure arrives.
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (commodity != null) {
            guideAdapter.setCommodity(commodity);
        }
        if (StringHelper.isNotEmpty(title)) {
            guideAdapter.setTitle(title);
        }
        if (StringHelper.isNotEmpty(itemId)) {
            guideAdapter.setShop(itemId);
        }
        if (StringHelper.isNotEmpty(shoppingGuideId)) {
            guideAdapter.setSelectedGuideId(shoppingGuideId);
        }
        guideAdapter.setChatMode(needChat);
        guideAdapter.setOnItemClickListener(new OnRecyclerViewClickListener() {
            @Override
            public void onItemClick(int position) {
                // If getItem returns null for the tapped position, no click log is sent.
                ShoppingGuideInfo guide = (ShoppingGuideInfo) guideAdapter.getItem(position);
                if (guide != null) {
                    pushClickLog(guide.id);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs only after onViewCreated has built the adapter, since the responses
        // use guideAdapter and recycleView.
        refreshData();
    }

    @Override
    public void refreshData() {
        if (guideController != null) {
            recycleView.getSwipeToRefresh().setRefreshing(true);
            guideController.refresh();
        }
    }

    @Override
    public void loadMoreData() {
        if (guideController != null) {
            guideController.loadNextPage();
        }
    }

    @Override
    public void onDataLoaded(ShoppingGuideModel data) {
        showGuides(data);
    }

    /**
     * Every response, good or bad, first stops the refresh spinner and the load-more progress.
     */
    public void showGuides(ShoppingGuideModel shoppingGuideModel) {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        if (shoppingGuideModel != null) {
            if (shoppingGuideModel.success && shoppingGuideModel.info != null) {
                // 如果是第一页数据
                if (guideController.getCurrentPage() == 0) {
                    if (recycleView.getAdapter() == null) {
                        if (shoppingGuideModel.info.list != null && shoppingGuideModel.info.list
                                .size() > 0) {
                            // The footer slot is added only when the adapter is attached for the
                            // first time and that first page has items.
                            guideAdapter.setFooterCount(1);
                        }
                        recycleView.setAdapter(guideAdapter);
                    }
                    guideAdapter.clearItems();
                }
                // The setLoadingMore call in this check is always overridden by the page-index
                // check below. For example, with totalPage 3, pages 0 and 1 end with false and
                // page 2 ends with true.
                if (shoppingGuideModel.info.list != null && shoppingGuideModel.info.list.size() > 0) {
                    guideAdapter.addItems(shoppingGuideModel.info.list);
                    recycleView.setLoadingMore(false);
                } else {
                    recycleView.setLoadingMore(true);
                }
                //还有下一页数据
                if (guideController.getCurrentPage() < shoppingGuideModel.info.totalPage - 1) {
                    recycleView.setLoadingMore(false);
                } else {
                    //最后一页
                    recycleView.setLoadingMore(true);
                }
            } else {
                // A non-empty server message replaces the default text. The toast appears only
                // when success is false, so a successful reply with null info shows nothing but
                // still attaches the adapter.
                String message = getString(R.string.get_data_error);
                if (StringHelper.isNotEmpty(shoppingGuideModel.message)) {
                    message = shoppingGuideModel.message;
                }
                if (!shoppingGuideModel.success) {
                    ToastHelper.show(getActivity(), message);
                }
                if (recycleView.getAdapter() == null) {
                    recycleView.setAdapter(guideAdapter);
                }
            }
        } else {
            // A null model is treated like a failed load: a generic toast is shown and the adapter
            // is attached so the empty list can render.
            ToastHelper.show(getActivity(), R.string.get_data_error);
            if (recycleView.getAdapter() == null) {
                recycleView.setAdapter(guideAdapter);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        ToastHelper.show(getActivity(), R.string.get_data_error);
        if (recycleView.getAdapter() == null) {
            recycleView.setAdapter(guideAdapter);
        }
    }

    /**
     * Click-log results leave the screen unchanged; neither callback touches the view.
     */
    private UiDisplayListener<DefaultInfoModel> clickLogListener = new UiDisplayListener<DefaultInfoModel>() {
        @Override
        public void onDataLoaded(DefaultInfoModel data) {
            onInfoLoaded(data);
        }

        public void onInfoLoaded(DefaultInfoModel data) {

        }

        @Override
        public void onLoadFailed() {

        }
    };

    /**
     * Sends one ClickLog whose page and forum are both "checkGuide" and whose content is the guide
     * id. The controller is created on first use and reused.
     */
    final void pushClickLog(String guideId) {
        if (clickLogController == null) {
            clickLogController = new ClickLogPushController(clickLogListener);
        }
        ClickLog clog = new ClickLog();
        clog.page = "checkGuide";
        clog.forum = clog.page;
        clog.content = guideId;
        ArrayList<ClickLog> list = new ArrayList<>();
        list.add(clog);
        clickLogController.submitClickLogs(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both listeners keeps late guide or click-log responses from reaching this
        // fragment after destroy.
        if (guideController != null) {
            guideController.setListener(null);
        }
        if (clickLogController != null) {
            clickLogController.setListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume under the same TAG for MobclickAgent
        // page timing.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
