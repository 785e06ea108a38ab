/*
 * Shows a paged, pull-to-refresh list of shopping guide entries fetched by GuideListController,
 * with this fragment as its result listener. refreshData reloads from the start and loadMoreData
 * asks for the next page; both replies arrive in showGuideList, which clears the adapter on page 0
 * and appends otherwise. A context-menu choice starts a delete through a lazily created
 * CancelShopGuideInfoController whose replies reach cancelListener, while the deleting flag and
 * deletePosition carry that delete from request to reply.
 */
package com.ixvonor.rongyiguang.im.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.ShoppingGuideListInfo;
import com.ixvonor.rongyiguang.im.adapter.ExclusiveShoppingGuideAdapter;
import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.model.ShoppingGuideListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.guide.CancelShopGuideInfoController;
import com.ixvonor.rongyiguang.network.controller.guide.GuideListController;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.DividerItemDecoration;
import com.umeng.analytics.MobclickAgent;

public class ShoppingGuideFragment extends BaseViewPagerFragment implements UiDisplayListener<ShoppingGuideListModel> {
    /**
     * Assigned by the view injector from R.id.recyclerview and set to null again by its reset.
     */
    SuperRecyclerView recyclerView;

    private GuideListController guideListController;
    ExclusiveShoppingGuideAdapter adapter;
    private CancelShopGuideInfoController cancelController;
    /**
     * True from a delete request until its reply or failure, so a second delete cannot start in
     * between.
     */
    boolean deleting = false;
    /**
     * Adapter index, without header rows, of the row being deleted; -1 means none, and removal is
     * skipped while it is negative.
     */
    int deletePosition = -1;

    /**
     * Receives the cancel controller's replies; both paths clear deleting and close the progress
     * dialog opened when the delete started.
     */
    private UiDisplayListener<DefaultInfoModel> cancelListener = new UiDisplayListener<DefaultInfoModel>() {
        @Override
        public void onDataLoaded(DefaultInfoModel defaultInfoModel) {
            handleDeleteResult(defaultInfoModel);
        }

        public void handleDeleteResult(DefaultInfoModel result) {
            deleting = false;
            ProgressDialogHelper.dismissCurrent();
            if (result != null) {
                if (result.success) {
                    if (deletePosition >= 0) {
                        adapter.removeItem(deletePosition);
                    }
                    ToastHelper.show(getActivity(), R.string.delete_success);
                } else {
                    // Prefers the server's own message and falls back to the generic server error
                    // text when that message is empty.
                    String message = getString(R.string.server_error);
                    if (StringHelper.isNotEmpty(result.message)) {
                        message = result.message;
                    }
                    ToastHelper.show(getActivity(), message);
                }
            } else {
                ToastHelper.show(getActivity(), R.string.server_error);
            }
        }

        @Override
        public void onLoadFailed() {
            deleting = false;
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.server_error);
        }
    };

    @Override
    public void onDataLoaded(ShoppingGuideListModel shoppingGuideListModel) {
        showGuideList(shoppingGuideListModel);
    }

    @Override
    protected void loadData() {
        refreshData();
    }

    public static ShoppingGuideFragment newInstance() {
        return new ShoppingGuideFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_refresh;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, so refreshData and loadMoreData, which skip a null controller, do nothing
        // before onCreate.
        guideListController = new GuideListController(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        recyclerView.setRefreshingColorResources(R.color.setup_red_FF5751,
                R.color.setup_blue_40A3D8,
                R.color.setup_green_00CC81,
                R.color.setup_yellow_FFB400);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                loadMoreData();
            }
        }, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getActivity(), 1));
        // The adapter is built here but attached to the list only when the first reply or failure
        // arrives in showGuideList or onLoadFailed.
        adapter = new ExclusiveShoppingGuideAdapter(getActivity());
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only group 1 items start a delete; every selection is still passed on to the superclass.
        if (item.getGroupId() == 1) {
            ShoppingGuideListInfo clickedItem = adapter.getItem(adapter.getClickedPosition());
            // The clicked position counts header rows, so the header count is subtracted; e.g.
            // clicked position 3 with 1 header gives index 2 for removeItem.
            int trueIndex = adapter.getClickedPosition() - adapter.getHeaderCount();
            // Skips items without an id and any request made while an earlier delete is still
            // pending.
            if (clickedItem != null && StringHelper.isNotEmpty(clickedItem.id) && !deleting) {
                if (cancelController == null) {
                    cancelController = new CancelShopGuideInfoController(cancelListener);
                }
                // The flag and progress dialog are set before the id goes to the controller, and
                // the index is stored for the reply handler.
                deleting = true;
                ProgressDialogHelper.showDefault(getActivity());
                cancelController.setUserId(clickedItem.id);
                deletePosition = trueIndex;
            }
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    final void refreshData() {
        if (guideListController != null) {
            guideListController.reload();
        }
    }

    final void loadMoreData() {
        if (guideListController != null) {
            guideListController.loadNextPage();
        }
    }

    public void onEvent(String action) {
        // The match ignores case, so any casing of this action name triggers a full reload.
        if ("userAddGuideInfoAction".equalsIgnoreCase(action)) {
            refreshData();
        }
    }

    public void showGuideList(ShoppingGuideListModel result) {
        // Both the load-more and pull-to-refresh indicators are stopped first, whatever the reply
        // holds.
        recyclerView.hideMoreProgress();
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        if (result != null) {
            if (result.success) {
                if (result.info != null) {
                    // Page 0 means a fresh load, so earlier rows are cleared before the new ones
                    // are added; later pages only append.
                    if (guideListController.getCurrentPage() == 0) {
                        if (recyclerView.getAdapter() == null) {
                            recyclerView.setAdapter(adapter);
                        }
                        adapter.clearItems();
                    }
                    if (result.info.list != null && result.info.list.size() > 0) {
                        adapter.addItems(result.info.list);
                    }

                    // totalPage counts from 1 while the current page counts from 0; e.g. totalPage
                    // 3 gives true on page 2 and false on pages 0 and 1, and a totalPage of 0
                    // gives true already on page 0.
                    if (guideListController.getCurrentPage() >= (result.info.totalPage - 1)) {
                        recyclerView.setLoadingMore(true);
                    } else {
                        recyclerView.setLoadingMore(false);
                    }
                } else {
                    // A successful reply without info leaves the existing rows as they are and
                    // only makes sure the adapter is attached.
                    if (recyclerView.getAdapter() == null) {
                        recyclerView.setAdapter(adapter);
                    }
                }
            } else {
                String message = getString(R.string.server_error);
                if (StringHelper.isNotEmpty(result.message)) {
                    message = result.message;
                }
                ToastHelper.show(getActivity(), message);

                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(adapter);
                }
            }
        } else {
            ToastHelper.show(getActivity(), R.string.server_error);
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        recyclerView.hideMoreProgress();
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        ToastHelper.show(getActivity(), R.string.server_error);
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cancelController != null) {
            cancelController.setListener(null);
        }
        if (guideListController != null) {
            guideListController.setListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page tracking ends here and restarts in onResume, both keyed by the inherited
        // TAG.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to the page refreshes the list on top of the
        // load from onActivityCreated.
        refreshData();
        MobclickAgent.onPageStart(TAG);
    }
}
