/*
 * Shows the result of logging in with a device id taken from the launching intent's "id" extra.
 * onCreate binds the views, sets the loading texts, creates a LoginDeviceController with this
 * activity as listener and asks it to log in. The controller reports back through onDataLoaded or
 * onLoadFailed, and both swap in result texts. onDestroy detaches the listener.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.account.LoginDeviceController;

public class DeviceLoginActivity extends BaseActionBarActivity implements UiDisplayListener {
    TextView titleView;
    TextView tipsView;
    private LoginDeviceController loginController;
    private String deviceId;

    @Override
    public void onDataLoaded(Object obj) {
        showLoginResult((InfoBaseModel) obj);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_login);
        // Views must be bound before setUpViewComponent writes the loading texts into them.
        ButterKnife.inject(this);
        setUpViewComponent();

        // The controller is created inside setUpViewComponent, so that call must come first;
        // deviceId is passed as read, even when the extra was missing and it is null.
        if (loginController != null) {
            loginController.loginByDeviceId(deviceId);
        }
    }

    private void setUpViewComponent() {
        deviceId = getIntent().getStringExtra("id");

        titleView.setText(R.string.login_loading);
        tipsView.setText(R.string.login_loading_title);
        loginController = new LoginDeviceController(this);
    }

    public void showLoginResult(InfoBaseModel baseModel) {
        // A null model counts as failure and gets the same texts as onLoadFailed.
        if (baseModel != null && baseModel.success) {
            titleView.setText(R.string.login_loaded);
            tipsView.setText("");
        } else {
            titleView.setText(R.string.failed);
            tipsView.setText(R.string.try_login_again);
        }
    }

    @Override
    public void onLoadFailed() {
        titleView.setText(R.string.failed);
        tipsView.setText(R.string.try_login_again);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginController != null) {
            loginController.setListener(null);
        }
    }
}
