/*
 * Sets a new account password in two server round trips. A click validates the password and asks
 * GetPublicKeyController, with the stored jsessionid, for a public key. The inner listener passes
 * the returned session id and key to onLoadData, which encrypts the password through RsaHelper and
 * sends it with SetPasswordController. That controller's result arrives at this fragment's
 * onSuccessDisplay, and mPassword carries the validated text from the click to the encryption
 * step.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.account.GetPublicKeyController;
import com.ixvonor.rongyiguang.controller.account.SetPasswordController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.utils.RsaHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.FloatLabel;
import com.umeng.analytics.MobclickAgent;

public class ThirdPartyLoginSetPasswordFragment extends BaseFragment implements UiDisplayListener<DefaultModel> {
    @InjectView(R.id.et_user_name_input)
    FloatLabel mEtUserNameInput;
    @InjectView(R.id.pb_save)
    ActionProcessButton mPbSave;
    private String mPassword;
    private SetPasswordController mSetPasswordController;
    private GetPublicKeyController mGetPublicKeyController;
    /**
     * Handles the key reply. Progress is reset in every case, and the set-password step starts
     * only when status is 0 and both the public key and the session id are non-empty. Any other
     * reply ends the flow without a message.
     */
    private UiDisplayListener<PublicKeyModel> getPublicKeyUiDisplayListener = new UiDisplayListener<PublicKeyModel>() {
        @Override
        public void onSuccessDisplay(PublicKeyModel data) {
            mPbSave.setProgress(0);
            if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0 && StringHelper.isNotEmpty(data.getMeta().getPublicKey())
                    && StringHelper.isNotEmpty(data.getMeta().getJsessionid())) {

                onLoadData(data.getMeta().getJsessionid(), data.getMeta().getPublicKey());
                LogUtil.d(TAG, "sessionId received");
            }
        }

        @Override
        public void onFailDisplay() {
            mPbSave.setProgress(0);
        }
    };

    public static ThirdPartyLoginSetPasswordFragment newInstance() {
        return new ThirdPartyLoginSetPasswordFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_uesr_name, container, false);
        ButterKnife.inject(this, rootView);
        setViewComponent();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Turns the layout's floating-label field into a masked password input with the new-password
     * hint.
     */
    private void setViewComponent() {
        mEtUserNameInput.getEditText().setHint(getString(R.string.new_password));
        mEtUserNameInput.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ThirdPartyLoginSetPasswordFragment");
    }

    @OnClick(R.id.pb_save)
    void setPassword() {
        // Progress is set to 10 right after the key request is issued, and the key listener later
        // resets it to 0.
        if (checkInputContent()) {
            getPublicKey();
            mPbSave.setProgress(10);
        }
    }

    private boolean checkInputContent() {
        boolean tag = true;
        // mPassword keeps the trimmed text, so surrounding spaces do not count toward the length.
        // For example, "  abc12345 " becomes 8 characters and passes the minimum of 8.
        mPassword = mEtUserNameInput.getEditText().getText().toString().trim();
        if (StringHelper.isEmpty(mEtUserNameInput.getEditText())) {
            tag = false;
            YoYo.with(Techniques.Shake).duration(500).playOn(mEtUserNameInput);
            ToastHelper.show(getActivity(), getString(R.string.new_password));
        } else if (mPassword.length() < 8) {
            tag = false;
            YoYo.with(Techniques.Shake).duration(500).playOn(mEtUserNameInput);
            ToastHelper.show(getActivity(), getString(R.string.password_length_tips));
        }
        return tag;
    }

    private void getPublicKey() {
        if (mGetPublicKeyController == null) {
            mGetPublicKeyController = new GetPublicKeyController(getPublicKeyUiDisplayListener);
        }
        // The session id saved in preferences goes with the key request. The reply carries its own
        // id, and that returned id is the one the set-password call uses.
        mGetPublicKeyController.onLoadData(mSharedPreferencesHelper.getString("jsessionid"));
        LogUtil.d(TAG, "sessionId requested");
    }

    private void onLoadData(String sessionId, String publicKey) {
        if (mSetPasswordController == null) {
            mSetPasswordController = new SetPasswordController(this);
        }
        try {
            // getBytes uses the platform default charset. Any exception from encrypting or from
            // starting the request is printed and dropped, which leaves the user with no message
            // and the button already at progress 0.
            byte[] oldPwdByte = RsaHelper.encryptByPublicKey(mPassword.getBytes(),
                    publicKey);
            mSetPasswordController.loadData(sessionId, oldPwdByte);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPageEnd("ThirdPartyLoginSetPasswordFragment");
    }

    @Override
    public void onSuccessDisplay(DefaultModel data) {

        // Status 0 shows a success toast, broadcasts the set-password action locally and closes
        // the activity. A reply with a non-empty server message shows that message, and any other
        // reply shows nothing.
        if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {

            ToastHelper.show(getActivity(), getString(R.string.set_pwd_success));

            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                    new Intent("com.rongyiguang.setPassword"));
            getActivity().finish();

        } else if (data != null && data.getMeta() != null && StringHelper.isNotEmpty(data.getMeta().getMsg())) {
            ToastHelper.show(getActivity(), data.getMeta().getMsg());
        }
    }

    /**
     * A failed set-password request produces no feedback here and leaves the screen as it is.
     */
    @Override
    public void onFailDisplay() {

    }
}
