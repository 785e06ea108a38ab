/*
 * Connects ApplyOrderFragment to its order form layout. Inject looks up every view the fragment
 * uses and stores each in its field, then attaches the tap listeners; reset clears the fields.
 * Five taps share the Click class, which picks the fragment method from the view id it was built
 * with. Three others use listener classes that are given this injector and the target. A missing
 * view throws during inject, so the layout must hold every id listed.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

/**
 * Binds the views of fragment_apply_order and their taps. Taps without a listener class of their
 * own go through Click.
 */
public class ApplyOrderFragment$$ViewInjector<T extends ApplyOrderFragment> implements Injector<T> {

    @Override
    public void inject(Finder finder, T target, Object source) {
        // Each lookup both finds the view and casts it to the field's declared type. A view whose
        // class does not fit that type fails with a ClassCastException during inject.
        target.refreshLayout = view(finder, source, R.id.swipe_refresh_layout);
        target.afterSaleFirst = view(finder, source, R.id.tv_after_sale_first);
        target.afterSaleSecond = view(finder, source, R.id.tv_after_sale_second);
        target.afterSaleThird = view(finder, source, R.id.tv_after_sale_third);
        target.afterSaleFourth = view(finder, source, R.id.tv_after_sale_fourth);
        target.afterSaleContainer = view(finder, source, R.id.ll_after_sale);
        target.payAmountText = view(finder, source, R.id.tv_pay_amount);
        target.priceText = view(finder, source, R.id.tv_price);
        target.limitText = view(finder, source, R.id.tv_limit);
        target.totalPriceText = view(finder, source, R.id.tv_total_price);
        target.phoneInput = view(finder, source, R.id.met_phone_number);
        target.authCodeInput = view(finder, source, R.id.met_auth_code);
        target.phoneText = view(finder, source, R.id.tv_phone);
        target.sendCodeButton = view(finder, source, R.id.btn_get_auth_code);
        target.phoneCard = view(finder, source, R.id.card_bind_phone);
        target.couponCard = view(finder, source, R.id.card_coupon);
        target.remarkText = view(finder, source, R.id.remark_text);
        target.couponArrowIcon = view(finder, source, R.id.iv_coupon_arrow);
        target.increaseIcon = view(finder, source, R.id.iv_add);
        target.decreaseIcon = view(finder, source, R.id.iv_sub);
        target.deductibleText = view(finder, source, R.id.tv_deductible_name);
        target.rebateDiscountText = view(finder, source, R.id.tv_rebate);
        target.rebateLayout = view(finder, source, R.id.ll_rebate);
        target.deductibleLayout = view(finder, source, R.id.ll_deductible_coupon);
        target.quantityText = view(finder, source, R.id.tv_number);
        target.submitButton = view(finder, source, R.id.btn_submit);
        target.limitTimeHint = view(finder, source, R.id.tv_limit_time_hint);
        target.limitTimeLayout = view(finder, source, R.id.ll_limit_time);
        target.scoreInput = view(finder, source, R.id.tv_input_score);
        target.scoreArrowIcon = view(finder, source, R.id.iv_score_arrow);
        target.scoreLayout = view(finder, source, R.id.score_view);
        target.scoreCheckBox = view(finder, source, R.id.cb_score);
        target.deductionText = view(finder, source, R.id.tv_score_cash);
        target.scoreHintText = view(finder, source, R.id.tv_max_score);

        // These lines must run after the lookups, because increaseIcon and decreaseIcon are read
        // back from the target here. Moving them above would call setOnClickListener on null
        // fields.
        target.increaseIcon.setOnClickListener(new ApplyOrderFragment$$ViewInjector$1(this, target));
        target.decreaseIcon.setOnClickListener(new ApplyOrderFragment$$ViewInjector$2(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_change_bind_phone, "method 'openBindPhoneActivity'"))
                .setOnClickListener(new ApplyOrderFragment$$ViewInjector$10(this, target));
        // Each Click keeps the id it is constructed with. doClick compares that stored id, not the
        // id of the tapped view, so the id passed here must be the id of the view the listener is
        // set on.
        target.sendCodeButton.setOnClickListener(new Click(target, R.id.btn_get_auth_code));
        target.rebateLayout.setOnClickListener(new Click(target, R.id.ll_rebate));
        target.deductibleLayout.setOnClickListener(new Click(target, R.id.ll_deductible_coupon));
        target.submitButton.setOnClickListener(new Click(target, R.id.btn_submit));
        target.scoreLayout.setOnClickListener(new Click(target, R.id.score_view));
    }

    /**
     * Looks up a required view by id and casts it to the type the caller's field expects. The
     * description passed is only "field", so a missing view's error gives the id but not the
     * target field's name.
     */
    private static <V> V view(Finder finder, Object source, int id) {
        View view = finder.findRequiredView(source, id, "field");
        return finder.castView(view, id, "field");
    }

    @Override
    public void reset(T target) {
        // Clears only the field references. Listeners set by inject stay on the views and keep the
        // target reachable until those views are released.
        target.refreshLayout = null;
        target.afterSaleFirst = null;
        target.afterSaleSecond = null;
        target.afterSaleThird = null;
        target.afterSaleFourth = null;
        target.afterSaleContainer = null;
        target.payAmountText = null;
        target.priceText = null;
        target.limitText = null;
        target.totalPriceText = null;
        target.phoneInput = null;
        target.authCodeInput = null;
        target.phoneText = null;
        target.sendCodeButton = null;
        target.phoneCard = null;
        target.couponCard = null;
        target.remarkText = null;
        target.couponArrowIcon = null;
        target.increaseIcon = null;
        target.decreaseIcon = null;
        target.deductibleText = null;
        target.rebateDiscountText = null;
        target.rebateLayout = null;
        target.deductibleLayout = null;
        target.quantityText = null;
        target.submitButton = null;
        target.limitTimeHint = null;
        target.limitTimeLayout = null;
        target.scoreInput = null;
        target.scoreArrowIcon = null;
        target.scoreLayout = null;
        target.scoreCheckBox = null;
        target.deductionText = null;
        target.scoreHintText = null;
    }

    /**
     * Tap on one of the views that have no listener class of their own, told apart by id.
     */
    static final class Click extends DebouncingOnClickListener {
        /**
         * The fragment whose method a tap calls. It is held for as long as the view keeps this
         * listener.
         */
        private final ApplyOrderFragment target;
        /**
         * The view id fixed at construction; it decides which fragment method doClick calls.
         */
        private final int id;

        Click(ApplyOrderFragment target, int id) {
            this.target = target;
            this.id = id;
        }

        @Override
        public void doClick(View view) {
            // Ids are tested in turn and the first match wins. For example, a Click built with
            // R.id.ll_rebate fails the first test and calls openRebateList.
            if (id == R.id.btn_get_auth_code) {
                target.onSendCodeClicked();
            } else if (id == R.id.ll_rebate) {
                target.openRebateList();
            } else if (id == R.id.ll_deductible_coupon) {
                target.openDeductibleCoupons();
            } else if (id == R.id.btn_submit) {
                target.onSubmitClicked();
            } else {
                // Every id not matched above lands here. Among the five Clicks built in inject,
                // that is only R.id.score_view; a Click made with any other new id would also open
                // the score calculation.
                target.openCalculateScore();
            }
        }
    }
}
