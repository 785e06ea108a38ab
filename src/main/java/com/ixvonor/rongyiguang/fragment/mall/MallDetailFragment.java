/*
 * Shows one mall's detail page: an info block, up to three comments and a short list of live items
 * at that mall, all reloaded by swipe-to-refresh. The three loads run as a chain: onRefresh starts
 * the detail request, that listener (success or failure) calls refreshComments, and the comment
 * listener then calls loadLiveList. mallDetail, comments and liveViews hold the last good results
 * and are read by the click handlers and event methods. The fragment registers on the default
 * EventBus in onCreate and unregisters in onDestroy. A Comment event reloads the comments, and a
 * String event either toggles a follow state or reloads the lives.
 */
package com.ixvonor.rongyiguang.fragment.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.Comment;
import com.ixvonor.rongyiguang.bean.MallDetail;
import com.ixvonor.rongyiguang.bean.MallLiveDetail;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.model.MallDetailModel;
import com.ixvonor.rongyiguang.model.MallLiveListModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.comment.CommentController;
import com.ixvonor.rongyiguang.network.controller.live.MallLiveListController;
import com.ixvonor.rongyiguang.network.controller.mall.MallDetailInfoController;
import com.ixvonor.rongyiguang.param.buyer.LiveSearchParam;
import com.ixvonor.rongyiguang.ui.CommentsActivity;
import com.ixvonor.rongyiguang.ui.EditCommentActivity;
import com.ixvonor.rongyiguang.ui.LiveListActivity;
import com.ixvonor.rongyiguang.ui.MapActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CommentsView;
import com.ixvonor.rongyiguang.view.MallLiveView;
import com.ixvonor.rongyiguang.view.ShopInfoView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The scroll callbacks are implemented but all three bodies are empty.
 */
public class MallDetailFragment extends BaseViewPagerFragment implements SwipeRefreshLayout.OnRefreshListener, ObservableScrollViewCallbacks {

    /**
     * These six fields are assigned by MallDetailFragment$$ViewInjector, so they are
     * package-private and are null outside the injected view's lifetime.
     */
    ShopInfoView shopInfoView;
    CommentsView commentsView;
    ObservableScrollView scrollView;
    SwipeRefreshLayout refreshLayout;
    LinearLayout liveEntryLayout;
    LinearLayout liveContainer;

    private String mallId;
    private MallDetailInfoController mallDetailController;
    private CommentController commentController;
    private MallLiveListController liveListController;
    /**
     * Mirrors the children of liveContainer so onEvent and onDestroy can reach each live view.
     */
    ArrayList<MallLiveView> liveViews = new ArrayList<MallLiveView>();
    /**
     * Null until a detail load succeeds; map taps and comment editing do nothing while it is null.
     */
    MallDetail mallDetail;
    /**
     * Survives failed or empty loads, so a failure redraws the last list shown.
     */
    ArrayList<Comment> comments = new ArrayList<Comment>();


    private UiDisplayListener<MallDetailModel> mallDetailListener = new UiDisplayListener<MallDetailModel>() {
        @Override
        public void onDataLoaded(MallDetailModel mallDetailModel) {
            // The spinner stops whatever the outcome.
            refreshLayout.setRefreshing(false);
            // Only a response with meta status 0 and a result replaces mallDetail; otherwise the
            // previous detail stays on screen.
            if (mallDetailModel != null && mallDetailModel.meta != null &&
                    mallDetailModel.meta.status == 0 &&
                    mallDetailModel.result != null) {
                mallDetail = mallDetailModel.result;
                // Publishes the detail on the default EventBus to any subscriber of MallDetail.
                EventBus.getDefault().post(mallDetail);
                shopInfoView.setInfo(mallDetail.address, mallDetail.transportInformation,
                        mallDetail.parkingInfo, mallDetail.businessHours, mallDetail.mobile);
            }
            // Comments load next even if the detail was rejected.
            refreshComments();
        }

        @Override
        public void onLoadFailed() {
            refreshLayout.setRefreshing(false);
            refreshComments();
        }
    };

    private UiDisplayListener<CommentModel> commentListener = new UiDisplayListener<CommentModel>() {
        @Override
        public void onDataLoaded(CommentModel commentModel) {
            // An empty or rejected result leaves the previous comments in place.
            if (commentModel != null && commentModel.meta != null &&
                    commentModel.meta.status == 0 &&
                    commentModel.result != null && commentModel.result.size() > 0) {
                // isAdded guards getString, which needs the fragment attached.
                if (commentModel.meta.totalCount > 0 && isAdded()) {
                    String tips = String.format(getString(R.string.comment_tips), commentModel.meta.totalCount);
                    commentsView.setTips(tips);
                }
                comments.clear();
                // Caps the list at three: five results keep items 0 to 2.
                if (commentModel.result.size() > 3) {
                    comments.addAll(commentModel.result.subList(0, 3));
                } else {
                    comments.addAll(commentModel.result);
                }
            }
            commentsView.setComments(comments);
            // The live list loads after comments on both success and failure.
            loadLiveList();
        }

        @Override
        public void onLoadFailed() {
            commentsView.setComments(comments);
            loadLiveList();
        }
    };

    private UiDisplayListener<MallLiveListModel> liveListListener = new UiDisplayListener<MallLiveListModel>() {
        @Override
        public void onDataLoaded(MallLiveListModel mallLiveListModel) {
            // The live response is judged by meta.errno, not meta.status as above.
            if (mallLiveListModel != null && mallLiveListModel.meta != null && mallLiveListModel.meta.errno == 0) {
                if (mallLiveListModel.result != null && mallLiveListModel.result.data != null && mallLiveListModel.result.data.size() > 0) {
                    liveEntryLayout.setVisibility(View.VISIBLE);
                    liveContainer.setVisibility(View.VISIBLE);
                    // Old views are cleared before adding, so repeated loads don't stack
                    // duplicates.
                    liveViews.clear();
                    liveContainer.removeAllViews();
                    Utils.calculateLiveDetailDistances(mallLiveListModel.result.data);
                    showLiveList(mallLiveListModel.result.data);
                } else {
                    liveEntryLayout.setVisibility(View.GONE);
                    liveContainer.setVisibility(View.GONE);
                }
            } else {
                liveEntryLayout.setVisibility(View.GONE);
                liveContainer.setVisibility(View.GONE);
                // The generic network tip is used only when there is no meta; otherwise the
                // server's meta.msg is shown.
                String tips = getActivity().getResources().getString(R.string.network_error_tip);
                if (mallLiveListModel != null && mallLiveListModel.meta != null) {
                    tips = mallLiveListModel.meta.msg;
                }
                ToastHelper.show(getActivity(), tips);
            }
        }

        @Override
        public void onLoadFailed() {
            liveEntryLayout.setVisibility(View.GONE);
            liveContainer.setVisibility(View.GONE);
            ToastHelper.show(getActivity(), R.string.network_error_tip);
        }
    };


    /**
     * A lazy load runs the same path as a swipe.
     */
    @Override
    public void lazyLoad() {
        onRefresh();
    }

    /**
     * Any non-null Comment reloads comments, which also reloads the live list through the chain.
     */
    public void onEvent(Comment comment) {
        if (comment != null) {
            refreshComments();
        }
    }

    public MallDetailFragment() {

    }

    /**
     * The id is stored under "id", the key onCreate reads.
     */
    public static MallDetailFragment newInstance(String mallId) {
        MallDetailFragment fragment = new MallDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", mallId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controllers exist only when a non-empty id was passed. Otherwise onRefresh,
        // refreshComments and loadLiveList all do nothing.
        if (getArguments() != null) {
            mallId = getArguments().getString("id");
            if (StringHelper.isNotEmpty(mallId)) {
                mallDetailController = new MallDetailInfoController(mallId, mallDetailListener);
                commentController = new CommentController(mallId, AppApiContact.mallsKey, commentListener);
                // Three matches the cap applied in commentListener.
                commentController.setPageSize(3);
                liveListController = new MallLiveListController(liveListListener);
            }
        }

        // Needed for both onEvent methods; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mall_infoview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load here, after the views exist, because onRefresh touches
        // refreshLayout.
        onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, which is where the injected fields must already be set.
        shopInfoView.setAddressViewVisible(true);
        initListeners();
    }

    private void initListeners() {
        initRefresh();
        scrollView.setScrollViewCallbacks(this);

        shopInfoView.setOnMapTapListener(new ShopInfoView.OnMapTapListener() {
            @Override
            public void onMapTap() {
                // Taps before the detail has loaded are ignored.
                if (mallDetail != null) {
                    Intent mapIntent = new Intent(getActivity(), MapActivity.class);
                    mapIntent.putExtra("title", mallDetail.name);
                    mapIntent.putExtra("latitude", mallDetail.latitude);
                    mapIntent.putExtra("longitude", mallDetail.longitude);
                    mapIntent.putExtra("logo", mallDetail.icon);
                    startActivity(mapIntent);
                }
            }
        });

        commentsView.setOnCommentViewListener(new CommentsView.OnCommentViewListener() {
            @Override
            public void onEmptyClick() {
                openEditComment();
            }

            @Override
            public void onMoreClick() {
                openComments();
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(this);
        // Set the color schemes of the refresh cycle
        refreshLayout.setColorSchemeResources(R.color.red_swipe,
                R.color.orange_swipe,
                R.color.yellow_swipe,
                R.color.green_swipe);
    }

    /**
     * Requires a login and a loaded detail; the id sent is mallDetail.id, not mallId.
     */
    final void openEditComment() {
        if (Utils.requireLogin(getActivity()) && mallDetail != null) {
            Intent intent = new Intent(getActivity(), EditCommentActivity.class);
            intent.putExtra("id", mallDetail.id);
            intent.putExtra("type", AppApiContact.mallsKey);
            intent.putExtra("title", mallDetail.name);
            startActivity(intent);
        }
    }

    final void openComments() {
        // Opens only after at least one comment was loaded; the title falls back to "" if the
        // detail is missing.
        if (comments.size() > 0 && StringHelper.isNotEmpty(mallId)) {
            Intent intent = new Intent(getActivity(), CommentsActivity.class);
            intent.putExtra("id", mallId);
            intent.putExtra("type", AppApiContact.mallsKey);
            intent.putExtra("title", mallDetail != null ? mallDetail.name : "");
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Without a controller there is nothing to load, so a swipe just stops the spinner;
        // refreshLayout may still be null when called before the view exists.
        if (mallDetailController != null) {
            refreshLayout.setRefreshing(true);
            mallDetailController.load();
        } else if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {


    }

    @Override
    public void onDownMotionEvent() {


    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {


    }

    final void refreshComments() {
        if (commentController != null) {
            commentController.refresh();
        }
    }


    /**
     * No separate load call is made here; each call hands the controller a new search parameter
     * built from mallId.
     */
    final void loadLiveList() {
        if (liveListController != null) {
            liveListController.setParam(buildLiveSearchParam());
        }
    }

    private LiveSearchParam buildLiveSearchParam() {
        LiveSearchParam liveSearchParam = new LiveSearchParam();
        liveSearchParam.locId = mallId;
        // Size is passed as the string "2", limiting the query to two live items.
        liveSearchParam.size = "2";
        return liveSearchParam;
    }

    /**
     * Appends one view per detail in list order, so the caller must clear liveViews and
     * liveContainer first.
     */
    final void showLiveList(ArrayList<MallLiveDetail> liveDetails) {
        for (MallLiveDetail detail : liveDetails) {
            MallLiveView mallLiveView = new MallLiveView(getActivity());
            mallLiveView.bindDetail(detail);
            liveViews.add(mallLiveView);
            liveContainer.addView(mallLiveView);
        }
    }


    /**
     * Two independent checks: one updates the follow state, the other reloads the lives.
     */
    public void onEvent(String event) {
        if (StringHelper.isNotEmpty(event)) {
            if ("refreshHomeData".equals(event) && liveViews != null && liveViews.size() > 0) {
                // only the first view with a pending follow action is updated
                for (MallLiveView itemView : liveViews) {
                    if (itemView.getExecuteAttentionBuyer()) {
                        itemView.toggleAttention();
                        break;
                    }
                }
            }
        }

        if (StringHelper.isNotEmpty(event)) {
            if ("userAddBuyerAction".equals(event)) {
                // Rebuilds the live list, which clears and re-adds every view.
                loadLiveList();
            }
        }

    }

    /**
     * Called by the click handler the injector attaches to liveEntryLayout.
     */
    void openLiveList() {
        Intent intent = new Intent(getActivity(), LiveListActivity.class);
        intent.putExtra("id", mallId);
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching listeners stops late responses from reaching the fragment after it is
        // destroyed.
        if (mallDetailController != null) {
            mallDetailController.setListener(null);
        }

        if (commentController != null) {
            commentController.setListener(null);
        }

        // Each live view gets its own onDestroy call before the fragment lets go of it.
        if (liveViews != null && liveViews.size() > 0) {
            for (MallLiveView itemView : liveViews) {
                itemView.onDestroy();
            }
        }

        EventBus.getDefault().unregister(this);

    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume under the same TAG.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics page tracking under TAG; onPause ends it.
        MobclickAgent.onPageStart(TAG);
    }
}
