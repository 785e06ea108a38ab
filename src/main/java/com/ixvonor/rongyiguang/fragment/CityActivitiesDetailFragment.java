/*
 * Shows one same-city activity and lets the user sign up, change or cancel a sign-up, favourite,
 * share, comment, and open its map, pictures or linked coupon. onRefreshStarted asks the detail
 * controller for data, and onSuccessDisplay stores it and has updateDetail fill the views and
 * button states. updateDetail then loads sign-up customers, whose listener reloads comments, or
 * reloads comments directly when nobody has applied. A local broadcast receiver registered in
 * onCreate refreshes the page after sign-up, login or comment events. onDestroy detaches listeners
 * and broadcasts favourite or cancel-sign-up changes measured against the first load.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.dd.processbutton.FlatButton;
import com.dd.processbutton.FlatButtonDrawables;
import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommentAdapter;
import com.ixvonor.rongyiguang.adapter.CustomerAdapter;
import com.ixvonor.rongyiguang.adapter.RecyclerListAdapter;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter$OnImageClickListener;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.CityActivitiesDetail;
import com.ixvonor.rongyiguang.bean.Customer;
import com.ixvonor.rongyiguang.bean.PictureDetail;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.activities.ApplyController;
import com.ixvonor.rongyiguang.controller.activities.CityActivitiesDetailController;
import com.ixvonor.rongyiguang.controller.activities.CustomerController;
import com.ixvonor.rongyiguang.controller.collection.FavRecommendController;
import com.ixvonor.rongyiguang.controller.comment.CommentController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.ActivitiesDetailModel;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.model.CustomerModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.ui.ApplyChangeCityActivitiesDialog;
import com.ixvonor.rongyiguang.ui.ApplyCityActivitiesDialog;
import com.ixvonor.rongyiguang.ui.CityActivitiesCustomersActivity;
import com.ixvonor.rongyiguang.ui.CommentActivity;
import com.ixvonor.rongyiguang.ui.EditCommentActivity;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.PictureDetailActivity;
import com.ixvonor.rongyiguang.ui.ShopMallMapActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.AutoScrollViewPager;
import com.ixvonor.rongyiguang.view.CustomGridView;
import com.ixvonor.rongyiguang.view.CustomListView;
import com.ixvonor.rongyiguang.view.PullToZoomScrollView;
import com.ixvonor.rongyiguang.view.ShareDialog;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import lib.Effectstype;
import lib.NiftyDialogBuilder;

public class CityActivitiesDetailFragment extends PullRefreshBaseFragment implements UiDisplayListener<ActivitiesDetailModel> {
    /**
     * The id, picture url and share url are read back in onCreate; if the id is empty no
     * controllers are created and the page never loads.
     */
    public static CityActivitiesDetailFragment newInstance(String id, String url, String shareUrl) {
        CityActivitiesDetailFragment f = new CityActivitiesDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("url", url);
        args.putString("shareUrl", shareUrl);
        f.setArguments(args);
        return f;
    }

    /**
     * These fields are filled by the generated injector when getFragmentView runs and are nulled
     * again in onDestroyView, so they are only usable while the view exists.
     */
    @InjectView(R.id.view_pager)
    AutoScrollViewPager mViewPager;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_detail_content)
    TextView mTvDetailContent;
    @InjectView(R.id.tv_people_number)
    TextView mTvPeopleNumber;
    @InjectView(R.id.tv_apply_number)
    TextView mTvApplyNumber;
    @InjectView(R.id.tv_registration_date)
    TextView mTvRegistrationDate;
    @InjectView(R.id.tv_set_date)
    TextView mTvSetDate;
    @InjectView(R.id.tv_collection_sites)
    TextView mTvCollectionSites;
    @InjectView(R.id.user_view)
    CustomGridView mUserView;
    @InjectView(R.id.tv_note_point)
    TextView mTvNotePoint;
    @InjectView(R.id.rl_point)
    LinearLayout mRlPoint;
    @InjectView(R.id.tv_map_tips)
    TextView mTvMapTips;
    @InjectView(R.id.iv_map)
    ImageView mIvMap;
    @InjectView(R.id.iv_apply)
    ImageView mIvApply;
    @InjectView(R.id.tv_email)
    TextView mTvEmail;
    @InjectView(R.id.comment_view)
    CustomListView mCommentView;
    @InjectView(R.id.fb_get_coupon)
    FlatButton mGetCouponButton;

    /**
     * These three are found with findViewById on the whole inflated layout rather than injected,
     * so ButterKnife.reset leaves them set.
     */
    ActionProcessButton mFbEnterFor;
    FlatButton mFbChangeApply;

    PullToZoomScrollView mScrollView;

    private CityActivitiesDetailController mCityActivitiesDetailController;
    private CustomerController mCustomerController;
    private ApplyController mApplyController;
    private CommentController mCommentController;
    private FavRecommendController mFavRecommendController;
    private ImageViewPagerAdapter mAdapter;
    private RecyclerListAdapter<Customer> mCustomerAdapter;
    private CommentAdapter mCommentAdapter;

    /**
     * The last detail returned with status 0; it stays null until the first successful load, which
     * is why every click handler checks it first.
     */
    private CityActivitiesDetail mDetailData;
    private ShareParam mShareParam;
    private ShareDialog mShareDialog;
    private MenuItem mCollectionMenu;
    private String mShareUrl;
    private String mPicUrl;
    /**
     * The picture urls actually shown in the pager and handed to the picture screen; it is filled
     * only on the first load.
     */
    private ArrayList<String> mShowPicUrl = new ArrayList<String>();

    private String id;
    /**
     * The favourite count from the latest detail load; updateCollectionStatus adjusts it by
     * comparing the current state with isFirstFav.
     */
    private int mCollectionCount = 0;
    private boolean isCollection;
    private boolean isAlreadyApply = false;
    private ArrayList<Customer> mCustomerList = new ArrayList<Customer>();
    /**
     * isFirstLoad lets the pager, title and header be set up from the first response only; later
     * refreshes skip that block.
     */
    private boolean isFirstLoad = true;//第一次加载界面
    private boolean isActivityEnd = false;
    private boolean isApplyEnd = false;
    /**
     * Both are snapshots taken on the first load and compared in onDestroy to decide which change
     * broadcasts to send.
     */
    private boolean isFirstAlreadyApply;
    private boolean isFirstFav;
    /**
     * Decides which comment action applies: the list's more link needs comments, the edit action
     * needs none.
     */
    private boolean isCommentEmpty = true;

    /**
     * Handles the cancel request started in cancelApply, undoing its disabled buttons and progress
     * value on every outcome. Only a success meta triggers a full reload, which flips the buttons
     * back to the sign-up state through updateDetail.
     */
    private UiDisplayListener<BaseMetaModel> uiCancelApplyDisplayListener = new UiDisplayListener<BaseMetaModel>() {
        @Override
        public void onSuccessDisplay(BaseMetaModel data) {
            mFbEnterFor.setProgress(0);
            mFbChangeApply.setEnabled(true);
            mFbEnterFor.setEnabled(true);
            if (null != data && null != data.getMeta()) {
                if (data.getMeta().isSuccess()) {
                    ToastHelper.show(getActivity(), R.string.cancel_apply_success);
                    onRefreshStarted(null);
                }
            } else {
                ToastHelper.show(getActivity(), R.string.net_error);
            }
        }

        @Override
        public void onFailDisplay() {
            mFbChangeApply.setEnabled(true);
            mFbEnterFor.setEnabled(true);
            mFbEnterFor.setProgress(0);
            ToastHelper.show(getActivity(), R.string.net_error);
        }
    };

    /**
     * Handles the customer load started from updateDetail. It keeps at most five customers to fill
     * one row of the five-column grid; for example, 8 returned customers add only the first 5.
     * mCustomerList is cleared in updateDetail before each load, so the appends here do not pile
     * up across refreshes.
     */
    private UiDisplayListener<CustomerModel> customerListener = new UiDisplayListener<CustomerModel>() {
        @Override
        public void onSuccessDisplay(CustomerModel data) {
            if (null != data && null != data.getMeta()) {
                if (data.getMeta().getStatus() == 0) {
                    if (null != data.getData()) {
                        if (data.getData().size() > 0) {
                            mUserView.showEmpty(false);
                            mUserView.showMore(true);
                            if (data.getData().size() <= 5) {
                                mCustomerList.addAll(data.getData());
                            } else {
                                for (int index = 0; index < 5; index++) {
                                    mCustomerList.add(data.getData().get(index));
                                }
                            }
                        } else {
                            mUserView.showEmpty(true);
                        }
                        mCustomerAdapter.setListData(mCustomerList);
                        if (null != mUserView) {
                            mUserView.getGridView().setAdapter(mCustomerAdapter);
                        }

                        // The title shows the server's total count, not the up to five customers
                        // kept in the grid.
                        String mTipsText = String.format(getString(R.string.city_activities_user_num_tips), data.getMeta().getTotalCount());
                        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(mTipsText);

                        // The coloured range starts at character 8 and stops two characters before
                        // the end, so it depends on the fixed prefix and suffix lengths of the
                        // format resource.
                        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.score_tips_text)), 8,
                                mTipsText.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        mUserView.setTitle(mSpannableStringBuilder);
                        // Scrolls back to the top after the grid content changes, so the new
                        // layout does not leave the page mid-scroll.
                        mScrollView.smoothScrollTo(0, 0);

                    }
                } else {
                    ToastHelper.show(getActivity(), data.getMeta().getMsg());
                }
            }
            // Comments are reloaded only after the customer result arrives, so the two sections
            // refresh one after the other rather than together.
            if (null != mCommentController) {
                mCommentController.loadRefresh();
            }
        }

        @Override
        public void onFailDisplay() {

        }
    };

    /**
     * Listens for the four actions registered in registerApplyBroadcast. Sign-up, activity-update
     * and login events reload the whole page after a 500 ms delay on a new Handler. A comment
     * update reloads only the comment list.
     */
    private BroadcastReceiver applyBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent && null != intent.getAction()) {
                if ("com.rongyiguang.apply".equals(intent.getAction())
                        || "com.rongyiguang.updateCityActivities".equals(intent.getAction())
                        || "com.rongyiguang.login".equals(intent.getAction())) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onRefreshStarted(null);
                        }
                    }, 500);
                } else if ("com.rongyiguang.updateComment".equals(intent.getAction())) {
                    if (null != mCommentController) {
                        mCommentController.loadRefresh();
                    }
                }
            }
        }
    };
    //喜欢
    private UiDisplayListener<DefaultModel> favRecommendListener = new UiDisplayListener<DefaultModel>() {
        @Override
        public void onSuccessDisplay(DefaultModel data) {
            if (null != data && null != data.getMeta() && data.getMeta().getStatus() == 0) {
                isCollection = !isCollection;
                updateCollectionStatus(isCollection);
            } else {
                ToastHelper.show(getActivity(), R.string.fav_error_tips);
            }
        }

        @Override
        public void onFailDisplay() {
            ToastHelper.show(getActivity(), R.string.fav_error_tips);
        }
    };
    //评论
    private UiDisplayListener<CommentModel> mCommentInfoDisplay = new UiDisplayListener<CommentModel>() {

        @Override
        public void onSuccessDisplay(CommentModel data) {
            mScrollView.setSmoothScrollingEnabled(true);
            mScrollView.smoothScrollTo(0, 0);
            if (null == data || null == data.getResult() || data.getResult().size() <= 0) {
                isCommentEmpty = true;
                mCommentView.showEmpty(true);
            } else {
                mCommentView.showEmpty(false);
                if (data.getMeta().getTotalCount() > 0) {
                    // getString needs the fragment to be attached, so the count title is set only
                    // when isAdded is true.
                    if (isAdded()) {
                        String title = String.format(getString(R.string.title_comments), data.getMeta().getTotalCount());
                        mCommentView.setTitle(title);
                    }
                }

                if (data.getResult().size() > 3) {
                    mCommentAdapter.setListData(data.getResult().subList(0, 3));
                } else {
                    mCommentAdapter.setListData(data.getResult());
                }
                isCommentEmpty = false;
            }
        }

        @Override
        public void onFailDisplay() {
            isCommentEmpty = true;
            mCommentView.showEmpty(true);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            mShareUrl = getArguments().getString("shareUrl");
            mPicUrl = getArguments().getString("url");
        }
        if (StringHelper.isNotEmpty(id)) {
            mCityActivitiesDetailController = new CityActivitiesDetailController(id, this);
            mCustomerController = new CustomerController(id, customerListener);
            mFavRecommendController = new FavRecommendController(id, favRecommendListener);
            mCommentController = new CommentController(id, AppApiContact.sameCityKey, mCommentInfoDisplay);
            // Asks the comment controller for three items per load, the same number the comment
            // listener displays.
            mCommentController.setPerCount(3);
        }
        registerApplyBroadcast();
        setHasOptionsMenu(true);
    }

    //注册监听
    private void registerApplyBroadcast() {
        // The first three actions trigger a delayed full refresh in applyBroadcastReceiver, and
        // the fourth reloads only comments.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.updateCityActivities");
        intentFilter.addAction("com.rongyiguang.apply");
        intentFilter.addAction("com.rongyiguang.login");
        intentFilter.addAction("com.rongyiguang.updateComment");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(applyBroadcastReceiver, intentFilter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here because onViewCreated has already run setUpViewComponent, so
        // adapters and views exist before any response arrives.
        onRefreshStarted(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        // Inflated without a parent; the base fragment's onCreateView decides how the returned
        // view is attached.
        View fragmentView = inflater.inflate(R.layout.fragment_city_activities_detail, null, false);
        mScrollView = (PullToZoomScrollView) fragmentView.findViewById(R.id.city_scroll_view);
        mFbEnterFor = (ActionProcessButton) fragmentView.findViewById(R.id.fb_enter_for);
        mFbChangeApply = (FlatButton) fragmentView.findViewById(R.id.fb_change_apply);
        // Injection searches only under the scroll view's root container, so every @InjectView id
        // has to sit inside it.
        ButterKnife.inject(this, mScrollView.getRootContainer());
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields only; mScrollView and the two manually found buttons keep
        // their references until the fragment is gone.
        ButterKnife.reset(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Runs from onViewCreated, before onActivityCreated starts the first load, so the list, grid
     * and pager adapters and the button listeners are ready for the callbacks.
     */
    private void setUpViewComponent() {
        mTvMapTips.setText(R.string.city_activities_map_tips);
        setUpViewPager();
        setUpCustomer();
        setMapImageViewSize();
        mFbEnterFor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEnterFor();
            }
        });
        mFbChangeApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeApply();
            }
        });
        setUpEmail();

        //评论
        setUpComment();
    }

    /**
     * The comment block starts empty with a zero count in its title. Its more action opens the
     * full comment list only when comments exist. Its edit action opens the editor only when there
     * are none and Utils.requireLogin returns true.
     */
    private void setUpComment() {
        mCommentView.setTitleLeftImg(getResources().getDrawable(R.drawable.ic_comment_left_img));
        mCommentView.setTitle(String.format(getString(R.string.title_comments), 0));
        mCommentView.setOnMoreClickListener(new CustomListView.OnCustomListClickListener() {
            @Override
            public void onMore() {
                if (!isCommentEmpty && mDetailData != null) {
                    Intent intent = new Intent(getActivity(), CommentActivity.class);
                    intent.putExtra("id", mDetailData.sameCityId);
                    intent.putExtra("type", AppApiContact.sameCityKey);
                    intent.putExtra("title", mDetailData.title);
                    startActivity(intent);
                }
            }

            @Override
            public void editComment() {
                if (isCommentEmpty && Utils.requireLogin(getActivity()) && mDetailData != null) {
                    Intent intent = new Intent(getActivity(), EditCommentActivity.class);
                    intent.putExtra("id", mDetailData.sameCityId);
                    intent.putExtra("type", AppApiContact.sameCityKey);
                    intent.putExtra("title", mDetailData.title);
                    startActivity(intent);
                }
            }
        });
        // The adapter is created once per view and refilled by mCommentInfoDisplay with up to
        // three comments.
        mCommentAdapter = new CommentAdapter(getActivity());
        mCommentView.setAdapter(mCommentAdapter);
        mCommentView.showEmpty(true);
    }

    private void setUpEmail() {
        // Linkify runs on the resource text only to find link ranges. Each URLSpan is swapped for
        // a MyURLSpan over the same start and end, so clicks go to this fragment's mail intent
        // instead of the default link handling.
        mTvEmail.setAutoLinkMask(Linkify.ALL);
        mTvEmail.setText(R.string.tips_recommend_sign);
        CharSequence content = mTvEmail.getText();
        SpannableStringBuilder sp = SpannableStringBuilder.valueOf(content);
        // All URLSpans over the whole text are collected; if none are found the text is set back
        // unchanged.
        URLSpan[] spans = sp.getSpans(0, content.length(), URLSpan.class);
        if (spans != null && spans.length > 0) {
            for (URLSpan span : spans) {
                int start = sp.getSpanStart(span);
                int end = sp.getSpanEnd(span);
                sp.removeSpan(span);
                sp.setSpan(new MyURLSpan(getActivity(), span.getURL()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Remove the linkify as we replaced it with our own spans
        mTvEmail.setAutoLinkMask(0);
        // The spannable is set after the auto-link mask is cleared, so the TextView keeps the
        // custom spans instead of linkifying again.
        mTvEmail.setText(sp);
    }

    private void setUpViewPager() {
        // Pages change every 5000 ms once auto-scroll starts. The header is hidden until the first
        // load finds pictures. A tap on the header or on an image opens the picture screen, and a
        // pull-to-zoom pauses auto-scroll until the zoom finishes.
        mAdapter = new ImageViewPagerAdapter(getActivity());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setInterval(5000);
        mViewPager.setPagingEnabled(true);
        mScrollView.setOnHeadClickListener(new PullToZoomScrollView.OnHeadClickListener() {
            @Override
            public void onHeadClick() {
                enterPicture();
            }
        });

        mAdapter.setOnImageClickListener((new ImageViewPagerAdapter$OnImageClickListener() {
            @Override
            public void onImageClick() {
                enterPicture();
            }
        }));
        mScrollView.hideHeaderView();
        mScrollView.setOnScrollViewZoomListener(new PullToZoomScrollView.OnScrollViewZoomListener() {

            @Override
            public void onStart() {
                mViewPager.stopAutoScroll();
            }

            @Override
            public void onFinish() {
                mViewPager.startAutoScroll();
            }
        });
        // Sizing comes last, after the header and zoom containers have been configured above.
        setViewPagerSize();
    }

    // 点击图片进入
    private void enterPicture() {
        // The current pager item is reduced modulo the picture count, so the index passed on is
        // always within the list; for example, item 7 with 3 pictures gives index 1.
        int index = mViewPager.getCurrentItem();
        if (mShowPicUrl != null && mShowPicUrl.size() > 0 && mDetailData != null) {
            PictureDetail detail = new PictureDetail();
            detail.id = mDetailData.sameCityId;
            detail.title = mDetailData.title;
            detail.description = mDetailData.content;
            detail.shareUrl = mShareUrl;
            detail.pictureUrl = mPicUrl;
            detail.pictureUrls = mShowPicUrl;
            detail.index = index % mShowPicUrl.size();
            // The picture screen gets the same sameCity type string that onShare uses.
            detail.type = "sameCity";
            Intent intent = new Intent(getActivity(), PictureDetailActivity.class);
            intent.putExtra("body", detail);
            startActivity(intent);
        }
    }

    /**
     * The grid shows five columns of customers without names, starts in the empty state with its
     * more link hidden, and its more link opens the full customer list for the loaded activity.
     */
    private void setUpCustomer() {
        mUserView.setTitle(R.string.city_activities_user_tips);
        mUserView.setEmptyText(R.string.city_activities_user_empty);
        mUserView.showEmpty(true);
        // Five columns match the five-customer cap applied in customerListener.
        mUserView.getGridView().setNumColumns(5);
        CustomerAdapter customerAdapter = new CustomerAdapter(getActivity());
        customerAdapter.setShowName(false);
        mCustomerAdapter = new RecyclerListAdapter<Customer>(customerAdapter);
        mUserView.setAdapter(mCustomerAdapter);
        ViewHelper.setGone(mUserView, false);
        mUserView.showMore(false);
        mUserView.setOnMoreClickListener(new CustomGridView.OnMoreClickListener() {
            @Override
            public void onMore() {
                if (mDetailData != null) {
                    Intent intent = new Intent(getActivity(), CityActivitiesCustomersActivity.class);
                    intent.putExtra("id", mDetailData.sameCityId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onRefreshStarted(View view) {
        if (null != mCityActivitiesDetailController) {
            mPtrLayout.setRefreshing(true);
            mCityActivitiesDetailController.loadData();
        }
    }

    @Override
    public void onSuccessDisplay(ActivitiesDetailModel data) {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        if (null != data && null != data.getMeta()) {
            if (data.getMeta().getStatus() == 0) {
                if (null != data.getData()) {
                    mDetailData = data.getData();
                    updateDetail(mDetailData);
                }
            } else {
                ToastHelper.show(getActivity(), data.getMeta().getMsg());
            }
        }
    }

    /**
     * Fills the page from one detail response on every load and refresh. Date and meeting-place
     * lines are overwritten only when the new value is non-empty, so a blank value leaves earlier
     * text in place. The note block is shown or hidden to match the data.
     */
    private void updateDetail(CityActivitiesDetail data) {
        mTvDetailContent.setText(Html.fromHtml(data.content));

        mTvPeopleNumber.setText(String.format(getString(R.string.city_activities_num_limit), data.numLimit));
        mTvApplyNumber.setText(String.format(getString(R.string.city_activities_num_apply), data.applyNum));
        if (StringHelper.isNotEmpty(data.applyEndTime)) {
            mTvRegistrationDate.setText(String.format(getString(R.string.city_activities_apply_time), data.applyEndTime));
        }
        if (StringHelper.isNotEmpty(data.actionTime)) {
            mTvSetDate.setText(String.format(getString(R.string.city_activities_set_date), data.actionTime));
        }
        if (StringHelper.isNotEmpty(data.meetAddr)) {
            mTvCollectionSites.setText(String.format(getString(R.string.city_activities_meet_address), data.meetAddr));
        }
        if (StringHelper.isNotEmpty(data.note)) {
            mTvNotePoint.setText(Html.fromHtml(data.note));
            mRlPoint.setVisibility(View.VISIBLE);
        } else {
            mRlPoint.setVisibility(View.GONE);
        }

        // contentStatus 1 marks the activity as ended and outOfApply 1 marks sign-up as closed.
        // Both flags drive the button logic below and the guards in onEnterFor and onChangeApply.
        isAlreadyApply = data.alreadyApply;
        isActivityEnd = data.contentStatus == 1;
        isApplyEnd = data.outOfApply == 1;

        // An ended activity takes precedence over every sign-up state: the badge shows the end
        // image and the enter button shows the end text on the disabled colour.
        if (isActivityEnd) {
            mIvApply.setImageResource(R.drawable.ic_img_apply_end);
            ViewHelper.setGone(mIvApply, false);
            ViewHelper.setGone(mFbEnterFor, false);
            ViewHelper.setGone(mFbChangeApply, true);
            mFbEnterFor.setText(R.string.activity_end);
            mFbEnterFor.setBackgroundColor(getResources().getColor(R.color.btn_disable_color));
        } else {
            // Only reached when the activity has not ended.
            updateApplyButtonStatus();
        }

        // 地图
        if (StringHelper.isNotEmpty(data.mapPicture)) {
            // Picasso shows the placeholder until the map picture arrives; the map and its tip
            // line are visible only when a map picture url exists.
            Picasso.with(getActivity())
                    .load(data.mapPicture)
                    .placeholder(R.drawable.ic_default_pic)
                    .into(mIvMap);
            mIvMap.setVisibility(View.VISIBLE);
            mTvMapTips.setVisibility(View.VISIBLE);
        } else {
            mIvMap.setVisibility(View.GONE);
            mTvMapTips.setVisibility(View.GONE);
        }

        // Pictures, title and header are set only once; later refreshes change neither the pager
        // nor the title. The first-load sign-up and favourite snapshots taken here are what
        // onDestroy compares against.
        if (isFirstLoad) {
            isFirstAlreadyApply = isAlreadyApply;
            isFirstFav = data.isFav;
            getShowPicUrl(data.pictureList);
            if (mShowPicUrl.size() > 0) {
                // Auto-scroll is stopped before the images are swapped in and restarted only when
                // there are at least two pictures, so a single picture stays still.
                mViewPager.stopAutoScroll();
                mViewPager.setVisibility(View.VISIBLE);
                mAdapter.setImages(mShowPicUrl);
                if (mShowPicUrl.size() > 1) {
                    mViewPager.startAutoScroll();
                }
                if (StringHelper.isNotEmpty(data.title)) {
                    mTvTitle.setVisibility(View.VISIBLE);
                    mTvTitle.setText(data.title);
                } else {
                    mTvTitle.setVisibility(View.GONE);
                }
                mScrollView.setEnableZoom(true);
                mScrollView.showHeaderView();
            } else {
                mScrollView.setEnableZoom(false);
                mScrollView.hideHeaderView();
                mTvTitle.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
            }
            isFirstLoad = false;
        }

        // With sign-ups, the customer list is cleared and reloaded, and customerListener then
        // reloads comments. Otherwise the grid title shows zero and comments are reloaded from
        // here.
        if (data.applyNum > 0 && null != mCustomerController) {
            mCustomerList.clear();
            mCustomerController.loadData();
        } else {
            String mTipsText = String.format(getString(R.string.city_activities_user_num_tips), 0);
            SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(mTipsText);
            mSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.score_tips_text)), 8,
                    mTipsText.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mUserView.setTitle(mSpannableStringBuilder);
            mUserView.showEmpty(true);

            if (null != mCommentController) {
                mCommentController.loadRefresh();
            }
        }

        // The favourite state and count are taken from the server on every load, then redrawn in
        // the menu if it exists yet.
        isCollection = data.isFav;
        mCollectionCount = data.markCount;
        updateCollectionStatus(isCollection);
        // The coupon button depends only on whether the detail carries a group-coupon id.
        if (StringHelper.isNotEmpty(data.grouponId)) {
            ViewHelper.setGone(mGetCouponButton, false);
        } else {
            ViewHelper.setGone(mGetCouponButton, true);
        }
    }

    //更新按钮状态
    private void updateApplyButtonStatus() {
        // Sign-up closed: the enter button gets the closed text on the disabled colour and the
        // change button is dropped. The sign-up badge is kept only for users who had already
        // applied.
        if (isApplyEnd) {
            ViewHelper.setGone(mFbEnterFor, false);
            ViewHelper.setGone(mFbChangeApply, true);
            mFbEnterFor.setText(R.string.apply_end);
            mFbEnterFor.setBackgroundColor(getResources().getColor(R.color.btn_disable_color));
            if (isAlreadyApply) {
                mIvApply.setImageResource(R.drawable.ic_img_apply);
                ViewHelper.setGone(mIvApply, false);
            } else {
                ViewHelper.setGone(mIvApply, true);
            }
        } else {
            ViewHelper.setGone(mFbEnterFor, false);
            // Still open and already applied: the badge and change button show, and the enter
            // button becomes a cancel button with its own background.
            if (isAlreadyApply) {
                mIvApply.setImageResource(R.drawable.ic_img_apply);
                ViewHelper.setGone(mIvApply, false);
                ViewHelper.setGone(mFbChangeApply, false);
                mFbChangeApply.setText(R.string.change);
                mFbEnterFor.setText(R.string.cancel_apply);

                StateListDrawable mNormalDrawable = new StateListDrawable();
                // The pressed state is added before the empty state set because a state list uses
                // the first entry that matches, and the empty set matches everything.
                mNormalDrawable.addState(new int[]{android.R.attr.state_pressed}, createPressedDrawable());
                mNormalDrawable.addState(new int[0], FlatButtonDrawables.createNormalDrawable(mFbEnterFor,
                        getResources().getColor(R.color.recommend_tips_color),
                        getResources().getColor(R.color.group_coupon_discount_bg_color)));
                mFbEnterFor.setBackgroundCompat(mNormalDrawable);
            } else {
                // Still open and not applied: the enter button shows the sign-up text and both the
                // badge and the change button are dropped.
                ViewHelper.setGone(mIvApply, true);
                mFbEnterFor.setText(R.string.city_enter_for);
                ViewHelper.setGone(mFbChangeApply, true);
            }
        }
    }

    /**
     * A rounded rectangle with the shared corner radius, filled with the same colour passed as the
     * second colour to the normal drawable above.
     */
    private Drawable createPressedDrawable() {
        GradientDrawable drawablePressed = new GradientDrawable();
        drawablePressed.setCornerRadius(getResources().getDimension(R.dimen.corner_radius));
        int colorPressed = getResources().getColor(R.color.group_coupon_discount_bg_color);
        drawablePressed.setColor(colorPressed);
        return drawablePressed;
    }

    private void setMapImageViewSize() {
        // The map is screen width minus 32 dp, with height at 0.6 of that width. For example, a
        // 1080 px screen at 3x density gives 1080 - 96 = 984 px wide and 590 px high. The cast
        // requires the map view's parent to be a LinearLayout.
        int width = Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 32);
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) mIvMap.getLayoutParams();
        mLayoutParams.width = width;
        mLayoutParams.height = (int) (width * 0.6);
        mIvMap.setLayoutParams(mLayoutParams);
    }

    /**
     * The header and zoom containers both get the full screen width and 0.6 of it as height, for
     * example 1080 x 648 px. The casts require a LinearLayout parent for the header and a
     * FrameLayout parent for the zoom container.
     */
    private void setViewPagerSize() {
        int width = Utils.getScreenWidth(getActivity());
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) mScrollView.getHeaderContainer().getLayoutParams();
        headerParams.width = width;
        headerParams.height = (int) (width * 0.6);
        mScrollView.getHeaderContainer().setLayoutParams(headerParams);
        FrameLayout.LayoutParams zoomparams = (FrameLayout.LayoutParams) mScrollView.getZoomContainer().getLayoutParams();
        zoomparams.width = width;
        zoomparams.height = (int) (width * 0.6);
        mScrollView.getZoomContainer().setLayoutParams(zoomparams);
    }

    //去除无效的url
    private void getShowPicUrl(ArrayList<String> mPictureUrlList) {
        // A null or empty input leaves the previous list untouched, because the clear happens only
        // inside this branch.
        if (null != mPictureUrlList && mPictureUrlList.size() > 0) {
            mShowPicUrl.clear();
            for (String url : mPictureUrlList) {
                // Any url containing this marker is dropped, so the pager and picture screen only
                // see the remaining urls.
                if (!url.contains("noImgupLoad")) {
                    mShowPicUrl.add(url);
                }
            }
        }
    }

    @Override
    public void onFailDisplay() {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
    }

    @OnClick({R.id.tv_collection_sites, R.id.iv_map})
    void onMap() {
        // The map opens only when the activity is linked to a mall or shop, compared without case.
        if (mDetailData != null && ("Mall".equalsIgnoreCase(mDetailData.type)
                || "Shop".equalsIgnoreCase(mDetailData.type))) {
            Intent intent = new Intent(getActivity(), ShopMallMapActivity.class);
            // Coordinates are cast to float, so the map screen must read these extras as floats.
            intent.putExtra("latitude", (float) mDetailData.lat);
            intent.putExtra("longitude", (float) mDetailData.lng);
            intent.putExtra("icon", mDetailData.associateIcon);
            intent.putExtra("title", mDetailData.associateName);
            startActivity(intent);
        }
    }

    //报名
    void onEnterFor() {
        // Does nothing once the activity has ended or sign-up is closed. An existing sign-up leads
        // to the cancel confirmation. Otherwise, after the login check, the sign-up dialog opens
        // with userLimit as the maximum party size.
        if (!isActivityEnd && !isApplyEnd) {
            if (isAlreadyApply) {
                onCancelApply();
            } else {
                if (Utils.requireLogin(getActivity()) && mDetailData != null) {
                    Intent intent = new Intent(getActivity(), ApplyCityActivitiesDialog.class);
                    intent.putExtra("id", mDetailData.sameCityId);
                    intent.putExtra("maxPeople", mDetailData.userLimit);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                }
            }
        }
    }

    //修改报名
    void onChangeApply() {
        // Passes the current sign-up details, including the user's party size and the activity
        // time, to the change dialog, guarded by the same ended and closed flags as onEnterFor.
        if (!isActivityEnd && !isApplyEnd && mDetailData != null) {
            Intent intent = new Intent(getActivity(), ApplyChangeCityActivitiesDialog.class);
            intent.putExtra("id", mDetailData.sameCityId);
            intent.putExtra("title", mDetailData.title);
            intent.putExtra("phone", mDetailData.phone);
            intent.putExtra("userNumber", mDetailData.userApplyNum);
            intent.putExtra("date", mDetailData.actionTime);
            intent.putExtra("maxPeople", mDetailData.userLimit);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }
    }

    private void onCancelApply() {
        // The confirm button dismisses the dialog and then calls cancelApply; the cancel button
        // only dismisses it. The dialog fades in over 700 ms and can be closed by touching
        // outside.
        final NiftyDialogBuilder dialogBuilder = new NiftyDialogBuilder(getActivity(), R.style.dialog_untran);
        dialogBuilder.withTitle(getString(R.string.dialog_cancel_apply_title))
                .withMessage(getString(R.string.dialog_cancel_apply_msg))
                .withDuration(700)
                .withEffect(Effectstype.Fadein)
                .withButton1Text(getString(R.string.confirm))
                .withButton2Text(getString(R.string.cancel))
                .isCancelableOnTouchOutside(true)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        cancelApply();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                }).show();
    }

    private void cancelApply() {
        if (mDetailData != null) {
            // The controller is built once, with the first loaded activity's id, and reused for
            // later cancels.
            if (null == mApplyController) {
                mApplyController = new ApplyController(mDetailData.sameCityId);
                mApplyController.setUiCancelApplyDisplayListener(uiCancelApplyDisplayListener);
            }
            // Both buttons stay disabled and the enter button shows progress 10 until
            // uiCancelApplyDisplayListener resets them.
            mFbChangeApply.setEnabled(false);
            mApplyController.cancelApply();
            mFbEnterFor.setProgress(10);
            mFbEnterFor.setEnabled(false);
        }
    }


    @Override
    public void onDestroy() {
        // Listeners are removed from the customer, comment and detail controllers before the
        // fragment goes away.
        if (null != mCustomerController) {
            mCustomerController.setUiDisplayListener(null);
        }
        if (null != mCommentController) {
            mCommentController.setUiDisplayListener(null);
        }
        if (null != mCityActivitiesDetailController) {
            mCityActivitiesDetailController.setUiDisplayListener(null);
        }
        // A favourite state that differs from the first load is broadcast with the id and new
        // state.
        if (StringHelper.isNotEmpty(id) && isFirstFav != isCollection) {
            Intent intent = new Intent("com.rongyiguang.recommendFav");
            intent.putExtra("id", id);
            intent.putExtra("isCollection", isCollection);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
        // A cancel broadcast goes out only when the user had applied at first load and has since
        // cancelled; a new sign-up sends nothing here.
        if (StringHelper.isNotEmpty(id) && isFirstAlreadyApply != isAlreadyApply && !isAlreadyApply) {
            Intent intent = new Intent("com.rongyiguang.cancel.apply");
            intent.putExtra("id", id);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
        // Unregistering here pairs with registerApplyBroadcast in onCreate, and it happens before
        // super.onDestroy while getActivity is still available.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(applyBroadcastReceiver);
        super.onDestroy();
    }

    @OnClick(R.id.fb_get_coupon)
    void onGetCoupon() {
        // The button is shown only when a group-coupon id exists, and the same condition is
        // checked again on click.
        if (mDetailData != null && StringHelper.isNotEmpty(mDetailData.grouponId)) {
            Intent intent = new Intent(getActivity(), GroupCouponDetailActivity.class);
            intent.putExtra("id", mDetailData.grouponId);
            startActivity(intent);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.recomend_detail, menu);
        // updateCollectionStatus does nothing until this item exists, so calling it here catches
        // up with a detail load that finished before the menu was built.
        mCollectionMenu = menu.findItem(R.id.action_collection);
        updateCollectionStatus(isCollection);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        // This local id shadows the activity id field for the rest of the method.
        int id = item.getItemId();
        if (id == R.id.action_collection) {
            onCollection();
        } else if (id == R.id.action_share) {
            onShare();
        } else if (id == R.id.action_comment) {
            onEditComment();
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    //评论
    private void onEditComment() {
        if (Utils.requireLogin(getActivity()) && mDetailData != null) {
            Intent intent = new Intent(getActivity(), EditCommentActivity.class);
            intent.putExtra("id", mDetailData.sameCityId);
            intent.putExtra("type", AppApiContact.sameCityKey);
            intent.putExtra("title", mDetailData.title);
            startActivity(intent);
        }

    }

    //喜欢更新
    private void onCollection() {
        // The current state is sent so the controller can request the opposite; the local flag
        // changes only when favRecommendListener sees a status-0 reply.
        if (Utils.requireLogin(getActivity()) && null != mFavRecommendController) {
            mFavRecommendController.loadData(isCollection);
        }
    }

    private void updateCollectionStatus(boolean isCollection) {
        if (null != mCollectionMenu) {
            if (isCollection) {
                // The server count already includes the user if they were a favourite at first
                // load, so 1 is added only for a new favourite; for example, a count of 10 shows
                // 11 after a fresh favourite.
                mCollectionMenu.setTitle((mCollectionCount + (isFirstFav ? 0 : 1)) + "");
                mCollectionMenu.setIcon(R.drawable.ic_menu_collection_focus);
            } else {
                // A count of 0 shows 0. Otherwise 1 is removed only if the user was a favourite at
                // first load; for example, a count of 10 shows 9 after unfavouriting.
                mCollectionMenu.setTitle((mCollectionCount > 0 ? (mCollectionCount - (isFirstFav ? 1 : 0)) : 0) + "");
                mCollectionMenu.setIcon(R.drawable.ic_menu_collection_normal);
            }
        }
    }

    //分享
    private void onShare() {
        if (mDetailData != null) {
            // One ShareParam and one ShareDialog are created lazily and reused, with the fields
            // refreshed from the current detail on each share.
            if (mShareParam == null) {
                mShareParam = new ShareParam();
            }
            mShareParam.id = mDetailData.sameCityId;
            mShareParam.title = mDetailData.title;
            mShareParam.description = mDetailData.content;
            mShareParam.shareUrl = mShareUrl;
            LogUtil.d(TAG, "URL --" + mShareUrl);
            mShareParam.pictureUrl = mPicUrl;
            mShareParam.type = "sameCity";
            if (null == mShareDialog) {
                mShareDialog = new ShareDialog(getActivity());
            }
            mShareDialog.showShareDialog(mShareParam);
        }
    }

    //点击发邮件
    class MyURLSpan extends ClickableSpan {
        private Context mContext = null;
        private String mUrl = "";

        public MyURLSpan(Context context, String url) {
            this.mContext = context;
            this.mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            // Any exception from building or starting the chooser is caught and printed, so a tap
            // never crashes the page.
            if (null != mContext) {
                try {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    //收件人、主题、邮件的内容
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(emailIntent, "选择邮件客户端"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        // The page start here and the page end in onPause use the same name, so the analytics
        // library can time each visible period of this page.
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("CityActivitiesDetailFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("CityActivitiesDetailFragment");
    }
}
