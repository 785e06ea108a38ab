/*
 * Runs the profile tab: a header with avatar, name and sign-in button, three coupon and rebate
 * rows, three order badges, a points total, and a toolbar that fades in as the page scrolls. A
 * pull to refresh, or loadData, starts a chain of requests in which each listener starts the next:
 * user info (ProfileFragment$2), then order counts (ProfileFragment$3), then user operate counts
 * (ProfileFragment$6). The last of these writes the counts to shared preferences, and
 * refreshCountsView reads them back. onCreate builds two controllers and registers a local
 * broadcast receiver and EventBus; onDestroy clears the listeners of all five controllers that
 * were built and undoes both registrations.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.event.UpdateHomeScrollerEvent;
import com.ixvonor.rongyiguang.model.GetUserScoreModel;
import com.ixvonor.rongyiguang.model.MyOrderCountModel;
import com.ixvonor.rongyiguang.model.SignInModel;
import com.ixvonor.rongyiguang.model.UserInfoModel;
import com.ixvonor.rongyiguang.model.UserOperateModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.account.UserInfoController;
import com.ixvonor.rongyiguang.network.controller.profile.GetUserScoreController;
import com.ixvonor.rongyiguang.network.controller.profile.MyOrderCountController;
import com.ixvonor.rongyiguang.network.controller.profile.SignInController;
import com.ixvonor.rongyiguang.network.controller.profile.UserOperateController;
import com.ixvonor.rongyiguang.ui.AppDownloadActivity;
import com.ixvonor.rongyiguang.ui.CollectionActivity;
import com.ixvonor.rongyiguang.ui.CommentsActivity;
import com.ixvonor.rongyiguang.ui.ContactCustomerServiceActivity;
import com.ixvonor.rongyiguang.ui.MoreActivity;
import com.ixvonor.rongyiguang.ui.MyActivitiesActivity;
import com.ixvonor.rongyiguang.ui.MyDeductibleCouponListActivity;
import com.ixvonor.rongyiguang.ui.MyOrderManageActivity;
import com.ixvonor.rongyiguang.ui.OrdersListActivity;
import com.ixvonor.rongyiguang.ui.RebateListActivity;
import com.ixvonor.rongyiguang.ui.ShoppingCartActivity;
import com.ixvonor.rongyiguang.ui.UserInfoActivity;
import com.ixvonor.rongyiguang.ui.WebDetailActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment extends BaseViewPagerFragment
        implements SwipeRefreshLayout.OnRefreshListener, ObservableScrollViewCallbacks {
    /**
     * Takes no arguments and sets no state beyond the field defaults.
     */
    public static ProfileFragment newInstance(){
        return new ProfileFragment();
    }

    /**
     * True while the scroll offset is under 200. onCreateOptionsMenu reads it to pick the more
     * icon, and it starts true to match the unscrolled header.
     */
    private boolean isToolbarTransparent = true;
    public boolean isToolbarTransparent() {
        return isToolbarTransparent;
    }

    /**
     * Supplied from outside, through setToolbar or an UpdateHomeScrollerEvent. It can stay null,
     * which is why both scroll handlers check it before use.
     */
    Toolbar toolbar;
    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * The view fields are package-private so that ProfileFragment$$ViewInjector can assign them in
     * inject and null them in reset. The user info and order count listeners check
     * swipeRefreshLayout for null for that reason.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    ObservableScrollView scrollView;

    CircleImageView userHeadImage;
    TextView userNameText;
    RelativeLayout profileLayout;
    TextView signText;

    /**
     * The three count labels are filled by refreshCountsView from counts cached in shared
     * preferences.
     */
    TextView couponText;
    TextView rebateText;
    TextView deductibleCouponText;
    TextView couponCountText;
    TextView rebateCountText;
    TextView deductibleCouponCountText;

    /**
     * Order badges: ProfileFragment$3 shows each with its count or hides it at "0", and the logout
     * broadcast hides all three.
     */
    TextView payingText;
    TextView receivingText;
    TextView commentingText;

    TextView myIntegralText;

    /**
     * Package-private because the delayed reload in ProfileFragment$5$1 reads it.
     */
    UserInfoController userInfoController;
    /**
     * Created in onCreate, and rebuilt in refreshOrderCount if it is still null there.
     */
    private MyOrderCountController orderCountController;
   
    /**
     * These three are created on first use, in requestSignIn, requestScore and requestUserOperate.
     */
    private SignInController signInController;
    private GetUserScoreController scoreController;
    private UserOperateController userOperateController;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void loadData() {
        // The same entry point as a pull to refresh.
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener fields further down are field initializers, so they already exist when
        // these controllers are built.
        userInfoController = new UserInfoController(userInfoListener);
        orderCountController = new MyOrderCountController(orderCountListener);
        setHasOptionsMenu(true);
        // registerLoginReceiver calls getActivity(), which needs the fragment to be attached, as
        // it is by onCreate; both registrations here are undone in onDestroy.
        registerLoginReceiver();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews dereferences the bound views, so they must be filled by this point, or a
        // NullPointerException is thrown here.
        initViews();
    }

    private void initViews() {
        adjustHeaderLayout();
        // Starts from the logged-out look; ProfileFragment$2 switches to the logged-in look once
        // user info arrives.
        updateUserInfoView(false);
        scrollView.setScrollViewCallbacks(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_layout_1,
                R.color.swipe_refresh_layout_2,
                R.color.swipe_refresh_layout_3,
                R.color.swipe_refresh_layout_4);
    }

    private void adjustHeaderLayout() {
        // Sizes the header to the full screen width, with a height of 5/8 of that width. A
        // 1080-pixel-wide screen gives 1080 by 675, and 1081 gives 675 because the cast drops the
        // .625.
        ViewGroup.LayoutParams params = profileLayout.getLayoutParams();
        params.width = Utils.getScreenWidth(getActivity());
        params.height = (int) ((double) params.width * 5 / 8);
        profileLayout.setLayoutParams(params);
    }

    @Override
    public void onRefresh() {
        // When logged in, it shows the spinner and loads user info, and ProfileFragment$2 stops
        // the spinner on either outcome. When logged out, it only stops the spinner, so a pull
        // does nothing else.
        if (Utils.isLoggedIn()) {
            if (userInfoController != null) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
                userInfoController.loadData();
            }
        } else {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Called on both success and failure by ProfileFragment$2, so order badges refresh even when
     * user info fails; the reply goes to ProfileFragment$3.
     */
    final void refreshOrderCount() {
        if (orderCountController == null) {
            orderCountController = new MyOrderCountController(orderCountListener);
        }
        orderCountController.refresh();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Each open method below that calls Utils.requireLogin starts its screen only when that call
     * returns true.
     */
    void openUserInfo() {
        if(Utils.requireLogin(getActivity())) {
            Utils.startActivityByClass(getActivity(), UserInfoActivity.class);
        }
    }

    void openMyActivities() {
        if(Utils.requireLogin(getActivity())) {
            Utils.startActivityByClass(getActivity(), MyActivitiesActivity.class);
        }
    }

    void openCustomerService() {
        if(Utils.requireLogin(getActivity())) {
            Utils.startActivityByClass(getActivity(), ContactCustomerServiceActivity.class);
        }
    }

    /**
     * Shows the spinner before the request; ProfileFragment$1 stops it on success or failure, and
     * on success opens the score page.
     */
    void onScoreClick() {
        if(Utils.requireLogin(getActivity())) {
            swipeRefreshLayout.setRefreshing(true);
            requestScore();
        }
    }

    /**
     * The controller is built once and reused, with scoreListener attached at construction.
     */
    private void requestScore() {
        if (scoreController == null) {
            scoreController = new GetUserScoreController(scoreListener);
        }
        swipeRefreshLayout.setRefreshing(true);
        scoreController.loadData();
    }

    void openMyOrders() {
        if(Utils.requireLogin(getActivity())) {
            Utils.startActivityByClass(getActivity(), MyOrderManageActivity.class);
        }
    }

    void openCollection() {
        if(Utils.requireLogin(getActivity())) {
            Utils.startActivityByClass(getActivity(), CollectionActivity.class);
        }
    }

    void openComments() {
        if(Utils.requireLogin(getActivity())) {
            Utils.startActivityByClass(getActivity(), CommentsActivity.class);
        }
    }

    void openOrdersList() {
        if(Utils.requireLogin(getActivity())) {
            Utils.startActivityByClass(getActivity(), OrdersListActivity.class);
        }
    }

    void openRebateList() {
        if(Utils.requireLogin(getActivity())) {
            Utils.startActivityByClass(getActivity(), RebateListActivity.class);
        }
    }

    void openCouponList() {
        if(Utils.requireLogin(getActivity())) {
            Utils.startActivityByClass(getActivity(), MyDeductibleCouponListActivity.class);
        }
    }

    /**
     * Unlike most other open methods, this one needs no login.
     */
    void openAppDownload() {
        Utils.startActivityByClass(getActivity(), AppDownloadActivity.class);
    }

    /**
     * Opens the help page with type=0 and the localized title; nothing opens if the help_center
     * string is empty.
     */
    void openHelpCenter() {
        String title = getString(R.string.help_center);
        if (StringHelper.isNotEmpty(title)) {
            Intent intent = new Intent(getActivity(), WebDetailActivity.class);
            intent.putExtra("url", String.format("http://h5.m.mall.example/faq/index.html?type=%1$s", "0"));
            intent.putExtra("title", title);
            startActivity(intent);
        }
    }

    void openShoppingCart() {
        if(Utils.requireLogin(getActivity())) {
            Utils.startActivityByClass(getActivity(), ShoppingCartActivity.class);
        }
    }

    /**
     * Shared by the four order detail views. The order screen gets an "id" extra of 1 to 4
     * depending on which view was tapped, each behind the login check, and any other id is
     * ignored.
     */
    void onOrderStatusClick(View v) {
        switch (v.getId()) {
            case R.id.order_detail_view1: {
                if (Utils.requireLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), MyOrderManageActivity.class);
                    intent.putExtra("id", 1);
                    startActivity(intent);
                }
                break;
            }
            case R.id.order_detail_view2: {
                if (Utils.requireLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), MyOrderManageActivity.class);
                    intent.putExtra("id", 2);
                    startActivity(intent);
                }
                break;
            }
            case R.id.order_detail_view3: {
                if (Utils.requireLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), MyOrderManageActivity.class);
                    intent.putExtra("id", 3);
                    startActivity(intent);
                }
                break;
            }
            case R.id.order_detail_view4: {
                if (Utils.requireLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), MyOrderManageActivity.class);
                    intent.putExtra("id", 4);
                    startActivity(intent);
                }
                break;
            }
        }
    }

    /**
     * The logged-in branch shows the nickname cached under "userNikeName", so callers store the
     * name first, as ProfileFragment$2 does, and it leaves the avatar to that listener. The
     * logged-out branch resets the avatar, name and background and hides the sign-in button.
     */
    final void updateUserInfoView(boolean isUserLoggedIn) {
        if (isUserLoggedIn) {
            String nikeName = mSharedPreferencesHelper.getString("userNikeName");
            userNameText.setText(nikeName);
            signText.setVisibility(View.VISIBLE);
            profileLayout.setBackgroundResource(R.drawable.ic_account_bg);
        } else {
            userHeadImage.setImageResource(R.drawable.ic_user_head_default);
            userNameText.setText(R.string.all_rong_yi_f_user);
            signText.setVisibility(View.GONE);
            profileLayout.setBackgroundResource(R.drawable.profile_header_bg);
        }
    }

    /**
     * Set to 1 when the user taps sign-in and to 0 for the silent status check in onResume.
     * ProfileFragment$4 reads it when the reply arrives, so a change before then alters how the
     * reply is handled.
     */
    int signInType = 0;
    void onSignClick() {
        signInType = 1;
        requestSignIn();
    }

    /**
     * Does nothing when logged out. Otherwise it builds the controller once and passes signInType
     * to it through setType, the only call this fragment makes on that controller.
     */
    private void requestSignIn() {
        if (Utils.isLoggedIn()) {
            if (signInController == null) {
                signInController = new SignInController(signInListener);
            }
            signInController.setType(signInType);
        }
    }

    /**
     * true shows the enabled sign-in button; false shows the disabled signed-today label with its
     * own background.
     */
    final void updateSignButton(boolean isCanSign) {
        if (isCanSign) {
            signText.setText("签到");
            signText.setEnabled(true);
            signText.setBackgroundResource(R.drawable.sign_in_button_bg);
        } else {
            signText.setText("今日已签");
            signText.setEnabled(false);
            signText.setBackgroundResource(R.drawable.signed_background);
        }
    }

    /**
     * Covers the five actions that ProfileFragment$5 handles. loginReceiver is a field
     * initializer, so it is already set when onCreate calls this.
     */
    private void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.login");
        intentFilter.addAction("com.rongyiguang.logout");
        intentFilter.addAction("com.rongyiguang.changenikename");
        intentFilter.addAction("com.rongyiguang.uploadheadimg");
        intentFilter.addAction("com.rongyiguang.updateUserNickname");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 0 makes the resume check silent, even after an earlier tap set the field to
        // 1.
        signInType = 0;
        requestSignIn();
        // Each onPageStart here pairs with onPageEnd in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each controller that was built has its listener cleared; controllers never created stay
        // null and are skipped.
        if (userInfoController != null) {
            userInfoController.setListener(null);
        }
        if (orderCountController != null) {
            orderCountController.setListener(null);
        }
        
        if (signInController != null) {
            signInController.setListener(null);
        }
        if (scoreController != null) {
            scoreController.setListener(null);
        }
        if (userOperateController != null) {
            userOperateController.setListener(null);
        }
        // Undoes the two registrations made in onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each listener object holds this fragment and reaches its package-private fields and methods
     * directly.
     */
    private UiDisplayListener<GetUserScoreModel> scoreListener = new ProfileFragment$1(this);

    private UiDisplayListener<UserInfoModel> userInfoListener = new ProfileFragment$2(this);

    private UiDisplayListener<MyOrderCountModel> orderCountListener = new ProfileFragment$3(this);

    private UiDisplayListener<SignInModel> signInListener = new ProfileFragment$4(this);

    /**
     * Called by ProfileFragment$3 after order counts are handled. The reply goes to
     * ProfileFragment$6, which caches the counts and calls refreshCountsView.
     */
    final void requestUserOperate() {
        if (userOperateController == null) {
            userOperateController = new UserOperateController(userOperateListener);
        }
        userOperateController.loadData();
    }

    /**
     * Redraws the three count rows from the values ProfileFragment$6 cached. In each row, a
     * non-zero new count puts the red point on the right, and a non-zero own count fills the text,
     * while 0 clears it. The pairs are: the rebate row uses "rebateCount" and "myRebateCount", the
     * coupon row "couponCount" and "myCouponCount", and the deductible row "deductibleCoupon" and
     * "myDeductibleCoupon".
     */
    final void refreshCountsView() {
        int rebate = mSharedPreferencesHelper.getInt("rebateCount");

        // One drawable instance is loaded once and shared by all three rows.
        Drawable rebateDrawable = getResources().getDrawable(R.drawable.ic_red_point);
        if (rebate != 0) {
            rebateCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, rebateDrawable, null);
        } else {
            rebateCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        int myRebateCount = mSharedPreferencesHelper.getInt("myRebateCount");
        if (myRebateCount != 0) {
            // For example, a myRebateCount of 3 is formatted through format_tag_count with 3; the
            // other two rows use format_value_tag_count.
            rebateCountText.setText(String.format(getString(R.string.format_tag_count), myRebateCount));
        } else {
            rebateCountText.setText("");
        }

        int coupon = mSharedPreferencesHelper.getInt("couponCount");
        if (coupon != 0) {
            couponCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, rebateDrawable, null);
        } else {
            couponCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        int myCouponCount = mSharedPreferencesHelper.getInt("myCouponCount");
        if (myCouponCount != 0) {
            couponCountText.setText(String.format(getString(R.string.format_value_tag_count), myCouponCount));
        } else {
            couponCountText.setText("");
        }

        int deductibleCoupon = mSharedPreferencesHelper.getInt("deductibleCoupon");
        if (deductibleCoupon != 0) {
            deductibleCouponCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, rebateDrawable, null);
        } else {
            deductibleCouponCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        int rebateCount = mSharedPreferencesHelper.getInt("myDeductibleCoupon");
        if (rebateCount != 0) {
            deductibleCouponCountText.setText(String.format(getString(R.string.format_value_tag_count), rebateCount));
        } else {
            deductibleCouponCountText.setText("");
        }

        // update my integral
        int myIntegral = mSharedPreferencesHelper.getInt("myIntegral");
        // Points are shown as a plain number, 0 included.
        myIntegralText.setText(String.valueOf(myIntegral));
    }

    /**
     * Built at construction, like the other listeners; its replies feed refreshCountsView.
     */
    private UiDisplayListener<UserOperateModel> userOperateListener
            = new ProfileFragment$6(this);

    /**
     * Built at construction, so registerLoginReceiver and onDestroy always find it set.
     */
    private BroadcastReceiver loginReceiver = new ProfileFragment$5(this);

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // for restore state
        onScrollChanged(scrollView.getCurrentScrollY(), false, false);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Switch the toolbar between the transparent gradient and the titled bar
        if (toolbar != null) {
            // Under 200 the toolbar shows the dark gradient at full opacity with no title. From
            // 200 on it shows the titled bar at alpha scrollY/700, so 350 gives 0.5 and 200 gives
            // about 0.29. The options menu is invalidated only when the flag flips, so the icon is
            // rebuilt once per crossing.
            if (scrollY < 200) {
                if (!isToolbarTransparent) {
                    getActivity().invalidateOptionsMenu();
                }
                isToolbarTransparent = true;
                toolbar.setTitle("");
                toolbar.setAlpha(1);
                applyToolbarGradient();
            } else {
                if (isToolbarTransparent) {
                    getActivity().invalidateOptionsMenu();
                }
                isToolbarTransparent = false;
                toolbar.setTitle(getActivity().getResources().getString(R.string.my_title));
                toolbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bar_background));
                toolbar.setAlpha(scrollY/700f);
            }
        }
    }

    private void applyToolbarGradient() {
        // 0x99000000 is black at alpha 0x99 (153 of 255, about 60%), fading to fully transparent
        // toward the bottom.
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
                0x99000000,
                0x00000000});
        toolbar.setBackgroundDrawable(drawable);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_profile, menu);
        MenuItem moreMenuItem = menu.findItem(R.id.action_more);
        // The light icon is used over the gradient and the black one over the titled bar; the
        // scroll handlers invalidate the menu when the flag flips so that this runs again.
        if (isToolbarTransparent) {
            moreMenuItem.setIcon(R.drawable.ic_more_24dp);
        } else {
            moreMenuItem.setIcon(R.drawable.ic_more_black_24dp);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_more is handled here; other items go to the superclass.
        switch (item.getItemId()) {
            case R.id.action_more:
                Utils.startActivityByClass(getActivity(), MoreActivity.class);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the same thresholds and styles as onScrollChanged, but reads the offset from
     * scrollView, so it also works right after the toolbar has been replaced.
     */
    public void updateToolbarByScroll() {
        if (toolbar != null && scrollView != null) {
            if (scrollView.getCurrentScrollY() < 200) {
                if (!isToolbarTransparent) {
                    getActivity().invalidateOptionsMenu();
                }
                isToolbarTransparent = true;
                toolbar.setAlpha(1);
                toolbar.setTitle("");
                applyToolbarGradient();
            } else {
                if (isToolbarTransparent) {
                    getActivity().invalidateOptionsMenu();
                }
                isToolbarTransparent = false;
                toolbar.setTitle(getActivity().getResources().getString(R.string.my_title));
                toolbar.setBackgroundResource(R.drawable.bar_background);
                toolbar.setAlpha(scrollView.getCurrentScrollY()/700f);
            }
        }
    }

    public void onEvent(UpdateHomeScrollerEvent event) {
        // Events without a toolbar are ignored; otherwise the new toolbar replaces the old one and
        // is styled for the current scroll.
        if (event != null && event.toolBar != null) {
            toolbar = event.toolBar;
            updateToolbarByScroll();
        }
    }

    public void onEvent(String action) {
        // The nickname action is matched ignoring case, and the name is read from preferences, as
        // ProfileFragment$5 does for the broadcast form.
        if ("com.rongyiguang.changenikename".equalsIgnoreCase(action)) {
            String nickName = SharedPreferencesHelper.getInstance().getString("userNikeName");
            userNameText.setText(nickName);
            return;
        }
        // Restarts the chain from the order count step: ProfileFragment$3, then
        // requestUserOperate.
        if ("ProfileFragmentMyOrderCountRefresh".equals(action)) {
            refreshOrderCount();
            return;
        }
        // Redraws the count rows from cache only, with no network request.
        if ("refreshHongDianStatus".equals(action)) {
            refreshCountsView();
            return;
        }
    }
}
