/*
 * Shows a form for submitting intelligence text with a contact string, and reports the server's
 * answer. onSubmit validates the text, disables the form, saves the contact in shared preferences
 * and hands both strings to a lazily created controller. The controller answers through
 * onSuccessDisplay or onFailDisplay, and both re-enable the form and reset the progress button. A
 * text watcher keeps a remaining-characters label in step with a 300-character budget, and
 * onDestroy detaches the controller's listener.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.controller.SubmitIntelligenceController;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.BaseModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.FloatLabel;

public class SubmitIntelligenceFragment extends BaseFragment implements UiDisplayListener<BaseModel> {
    @InjectView(R.id.fl_contact)
    FloatLabel mFlContact;
    @InjectView(R.id.et_content)
    EditText mEtContent;
    @InjectView(R.id.tv_number)
    TextView mTvNumber;
    @InjectView(R.id.pb_submit)
    ActionProcessButton mPbSubmit;
    private SubmitIntelligenceController mSubmitIntelligenceController;
    /**
     * Recomputes the remaining count on each edit from the whole current text as 300 minus its
     * length, so 12 typed characters show 288. Nothing here caps the text, so more than 300
     * characters gives a negative count.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int maxNumber = 300;
            int wordsNumber = maxNumber - s.length();
            updateLimitStatus(wordsNumber);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public static SubmitIntelligenceFragment newInstance() {
        return new SubmitIntelligenceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_intelligence, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Must run after the views are injected. Seeds the label with the full 300 before the watcher
     * is attached, limits the contact field to 30 characters and pre-fills it with the contact
     * saved by the last submission.
     */
    private void setUpViewComponent() {
        updateLimitStatus(300);
        mEtContent.addTextChangedListener(textWatcher);
        mFlContact.getEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(30)});
        mFlContact.getEditText().setText(SharedPreferencesHelper.getInstance().getString("userContact"));

    }

    private void updateLimitStatus(int wordsNumber) {
        String text = String.format(getResources().getString(R.string.comment_limit), wordsNumber);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.score_tips_text));

        // Colours from index 5 up to one before the end, so the first five characters and the last
        // character of the formatted label keep the default colour.
        spannableStringBuilder.setSpan(foregroundColorSpan, 5, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvNumber.setText(spannableStringBuilder);
    }

    @OnClick(R.id.pb_submit)
    void onSubmit() {

        // On invalid input nothing else happens, because checkInput has already shown the reason.
        // The controller is created on the first valid submission and reused after that.
        if (checkInput()) {
            if (mSubmitIntelligenceController == null) {
                mSubmitIntelligenceController = new SubmitIntelligenceController(this);
            }
            // The fields and the button are disabled before the request, so clicks are not
            // delivered until a callback re-enables them.
            onUpdateViewStatus(false);
            mPbSubmit.setProgress(10);
            // The contact is saved before the request goes out, so it is remembered even if the
            // submission fails.
            SharedPreferencesHelper.getInstance().putString("userContact",StringHelper.getText(mFlContact.getEditText()));
            mSubmitIntelligenceController.submitIntelligence(StringHelper.getText(mFlContact.getEditText()), StringHelper.getText(mEtContent));
        }

    }

    private void onUpdateViewStatus(boolean status) {
        mFlContact.setEnabled(status);
        mEtContent.setEnabled(status);
        mPbSubmit.setEnabled(status);
    }

    /**
     * Accepts only text of at least 10 characters. Empty text and, for example, a 6-character text
     * are each rejected with their own toast and a 500 ms shake of the text field.
     */
    private boolean checkInput() {
        boolean tag = false;
        if (StringHelper.isEmpty(mEtContent)) {
            ToastHelper.show(getActivity(), getString(R.string.intelligence_empty_tips));
            YoYo.with(Techniques.Shake).duration(500).playOn(mEtContent);
        } else if (StringHelper.getText(mEtContent).length() < 10) {
            ToastHelper.show(getActivity(), getString(R.string.intelligence_len_tips));
            YoYo.with(Techniques.Shake).duration(500).playOn(mEtContent);
        } else {
            tag = true;
        }
        return tag;
    }

    @Override
    public void onSuccessDisplay(BaseModel data) {
        // Re-enabling the form and resetting progress come first, so the form is usable again
        // whatever status follows.
        onUpdateViewStatus(true);
        mPbSubmit.setProgress(0);
        if (data != null && data.getMeta() != null) {
            if (data.getMeta().getStatus() == 0) {
                ToastHelper.show(R.string.submit_success);
                mFlContact.getEditText().setText("");
                mEtContent.setText("");
                getActivity().finish();
            } else if (data.getMeta().getStatus() == 21) {
                ToastHelper.show(R.string.re_login);
                getActivity().finish();
                SharedPreferencesHelper.getInstance()
                        .putString("jsessionid",
                                "");
                LocalBroadcastManager.getInstance(getActivity())
                        .sendBroadcast(new Intent("com.rongyiguang.logout"));
            } else {
                ToastHelper.show(R.string.submit_fail);
            }
        } else {
            ToastHelper.show(R.string.submit_fail);
        }
    }

    @Override
    public void onFailDisplay() {
        mPbSubmit.setProgress(0);
        onUpdateViewStatus(true);
        ToastHelper.show(R.string.submit_fail);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubmitIntelligenceController != null) {
            mSubmitIntelligenceController.setUiDisplayListener(null);
        }
    }
}
