/*
 * Shows one recommended activity. It takes a Recommend from its arguments, fills the title and
 * mall name at once, and then asks a detail controller for the full record when the activity is
 * created. When the detail arrives, onSuccessDisplay fills the text, map, picture pager and coupon
 * button, then triggers the votes and comments controllers, whose listeners fill the vote list and
 * the first three comments. Local broadcasts for login and comment updates reload the votes or the
 * comments while the view exists. The host activity must implement GetDescriptionListener, which
 * receives the title and content, and onDestroy releases the controller listeners and the
 * receiver.
 */
package com.ixvonor.rongyiguang.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dd.processbutton.FlatButton;
import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommentAdapter;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter$OnImageClickListener;
import com.ixvonor.rongyiguang.adapter.VoteAdapter;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.PictureDetail;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.bean.RecommendDetail;
import com.ixvonor.rongyiguang.bean.Vote;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.comment.CommentController;
import com.ixvonor.rongyiguang.controller.recommend.RecommendDetailController;
import com.ixvonor.rongyiguang.controller.vote.VoteController;
import com.ixvonor.rongyiguang.controller.vote.VotesController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.model.RecommendDetailModel;
import com.ixvonor.rongyiguang.model.VoteModel;
import com.ixvonor.rongyiguang.ui.ApplyShopActivity;
import com.ixvonor.rongyiguang.ui.CommentActivity;
import com.ixvonor.rongyiguang.ui.EditCommentActivity;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.PictureDetailActivity;
import com.ixvonor.rongyiguang.ui.ShopDetailActivity;
import com.ixvonor.rongyiguang.ui.ShopMallMapActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.AutoScrollViewPager;
import com.ixvonor.rongyiguang.view.CustomListView;
import com.ixvonor.rongyiguang.view.FullyExpandedListView;
import com.ixvonor.rongyiguang.view.PullToZoomScrollView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class RecommendDetailFragment extends BaseFragment implements
        OnRefreshListener, UiDisplayListener<RecommendDetailModel> {


    /**
     * The argument key under which newInstance stores the Recommend and from which onCreate reads
     * it back.
     */
    public static final String DATA_PARAMS = "data";
    /**
     * The injected views are filled by ButterKnife in onCreateView and nulled in onDestroyView, so
     * they are valid only between those two calls.
     */
    @InjectView(R.id.tv_mall_name)
    TextView mTvMallName;
    @InjectView(R.id.tv_date)
    TextView mTvDate;
    @InjectView(R.id.tv_price)
    TextView mTvPrice;
    @InjectView(R.id.tv_detail_content)
    TextView mTvDetailContent;
    @InjectView(R.id.tv_view_point)
    TextView mTvViewPoint;
    @InjectView(R.id.rl_point)
    LinearLayout mRlPoint;
    @InjectView(R.id.tv_map_tips)
    TextView mTvMapTips;
    @InjectView(R.id.iv_map)
    ImageView mIvMap;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_email)
    TextView mTvEmail;
    @InjectView(R.id.view_pager)
    AutoScrollViewPager mViewPager;
    @InjectView(R.id.tv_vote_title)
    TextView mTvVoteTitle;
    @InjectView(R.id.lv_vote)
    FullyExpandedListView mLvVote;
    @InjectView(R.id.tv_vote)
    TextView mTvVote;
    @InjectView(R.id.ll_vote)
    LinearLayout mLlVote;
    @InjectView(R.id.tv_bottom)
    TextView mTvBottom;
    @InjectView(R.id.tv_mall_address)
    TextView mTvMallAddress;
    @InjectView(R.id.comment_view)
    CustomListView mCommentView;
    @InjectView(R.id.fb_get_coupon)
    FlatButton mGetCouponButton;

    /**
     * Starts as the Recommend from the arguments; updateDetail replaces it with the loaded
     * RecommendDetail, so the click handlers read the fuller record once it has arrived.
     */
    private Recommend mRecommend;

    //Data
    private RecommendDetailController mRecommendDetailController;
    private CommentController mCommentController;

    //滚动view
    PullToZoomScrollView mScrollView;
    //ViewPager 适配器
    private ImageViewPagerAdapter mAdapter;
    /**
     * Picture URLs from the loaded detail; the same list is given to the pager adapter and to the
     * picture screen, and it is refilled in place by getShowPicUrl.
     */
    private ArrayList<String> mShowPicUrl = new ArrayList<String>();
    private CommentAdapter mCommentAdapter;
    //刷新view
    PullToRefreshLayout mPtrLayout;
    //投票
    private LinearLayout mLayoutVote;
    private ActionProcessButton mBtnVote;
    private String mRecommendId;
    private String mShareUrl;
    private VotesController mVotesController;
    private VoteController mVoteController;
    private VoteAdapter mVoteAdapter;
    /**
     * Set from the server's votes response; once true, taps on options no longer change the
     * selection and onVote returns at once.
     */
    private boolean isVote = false;
    /**
     * Set by the comment listener; it decides whether "more" opens the comment list (comments
     * exist) or "edit comment" opens the editor (no comments).
     */
    private boolean isCommentEmpty = true;

    // 回调监听
    private GetDescriptionListener mGetDescriptionListener;
    /**
     * Copied from the detail only when a mall name is present; it stays 0 until then, and a value
     * above 1 makes onDetail open the shop list.
     */
    private int mMallNumber;
    /**
     * The last non-empty content text, passed to the picture screen as its description.
     */
    private String description;

    /**
     * Packs the Recommend as a Parcelable argument, so it survives fragment recreation and is read
     * again in onCreate.
     */
    public static RecommendDetailFragment newInstance(Recommend recommend) {
        RecommendDetailFragment recommendDetailFragment = new RecommendDetailFragment();
        Bundle bdl = new Bundle();
        bdl.putParcelable(DATA_PARAMS, recommend);
        recommendDetailFragment.setArguments(bdl);
        return recommendDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRecommend = getArguments().getParcelable(DATA_PARAMS);
            // shareUrl is taken from the passed Recommend only and is never replaced by the loaded
            // detail.
            mShareUrl = mRecommend.shareUrl;
        }
        // The controllers exist only for a recommendation with a non-zero id; with id 0 or no
        // arguments they stay null, and every load below is skipped by its null check.
        if (mRecommend != null && mRecommend.id != 0) {
            mRecommendId = String.valueOf(mRecommend.id);
            // This fragment is the detail controller's listener, so results arrive in
            // onSuccessDisplay and onFailDisplay.
            mRecommendDetailController = new RecommendDetailController(mRecommendId, this);
            mVotesController = new VotesController(mRecommendId, votesListener);
            mCommentController = new CommentController(mRecommendId,
                    AppApiContact.articlesKey, mCommentInfoDisplay);
            // Requests three comments per page, matching the three rows that the comment listener
            // shows.
            mCommentController.setPerCount(3);
        }
        // Registered here and unregistered in onDestroy, so the receiver outlives individual
        // views; onReceive therefore checks getView before touching them.
        registerBroadcastReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.include_recommend_detail_view, container, false);
        mScrollView = (PullToZoomScrollView) rootView
                .findViewById(R.id.recommend_scroll_view);
        mPtrLayout = (PullToRefreshLayout) rootView
                .findViewById(R.id.ptr_layout);
        mLayoutVote = (LinearLayout) rootView.findViewById(R.id.layout_vote);
        mBtnVote = (ActionProcessButton) rootView.findViewById(R.id.fb_vote);
        // The injection root is the scroll view's root container, so every @InjectView id must sit
        // inside it; the vote layout and vote button are found from rootView instead.
        ButterKnife.inject(this, mScrollView.getRootContainer());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after injection, because every setup step writes to injected views.
        setUpViewComponent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields; later callbacks such as a late controller result must not
        // rely on them after this.
        ButterKnife.reset(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load and shows the refresh indicator, then turns off user pulls, so the
        // indicator only reflects loads started in code.
        onRefreshStarted(null);
        mPtrLayout.setEnabled(false);
    }

    private BroadcastReceiver loginBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // While the view is destroyed, nothing is reloaded; onActivityCreated loads everything again.
            if (intent != null && getView() != null) {
                String action = intent.getAction();
                // A login reloads only the votes, and a comment update reloads only the comments;
                // the detail itself is not fetched again.
                if ("com.rongyiguang.login".equals(action)) {
                    loadVotes();
                } else if ("com.rongyiguang.updateComment".equals(action)){
                    if (mCommentController != null){
                        mCommentController.loadRefresh();
                    }
                }
            }

        }
    };

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.updateComment");
        intentFilter.addAction("com.rongyiguang.login");
        // Uses the local broadcast manager, so only broadcasts sent inside this app's process
        // reach the receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                loginBroadcastReceiver, intentFilter);
    }

    private void setUpViewComponent() {
        // Wires the pull-to-refresh layout to this fragment, whose onRefreshStarted starts the
        // detail load.
        ActionBarPullToRefresh.from(getActivity()).allChildrenArePullable()
                .listener(this).setup(mPtrLayout);
        // Fills the header from the passed Recommend first, so the title and mall name show before
        // the network detail arrives.
        setUpData();
        setUpVote();
        setUpViewPager();
        setUpEmail();
        setUpComment();
    }

    private void setUpComment() {
        mCommentView.setTitleLeftImg(getResources().getDrawable(R.drawable.ic_comment_left_img));
        // Shows a count of 0 until the comment listener replaces it with the server's total.
        mCommentView.setTitle(String.format(getString(R.string.title_comments), 0));
        mCommentView.setOnMoreClickListener(new CustomListView.OnCustomListClickListener() {
            @Override
            public void onMore() {
                // Opens the full comment list only after at least one comment has loaded.
                if (!isCommentEmpty && mRecommend != null) {
                    Intent commentIntent = new Intent(getActivity(), CommentActivity.class);
                    commentIntent.putExtra("id", String.valueOf(mRecommend.id));
                    commentIntent.putExtra("type", AppApiContact.articlesKey);
                    commentIntent.putExtra("title", mRecommend.title);
                    startActivity(commentIntent);
                }
            }

            @Override
            public void editComment() {
                // Opens the editor only while there are no comments and Utils.requireLogin returns
                // true; the string id and the article type key identify what is being commented
                // on.
                if (isCommentEmpty && Utils.requireLogin(getActivity()) && mRecommend != null) {
                    Intent commentIntent = new Intent(getActivity(), EditCommentActivity.class);
                    commentIntent.putExtra("id", String.valueOf(mRecommend.id));
                    commentIntent.putExtra("type", AppApiContact.articlesKey);
                    commentIntent.putExtra("title", mRecommend.title);
                    startActivity(commentIntent);
                }
            }
        });
        mCommentAdapter = new CommentAdapter(getActivity());
        mCommentView.setAdapter(mCommentAdapter);
        // Shows the empty state until the first comment response says otherwise.
        mCommentView.showEmpty(true);
    }

    private void setUpEmail() {
        // With the auto-link mask set to ALL, the setText below turns links in the tip into
        // URLSpans that can be collected.
        int flag = Linkify.ALL;
        mTvEmail.setAutoLinkMask(flag);
        mTvEmail.setText(R.string.tips_recommend_sign);
        CharSequence title = mTvEmail.getText();
        SpannableStringBuilder titleSp = SpannableStringBuilder.valueOf(title);
        URLSpan[] arrUrlSpan = titleSp.getSpans(0, title.length(),
                URLSpan.class);
        if (arrUrlSpan != null && arrUrlSpan.length > 0) {
            for (URLSpan urlSpan : arrUrlSpan) {
                int start = titleSp.getSpanStart(urlSpan);
                int end = titleSp.getSpanEnd(urlSpan);
                // Each URLSpan is swapped for a MyURLSpan over the same start and end, so the
                // clickable range stays the same but the tap behaviour changes.
                titleSp.removeSpan(urlSpan);
                titleSp.setSpan(new MyURLSpan(getActivity(), urlSpan.getURL()),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The mask is cleared before the final setText; otherwise auto-linking would run again and
        // put plain URLSpans back over the custom ones.
        mTvEmail.setAutoLinkMask(0);
        mTvEmail.setText(titleSp);

    }

    /**
     * A clickable span that opens an email chooser instead of following its link; clicking any
     * link in the tip behaves the same way.
     */
    class MyURLSpan extends ClickableSpan {
        private Context mContext = null;
        private String mUrl = "";

        public MyURLSpan(Context context, String url) {
            mContext = context;
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            // Sends a "message/rfc822" intent with a fixed recipient and an empty subject and
            // body; a failure, such as no app able to handle it, is printed and swallowed.
            if (mContext != null) {
                try {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"editor@mail.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(emailIntent, "选择邮件客户端"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void setUpViewPager() {
        mAdapter = new ImageViewPagerAdapter(getActivity());
        mViewPager.setAdapter(mAdapter);
        // Auto-scroll waits 5000 ms between pages; it is started in onResume and by updateDetail,
        // and stopped in onPause.
        mViewPager.setInterval(5000);
        mViewPager.setPagingEnabled(true);
        mAdapter.setOnImageClickListener(new ImageViewPagerAdapter$OnImageClickListener() {
            @Override
            public void onImageClick() {
                enterPicture();
            }
        });
        // The header stays hidden until updateDetail finds at least one picture and shows it.
        mScrollView.hideHeaderView();
        mScrollView
                .setOnScrollViewZoomListener(new PullToZoomScrollView.OnScrollViewZoomListener() {
                    @Override
                    public void onStart() {
                        // Auto-scroll is paused while the header is zoomed by a pull and resumed
                        // when the zoom ends.
                        mViewPager.stopAutoScroll();
                    }

                    @Override
                    public void onFinish() {
                        mViewPager.startAutoScroll();
                    }
                });
        mScrollView.setOnHeadClickListener(new PullToZoomScrollView.OnHeadClickListener() {
            @Override
            public void onHeadClick() {
                enterPicture();

            }
        });
        // The header is sized only now, before any pictures are loaded.
        setViewPagerSize();
    }

    private void enterPicture() {
        // The pager's current item may be larger than the list size, so the index is reduced
        // modulo the size below; for example, item 7 with 3 pictures opens picture 1.
        int index = mViewPager.getCurrentItem();
        // Does nothing until the detail has supplied at least one picture and a Recommend is
        // present.
        if (mShowPicUrl != null && mShowPicUrl.size() > 0) {
            if (mRecommend != null){
                LogUtil.d(TAG,"mRecommend = " + mRecommend.toJson());
                PictureDetail pictureDetail = new PictureDetail();
                pictureDetail.id = String.valueOf(mRecommend.id);
                pictureDetail.title = mRecommend.title;
                pictureDetail.description = description;
                pictureDetail.shareUrl = mShareUrl;
                pictureDetail.pictureUrl = mRecommend.picUrl;
                pictureDetail.pictureUrls = mShowPicUrl;
                pictureDetail.index = index % mShowPicUrl.size();
                pictureDetail.type = "activity";

                Intent intent = new Intent(getActivity(),
                        PictureDetailActivity.class);
                intent.putExtra("body", pictureDetail);
                startActivity(intent);
            }
        }
    }

    private void setUpData() {
        // Only the mall name and the title are available before the detail loads; an empty mall
        // name hides its view.
        if (mRecommend != null) {
            if (StringHelper.isNotEmpty(mRecommend.mallName)) {
                mTvMallName.setText(mRecommend.mallName);
                mTvMallName.setVisibility(View.VISIBLE);
            } else {
                mTvMallName.setText(R.string.no_info_tips);
                mTvMallName.setVisibility(View.GONE);
            }
            if (StringHelper.isNotEmpty(mRecommend.title)) {
                mTvTitle.setText(mRecommend.title);
                mTvTitle.setVisibility(View.VISIBLE);
            } else {
                mTvTitle.setVisibility(View.GONE);
            }
        }
    }

    private void setUpVote() {
        mVoteAdapter = new VoteAdapter(getActivity());
        mLvVote.setAdapter(mVoteAdapter);
        mLvVote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // After voting, taps on options no longer move the selection.
                if (!isVote) {
                    mVoteAdapter.setSelectIndex(i);
                }
            }
        });

        mBtnVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves focus onto the vote layout before submitting the vote.
                mLlVote.setFocusable(false);
                LogUtil.d(TAG, "focus -- " + mLlVote.isFocusable());
                if (!mLlVote.isFocusable()) {
                    mLlVote.setFocusable(true);
                    mLlVote.requestFocus();
                    mLlVote.requestFocusFromTouch();
                }
                onVote();
            }
        });
    }


    /**
     * Fills every detail section from the loaded record, showing each view only when its field is
     * non-empty, and also passes the title and content to the host activity.
     */
    private void updateDetail(RecommendDetail recommendDetail) {

        if (recommendDetail != null) {
            // The fields the click handlers read, such as refType, refId, grouponId and
            // coordinates, now come from this loaded record.
            mRecommend = recommendDetail;
            if (StringHelper.isNotEmpty(recommendDetail.mallName)) {
                mMallNumber = recommendDetail.mallNumber;
                // With more than one mall, the formatted text is coloured from one character past
                // the mall name up to two characters before the end. For example, a 3-character
                // mall name in a 12-character text colours characters 4 to 9.
                if (mMallNumber > 1) {
                    String recommendMall = String.format(getString(R.string.recommend_mall_shop), recommendDetail.mallName, recommendDetail.mallNumber);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(recommendMall);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.score_tips_text));
                    spannableStringBuilder.setSpan(foregroundColorSpan, recommendDetail.mallName.length() + 1, recommendMall.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvMallName.setText(spannableStringBuilder);
                } else {
                    mTvMallName.setText(recommendDetail.mallName);

                }
                mTvMallName.setVisibility(View.VISIBLE);
            } else {
                mTvMallName.setText(R.string.no_info_tips);
                mTvMallName.setVisibility(View.GONE);
            }
            if (StringHelper.isNotEmpty(recommendDetail.title)) {
                mTvTitle.setText(recommendDetail.title);
                // The host activity, set in onAttach, receives the title and, below, the content.
                mGetDescriptionListener.onGetTitle(recommendDetail.title);
                mTvTitle.setVisibility(View.VISIBLE);
            } else {
                mTvTitle.setVisibility(View.GONE);
            }
            if (StringHelper.isNotEmpty(recommendDetail.activityDateStr)) {
                mTvDate.setText(recommendDetail.activityDateStr);
                mTvDate.setVisibility(View.VISIBLE);
            } else {
                mTvDate.setVisibility(View.GONE);
            }
            if (StringHelper.isNotEmpty(recommendDetail.cost)) {
                mTvPrice.setText(recommendDetail.cost);
                mTvPrice.setVisibility(View.VISIBLE);
            } else {
                mTvPrice.setVisibility(View.GONE);
            }

            if (StringHelper.isNotEmpty(recommendDetail.content)) {
                description = recommendDetail.content;
                mTvDetailContent.setText(recommendDetail.content);
                mGetDescriptionListener.onGetDescription(recommendDetail.content);
            } else {
                mTvDetailContent.setVisibility(View.GONE);
            }

            if (StringHelper.isNotEmpty(recommendDetail.recommendView)) {
                mRlPoint.setVisibility(View.VISIBLE);
                mTvViewPoint.setText(recommendDetail.recommendView);
            } else {
                mRlPoint.setVisibility(View.GONE);
                mTvViewPoint.setVisibility(View.GONE);
            }

            // The map view is sized before Picasso loads into it, so both the placeholder and the
            // image use the final width and height.
            setMapImageViewSize();
            if (StringHelper.isNotEmpty(recommendDetail.mapPicture)) {
                Picasso.with(getActivity()).load(recommendDetail.mapPicture).placeholder(R.drawable.ic_default_pic).into(mIvMap);
                mIvMap.setVisibility(View.VISIBLE);
                mTvMapTips.setVisibility(View.VISIBLE);
            } else {
                mIvMap.setVisibility(View.GONE);
                mTvMapTips.setVisibility(View.GONE);
            }
            // Refreshes mShowPicUrl; if the new list is null or empty, the previous URLs remain.
            getShowPicUrl(recommendDetail.pictureList);
            if (mShowPicUrl.size() > 0) {
                // Auto-scroll is stopped while the images are swapped and restarted only when
                // there is more than one picture to cycle through.
                mViewPager.stopAutoScroll();
                mAdapter.setImages(mShowPicUrl);
                if (mShowPicUrl.size() > 1) {
                    mViewPager.startAutoScroll();
                }
                mScrollView.showHeaderView();
                mScrollView.setEnableZoom(true);
            } else {
                // Without pictures, pull-zoom is turned off and the title is hidden, even if it
                // was set above.
                mScrollView.setEnableZoom(false);
                mTvTitle.setVisibility(View.GONE);
            }


            if (StringHelper.isNotEmpty(recommendDetail.address)) {
                mTvMallAddress.setText(recommendDetail.address);
                ViewHelper.setGone(mTvMallAddress, false);
            } else {
                ViewHelper.setGone(mTvMallAddress, true);
            }
            // The coupon button is visible only when the detail carries a group-buy id, which
            // onGetCoupon then opens.
            if (StringHelper.isNotEmpty(recommendDetail.grouponId)){
                ViewHelper.setGone(mGetCouponButton,false);
            } else {
                ViewHelper.setGone(mGetCouponButton,true);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement GetDescriptionListener, or this cast throws a
        // ClassCastException when the fragment attaches.
        mGetDescriptionListener = (GetDescriptionListener) activity;
    }

    private void setMapImageViewSize() {
        // The map fills the screen width less 32 dp, at a 0.6 height ratio. For example, 1080 px
        // at density 3 gives 1080 - 96 = 984 wide and 590 high.
        int screenWidth = Utils.getScreenWidth(getActivity());
        screenWidth -= Utils.dip2px(getActivity(), 32);
        int height = (int) (screenWidth * 0.6);
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) mIvMap.getLayoutParams();
        linearLayoutParams.width = screenWidth;
        linearLayoutParams.height = height;
        mIvMap.setLayoutParams(linearLayoutParams);
    }

    private void setViewPagerSize() {
        // The pager header and its zoom container both get the full screen width and 0.6 of it as
        // height; for example, 1080 px gives 648 px.
        int screenWidth = Utils.getScreenWidth(getActivity());
        int height = (int) (screenWidth * 0.6);
        LinearLayout.LayoutParams pagerLayoutParams = (LinearLayout.LayoutParams) mScrollView
                .getHeaderContainer().getLayoutParams();
        pagerLayoutParams.width = screenWidth;
        pagerLayoutParams.height = height;
        mScrollView.getHeaderContainer().setLayoutParams(pagerLayoutParams);

        FrameLayout.LayoutParams zoomParams = (FrameLayout.LayoutParams) mScrollView
                .getZoomContainer().getLayoutParams();
        zoomParams.width = screenWidth;
        zoomParams.height = height;
        mScrollView.getZoomContainer().setLayoutParams(zoomParams);
    }

    /**
     * Replaces the list contents only when the new data has entries, and skips any URL containing
     * "noImgupLoad".
     */
    private void getShowPicUrl(ArrayList<String> data) {
        if (data != null) {
            if (data.size() > 0) {
                mShowPicUrl.clear();
                for (String body : data) {
                    if (!body.contains("noImgupLoad")) {
                        mShowPicUrl.add(body);
                    }
                }
            }
        }
    }

    // 加载数据成功
    @Override
    public void onSuccessDisplay(RecommendDetailModel model) {
        // The refresh indicator is cleared for any response, including ones with a non-zero
        // status.
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        if (model != null && model.getMeta() != null) {
            // A status of 0 means success; only then are the views filled and the votes requested.
            if (model.getMeta().getStatus() == 0) {
                updateDetail(model.getResult());
                loadVotes();
            }
        }
        // Comments are reloaded after every detail response, whatever its status.
        if (mCommentController != null){
            mCommentController.loadRefresh();

        }
    }

    private void loadVotes() {
        if (mVotesController != null) {
            mVotesController.loadData();
        }
    }

    @Override
    public void onRefreshStarted(View view) {
        // When no controller exists (no valid id), nothing loads and the indicator is not shown.
        if (mRecommendDetailController != null) {
            mRecommendDetailController.loadData();
            mPtrLayout.setRefreshing(true);
        }
    }

    // 加载数据失败
    @Override
    public void onFailDisplay() {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
    }

    /**
     * 查看商场或店铺详情
     */
    @OnClick({R.id.tv_mall_name, R.id.layout_map})
    void onDetail() {
        if (mRecommend != null) {
            // Several malls open the shop list for this recommendation; otherwise refType "Mall"
            // or "Shop" (matched without regard to case) opens that place's detail, but only when
            // refId is non-empty.
            if (mMallNumber > 1) {
                Intent intent = new Intent(getActivity(), ApplyShopActivity.class);
                intent.putExtra("id", "" + mRecommend.id);
                startActivity(intent);
            } else if ("Mall".equalsIgnoreCase(mRecommend.refType)) {
                if (StringHelper.isNotEmpty(mRecommend.refId)) {
                    Intent intent = new Intent(getActivity(),
                            MallDetailActivity.class);
                    intent.putExtra("id", mRecommend.refId);
                    intent.putExtra("title", mRecommend.mallName);
                    getActivity().startActivity(intent);
                }
            } else if ("Shop".equalsIgnoreCase(mRecommend.refType)) {
                if (StringHelper.isNotEmpty(mRecommend.refId)) {
                    Intent intent = new Intent(getActivity(),
                            ShopDetailActivity.class);
                    intent.putExtra("id", mRecommend.refId);
                    intent.putExtra("title", mRecommend.mallName);
                    getActivity().startActivity(intent);
                }
            }
        }
    }

    /**
     * 查看地图
     */
    @OnClick(R.id.iv_map)
    void onMap() {
        if (mRecommend != null) {
            Intent intent = new Intent(getActivity(), ShopMallMapActivity.class);
            // The latitude comes from logoY and the longitude from logoX, both narrowed to float
            // for the map screen.
            intent.putExtra("latitude", (float) mRecommend.logoY);
            intent.putExtra("longitude", (float) mRecommend.logoX);
            intent.putExtra("title", mRecommend.mallName);
            intent.putExtra("icon", mRecommend.iconUrl);
            startActivity(intent);
        }
    }

    /**
     * 查看团购优惠券
     */
    @OnClick(R.id.fb_get_coupon)
    void onGetCoupon(){
        // Does nothing without a group-buy id, matching the button being hidden in that case.
        if (mRecommend != null && StringHelper.isNotEmpty(mRecommend.grouponId)){
            Intent couponIntent = new Intent(getActivity(), GroupCouponDetailActivity.class);
            couponIntent.putExtra("id",mRecommend.grouponId);
            startActivity(couponIntent);
        }
    }

    private void onVote() {
        // Utils.requireLogin returning false stops the vote; a later login broadcast reloads the
        // votes.
        if (!Utils.requireLogin(getActivity())) {
            return;
        }

        if (isVote) {
            return;
        }
        if (mVoteAdapter != null) {
            int selectIndex = mVoteAdapter.getSelectIndex();
            // An index of -1 means no option is selected, so the user is told to pick one instead.
            if (selectIndex != -1) {
                Vote vote = (Vote) mVoteAdapter.getItem(selectIndex);
                // A new controller is made for each vote and kept in a field, so onDestroy can
                // detach its listener.
                mVoteController = new VoteController(mRecommendId, vote.id, voteListener);
                mVoteController.loadData();
            } else {
                ToastHelper.show(getActivity(), getString(R.string.select_vote_item));
            }
        }
    }

    /**
     * Handles the response to casting a vote; on success it shows a toast and then redraws the
     * list through onVotesSuccess, like the initial load.
     */
    private UiDisplayListener<VoteModel> voteListener = new UiDisplayListener<VoteModel>() {
        @Override
        public void onSuccessDisplay(VoteModel model) {
            if (model != null && model.getMeta() != null) {
                if (model.getMeta().getStatus() == 0) {
                    ToastHelper.show(R.string.vote_success);
                    onVotesSuccess(model);
                } else {
                    ToastHelper.show(model.getMeta().getMsg());
                }
            } else {
                ToastHelper.show(R.string.vote_fail);
            }

        }

        @Override
        public void onFailDisplay() {
            ToastHelper.show(R.string.net_error);
        }
    };


    /**
     * Handles the initial votes load; failures are ignored, and only a non-zero status shows the
     * server message.
     */
    private UiDisplayListener<VoteModel> votesListener = new UiDisplayListener<VoteModel>() {
        @Override
        public void onSuccessDisplay(VoteModel model) {
            if (model != null && model.getMeta() != null) {
                if (model.getMeta().getStatus() == 0) {
                    onVotesSuccess(model);
                } else {
                    ToastHelper.show(model.getMeta().getMsg());
                }
            }
        }

        @Override
        public void onFailDisplay() {
        }
    };


    /**
     * With at least one option, it fills the list, selects the user's earlier choice and shows the
     * vote sections; otherwise it hides all three vote views.
     */
    private void onVotesSuccess(VoteModel model) {
        if (model.result != null && model.result.votes != null && model.result.votes.size() > 0) {
            int selectIndex = updateVotesData(model.result.voteId, model.result.total, model.result.votes);
            mVoteAdapter.setListData(model.result.votes);
            mVoteAdapter.setSelectIndex(selectIndex);
            ViewHelper.setGone(mLlVote, false);
            ViewHelper.setGone(mLayoutVote, false);
            ViewHelper.setGone(mTvBottom, false);
            // The server's voted flag locks the list; the button is disabled and greyed only when
            // that flag is true.
            isVote = model.result.isVote;
            if (isVote) {
                mTvVote.setBackgroundResource(R.drawable.ic_btn_vote_disabled);
                mBtnVote.setEnabled(false);
                mBtnVote.setBackgroundColor(getResources().getColor(R.color.btn_disable_color));
            } else {
                mTvVote.setBackgroundResource(R.drawable.ic_btn_vote_normal);
            }
            mTvVoteTitle.setText(model.result.title);
        } else {
            ViewHelper.setGone(mLlVote, true);
            ViewHelper.setGone(mLayoutVote, true);
            ViewHelper.setGone(mTvBottom, true);
        }
    }

    /**
     * Returns the index of the option whose id matches the voted id, or -1, and fills each
     * option's percent and label. For example, 3 votes out of 12 gives percent 0.25, and 25 is
     * placed in the label, followed by "%)".
     */
    private int updateVotesData(String id, int total, ArrayList<Vote> votes) {
        int selectIndex = -1;
        for (int i = 0; i < votes.size(); i++) {
            Vote vote = votes.get(i);
            if (StringHelper.isNotEmpty(id) && vote.id.equals(id)) {
                selectIndex = i;
            }
            // A total of 0 gives every option 0 instead of dividing by zero.
            if (total != 0) {
                vote.percent = (float) vote.number / total;
            } else {
                vote.percent = 0;
            }
            vote.personPercent = String.format(getString(R.string.person_percent), vote.number, (int) (vote.percent * 100)) + "%)";
        }
        return selectIndex;
    }

    private UiDisplayListener<CommentModel> mCommentInfoDisplay = new UiDisplayListener<CommentModel>() {

        @Override
        public void onSuccessDisplay(CommentModel data) {
            // Every comment load scrolls the page back to the top.
            mScrollView.setSmoothScrollingEnabled(true);
            mScrollView.smoothScrollTo(0, 0);
            if (data != null && data.getResult() != null && data.getResult().size() > 0) {
                mCommentView.showEmpty(false);
                if (data.getMeta().getTotalCount() > 0) {
                    // isAdded guards getString, which needs the fragment to be attached to an
                    // activity.
                    if (isAdded()) {
                        String messageTitle = String.format(getString(R.string.title_comments), data.getMeta().getTotalCount());
                        mCommentView.setTitle(messageTitle);
                    }
                }
                // Only the first three comments are shown; the rest are reached through "more".
                if (data.getResult().size() > 3) {
                    mCommentAdapter.setListData(data.getResult().subList(0, 3));
                } else {
                    mCommentAdapter.setListData(data.getResult());
                }
                isCommentEmpty = false;
            } else {
                isCommentEmpty = true;
                mCommentView.showEmpty(true);
            }
        }

        @Override
        public void onFailDisplay() {
            // A failed load is treated like an empty list, so "edit comment" becomes the active
            // action.
            isCommentEmpty = true;
            mCommentView.showEmpty(true);
        }

    };

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("RecommendDetailFragment");
        // Auto-scroll and the page timing start and stop together with the fragment's resume and
        // pause.
        mViewPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("RecommendDetailFragment");
        mViewPager.stopAutoScroll();
    }

    /**
     * Must be implemented by the host activity; updateDetail calls it with the loaded title and
     * content.
     */
    public interface GetDescriptionListener {
        void onGetDescription(String description);

        void onGetTitle(String title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each controller made in onCreate or onVote gets its listener cleared, and then the
        // receiver registered in onCreate is removed.
        if (mRecommendDetailController != null) {
            mRecommendDetailController.setUiDisplayListener(null);
        }
        if (mCommentController != null) {
            mCommentController.setUiDisplayListener(null);
        }
        if (mVoteController != null) {
            mVoteController.setUiDisplayListener(null);
        }
        if (mVotesController != null) {
            mVotesController.setUiDisplayListener(null);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginBroadcastReceiver);
    }
}
