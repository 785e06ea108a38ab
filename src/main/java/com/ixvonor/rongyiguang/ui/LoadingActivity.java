/*
 * Shows a full-screen splash while GetScreenDataController fetches the start-up screen data, then
 * moves on exactly once through open, which starts the next screen and finishes this one. A usable
 * model whose disabled field is 0 leads to LoadingActivity2; anything else, including a failed
 * request, leads to the home screen.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.ScreenDataModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.account.GetScreenDataController;
import com.ixvonor.rongyiguang.param.ScreenDataParam;

/**
 * Splash screen: asks for the start-up ad, then opens LoadingActivity2 with it, or the home
 * screen when there is none or the request fails.
 */
public class LoadingActivity extends FragmentActivity implements UiDisplayListener<ScreenDataModel> {

    private GetScreenDataController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_loading);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        controller = new GetScreenDataController(this);
        controller.setScreenDataParam(new ScreenDataParam());
    }

    @Override
    public void onDataLoaded(ScreenDataModel model) {
        // disabled != 0 switches the ad off; LoadingActivity2 itself goes home on an empty list.
        if (model != null && model.result != null && model.result.data != null && model.result.data.disabled == 0) {
            open(new Intent(this, LoadingActivity2.class).putExtra("data", model.result.data));
        } else {
            open(new Intent(this, HomeScreenActivity.class));
        }
    }

    @Override
    public void onLoadFailed() {
        open(new Intent(this, HomeScreenActivity.class));
    }

    private void open(Intent intent) {
        // The isFinishing check keeps a late callback from starting a second screen after this one
        // has already finished.
        if (!isFinishing()) {
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the controller a null listener as the screen is destroyed, so this activity is no
        // longer set as its listener.
        controller.setListener(null);
    }
}
