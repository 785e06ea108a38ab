/*
 * Activity shown as an apply dialog: it fills in the user's name, avatar and stored phone, lets
 * the user pick a count between 1 and the limit passed in the intent, and submits it with the
 * phone through ApplyController. The controller reports back through onDataLoaded or onLoadFailed.
 * On success the form is hidden, a string event is posted on EventBus, the phone is saved, and
 * cancel then leads to MyActivitiesActivity. The listener is cleared in onDestroy.
 */
package com.ixvonor.rongyiguang.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.BaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.recommend.ApplyController;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

public class ApplyCityActivitiesDialog extends Activity implements UiDisplayListener<BaseModel> {
    CircleImageView userHeadView;
    TextView userNameView;
    MaterialEditText phoneEditText;
    ImageView addButton;
    ImageView subButton;
    Button cancelButton;
    Button submitButton;
    LinearLayout editLayout;
    TextView numberView;
    TextView applySuccessView;
    TextView maxPeopleView;   //名额总数

    private String id;
    private ApplyController applyController;
    /**
     * Count chosen with the add and sub buttons and sent as the second startApply argument; onAdd
     * and onSub keep it between 1 and maxPage.
     */
    private int currentPage = 1;
    /**
     * Upper bound for currentPage, read from the "index" intent extra with 1 as default and shown
     * in maxPeopleView.
     */
    private int maxPage = 1;
    /**
     * Set true only in onDataLoaded on status 0 and reset before each request; onCancel uses it to
     * choose where to go.
     */
    private boolean applySucceeded = false;
    /**
     * Phone sent with the last request; saved to preferences only when that request succeeds.
     */
    private String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_apply_cityactivities_dialog);
        ButterKnife.inject(this);

        maxPage = getIntent().getIntExtra("index", 1);
        loadUserInfo();

        id = getIntent().getStringExtra("id");
        // Without an id no controller is created, and submitApply then does nothing after its
        // validation.
        if (StringHelper.isNotEmpty(id)) {
            applyController = new ApplyController(id);
            applyController.setApplyListener(this);
        }
    }

    private void loadUserInfo(){
        // Sets the button images and the number for the initial count of 1.
        refreshPageViews();
        String hash = SharedPreferencesHelper.getInstance().getString("userNikeName");
        userNameView.setText(String.format(getString(R.string.item_order_cityactivities_user_name),hash));

        String userHead = SharedPreferencesHelper.getInstance().getString("userHead");
        if(StringHelper.isNotEmpty(userHead)){
            // Both image caches are cleared before loading, so the avatar is fetched again rather
            // than shown from an earlier copy.
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
            ImageLoader.getInstance().displayImage(userHead,userHeadView);
        }else{
            userHeadView.setImageResource(R.drawable.item_order_cityactivities_round_img);
        }

        maxPeopleView.setText(String.format(getString(R.string.city_apply_max_people),maxPage));

        // Prefers the phone saved by a successful apply and falls back to the bound phone.
        String phone = SharedPreferencesHelper.getInstance().getString("userPhoneNumber");
        if(StringHelper.isNotEmpty(phone)){
            phoneEditText.setText(phone);
        }else{
            String bindPhone = SharedPreferencesHelper.getInstance().getString("bindPhoneNumber");
            phoneEditText.setText(bindPhone);
        }
    }

    void onCancel() {
        // After a success, cancel (relabeled in onDataLoaded) opens the activity list before
        // closing.
        if (applySucceeded) {
            Utils.startActivityByClass(this, MyActivitiesActivity.class);
            finish();
        }else{
            finish();
        }
    }

    void onClose() {
        finish();
    }

    void onSubmit() {
        submitApply();
    }

    /**
     * 提交申请
     */
    private void submitApply() {
        // Empty input is checked before format, so each case gets its own toast and no request is
        // sent.
        if (StringHelper.isEmpty(phoneEditText)) {
            ToastHelper.show(this, R.string.common_phone_tip);
            return;
        } else if (StringHelper.isInvalidPhone(phoneEditText)) {
            ToastHelper.show(this, R.string.common_error_phone);
            return;
        } else {
            if (applyController != null) {
                applySucceeded = false;
                phoneNumber = StringHelper.getText(phoneEditText);
                applyController.startApply(phoneNumber, String.valueOf(currentPage));
            }
        }
    }

    void onAdd() {
        // Example with maxPage 3: taps move the count 1, 2, 3 and further taps do nothing.
        if (currentPage < maxPage) {
            currentPage++;
            refreshPageViews();
        }
    }

    void onSub() {
        if (currentPage > 1) {
            currentPage--;
            refreshPageViews();
        }
    }

    /**
     * Chooses button images by position, testing the first-page case first. With maxPage 3, count
     * 1 shows add enabled and sub disabled, count 2 both enabled, and count 3 add disabled and sub
     * enabled.
     */
    private void refreshPageViews() {
        //当前为第一页
        if (currentPage == 1) {
            addButton.setImageResource(R.drawable.cs_items_cart_add_enable);
            subButton.setImageResource(R.drawable.cs_items_cart_sub_disable);
        } else {
            if (currentPage == maxPage) {
                addButton.setImageResource(R.drawable.cs_items_cart_add_disable);
                subButton.setImageResource(R.drawable.cs_items_cart_sub_enable);
            } else {
                addButton.setImageResource(R.drawable.cs_items_cart_add_enable);
                subButton.setImageResource(R.drawable.cs_items_cart_sub_enable);
            }
        }

        numberView.setText(String.valueOf(currentPage));
    }

    @Override
    public void onDataLoaded(BaseModel model) {
        ProgressDialogHelper.dismissCurrent();
        // Status 0 in meta counts as success. Any other status shows the server's msg, or a
        // generic error when msg is empty, and a null model or meta also gives the generic error.
        if (model != null && model.meta != null) {
            if (model.meta.status == 0) {
                ViewHelper.setGone(editLayout, true);
                ViewHelper.setGone(applySuccessView, false);
                ViewHelper.setGone(submitButton, true);
                cancelButton.setText(R.string.city_apply_go_my);
                EventBus.getDefault().post("com.rongyiguang.applyActivity");
                applySucceeded = true;

                SharedPreferencesHelper.getInstance().putString("userPhoneNumber",phoneNumber);
            } else {
                String errorMessage = getString(R.string.common_error);
                ToastHelper.show(this, StringHelper.isNotEmpty(model.meta.msg) ? model.meta.msg : errorMessage);
            }
        } else {
            ToastHelper.show(this, R.string.common_error);
        }
    }

    @Override
    public void onLoadFailed() {
        ProgressDialogHelper.dismissCurrent();
        applySucceeded = false;
        ToastHelper.show(this, R.string.common_error);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the controller when it is destroyed.
        if (applyController != null) {
            applyController.setApplyListener(null);
        }
    }
}
