/*
 * Handles the sign-in reply for both uses of SignInController. A tap (signInType 1) gets a toast,
 * and on success it disables the button and caches the bound phone with the sign time. The resume
 * check (signInType 0) sets the button without a toast: from the server's is_sign flag when the
 * reply succeeds, or from the cached sign time when the reply is missing or unsuccessful.
 */
package com.ixvonor.rongyiguang.fragment.home;

import com.ixvonor.rongyiguang.model.SignInModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class ProfileFragment$4 implements UiDisplayListener<SignInModel> {
    final ProfileFragment fragment;
    
    ProfileFragment$4(ProfileFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onDataLoaded(SignInModel data)
    {
        this.handleSignIn(data);
    }
    
    /**
     * A transport failure changes nothing: the button keeps whatever state it had.
     */
    @Override
    public void onLoadFailed()
    {
    }
    
    public void handleSignIn(SignInModel model)
    {
        if ((model != null) && (model.success)) {
            String tip;
            // signInType is read when the reply arrives, not when the request was made, so the
            // value set by onSignClick or onResume at that point decides the branch.
            if (this.fragment.signInType == 1) {
                tip = "签到成功!";
                // The server's tip replaces the default success text only when it is non-empty.
                if ((model.info != null) && (StringHelper.isNotEmpty(model.info.tip))) {
                    tip = model.info.tip;
                }
                ToastHelper.show(this.fragment.getActivity(), tip);
                this.fragment.updateSignButton(false);
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
                String signTime = timeFormat.format(System.currentTimeMillis());
                // cache "phone|time" so the sign state can be shown offline
                String signCache = this.fragment.mSharedPreferencesHelper.getString("bindPhoneNumber") + "|" + signTime;
                this.fragment.mSharedPreferencesHelper.putString("signTime", signCache);
            } else {
                this.fragment.updateUserInfoView(Utils.isLoggedIn());
                // is_sign false means not yet signed today, so the button is enabled. A missing
                // info is treated as already signed.
                if ((model.info != null) && (!model.info.is_sign)) {
                    this.fragment.updateSignButton(true);
                } else {
                    this.fragment.updateSignButton(false);
                }
            }
        } else if (this.fragment.signInType == 1) {
            // A failed tap keeps the button as it is and only reports the server tip or the
            // default failure text.
            String tip = "签到失败!";
            if ((model != null) && (model.info != null) && (StringHelper.isNotEmpty(model.info.tip))) {
                tip = model.info.tip;
            }
            ToastHelper.show(this.fragment.getActivity(), tip);
        } else {
            // Fallback for a failed status check. The cache counts only if it was written for the
            // phone that is bound now, and the button is enabled only when the cached day
            // (yyyyMMdd) differs from today's. A matching phone and the same day gives the signed
            // state.
            try {
                String signCache = this.fragment.mSharedPreferencesHelper.getString("signTime");
                if (StringHelper.isNotEmpty(signCache)) {
                    // The pipe is escaped because split takes a regular expression, and a bare |
                    // would split between every character. A cache of "p|t" gives ["p", "t"].
                    String[] times = signCache.split("\\" + '|');
                    if (times[0].equals(this.fragment.mSharedPreferencesHelper.getString("bindPhoneNumber"))) {
                        if (StringHelper.isNotEmpty(times[1])) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
                            Date catchSignTime = format.parse(times[1]);
                            Date now = new Date();
                            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
                            // Comparing formatted days ignores the time of day, so signing just
                            // before midnight still allows signing again right after it.
                            if (!dayFormat.format(catchSignTime).equals(dayFormat.format(now))) {
                                this.fragment.updateSignButton(true);
                            } else {
                                this.fragment.updateSignButton(false);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // An index error from a cache without a second part, or a parse error on the time,
                // lands here and shows the signed state.
                this.fragment.updateSignButton(false);
            }
        }
    }
}
