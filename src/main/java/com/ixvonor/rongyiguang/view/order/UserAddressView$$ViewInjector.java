/*
 * Binds the address view's text, image and row fields from an inflated layout by resource id,
 * wires three row clicks to the view's methods, and nulls the same fields on reset. inject runs
 * two steps for each field: it finds the required view in source, then casts it to the field's
 * type. For each of the three clickable rows, a debouncing listener is attached right after the
 * find, because the shared local view is overwritten by the next lookup. reset clears only the
 * field references and leaves the click listeners on the views.
 */
package com.ixvonor.rongyiguang.view.order;

import android.view.View;

public class UserAddressView$$ViewInjector<T extends com.ixvonor.rongyiguang.view.order.UserAddressView>
        implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with its description string if source has no view with this id, so the
        // layout must contain every id bound here.
        view = finder.findRequiredView(source, 2131362242, "field 'mTvUserInfo'");
        target.mTvUserInfo = finder.castView(view, 2131362242, "field 'mTvUserInfo'");
        view = finder.findRequiredView(source, 2131362243, "field 'mTvUserPhone'");
        target.mTvUserPhone = finder.castView(view, 2131362243, "field 'mTvUserPhone'");
        view = finder.findRequiredView(source, 2131362042, "field 'mTvUserAddress'");
        target.mTvUserAddress = finder.castView(view, 2131362042, "field 'mTvUserAddress'");
        view = finder.findRequiredView(source, 2131362541, "field 'mImgNoExpress'");
        target.mImgNoExpress = finder.castView(view, 2131362541, "field 'mImgNoExpress'");
        view = finder.findRequiredView(source, 2131362543, "field 'mImgNeedExpress'");
        target.mImgNeedExpress = finder.castView(view, 2131362543, "field 'mImgNeedExpress'");
        view = finder.findRequiredView(source, 2131362140, "field 'mLlExpress' and method 'chooseAddress'");
        // The express row field is typed as a plain View, so it is stored without a cast. A click
        // on it calls chooseAddress, which forwards to the listener only if one is set.
        target.mLlExpress = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View view) {
                target.chooseAddress();
            }

        });
        view = finder.findRequiredView(source, 2131362539, "field 'mTvSupportWay'");
        target.mTvSupportWay = finder.castView(view, 2131362539, "field 'mTvSupportWay'");
        view = finder.findRequiredView(source, 2131362542, "field 'mLlNeedExpress' and method 'onSelectAddress'");
        target.mLlNeedExpress = finder.castView(view, 2131362542, "field 'mLlNeedExpress'");
        // Clicks on the need-express row and the no-express row go to selectNeedExpress and
        // selectNoExpress. Each of those ignores a click on the option that is already selected.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View view) {
                target.selectNeedExpress();
            }

        });
        view = finder.findRequiredView(source, 2131362540, "field 'mLlNoExpress' and method 'onNoExpress'");
        target.mLlNoExpress = finder.castView(view, 2131362540, "field 'mLlNoExpress'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View view) {
                target.selectNoExpress();
            }

        });
    }

    @Override
    public void reset(T target) {
        target.mTvUserInfo = null;
        target.mTvUserPhone = null;
        target.mTvUserAddress = null;
        target.mImgNoExpress = null;
        target.mImgNeedExpress = null;
        target.mLlExpress = null;
        target.mTvSupportWay = null;
        target.mLlNeedExpress = null;
        target.mLlNoExpress = null;
    }
}
