package com.ixvonor.rongyiguang.view.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.UserInfoAddress;
import com.ixvonor.rongyiguang.utils.ViewHelper;

/**
 * Order address block with a choice between needing express and no express. The choice is kept in
 * selectPosition: -1 none yet, 1 needs express, 0 no express, 2 mixed.
 */
public class UserAddressView extends FrameLayout {
    TextView mTvUserInfo;
    TextView mTvUserPhone;
    TextView mTvUserAddress;
    ImageView mImgNoExpress;
    ImageView mImgNeedExpress;
    View mLlExpress;
    private OnChooseAddressClickListener onChooseAddressClickListener;
    private boolean onlySupportExpress;
    /**
     * Starts at -1, so the first tap on either option always goes through and notifies the
     * listener.
     */
    private int selectPosition = -1;
    private UserInfoAddress userInfoAddress;
    TextView mTvSupportWay;
    LinearLayout mLlNeedExpress;
    LinearLayout mLlNoExpress;

    public UserAddressView(Context context) {
        this(context, null);
    }

    public UserAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    private void init(Context context) {
        // Inflated without a parent, so the root's layout params are dropped before the view is
        // added to this frame.
        View v = LayoutInflater.from(context).inflate(R.layout.view_order_user, null, false);
        // Binding runs against the inflated view and also attaches the click handlers.
        ButterKnife.inject(this, v);
        addView(v);
    }

    /**
     * 设定点击
     *
     * @param listener 点击监听器
     */
    public void setOnChooseAddressClickListener(OnChooseAddressClickListener listener) {
        onChooseAddressClickListener = listener;
    }

    /**
     * Hides the address row at once; updateSelection keeps it hidden on later choices while this
     * flag is true.
     */
    public void setOnlySupportExpress(boolean only) {
        onlySupportExpress = only;
        if (onlySupportExpress) {
            hideExpressView();
        }
    }

    /**
     * When exactly one row is hidden, the choice is preset without calling the listener: hideNeed
     * alone gives selectPosition 1, hideNo alone gives 0. If both or neither are hidden, selection
     * and icons stay as they were.
     */
    public void setSupportWays(boolean hideNeed, boolean hideNo) {
        ViewHelper.setGone(mLlNeedExpress, !hideNeed);
        ViewHelper.setGone(mLlNoExpress, !hideNo);
        if (hideNeed && !hideNo) {
            selectPosition = 1;
            mImgNeedExpress.setImageResource(R.drawable.icon_select);
            mImgNoExpress.setImageResource(R.drawable.icon_commodity_size_disable);
        } else if (!hideNeed && hideNo) {
            selectPosition = 0;
            mImgNeedExpress.setImageResource(R.drawable.icon_commodity_size_disable);
            mImgNoExpress.setImageResource(R.drawable.icon_select);
        }
    }

    /**
     * Shows the label and both option rows only when some order supports both ways, the only case
     * where the user has a choice; selection and icons are untouched.
     */
    public void setHasAllSupportWay(boolean hasAll) {
        ViewHelper.setVisible(mTvSupportWay, hasAll);
        ViewHelper.setVisible(mLlNeedExpress, hasAll);
        ViewHelper.setVisible(mLlNoExpress, hasAll);
    }


    public int getSelectPosition() {
        return selectPosition;
    }

    public UserInfoAddress getUserInfoAddress() {
        return userInfoAddress;
    }

    /**
     * 更新地址
     *
     * @param mUserInfoAddress 地址信息
     */

    public void setUserInfoAddress(UserInfoAddress mUserInfoAddress) {
        if (mUserInfoAddress != null) {
            this.userInfoAddress = mUserInfoAddress;
            mTvUserInfo.setText(mUserInfoAddress.mUserInfo);
            mTvUserPhone.setText(mUserInfoAddress.mUserPhone);
            mTvUserAddress.setText(mUserInfoAddress.mUserAddress);
            mTvUserAddress.setTag(mUserInfoAddress.mUserAddressId);
        } else {
            mTvUserInfo.setText("");
            mTvUserPhone.setText("");
            mTvUserAddress.setText("");
            mTvUserAddress.setTag("");
        }
    }

    public void hideExpressView() {
        ViewHelper.setGone(mLlExpress, false);
    }

    /**
     * A tap on the current choice does nothing and fires no callback. The views are updated before
     * the listener is told.
     */
    public void selectNeedExpress() {
        if (selectPosition != 1) {
            updateSelection(true);
            if (onChooseAddressClickListener != null) {
                onChooseAddressClickListener.onExpressSelected(true);
            }
        }
    }

    public void selectNoExpress() {
        if (selectPosition != 0) {
            updateSelection(false);
            if (onChooseAddressClickListener != null) {
                onChooseAddressClickListener.onExpressSelected(false);
            }
        }
    }

    /**
     * Some orders go by express and some are picked up: both ways are marked, the address row
     * shows, and the listener is not told (the host reloads what it needs).
     */
    public void selectMixedWay() {
        selectPosition = 2;
        ViewHelper.setGone(mLlExpress, false);
        mImgNeedExpress.setImageResource(R.drawable.icon_select);
        mImgNoExpress.setImageResource(R.drawable.icon_select);
    }

    /**
     * The address row shows when express is chosen or onlySupportExpress is true.
     */
    private void updateSelection(boolean needExpress) {
        selectPosition = needExpress ? 1 : 0;
        ViewHelper.setGone(mLlExpress, !needExpress && !onlySupportExpress);
        mImgNeedExpress.setImageResource(needExpress ? R.drawable.icon_select : R.drawable.icon_commodity_size_disable);
        mImgNoExpress.setImageResource(needExpress ? R.drawable.icon_commodity_size_disable : R.drawable.icon_select);
    }

    /**
     * Package-private so the injector in this package can call it from the address row's click
     * handler.
     */
    void chooseAddress() {
        if (onChooseAddressClickListener != null) {
            onChooseAddressClickListener.onChooseAddress();
        }
    }

    public interface OnChooseAddressClickListener {
        void onChooseAddress();

        void onExpressSelected(boolean needExpress);
    }
}
