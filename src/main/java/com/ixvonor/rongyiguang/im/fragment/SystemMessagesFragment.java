/*
 * Shows a paged, pull-to-refresh list of system messages loaded by SystemMessageController, with
 * each page delivered to showMessages, where page 0 replaces the rows and later pages append. Rows
 * are deleted from the adapter, which holds DeleteSystemMessageController; that controller reports
 * to deleteListener, which removes the adapter's pending-delete row on success. On destroy the
 * push service's message count is reset to 0 and the controllers are detached from this fragment.
 */
package com.ixvonor.rongyiguang.im.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.malinskiy.superrecyclerview.swipe.SwipeItemManagerInterface.Mode;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment;
import com.ixvonor.rongyiguang.im.adapter.SystemMessageAdapter;
import com.ixvonor.rongyiguang.im.controller.DeleteSystemMessageController;
import com.ixvonor.rongyiguang.im.controller.SystemMessageController;
import com.ixvonor.rongyiguang.im.model.SystemMessageModel;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

public class SystemMessagesFragment extends BaseRecycleRefreshFragment implements UiDisplayListener<SystemMessageModel> {
    private SystemMessageController messageController;
    private DeleteSystemMessageController deleteController;
    /**
     * Created in onViewCreated; attached to recycleView only when the first reply or failure comes
     * in.
     */
    SystemMessageAdapter adapter;
    /**
     * Both paths close the current progress dialog; the success path continues in
     * handleDeleteResult.
     */
    private UiDisplayListener<InfoBaseModel> deleteListener = new UiDisplayListener<InfoBaseModel>() {
        @Override
        public void onDataLoaded(InfoBaseModel infoBaseModel) {
            handleDeleteResult(infoBaseModel);
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.server_error);
        }
    };
    private UiDisplayListener<InfoBaseModel> deleteFinishListener = new UiDisplayListener<InfoBaseModel>() {
        @Override
        public void onDataLoaded(InfoBaseModel infoBaseModel) {
            handleDeleteFinished(infoBaseModel);
        }

        @Override
        public void onLoadFailed() {

        }
    };

    @Override
    public void onDataLoaded(SystemMessageModel systemMessageModel) {
        showMessages(systemMessageModel);
    }

    public static SystemMessagesFragment newInstance() {
        return new SystemMessagesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        messageController = new SystemMessageController(this);
        // The delete controller gets two listeners: deleteListener through its constructor and
        // deleteFinishListener as its display listener.
        deleteController = new DeleteSystemMessageController(deleteListener);
        deleteController.setDisplayListener(deleteFinishListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new SystemMessageAdapter(getActivity());
        // Single mode lets only one row be swiped open at a time.
        adapter.setMode(Mode.Single);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Deletes are started from the adapter, which is handed the same controller whose replies
        // reach deleteListener.
        adapter.setDeleteController(deleteController);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    @Override
    public void refreshData() {
        if (messageController != null) {
            messageController.loadFirstPage();
        } else {
            // Without a controller there is nothing to load, so the refresh spinner is stopped
            // instead of left running.
            recycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    @Override
    public void loadMoreData() {
        if (messageController != null) {
            messageController.loadNextPage();
        } else {
            // Likewise hides the load-more progress when no next page can be requested.
            recycleView.hideMoreProgress();
        }
    }

    public void showMessages(SystemMessageModel result) {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        if (result != null) {
            // Any reply carrying info is shown; a reply without info counts as an error and shows
            // its own message or the generic one.
            if (result.info != null) {
                if (recycleView.getAdapter() == null) {
                    recycleView.setAdapter(adapter);
                }
                // Page 0 marks a fresh load, so old rows are dropped before the new ones are
                // added.
                if (messageController.getCurrentPage() == 0) {
                    adapter.clearItems();
                }
                if (result.info.systemMsgVoList != null && result.info.systemMsgVoList.size() > 0) {
                    adapter.addItems(result.info.systemMsgVoList);
                }

                // Loading-more is set to false while pages remain, e.g. page 0 of totalPage 2, and
                // to true from the last page on, e.g. page 1 of totalPage 2.
                if (messageController.getCurrentPage() < result.info.totalPage - 1) {
                    recycleView.setLoadingMore(false);
                } else {
                    recycleView.setLoadingMore(true);
                }
            } else {
                String message = getString(R.string.server_error);
                if (StringHelper.isNotEmpty(result.message)) {
                    message = result.message;
                }
                if (recycleView.getAdapter() == null) {
                    recycleView.setAdapter(adapter);
                }
                ToastHelper.show(getActivity(), message);
            }
        } else {
            if (recycleView.getAdapter() == null) {
                recycleView.setAdapter(adapter);
            }
            ToastHelper.show(getActivity(), R.string.server_error);
        }
    }

    @Override
    public void onLoadFailed() {
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        if (recycleView.getAdapter() == null) {
            recycleView.setAdapter(adapter);
        }
        ToastHelper.show(getActivity(), R.string.server_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the page resets the push service's message count to 0, but only when that
        // service exists.
        if (AppApplication.getInstance().getPushService() != null) {
            AppApplication.getInstance().getPushService().setMsgCount(0);
        }
        if (messageController != null) {
            messageController.setListener(null);
        }
        if (deleteController != null) {
            deleteController.setListener(null);
            deleteController.setDisplayListener(null);
        }
    }

    void handleDeleteFinished(InfoBaseModel result) {

    }

    void handleDeleteResult(InfoBaseModel result) {
        ProgressDialogHelper.dismissCurrent();
        if (result != null && result.success) {
            // Removes the row the adapter recorded as pending delete; a failed or missing reply
            // keeps it and shows the server error.
            adapter.removeItem(adapter.getPendingDeletePosition());
        } else {
            ToastHelper.show(getActivity(), R.string.server_error);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike onActivityCreated, resuming does not reload here; it only starts analytics page
        // tracking for TAG.
        MobclickAgent.onPageStart(TAG);
    }
}
