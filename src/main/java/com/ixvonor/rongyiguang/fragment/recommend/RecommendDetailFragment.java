/*
 * Shows one recommended activity: a picture pager, text details, a map card, a vote card, a
 * comment preview, and menu actions for favourite, share and posting a comment. onCreate builds
 * the network controllers from the "id" argument. onRefresh starts a chain: the detail response
 * triggers loadVotes, and the votes response triggers loadComments. Each result listener writes
 * into package-private fields here and calls the matching bind method. Click listeners on the
 * bound views call openMap, openGroupCoupon, requestVote and openRecommendTarget. onDestroy
 * detaches the listeners from every controller that was created and unregisters from EventBus.
 */
package com.ixvonor.rongyiguang.fragment.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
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

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ImageViewPagerAdapter;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.Comment;
import com.ixvonor.rongyiguang.bean.RecommendDetail;
import com.ixvonor.rongyiguang.bean.Vote;
import com.ixvonor.rongyiguang.bean.VoteResult;
import com.ixvonor.rongyiguang.model.CommentModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.RecommendDetailModel;
import com.ixvonor.rongyiguang.model.VoteModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.collection.FavRecommendController;
import com.ixvonor.rongyiguang.network.controller.comment.CommentController;
import com.ixvonor.rongyiguang.network.controller.recommend.RecommendDetailController;
import com.ixvonor.rongyiguang.network.controller.vote.VoteController;
import com.ixvonor.rongyiguang.network.controller.vote.VotesController;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.ui.ApplyShopActivity;
import com.ixvonor.rongyiguang.ui.CommentsActivity;
import com.ixvonor.rongyiguang.ui.EditCommentActivity;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.MapActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.EmailURLSpan;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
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

import java.util.ArrayList;

/**
 * 推荐详情
 */
public class RecommendDetailFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        UiDisplayListener {

    // Views are bound by RecommendDetailFragment$$ViewInjector
    AutoScrollViewPager viewPager;
    TextView titleView;
    TextView dateView;
    TextView priceView;
    Button couponButton;
    TextView viewPointView;
    CardView viewPointCard;
    ImageView mapImage;
    TextView emailView;
    CardView mapCard;
    Button voteButton;
    LinearLayout votesLayout;
    CardView voteCard;
    TextView voteTitleView;
    /**
     * Optional click-tracking record from the "logs" argument. When present, onRefresh loads the
     * detail with it instead of a plain reload.
     */
    private ClickLog clickLog;
    /**
     * Null until a status-0 detail response arrives. Most click handlers and share do nothing
     * while it is null.
     */
    RecommendDetail recommendDetail;

    /**
     * Latest vote data, from either the votes list or a submitted vote. selectVote reads its votes
     * list, so it must only run after this is set.
     */
    VoteResult voteResult;

    private FavRecommendController favController;
    private RecommendDetailController detailController;
    private VotesController votesController;
    private VoteController voteController;
    private MenuItem favMenuItem;

    /**
     * Current favourite state. FavResultListener sets it from the check response, handleFavResult
     * flips it after a successful toggle, and toggleFavorite passes it to the controller.
     */
    boolean favorited;

    private ImageViewPagerAdapter pagerAdapter;

    /**
     * Filtered picture URLs shown by the pager. ImageClickListener and onResume also read it, and
     * onResume only restarts auto-scroll when it holds more than one entry.
     */
    ArrayList<String> pictureUrls = new ArrayList<>();
    CardView contentCard;
    TextView contentView;
    TextView addressView;
    TextView mallNameView;
    FrameLayout headerLayout;
    SwipeRefreshLayout refreshLayout;
    CommentsView commentsView;
    /**
     * Copied from mallNumber in bindRecommend. A value above 1 makes openRecommendTarget open
     * ApplyShopActivity instead of a single mall or shop.
     */
    private int mallCount;
    private CommentController commentController;

    /**
     * Preview list of at most three comments, filled by CommentsResultListener. openComments
     * requires it to be non-empty.
     */
    ArrayList<Comment> comments = new ArrayList<>();

    private ShareParam shareParam;
    private ShareDialogView shareDialog;

    /**
     * One holder per inflated vote row, in the same order as voteResult.votes, so selectVote can
     * index both lists with the same i.
     */
    private ArrayList<VoteViewHolder> voteViewHolders = new ArrayList<>();
    /**
     * True once the vote data says the user has voted. While it is set, VoteItemClickListener
     * ignores row taps and requestVote submits nothing.
     */
    boolean isVote = false;
    /**
     * Index of the highlighted vote row, or -1 for none. requestVote refuses to submit until it is
     * a valid index into the votes list.
     */
    private int selectedVote = -1;

    /**
     * Each network result goes to its own listener object. onDestroy detaches them from their
     * controllers.
     */
    private UiDisplayListener<DefaultModel> favListener = new FavResultListener(this);
    private UiDisplayListener<RecommendDetailModel> detailListener = new DetailResultListener(this);
    private UiDisplayListener<CommentModel> commentListener = new CommentsResultListener(this);
    private UiDisplayListener<VoteModel> votesListener = new VotesResultListener(this);
    private UiDisplayListener<VoteModel> voteListener = new VoteResultListener(this);

    /**
     * The fragment itself is passed to FavRecommendController's constructor as a listener. Data
     * arriving here is cast to DefaultModel and treated as a favourite-toggle result.
     */
    @Override
    public void onDataLoaded(Object data) {
        handleFavResult((DefaultModel) data);
    }

    @Override
    public void onLoadFailed() {
        ToastHelper.show(getActivity(), R.string.opera_fav_category_failed);
    }

    /**
     * Does nothing until onCreateOptionsMenu has stored favMenuItem, which is why
     * onCreateOptionsMenu calls it again with the stored state.
     */
    final void updateFavIcon(boolean favorited) {
        if (favMenuItem != null) {
            if (favorited) {
                favMenuItem.setIcon(R.drawable.ic_favorite_red);
            } else {
                favMenuItem.setIcon(R.drawable.ic_favorite_white);
            }
        }
    }

    /**
     * Both factories store the id under "id", which onCreate needs before it creates any
     * controller. This one also stores a ClickLog under "logs".
     */
    public static RecommendDetailFragment newInstance(String id, ClickLog log) {
        RecommendDetailFragment fragment = new RecommendDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putParcelable("logs", log);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without "logs", clickLog stays null and onRefresh falls back to a plain reload.
     */
    public static RecommendDetailFragment newInstanceById(String id) {
        RecommendDetailFragment fragment = new RecommendDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommend_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments or a non-empty id, no controller is made. onRefresh then only stops
        // the spinner, and every load or favourite action is skipped by its null check.
        if (getArguments() != null) {
            String id = getArguments().getString("id");
            clickLog = getArguments().getParcelable("logs");
            if (StringHelper.isNotEmpty(id)) {
                favController = new FavRecommendController(String.valueOf(id), this);
                favController.setFavListener(favListener);
                // The favourite check starts immediately. Its answer reaches favListener and may
                // arrive before the menu exists, which updateFavIcon tolerates.
                favController.checkRecommendFav(String.valueOf(id));

                detailController = new RecommendDetailController(String.valueOf(id), detailListener);

                commentController = new CommentController(String.valueOf(id),
                        AppApiContact.activityKey, commentListener);
                // Only three comments are requested, matching the three-item preview.
                commentController.setPageSize(3);

                votesController = new VotesController(String.valueOf(id), votesListener);
            }
        }
        setHasOptionsMenu(true);
        // Registration pairs with the unregister call in onDestroy; Comment events posted on the
        // default bus reach onEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * A non-null Comment event reloads the comment preview.
     */
    public void onEvent(Comment comment) {
        if (comment != null) {
            loadComments();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load happens here, after onViewCreated has run setupViews, because onRefresh
        // uses refreshLayout.
        onRefresh();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first, so only the inflated items remain.
        menu.clear();
        inflater.inflate(R.menu.activity_event_detail, menu);
        favMenuItem = menu.findItem(R.id.action_fav);
        // The favourite item starts hidden; its icon still follows favorited through
        // updateFavIcon.
        favMenuItem.setVisible(false);
        updateFavIcon(favorited);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items not handled here fall through to the superclass, and its result is returned.
        boolean consumed = true;
        int id = item.getItemId();

        if (id == R.id.action_fav) {
            toggleFavorite();
        } else if (id == R.id.action_share) {
            share();
        } else if (id == R.id.action_post_comment) {
            openEditComment();
        } else {
            consumed = super.onOptionsItemSelected(item);
        }

        return consumed;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Order matters: setupPager creates pagerAdapter before bindRecommend reaches bindPictures,
     * which uses it. bindRecommend only has work to do if detail data already exists when the view
     * is built.
     */
    private void setupViews() {
        setupRefresh();
        setupPager();
        bindRecommend();
        linkifyEmail();
        setCommentListener();
        sizeMapImage();
    }

    private void setCommentListener() {
        commentsView.setOnCommentViewListener(new CommentViewListener(this));
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.pull_to_refresh_color_1,
                R.color.pull_to_refresh_color_2, R.color.pull_to_refresh_color_3,
                R.color.pull_to_refresh_color_4);
    }

    /**
     * Sets the map image width to the screen width minus 60dp and its height to 60% of that. For
     * example, a 1080px screen where 60dp is 180px gives 900 x 540.
     */
    private void sizeMapImage() {
        int screenWidth = Utils.getScreenWidth(getActivity());
        screenWidth = screenWidth - Utils.dip2px(getActivity(), 60);
        ViewGroup.LayoutParams params = mapImage.getLayoutParams();
        params.width = screenWidth;
        params.height = (int) (screenWidth * 0.6);
        mapImage.setLayoutParams(params);
    }

    private void linkifyEmail() {
        // Lets Linkify mark up the email string first. Each resulting URLSpan is then swapped for
        // an EmailURLSpan over the same range, so taps go to EmailURLSpan.
        emailView.setAutoLinkMask(Linkify.ALL);
        emailView.setText(R.string.email_address);
        CharSequence spannableString = emailView.getText();
        SpannableStringBuilder spannableStringBuilder = SpannableStringBuilder.valueOf(spannableString);
        URLSpan spans[] = spannableStringBuilder.getSpans(0, spannableString.length(), URLSpan.class);
        if (spans != null && spans.length > 0) {
            for (URLSpan span : spans) {
                int start = spannableStringBuilder.getSpanStart(span);
                int end = spannableStringBuilder.getSpanEnd(span);
                spannableStringBuilder.removeSpan(span);
                spannableStringBuilder.setSpan(new EmailURLSpan(getActivity()), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The mask is reset to 0 before setting the builder, so the TextView does not linkify
        // again and replace the custom spans.
        emailView.setAutoLinkMask(0);
        emailView.setText(spannableStringBuilder);
    }

    /**
     * Copies recommendDetail into the views. Each optional field hides its view, or the card
     * around it, when empty and shows it otherwise, so a refresh with fewer fields hides what was
     * shown before. Called from setupViews and after each status-0 detail response.
     */
    final void bindRecommend() {
        if (recommendDetail != null) {
            if (StringHelper.isNotEmpty(recommendDetail.mallName)) {
                mallCount = recommendDetail.mallNumber;
                // With more than one mall, the name is followed by a count from
                // format_other_mall_num. The colour span runs from mallName.length() + 1 to two
                // characters before the end, so it depends on that format string's layout. For
                // example, name "ABC" in a 12-character text colours characters 4 to 9.
                if (mallCount > 1) {
                    String text = String.format(getString(R.string.format_other_mall_num),
                            recommendDetail.mallName, recommendDetail.mallNumber);
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    int orangeColor = getResources().getColor(R.color.detail_feature_color);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(orangeColor);
                    builder.setSpan(colorSpan, recommendDetail.mallName.length() + 1, text.length() - 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mallNameView.setText(builder);
                } else {
                    mallNameView.setText(recommendDetail.mallName);
                }
            } else {
                // When there is no mall name, the event_collection string is shown instead.
                mallNameView.setText(R.string.event_collection);
            }
            if (StringHelper.isNotEmpty(recommendDetail.address)) {
                addressView.setText(recommendDetail.address);
                ViewHelper.setGone(addressView, false);
            } else {
                ViewHelper.setGone(addressView, true);
            }

            if (StringHelper.isNotEmpty(recommendDetail.title)) {
                titleView.setText(recommendDetail.title);
                ViewHelper.setGone(titleView, false);
            } else {
                ViewHelper.setGone(titleView, true);
            }
            if (StringHelper.isNotEmpty(recommendDetail.activityDateStr)) {
                dateView.setText(recommendDetail.activityDateStr);
                ViewHelper.setGone(dateView, false);
            } else {
                ViewHelper.setGone(dateView, true);
            }

            if (StringHelper.isNotEmpty(recommendDetail.cost)) {
                priceView.setText(recommendDetail.cost);
                ViewHelper.setGone(priceView, false);
            } else {
                ViewHelper.setGone(priceView, true);
            }

            if (StringHelper.isNotEmpty(recommendDetail.content)) {
                contentView.setText(recommendDetail.content);
                ViewHelper.setGone(contentCard, false);
            } else {
                ViewHelper.setGone(contentCard, true);
            }

            if (StringHelper.isNotEmpty(recommendDetail.recommendView)) {
                ViewHelper.setGone(viewPointCard, false);
                viewPointView.setText(recommendDetail.recommendView);
            } else {
                ViewHelper.setGone(viewPointCard, true);
            }

            // Picasso loads the map picture with icon_default as placeholder; the whole map card
            // is hidden when there is no map picture.
            if (StringHelper.isNotEmpty(recommendDetail.mapPicture)) {
                Picasso.with(getActivity())
                        .load(recommendDetail.mapPicture)
                        .placeholder(R.drawable.icon_default)
                        .into(mapImage);
                ViewHelper.setGone(mapCard, false);
            } else {
                ViewHelper.setGone(mapCard, true);
            }
            // The coupon button only shows when a groupon id exists; openGroupCoupon checks it
            // again before opening.
            if (StringHelper.isNotEmpty(recommendDetail.grouponId)) {
                ViewHelper.setGone(couponButton, false);
            } else {
                ViewHelper.setGone(couponButton, true);
            }
            bindPictures();
        }
    }

    /**
     * Auto-scroll is stopped before the images are swapped and only restarted for two or more
     * pictures. The whole header hides when no picture remains.
     */
    private void bindPictures() {
        filterPictures(recommendDetail.pictureList);
        if (pictureUrls.size() > 0) {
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
     * Rebuilds pictureUrls only when the given list is non-empty, so a null or empty list keeps
     * the previous URLs. URLs containing "noImgupLoad" are dropped.
     */
    private void filterPictures(ArrayList<String> pictures) {
        if (pictures != null && pictures.size() > 0) {
            pictureUrls.clear();
            for (String url : pictures) {
                if (!url.contains("noImgupLoad")) {
                    pictureUrls.add(url);
                }
            }
        }
    }

    /**
     * Creates the adapter, sets an interval of 5 * 1000, and sizes both the header and the pager
     * to full screen width with a height of 0.6 of it. For example, a width of 1080 gives a height
     * of 648.
     */
    private void setupPager() {
        pagerAdapter = new ImageViewPagerAdapter(getActivity());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setInterval(5 * 1000);
        viewPager.setPagingEnabled(true);
        pagerAdapter.setOnImageClickListener(new ImageClickListener(this));
        int screenWidth = Utils.getScreenWidth(getActivity());
        ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = (int) (screenWidth * 0.6);
        headerLayout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams scrollLayoutParams = viewPager.getLayoutParams();
        scrollLayoutParams.width = screenWidth;
        scrollLayoutParams.height = (int) (screenWidth * 0.6);
        viewPager.setLayoutParams(scrollLayoutParams);
    }

    /**
     * Chooses a destination in this order. More than one mall opens ApplyShopActivity with the
     * detail id. Otherwise a refType of "mall" or "shop", compared case-insensitively, opens the
     * matching detail screen for refId. Any other refType, or an empty refId, does nothing.
     */
    void openRecommendTarget() {
        if (recommendDetail != null) {
            if (mallCount > 1 && StringHelper.isNotEmpty(String.valueOf(recommendDetail.id))) {
                Intent intent = new Intent(getActivity(), ApplyShopActivity.class);
                intent.putExtra("title", recommendDetail.mallName);
                intent.putExtra("id", String.valueOf(recommendDetail.id));
                startActivity(intent);
            } else if ("mall".equalsIgnoreCase(recommendDetail.refType)) {
                if (StringHelper.isNotEmpty(recommendDetail.refId)) {
                    Intent intent = new Intent(getActivity(), MallDetailActivity.class);
                    intent.putExtra("id", recommendDetail.refId);
                    intent.putExtra("title", recommendDetail.mallName);
                    getActivity().startActivity(intent);
                }
            } else if ("shop".equalsIgnoreCase(recommendDetail.refType)) {
                if (StringHelper.isNotEmpty(recommendDetail.refId)) {
                    Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                    intent.putExtra("id", recommendDetail.refId);
                    intent.putExtra("title", recommendDetail.mallName);
                    getActivity().startActivity(intent);
                }
            }
        }
    }

    /**
     * Passes logoY as latitude and logoX as longitude, both narrowed to float.
     */
    void openMap() {
        if (recommendDetail != null) {
            Intent intent = new Intent(getActivity(), MapActivity.class);
            intent.putExtra("latitude", (float) recommendDetail.logoY);
            intent.putExtra("longitude", (float) recommendDetail.logoX);
            intent.putExtra("logo", recommendDetail.iconUrl);
            intent.putExtra("title", recommendDetail.mallName);
            startActivity(intent);
        }
    }

    void openGroupCoupon() {
        if (recommendDetail != null && StringHelper.isNotEmpty(recommendDetail.grouponId)) {
            Intent intent = new Intent(getActivity(), GroupCouponDetailActivity.class);
            intent.putExtra("id", recommendDetail.grouponId);
            startActivity(intent);
        }
    }

    /**
     * Acts only when Utils.requireLogin returns true. The current state is passed, and
     * handleFavResult flips it when the toggle succeeds.
     */
    private void toggleFavorite() {
        if (Utils.requireLogin(getActivity())) {
            if (favController != null) {
                favController.toggleRecommendFav(favorited);
            }
        }
    }

    /**
     * Reuses one ShareParam and one ShareDialogView across calls. picUrl and shareUrl only
     * overwrite earlier values when non-empty, so an earlier value can carry over, and the
     * description falls back to content.
     */
    private void share() {
        if (recommendDetail != null) {
            if (shareParam == null) {
                shareParam = new ShareParam();
            }

            shareParam.id = String.valueOf(recommendDetail.id);
            shareParam.title = recommendDetail.title;
            if (StringHelper.isNotEmpty(recommendDetail.description)) {
                shareParam.description = recommendDetail.description;
            } else {
                shareParam.description = recommendDetail.content;
            }
            if (StringHelper.isNotEmpty(recommendDetail.picUrl)) {
                shareParam.pictureUrl = recommendDetail.picUrl;
            }
            if (StringHelper.isNotEmpty(recommendDetail.shareUrl)) {
                shareParam.shareUrl = recommendDetail.shareUrl;
            }
            shareParam.type = "activity";

            if (shareDialog == null) {
                shareDialog = new ShareDialogView(getActivity());
            }

            ClickLog log = new ClickLog();
            log.page = "articleInfo";
            // The click log records the title joined directly to the share URL.
            log.content = shareParam.title + shareParam.shareUrl;
            shareDialog.show(shareParam, log);
        }
    }

    /**
     * Treats status 0 as a successful toggle and flips favorited rather than reading a value from
     * the response. Any other status, or a null model or meta, shows the failure toast and keeps
     * the state.
     */
    public void handleFavResult(DefaultModel model) {

        if (model != null && model.meta != null) {
            if (model.meta.status == 0) {
                favorited = !favorited;
                updateFavIcon(favorited);
            } else {
                ToastHelper.show(getActivity(), R.string.opera_fav_category_failed);
            }
        } else {
            ToastHelper.show(getActivity(), R.string.opera_fav_category_failed);
        }
    }

    /**
     * Both loaders do nothing when onCreate made no controllers because there was no id.
     */
    final void loadComments() {
        if (commentController != null) {
            commentController.refresh();
        }
    }

    final void loadVotes() {
        if (votesController != null) {
            votesController.reloadVotes();
        }
    }

    /**
     * Rebuilds the whole vote card from voteResult. Rows are removed and inflated again on each
     * call, the holders are reset, the button state comes from isVote, and the user's earlier
     * choice (voteId) is preselected. With no votes the card is hidden.
     */
    final void bindVotes() {
        if (voteResult != null && voteResult.votes != null && voteResult.votes.size() > 0) {
            ViewHelper.setGone(voteCard, false);
            voteTitleView.setText(voteResult.title);
            votesLayout.removeAllViews();
            voteViewHolders.clear();

            this.isVote = voteResult.isVote;
            voteButton.setEnabled(!this.isVote);
            voteButton.setText(isVote ? R.string.already_vote : R.string.vote);
            ViewHelper.setGone(voteButton, false);

            // Runs before the loop so each Vote's personPercent is filled in before its row
            // displays it.
            int index = computeVotes(voteResult.voteId, voteResult.total, voteResult.votes);

            int count = 0;
            for (Vote vote : voteResult.votes) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.vote_item_layout, null, false);
                VoteViewHolder holder = new VoteViewHolder(view);
                holder.voteTitleView.setText(vote.title);
                holder.personPercentView.setText(vote.personPercent);
                voteViewHolders.add(holder);
                // Each row is tagged with its index so VoteItemClickListener can tell which row
                // was tapped.
                view.setTag(count);
                view.setOnClickListener(new VoteItemClickListener(this));
                votesLayout.addView(view);
                count++;
            }
            selectVote(index);
        } else {
            ViewHelper.setGone(voteCard, true);
        }
    }

    /**
     * The chosen row shows a checked icon and its share as primary progress. Every other row shows
     * an unchecked icon and its share as secondary progress, and index -1 checks none. For
     * example, a percent of 0.375 gives progress 37.
     */
    final void selectVote(int index) {
        this.selectedVote = index;
        for (int i = 0; i < voteViewHolders.size(); i++) {
            VoteViewHolder holder = voteViewHolders.get(i);
            if (index == i) {
                holder.iconView.setImageResource(R.drawable.checkbox_checked);
                holder.progressBar.setProgress((int) (voteResult.votes.get(i).percent * 100));
                holder.progressBar.setSecondaryProgress(0);
            } else {
                holder.iconView.setImageResource(R.drawable.checkbox_normal);
                holder.progressBar.setProgress(0);
                holder.progressBar.setSecondaryProgress((int) (voteResult.votes.get(i).percent * 100));
            }
        }
    }

    // Fills in each vote's share of the total and returns the index of the vote matching voteId, or -1.
    private int computeVotes(String voteId, int total, ArrayList<Vote> votes) {
        int index = -1;
        for (int i = 0; i < votes.size(); i++) {
            Vote vote = votes.get(i);
            // If several ids match, the last match wins; an empty voteId matches nothing and
            // leaves -1.
            if (StringHelper.isNotEmpty(voteId) && vote.id.equals(voteId)) {
                index = i;
            }

            // A total of 0 gives every vote a percent of 0 instead of dividing by zero. For
            // example, 3 of a total of 8 gives 0.375 and 37 in the label, followed by "%)".
            if (total != 0) {
                vote.percent = (float) vote.number / total;
            } else {
                vote.percent = 0;
            }

            vote.personPercent = String.format(getString(R.string.vote_format), vote.number, (int) (vote.percent * 100)) + "%)";
        }
        return index;
    }

    /**
     * Submits only when login passes, no vote has been made, detail and vote data are loaded, and
     * a valid row is selected. The vote controller is created on the first submit. A progress
     * dialog shows and the button is disabled until VoteResultListener answers.
     */
    void requestVote() {
        if (Utils.requireLoginForClass(null, getActivity())) {
            if (!isVote && recommendDetail != null && voteResult != null && voteResult.votes != null) {
                if (selectedVote != -1 && selectedVote < voteResult.votes.size()) {
                    Vote vote = voteResult.votes.get(selectedVote);
                    if (voteController == null) {
                        voteController = new VoteController(String.valueOf(recommendDetail.id), voteListener);
                    }
                    ProgressDialogHelper.showDefault(getActivity());
                    voteController.submitVote(vote.id);
                    voteButton.setEnabled(false);
                } else {
                    ToastHelper.show(getActivity(), getString(R.string.select_vote_first));
                }
            }
        }
    }

    /**
     * Opens the full comment list only when the preview holds at least one comment and detail data
     * is loaded.
     */
    final void openComments() {
        if (comments != null && comments.size() > 0 && recommendDetail != null) {
            Intent intent = new Intent(getActivity(), CommentsActivity.class);
            intent.putExtra("id", String.valueOf(recommendDetail.id));
            intent.putExtra("type", AppApiContact.activityKey);
            intent.putExtra("title", recommendDetail.mallName);
            startActivity(intent);
        }
    }

    /**
     * Requires login and loaded detail. The extras match those given to CommentsActivity: id,
     * activity type key and mall name.
     */
    final void openEditComment() {
        if (Utils.requireLogin(getActivity()) && recommendDetail != null) {

            Intent intent = new Intent(getActivity(), EditCommentActivity.class);
            intent.putExtra("id", String.valueOf(recommendDetail.id));
            intent.putExtra("type", AppApiContact.activityKey);
            intent.putExtra("title", recommendDetail.mallName);
            startActivity(intent);
        }
    }

    /**
     * Auto-scroll pauses with the fragment. onResume restarts it only for more than one picture,
     * matching bindPictures.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Umeng page tracking, paired with onPageStart in onResume.
        MobclickAgent.onPageEnd(TAG);
        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        if (viewPager != null) {
            if (pictureUrls != null && pictureUrls.size() > 1) {
                viewPager.startAutoScroll();
            }
        }
    }

    /**
     * Detaches this fragment's listeners from each controller that was created, releases the share
     * dialog and leaves EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (favController != null) {
            favController.setFavListener(null);
            favController.setListener(null);
        }
        if (detailController != null) {
            detailController.setListener(null);
        }

        if (votesController != null) {
            votesController.setListener(null);
        }

        if (commentController != null) {
            commentController.setListener(null);
        }

        if (voteController != null) {
            voteController.setListener(null);
        }
        if (shareDialog != null) {
            shareDialog.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the swipe gesture and from onActivityCreated. It shows the spinner and reloads the
     * detail, with the click log when one was passed; votes and comments follow through the result
     * listener chain. With no controller the spinner is simply stopped.
     */
    @Override
    public void onRefresh() {
        if (detailController != null) {
            refreshLayout.setRefreshing(true);
            if (clickLog != null) {
                detailController.loadWithClickLog(clickLog);
            } else {
                detailController.reload();
            }
        } else {
            refreshLayout.setRefreshing(false);
        }
    }
}
