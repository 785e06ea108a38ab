/*
 * Shows shop or mall info as four toggle icons (hours, phone, transport, parking) above one shared
 * text line. mIndex records which icon is active. Each click handler either clears it when the
 * same icon is tapped again, or selects the new icon, fills the text from the ShopMallDetail given
 * to updateDisplay and animates it in, then repaints all four icons from mIndex. Selecting phone
 * also opens the call dialog, and tapping the text while transport is active opens the map screen.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShopMallDetail;
import com.ixvonor.rongyiguang.ui.ShopMallMapActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;

import java.util.ArrayList;

public class OtherInfoView extends LinearLayout {

    /**
     * Holds the icons in the order 0 time, 1 phone, 2 transport, 3 parking. This order must match
     * both resource arrays below, which are indexed by the same position.
     */
    private ArrayList<ImageView> mListViews = new ArrayList<ImageView>();
    private int mImageFocusRes[] = {R.drawable.ic_img_clock_focus, R.drawable.ic_img_phone_focus,
            R.drawable.ic_img_car_focus, R.drawable.ic_img_park_focus};

    private int mImageNormalRes[] = {R.drawable.ic_img_clock_normal, R.drawable.ic_img_phone_normal,
            R.drawable.ic_img_car_normal, R.drawable.ic_img_park_normal};


    /**
     * Index of the active icon in mListViews, or -1 when none is active. It starts at -1, so all
     * icons begin with their normal image.
     */
    private int mIndex = -1;
    private ShopMallDetail mDetail;

    @InjectView(R.id.iv_phone)
    ImageView mIvPhone;
    @InjectView(R.id.iv_time)
    ImageView mIvTime;
    @InjectView(R.id.tv_info_traffic)
    ImageView mTvInfoTraffic;
    @InjectView(R.id.tv_info_parking)
    ImageView mTvInfoParking;
    @InjectView(R.id.tv_info)
    TextView mTvInfo;
    private boolean isMall;


    public OtherInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        init();
    }

    public OtherInfoView(Context context) {
        this(context, null);
    }

    public OtherInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init() {
        View mBrandDetailHeader = LayoutInflater.from(getContext()).inflate(R.layout.include_shop_info_view, null);
        // Fields are bound before setUpViews, which adds them to mListViews and sets their images;
        // running it earlier would add nulls.
        ButterKnife.inject(this, mBrandDetailHeader);
        setUpViews();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mBrandDetailHeader, layoutParams);
    }

    private void setUpViews() {
        mListViews.add(mIvTime);
        mListViews.add(mIvPhone);
        mListViews.add(mTvInfoTraffic);
        mListViews.add(mTvInfoParking);
        updateImageViewStatus();
    }


    /**
     * Repaints all four icons every time: the one at mIndex gets its focus image and the rest
     * their normal image, so at most one is highlighted. Example: with mIndex 2, transport gets
     * the car focus image and the other three get their normal ones.
     */
    private void updateImageViewStatus() {
        int tVListSize = mListViews.size();
        for (int i = 0; i < tVListSize; i++) {
            ImageView mImageView = mListViews.get(i);
            if (i == mIndex) {
                mImageView.setImageResource(mImageFocusRes[i]);
            } else {
                mImageView.setImageResource(mImageNormalRes[i]);
            }
        }
    }

    @OnClick(R.id.iv_time)
    void onTimeClick() {
        // Tapping the active icon again deselects it and hides the text. Tapping it while another
        // icon is active switches straight to it without hiding first. Example: with mIndex 1, a
        // time tap gives mIndex 0, shows the hours text, focuses the clock and returns phone to
        // normal.
        if (mIndex == 0) {
            mIndex = -1;
            showAnim(false);
        } else {
            mIndex = 0;
            updateTime();
            showAnim(true);
        }
        updateImageViewStatus();
    }

    @OnClick(R.id.iv_phone)
    void onPhoneClick() {
        if (mIndex == 1) {
            mIndex = -1;
            showAnim(false);
        } else {
            // On every phone selection with a number present, the number is shown and the call
            // dialog opens.
            mIndex = 1;
            updateTell();
            showAnim(true);
        }
        updateImageViewStatus();

    }

    @OnClick(R.id.tv_info_traffic)
    void onTrafficClick() {
        if (mIndex == 2) {
            mIndex = -1;
            showAnim(false);
        } else {
            mIndex = 2;
            updateCar();
            showAnim(true);
        }
        updateImageViewStatus();
    }

    @OnClick(R.id.tv_info_parking)
    void onParkClick() {
        if (mIndex == 3) {
            mIndex = -1;
            showAnim(false);
        } else {
            mIndex = 3;
            updatePark();
            showAnim(true);
        }
        updateImageViewStatus();
    }

    /**
     * Only replaces the stored detail; a null detail keeps the previous one. The text on screen is
     * not refreshed until an icon is next selected.
     */
    public void updateDisplay(ShopMallDetail detail, boolean isMall) {
        this.isMall = isMall;
        if (detail != null) {
            mDetail = detail;
        }
    }

    public void updateTell() {
        if (mDetail != null) {
            if (StringHelper.isNotEmpty(mDetail.telephone)) {
                // With no number, a fixed message is shown instead and no dialog opens.
                ViewHelper.setGone(mTvInfo, false).setText(mDetail.telephone);
                CallPhoneDialog.callPhone(getContext(),mDetail.telephone);

            } else {
                ViewHelper.setGone(mTvInfo, false).setText(R.string.empty_telephone);
            }
        }
    }

    public void updateTime() {
        if (mDetail != null) {
            if (StringHelper.isNotEmpty(mDetail.businessHours)) {
                ViewHelper.setGone(mTvInfo, false).setText(mDetail.businessHours);
            } else {
                ViewHelper.setGone(mTvInfo, false).setText(R.string.empty_business_hours);
            }
        }
    }

    public void updatePark() {
        if (mDetail != null) {
            if (StringHelper.isNotEmpty(mDetail.parkingInfo)) {
                ViewHelper.setGone(mTvInfo, false).setText(mDetail.parkingInfo);
            } else {
                ViewHelper.setGone(mTvInfo, false).setText(R.string.empty_parking_info);
            }
        }
    }

    public void updateCar() {
        if (mDetail != null) {
            if (StringHelper.isNotEmpty(mDetail.transportInformation)) {
                ViewHelper.setGone(mTvInfo, false).setText(mDetail.transportInformation);
            } else {
                ViewHelper.setGone(mTvInfo, false).setText(R.string.empty_transport_information);
            }
        }

    }


    /**
     * Showing plays a FlipInX entrance on the text. Hiding calls setGone with true directly, with
     * no exit animation.
     */
    public void showAnim(boolean show) {
        if (show) {
            YoYo.with(Techniques.FlipInX).playOn(mTvInfo);
        } else {
            ViewHelper.setGone(mTvInfo, true);
        }

    }

    @OnClick(R.id.tv_info)
    void showMap() {
        // Acts only while the transport icon (index 2) is active and a detail is set. The map
        // screen receives the detail's id, latitude, longitude and icon as extras.
        if (mDetail != null && mIndex == 2) {
            Intent intent = new Intent(getContext(), ShopMallMapActivity.class);
            intent.putExtra("id", mDetail.id);
            intent.putExtra("latitude", mDetail.latitude);
            intent.putExtra("longitude", mDetail.longitude);
            intent.putExtra("icon", mDetail.icon);
            getContext().startActivity(intent);
        }
    }

    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            ViewHelper.setGone(mTvInfo, true);
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };
}
