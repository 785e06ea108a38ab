/*
 * Result screen after claiming a coupon. It reads the outcome, a message and a coupon type code
 * from the launching intent, then shows a success or failure icon and title and offers a check
 * button only on success. The type code chooses both the button label and, on click, which list
 * screen to open.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.umeng.analytics.MobclickAgent;

public class ReceiveCouponActivity extends BaseActionBarActivity {

    ImageView mIvStatus;

    TextView mTvTitle;

    TextView mTvMessage;

    Button mBtnCheck;

    //是否领取成功
    private boolean isSuccess;

    //优惠券类型
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_coupon);
        ButterKnife.inject(this);
        fillContent();
    }

    private void fillContent() {
        // A missing couponSuccess extra defaults to false and is treated as a failed claim.
        isSuccess = getIntent().getBooleanExtra("couponSuccess", false);
        String errMsg = getIntent().getStringExtra("message");
        type = getIntent().getStringExtra("type");

        mIvStatus.setImageResource(isSuccess ? R.drawable.receive_coupon_success : R.drawable.receive_coupon_fail);
        mTvTitle.setText(isSuccess ? R.string.receive_coupon_success : R.string.receive_coupon_failed);
        mTvMessage.setText(errMsg);
        ViewHelper.setGone(mBtnCheck, !isSuccess);
        //按券类型设置查看按钮文字: 03 返现, 04 抵扣
        if ("02".equalsIgnoreCase(type)) {
            // Reached for code 02, compared ignoring case; a null type or any code other than 02,
            // 03 or 04 keeps the label from the layout.
            mBtnCheck.setText(R.string.check_coupon);
        } else if ("03".equalsIgnoreCase(type)) {
            mBtnCheck.setText(R.string.check_member_card);
        } else if ("04".equalsIgnoreCase(type)) {
            mBtnCheck.setText(R.string.check_red_packet);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    void onCheckCoupon() {
        // Nothing happens unless the claim succeeded and the login check passes. In that case the
        // screen finishes after opening one of the three lists, and it also finishes when the type
        // matches none of them.
        if (isSuccess && Utils.requireLogin(this)) {
            if ("02".equalsIgnoreCase(type)) {
                startActivity(new Intent(this, OrdersListActivity.class));
            } else if ("03".equalsIgnoreCase(type)) {
                startActivity(new Intent(this, RebateListActivity.class));
            } else if ("04".equalsIgnoreCase(type)) {
                startActivity(new Intent(this, MyDeductibleCouponListActivity.class));
            }
            finish();
        }
    }
}
