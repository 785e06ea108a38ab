/*
 * Submits a scanned device sign-in code and shows the result. setUpViewComponent reads the code
 * from the intent extra, creates a DeviceSignController with this activity as listener, shows a
 * progress dialog and hands the code over. The controller answers through onDataLoaded or
 * onLoadFailed; both dismiss the dialog and fill the status views. The isSuccess and totalIntegral
 * fields carry that outcome to signAgain, which opens either the integral detail page or the
 * scanner. onDestroy detaches the listener.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.DeviceSignModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.other.DeviceSignController;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;

public class DeviceSignActivity extends BaseActionBarActivity implements UiDisplayListener {
    ImageView statusImage;
    TextView statusText;
    TextView messageText;
    TextView secondaryMessageText;
    Button signAgainButton;
    private DeviceSignController signController;
    /**
     * Total integral from the last successful result; signAgain puts it into the detail page
     * address.
     */
    private long totalIntegral;
    /**
     * Decides what the shared button does; stays false until a successful result arrives.
     */
    private boolean isSuccess;

    @Override
    public void onDataLoaded(Object obj) {
        showSignResult((DeviceSignModel) obj);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_sign);
        ButterKnife.inject(this);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        String qrCode = getIntent().getStringExtra("id");
        LogUtils.d(TAG, "setUpViewComponent --> qrCode = " + qrCode);
        signController = new DeviceSignController(this);
        ProgressDialogHelper.showDefault(this);
        // Every result path, in showSignResult or in onLoadFailed, dismisses the dialog shown just
        // before this call.
        signController.setQrCode(qrCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (signController != null) {
            signController.setListener(null);
        }
    }

    public void showSignResult(DeviceSignModel signModel) {
        ProgressDialogHelper.dismissCurrent();
        // A null model is treated like a load failure: the button becomes a retry and the
        // secondary line is hidden.
        if (signModel == null) {
            isSuccess = false;
            ViewHelper.setGone(secondaryMessageText, true);
            signAgainButton.setText(R.string.try_again);
            statusImage.setImageResource(R.drawable.translation_devicesign_failure);
            statusText.setText(R.string.device_sign_status_failure);
            messageText.setText(R.string.device_sign_message_failure);
            return;
        }
        if (signModel.success) {
            statusImage.setImageResource(R.drawable.translation_devicesign_success);
            statusText.setText(R.string.device_sign_status_success);
            String message = String.format(getString(R.string.device_sign_message_success), signModel.addIntegral);
            SpannableStringBuilder ssb = new SpannableStringBuilder(message);
            // Span offsets are fixed character positions in the formatted text. Characters 6 to 8
            // take colour c14, and everything from 13 up to but not including the last character
            // is enlarged 1.2 times and coloured c24. For a 20-character message the highlighted
            // range is characters 13 to 18.
            ssb.setSpan(new RelativeSizeSpan(1.2f), 13, message.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c14)), 6, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c24)), 13, message.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageText.setText(ssb);

            message = String.format(getString(R.string.device_sign_message_success_total_integral), signModel.totalIntegral);
            ssb = new SpannableStringBuilder(message);
            // Same pattern for the total line: characters 2 to 4 take c14, and from 6 up to the
            // last character (excluded) the text is enlarged and coloured c24.
            ssb.setSpan(new RelativeSizeSpan(1.2f), 6, message.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c14)), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c24)), 6, message.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            secondaryMessageText.setText(ssb);
            signAgainButton.setText(R.string.integral_detail);
            // Kept so that a later tap on the button, now labelled for integral details, can pass
            // the total on.
            totalIntegral = signModel.totalIntegral;
            ViewHelper.setGone(secondaryMessageText, false);
            isSuccess = true;
        } else {
            isSuccess = false;
            ViewHelper.setGone(secondaryMessageText, true);
            signAgainButton.setText(R.string.try_again);
            // Codes 1 and -12 show the generic failure texts, -11 a warning and -10 a repeat
            // state, the last two with the server's message. Any other code leaves the image,
            // status and message as they were.
            if ("1".equals(signModel.code) || "-12".equals(signModel.code)) {
                statusImage.setImageResource(R.drawable.translation_devicesign_failure);
                statusText.setText(R.string.device_sign_status_failure);
                messageText.setText(R.string.device_sign_message_failure);
            } else if ("-11".equals(signModel.code)) {
                statusImage.setImageResource(R.drawable.translation_devicesign_warn);
                statusText.setText(R.string.device_sign_status_warn);
                messageText.setText(signModel.message);
            } else if ("-10".equals(signModel.code)) {
                statusImage.setImageResource(R.drawable.translation_devicesign_repeat);
                statusText.setText(R.string.device_sign_status_repeat);
                messageText.setText(signModel.message);
            }
        }
    }

    void backHome() {
        finish();
    }

    /**
     * Acts on the last result. After a success it opens WebDetailActivity with the total integral
     * filled into the %1$d slot of the address, plus a title. Otherwise it opens CaptureActivity
     * to scan again. In both cases this activity finishes.
     */
    void signAgain() {
        if (isSuccess) {
            Intent intent = new Intent();
            intent.setClass(this, WebDetailActivity.class);
            intent.putExtra("url", String.format("http://h5.shop.example/html/legend/jifen/jf.html?score=%1$d", totalIntegral));
            intent.putExtra("title", getString(R.string.title_integral_detail));
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onLoadFailed() {
        // Mirrors the null-model path of showSignResult but does not change the secondary line's
        // visibility.
        isSuccess = false;
        signAgainButton.setText(R.string.try_again);
        ProgressDialogHelper.dismissCurrent();
        statusImage.setImageResource(R.drawable.translation_devicesign_failure);
        statusText.setText(R.string.device_sign_status_failure);
        messageText.setText(R.string.device_sign_message_failure);
    }
}
