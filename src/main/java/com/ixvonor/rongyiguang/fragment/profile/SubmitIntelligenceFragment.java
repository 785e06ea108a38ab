/*
 * Form that sends a contact and a text through SubmitIntelligenceController. onActivityCreated
 * caps the contact at 30 chars and restores the last saved contact. onSubmit validates the
 * content, shows a progress dialog, disables the inputs, saves the contact and starts the
 * controller's load with the shared listener. That listener re-enables the inputs and handles the
 * result. onDestroy detaches it.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.profile.SubmitIntelligenceController;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

public class SubmitIntelligenceFragment extends BaseFragment {
    MaterialEditText mMetContact;
    MaterialEditText mMetContent;
    Button mBtSubmit;

    private SubmitIntelligenceController submitController;

    /**
     * One listener serves the fragment's whole lifetime and is handed to the controller when the
     * controller is first created.
     */
    private UiDisplayListener<DefaultModel> listener = new SubmitIntelligenceFragment$1(this);

    public static SubmitIntelligenceFragment newInstance() {
        return new SubmitIntelligenceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_intelligence;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initContactField();
    }

    private void initContactField() {
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter.LengthFilter(30);
        // The filters are set before the text, so the restored contact is also held to 30 chars.
        mMetContact.setFilters(inputFilters);
        mMetContact.setText( SharedPreferencesHelper.getInstance().getString("userContact"));
    }

    void onSubmit() {
        if (!validateInput()) {
            return;
        }
        ProgressDialogHelper.showDefault(getActivity());
        if (submitController == null) {
            submitController = new SubmitIntelligenceController(listener);
        }
        setInputsEnabled(false);
        String contact = StringHelper.getText(mMetContact);
        String content = StringHelper.getText(mMetContent);
        //保存当前用户的联系方式
        SharedPreferencesHelper.getInstance().putString("userContact",contact);
        // The contact goes into the controller's title field and the content into its content
        // field. The contact was saved first, so it is kept even if the request fails.
        submitController.title = contact;
        submitController.content = content;
        submitController.loadData();
    }

    /**
     * Package-private so the listener can re-enable the form; disabling all three stops edits and
     * repeat submits while a request is pending.
     */
    final void setInputsEnabled(boolean isEnabled) {
        mMetContact.setEnabled(isEnabled);
        mMetContent.setEnabled(isEnabled);
        mBtSubmit.setEnabled(isEnabled);
    }

    private boolean validateInput() {
        // Only the content is checked; for example, 9 chars is rejected and 10 passes, while the
        // contact may be empty.
        if (StringHelper.isEmpty(mMetContent)) {
            ToastHelper.show(getActivity(), getString(R.string.content_must_not_empty));
            return false;
        }

        String contentText = StringHelper.getText(mMetContent);
        if (contentText.length() < 10) {
            ToastHelper.show(getActivity(), getString(R.string.content_must_not_less_ten));
            return false;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (submitController != null) {
            // Detaching the listener keeps a late response from touching this fragment's views.
            submitController.setListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

}
