/*
 * Lists the comments for one target. Fetched pages are written through UserCommentsDataHelper, and
 * the list shows what a cursor loader reads back, not the response objects. CommentController
 * fetches the pages and calls back onDataLoaded or onLoadFailed. processModel clears the stored
 * rows on page 1 and inserts each page's results. Loader 0 passes its cursors to
 * CommentCursorAdapter in onLoadFinished, and the adapter is attached to the recycler only on the
 * response paths.
 */
package com.ixvonor.rongyiguang.fragment.comment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommentCursorAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.Comment;
import com.ixvonor.rongyiguang.dao.datahelper.UserCommentsDataHelper;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.comment.CommentController;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

public class CommentsFragment extends BaseViewPagerFragment implements LoaderManager.LoaderCallbacks,
        UiDisplayListener {

    SuperRecyclerView recycleView;
    private String targetId;
    /**
     * When type is non-empty the helper is keyed by targetId and the session id; otherwise it uses
     * the literal "collection". It is created even without arguments, so onCreateLoader always has
     * one.
     */
    private UserCommentsDataHelper dataHelper;
    private CommentCursorAdapter cursorAdapter;
    private String sessionId;
    /**
     * Created whenever arguments exist, even if id or type is null; with no arguments it stays
     * null, and refreshData only stops the spinner.
     */
    private CommentController controller;
    private String type;

    @Override
    protected int getLayoutResId() {
        return R.layout.coupon_list;
    }

    @Override
    protected void loadData() {
        refreshData();
    }

    @Override
    public void onDataLoaded(Object data) {
        handleCommentModel((CommentModel) data);
    }

    /**
     * The loader callbacks are raw, so the result arrives as Object and is cast to the Cursor that
     * onCreateLoader's loader produces.
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {
        bindCursor(loader, (Cursor) data);

    }

    public static CommentsFragment newInstance(String id, String type) {
        CommentsFragment fragment = new CommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            targetId = getArguments().getString("id");
            type = getArguments().getString("type");
            sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
            controller = new CommentController(targetId, type, this);
        }
        // This check sits outside the argument check: with no arguments, type is null and the
        // helper falls back to "collection" in place of targetId.
        if (StringHelper.isNotEmpty(type)){
            dataHelper = new UserCommentsDataHelper(AppApplication.getContext(), targetId, sessionId);
        } else {
            dataHelper = new UserCommentsDataHelper(AppApplication.getContext(), "collection", sessionId);
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        initRefreshListeners();
        // Starts loader 0, whose cursors reach the adapter through onLoadFinished and bindCursor.
        getLoaderManager().initLoader(0, null, this);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cursorAdapter = new CommentCursorAdapter(getActivity());

    }

    private void initRefreshListeners() {
        recycleView.setRefreshingColorResources(R.color.ixvonor_common_red, R.color.refresh_green,
                R.color.refresh_blue, R.color.refresh_purple);
        recycleView.setRefreshListener(new CommentsFragment$1(this));
        recycleView.setupMoreListener(new CommentsFragment$2(this), 1);

    }

    /**
     * Runs separately from loadData, which also calls refreshData, so the controller can be asked
     * to refresh from both hooks.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }


    /**
     * Turns the spinner on before controller.refresh so a load started in code looks like a pull.
     * It uses recycleView without a null check, so it must run after the view is bound.
     */
    public void refreshData() {
        LogUtils.d(TAG, "loadData --");
        if (controller != null) {
            recycleView.getSwipeToRefresh().setRefreshing(true);
            controller.refresh();
        } else {
            recycleView.getSwipeToRefresh().setRefreshing(false);
        }
    }


    /**
     * Only delegates; loadMore does nothing when there is no controller.
     */
    public void onMoreRequested() {
        loadMore();

    }

    /**
     * Stops both indicators for every response and lets processModel decide what to store; it
     * returns early when the view field is null.
     */
    public void handleCommentModel(CommentModel model) {
        if (recycleView == null) {
            return;
        }
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        processModel(model);
    }

    /**
     * Attaches the cursor adapter so whatever cursor it holds is still shown after a failed
     * request; no toast is shown on this path.
     */
    @Override
    public void onLoadFailed() {
        if (recycleView == null) {
            return;
        }
        recycleView.getSwipeToRefresh().setRefreshing(false);
        recycleView.hideMoreProgress();
        recycleView.setAdapter(cursorAdapter);
    }


    /**
     * With status 0 on page 1, the Comment cache and the stored comments are cleared and the
     * adapter is attached, so a refresh replaces the list; the results of any page are then
     * inserted, e.g. page 2 with 20 items just adds those 20. Status 21 shows the login timeout
     * message, broadcasts com.rongyiguang.logout, blanks jsessionid and finishes the activity. Any
     * other status, or a missing model or meta, only attaches the adapter.
     */
    private void processModel(CommentModel model) {
        if (model != null && model.meta != null){
            if (model.meta.status == 0){
                LogUtils.d(TAG, "data -- " + model.toJson());
                if (controller.getCurrentPage() == 1){
                    Comment.clearCache();
                    dataHelper.clearComments();
                    recycleView.setAdapter(cursorAdapter);
                }
                if (model.result != null && model.result.size() > 0) {
                    dataHelper.insertComments(model.result);
                }
            } else if (model.meta.status == 21) {
                ToastHelper.show(getActivity(), getString(R.string.login_has_timeout));
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.logout"));
                mSharedPreferencesHelper.putString("jsessionid","");
                getActivity().finish();
            } else {
                recycleView.setAdapter(cursorAdapter);
            }
        } else {
            recycleView.setAdapter(cursorAdapter);
        }

    }


    public void loadMore() {
        if (controller != null) {
            controller.loadNextPage();
        }

    }

    /**
     * Called through initLoader; the query behind the cursor comes from the helper, which is keyed
     * by the values chosen in onCreate.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return dataHelper.createCursorLoader();
    }

    public void bindCursor(Loader<Cursor> loader, Cursor cursor) {
        cursorAdapter.changeCursor(cursor);
    }

    /**
     * Releases the adapter's cursor when the loader is reset.
     */
    @Override
    public void onLoaderReset(Loader loader) {
        cursorAdapter.changeCursor(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            // Clearing the listener stops responses from reaching this fragment after it is
            // destroyed.
            controller.setListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
