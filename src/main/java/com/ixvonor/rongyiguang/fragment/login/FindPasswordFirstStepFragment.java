/*
 * Runs the first step of password recovery: it checks the entered phone number and asks the server
 * for a verification code. A button click leads to checkAndSend, where validatePhone stores the
 * trimmed number in phone. sendRequest then disables input and starts the controller, whose result
 * arrives in the anonymous listener. On success the listener saves the session id and phone and
 * opens the second step, and on failure it enables input again.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.content.Intent;
import android.widget.Button;

import com.ixvonor.rongyiguang.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.findpassword.FindPasswordFirstStepController;
import com.ixvonor.rongyiguang.ui.FindPasswordSecondStepActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

/**
 * 找回密码第一步
 */
public class FindPasswordFirstStepFragment extends BaseFragment {
    /**
     * Both views are set by the view injector and are toggled together by setInputEnabled.
     */
    MaterialEditText phoneEditText;
    Button findButton;
    private FindPasswordFirstStepController controller;
    /**
     * Written only by a successful validatePhone, and read by the login check, the request and the
     * success handler.
     */
    String phone;
    /**
     * The controller's callback. The progress dialog shown in sendRequest is closed on every path
     * through it.
     */
    private UiDisplayListener<VerifyCodeModel> listener =
            new UiDisplayListener<VerifyCodeModel>() {
                @Override
                public void onDataLoaded(VerifyCodeModel data) {
                    onVerifyCodeResult(data);
                }

                // A status of 0 counts as success. The session id is saved only when present, the
                // phone is saved as bindPhoneNumber, and the second step gets the phone as an
                // extra. The current activity finishes, so back does not return here.
                public void onVerifyCodeResult(VerifyCodeModel model) {
                    ProgressDialogHelper.dismissCurrent();
                    if (model != null && model.meta != null && model.meta.status == 0) {
                        if (StringHelper.isNotEmpty(model.meta.jsessionid)) {
                            //取得session信息
                            SharedPreferencesHelper.getInstance().putString(
                                    "jsessionid", model.meta.jsessionid
                            );
                        }
                        mSharedPreferencesHelper.putString("bindPhoneNumber", phone);
                        Intent i = new Intent(getActivity(), FindPasswordSecondStepActivity.class);
                        i.putExtra("phone", phone);
                        LogUtils.d(TAG, "phone --> " + phone);
                        startActivity(i);
                        getActivity().finish();
                    } else {
                        // Any other result enables input again. A toast appears only if the server
                        // sent a message.
                        setInputEnabled(true);
                        if (model != null && model.meta != null && StringHelper.isNotEmpty(model.meta.msg)) {
                            ToastHelper.show(getActivity(), model.meta.msg);
                        }
                    }
                }

                @Override
                public void onLoadFailed() {
                    ProgressDialogHelper.dismissCurrent();
                    setInputEnabled(true);
                }
            };

    public static FindPasswordFirstStepFragment newInstance() {
        return new FindPasswordFirstStepFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find_password_first_step;
    }

    void onFindClicked() {
        checkAndSend();
    }

    /**
     * A logged-in user may only recover the number stored as bindPhoneNumber. A logged-out user
     * may send any number that passes validation.
     */
    private void checkAndSend() {
        if (validatePhone()) {
            if (Utils.isLoggedIn()) {
                if (mSharedPreferencesHelper.getString("bindPhoneNumber").equals(phone)) {
                    sendRequest();
                } else {
                    ToastHelper.show(getActivity(), getString(R.string.phone_not_registered));
                }
            } else {
                sendRequest();
            }

        }
    }

    /**
     * The controller is created on the first send and reused afterward. The phone is set on it
     * just before each load.
     */
    private void sendRequest() {
        ProgressDialogHelper.showDefault(getActivity());
        if (controller == null) {
            controller = new FindPasswordFirstStepController(listener);
        }
        // disabled until the request ends; the listener enables it again on failure
        setInputEnabled(false);
        controller.phone = phone;
        controller.loadData();
    }

    final void setInputEnabled(boolean enable) {
        phoneEditText.setEnabled(enable);
        findButton.setEnabled(enable);
    }

    /**
     * Only the trimmed length is checked. Any 11 characters pass, so eleven digits with spaces
     * around them pass, while ten digits fail with the format message.
     */
    private boolean validatePhone() {
        boolean isValid = false;
        if (StringHelper.isEmpty(phoneEditText)) {
            ToastHelper.show(getActivity(), getString(R.string.phone_empty));
        } else if (phoneEditText.getText().toString().trim().length() != 11) {
            ToastHelper.show(getActivity(), getString(R.string.phone_format_error));
        } else {
            phone = phoneEditText.getText().toString().trim();
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause are paired under the same TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        // Detaching the listener stops a late response from using a fragment that is already gone.
        super.onDestroy();
        if (controller != null) {
            controller.setListener(null);
        }
    }
}
