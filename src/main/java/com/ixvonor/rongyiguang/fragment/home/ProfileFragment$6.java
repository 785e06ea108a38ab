/*
 * Handles the user operate reply, the last step of the refresh chain. When errno is 0 and the data
 * is present, it writes seven counts to shared preferences and then calls refreshCountsView, which
 * reads those same keys back. Any other reply, or a transport failure, leaves the cached counts
 * and the views untouched.
 */
package com.ixvonor.rongyiguang.fragment.home;

import com.ixvonor.rongyiguang.model.UserOperateModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

class ProfileFragment$6 implements UiDisplayListener<UserOperateModel> {
    final ProfileFragment fragment;
    
    ProfileFragment$6(ProfileFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onDataLoaded(UserOperateModel data)
    {
        this.handleUserOperate(data);
    }
    
    @Override
    public void onLoadFailed()
    {
    }
    
    public void handleUserOperate(UserOperateModel model)
    {
        // Every link from model to data is checked, so a partial reply is dropped as a whole
        // instead of writing only some counts.
        if ((model != null) && (model.meta != null) && (model.meta.errno == 0) && (model.result != null) && (model.result.data != null)) {
            SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
            // The keys follow the rows in refreshCountsView: newHongBao feeds "rebateCount" (the
            // rebate red point) and myHongBaoNum feeds "myRebateCount"; newRebate and myRebateNum
            // feed the deductible coupon row.
            helper.putInt("deductibleCoupon", model.result.data.newRebate);
            helper.putInt("couponCount", model.result.data.newCoupon);
            helper.putInt("rebateCount", model.result.data.newHongBao);
            helper.putInt("myIntegral", model.result.data.myIntegral);
            helper.putInt("myRebateCount", model.result.data.myHongBaoNum);
            helper.putInt("myCouponCount", model.result.data.myCouponNum);
            helper.putInt("myDeductibleCoupon", model.result.data.myRebateNum);
            this.fragment.refreshCountsView();
        }
    }
}
