/*
 * Handles the order count reply, the second step of the refresh chain. It sets the three order
 * badges from the server's count strings, then always calls requestUserOperate, so the chain
 * continues to ProfileFragment$6 even when the model is unusable. A transport failure stops the
 * spinner, shows a toast and ends the chain there.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.MyOrderCountModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

class ProfileFragment$3 implements UiDisplayListener<MyOrderCountModel> {
    final ProfileFragment fragment;
    
    ProfileFragment$3(ProfileFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onDataLoaded(MyOrderCountModel data)
    {
        this.handleOrderCount(data);
    }
    
    @Override
    public void onLoadFailed()
    {
        // The null check covers a reply arriving when the view is not bound.
        if (this.fragment.swipeRefreshLayout != null) {
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        }
        ToastHelper.show(this.fragment.getActivity(), this.fragment.getString(R.string.refresh_failed));
    }
    
    public void handleOrderCount(MyOrderCountModel model)
    {
        if (this.fragment.swipeRefreshLayout != null) {
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        }
        // Each count is handled on its own: an empty string leaves that badge as it was, the exact
        // string "0" hides it, and anything else shows it. For example, unPaidCount "3" makes
        // payingText visible with "3", while "00" would also be shown, because only "0" is
        // compared.
        if ((model != null) && (model.success) && (model.info != null)) {
            if (StringHelper.isNotEmpty(model.info.unPaidCount)) {
                if ("0".equals(model.info.unPaidCount)) {
                    this.fragment.payingText.setVisibility(View.GONE);
                } else {
                    this.fragment.payingText.setVisibility(View.VISIBLE);
                    this.fragment.payingText.setText(model.info.unPaidCount);
                }
            }
            if (StringHelper.isNotEmpty(model.info.unReceiveCount)) {
                if ("0".equals(model.info.unReceiveCount)) {
                    this.fragment.receivingText.setVisibility(View.GONE);
                } else {
                    this.fragment.receivingText.setVisibility(View.VISIBLE);
                    this.fragment.receivingText.setText(model.info.unReceiveCount);
                }
            }
            if (StringHelper.isNotEmpty(model.info.unEvalueCount)) {
                if ("0".equals(model.info.unEvalueCount)) {
                    this.fragment.commentingText.setVisibility(View.GONE);
                } else {
                    this.fragment.commentingText.setVisibility(View.VISIBLE);
                    this.fragment.commentingText.setText(model.info.unEvalueCount);
                }
            }
        }
        // Runs whether or not the model was valid, so the cached coupon and points counts are
        // refreshed after every order count reply.
        this.fragment.requestUserOperate();
    }
}
