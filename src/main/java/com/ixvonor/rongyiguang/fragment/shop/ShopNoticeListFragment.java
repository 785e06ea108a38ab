/*
 * Shows a shop's notices in a paged pull-to-refresh list, and lets the user praise or un-praise a
 * notice or open a chat with the shop. newInstance packs the shop id and details into arguments,
 * and onCreate reads them back. onViewCreated builds the adapter and the list controller, and
 * onActivityCreated sends the first refresh. List pages arrive through noticeListListener, which
 * clears the rows on page 1, appends new rows and sets the load-more flag. Praise requests are
 * queued in praisingItems, and praiseListener takes them off in the order they were submitted to
 * update the matching notice.
 */
package com.ixvonor.rongyiguang.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ShopNoticeListAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment;
import com.ixvonor.rongyiguang.bean.ShopDetail;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.model.ShopNoticeListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.shop.GetShopNoticeListController;
import com.ixvonor.rongyiguang.network.controller.shop.PraiseOrCancelShopNoticeController;
import com.ixvonor.rongyiguang.param.GetShopNoticeListParam;
import com.ixvonor.rongyiguang.param.PraiseOrCancelShopNoticeParam;
import com.ixvonor.rongyiguang.ui.ShoppingGuideChooseActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.PictureLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;

public class ShopNoticeListFragment extends BaseRecycleRefreshFragment {
    /**
     * The arguments use the keys "id" and "data", which onCreate reads back by the same keys, so
     * both places must change together.
     */
    public static ShopNoticeListFragment newInstance(String shopId, ShopDetail shopDetail) {
        Bundle arguments = new Bundle();
        arguments.putString("id", shopId);
        arguments.putParcelable("data", shopDetail);
        ShopNoticeListFragment fragment = new ShopNoticeListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    ShopNoticeListAdapter adapter;
    GetShopNoticeListController noticeListController;
    private PraiseOrCancelShopNoticeController praiseController;
    private ShopDetail shopDetail;

    /**
     * Row index of the last click. Each praise result updates the item its request was sent for,
     * taken in the order the requests were submitted.
     */
    int selectedPosition = 0;
    /**
     * Holds the notices whose praise requests are in flight: togglePraise appends one per submit,
     * and each praise reply, success or failure, polls one from the head, pairing replies with
     * requests in submission order.
     */
    private LinkedList<ShopNoticeListModel.ShopNoticeData> praisingItems = new LinkedList<>();
    private String shopId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getArguments().getString("id");
        shopDetail = getArguments().getParcelable("data");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ShopNoticeListAdapter(getActivity());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                ShopNoticeListModel.ShopNoticeData item = adapter.getItem(selectedPosition);
                // A null item ends the click with no action.
                if (item == null) {
                    return;
                }

                // The adapter passes an action code as id: 0 praises or un-praises the notice
                // after the login check, 1 opens the shop chat, and any other value does nothing.
                if (id == 0) {
                    if (Utils.requireLogin(getActivity())) {
                        togglePraise(item);
                    }
                } else if (id == 1) {
                    //咨询
                    openShopChat();

                }
            }
        });

        // The controller is only configured here; the first request is sent by refreshData from
        // onActivityCreated, which runs after this method.
        GetShopNoticeListParam param = new GetShopNoticeListParam();
        param.shopId = shopId;
        noticeListController = new GetShopNoticeListController(noticeListListener);
        noticeListController.setParam(param);
    }


    //进入店铺聊天
    final void openShopChat() {
        // The checks are nested: app login first, then IM login. With IM ready, a shop that has IM
        // ids opens a chat with the first id, and one without opens the guide-choose screen with
        // isNeedChat set. A null shopDetail does nothing.
        if (Utils.requireLogin(getActivity())) {
            if (Utils.isImLoggedIn()) {
                if (shopDetail != null) {
                    if (shopDetail.imIds != null && shopDetail.imIds.length > 0) {
                        Intent intent = new Intent(getActivity(), ChatMessageActivity.class);
                        intent.putExtra("id", shopDetail.imIds[0]);
                        intent.putExtra("title", shopDetail.name);
                        intent.putExtra("shop", shopDetail.id);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ShoppingGuideChooseActivity.class);
                        intent.putExtra("id", shopDetail.id);
                        intent.putExtra("title", shopDetail.name);
                        intent.putExtra("isNeedChat", true);
                        startActivity(intent);
                    }
                }
            } else {
                // When IM is not logged in, the user is told, and a pending IM login is flagged
                // and retried through the push service if one exists.
                ToastHelper.show(getActivity(), getString(R.string.fail_to_login_im));
                // 尝试重新login而不用重新安装,提高IM可用率
                if (AppApplication.getInstance().getPushService() != null) {
                    AppApplication.getInstance().getPushService().setImLoginPending(true);
                    AppApplication.getInstance().getPushService().loginImIfPending();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listeners are detached on destroy, so that replies arriving later are not handed to
        // this fragment's listeners.
        if (noticeListController != null) {
            noticeListController.setListener(null);
        }
        if (praiseController != null) {
            praiseController.setListener(null);
        }
    }

    @Override
    public void refreshData() {
        // The controller is null until onViewCreated has built it; the spinner shown here is
        // hidden again by noticeListListener on success or failure.
        if (noticeListController != null) {
            recycleView.getSwipeToRefresh().setRefreshing(true);
            noticeListController.refresh();
        }
    }

    @Override
    public void loadMoreData() {
        if (noticeListController != null) {
            recycleView.getSwipeToRefresh().setRefreshing(true);
            noticeListController.loadNextPage();
        }
    }

    /**
     * The controller is created on the first praise. isParise is not changed here; only
     * praiseListener flips it, and only once the server reports success.
     */
    final void togglePraise(ShopNoticeListModel.ShopNoticeData shopNoticeData) {
        if (praiseController == null) {
            praiseController = new PraiseOrCancelShopNoticeController(praiseListener);
        }
        PraiseOrCancelShopNoticeParam param = new PraiseOrCancelShopNoticeParam();
        param.noticeId = shopNoticeData.id;
        // Type 1 is sent for a notice that is already praised, and 0 for one that is not.
        param.type = (shopNoticeData.isParise) ? 1 : 0;
        // The notice is queued before submit, so that it is already in the queue when its reply
        // polls it.
        praisingItems.add(shopNoticeData);
        praiseController.submit(param);
    }

    private UiDisplayListener<ShopNoticeListModel> noticeListListener = new UiDisplayListener<ShopNoticeListModel>() {
        @Override
        public void onDataLoaded(ShopNoticeListModel data) {
            handleNoticeList(data);
        }

        public void handleNoticeList(ShopNoticeListModel data) {
            // The spinner and the load-more progress are hidden for every reply, whatever its
            // content.
            recycleView.getSwipeToRefresh().setRefreshing(false);
            recycleView.hideMoreProgress();
            if (data != null) {
                if (data.success) {
                    if (data.info != null) {
                        // Page 1 means a fresh load, so the old rows are cleared before the page
                        // is added; later pages append to them.
                        if (noticeListController.getCurrentPage() == 1) {
                            adapter.clearItems();
                        }
                        if (data.info.appShopNoticeList != null && data.info.appShopNoticeList.size() > 0) {
                            adapter.addItems(data.info.appShopNoticeList);
                        }

                        // The load-more flag is true once the current page reaches totalPage: page
                        // 3 of 3 gives true, page 2 of 3 gives false.
                        if (noticeListController.getCurrentPage() >= data.info.totalPage) {
                            recycleView.setLoadingMore(true);
                        } else {
                            recycleView.setLoadingMore(false);
                        }

                    }
                } else {
                    if (data != null && StringHelper.isNotEmpty(data.message)) {
                        ToastHelper.show(getActivity(), data.message);
                    }
                }
            }
            // The layout manager and adapter are attached on the first reply rather than in
            // onViewCreated; the same block in onLoadFailed installs the list when the first load
            // fails.
            if (recycleView.getAdapter() == null) {
                recycleView.setLayoutManager(new PictureLinearLayoutManager(getActivity()));
                recycleView.setAdapter(adapter);
            }
        }

        public void onLoadFailed() {
            recycleView.getSwipeToRefresh().setRefreshing(false);
            recycleView.hideMoreProgress();
            if (recycleView.getAdapter() == null) {
                recycleView.setLayoutManager(new PictureLinearLayoutManager(getActivity()));
                recycleView.setAdapter(adapter);
            }
            ToastHelper.show(getActivity(), R.string.network_error);
        }

    };

    private UiDisplayListener<DefaultInfoModel> praiseListener = new UiDisplayListener<DefaultInfoModel>() {
        @Override
        public void onDataLoaded(DefaultInfoModel data) {
            handlePraiseResult(data);
        }

        public void handlePraiseResult(DefaultInfoModel data) {
            // The head is polled before any check, so every reply removes its queued notice. A
            // reply that is not successful drops the entry without changing it.
            ShopNoticeListModel.ShopNoticeData master = praisingItems.poll();
            if (data != null) {
                if (data.success) {
                    if (master == null) {
                        return;
                    }
                    // Local state follows the server only on success: an unpraised notice with
                    // praiseCount 4 becomes praised with 5.
                    master.isParise = !master.isParise;
                    if (master.isParise)
                        master.praiseCount++;
                    else
                        master.praiseCount--;
                    // The row is looked up again because the list may have been refreshed or
                    // extended since the click. If the notice is no longer in the adapter, no row
                    // is redrawn.
                    int position = adapter.getItems().indexOf(master);
                    if (position >= 0) {
                        adapter.notifyItemChanged(position);
                    }
                    // Only a change in the first row posts the "refreshShopNoticeList" event on
                    // EventBus.
                    if (position == 0) {
                        EventBus.getDefault().post("refreshShopNoticeList");
                    }
                } else {
                    if (data != null && StringHelper.isNotEmpty(data.message)) {
                        ToastHelper.show(getActivity(), data.message);
                    }
                }
            }
        }

        public void onLoadFailed() {
            // A failed request still takes its queue entry, so later replies stay matched to their
            // own notices.
            praisingItems.poll();
            ToastHelper.show(getActivity(), R.string.network_error);
        }

    };

    //区分界面
    @Override
    public void onResume() {
        super.onResume(); // Always call the superclass method first
        // Page start and end are reported under the fragment's TAG, pairing onResume with onPause.
        MobclickAgent.onPageStart(TAG); //统计时长
    }

    //区分界面
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
