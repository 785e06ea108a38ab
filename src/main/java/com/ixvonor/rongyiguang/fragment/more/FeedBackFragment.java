/*
 * Collects feedback text and an optional contact and submits them, with the app version, through a
 * lazily created FeedBackController. onSubmit validates first. submitFeedback then shows a
 * progress dialog, disables the whole form, copies the trimmed values into the controller's public
 * fields and calls loadData. The listener re-enables the form on every outcome. On success it
 * clears the fields and finishes the activity; otherwise it toasts a failure. onDestroy detaches
 * the listener from the controller.
 */
package com.ixvonor.rongyiguang.fragment.more;

import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.feedback.FeedBackController;
import com.ixvonor.rongyiguang.utils.AppVersionHelper;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 意见反馈fragment
 *
 */
public class FeedBackFragment extends BaseFragment {

    @InjectView(R.id.mMetFeedbackContent)
    MaterialEditText contentEdit;

    @InjectView(R.id.mMetFeedbackContact)
    MaterialEditText contactEdit;

    @InjectView(R.id.mBtFeedbackSubmit)
    Button submitButton;

    /**
     * Trimmed copies set by validateInput. submitFeedback reads them, so validation must run
     * first.
     */
    private String content;
    private String contact;
    private FeedBackController controller;
    /**
     * Set on the first submit with an empty contact and never cleared, so the warning appears once
     * per fragment instance. A second tap with an empty contact goes through.
     */
    private boolean contactWarned;

    public static FeedBackFragment newInstance() {
        return new FeedBackFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @OnClick(R.id.mBtFeedbackSubmit)
    void onSubmit() {
        if (!validateInput()) return;
        submitFeedback();
    }

    private UiDisplayListener<DefaultModel> listener = new UiDisplayListener<DefaultModel>() {

        @Override
        public void onDataLoaded(DefaultModel object) {
            handleResult(object);
        }

        public void handleResult(DefaultModel result) {
            ProgressDialogHelper.dismissCurrent();
            // Success requires a non-null result with a non-null meta and a status of 0. Anything
            // else, including a null result, counts as a failure.
            if (result != null && result.meta != null && result.meta.status == 0) {
                setFormEnabled(true);
                ToastHelper.show(getActivity(), getString(R.string.feedback_success_tip));
                contentEdit.setText("");
                contactEdit.setText("");
                getActivity().finish();
            } else {
                setFormEnabled(true);
                // On failure the generic tip is toasted first, and the server's meta.msg is
                // toasted after it when present.
                ToastHelper.show(getActivity(), getString(R.string.fail_submit_feedback_tip));
                if (result != null && result.meta != null && StringHelper.isNotEmpty(result.meta.msg)) {
                    ToastHelper.show(getActivity(), result.meta.msg);
                }
            }
        }

        @Override
        public void onLoadFailed() {
            LogUtils.d(TAG, "onFailDisplay -- ");
            ProgressDialogHelper.dismissCurrent();
            setFormEnabled(true);
            ToastHelper.show(getActivity(), getString(R.string.fail_submit_feedback_tip));
        }
    };

    private void submitFeedback() {
        ProgressDialogHelper.showDefault(getActivity());
        setFormEnabled(false);
        if (controller == null) {
            controller = new FeedBackController(listener);
        }
        controller.content = this.content;
        controller.contact = this.contact;
        // Falls back to an empty version string if the lookup throws, so a failed lookup never
        // blocks submission.
        String version = "";
        try {
            version = AppVersionHelper.getVersionName(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        controller.version = version;
        controller.loadData();
    }

    /**
     * Disables both inputs and the button together, so the values cannot change while a request is
     * running.
     */
    final void setFormEnabled(boolean enabled) {
        contentEdit.setEnabled(enabled);
        contactEdit.setEnabled(enabled);
        submitButton.setEnabled(enabled);
    }

    public boolean validateInput() {
        // Reads and trims both fields into the member fields every time, even when validation then
        // fails.
        content = contentEdit.getText().toString().trim();
        contact = contactEdit.getText().toString().trim();
        if (StringHelper.isEmpty(content)) {
            ToastHelper.show(getActivity(), getString(R.string.not_null_feedback_content));
            return false;
        }
        if (StringHelper.isEmpty(contact)) {
            if (contactWarned)
                return true;
            contactWarned = true;
            ToastHelper.show(getActivity(), getString(R.string.not_null_feedback_contact));
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            controller.setListener(null);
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
