/*
 * Fragment that loads and shows a pending safeguard request for one sub-order and lets the user
 * contact the shop or cancel the request. The sub-order id comes from the arguments set by
 * newInstance. onViewCreated sets up the horizontal picture list and then starts the info request,
 * whose listener fills the views and stores the shop IM ids. Each of the two requests uses a
 * controller created on first use and shows a progress dialog that its listener dismisses.
 * onDestroy passes null to each existing controller's setListener.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.ImgListAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.model.SafeguardInfoModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.CancelSafeguardController;
import com.ixvonor.rongyiguang.network.controller.myorder.SafeguardInfoController;
import com.ixvonor.rongyiguang.param.SonOrderIdParam;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 等待商家处理阶段
 */
public class SafeguardCancelFragment extends BaseFragment {

    /**
     * These four views are assigned by the view injector and must be set before initView or the
     * info listener touches them.
     */
    RecyclerView imgListView;
    TextView refundTime;
    TextView safeguardRemarks;
    TextView closeTimeInfo;

    /**
     * Created in initView. The info listener adds picture items to it, which works because
     * initView runs before requestInfo.
     */
    ImgListAdapter imgAdapter;
    private SafeguardInfoController infoController;
    private CancelSafeguardController cancelController;
    private String subOrderId;
    private UiDisplayListener<SafeguardInfoModel> infoListener = new SafeguardCancelFragment$1(this);
    private UiDisplayListener<InfoBaseModel> cancelListener = new SafeguardCancelFragment$2(this);

    /**
     * Stores the id under the key "id", which onCreate reads back. A fragment built without this
     * method has null arguments, and onCreate would fail on them.
     */
    public static SafeguardCancelFragment newInstance(String subOrderId) {
        SafeguardCancelFragment fragment = new SafeguardCancelFragment();
        Bundle b = new Bundle();
        b.putString("id", subOrderId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_safeguard_cancel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        subOrderId = getArguments().getString("id");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        // initView must come first because the info response writes into imgAdapter.
        requestInfo();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgListView.setLayoutManager(manager);
        imgAdapter = new ImgListAdapter(getActivity());
        imgListView.setAdapter(imgAdapter);
    }

    private void requestInfo() {
        // The controller is built once and reused, while a new parameter object is set on every
        // call.
        if (infoController == null) {
            infoController = new SafeguardInfoController(infoListener);
        }

        SonOrderIdParam param = new SonOrderIdParam();
        param.sonOrderId = subOrderId;
        infoController.orderIdParam = param;
        // infoListener dismisses this dialog on both success and failure.
        ProgressDialogHelper.showDefault(getActivity());
        infoController.loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shop IM ids from the info response. The field stays null until a non-empty array has loaded.
     */
    String[] shopIms;

    void contactShop() {
        // Without loaded ids a click does nothing. The first id is the chat target, and the whole
        // array is added as imIds only when there are two or more. For example, {a, b} sends id a
        // and imIds {a, b}.
        if (shopIms != null && shopIms.length > 0) {
            Intent imIntent = new Intent(getActivity(), ChatMessageActivity.class);
            imIntent.putExtra("id", shopIms[0]);
            if (shopIms.length > 1) {
                imIntent.putExtra("imIds", shopIms);
            }
            startActivity(imIntent);
        }
    }

    /**
     * Each call sends a fresh cancel request for subOrderId. cancelListener dismisses the progress
     * dialog shown here.
     */
    void onCancel() {
        if (cancelController == null) {
            cancelController = new CancelSafeguardController(cancelListener);
        }

        SonOrderIdParam param = new SonOrderIdParam();
        param.sonOrderId = subOrderId;
        cancelController.sonOrderIdParam = param;
        ProgressDialogHelper.showDefault(getActivity());
        cancelController.loadData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either controller may still be null if its request was never made.
        if (infoController != null) {
            infoController.setListener(null);
        }
        if (cancelController != null) {
            cancelController.setListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page tracking: onPageEnd here pairs with onPageStart in onResume, both keyed
        // by TAG.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
