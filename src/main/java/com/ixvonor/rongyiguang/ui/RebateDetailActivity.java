/*
 * Shows one consumer rebate. onCreate reads the id extra and requests details through
 * RebateDetailController, and RebateDetailActivity$1 stores the result in rebateDetail and calls
 * initViews. initViews fills the header texts, sets visibility and currentTab from type and
 * applyScope, then builds a two-page pager (commodities at index 0, coupons at index 1), or shows
 * action buttons instead when currentTab is -1. Fields are package-private because the view
 * injector and the numbered helper classes read and write them directly, with $2 and $3 measuring
 * the header and moving the interception layout during drags.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.nineoldandroids.view.ViewHelper;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.BaseViewPagerAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.RebateDetail;
import com.ixvonor.rongyiguang.fragment.packets.RebateCommodityFragment;
import com.ixvonor.rongyiguang.fragment.packets.RebateCouponFragment;
import com.ixvonor.rongyiguang.model.RebateDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.profile.RebateDetailController;
import com.ixvonor.rongyiguang.param.RebateDetailParam;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 消费返利详情界面
 */
public class RebateDetailActivity extends BaseActionBarActivity implements ObservableScrollViewCallbacks {
    /**
     * Bound by RebateDetailActivity$$ViewInjector during ButterKnife.inject in onCreate, so they
     * are null before that call and after a reset.
     */
    TextView rebateValueView;
    TextView shopNameView;
    TextView usefulTimeView;
    TextView instructionsView;
    TextView recommendView;
    LinearLayout backgroundLayout;
    TextView canUsedCommodityView;
    LinearLayout canUseLabelLayout;
    PagerSlidingTabStrip tabStrip;
    CustomViewPager viewPager;
    View headerView;
    TouchInterceptionFrameLayout interceptionLayout;
    FrameLayout pagerWrapper;
    View notifyLayout;
    FrameLayout flFixLayout;
    View emptyLayout;
    TextView emptyTextView;
    View listLayout;
    View buttonLayout;
    Button leftButton;
    Button rightButton;
    /**
     * Read from the "id" extra; it is sent as the coupon code of the detail request and passed to
     * both list fragments.
     */
    private String rebateId;
    /**
     * Created with the field, so it exists before loadData hands it to the controller.
     */
    private UiDisplayListener<RebateDetailModel> detailListener = new RebateDetailActivity$1(this);
    /**
     * Created on the first loadData call and reused afterwards; onDestroy detaches its listener.
     */
    private RebateDetailController detailController;
    private BaseViewPagerAdapter pagerAdapter;
    private Drawable typeBgDiscount;
    private Drawable typeBgDefault;
    /**
     * Set by RebateDetailActivity$1 when a successful response arrives; null until then.
     */
    RebateDetail rebateDetail;
    /**
     * -1 means no list pages are shown (any type other than "5"), 0 is the commodity page and 1
     * the coupon page.
     */
    int currentTab = 0;
    /**
     * Index order matters: the drag handler and the page listener cast index 0 to
     * RebateCommodityFragment and index 1 to RebateCouponFragment.
     */
    ArrayList<BaseFragment> mFragments = new ArrayList<BaseFragment>();
    /**
     * Layout height of the interception view, measured in RebateDetailActivity$2 after layout.
     */
    int interceptionHeight;
    /**
     * Header height plus toolbarHeight, set after layout; the header can move up by this minus
     * toolbarHeight.
     */
    int flexibleSpaceHeight;
    int toolbarHeight = 0;
    /**
     * True while the drag handler owns the current gesture, letting it skip the horizontal-swipe
     * check.
     */
    boolean scrollIntercepted;
    /**
     * Touch slop in pixels, set in setupScrollView before any listener that reads it is attached.
     */
    int mSlop;
    /**
     * Attached to the interception layout only for type "5", or for type "0" content taller than
     * the screen.
     */
    TouchInterceptionFrameLayout.TouchInterceptionListener touchListener = new RebateDetailActivity$3(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_detail);
        // Views must be bound before loadData, since the response handler fills them.
        ButterKnife.inject(this);

        typeBgDiscount = getResources().getDrawable(R.drawable.rebate_discount_bg);
        typeBgDefault = getResources().getDrawable(R.drawable.rebate_default_bg_detail);
        // The extras are read with this class loader so RebateDetail values in them can be
        // unparcelled.
        getIntent().setExtrasClassLoader(RebateDetail.class.getClassLoader());
        rebateId = getIntent().getStringExtra("id");
        loadData();
    }

    /**
     * Shows a progress dialog and passes the request parameters to the controller;
     * RebateDetailActivity$1 dismisses the dialog when data arrives.
     */
    private void loadData() {
        if (detailController == null) {
            detailController = new RebateDetailController(detailListener);
        }
        RebateDetailParam param = new RebateDetailParam();
        param.couponCode = rebateId;
        ProgressDialogHelper.showDefault(this);
        detailController.setParam(param);
    }

    /**
     * Order matters: setupScrollView sets currentTab and toolbarHeight through updateVisibility,
     * and setupPager reads currentTab to choose between the list and the buttons.
     */
    final void initViews() {
        fillDetailViews();
        setupScrollView();
        setupPager();
    }

    /**
     * Type "5" gets the drag listener at once; other types may get it after layout in
     * RebateDetailActivity$2.
     */
    void setupScrollView() {
        updateVisibility();
        mSlop = ViewConfiguration.get(this).getScaledTouchSlop();

        if (rebateDetail != null && "5".equals(rebateDetail.type)){
            interceptionLayout.setScrollInterceptionListener(touchListener);
        }

        // Heights are zero before layout, so measuring is deferred to a global layout callback.
        ScrollUtils.addOnGlobalLayoutListener(interceptionLayout, new RebateDetailActivity$2(this));
    }

    /**
     * Type "5" with applyScope 0 allows swiping between both tabs; any other scope locks the pager
     * on one page and shows the notice instead of tabs. Scope 1 selects page 0 and scope 2 page 1,
     * while scope 0 keeps the current value of currentTab.
     */
    private void updateVisibility(){
        if (rebateDetail != null){
            if ("5".equals(rebateDetail.type)){
                if (rebateDetail.applyScope == 0){
                    viewPager.setScrollable(true);
                    notifyLayout.setVisibility(View.GONE);
                    tabStrip.setVisibility(View.VISIBLE);
                }else{
                    viewPager.setScrollable(false);
                    notifyLayout.setVisibility(View.VISIBLE);
                    tabStrip.setVisibility(View.GONE);
                }
                if (rebateDetail.applyScope == 1){
                    canUsedCommodityView.setText(R.string.applicable_commodities);
                    currentTab = 0;
                }else if(rebateDetail.applyScope == 2){
                    canUsedCommodityView.setText(R.string.deductible_for_coupon);
                    currentTab = 1;
                }
            }else{
                currentTab = -1;
                buttonLayout.setVisibility(View.VISIBLE);
                headerView.setEnabled(false);
            }
        }
        // Read even when rebateDetail is null, because the layout callback and drag handler
        // subtract it from flexibleSpaceHeight.
        toolbarHeight = (int) getResources().getDimension(R.dimen.toolbar_height);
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

    /**
     * Returns null when no fragment is selected or its view is not yet created; otherwise the
     * fragment's R.id.listview view is cast to Scrollable.
     */
    final Scrollable getCurrentScrollable() {
        Fragment fragment = getCurrentFragment();
        if (fragment == null) {
            return null;
        }
        View view = fragment.getView();
        if (view == null) {
            return null;
        }
        return (Scrollable) view.findViewById(R.id.listview);
    }

    /**
     * Re-applies the interception layout's present translation so the header is placed again after
     * heights change.
     */
    final void updateHeaderOffset() {
        float translationY = ViewHelper.getTranslationY(interceptionLayout);
        translateHeader(translationY);
    }

    /**
     * Moves the interception layout by translationY and the header by half the opposite amount,
     * clamped between actionBarSize - flexibleSpaceHeight and 0; e.g. actionBarSize 112 and
     * flexibleSpaceHeight 656 give a lower bound of -544.
     */
    final void translateHeader(float translationY) {
        ViewHelper.setTranslationY(interceptionLayout, translationY);
        int headerHeight = getActionBarSize() - flexibleSpaceHeight;
        ViewHelper.setTranslationY(headerView, ScrollUtils.getFloat(-translationY / 2, headerHeight, 0));
    }

    /**
     * Indexes mFragments by the pager's current item, so it relies on setupFragments having filled
     * the list.
     */
    private Fragment getCurrentFragment() {
        return mFragments.get(viewPager.getCurrentItem());
    }

    protected int getInterceptionHeight() {
        return interceptionHeight;
    }

    /**
     * Resolves the theme's actionBarSize attribute in pixels, returning -1 when it is not defined,
     * and recycles the TypedArray afterwards.
     */
    protected int getActionBarSize() {
        TypedValue typedValue = new TypedValue();
        int[] textSizeAttr = new int[] { R.attr.actionBarSize };
        int indexOfAttrTextSize = 0;
        TypedArray a = obtainStyledAttributes(typedValue.data, textSizeAttr);
        int actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
        a.recycle();
        return actionBarSize;
    }


    private void setupPager() {
        setupFragments();
        setupViewPager();
    }

    /**
     * Clearing first keeps exactly two fragments if initViews runs again.
     */
    private void setupFragments(){
        mFragments.clear();
        mFragments.add(RebateCommodityFragment.newInstance(rebateId));
        mFragments.add(RebateCouponFragment.newInstance(rebateId));
    }

    /**
     * Builds the adapter from the tab titles and mFragments, then hooks the tab strip to the pager
     * so its page changes reach RebateDetailActivity$4.
     */
    private void setupViewPager() {
        pagerAdapter = new BaseViewPagerAdapter(
                getSupportFragmentManager(),
                getResources().getStringArray(R.array.rebate_detail_tabs),
                mFragments
        );

        // 设置缓存的页面数量
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tabStrip.setTextColorStateListResource(R.color.tab_text_selector);
        tabStrip.setShouldExpand(true);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new RebateDetailActivity$4(this));

        // currentTab is -1 only when rebateDetail was non-null, so the type read below has a
        // value.
        if (currentTab == -1){
            listLayout.setVisibility(View.GONE);
            if ("0".equals(rebateDetail.type)){
                // For type "0", applyScope picks the buttons: 0 shows both, 1 only the left
                // (shopping) button, 2 only the right (coupon) button.
                if (rebateDetail.applyScope == 0){
                    leftButton.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.VISIBLE);
                }else if (rebateDetail.applyScope == 1){
                    //商品
                    leftButton.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.GONE);
                }else if (rebateDetail.applyScope == 2){
                    //优惠券
                    leftButton.setVisibility(View.GONE);
                    rightButton.setVisibility(View.VISIBLE);
                }
            }
        }else{
            // Page 0 is already selected on a new adapter, so only page 1 needs a switch; since
            // currentTab already equals that page, the page listener does not load it and the
            // delayed task below does.
            listLayout.setVisibility(View.VISIBLE);
            if (currentTab != 0){
                viewPager.setCurrentItem(currentTab);
            }
            // 延迟加载当前页的数据
            new Handler().postDelayed(new RebateDetailActivity$5(this), 200L);
        }

    }

    /**
     * 0 hides the empty notice and shows the pager, 1 and 2 show the commodity or coupon empty
     * text, and any other value leaves the views unchanged.
     */
    public void updateEmptyState(int emptyState) {
        if (emptyState == 0) {
            emptyLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        } else if (emptyState == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTextView.setText(R.string.rebate_empty_commodity);
        } else if (emptyState == 2) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTextView.setText(R.string.rebate_empty_coupon);
        }
    }

    /**
     * Does nothing when rebateDetail is null. Otherwise it fills the amount, background, title,
     * expiry date, instructions, limit text and labels, keeping layout defaults for empty optional
     * fields.
     */
    public void fillDetailViews() {
        if (rebateDetail != null) {
            if (StringHelper.isNotEmpty(rebateDetail.discount)){
                // The discount is parsed as a double and cut to a whole number, e.g. "12.8"
                // becomes "￥12"; text that is not a number throws NumberFormatException.
                String discount = "￥" + (long) Double.parseDouble(rebateDetail.discount);
                SpannableString discountSpan = new SpannableString(discount);
                // The span starts at index 1, so every character after the currency sign is drawn
                // three times larger.
                discountSpan.setSpan(new RelativeSizeSpan(3f), 1, discount.length(), 0);
                rebateValueView.setText(discountSpan);
            }
            if (StringHelper.isNotEmpty(rebateDetail.type)) {
                // Only type "0" uses the discount background; any other or empty type uses the
                // default one.
                if("0".equals(rebateDetail.type)){
                    backgroundLayout.setBackgroundDrawable(typeBgDiscount);
                }else{
                    backgroundLayout.setBackgroundDrawable(typeBgDefault);
                }
            } else {
                backgroundLayout.setBackgroundDrawable(typeBgDefault);
            }
            if (StringHelper.isNotEmpty(rebateDetail.title)) {
                shopNameView.setText(rebateDetail.title);
            }
            if (StringHelper.isNotEmpty(rebateDetail.validEndDate)) {
                usefulTimeView.setText(String.format(
                        getString(R.string.valid_end_date_format),
                        rebateDetail.validEndDate));
            }

            String instructions = getString(R.string.use_anywhere);
            if (StringHelper.isNotEmpty(rebateDetail.useDescription)) {
                instructions = rebateDetail.useDescription;
            }

            Spannable instructionsSpanned = new SpannableString(String.format(
                    getString(R.string.use_instructions_format),
                    instructions));
            // The first five characters of the formatted text are colored red, so the format
            // string must produce at least five characters or setSpan fails.
            instructionsSpanned.setSpan(new ForegroundColorSpan(
                            getResources().getColor(R.color.accent_red)),
                    0,
                    5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            instructionsView.setText(instructionsSpanned);

            // Falls back to the same use_anywhere text as the instructions when limitDesc is
            // empty.
            String recommend = getString(R.string.use_anywhere);
            if (StringHelper.isNotEmpty(rebateDetail.limitDesc)) {
                recommend = rebateDetail.limitDesc;
            }

            Spannable recommendSpanned = new SpannableString(String.format(
                    getString(R.string.use_limit_format),
                    recommend));
            recommendSpanned.setSpan(new ForegroundColorSpan(
                            getResources().getColor(R.color.accent_red)),
                    0,
                    5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            recommendView.setText(recommendSpanned);

            addLabels(rebateDetail);
        }
    }

    private void addLabels(RebateDetail rebateDetail) {
        // A null or empty label list leaves the label row untouched and hidden.
        if (rebateDetail.label == null || rebateDetail.label.size() <=0 ){
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, Utils.dip2px(this, 4.0F), 0);
        // Existing tags are removed first so repeated calls do not stack labels.
        canUseLabelLayout.removeAllViews();
        int index = 1;
        for (String label : rebateDetail.label) {
            // index counts only added tags, so at most three appear and empty strings are skipped
            // without using a slot; ["a", "", "b", "c", "d"] shows a, b, c.
            if (index > 3)
                break;
            if (StringHelper.isNotEmpty(label)) {
                TextView tag = (TextView) inflater.inflate(R.layout.item_rebate_can_use, null);
                tag.setBackgroundResource(R.drawable.rebate_tp_bg);
                tag.setTextColor(getResources().getColor(R.color.white_bg));
                tag.setText(label);
                tag.setLayoutParams(layoutParams);
                index++;
                canUseLabelLayout.addView(tag);
            }
        }
        // Shown whenever the list has entries, even if every entry was empty and no tag was added.
        canUseLabelLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Reached from the left button; it opens the commodity shopping screen with clear-task and
     * clear-top flags.
     */
    void openShoppingActivity() {
        Intent intent = new Intent(RebateDetailActivity.this, ShoppingCommodityActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Reached from the right button; it opens the coupon screen with the "isCouponSearch" extra
     * set to true.
     */
    void openCouponActivity() {
        Intent intent = new Intent(RebateDetailActivity.this, CouponActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isCouponSearch", true);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so the analytics agent sees this screen's
        // visible time.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller exists only if loadData ran, hence the null check before detaching
        // detailListener.
        if (detailController != null) {
            detailController.setListener(null);
        }
    }
}
