/*
 * Shows the detail of one deductible coupon, fetched by the code passed in the intent, with a list
 * of the commodities or coupons it applies to, and lets the user delete it. onCreate reads the
 * intent extras, binds views, builds the list and header layout, then starts a detail request. The
 * request's listener feeds handleDetail, which styles and fills the coupon card and hands the list
 * items to the adapter. When the list tab is shown, a touch-interception listener drags the whole
 * layout up, at most by the card's height, before the list scrolls itself. Delete runs through a
 * confirmation dialog, a progress dialog and a second controller, and success posts a refresh
 * event and closes the screen.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.nineoldandroids.view.ViewHelper;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommodityAdapter;
import com.ixvonor.rongyiguang.adapter.CouponAdapter;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.DeductibleCoupon;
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
import com.ixvonor.rongyiguang.view.FixedRecyclerView;
import com.ixvonor.rongyiguang.view.PictureGridLayoutManager;
import com.ixvonor.rongyiguang.view.PictureLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class DeductibleDetailForCommodityOrCouponActivity extends BaseActionBarActivity implements ObservableScrollViewCallbacks {

    FixedRecyclerView recCommodity;
    TextView tvDiscount;
    TextView tvName;
    TextView tvLimit;
    TextView tvDottedLine;
    TextView tvUseDescription;
    TextView tvValidity;
    LinearLayout llDeductibleDetail;
    ImageView ivCouponBackground;
    ImageView ivType;
    LinearLayout llCouponHeader;
    TextView tvCommodityOrCoupon;
    FrameLayout header;
    TouchInterceptionFrameLayout interceptionLayout;

    /**
     * Height reserved for the list tab: zero when the tab is hidden, otherwise the value
     * Utils.dip2px returns for 48.
     */
    int tabHeight = 0;
    private DeductibleCouponDetailController detailController;
    private String rebateCode;
    private CouponAdapter couponAdapter;
    private CommodityAdapter commodityAdapter;
    /**
     * Card height plus tabHeight, measured after the first layout. It stays zero until then, so
     * touch handling before layout clamps to a zero range.
     */
    int headerOffset;
    private MenuItem deleteMenuItem;
    private DeleteDeductibleCouponController deleteController;
    private Drawable stampDrawable;
    private Drawable expiredDrawable;
    /**
     * Height of interceptionLayout at its first layout. It is the base that onMoveMotionEvent
     * grows the layout from.
     */
    int headerHeight;
    /**
     * The system touch slop in pixels. A horizontal move must exceed this before it is left to
     * child views.
     */
    int mSlop;
    /**
     * Extra "type" with default 1: 1 means a commodity grid, any other value means a coupon list.
     */
    private int type ;
    /**
     * Extra "status" with default 0. It only decides whether the delete menu item is visible, not
     * how the card is styled.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound after setContentView, drawables are loaded before any
        // response can reach bindStatus, and needShowCommodity and type are read before initViews
        // uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deductible_detail_for_commodity_or_coupon);
        ButterKnife.inject(this);
        loadDrawables();
        rebateCode = this.getIntent().getStringExtra("id");
        type = this.getIntent().getIntExtra("type", 1);
        status = this.getIntent().getIntExtra("status", 0);
        needShowCommodity = this.getIntent().getBooleanExtra("isNeedShowCommodity", true);
        initViews();
        requestDetail();
    }

    /**
     * stampDrawable is shown for coupon status 1 and expiredDrawable for status 2. Both are loaded
     * once and reused.
     */
    private void loadDrawables() {
        stampDrawable = this.getResources().getDrawable(R.drawable.deductible_stamp_invalid);
        expiredDrawable = this.getResources().getDrawable(R.drawable.deductible_stamp_used);
    }

    private UiDisplayListener<DeductibleCouponDetailModel> detailListener = new UiDisplayListener<DeductibleCouponDetailModel>() {
        @Override
        public void onDataLoaded(DeductibleCouponDetailModel model) {
            handleDetail(model);
        }

        @Override
        public void onLoadFailed() {
            // A failed load only shows a toast. Nothing retries, and the card keeps whatever the
            // layout shows by default.
            ToastHelper.show(DeductibleDetailForCommodityOrCouponActivity.this, R.string.request_failed_default);
        }
    };

    /**
     * needShowCommodity decides three things together: the tab's visibility, tabHeight, and
     * whether drag interception is installed at all.
     */
    private void initViews() {
        if(needShowCommodity){
            tvCommodityOrCoupon.setVisibility(View.VISIBLE);
            tabHeight = Utils.dip2px(this,48.0f);
        }else{
            tvCommodityOrCoupon.setVisibility(View.GONE);
            tabHeight =0;
        }
        if(type == 1){
            tvCommodityOrCoupon.setText(R.string.applicable_commodities);
        }else{
            tvCommodityOrCoupon.setText(R.string.deductible_for_coupon);
        }
        initRecycler();
        recCommodity.setScrollViewCallbacks(this);
        // The slop is needed by shouldInterceptTouchEvent, which can only run once the listener
        // below is set.
        mSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        if (needShowCommodity) {
            interceptionLayout.setScrollInterceptionListener(interceptionListener);
        }
        // Once laid out, place the list below the coupon header and tab
        ScrollUtils.addOnGlobalLayoutListener(interceptionLayout,new Runnable() {
                    @Override
                    public void run() {
                        // Example: card 400 px and tabHeight 144 give headerOffset 544. The tab's
                        // top margin becomes 400, so it sits right under the card, and the list's
                        // 544 px top padding starts its first item below both.
                        headerHeight = findViewById(R.id.interception_layout).getHeight();
                        int headerLayoutHeight =  llCouponHeader.getHeight();
                        headerOffset=headerLayoutHeight + tabHeight;
                        ((FrameLayout.LayoutParams)tvCommodityOrCoupon.getLayoutParams()).topMargin = headerOffset - tabHeight;
                        recCommodity.setPadding(0,headerOffset,0,0);
                        // Reapplies the current translation now that headerOffset is known, which
                        // also sets the lower bound the card uses in translateHeader.
                        updateHeaderPosition();
                    }
                });
    }

    /**
     * Only one adapter is created, matching type: a two-column grid with one footer for
     * commodities, or a single-column list for coupons. bindCoupon relies on this by null-checking
     * the adapter it needs.
     */
    private void initRecycler() {
        if(this.type == 1){
            commodityAdapter = new CommodityAdapter(this);
            commodityAdapter.setFooterCount(1);
            recCommodity.setLayoutManager(new PictureGridLayoutManager(this, 2));
            recCommodity.setAdapter(commodityAdapter);
        }else{
            couponAdapter = new CouponAdapter(this);
            recCommodity.setLayoutManager(new PictureLinearLayoutManager(this));
            recCommodity.setAdapter(couponAdapter);
        }
    }

    /**
     * The controller is built once and reused, each time with a fresh param keyed by rebateCode.
     * The result comes back through detailListener into handleDetail.
     */
    public void requestDetail() {
        if (detailController == null) {
            detailController = new DeductibleCouponDetailController(detailListener);
        }
        detailController.setDetailParam(buildDetailParam());
    }


    /**
     * True from requestDelete until the delete result or failure arrives. onOptionsItemSelected
     * checks it so a second confirmation cannot start another delete.
     */
    boolean deleting = false;
    /**
     * errno 0 with data binds the coupon. A non-zero errno shows the server's msg, or the default
     * text when msg is empty. A null model or meta shows the default text. errno 0 without data
     * does nothing.
     */
    void handleDetail(DeductibleCouponDetailModel model) {
        if (model != null && model.meta != null) {
            if (model.meta.errno == 0) {
                if (model.result != null && model.result.data != null) {
                    bindCoupon(model.result.data);
                }
            } else {
                String msg = getString(R.string.request_failed_default);
                if (StringHelper.isNotEmpty(model.meta.msg)) {
                    msg = model.meta.msg;
                }
                ToastHelper.show(
                        DeductibleDetailForCommodityOrCouponActivity.this, msg);
            }
        } else {
            ToastHelper.show(
                    DeductibleDetailForCommodityOrCouponActivity.this, R.string.request_failed_default);
        }
    }



    /**
     * Status styling and texts are applied first, then the items go to whichever adapter type
     * created. An empty or null list leaves the adapter untouched.
     */
    private void bindCoupon(DeductibleCoupon deductibleCoupon) {
        if (deductibleCoupon != null) {
            bindStatus(deductibleCoupon);
            bindTexts(deductibleCoupon);
            if(this.type == 1) {
                if (deductibleCoupon.commodityList != null
                        && deductibleCoupon.commodityList.size() > 0
                        && commodityAdapter != null) {
                    commodityAdapter.addItems(deductibleCoupon.commodityList);
                }
            }else{
                if (deductibleCoupon.couponList != null
                        && deductibleCoupon.couponList.size() > 0
                        && couponAdapter != null) {
                    // Coupon items pass through Utils.convertDeductibleCoupons before reaching the
                    // adapter. Commodity items are handed over as received.
                    couponAdapter.addItems(Utils.convertDeductibleCoupons(deductibleCoupon.couponList));
                }
            }
        }
    }


    private void bindTexts(DeductibleCoupon deductibleCoupon) {
        // The span starts at index 1, so only the amount after the currency sign is enlarged three
        // times. For example, "￥25" shows the 25 large and the sign at normal size.
        if(StringHelper.isNotEmpty(deductibleCoupon.currentPrice)){
            String moneySymbol = "￥";
            String text = moneySymbol + deductibleCoupon.currentPrice;
            SpannableString sp = new SpannableString(text);
            sp.setSpan(new RelativeSizeSpan(3.0f),1, text.length(),0);
            tvDiscount.setText(sp);
        }else{
            tvDiscount.setText("");
        }
        // preferentialType "1" picks the discount wording and anything else the deductible
        // wording. In each case ifPostage "0" picks the postage-free variant, and originalPrice
        // fills the format.
        if(StringHelper.isNotEmpty(deductibleCoupon.preferentialType) && "1".equals(deductibleCoupon.preferentialType)){
            if("0".equals(deductibleCoupon.ifPostage)){
                tvUseDescription.setText(String.format(getResources().getString(R.string.discount_postage_free_format),deductibleCoupon.originalPrice));
            }else{
                tvUseDescription.setText(String.format(getResources().getString(R.string.discount_postage_excluded_format),deductibleCoupon.originalPrice));
            }
        }else{
            if("0".equals(deductibleCoupon.ifPostage)){
                tvUseDescription.setText(String.format(getResources().getString(R.string.postage_free_deductible_format),deductibleCoupon.originalPrice));
            }else{
                tvUseDescription.setText(String.format(getResources().getString(R.string.postage_deductible_format),deductibleCoupon.originalPrice));
            }
        }
        tvName.setText(deductibleCoupon.title);
        tvLimit.setText(deductibleCoupon.useDescription);
        // Validity is only written when both dates are non-empty. Otherwise the view keeps its
        // previous text.
        if(StringHelper.isNotEmpty(deductibleCoupon.validBeginDate)&&StringHelper.isNotEmpty(deductibleCoupon.validEndDate)){
            tvValidity.setText(String.format(getResources().getString(R.string.validity_range_format), deductibleCoupon.validBeginDate, deductibleCoupon.validEndDate));
        }
    }

    /**
     * Status 0 is active, coloured yellow when preferentialType is "1" and red otherwise. Statuses
     * 1 and 2 are greyed and stamped with stampDrawable or expiredDrawable. Any other status
     * changes nothing, so the layout's defaults remain.
     */
    private void bindStatus(DeductibleCoupon deductibleCoupon) {
        if (deductibleCoupon.status == 0) {
            ivType.setVisibility(View.GONE);
            tvName.setTextColor(getResources().getColor(R.color.text_dark));
            tvLimit.setTextColor(getResources().getColor(R.color.text_dark));
            if (StringHelper.isNotEmpty(deductibleCoupon.preferentialType)
                    && "1".equals(deductibleCoupon.preferentialType)) {
                tvDiscount.setTextColor(getResources().getColor(R.color.deductible_coupon_yellow));
                tvUseDescription.setTextColor(getResources().getColor(R.color.deductible_coupon_yellow));
                llDeductibleDetail.setBackgroundResource(R.drawable.bg_deductible_coupon_yellow_detail);
                ivCouponBackground.setImageDrawable(getResources().getDrawable(R.drawable.coupon_background_start_item_deductible_coupon_detail_yellow));
                tvDottedLine.setBackgroundDrawable(getResources().getDrawable(R.drawable.line_deductible_coupon_yellow));
            } else {
                tvDiscount.setTextColor(getResources().getColor(R.color.deductible_coupon_red));
                tvUseDescription.setTextColor(getResources().getColor(R.color.deductible_coupon_red));
                llDeductibleDetail.setBackgroundResource(R.drawable.bg_deductible_coupon_red_detail);
                ivCouponBackground.setImageDrawable(getResources().getDrawable(R.drawable.coupon_background_start_item_deductible_coupon_detail_red));
                tvDottedLine.setBackgroundDrawable(getResources().getDrawable(R.drawable.line_deductible_coupon_red));
            }
        } else if (deductibleCoupon.status == 1) {
            ivType.setVisibility(View.VISIBLE);
            tvDiscount.setTextColor(getResources().getColor(R.color.text_gray));
            tvUseDescription.setTextColor(getResources().getColor(R.color.text_gray));
            tvName.setTextColor(getResources().getColor(R.color.text_gray));
            tvLimit.setTextColor(getResources().getColor(R.color.text_gray));
            ivType.setImageDrawable(stampDrawable);
            llDeductibleDetail.setBackgroundResource(R.drawable.commodity_placeholder);
            ivCouponBackground.setImageDrawable(getResources().getDrawable(R.drawable.coupon_background_start_item_deductible_coupon_detail_gray));
            tvDottedLine.setBackgroundDrawable(getResources().getDrawable(R.drawable.line_deductible_coupon_gray));
        } else if (deductibleCoupon.status == 2) {
            ivType.setVisibility(View.VISIBLE);
            tvDiscount.setTextColor(getResources().getColor(R.color.text_gray));
            tvUseDescription.setTextColor(getResources().getColor(R.color.text_gray));
            tvName.setTextColor(getResources().getColor(R.color.text_gray));
            tvLimit.setTextColor(getResources().getColor(R.color.text_gray));
            ivType.setImageDrawable(expiredDrawable);
            llDeductibleDetail.setBackgroundResource(R.drawable.commodity_placeholder);
            ivCouponBackground.setImageDrawable(getResources().getDrawable(R.drawable.coupon_background_start_item_deductible_coupon_detail_gray));
            tvDottedLine.setBackgroundDrawable(getResources().getDrawable(R.drawable.line_deductible_coupon_gray));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from duplicating when the menu is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_deductible_detail, menu);
        deleteMenuItem = menu.findItem(R.id.action_delete);
        // Visibility follows the status extra from the intent, not the status in the loaded
        // coupon.
        if (status != 0) {
            deleteMenuItem.setVisible(true);
        } else {
            deleteMenuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_delete:
                // While a delete is in flight, the tap does nothing. The confirmed button calls
                // requestDelete, and cancel only dismisses.
                if (!deleting) {
                    new AlertDialog.Builder(this)
                            .setTitle(getResources().getString(R.string.delete_rebate_confirm))
                            .setPositiveButton(getResources().getString(R.string.dialog_ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            requestDelete();
                                            dialog.dismiss();
                                        }
                                    })
                            .setNegativeButton(getResources().getString(R.string.action_cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * The progress dialog and the deleting flag are set before sending. handleDeleteResult and
     * onLoadFailed each dismiss the dialog and clear the flag.
     */
    final void requestDelete() {
        if (deleteController == null) {
            deleteController = new DeleteDeductibleCouponController(deleteListener);
        }
        ProgressDialogHelper.showDefault(this);
        deleting = true;
        deleteController.setDeleteParam(buildDeleteParam());
    }

    private UiDisplayListener<BaseMetaModel> deleteListener =
            new UiDisplayListener<BaseMetaModel>() {
                @Override
                public void onDataLoaded(BaseMetaModel model) {
                    handleDeleteResult(model);
                }

                @Override
                public void onLoadFailed() {
                    // Undoes what requestDelete set up, so the user can try to delete again.
                    ProgressDialogHelper.dismissCurrent();
                    ToastHelper.show(
                            DeductibleDetailForCommodityOrCouponActivity.this, R.string.request_failed_default);
                    deleting = false;
                }
            };

    /**
     * The progress dialog is dismissed first on every path, and deleting is cleared at the end on
     * every path.
     */
    public void handleDeleteResult(BaseMetaModel model) {
        ProgressDialogHelper.dismissCurrent();
        if (model != null && model.meta != null) {
            if (model.meta.errno == 0) {
                ToastHelper.show(
                        DeductibleDetailForCommodityOrCouponActivity.this,
                        R.string.delete_succeeded);
                // Posts a plain String on the default EventBus, so subscribers to String events
                // can refresh their list. The activity then closes.
                EventBus.getDefault().post("refreshMyDeductibleCouponList");
                finish();
            } else {
                String msg = getString(R.string.request_failed_default);
                if (StringHelper.isNotEmpty(model.meta.msg)) {
                    msg = model.meta.msg;
                }
                ToastHelper.show(
                        DeductibleDetailForCommodityOrCouponActivity.this, msg);
            }
        } else {
            ToastHelper.show(
                    DeductibleDetailForCommodityOrCouponActivity.this, R.string.request_failed_default);
        }
        deleting = false;
    }

    /**
     * Both params carry only rebateCode, which is null if the intent had no "id" extra.
     */
    private DeleteDeductibleCouponParam buildDeleteParam() {
        DeleteDeductibleCouponParam param = new DeleteDeductibleCouponParam();
        param.platformRebateCode = rebateCode;
        return param;
    }

    private DeductibleCouponDetailParam buildDetailParam() {
        DeductibleCouponDetailParam param = new DeductibleCouponDetailParam();
        param.platformRebateCode = rebateCode;
        return param;
    }


    /**
     * Read from the "isNeedShowCommodity" extra, default true.
     */
    private boolean needShowCommodity;
    /**
     * Set once a vertical drag is being intercepted and cleared on up or cancel. While it is set,
     * the horizontal-gesture check is skipped, so a drag that started vertically stays with the
     * layout.
     */
    boolean interceptionActive;
    /**
     * These list scroll callbacks are registered in initViews but left empty. Header movement is
     * driven only by interceptionListener.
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

    private TouchInterceptionFrameLayout.TouchInterceptionListener interceptionListener=new TouchInterceptionFrameLayout.TouchInterceptionListener() {
        @Override
        public boolean shouldInterceptTouchEvent(MotionEvent ev, boolean moving, float diffX, float diffY) {
            // A fresh gesture that is mostly horizontal and beyond the slop is left to the
            // children.
            if (!interceptionActive&&mSlop < Math.abs(diffX) && Math.abs(diffY) < Math.abs(diffX)) {
                return false;
            }
            // If interceptionLayout can move, it should intercept.
            // And once it begins to move, horizontal scroll shouldn't work any longer.
            final Scrollable view =getScrollable();
            if (view == null) {
                interceptionActive = false;
                return false;
            }

            // toolbarHeight works out to the card's height, which is how far up the layout may
            // move.
            int toolbarHeight =headerOffset- tabHeight;
            int translationY = (int) ViewHelper.getTranslationY(interceptionLayout);
            boolean scrollingUp = 0 < diffY;
            boolean scrollingDown = diffY < 0;
            // A positive diffY means the finger moves down. The layout takes the gesture only
            // while the list is at its top, so the list content is not skipped over.
            if (scrollingUp) {
                int currentScrollY = recCommodity.getCurrentScrollY();
                if (translationY <= 0 && currentScrollY <=0) {
                    interceptionActive = true;
                    return true;
                }
            } else if (scrollingDown) {
                if (-toolbarHeight < translationY) {
                    interceptionActive = true;
                    return true;
                }
            }
            interceptionActive = false;
            return false;
        }

        @Override
        public void onDownMotionEvent(MotionEvent ev) {
        }

        @Override
        public void onMoveMotionEvent(MotionEvent e, float diffX, float diffY) {
            int toolbarHeight =headerOffset - tabHeight;
            // The new offset is clamped to between -toolbarHeight and 0. For example, -390 plus a
            // diffY of -30 gives -420, which clamps to -400.
            float translationY = ScrollUtils.getFloat(ViewHelper.getTranslationY(interceptionLayout) + diffY, -toolbarHeight, 0);
            translateHeader(translationY);
            if (translationY < 0) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) interceptionLayout.getLayoutParams();
                // The layout grows by as much as it has moved up, so its bottom edge stays in
                // place. For example, moving up 400 on a 1200 px headerHeight sets the height to
                // 1600.
                lp.height = (int) (-translationY + getHeaderHeight());
                interceptionLayout.requestLayout();
            }
        }

        @Override
        public void onUpOrCancelMotionEvent(MotionEvent e) {
            interceptionActive = false;
        }
    };

    /**
     * Returns the list. shouldInterceptTouchEvent stops intercepting if this is null.
     */
    final Scrollable getScrollable() {
        return recCommodity;
    }

    /**
     * Reapplies the layout's existing translation, so the card's offset is recomputed against the
     * current headerOffset.
     */
    final void updateHeaderPosition() {
        float translationY = ViewHelper.getTranslationY(interceptionLayout);
        translateHeader(translationY);
    }

    final void translateHeader(float translationY) {
       ViewHelper.setTranslationY(interceptionLayout, translationY);
       // This is the card's lower bound: action-bar height minus headerOffset. For example, 168 px
       // and 544 give -376.
       int finalHeaderOffset = getActionBarSize() - headerOffset;

        ViewHelper.setTranslationY(llCouponHeader, ScrollUtils.getFloat(-translationY / 2, finalHeaderOffset, 0));
    }

    protected int getHeaderHeight() {
        return headerHeight;
    }

    /**
     * Resolves the theme's actionBarSize attribute to pixels, or -1 if it is not set. The
     * TypedArray is recycled before returning.
     */
    protected int getActionBarSize() {
        TypedValue typedValue = new TypedValue();
        int[] textSizeAttr = new int[] {R.attr.actionBarSize};
        int indexOfAttrTextSize = 0;
        TypedArray a = obtainStyledAttributes(typedValue.data, textSizeAttr);
        int actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
        a.recycle();
        return actionBarSize;
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Calls the analytics agent's onResume here and onPause below, so each foreground period
        // is paired.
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
        // Passes null to setListener on each controller that was created, so neither keeps this
        // activity's listeners after destruction.
        if (detailController != null) {
            detailController.setListener(null);
        }
        if (deleteController != null) {
            deleteController.setListener(null);
        }
    }
}
