/*
 * Receives the reply to the score request that requestScore starts, and stops the refresh spinner
 * on every path. On success with info it caches the score and opens the score web page. On code
 * "21" it treats the session as expired. In every other case it shows a toast, using the server
 * message when one is present.
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.GetUserScoreModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.ui.WebDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import de.greenrobot.event.EventBus;

class ProfileFragment$1 implements UiDisplayListener<GetUserScoreModel> {
    final ProfileFragment fragment;
    
    ProfileFragment$1(ProfileFragment fragment)
    {
        this.fragment = fragment;
    }
    
    /**
     * Delegates to handleScoreResponse, which also handles a null model.
     */
    @Override
    public void onDataLoaded(GetUserScoreModel data)
    {
        this.handleScoreResponse(data);
    }
    
    /**
     * A transport failure only stops the spinner and shows the default request-failed text; no
     * page opens.
     */
    @Override
    public void onLoadFailed()
    {
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        ToastHelper.show(this.fragment.getActivity(), R.string.request_failed_default);
    }
    
    public void handleScoreResponse(GetUserScoreModel model)
    {
        // The spinner is stopped before branching, because onScoreClick started it and every
        // outcome below ends the request.
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        if ((model != null) && model.success) {
            if (model.info != null) {
                int score = model.info.score;
                // The score is cached under "myScore" before the URL is built, so the page and any
                // later reader see the same value.
                this.fragment.mSharedPreferencesHelper.putInt("myScore", score);
                Intent intent = new Intent();
                intent.setClass(this.fragment.getActivity(), WebDetailActivity.class);
                // The score is written to mSharedPreferencesHelper and read straight back, so the query carries the
                // cached value. For example, a score of 120 gives score=120.
                intent.putExtra("url", String.format("http://h5.a.mall.example/html/legend/jifen/jf.html?score=%1$d", this.fragment.mSharedPreferencesHelper.getInt("myScore")));
                this.fragment.startActivity(intent);
            } else {
                String message = this.fragment.getString(R.string.user_info_load_failed);
                if (StringHelper.isNotEmpty(model.message)) {
                    message = model.message;
                }
                ToastHelper.show(this.fragment.getActivity(), message);
            }
        } else if ((model != null) && ("21".equals(model.code))) {
            ToastHelper.show(this.fragment.getActivity(), this.fragment.getString(R.string.login_expired));
            LocalBroadcastManager.getInstance(this.fragment.getActivity()).sendBroadcast(new Intent("com.rongyiguang.logout"));
            EventBus.getDefault().post("com.rongyiguang.logout");
        } else {
            String message = this.fragment.getString(R.string.user_info_load_failed);
            if ((model != null) && (StringHelper.isNotEmpty(model.message))) {
                message = model.message;
            }
            ToastHelper.show(this.fragment.getActivity(), message);
        }
    }
}
