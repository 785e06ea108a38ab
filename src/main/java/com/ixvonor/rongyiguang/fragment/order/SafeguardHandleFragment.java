/*
 * Shows the official handling time and remarks of a safeguard case for one sub-order. newInstance
 * stores the sub-order id in the arguments and onCreate reads it back. onViewCreated styles the
 * notify bar and starts the request through a controller that reports to the anonymous listener. A
 * progress dialog opened before the request is dismissed on either callback, and onDestroy
 * detaches the listener from the controller, while page start and end go to Umeng analytics on
 * resume and pause.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.model.SafeguardInfoModel;
import com.ixvonor.rongyiguang.model.SafeguardInfoModel$SafeguardInfoData;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.SafeguardInfoController;
import com.ixvonor.rongyiguang.param.SonOrderIdParam;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 保障处理中
 */
public class SafeguardHandleFragment extends BaseFragment {
    ImageView imgNotifyBar;
    TextView tvBar1;
    TextView tvBar2;
    TextView tvOfficeTime;
    TextView tvOfficeRemarks;

    private String sonOrderId;
    // 通讯
    private SafeguardInfoController controller;

    public static SafeguardHandleFragment newInstance(String sonOrderId) {
        SafeguardHandleFragment fragment = new SafeguardHandleFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", sonOrderId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the arguments set by newInstance; a fragment built with the plain constructor
        // has no arguments, so getArguments() is null and this call throws.
        sonOrderId = getArguments().getString("id");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both steps touch the view fields, which must already be bound at this point.
        applyStyle();
        loadSafeguardInfo();
    }

    private void applyStyle() {
        imgNotifyBar.setImageResource(R.drawable.notify_bar_seller);
        tvBar1.setTextColor(getResources().getColor(R.color.text_gray));
        tvBar2.setTextColor(getResources().getColor(R.color.text_dark));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_safeguard_handle;
    }

    private void loadSafeguardInfo() {
        // The controller is built once and reused; each call only swaps in a fresh parameter
        // object carrying the current sub-order id.
        if(controller == null) {
            controller = new SafeguardInfoController(listener);
        }

        SonOrderIdParam orderIdParam = new SonOrderIdParam();
        orderIdParam.sonOrderId = sonOrderId;
        controller.orderIdParam = orderIdParam;

        // The dialog opened here is closed by dismissCurrent in both onLoadFailed and
        // handleResult.
        ProgressDialogHelper.showDefault(getActivity());
        controller.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(controller != null) {
            // Passing null leaves the controller without a reference to this fragment's listener
            // once the fragment is destroyed.
            controller.setListener(null);
        }
    }

    /**
     * 网络回调
     */
    private UiDisplayListener<SafeguardInfoModel> listener = new UiDisplayListener<SafeguardInfoModel>() {
        @Override
        public void onDataLoaded(SafeguardInfoModel data) {
            handleResult(data);
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.safeguard_info_failed);
        }

        public void handleResult(SafeguardInfoModel model) {
            // Dismissing first closes the dialog on every outcome, including the failure toast
            // below.
            ProgressDialogHelper.dismissCurrent();
            if(model != null && model.success) {
                if(model.info != null) {
                    SafeguardInfoModel$SafeguardInfoData info = model.info;
                    // An empty time or empty remarks leave the layout's existing text untouched,
                    // and a successful reply with null info changes nothing and shows no toast.
                    if(StringHelper.isNotEmpty(info.officialTime)) {
                        tvOfficeTime.setText(info.officialTime);
                    }

                    if(StringHelper.isNotEmpty(info.officalDescribe)) {
                        tvOfficeRemarks.setText(info.officalDescribe);
                    }
                }
            } else {
                // A null model and a model with success false both end here, with the same message
                // as a network failure.
                ToastHelper.show(getActivity(), R.string.safeguard_info_failed);
            }
        }
    };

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
