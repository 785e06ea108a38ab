/*
 * Form for submitting the shipping details of a refund. The company is picked in
 * AfterSalesChooseDataActivity through startActivityForResult, whose result fills the company text
 * and expressId. Submitting checks both inputs, sends them with refundId through
 * UpdateExpressInfoController and shows a progress dialog. On success, the bill number and company
 * name go back to the host activity under "orderId" and "data" with RESULT_OK, and the activity
 * finishes.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.TextIdData;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.UpdateExpressInfoController;
import com.ixvonor.rongyiguang.param.UpdateExpressInfoParam;
import com.ixvonor.rongyiguang.ui.AfterSalesChooseDataActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

public class EditExpressInfoFragment extends BaseFragment {
    TextView expressTextView;
    MaterialEditText expressNumberInput;

    private String refundId;

    private UpdateExpressInfoController updateController;
    /**
     * Set only from the chooser's result; it stays null if no company was picked that way.
     */
    private String expressId;
    /**
     * Captured at submit time so the listener can return the values that were actually sent.
     */
    String  expressName;
    String expressBillId;
    /**
     * Static, so the parameter of onActivityResult that shadows it must be qualified with the
     * class name.
     */
    static int requestCode = 1;

    private UiDisplayListener<InfoBaseModel> updateListener = new UiDisplayListener<InfoBaseModel>() {
        @Override
        public void onDataLoaded(InfoBaseModel infoBaseModel) {
            onUpdateLoaded(infoBaseModel);
        }

        private void onUpdateLoaded(InfoBaseModel infoBaseModel) {
            ProgressDialogHelper.dismissCurrent();
            if (infoBaseModel==null||!infoBaseModel.success){
                ToastHelper.show(getActivity(),R.string.express_submit_failed);
            }else{
                // Reuses the activity's own launch intent as the result, so its original extras go
                // back along with the two new ones.
                Intent intent = getActivity().getIntent();
                intent.putExtra("orderId",expressBillId);
                intent.putExtra("data",expressName);
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(),R.string.express_submit_failed);
        }
    };

    public static EditExpressInfoFragment newInstanceWithId(String id){
        EditExpressInfoFragment fragment = new EditExpressInfoFragment();
        Bundle args = new Bundle();
        args.putString("id",id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_express_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refundId = getArguments().getString("id");
    }


    void submitExpressInfo(){
        // The company is checked before the number, and only the first empty field gets a toast.
        if (StringHelper.isEmpty(expressTextView)){
            ToastHelper.show(getActivity(),R.string.express_company_empty);
        }else if (StringHelper.isEmpty(expressNumberInput)){
            ToastHelper.show(getActivity(),R.string.express_number_empty);
        }else {
            // The controller is created once and reused for later submits.
            if (updateController==null){
                updateController = new UpdateExpressInfoController(updateListener);
            }
            expressName = StringHelper.getText(expressTextView);
            expressBillId = StringHelper.getText(expressNumberInput);

            UpdateExpressInfoParam param = new UpdateExpressInfoParam();
            param.refundId = refundId;
            param.expressBillId = expressBillId;
            param.expressName = expressName;
            param.expressId = expressId;

            updateController.expressInfoParam = param;

            ProgressDialogHelper.showDefault(getActivity());
            updateController.loadData();
        }
    }

    void chooseExpress(){
        Intent data = new Intent();
        data.putExtra("id",1);
        data.setClass(getActivity(), AfterSalesChooseDataActivity.class);
        startActivityForResult(data, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode== EditExpressInfoFragment.requestCode&&resultCode== Activity.RESULT_OK){
            // Reads the extra without a null check, so a RESULT_OK reply must carry a TextIdData
            // under "data".
            TextIdData infoData = data.getParcelableExtra("data");
            expressTextView.setText(infoData.text);
            expressId = infoData.id;
        }
    }


    /**
     * Clearing the listener keeps a late response from finishing an activity this fragment no
     * longer belongs to.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (updateController!=null){
            updateController.setListener(null);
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
