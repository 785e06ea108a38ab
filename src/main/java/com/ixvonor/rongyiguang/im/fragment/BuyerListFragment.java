/*
 * Shows a paged list of buyers, each with an add or cancel attention toggle. onCreate makes the
 * list controller with this fragment as its listener. onViewCreated sets up the recycler, its
 * refresh and more listeners and the adapter. Loads start from onActivityCreated, loadData,
 * pull-to-refresh and the "userAddBuyerAction" event, and results come back through onDataLoaded
 * or onLoadFailed. Attention requests share the package fields cancelMode, attentionInProgress and
 * pendingPosition with the helper classes: AttentionClickHandler sets them, toggleAttention starts
 * the request, and the two callbacks reset them. onDestroy detaches this fragment and the
 * callbacks from all three controllers.
 */
package com.ixvonor.rongyiguang.im.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.im.adapter.BuyerListAdapter;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.model.buyer.BuyerUserInfoModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.buyer.AddAttentionBuyerController;
import com.ixvonor.rongyiguang.network.controller.buyer.AttentionBuyerListController;
import com.ixvonor.rongyiguang.network.controller.buyer.CancelAttentionBuyerController;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.DividerItemDecoration;
import com.umeng.analytics.MobclickAgent;

public class BuyerListFragment extends BaseViewPagerFragment implements UiDisplayListener {

    /**
     * Filled in by BuyerListFragment$$ViewInjector.
     */
    SuperRecyclerView recyclerView;

    /**
     * Built in initRecyclerView but only attached to the recycler on the first result or failure.
     */
    BuyerListAdapter adapter;

    private AttentionBuyerListController attentionListController;

    // true when the pending click cancels an existing attention
    boolean cancelMode = false;

    /**
     * True from toggleAttention until a callback clears it; AttentionClickHandler ignores clicks
     * while it is true.
     */
    boolean attentionInProgress;

    /**
     * Row whose attention is being changed; -1 means no row has been clicked yet.
     */
    int pendingPosition = -1;

    /**
     * Created on the first add request and reused after that.
     */
    private AddAttentionBuyerController addAttentionController;

    private CancelAttentionBuyerController cancelAttentionController;

    /**
     * One callback instance per fragment, shared by every add request.
     */
    private UiDisplayListener<BaseMetaModel> addListener = new AddAttentionCallback(this);

    private UiDisplayListener<BaseMetaModel> cancelListener = new CancelAttentionCallback(this);

    @Override
    public void onDataLoaded(Object t) {
        // The raw listener type means any object arrives here; anything other than a
        // BuyerUserInfoModel throws ClassCastException.
        showBuyerList((BuyerUserInfoModel) t);
    }

    @Override
    protected void loadData() {
        loadList();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycle_refresh_base;
    }

    public static BuyerListFragment newInstance() {
        return new BuyerListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attentionListController = new AttentionBuyerListController(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setRefreshingColorResources(R.color.list_refresh_1,
                R.color.list_refresh_2, R.color.list_refresh_3, R.color.list_refresh_4);

        recyclerView.setRefreshListener(new BuyerRefreshListener(this));
        recyclerView.setupMoreListener(new BuyerLoadMoreListener(this), 1);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        adapter = new BuyerListAdapter(getActivity());

        adapter.setAttentionClickListener(new AttentionClickHandler(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here, after onViewCreated has built the recycler and adapter that
        // showBuyerList uses.
        loadList();
    }

    final void loadList() {
        // Null only if called before onCreate.
        if (attentionListController != null) {
            attentionListController.refresh();
        }
    }

    final void loadMore() {
        if (attentionListController != null) {
            attentionListController.loadNextPage();
        }
    }

    /**
     * EventBus calls this for posted String events; other strings are ignored, and case does not
     * matter.
     */
    public void onEvent(String action) {
        if ("userAddBuyerAction".equalsIgnoreCase(action)) {
            loadList();
        }
    }

    public void showBuyerList(BuyerUserInfoModel model) {
        // Both spinners are stopped first, whatever the outcome.
        recyclerView.hideMoreProgress();
        recyclerView.getSwipeToRefresh().setRefreshing(false);

        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }

        if (model != null && model.meta != null) {
            if (model.result != null) {
                // At controller page 0 the old rows are cleared, so a refresh replaces the list
                // while later pages append to it.
                if (attentionListController.getCurrentPage() == 0) {
                    adapter.clearItems();
                }
                if (model.result.data != null && model.result.data.size() > 0) {
                    adapter.addItems(model.result.data);
                }

                // With totalPage 3, pages run from 0 to 2: at page 2, 2 >= 2 and loading-more is
                // set to true; at page 1 it is set to false. A null page info also gives false.
                if (model.result.page != null &&
                        attentionListController.getCurrentPage() >= model.result.page.totalPage - 1) {
                    recyclerView.setLoadingMore(true);
                } else {
                    recyclerView.setLoadingMore(false);
                }
            } else {
                // meta without a result counts as a refusal, and the server message is shown when
                // it is not empty.
                String errorMsg = getString(R.string.request_failed_default);
                if (StringHelper.isNotEmpty(model.meta.msg)) {
                    errorMsg = model.meta.msg;
                }
                ToastHelper.show(getActivity(), errorMsg);
            }
        } else {
            ToastHelper.show(getActivity(), R.string.request_failed_default);
        }
    }

    @Override
    public void onLoadFailed() {
        recyclerView.hideMoreProgress();
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        ToastHelper.show(getActivity(), R.string.request_failed_default);

        // The adapter is attached on failure too, so the recycler has one even if the first load
        // fails.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
    }

    final void toggleAttention(String userId) {
        // cancelMode was set by AttentionClickHandler from the row's current state.
        if (cancelMode) {
            if (cancelAttentionController == null) {
                cancelAttentionController = new CancelAttentionBuyerController(cancelListener);
            }
            // Set before the request starts, so repeated clicks are dropped until a callback
            // clears it.
            attentionInProgress = true;

            // The callbacks dismiss this dialog on both success and failure.
            ProgressDialogHelper.showDefault(getActivity());
            cancelAttentionController.requestCancelAttention(userId);

        } else {
            if (addAttentionController == null) {
                addAttentionController = new AddAttentionBuyerController(addListener);
            }
            attentionInProgress = true;

            ProgressDialogHelper.showDefault(getActivity());
            addAttentionController.requestAddAttention(userId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listeners stops later replies from reaching the fragment through the
        // callbacks.
        if (cancelAttentionController != null) {
            cancelAttentionController.setListener(null);
        }

        if (addAttentionController != null) {
            addAttentionController.setListener(null);
        }

        if (attentionListController != null) {
            attentionListController.setListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, using the same TAG as the page name.
        MobclickAgent.onPageEnd(this.TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.TAG);
    }

}
