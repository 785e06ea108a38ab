/*
 * Fragment for a finished safeguard on one sub-order. It restyles the progress bar for the final
 * stage, loads the end time and result through SafeguardInfoController, and offers a submit button
 * that leads to a new application. newInstance packs the sub-order id and an edit flag into the
 * arguments, and onCreate reads them back. onViewCreated hides the button in edit mode, styles the
 * bar and starts the request. onDestroy passes null to the controller's setListener.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.model.SafeguardInfoModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.SafeguardInfoController;
import com.ixvonor.rongyiguang.param.SonOrderIdParam;
import com.ixvonor.rongyiguang.ui.SafeguardApplyActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 维权结束阶段，显示结束时间与处理结果
 */
public class SafeguardFinishFragment extends BaseFragment {

    ImageView notifyBarImage;
    TextView bar1Text;
    TextView bar3Text;
    TextView safeguardTime;
    TextView safeguardRemarks;
    Button submitButton;

    private SafeguardInfoController infoController;
    /**
     * When true, onViewCreated makes the submit button invisible. It is read from the "isEdit"
     * argument, which getBoolean returns as false if absent.
     */
    private boolean editMode;
    private String subOrderId;
    private UiDisplayListener<SafeguardInfoModel> infoListener = new SafeguardFinishFragment$1(this);

    public static SafeguardFinishFragment newInstance(String subOrderId, boolean editMode) {
        SafeguardFinishFragment fragment = new SafeguardFinishFragment();
        Bundle b = new Bundle();
        b.putString("id", subOrderId);
        b.putBoolean("isEdit", editMode);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        subOrderId = getArguments().getString("id");
        editMode = getArguments().getBoolean("isEdit");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
        if (editMode) submitButton.setVisibility(View.INVISIBLE);
        initBarStyle();
        requestInfo();
    }

    /**
     * Sets the finished-stage bar image, greys the first bar label and darkens the third.
     */
    private void initBarStyle() {
        notifyBarImage.setImageResource(R.drawable.notify_bar_refund_finish);
        bar1Text.setTextColor(getResources().getColor(R.color.text_gray));
        bar3Text.setTextColor(getResources().getColor(R.color.text_dark));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_safeguard_finish;
    }


    private void requestInfo() {
        if (infoController == null) {
            infoController = new SafeguardInfoController(infoListener);
        }

        SonOrderIdParam param = new SonOrderIdParam();
        param.sonOrderId = subOrderId;
        infoController.orderIdParam = param;
        // infoListener dismisses this dialog whether the request succeeds or fails.
        ProgressDialogHelper.showDefault(getActivity());
        infoController.loadData();
    }

    /**
     * The apply screen receives the sub-order id under the key "id". The current activity is
     * finished right after starting it, so it leaves the back stack.
     */
    void goToApply() {
        Intent intent = new Intent();
        intent.putExtra("id", subOrderId);
        intent.setClass(getActivity(), SafeguardApplyActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (infoController != null) {
            infoController.setListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, both keyed by TAG.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
