/*
 * Edits the user's nickname. onViewCreated fills the input from the stored "userNikeName"
 * preference and attaches the length-capping watcher. submit requires a non-empty input, truncates
 * it through the controller, keeps the result in newUserName, starts the request and locks the
 * form until the result listener unlocks it. The controller is created on first submit, reused
 * afterwards, and detached from its listener in onDestroy.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.ixvonor.rongyiguang.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.account.ChangeUserNameController;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

public class ChangeUserNameFragment extends BaseFragment {

    // Views are bound by ChangeUserNameFragment$$ViewInjector.
    MaterialEditText userNameInput;
    Button saveButton;
    private ChangeUserNameController changeUserNameController;
    /**
     * Package-private because the result listener reads it, both to save it and to fill the
     * duplicate-name message. It holds the truncated name, not the raw input.
     */
    String newUserName;
    /**
     * Built with the fragment; it dereferences userNameInput whenever it fires, so the view must
     * be bound by then.
     */
    private TextWatcher userNameWatcher = new ChangeUserNameFragment$1(this);

    public static ChangeUserNameFragment newInstance() {
        return new ChangeUserNameFragment();
    }

    private UiDisplayListener<DefaultModel> changeUserNameListener = new ChangeUserNameFragment$2(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_uesr_name;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChangeUserNameFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChangeUserNameFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watcher is attached after the fill, so setting the stored name does not run the
        // length check.
        userNameInput.setText(SharedPreferencesHelper.getInstance().getString("userNikeName"));
        userNameInput.addTextChangedListener(userNameWatcher);
    }

    void submit() {
        if (validateInput()) {
            if (changeUserNameController == null) {
                changeUserNameController = new ChangeUserNameController(changeUserNameListener);
            }
            // newUserName must be set before loadData, because the result listener reads it when
            // the response arrives.
            newUserName = changeUserNameController.truncateNickName(StringHelper.getText(userNameInput));
            changeUserNameController.nickName = newUserName;
            changeUserNameController.loadData();
            setInputsEnabled(false);
        }
    }

    private boolean validateInput() {
        if (StringHelper.isEmpty(userNameInput)) {
            ToastHelper.show(getActivity(), getString(R.string.nickname_empty));
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (changeUserNameController != null) {
            changeUserNameController.setListener(null);
        }
    }

    final void setInputsEnabled(Boolean flag) {
        userNameInput.setEnabled(flag);
        saveButton.setEnabled(flag);
    }
}
