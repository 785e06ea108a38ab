/*
 * Shows a full-screen popup listing phone numbers. Tapping a number opens CallPhoneDialog to
 * confirm and dial it. The popup is inflated and bound by ButterKnife on the first showAtLocation
 * and reused afterwards. Calling showAtLocation again while it is showing hides it instead.
 * onCancel, reached from the background and the cancel button, dismisses it.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

import java.util.ArrayList;

/**
 * 电话显示对话框
 */
public class CallPhoneListDialog {
    private Context mContext;
    private PopupWindow mPopupWindow;
    /**
     * Package-private so the ButterKnife injector can assign it. It is null until buildPopupWindow
     * runs.
     */
    LinearLayout mLlContent;

    private ArrayList<String> phoneList;

    public CallPhoneListDialog(Context mContext, ArrayList<String> phoneList) {
        this.mContext = mContext;
        this.phoneList = phoneList;
    }


    /**
     * Package-private because the injector calls it for the background and cancel clicks.
     */
    void onCancel() {
        dismiss();
    }

    /**
     * Null or empty numbers open no confirmation dialog.
     */
    final void callPhone(String tel){
        if(StringHelper.isNotEmpty(tel))
            CallPhoneDialog.showCallConfirm(mContext, tel);
    }


    private void buildPopupWindow() {
        // The popup is built only once, so numbers added to phoneList after the first show never
        // appear.
        if (mPopupWindow == null) {
            LayoutInflater inflater = LayoutInflater.from(this.mContext);
            View popView = inflater.inflate(R.layout.popup_call_phone_list, null, true);
            ButterKnife.inject(this, popView);
            for (int i=0;i<phoneList.size();i++) {
                TextView textView = (TextView)inflater.inflate(R.layout.call_phone_textview, null, false);
                textView.setText(phoneList.get(i));
                // The tag carries the number so the shared click handler can read it back.
                textView.setTag(phoneList.get(i));
                // Each row goes in at index 1, after the first child, so rows come out in reverse
                // order. For numbers [a, b, c] the children are: first child, c, b, a, then the
                // remaining layout children.
                mLlContent.addView(textView, 1);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(v.getTag().toString());
                    }
                });
            }

            mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            // A background drawable is set so that outside touches and back presses can dismiss
            // the popup.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        buildPopupWindow();
        // Toggles: a second call while showing dismisses the popup instead of showing it again.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
            mPopupWindow.setFocusable(true);
        }
    }

    public void dismiss() {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
