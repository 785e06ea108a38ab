/*
 * Shows one same-city activity's detail screen: header pictures, text fields, apply state, map, a
 * row of participants and the latest comments, plus favorite, share and write-comment menu
 * actions. onCreate builds network controllers from the "id" argument, and onActivityCreated calls
 * onRefresh to ask the detail controller to load. The detail listener stores the result in
 * activityDetail, derives recommend from it and renders it. Rendering chains more loads:
 * participants first when applyNum is positive, whose listener then loads comments; otherwise
 * comments load directly. Apply, change and cancel actions open dialogs or call ApplyController,
 * and EventBus apply or cancel events start a fresh onRefresh.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter$OnImageClickListener;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.CityActivitiesDetail;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.Comment;
import com.ixvonor.rongyiguang.bean.Customer;
import com.ixvonor.rongyiguang.bean.PictureDetail;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.ActivitiesDetailModel;
import com.ixvonor.rongyiguang.model.BaseModel;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.model.CustomerModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.collection.FavRecommendController;
import com.ixvonor.rongyiguang.network.controller.comment.CommentController;
import com.ixvonor.rongyiguang.network.controller.recommend.ApplyController;
import com.ixvonor.rongyiguang.network.controller.recommend.CustomerController;
import com.ixvonor.rongyiguang.network.controller.recommend.SameCityDetailController;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.ui.ApplyChangeCityActivitiesDialog;
import com.ixvonor.rongyiguang.ui.ApplyCityActivitiesDialog;
import com.ixvonor.rongyiguang.ui.CityActivitiesCustomerActivity;
import com.ixvonor.rongyiguang.ui.CommentsActivity;
import com.ixvonor.rongyiguang.ui.EditCommentActivity;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.PictureDetailActivity;
import com.ixvonor.rongyiguang.utils.EmailURLSpan;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.CommentsView;
import com.ixvonor.rongyiguang.view.ShareDialogView;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 同城活动详情
 */
public class RecommendSameCityFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {
    // 收藏 icon
    private MenuItem favMenuItem;
    // 收藏状态
    boolean favorited;
    // 评论
    ArrayList<Comment> comments = new ArrayList<Comment>();
    /**
     * Bound by the injector. It holds the header picture carousel, which pagerAdapter feeds from
     * pictureUrls.
     */
    AutoScrollViewPager viewPager;
    private ImageViewPagerAdapter pagerAdapter;
    //收藏控制类
    private FavRecommendController favController;
    //详情控制类
    private SameCityDetailController detailController;
    /**
     * The comment and customer controllers are created in onCreate only for a non-empty id, so
     * every use checks them for null. applyController is instead created lazily on the first
     * cancel in submitApply and reused after that.
     */
    private CommentController commentController;
    private CustomerController customerController;
    private ApplyController applyController;

    // Data
    //同城活动详情类
    CityActivitiesDetail activityDetail;
    //推荐位,用于分享和图片详情
    Recommend recommend;
    //PV点击流
    private ClickLog clickLog;
    // 分享
    private ShareParam shareParam;
    /**
     * Created on the first share and reused for later shares. onDestroy releases it if it exists.
     */
    private ShareDialogView shareDialog;
    //图片地址
    ArrayList<String> pictureUrls = new ArrayList<String>();
    //参与人员状态
    ArrayList<Customer> customers = new ArrayList<Customer>();

    //Views
    //下拉刷新
    SwipeRefreshLayout swipeContainer;
    //图片背景
    FrameLayout headerLayout;
    //申请状态
    ImageView applyIcon;
    //详情标题title
    TextView titleView;
    //详情介绍title
    TextView detailTips;
    //详情介绍
    TextView contentView;
    //人数限制
    TextView peopleNumberView;
    //申请人数
    TextView applyNumberView;
    //报名日期
    TextView registrationDateView;
    //活动时间
    TextView setDateView;
    //活动地点
    TextView collectionSitesView;
    //相关信息
    TextView pointTips;
    //转交信息
    TextView noteTips;
    //转交内容
    TextView viewPointText;
    //转交卡片
    CardView pointCard;
    //地址地图
    ImageView mapImage;
    //邮件地址
    TextView emailView;
    //地图卡片
    CardView mapCard;
    //参与人员title
    TextView customerTips;
    //人员列表
    LinearLayout customersLayout;
    //评论
    CommentsView commentView;
    //参与活动按钮
    Button applyButton;
    //更改申请信息
    Button changeButton;
    //领取优惠券
    Button getCouponButton;
    //报名状态
    private boolean alreadyApplied;
    /**
     * ended becomes true only when contentStatus is 1, and outOfQuota only when outOfApply is 1.
     * Both are set in updateApplyState, and together with alreadyApplied they gate applyActivity
     * and changeApply. Before any detail loads, all three flags are false.
     */
    private boolean ended;
    private boolean outOfQuota;

    /**
     * The "logs" click log is optional. Without it, onRefresh uses a plain reload instead of
     * loadWithClickLog.
     */
    public static RecommendSameCityFragment newInstance(String id, ClickLog clickLog) {
        // The bundle's class loader is set so the parcelable click log can be read back from the
        // arguments. A null clickLog is stored as null, and onCreate then reads it as null.
        RecommendSameCityFragment fragment = new RecommendSameCityFragment();
        Bundle args = new Bundle();
        args.setClassLoader(Recommend.class.getClassLoader());
        args.putString("id", id);
        args.putParcelable("logs", clickLog);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the detail without a click log. onRefresh will then call reload on the detail
     * controller.
     */
    public static RecommendSameCityFragment newInstanceById(String id) {
        RecommendSameCityFragment fragment = new RecommendSameCityFragment();
        Bundle args = new Bundle();
        args.setClassLoader(Recommend.class.getClassLoader());
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    public RecommendSameCityFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_same_city;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Controllers exist only for a non-empty id. With no id every controller stays null, each
        // load helper becomes a no-op, and onRefresh just stops the refresh spinner.
        if (getArguments() != null) {
            // The class loader is set again before getParcelable, because the Bundle returned here
            // is not guaranteed to carry the one set in newInstance, for example after arguments
            // are restored from saved state.
            getArguments().setClassLoader(Recommend.class.getClassLoader());
            String id = getArguments().getString("id");
            clickLog = getArguments().getParcelable("logs");
            if (StringHelper.isNotEmpty(id)) {
                favController = new FavRecommendController(id, favListener);
                favController.setFavListener(favStateListener);
                // The favorite check starts at once. Its result may arrive before or after the
                // options menu exists, which is why both favStateListener and onCreateOptionsMenu
                // apply favorited to the icon.
                favController.checkRecommendFav(id);
                detailController = new SameCityDetailController(id, detailListener);
                commentController = new CommentController(id, AppApiContact.activityKey, commentListener);
                // A page size of 3 matches the at most three comments that commentListener keeps
                // for the preview.
                commentController.setPageSize(3);
                customerController = new CustomerController(id, customerListener);
            }
        }
        // Enables this fragment's options menu. The EventBus registration that follows delivers
        // both onEvent overloads to this fragment until onDestroy unregisters it.
        setHasOptionsMenu(true);
        //注册发帖回调
        EventBus.getDefault().register(this);
    }

    /**
     * 回调通知发帖成功
     */
    public void onEvent(Comment comment) {
        // A posted Comment reloads the first page of comments, so a newly written comment shows up
        // in the preview. A null event is ignored.
        if (null != comment) {
            loadComments();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.recommend_menu, menu);
        favMenuItem = menu.findItem(R.id.action_favorite);
        favMenuItem.setVisible(false);
        // Applies any favorite state that favStateListener stored before the menu was created.
        // Without this line the icon would stay at its default even for a favorited activity.
        updateFavIcon(favorited);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean result = true;
        // The three known ids each run their action and report true. Any other id goes to the
        // superclass, whose result is returned.
        if (id == R.id.action_favorite) {
            toggleFavorite();
        } else if (id == R.id.action_share) {
            shareActivity();
        } else if (id == R.id.action_write_comment) {
            openEditComment();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound by this point. onRefresh in onActivityCreated touches swipeContainer, so
        // it must run after this.
        initViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first detail load. With no detail controller, onRefresh only clears the
        // refresh spinner.
        onRefresh();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        initRefresh();
        initPager();
        // On first creation activityDetail is still null, so this call does nothing. It renders
        // again when the view is recreated while the fragment still holds loaded data.
        showActivityDetail();
        setupEmailLinks();
        setCommentListener();
        adjustMapSize();
        initTips();
    }

    private void setCommentListener() {
        commentView.setOnCommentViewListener(new CommentsView.OnCommentViewListener() {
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

    /**
     * The note tips stay visible and the point tips are hidden on every view creation, before any
     * data arrives.
     */
    private void initTips() {
        ViewHelper.setGone(noteTips, false);
        ViewHelper.setGone(pointTips, true);
        detailTips.setText(R.string.detail_content_tips);
    }

    /**
     * 显示活动详情
     */
    final void showActivityDetail() {
        // Renders nothing until a detail has loaded. Every branch below may assume activityDetail
        // is non-null.
        if (null != activityDetail) {
            titleView.setText(activityDetail.title);
            contentView.setText(Html.fromHtml(activityDetail.content));
            peopleNumberView.setText(String.format(getString(R.string.left_apply_number), activityDetail.numLimit));
            applyNumberView.setText(String.format(getString(R.string.apply_number), activityDetail.applyNum));
            // An empty apply end time, action time or meeting address leaves the text view as it
            // was, which is either the layout default or the text from an earlier load.
            if (StringHelper.isNotEmpty(activityDetail.applyEndTime)) {
                registrationDateView.setText(String.format(getString(R.string.registration_date), activityDetail.applyEndTime));
            }
            if (StringHelper.isNotEmpty(activityDetail.actionTime)) {
                setDateView.setText(String.format(getString(R.string.activity_time_s), activityDetail.actionTime));
            }
            if (StringHelper.isNotEmpty(activityDetail.meetAddr)) {
                collectionSitesView.setText(String.format(getString(R.string.collection_sites_s), activityDetail.meetAddr));
            }
            // The note is rendered as HTML, and its card is shown only when the note is non-empty.
            if (StringHelper.isNotEmpty(activityDetail.note)) {
                viewPointText.setText(Html.fromHtml(activityDetail.note));
                ViewHelper.setGone(pointCard, false);
            } else {
                ViewHelper.setGone(pointCard, true);
            }
            // Must run after activityDetail is set, because updateApplyState reads the applied,
            // status and quota values from it.
            updateApplyState();
            if (StringHelper.isNotEmpty(activityDetail.mapPicture)) {
                Picasso.with(getActivity()).load(activityDetail.mapPicture).placeholder(R.drawable.map_bg_view).into(mapImage);
                ViewHelper.setGone(mapCard, false);
            } else {
                ViewHelper.setGone(mapCard, true);
            }
            // When there are applicants, participants load first and customerListener then loads
            // comments. Otherwise the zero-count tip is built here and comments load directly. So
            // each render triggers one comment load either way; for example, with applyNum 0 the
            // tip is formatted with 0.
            if (activityDetail.applyNum > 0 && null != customerController) {
                loadCustomers();
            } else {
                String tips = String.format(getString(R.string.tips_customer), 0);
                SpannableStringBuilder sb = new SpannableStringBuilder(tips);
                // Colors the characters from index 8 up to two before the end. For a 20-character
                // tip that is indices 8 through 17. This relies on the formatted tip being at
                // least 10 characters long.
                sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_13a5e3)), 8, tips.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                customerTips.setText(sb);
                loadComments();
            }
            showPictures();
            // The coupon button is shown only when the detail carries a grouponId, which is the
            // same condition openGroupCoupon checks before opening.
            if (StringHelper.isNotEmpty(activityDetail.grouponId)) {
                ViewHelper.setGone(getCouponButton, false);
            } else {
                ViewHelper.setGone(getCouponButton, true);
            }
        }
    }

    /**
     * 更新申请按钮状态
     */
    private void updateApplyState() {
        // If ended is true it overrides everything else: the end icon shows and the apply button
        // is disabled with the ended label. In that case changeButton's visibility is left as it
        // was. With contentStatus 0 and outOfApply 1, the quota branch in updateApplyButtons
        // decides the state instead.
        alreadyApplied = activityDetail.alreadyApply;
        ended = activityDetail.contentStatus == 1;
        outOfQuota = activityDetail.outOfApply == 1;
        if (ended) {
            applyIcon.setImageResource(R.drawable.activity_end);
            ViewHelper.setGone(applyIcon, false);
            applyButton.setText(R.string.already_end);
            applyButton.setEnabled(false);
        } else {
            updateApplyButtons();
        }
    }

    /**
     * Sets the buttons for three states. When out of quota, the apply button is disabled with the
     * ended label, the change button is hidden, and the applied icon shows only if the user
     * applied. When open and applied, the apply button offers to quit and the change button shows.
     * When open and not applied, the apply button offers to apply and the change button is hidden.
     */
    private void updateApplyButtons() {
        if (outOfQuota) {
            ViewHelper.setGone(applyButton, false);
            ViewHelper.setGone(changeButton, true);
            applyButton.setText(R.string.already_end);
            applyButton.setEnabled(false);
            if (alreadyApplied) {
                applyIcon.setImageResource(R.drawable.already_apply);
                ViewHelper.setGone(applyIcon, false);
            } else {
                ViewHelper.setGone(applyIcon, true);
            }
        } else {
            applyButton.setBackgroundResource(R.drawable.submit_button_white_selector);
            ViewHelper.setGone(applyButton, false);
            if (alreadyApplied) {
                applyIcon.setImageResource(R.drawable.already_apply);
                ViewHelper.setGone(applyIcon, false);
                ViewHelper.setGone(changeButton, false);
                changeButton.setText(R.string.modify_apply);
                applyButton.setText(R.string.quit_apply);
            } else {
                ViewHelper.setGone(applyIcon, true);
                applyButton.setText(R.string.is_apply_enter);
                ViewHelper.setGone(changeButton, true);
            }
        }
    }

    /**
     * 初始化刷新占位色块
     */
    private void initRefresh() {
        // The fragment is its own refresh listener, so a pull-down calls onRefresh. The colors
        // cycle while the spinner runs.
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorSchemeResources(R.color.bright_c2, R.color.bright_c4,
                R.color.bright_c6, R.color.bright_c1);
    }

    /**
     * 调整地图大小
     */
    private void adjustMapSize() {
        // The map is screen width minus 60dp wide, with a height of 60% of that width. For
        // example, a 1080 px screen at 3x density gives 1080 − 180 = 900 px wide and 540 px high;
        // the fraction is truncated by the int cast.
        int width = Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 60.0F);
        ViewGroup.LayoutParams params = mapImage.getLayoutParams();
        params.width = width;
        params.height = (int) (width * 0.6);
        mapImage.setLayoutParams(params);
    }

    /**
     * 设置邮箱链接， 防止不能自动检测邮箱
     */
    private void setupEmailLinks() {
        // With every link type enabled, setText generates URLSpans for the support text. Each span
        // is then swapped for an EmailURLSpan over the same range.
        int style = Linkify.ALL;
        emailView.setAutoLinkMask(style);
        emailView.setText(R.string.support_email);
        CharSequence text = emailView.getText();
        SpannableStringBuilder textBlock = SpannableStringBuilder.valueOf(text);
        URLSpan spans[] = textBlock.getSpans(0, text.length(), URLSpan.class);
        if (null != spans && spans.length > 0) {
            for (URLSpan span : spans) {
                int start = textBlock.getSpanStart(span);
                int end = textBlock.getSpanEnd(span);
                textBlock.removeSpan(span);
                textBlock.setSpan(new EmailURLSpan(getActivity()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The auto-link mask is turned off before the rebuilt text is set. Otherwise setText would
        // run link detection again and replace the custom spans with plain URLSpans.
        emailView.setAutoLinkMask(0);
        emailView.setText(textBlock);
    }

    /**
     * 显示图片
     */
    private void showPictures() {
        // If the detail's list is null or empty, filterPictures leaves pictureUrls with its
        // previous contents, and the header then shows or hides based on those.
        filterPictures(activityDetail.pictureList);
        if (pictureUrls.size() > 0) {
            // Auto-scroll stops before the images are swapped. It restarts only when there is more
            // than one image, since a single page has nothing to scroll to.
            viewPager.stopAutoScroll();
            pagerAdapter.setImages(pictureUrls);
            if (pictureUrls.size() > 1) {
                viewPager.startAutoScroll();
            }
            ViewHelper.setGone(headerLayout, false);
        } else {
            ViewHelper.setGone(headerLayout, true);
        }
    }

    /**
     * 图片地址过滤，去掉未上传的图片
     */
    private void filterPictures(ArrayList<String> urls) {
        if (null != urls && urls.size() > 0) {
            pictureUrls.clear();
            for (String url : urls) {
                // Any URL containing this marker is dropped. Each URL must be non-null, because
                // contains is called on it.
                if (!url.contains("noImgupLoad")) {
                    pictureUrls.add(url);
                }
            }
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initPager() {
        pagerAdapter = new ImageViewPagerAdapter(getActivity());
        viewPager.setAdapter(pagerAdapter);
        // The carousel advances every 5000 ms while auto-scroll runs.
        viewPager.setInterval(5000L);
        viewPager.setPagingEnabled(true);
        pagerAdapter.setOnImageClickListener(new ImageViewPagerAdapter$OnImageClickListener() {
            @Override
            public void onImageClick() {
                int position = viewPager.getCurrentItem();
                // Opens the picture viewer only after a detail has loaded, since recommend is set
                // only in setRecommendFrom.
                if (null != pictureUrls && pictureUrls.size() > 0 && recommend != null) {
                    LogUtils.d(TAG, "mRecommend = " + recommend.toJson());
                    PictureDetail picture = new PictureDetail();
                    picture.id = String.valueOf(recommend.id);
                    picture.title = recommend.title;
                    picture.description = recommend.description;
                    if (StringHelper.isNotEmpty(recommend.shareUrl)) {
                        picture.shareUrl = recommend.shareUrl;
                    }
                    picture.pictureUrl = recommend.picUrl;
                    picture.pictureUrls = pictureUrls;
                    // The modulo maps the pager position onto the picture list. For example,
                    // position 7 with 3 pictures gives index 1.
                    picture.index = position % pictureUrls.size();
                    picture.type = "activity";
                    Intent intent = new Intent(getActivity(), PictureDetailActivity.class);
                    intent.setExtrasClassLoader(PictureDetail.class.getClassLoader());
                    intent.putExtra("data", picture);
                    startActivity(intent);
                }
            }
        });
        // Both the header and the pager are full screen width, with a height of 60% of that width.
        // For example, a 1080 px screen gives 648 px high.
        int width = Utils.getScreenWidth(getActivity());
        ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
        params.width = width;
        params.height = (int) (width * 0.6);
        headerLayout.setLayoutParams(params);
        params = viewPager.getLayoutParams();
        params.width = width;
        params.height = (int) (width * 0.6);
        viewPager.setLayoutParams(params);
    }

    /**
     * 开启编辑评论
     */
    final void openEditComment() {
        // Proceeds only when Utils.requireLogin returns true and a detail has loaded. The editor
        // gets the activity id, the activity type key and the associate name as its title.
        if (Utils.requireLogin(getActivity()) && activityDetail != null) {
            Intent intent = new Intent(getActivity(), EditCommentActivity.class);
            intent.putExtra("id", String.valueOf(activityDetail.sameCityId));
            intent.putExtra("type", AppApiContact.activityKey);
            intent.putExtra("title", activityDetail.associateName);
            startActivity(intent);
        }
    }

    /**
     * 开启评论界面
     */
    final void openComments() {
        // The full comment list opens only when the preview holds at least one comment and a
        // detail has loaded.
        if (null != comments && comments.size() > 0 && activityDetail != null) {
            Intent intent = new Intent(getActivity(), CommentsActivity.class);
            intent.putExtra("id", String.valueOf(activityDetail.sameCityId));
            intent.putExtra("type", AppApiContact.activityKey);
            intent.putExtra("title", activityDetail.associateName);
            startActivity(intent);
        }
    }

    /**
     * 切换收藏状态
     */
    private void toggleFavorite() {
        if (Utils.requireLogin(getActivity()) && favController != null) {
            // Passes the current state, so the controller knows which way to toggle. favorited
            // changes only when favListener sees status 0.
            favController.toggleRecommendFav(favorited);
        }
    }

    /**
     * 更新收藏Icon
     */
    final void updateFavIcon(boolean selected) {
        // The menu may not exist yet. In that case the state stays in favorited and
        // onCreateOptionsMenu applies it later.
        if (favMenuItem != null) {
            if (selected) {
                favMenuItem.setIcon(R.drawable.heart_selected);
            } else {
                favMenuItem.setIcon(R.drawable.heart_white);
            }
        }
    }

    /**
     * 分享活动
     */
    private void shareActivity() {
        if (activityDetail != null) {
            // shareParam is reused across shares. shareUrl is overwritten only when the recommend
            // has a non-empty one, so otherwise the earlier value stays.
            if (null == shareParam) {
                shareParam = new ShareParam();
            }
            shareParam.id = String.valueOf(activityDetail.sameCityId);
            shareParam.title = activityDetail.title;
            shareParam.description = recommend.description;
            shareParam.pictureUrl = recommend.picUrl;
            if (StringHelper.isNotEmpty(recommend.shareUrl)) {
                shareParam.shareUrl = recommend.shareUrl;
            }
            shareParam.type = "activity";
            if (null == shareDialog) {
                shareDialog = new ShareDialogView(getActivity());
            }
            ClickLog shareLog = new ClickLog();
            shareLog.page = "activityInfo";
            // The share log records the page name and the title joined directly with the share
            // URL.
            shareLog.content = shareParam.title + shareParam.shareUrl;
            shareDialog.show(shareParam, shareLog);
        }
    }

    /**
     * 设置Recommend 推荐位的值
     */
    final void setRecommendFrom(CityActivitiesDetail detail) {
        // Builds the recommend used for sharing and the picture viewer. The first picture becomes
        // picUrl, and description holds the raw content markup that contentView renders as HTML.
        if (null != detail) {
            recommend = new Recommend();
            recommend.id = Integer.valueOf(detail.sameCityId);
            if (detail.pictureList != null && detail.pictureList.size() > 0) {
                recommend.picUrl = detail.pictureList.get(0);
            }
            recommend.title = detail.title;
            recommend.description = detail.content;
            recommend.shareUrl = detail.shareUrl;
        }
    }

    /**
     * 收藏操作的回调处理
     */
    private UiDisplayListener<DefaultModel> favListener = new UiDisplayListener<DefaultModel>() {
        @Override
        public void onLoadFailed() {
            ToastHelper.show(getActivity(), R.string.favorite_operate_failed);
        }

        @Override
        public void onDataLoaded(DefaultModel data) {
            onFavResult(data);
        }

        public void onFavResult(DefaultModel model) {
            // On status 0 the local flag flips and the icon updates without asking the server
            // again. Any other result, including a null model or meta, shows the failure toast.
            if (null != model && null != model.meta && model.meta.status == 0) {
                favorited = !favorited;
                updateFavIcon(favorited);
            } else {
                ToastHelper.show(getActivity(), R.string.favorite_operate_failed);
            }
        }
    };

    /**
     * 获取收藏状态
     */
    private UiDisplayListener<DefaultModel> favStateListener = new UiDisplayListener<DefaultModel>() {
        // A failed state check is ignored, so favorited and the icon keep their current values.
        @Override
        public void onLoadFailed() {

        }

        @Override
        public void onDataLoaded(DefaultModel data) {
            onFavStateResult(data);
        }

        public void onFavStateResult(DefaultModel model) {
            if (null != model && null != model.meta && model.meta.status == 0) {
                // Only a result of exactly "1" means favorited. Any other value, including null,
                // clears the flag.
                favorited = "1".equals(model.result);
                updateFavIcon(favorited);
            }
        }
    };
    /**
     * 获取同城活动详情
     */
    private UiDisplayListener<ActivitiesDetailModel> detailListener = new UiDisplayListener<ActivitiesDetailModel>() {
        @Override
        public void onLoadFailed() {
            // On failure the spinner stops and a toast shows. Comments still load, so the comment
            // section is filled even without a detail.
            swipeContainer.setRefreshing(false);
            ToastHelper.show(getActivity(), R.string.load_data_error);
            loadComments();
        }

        @Override
        public void onDataLoaded(ActivitiesDetailModel data) {
            onDetailResult(data);
        }

        public void onDetailResult(ActivitiesDetailModel model) {
            swipeContainer.setRefreshing(false);
            // On status 0 with data, the result replaces activityDetail and recommend before
            // rendering, because showActivityDetail and the image click read both.
            if (model != null && model.meta != null && model.meta.status == 0) {
                if (model.data != null) {
                    activityDetail = model.data;
                    setRecommendFrom(activityDetail);
                    showActivityDetail();
                }
            } else {
                loadComments();
                ToastHelper.show(getActivity(), R.string.load_data_error);
            }

        }
    };

    /**
     * 获取评论
     */
    private UiDisplayListener<CommentModel> commentListener = new UiDisplayListener<CommentModel>() {
        @Override
        public void onLoadFailed() {
            // On failure the preview shows whatever comments were already held, or the empty state
            // if there are none.
            commentView.setComments(comments);
        }

        @Override
        public void onDataLoaded(CommentModel data) {
            onCommentsResult(data);
        }

        public void onCommentsResult(CommentModel model) {
            if (model != null && model.meta != null && model.meta.status == 0) {
                if (model.result != null && model.result.size() > 0) {
                    // isAdded guards getString, which needs the fragment to be attached when the
                    // callback arrives.
                    if (model.meta.totalCount > 0 && isAdded()) {
                        String tips = String.format(getString(R.string.tips_comment), model.meta.totalCount);
                        commentView.setTips(tips);
                    }
                    comments.clear();
                    // At most three comments are kept; for example, five returned gives the first
                    // three. A non-success or empty result leaves the previous comments in place.
                    if (model.result.size() > 3) {
                        comments.addAll(model.result.subList(0, 3));
                    } else {
                        comments.addAll(model.result);
                    }
                }
            }
            commentView.setComments(comments);
        }
    };

    private UiDisplayListener<CustomerModel> customerListener = new UiDisplayListener<CustomerModel>() {
        @Override
        public void onLoadFailed() {
            // On failure comments still load, and showCustomers draws either the previous
            // participant list or the empty placeholder.
            loadComments();
            showCustomers();
        }

        @Override
        public void onDataLoaded(CustomerModel data) {
            onCustomersResult(data);
        }

        public void onCustomersResult(CustomerModel model) {
            // Comments load first, whatever the participant result is, so the comment preview does
            // not depend on this request succeeding.
            loadComments();
            if (null != model && null != model.meta
                    && model.meta.status == 0) {
                // Uses the server's totalCount rather than the number of avatars shown. The same
                // index 8 to length minus 2 coloring rule applies here.
                String tips = String.format(getString(R.string.tips_customer), model.meta.totalCount);
                SpannableStringBuilder sb = new SpannableStringBuilder(tips);
                sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_13a5e3)), 8, tips.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                customerTips.setText(sb);
                customers.clear();
                if (model.data != null) {
                    // At most five participants are kept, matching the five avatar slots that
                    // showCustomers sizes per row.
                    if (model.data.size() > 5) {
                        customers.addAll(model.data.subList(0, 5));
                    } else {
                        customers.addAll(model.data);
                    }
                }
            }
            showCustomers();
        }
    };

    /**
     * 获取评论
     */
    final void loadComments() {
        if (commentController != null) {
            commentController.refresh();
        }
    }

    /**
     * 获取参与者
     */
    private void loadCustomers() {
        if (null != customerController) {
            customerController.refresh();
        }
    }

    /**
     * 展示客户
     */
    final void showCustomers() {
        if (null != customers && customers.size() > 0) {
            customersLayout.removeAllViews();
            // Each avatar gets a fifth of the screen width minus 56dp, using integer division. For
            // example, 1080 px at 3x density gives (1080 − 168) / 5 = 182 px square.
            int width = (Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 56.0F)) / 5;
            for (Customer customer : customers) {
                // The view is inflated with no parent, so it usually has no layout params. The
                // null branch creates square params instead.
                CircleImageView imageView = (CircleImageView) LayoutInflater.from(getActivity()).inflate(R.layout.customer_layout, null, false);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                if (params == null) {
                    params = new LinearLayout.LayoutParams(width, width);
                } else {
                    params.width = width;
                    params.height = width;
                }
                // These margins are raw pixels, not dp.
                params.setMargins(4, 0, 4, 0);
                imageView.setLayoutParams(params);
                if (StringHelper.isNotEmpty(customer.logo)) {
                    Picasso.with(getActivity()).load(customer.logo).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.default_avatar);
                }
                customersLayout.addView(imageView);
            }
        } else {
            customersLayout.removeAllViews();
            // With no participants, the row is replaced by a single full-width placeholder showing
            // the no-customer text.
            View empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_customer_layout, null, false);
            TextView emptyView = (TextView) empty.findViewById(R.id.tv_empty);
            emptyView.setText(R.string.no_customer);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            customersLayout.addView(empty, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 打开参与者列表
     */
    void openCustomers() {
        // The full participant list opens only when some participants have loaded. Otherwise a
        // toast shows, even while the participant load is still running.
        if (null != customers && customers.size() > 0 && activityDetail != null) {
            Intent intent = new Intent(getActivity(), CityActivitiesCustomerActivity.class);
            intent.putExtra("id", String.valueOf(activityDetail.sameCityId));
            startActivity(intent);
        } else {
            ToastHelper.show(getActivity(), getString(R.string.consume_coupon_fail_no_user));
        }
    }

    /**
     * 参与活动
     */
    void applyActivity() {
        // Does nothing when the activity is ended or full. An applied user gets the cancel
        // confirmation. Anyone else must pass the login check before the apply dialog opens with
        // the activity id and userLimit as "index".
        if (!ended && !outOfQuota) {
            if (alreadyApplied) {
                showCancelDialog();
            } else if (Utils.requireLoginForClass(null, getActivity()) && activityDetail != null) {
                Intent intent = new Intent(getActivity(), ApplyCityActivitiesDialog.class);
                intent.putExtra("id", activityDetail.sameCityId);
                intent.putExtra("index", activityDetail.userLimit);
                startActivity(intent);
                // The slide-down animation is applied right after startActivity, so the dialog
                // activity enters from the top.
                getActivity().overridePendingTransition(R.anim.slide_in_down, R.anim.fade_out);
            }
        }
    }

    /**
     * 更改申请
     */
    void changeApply() {
        // Opens the change dialog prefilled with the current application details. It does not
        // check alreadyApplied; the change button is simply visible only for applied users.
        if (!ended && !outOfQuota && activityDetail != null) {
            Intent intent = new Intent(getActivity(), ApplyChangeCityActivitiesDialog.class);
            intent.putExtra("id", activityDetail.sameCityId);
            intent.putExtra("title", activityDetail.title);
            intent.putExtra("phone", activityDetail.phone);
            intent.putExtra("userNumber", activityDetail.userApplyNum);
            intent.putExtra("date", activityDetail.actionTime);
            intent.putExtra("index", activityDetail.userLimit);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_down, R.anim.fade_out);
        }
    }

    /**
     * 领取优惠券
     */
    void openGroupCoupon() {
        // The coupon screen opens only when a detail has loaded and it carries a grouponId.
        if (null != activityDetail && StringHelper.isNotEmpty(activityDetail.grouponId)) {
            Intent intent = new Intent(getActivity(), GroupCouponDetailActivity.class);
            intent.putExtra("id", activityDetail.grouponId);
            startActivity(intent);
        }
    }

    /**
     * 取消申请确认框
     */
    private void showCancelDialog() {
        // Only the positive button cancels the application. The negative button or dismissing the
        // dialog does nothing.
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.dialog_tips))
                .positiveText(getActivity().getString(R.string.quit_apply_tips))
                .negativeText(getActivity().getString(R.string.cancel_apply))
                .cancelable(true)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        submitApply();
                    }
                })
                .show();
    }

    /**
     * 取消申请
     */
    final void submitApply() {
        if (activityDetail != null) {
            // The controller is bound to the first detail's sameCityId and reused for later
            // cancels.
            if (applyController == null) {
                applyController = new ApplyController(activityDetail.sameCityId);
                applyController.setCancelListener(applyListener);
            }
            // Both buttons stay disabled while the cancel request runs. applyListener enables them
            // again on success, failure, or any result.
            changeButton.setEnabled(false);
            applyController.cancelApply();
            applyButton.setEnabled(false);
        }
    }

    private UiDisplayListener<BaseModel> applyListener = new UiDisplayListener<BaseModel>() {
        @Override
        public void onLoadFailed() {
            changeButton.setEnabled(true);
            applyButton.setEnabled(true);
            ToastHelper.show(getActivity(), R.string.load_data_error);
        }

        @Override
        public void onDataLoaded(BaseModel data) {
            onApplyResult(data);
        }

        public void onApplyResult(BaseModel model) {
            changeButton.setEnabled(true);
            applyButton.setEnabled(true);
            // On status 0 the cancel event is posted, and onEvent(String) receives it and calls
            // onRefresh, so the buttons reflect the new state. A meta with a non-zero status shows
            // no message.
            if (null != model && model.meta != null) {
                if (model.meta.status == 0) {
                    ToastHelper.show(getActivity(), R.string.quit_apply_success);
                    EventBus.getDefault().post("com.rongyiguang.cancel.apply");
                }
            } else {
                ToastHelper.show(getActivity(), R.string.load_data_error);
            }
        }
    };

    /**
     * 报名或取消报名后刷新
     */
    public void onEvent(String action) {
        // The match ignores case. Either event reloads the detail through onRefresh, which in turn
        // reloads participants and comments.
        if ("com.rongyiguang.applyActivity".equalsIgnoreCase(action)
                || "com.rongyiguang.cancel.apply".equalsIgnoreCase(action)) {
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the end of this page for analytics under TAG. The carousel stops so it does not
        // advance while the fragment is paused.
        MobclickAgent.onPageEnd(TAG);
        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // Restarts the carousel only for more than one picture, which is the same rule
        // showPictures uses.
        if (viewPager != null && pictureUrls != null && pictureUrls.size() > 1) {
            viewPager.startAutoScroll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listeners, so callbacks that arrive after destruction do not reach this
        // fragment's views. EventBus is unregistered last.
        if (detailController != null) {
            detailController.setListener(null);
        }
        if (favController != null) {
            favController.setListener(null);
            favController.setFavListener(null);
        }
        if (commentController != null) {
            commentController.setListener(null);
        }
        if (customerController != null) {
            customerController.setListener(null);
        }
        if (shareDialog != null) {
            shareDialog.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        if (detailController != null) {
            // Each refresh, including one started by an event, reuses the same click log when one
            // was passed in. Otherwise it falls back to a plain reload.
            swipeContainer.setRefreshing(true);
            if (clickLog != null) {
                detailController.loadWithClickLog(clickLog);
            } else {
                detailController.reload();
            }
        } else {
            swipeContainer.setRefreshing(false);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
}
