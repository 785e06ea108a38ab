/*
 * Shows one deductible coupon: it first binds the coupon passed in the intent, then requests fresh
 * detail by coupon code and rebinds from the response, styling the header by status and pushing
 * commodity and coupon lists into two tab fragments. A TouchInterceptionFrameLayout holding the
 * tabs and pager is dragged up by up to the header height, and back down only while the current
 * list is scrolled to its top, so the lists scroll under a collapsing header. Deletion comes from
 * the options menu, asks for confirmation, is guarded by the deleting flag, and on success posts a
 * refresh event and finishes. Both network controllers report through listener fields that
 * onDestroy detaches.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.ixvonor.rongyiguang.adapter.pager.MallDetailPagerAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.bean.DeductibleCoupon;
import com.ixvonor.rongyiguang.fragment.deductibleCoupon.SuitableCommodityFragment;
import com.ixvonor.rongyiguang.fragment.deductibleCoupon.SuitableCouponFragment;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.model.DeductibleCouponDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.deductibleCoupon.DeductibleCouponDetailController;
import com.ixvonor.rongyiguang.network.controller.deductibleCoupon.DeleteDeductibleCouponController;
import com.ixvonor.rongyiguang.param.DeductibleCouponDetailParam;
import com.ixvonor.rongyiguang.param.DeleteDeductibleCouponParam;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class DeductibleCouponDetailActivity extends BaseActionBarActivity
    implements ObservableScrollViewCallbacks{

    /**
     * View fields are filled by the view injector during onCreate and must not be used before
     * ButterKnife.inject runs.
     */
    CustomViewPager viewPager;
    TextView discountView;
    TextView nameView;
    TextView limitView;
    TextView dottedLineView;
    TextView useDescriptionView;
    TextView validityView;
    LinearLayout detailLayout;
    ImageView backgroundImage;
    ImageView typeImage;
    LinearLayout headerLayout;
    PagerSlidingTabStrip tabs;
    TouchInterceptionFrameLayout interceptionLayout;

    /**
     * Index of the selected tab, starting at 0; onPageSelected updates it, and the touch listener
     * uses it to pick which list's scroll position to check.
     */
    int currentPageIndex;
    /**
     * Header height plus actionBarHeight, set once layout has run; used as the pager's top
     * padding, and minus actionBarHeight it gives the largest upward drag.
     */
    int scrollOffset;
    /**
     * Height of R.id.container after layout; the drag handler adds the upward translation to it so
     * the dragged layout still reaches the bottom edge.
     */
    int interceptionHeight;
    /**
     * True while the current gesture is being intercepted; once set, a mostly horizontal move no
     * longer skips the interception checks.
     */
    boolean interceptionActive;
    ArrayList<BaseViewPagerFragment> mFragments = new ArrayList<BaseViewPagerFragment>();
    /**
     * System touch slop in pixels; horizontal movement must exceed it before a gesture is left to
     * the pager.
     */
    int mSlop;
    /**
     * Set by deleteCoupon and cleared when the delete request succeeds, fails or errors; while
     * true the delete menu item shows no dialog.
     */
    boolean deleting = false;
    int actionBarHeight = 0;

    /**
     * Coupon code read from the intent extra "id"; sent as platformRebateCode in both the detail
     * and delete requests.
     */
    private String couponCode;
    private DeductibleCouponDetailController detailController;
    /**
     * Set only from the intent; coupons bound from the server response do not replace it, so menu
     * visibility follows the intent copy.
     */
    private DeductibleCoupon coupon;
    private DeleteDeductibleCouponController deleteController;
    private MenuItem deleteMenuItem;

    /**
     * Status stamps loaded once in onCreate and reused each time applyStatusStyle shows a used or
     * expired coupon.
     */
    private Drawable usedStampDrawable;
    private Drawable expiredStampDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deductible_coupon_detail);
        // Injection must precede the calls below, since each of them reads the bound view fields.
        ButterKnife.inject(this);

        // Order matters: the stamps must exist before bindCoupon styles a used or expired coupon,
        // and initViews fills mFragments, which bindCoupon casts by index 0 and 1.
        loadDrawables();
        initViews();
        loadIntentData();

        // The detail request is posted to the main thread 200 ms later, after the intent copy has
        // already been shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDetail();
            }
        }, 200);
    }

    private void loadIntentData() {
        couponCode=getIntent().getStringExtra("id");
        // The class loader is set before getParcelableExtra so the DeductibleCoupon class can be
        // found while unparcelling the extra.
        getIntent().setExtrasClassLoader(DeductibleCoupon.class.getClassLoader());
        coupon =getIntent().getParcelableExtra("data");
        // A missing extra yields null, which bindCoupon ignores, leaving the layout's default
        // content until server data arrives.
        bindCoupon(coupon);
    }

    private void initViews(){
        // 48dp converted to pixels; for example, 96 px at a density of 2.
        actionBarHeight=Utils.dip2px(this, 48);

        initFragments();
        initViewPager();
        mSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        interceptionLayout.setScrollInterceptionListener(touchListener);
        // Heights are zero until the first layout pass, so the sizes are read in a global layout
        // callback.
        ScrollUtils.addOnGlobalLayoutListener(interceptionLayout, new Runnable() {
            @Override
            public void run() {
                interceptionHeight = findViewById(R.id.container).getHeight();
                // Example: a 200 px header with a 96 px actionBarHeight gives scrollOffset 296, a
                // tab top margin of 200 placing the tabs just under the header, and 296 px of
                // pager padding.
                scrollOffset = headerLayout.getHeight() + actionBarHeight;
                ((FrameLayout.LayoutParams) tabs.getLayoutParams()).topMargin = scrollOffset - actionBarHeight;
                viewPager.setPadding(0, scrollOffset, 0, 0);
                // Reapplies the current translation so the header's position agrees with the
                // interception layout after the new sizes.
                syncHeaderPosition();
            }
        });
    }

    /**
     * Fragment order is relied on elsewhere: index 0 must be the commodity fragment and index 1
     * the coupon fragment, because bindCoupon and the touch listener cast by those indices.
     * Clearing first keeps repeated calls from adding duplicates.
     */
    private void initFragments(){
        mFragments.clear();
        mFragments.add(SuitableCommodityFragment.newInstance());
        mFragments.add(SuitableCouponFragment.newInstance());
    }

    private void initViewPager(){
        // The adapter pairs tab titles from the string array with mFragments by position, so the
        // array order must match the fragment order.
        MallDetailPagerAdapter adapter=new MallDetailPagerAdapter(getSupportFragmentManager(),getResources().getStringArray(R.array.deductible_coupon_detail_tabs),mFragments);
        viewPager.setAdapter(adapter);
        // With a limit of 1 and only two pages, both fragments stay alive, so either can receive
        // data from bindCoupon.
        viewPager.setOffscreenPageLimit(1);
        tabs.setTypeface(Typeface.DEFAULT, 0);
        tabs.setTextColorStateListResource(R.color.mall_detail_tab_textcolor);
        tabs.setShouldExpand(true);
        viewPager.setScrollable(true);
        tabs.setViewPager(viewPager);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // lazyLoad runs only when the index actually changes; page 0 matches the initial
                // currentPageIndex of 0, so it is not lazily loaded through this path.
                if (currentPageIndex!= i) {
                    currentPageIndex = i;
                    ((BaseViewPagerFragment) mFragments.get(currentPageIndex)).lazyLoad();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void loadDrawables(){
        usedStampDrawable=getResources().getDrawable(R.drawable.stamp_deductible_coupon_used);
        expiredStampDrawable=getResources().getDrawable(R.drawable.stamp_deductible_coupon_invalid);
    }

    /**
     * Creates the controller once and reuses it; each call hands it a param built from couponCode,
     * with results delivered to detailListener.
     */
    public void loadDetail(){
        if (detailController==null){
            detailController=new DeductibleCouponDetailController(detailListener);
        }

        detailController.setDetailParam(buildDetailParam());
    }

    private UiDisplayListener<DeductibleCouponDetailModel> detailListener=new UiDisplayListener<DeductibleCouponDetailModel>() {
        @Override
        public void onDataLoaded(DeductibleCouponDetailModel deductibleCouponDetailModel) {
            handleDetailModel(deductibleCouponDetailModel);
        }

        @Override
        public void onLoadFailed() {
            ToastHelper.show(DeductibleCouponDetailActivity.this,R.string.common_tip_unknown_error);
        }
    };

    private DeductibleCouponDetailParam buildDetailParam() {
        DeductibleCouponDetailParam param=new DeductibleCouponDetailParam();
        param.platformRebateCode=couponCode;
        return param;
    }

    /**
     * Four outcomes: errno 0 with data rebinds; errno 0 without result or data changes nothing; a
     * non-zero errno shows the server message, or the generic error when that message is empty; a
     * null model or meta shows the generic error.
     */
    private void handleDetailModel(DeductibleCouponDetailModel deductibleCouponDetailModel) {
        if (deductibleCouponDetailModel!=null && deductibleCouponDetailModel.meta!=null){
            if (deductibleCouponDetailModel.meta.errno==0){
                if (deductibleCouponDetailModel.result!=null && deductibleCouponDetailModel.result.data!=null){
                    bindCoupon(deductibleCouponDetailModel.result.data);
                }
            }else{
                String message=getString(R.string.common_tip_unknown_error);
                if (StringHelper.isNotEmpty(deductibleCouponDetailModel.meta.msg)){
                    message=deductibleCouponDetailModel.meta.msg;
                }
                ToastHelper.show(this,message);
            }
        }else{
            ToastHelper.show(this,R.string.common_tip_unknown_error);
        }
    }

    /**
     * A null coupon is ignored. Lists are pushed only when they are non-empty, so an empty or
     * missing list leaves the fragment's earlier content in place.
     */
    private void bindCoupon(DeductibleCoupon coupon) {
        if (coupon!=null){
            applyStatusStyle(coupon);
            bindTexts(coupon);

            if (coupon.commodityList!=null&&coupon.commodityList.size()>0){
                ((SuitableCommodityFragment)mFragments.get(0)).showCommodities(coupon.commodityList);
            }
            if (coupon.couponList!=null&&coupon.couponList.size()>0){
                ((SuitableCouponFragment)mFragments.get(1)).setCoupons(Utils.convertDeductibleCoupons(coupon.couponList));
            }
        }
    }

    private void bindTexts(DeductibleCoupon coupon){
        if (StringHelper.isNotEmpty(coupon.currentPrice)){
            // The span runs from index 1 to the end, enlarging only the amount: for "￥20", "20" is
            // drawn three times larger and the ￥ keeps the base size.
            String discount="￥"+coupon.currentPrice;
            SpannableString ss=new SpannableString(discount);
            ss.setSpan(new RelativeSizeSpan(3f),1,discount.length(),0);
            discountView.setText(ss);
        }else{
            discountView.setText("");
        }
        // Description choice: preferentialType "1" with ifPostage "0" uses format 3, and "1" with
        // any other ifPostage uses format 4; any other type uses format 1 for ifPostage "0",
        // otherwise format 2. Each format receives originalPrice.
        if (StringHelper.isNotEmpty(coupon.preferentialType) && "1".equals(coupon.preferentialType)) {
            if ("0".equals(coupon.ifPostage)) {
                useDescriptionView.setText(String.format(getResources().getString(R.string.deductible_coupon_use_description_3), coupon.originalPrice));
            } else {
                useDescriptionView.setText(String.format(getResources().getString(R.string.deductible_coupon_use_description_4), coupon.originalPrice));
            }
        } else {
            if ("0".equals(coupon.ifPostage)) {
                useDescriptionView.setText(String.format(getResources().getString(R.string.deductible_coupon_use_description_1), coupon.originalPrice));
            } else {
                useDescriptionView.setText(String.format(getResources().getString(R.string.deductible_coupon_use_description_2), coupon.originalPrice));
            }
        }

        nameView.setText(coupon.title);
        limitView.setText(coupon.useDescription);
        // Validity text is set only when both dates are non-empty; otherwise the earlier text
        // stays.
        if (StringHelper.isNotEmpty(coupon.validBeginDate)&&StringHelper.isNotEmpty(coupon.validEndDate)){
            String validationPeriod = String.format(getResources().getString(R.string.deductible_coupon_validation_period_format), coupon.validBeginDate, coupon.validEndDate);
            validityView.setText(validationPeriod);
        }
    }

    /**
     * Status 0 hides the stamp and colours the coupon yellow when preferentialType is "1", red
     * otherwise; status 1 greys it with the used stamp; status 2 greys it with the expired stamp;
     * any other status leaves the current styling unchanged.
     */
    private void applyStatusStyle(DeductibleCoupon coupon){
        if (coupon.status==0){
            typeImage.setVisibility(View.GONE);
            nameView.setTextColor(getResources().getColor(R.color.ixvonor_red));
            limitView.setTextColor(getResources().getColor(R.color.ixvonor_red));
            if (StringHelper.isNotEmpty(coupon.preferentialType) && "1".equals(coupon.preferentialType)) {
                discountView.setTextColor(getResources().getColor(R.color.deductible_coupon_yellow));
                useDescriptionView.setTextColor(getResources().getColor(R.color.deductible_coupon_yellow));
                detailLayout.setBackgroundResource(R.drawable.bg_deductible_coupon_yellow_detail);
                backgroundImage.setImageDrawable(getResources().getDrawable(R.drawable.coupon_background_start_item_deductible_coupon_detail_yellow));
                dottedLineView.setBackgroundDrawable(getResources().getDrawable(R.drawable.line_deductible_coupon_yellow));
            } else {
                discountView.setTextColor(getResources().getColor(R.color.deductible_coupon_red));
                useDescriptionView.setTextColor(getResources().getColor(R.color.deductible_coupon_red));
                detailLayout.setBackgroundResource(R.drawable.bg_deductible_coupon_red_detail);
                backgroundImage.setImageDrawable(getResources().getDrawable(R.drawable.coupon_background_start_item_deductible_coupon_detail_red));
                dottedLineView.setBackgroundDrawable(getResources().getDrawable(R.drawable.line_deductible_coupon_red));
            }
        }else if (coupon.status==1){
            typeImage.setVisibility(View.VISIBLE);
            discountView.setTextColor(getResources().getColor(R.color.deductible_coupon_grey));
            useDescriptionView.setTextColor(getResources().getColor(R.color.deductible_coupon_grey));
            nameView.setTextColor(getResources().getColor(R.color.deductible_coupon_grey));
            limitView.setTextColor(getResources().getColor(R.color.deductible_coupon_grey));
            typeImage.setImageDrawable(usedStampDrawable);
            detailLayout.setBackgroundResource(R.drawable.bg_deductible_coupon_gray_detail);
            backgroundImage.setImageDrawable(getResources().getDrawable(R.drawable.coupon_background_start_item_deductible_coupon_detail_gray));
            dottedLineView.setBackgroundDrawable(getResources().getDrawable(R.drawable.line_deductible_coupon_gray));
        }else if (coupon.status==2){
            typeImage.setVisibility(View.VISIBLE);
            discountView.setTextColor(getResources().getColor(R.color.deductible_coupon_grey));
            useDescriptionView.setTextColor(getResources().getColor(R.color.deductible_coupon_grey));
            nameView.setTextColor(getResources().getColor(R.color.deductible_coupon_grey));
            limitView.setTextColor(getResources().getColor(R.color.deductible_coupon_grey));
            typeImage.setImageDrawable(expiredStampDrawable);
            detailLayout.setBackgroundResource(R.drawable.bg_deductible_coupon_gray_detail);
            backgroundImage.setImageDrawable(getResources().getDrawable(R.drawable.coupon_background_start_item_deductible_coupon_detail_gray));
            dottedLineView.setBackgroundDrawable(getResources().getDrawable(R.drawable.line_deductible_coupon_gray));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        deleteMenuItem=menu.findItem(R.id.action_delete);
        // Equivalent to hiding the item when coupon is null or its status is 0, and showing it
        // otherwise.
        if (coupon==null||(coupon!=null&& coupon.status==0)){
            deleteMenuItem.setVisible(false);
        }else{
            deleteMenuItem.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_delete:
                // While a delete is pending no dialog is shown, but the click is still reported as
                // handled.
                if (!deleting){
                    new android.support.v7.app.AlertDialog.Builder(this)
                            .setTitle(getResources().getString(R.string.deductible_coupon_delete_tip))
                            .setPositiveButton(getResources().getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    deleteCoupon();
                                    dialogInterface.dismiss();
                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).create()
                            .show();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The progress dialog and the deleting flag are set before the request so that every response
     * path can dismiss and clear them.
     */
    final void deleteCoupon(){
        if (deleteController==null){
            deleteController=new DeleteDeductibleCouponController(deleteListener);
        }

        ProgressDialogHelper.showDefault(this);
        deleting=true;

        deleteController.setDeleteParam(buildDeleteParam());
    }

    private DeleteDeductibleCouponParam buildDeleteParam(){
        DeleteDeductibleCouponParam param=new DeleteDeductibleCouponParam();
        param.platformRebateCode=couponCode;
        return param;
    }
    private UiDisplayListener<BaseMetaModel> deleteListener=new UiDisplayListener<BaseMetaModel>() {
        @Override
        public void onDataLoaded(BaseMetaModel baseMetaModel) {
            handleDeleteResult(baseMetaModel);
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(DeductibleCouponDetailActivity.this, R.string.common_tip_unknown_error);
            deleting=false;
        }
    };

    /**
     * The progress dialog is dismissed on every path. On success a toast is shown, the string
     * "refreshMyDeductibleCouponList" is posted on the default EventBus for any subscriber, and
     * the activity finishes; deleting is cleared on all paths.
     */
    private void handleDeleteResult(BaseMetaModel baseMetaModel) {
        ProgressDialogHelper.dismissCurrent();
        if (baseMetaModel!=null && baseMetaModel.meta!=null){
            if (baseMetaModel.meta.errno==0){
                ToastHelper.show(this, R.string.deductible_coupon_delete_success);
                EventBus.getDefault().post("refreshMyDeductibleCouponList");
                finish();
            }else{
                String message=getString(R.string.common_tip_unknown_error);
                if (StringHelper.isNotEmpty(baseMetaModel.meta.msg)){
                    message=baseMetaModel.meta.msg;
                }
                ToastHelper.show(this,message);
            }
        }else{
            ToastHelper.show(this, R.string.common_tip_unknown_error);
        }
        deleting=false;
    }

    private TouchInterceptionFrameLayout.TouchInterceptionListener touchListener=new TouchInterceptionFrameLayout.TouchInterceptionListener() {
        /**
         * 拦截下面布局滚动，视差控制
         */
        @Override
        public boolean shouldInterceptTouchEvent(MotionEvent ev, boolean moving, float diffX, float diffY) {
            // A move that is mostly horizontal and beyond the slop is left to the pager so tabs
            // can be swiped, but only while no interception is already active.
            if (!interceptionActive && mSlop < Math.abs(diffX) && Math.abs(diffY) < Math.abs(diffX)) {
                return false;
            }

            Scrollable scrollable = getCurrentScrollable();
            // Null until the current fragment has created its view, in which case nothing is
            // intercepted.
            if (scrollable == null) {
                interceptionActive = false;
                return false;
            }
            // The header height, which is the furthest the layout may move up.
            int offsetheight = scrollOffset - actionBarHeight;
            int headerLayoutTranslationY = (int) ViewHelper.getTranslationY(interceptionLayout);
            final boolean scrollingUp = diffY < 0;
            final boolean scrollingDown = 0 < diffY;
            if (scrollingDown) {
                // Reads the scroll position of the list in the page given by currentPageIndex:
                // index 0 casts to the commodity fragment, anything else to the coupon fragment.
                int scrollViewScrollY=currentPageIndex==0?((SuitableCommodityFragment)mFragments.get(0)).getRecycleView().getCurrentScrollY():((SuitableCouponFragment)mFragments.get(1)).getRecycleView().getCurrentScrollY();

                // A downward drag is taken only when the layout is at or above its rest position
                // and the list is at its top, so the list scrolls back first before the header
                // reappears.
                if (headerLayoutTranslationY <= 0 && scrollViewScrollY <= 0) {
                    interceptionActive = true;
                    return true;
                }
            } else if (scrollingUp && -offsetheight < headerLayoutTranslationY) {
                interceptionActive = true;
                return true;
            }
            interceptionActive = false;
            return false;
        }

        @Override
        public void onDownMotionEvent(MotionEvent ev) {
        }

        @Override
        public void onMoveMotionEvent(MotionEvent ev, float diffX, float diffY) {
            int offsetheight = scrollOffset - actionBarHeight;
            // The new translation is clamped to the range from minus the header height up to 0:
            // from -50 with diffY -180 and a 200 px header, -230 becomes -200.
            float translationY = ScrollUtils.getFloat(
                    ViewHelper.getTranslationY(interceptionLayout) + diffY, -offsetheight, 0);

            // Translate headerLayout
            translateHeader(translationY);

            // While moved up, the layout's height grows by the same amount so its bottom edge
            // stays put: at -200 the height becomes 200 plus interceptionHeight.
            if (translationY < 0) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) interceptionLayout.getLayoutParams();
                lp.height = (int) (-translationY + getInterceptionHeight());
                interceptionLayout.requestLayout();
            }
        }

        @Override
        public void onUpOrCancelMotionEvent(MotionEvent ev) {
            // Clearing the flag makes the next gesture go through the horizontal-swipe check
            // again.
            interceptionActive = false;
        }
    };


    /**
     * The scroll callbacks are empty; header movement is driven only by touchListener.
     */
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
     * Returns null when the fragment has no view yet; otherwise the view with id
     * scrollViewInFragment is cast to Scrollable, so each page layout must contain such a view.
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
        return (Scrollable) view.findViewById(R.id.scrollViewInFragment);
    }

    final void syncHeaderPosition() {
        translateHeader(ViewHelper.getTranslationY(interceptionLayout));
    }

    /**
     * Applies the given offset to the interception layout, then sets the header's translation to
     * minus half that offset, clamped between scrollRange and 0.
     */
    final void translateHeader(float headerLayoutTranslationY){
        ViewHelper.setTranslationY(interceptionLayout, headerLayoutTranslationY);

        // scrollRange is the theme's action bar size minus scrollOffset, where getActionBarSize
        // yields -1 if the attribute cannot be resolved.
        int scrollRange = getActionBarSize() - scrollOffset;
        ViewHelper.setTranslationY(headerLayout, ScrollUtils.getFloat(-headerLayoutTranslationY / 2, scrollRange, 0));
    }

    /**
     * Uses the pager's current item rather than currentPageIndex to choose the fragment.
     */
    private Fragment getCurrentFragment(){
        return mFragments.get(viewPager.getCurrentItem());
    }

    protected int getInterceptionHeight() {
        return interceptionHeight;
    }

    protected int getActionBarSize() {
        TypedValue typedValue = new TypedValue();
        int[] textSizeAttr = new int[]{R.attr.actionBarSize};
        int indexOfAttrTextSize = 0;
        // The TypedValue is new, so its data field is 0 and actionBarSize is resolved from the
        // activity theme; the TypedArray is recycled once the size has been read.
        TypedArray a = obtainStyledAttributes(typedValue.data, textSizeAttr);
        int actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
        a.recycle();
        return actionBarSize;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics agent can track time spent on this screen.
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
        // Clears the listeners handed to the controllers so they no longer reference this
        // activity's callbacks once it is destroyed.
        if (detailController!=null){
            detailController.setListener(null);
        }
        if (deleteController!=null){
            deleteController.setListener(null);
        }
    }
}
