/*
 * Lets the user edit a prefilled Sina Weibo share text, built from a ShareParam passed in the
 * arguments, shows how many characters remain, and sends the text through ShareController.
 * newInstance stores the param under "bean", and onCreate reads it back before onCreateView, where
 * setViewComponent needs it to compose the text. onShare disables the button and hands the edited
 * text to the controller. The controller answers through the ShareListener callbacks, which post
 * message codes to mHandler; its handleMessage shows the toast and either finishes the activity on
 * success or re-enables the button.
 */
package com.ixvonor.rongyiguang.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import cn.sharesdk.sina.weibo.SinaWeibo;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.ShareParam;
import com.ixvonor.rongyiguang.controller.ShareListener;
import com.ixvonor.rongyiguang.controller.share.ShareController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * Description:微博分享 - 输入文字及分享
 */
public class ShareFragment extends BaseFragment implements ShareListener {
    /**
     * Message codes posted by the ShareListener callbacks and switched on in mHandler.
     */
    private static final int SHARE_SUCCESS = 0;
    private static final int SHARE_FAIL = 1;
    private static final int SHARE_CANCEL = 2;

    /**
     * Package-private so the generated injector can assign it; all three bound fields are nulled
     * again in onDestroyView.
     */
    @InjectView(R.id.fl_share_content)
    EditText mFlShareContent;
    @InjectView(R.id.tv_word_count)
    TextView mTvWordCount;
    @InjectView(R.id.pb_share)
    ActionProcessButton mPbShare;

    /**
     * Share the param
     */
    private ShareParam mShareParam;
    /**
     * Share Instance
     */
    private ShareController mShareController;

    /**
     * Create share object
     *
     * @param param share param
     */
    public static ShareFragment newInstance(ShareParam param) {
        ShareFragment fragment = new ShareFragment();
        Bundle bundle = new Bundle();
        // The key "bean" must match the one read in onCreate.
        bundle.putParcelable("bean", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.i(TAG, "onCreate --> ");
        // Without arguments mShareParam stays null, and setViewComponent would then fail when it
        // reads the param's type.
        if (getArguments() != null) {
            mShareParam = getArguments().getParcelable("bean");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup conainer, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, conainer, false);
        // Injection must happen before setViewComponent, which writes to the bound views.
        ButterKnife.inject(this, view);
        setViewComponent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // reset nulls the bound fields, which is why the handler checks mPbShare for null before
        // using it.
        ButterKnife.reset(this);
    }

    /**
     * 设置View
     */
    private void setViewComponent() {
        // For Shop and Mall the body is "title:address", cut to 130 minus the URL length. For
        // example, with a 30-character URL, a 120-character body keeps its first 100 characters,
        // followed by "...", the default content string and the URL.
        if ("Shop".equalsIgnoreCase(mShareParam.type) || "Mall".equalsIgnoreCase(mShareParam.type)) {
            String target = mShareParam.title + ":" + mShareParam.address;
            int len = target.length();
            if (len > (130 - mShareParam.shareUrl.length())) {
                // Math.max keeps the substring end from going negative when the URL itself is
                // longer than 130 characters.
                target = target.substring(0, Math.max(0, 130 - mShareParam.shareUrl.length())) + "..." + getString(R.string.share_default_content) + mShareParam.shareUrl;
                mFlShareContent.setText(target);
            } else {
                mFlShareContent.setText(mShareParam.title + ":" + mShareParam.address + getString(R.string.share_default_content) + mShareParam.shareUrl);
            }
        } else {
            // For other types, len counts the title plus the URL only when both are non-empty.
            // Otherwise len stays 0, and the description may use the full 130 characters.
            int len = 0;
            if (StringHelper.isNotEmpty(mShareParam.title) && StringHelper.isNotEmpty(mShareParam.shareUrl)) {
                //title + shareUrl的长度
                len = mShareParam.title.length() + mShareParam.shareUrl.length();
            }
            //如果有描述
            if (mShareParam.description != null && mShareParam.description.length() > (130 - len)) {
                // The description is cut to 130 minus len characters; for example, a 10-character
                // title and a 40-character URL leave 80 characters for it.
                String m = mShareParam.description.substring(0, Math.max(0, 130 - len));
                mFlShareContent.setText(mShareParam.title + ":" + m + "..." + getString(R.string.share_default_content) + mShareParam.shareUrl);
            } else {
                mFlShareContent.setText(mShareParam.title + ":" + mShareParam.description + "..." + getString(R.string.share_default_content) + mShareParam.shareUrl);
            }
        }
        // Remaining count is 140 minus the trimmed text length; a 150-character text gives -10,
        // which updateLimitStatus shows as is.
        int wordsCount = 140 - mFlShareContent.getText().toString().trim().length();
        updateLimitStatus(wordsCount);
        // The watcher is attached only after setText, so filling the field does not trigger it;
        // the first count is set explicitly just above.
        mFlShareContent.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The count is read from the EditText rather than from s. Unlike the initial count, it
            // uses the untrimmed length.
            int wordsCount = 140 - mFlShareContent.getText().toString().length();
            updateLimitStatus(wordsCount);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 更新字数提示
     *
     * @param wordsCount
     */
    private void updateLimitStatus(int wordsCount) {
        // The comment_limit format string receives the remaining count. The span runs from index 5
        // to one before the end, so the formatted text must be at least six characters long.
        String limitStr = String.format(getResources().getString(R.string.comment_limit), wordsCount);
        SpannableStringBuilder builder = new SpannableStringBuilder(limitStr);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.score_tips_text));
        builder.setSpan(redSpan, 5, limitStr.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvWordCount.setText(builder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the listener stops the controller from calling back into this destroyed
        // fragment.
        if (mShareController != null) {
            mShareController.setShareListener(null);
        }

    }

    @OnClick(R.id.pb_share)
    void onShare() {
        // Blank or whitespace-only text is refused: the field shakes for 500 ms and a tip toast is
        // shown.
        String content = mFlShareContent.getText().toString().trim();
        if (StringHelper.isNotEmpty(content)) {
            // The controller is created once, on the first valid share, and reused for later
            // clicks.
            if (mShareController == null) {
                mShareController = new ShareController(getActivity(), this);
            }
            // Overwrites the description on the same param object, so the controller shares the
            // user's edited text rather than the prefilled one.
            mShareParam.description = content;//内容填充
            mShareController.onShare(SinaWeibo.NAME, mShareParam);
            //按钮失效，防止重复点击
            mPbShare.setEnabled(false);
        } else {
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlShareContent);
            ToastHelper.show(getActivity(), getString(R.string.share_default_tips));
        }
    }

    @Override
    public void shareSuccess() {
        if (mHandler != null) {
            // Posting a code instead of touching views here moves the UI work onto mHandler's
            // looper, the thread that constructed the fragment.
            mHandler.sendEmptyMessage(SHARE_SUCCESS);
        }
    }

    @Override
    public void shareError() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(SHARE_FAIL);
        }
    }

    @Override
    public void shareCancel() {
        mHandler.sendEmptyMessage(SHARE_CANCEL);
    }

    /**
     * Share result of handler
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHARE_SUCCESS:
                    //分享成功后
                    ToastHelper.show(getString(R.string.share_completed));
                    // On success the host activity is finished, so the button is left disabled.
                    getActivity().finish();
                    break;
                case SHARE_FAIL:
                    ToastHelper.show(getString(R.string.share_failed));
                    // The view may already have been reset in onDestroyView when the message
                    // arrives.
                    if (mPbShare != null) {
                        mPbShare.setEnabled(true);
                    }
                    break;
                case SHARE_CANCEL:
                    ToastHelper.show(getString(R.string.share_canceled));
                    if (mPbShare != null) {
                        mPbShare.setEnabled(true);
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");

        // The page is timed from onResume to onPause, and both calls use the same page name.
        MobclickAgent.onPageStart("ShareFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");

        MobclickAgent.onPageEnd("ShareFragment");
    }
}
