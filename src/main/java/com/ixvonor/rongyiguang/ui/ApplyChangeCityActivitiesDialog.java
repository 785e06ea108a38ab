/*
 * A dialog-styled activity where the user changes an existing activity application, editing the
 * contact phone and the number of attendees. onCreate binds views, reads the maximum count and the
 * display data from the intent, and creates the request controller only when an activity id is
 * present. The plus and minus handlers keep the count between one and the maximum and refresh the
 * icons. Submit validates the phone and hands the phone and count to the controller, and the
 * controller's listener reports back to handleResult. On a zero status, handleResult posts a bus
 * event and closes the activity.
 */
package com.ixvonor.rongyiguang.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.model.BaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.recommend.ApplyController;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class ApplyChangeCityActivitiesDialog extends Activity {

    /**
     * These view fields are set by the generated injector, so they must stay non-private and keep
     * these names.
     */
    MaterialEditText phoneInput;
    ImageView        addIcon;
    ImageView        subIcon;

    TextView numberText;
    TextView titleText;
    TextView dateText;
    TextView maxPeopleText;

    /**
     * onAdd raises this only while it is below maxIndex, and onSub lowers it only while it is
     * above 1.
     */
    private int userCount = 1;

    /**
     * This comes from the "index" intent extra and defaults to 1, which leaves the count fixed at
     * one.
     */
    private int                  maxIndex = 1;
    private ApplyController      applyController;
    // Receives the result of the apply request
    private UiDisplayListener<BaseModel> applyListener = new UiDisplayListener<BaseModel>() {
        @Override
        public void onDataLoaded(BaseModel data) {
            handleResult(data);
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(ApplyChangeCityActivitiesDialog.this, R.string.request_failed_default);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_change_city_activities_dialog);

        ButterKnife.inject(this);
        // maxIndex has to be read before bindIntentData, because that method prints it and uses it
        // through refreshCounter.
        maxIndex = getIntent().getIntExtra("index", 1);
        bindIntentData();
        String actId = getIntent().getStringExtra("id");
        if (StringHelper.isNotEmpty(actId)) {
            // If the "id" extra is null or empty no controller is created, and submitting then
            // passes validation but sends nothing.
            applyController = new ApplyController(actId);
            applyController.setChangeListener(applyListener);
        }
    }

    private void bindIntentData() {
        maxPeopleText.setText(String.format(getString(R.string.apply_max_people_format), maxIndex));
        // The "userNumber" extra defaults to 1, and refreshCounter is called right after so the
        // number text and icons match it.
        userCount = getIntent().getIntExtra("userNumber", 1);
        refreshCounter();
        String number = getIntent().getStringExtra("phone");
        String title = getIntent().getStringExtra("title");
        String date = getIntent().getStringExtra("date");

        titleText.setText(title);
        dateText.setText(String.format(getString(R.string.apply_activity_date_format), date));
        phoneInput.setText(number);
    }

    void onCancel() {
        finish();
    }


    void onSubmit() {
        submitApply();
    }

    private void submitApply() {
        // Checks run in order, so an empty field shows the empty-phone toast and the format check
        // is never reached.
        if (StringHelper.isEmpty(phoneInput)) {
            ToastHelper.show(this, R.string.login_phone_empty);
        } else if (StringHelper.isInvalidPhone(phoneInput)) {
            ToastHelper.show(this, R.string.phone_number_invalid);
        } else {
            if (applyController != null) {
                String phone = StringHelper.getText(phoneInput);
                // The count is sent as a decimal string, for example "3" for three attendees.
                applyController.startChangeApply(phone, String.valueOf(userCount));
            }
        }
    }

    void onAdd() {
        if (userCount < maxIndex) {
            userCount++;
            refreshCounter();
        }
    }

    void onSub() {
        if (userCount > 1) {
            userCount--;
            refreshCounter();
        }
    }

    // Updates the add/subtract icons for the current count and shows the count
    private void refreshCounter() {
        // With maxIndex 3, a count of 1 disables subtract, 3 switches add to the coupon drawable,
        // and 2 enables both. If maxIndex is 1, the first branch wins and add still shows enabled.
        if (userCount == 1) {
            addIcon.setImageResource(R.drawable.apply_add_enabled);
            subIcon.setImageResource(R.drawable.order_sub_disabled);
        } else if (userCount == maxIndex) {
            addIcon.setImageResource(R.drawable.coupon_add_enabled);
            subIcon.setImageResource(R.drawable.apply_sub_enabled);
        } else {
            addIcon.setImageResource(R.drawable.apply_add_enabled);
            subIcon.setImageResource(R.drawable.apply_sub_enabled);
        }
        numberText.setText(String.valueOf(userCount));
    }


    private void handleResult(BaseModel result) {
        // Any current progress dialog is dismissed before the result is checked, so it closes on
        // every outcome.
        ProgressDialogHelper.dismissCurrent();
        if (result == null || result.meta == null) {
            ToastHelper.show(this, R.string.request_failed_default);
        } else {
            // A non-zero status leaves the dialog open and shows no message.
            if (result.meta.status == 0) {
                // A plain String event goes to the default bus, so subscribers to String events
                // are what see that the application changed.
                EventBus.getDefault().post("com.rongyiguang.applyActivity");
                ToastHelper.show(this, R.string.apply_change_success);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener stops a late response from calling handleResult on the destroyed
        // activity.
        if (applyController != null) {
            applyController.setChangeListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This Umeng session call is paired with the onPause call below so that time on this
        // screen is counted.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
