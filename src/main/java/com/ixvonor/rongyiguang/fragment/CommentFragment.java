/*
 * Lists comments as a paged, pull-to-refresh list backed by a local database cache. The id and
 * type arguments decide what CommentController fetches; when type is empty, rows are cached under
 * "collection" instead of the id. Network pages come back through onSuccessDisplay or
 * onFailDisplay, and successful pages are inserted through UserCommentsDataHelper, whose cursor
 * loader feeds CommentCursorAdapter. A first page clears both the cached rows and Comment's cache
 * and records the total page count, which decides whether load-more stays on.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.adapter.cursor.CommentCursorAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.Comment;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.comment.CommentController;
import com.ixvonor.rongyiguang.dao.datahelper.UserCommentsDataHelper;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.LoadingFooter;
import com.ixvonor.rongyiguang.view.PageListView;
import com.umeng.analytics.MobclickAgent;

public class CommentFragment extends PullRefreshBaseFragment implements PageListView.OnLoadNextListener,
        LoaderManager.LoaderCallbacks<Cursor>, UiDisplayListener<CommentModel> {
    /**
     * These argument keys are shared by newInstance, which writes them, and onCreate, which reads
     * them back.
     */
    public static final String PARAM_ID = "id";
    public static final String PARAM_TYPE = "type";
    @InjectView(R.id.lv_list)
    PageListView mLvList;
    private CommentCursorAdapter mAdapter;
    private CommentController mCommentController;
    private UserCommentsDataHelper mDataHelper;
    /**
     * Stays 0 until a first page succeeds, which keeps load-more off until then.
     */
    private int mTotalPage;
    private String type;
    private String mId;

    public static CommentFragment newInstance(final String id, final String type) {
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ID, id);
        bundle.putString(PARAM_TYPE, type);
        // Because the values travel in the arguments Bundle, onCreate can read them back even
        // after the system recreates the fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "onCreate --");
        // Without arguments no controller is created. Refresh and load-more then do nothing, since
        // both check for null, and only cached rows are shown.
        if (getArguments() != null) {
            mId = getArguments().getString(PARAM_ID);
            type = getArguments().getString(PARAM_TYPE);
            mCommentController = new CommentController(mId, type, this);
            LogUtil.d(TAG, "mCommentController --" + mId);
        }
        // A non-empty type caches rows under the item id; otherwise they are cached under
        // "collection". The stored jsessionid is passed to the helper in both cases.
        if (StringHelper.isNotEmpty(type)) {
            mDataHelper = new UserCommentsDataHelper(AppApplication.getContext(), mId, SharedPreferencesHelper.getInstance().getString("jsessionid"));
        } else {
            //使用collection区分收藏中的我的评论记录
            mDataHelper = new UserCommentsDataHelper(AppApplication.getContext(), "collection", SharedPreferencesHelper.getInstance().getString("jsessionid"));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached rows load first through loader 0; the network refresh follows 500 ms later.
        getLoaderManager().initLoader(0, null, this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefreshStarted(null);
            }
        }, 500);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
       return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getFragmentView(final LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.include_pull_refresh_page_list_view, null);
        ButterKnife.inject(this, rootView);
        setUpViewComponent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void setUpViewComponent() {
        mLvList.setLoadNextListener(this);
        mAdapter = new CommentCursorAdapter(getActivity());
        mLvList.setAdapter(mAdapter);
        // The footer starts in the loading state and stays there until the first result or failure
        // sets it to Idle.
        mLvList.setState(LoadingFooter.State.Loading);
        mLvList.setEmptyImageResource(getResources().getDrawable(R.drawable.ic_img_empty));
        mLvList.setEmptyViewMsg(R.string.empty_comment_message);
        mLvList.setEmptyButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mLvList.showLoadingView();
                onRefreshStarted(null);
            }
        });
        mLvList.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLvList.showLoadingView();
                onRefreshStarted(null);
            }
        });

    }


    @Override
    public void onSuccessDisplay(CommentModel data) {
        // Once onDestroyView has reset mLvList to null, late results are dropped completely,
        // including their database writes.
        if (mLvList == null) {
            return;
        }
        onLoadComplete();
        onCommentSuccess(data);
    }

    private void onCommentSuccess(CommentModel data) {
        // A null response or meta only stops the indicators, since onLoadComplete has already run;
        // the list keeps whatever it showed.
        if (null != data && null != data.getMeta()) {
            if (data.getMeta().getStatus() == 0) {
                LogUtil.d(TAG, "data -- " + data.toJson());
                if (mCommentController.getPage() == 1) {
                    //有新数据的情况下先把旧数据清掉
                    mDataHelper.clearComments();
                    Comment.clearCache();
                    if(StringHelper.isEmpty(type)){
                        mTotalPage = data.getMeta().getTotalPage();
                    }else{
                        mTotalPage = data.getMeta().getTotalPage();
                    }
                }
                if (data.getResult() != null && data.getResult().size() > 0) {
                    mDataHelper.insertComments(data.getResult());
                }

                // Example: with mTotalPage 2, page 1 enables load-more and page 2 disables it.
                if (mCommentController.getPage() < mTotalPage) {
                    mLvList.setLoadMoreEnable(true);
                } else {
                    mLvList.setLoadMoreEnable(false);
                }
                if(mAdapter.getTotalCount() == 0){
                    mLvList.showEmptyView();
                }
            } else if (data.getMeta().getStatus() == 21) {
                ToastHelper.show(getActivity(),getString(R.string.re_login));
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.logout"));
                mSharedPreferencesHelper.putString("jsessionid", "");
                getActivity().finish();
            } else {
                showErrorView();
            }
        }
    }
    /**
     * Has no null check on mLvList; both callers return early when the view is gone. The error
     * screen shows only for page 1.
     */
    private void showErrorView(){
        if(mCommentController.getPage() == 1){
            mLvList.showErrorView();
        }
    }

    /**
     * Needs mLvList to be non-null, which the guards in onSuccessDisplay and onFailDisplay ensure.
     */
    private void onLoadComplete() {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        mLvList.setState(LoadingFooter.State.Idle);
    }
    @Override
    public void onFailDisplay() {
        if (mLvList == null) {
            return;
        }
        onLoadComplete();
        showErrorView();
    }

    @Override
    public void onRefreshStarted(View view) {
        LogUtil.d(TAG, "loadData --");
        if (mCommentController != null) {
            LogUtil.d(TAG, "mCommentController --");
            // The indicator is switched on only when a controller exists to answer the request.
            mPtrLayout.setRefreshing(true);
            mCommentController.loadRefresh();
        }
    }

    @Override
    public void onLoadNext() {
        if (mCommentController != null) {
            // Shows the pull-to-refresh indicator while the next page loads; onLoadComplete
            // switches it off again.
            mPtrLayout.setRefreshing(true);
            mCommentController.loadMore();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loader id and args are ignored; the helper picks rows by the key chosen in onCreate.
        return mDataHelper.createCursorLoader();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.changeCursor(data);
        // An empty but non-null cursor starts a network refresh whenever the cached rows reach
        // zero.
        if (null != data && data.getCount() == 0) {
            onRefreshStarted(null);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.changeCursor(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCommentController != null) {
            // Detaching the listener stops late network results from calling into a destroyed
            // fragment.
            mCommentController.setUiDisplayListener(null);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // Page timing is paired by name with onPageEnd in onPause.
        MobclickAgent.onPageStart("CommentFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("CommentFragment");
    }
}
