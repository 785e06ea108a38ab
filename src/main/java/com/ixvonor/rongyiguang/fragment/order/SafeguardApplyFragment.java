/*
 * Lets the user file a safeguard request for one sub-order, made of a text description and
 * optional pictures. submit() first creates the safeguard on the server and keeps the returned
 * safeguardId. If pictures were chosen, the flow then fetches upload credentials, uploads the
 * pictures one at a time, and sends their URLs back against that safeguardId. pictureIndex,
 * uploadKey and uploadedPicUrls are shared across these callbacks, so each upload must finish
 * before the next starts. Both endings show a dialog that closes the activity and post events
 * asking other screens to finish or refresh.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.model.GetYunKeyModel;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.model.RequestSafeguardModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.RequestSafeguardController;
import com.ixvonor.rongyiguang.network.controller.myorder.UpdateSafeguardPicController;
import com.ixvonor.rongyiguang.param.RequestSafeguardParam;
import com.ixvonor.rongyiguang.param.UpdateSafeguardPicParam;
import com.ixvonor.rongyiguang.ui.MyOrderManageActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.ChoosePictureUpView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.UUID;

import de.greenrobot.event.EventBus;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;
import upyun.CompleteListener;
import upyun.ProgressListener;
import upyun.UpFile2UpYunParam;
import upyun.controller.GetYunKeyController;
import upyun.controller.UploadFile2UpYun;

public class SafeguardApplyFragment extends BaseFragment {

    /**
     * Filled by the view injector, and null before injection and after reset.
     */
    ChoosePictureUpView choosePictureView;
    MaterialEditText safeguardInfoEdit;

    private String subOrderId;
    private RequestSafeguardController requestSafeguardController;
    /**
     * Set once the server has created the safeguard. While it is non-null, submit skips creation
     * and goes straight to uploading pictures, so a retry after a failed upload does not create a
     * second safeguard.
     */
    String safeguardId;

    /**
     * The sub-order id travels in the arguments bundle under "id", so it is still there when the
     * fragment is re-created, and onCreate reads it back.
     */
    public static SafeguardApplyFragment newInstance(String subOrderId) {
        SafeguardApplyFragment sf = new SafeguardApplyFragment();
        Bundle args = new Bundle();
        args.putString("id", subOrderId);
        sf.setArguments(args);

        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_safeguard_apply;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set, so the fragment is meant to be built through newInstance.
        subOrderId = getArguments().getString("id");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes picker results to the chooser view so it receives the picked images, whose list
        // getPictures() later supplies to the upload steps.
        choosePictureView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called from the debounced submit button. An empty description stops the flow with a toast
     * before any network call.
     */
    void submit() {
        if (StringHelper.isEmpty(safeguardInfoEdit)) {
            ToastHelper.show(getActivity(), R.string.safeguard_info_empty);
            return;
        }
        if (safeguardId != null) {
            // The safeguard already exists; only the pictures still need to be attached.
            requestYunKey();
            return;
        }
        // The controller is created lazily and reused, and its param is replaced on each call.
        if (requestSafeguardController == null) {
            requestSafeguardController =
                    new RequestSafeguardController(requestSafeguardListener);
        }
        String info = safeguardInfoEdit.getText().toString().trim();
        RequestSafeguardParam param = new RequestSafeguardParam();
        param.sonOrderId = subOrderId;
        param.safeguardComment = info;
        requestSafeguardController.safeguardParam = param;
        // The progress dialog shown here is dismissed by either callback of
        // requestSafeguardListener.
        ProgressDialogHelper.showDefault(getActivity());
        requestSafeguardController.loadData();
    }

    private UiDisplayListener<RequestSafeguardModel> requestSafeguardListener =
            new UiDisplayListener<RequestSafeguardModel>() {
                @Override
                public void onDataLoaded(RequestSafeguardModel data) {
                    handleSafeguardResponse(data);
                }

                @Override
                public void onLoadFailed() {
                    ProgressDialogHelper.dismissCurrent();
                    ToastHelper.show(getActivity(), R.string.operation_fail);
                }
            };

    /**
     * On failure it shows the server's message if it has one, otherwise a generic text. A success
     * with no info ends silently and leaves safeguardId null, so the next submit creates the
     * safeguard again.
     */
    private void handleSafeguardResponse(RequestSafeguardModel data) {
        ProgressDialogHelper.dismissCurrent();
        if (data == null || !data.success) {
            String error = getString(R.string.operation_fail);
            if (data != null && StringHelper.isNotEmpty(data.message)) {
                error = data.message;
            }
            ToastHelper.show(getActivity(), error);
            return;
        }
        if (data.info == null) {
            return;
        }
        // Stored before the picture check, so a later failed upload can be retried through submit
        // without creating the safeguard again.
        safeguardId = data.info.safeguardId;
        // 查看是否有图片需要上传
        if (choosePictureView.getPictures() == null || choosePictureView.getPictures().size() <= 0) {
            // With no pictures the flow ends here. The dialog's button finishes the activity,
            // while the two events are posted at once without waiting for the button.
            String desc = getString(R.string.apply_safeguard_success);
            new MaterialDialog.Builder(getActivity()).title(getString(R.string.operation_fail_tip))
                    .content(desc)
                    .positiveText(getString(R.string.button_sure))
                    .callback(new MaterialDialog.ButtonCallback() {

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            getActivity().finish();
                        }
                    })
                    .show();
            AfterSalesSellerHandleFragment.postFinishEvent(EventBus.getDefault());
            MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
            return;
        }
        // Otherwise the picture path starts, and the dialog and events come later from
        // handleUpdateResponse.
        requestYunKey();
    }

    //////////////////////////////////////////////
    //////////获取又拍云key
    /////////////////////////////////////////////
    private GetYunKeyController yunKeyController;
    private UiDisplayListener<GetYunKeyModel> yunKeyListener =
            new UiDisplayListener<GetYunKeyModel>() {
                @Override
                public void onDataLoaded(GetYunKeyModel data) {
                    handleYunKeyResponse(data);
                }

                @Override
                public void onLoadFailed() {
                    ProgressDialogHelper.dismissCurrent();
                    ToastHelper.show(getActivity(), R.string.image_upload_fail);
                }
            };

    /**
     * Shows the shared progress dialog, which handleYunKeyResponse or onLoadFailed dismisses.
     */
    final void requestYunKey() {
        if (yunKeyController == null) {
            yunKeyController = new GetYunKeyController(yunKeyListener);
        }
        ProgressDialogHelper.showDefault(getActivity());
        yunKeyController.requestYunKey();
    }

    /**
     * A failure with no message ends without any toast. Each of the three yun fields changes only
     * when the server sends a non-empty value, and otherwise keeps its previous value.
     */
    private void handleYunKeyResponse(GetYunKeyModel model) {
        ProgressDialogHelper.dismissCurrent();
        if (model == null || !model.success) {
            if (model != null && StringHelper.isNotEmpty(model.message)) {
                ToastHelper.show(getActivity(), model.message);
            }

            return;
        }
        if (model.info == null) {
            ToastHelper.show(getActivity(), R.string.image_upload_fail);
            return;
        }
        if (StringHelper.isNotEmpty(model.info.yunBaseUrl)) {
            yunBaseUrl = model.info.yunBaseUrl;
        }
        if (StringHelper.isNotEmpty(model.info.yunBucketName)) {
            yunBucketName = model.info.yunBucketName;
        }
        if (StringHelper.isNotEmpty(model.info.yunFileKey)) {
            yunFileKey = model.info.yunFileKey;
        }
        // start upload photo
        startUploadPictures();
    }

    /**
     * Upload state shared by the callbacks below. pictureIndex points at the next local picture,
     * and uploadKey holds the current save path and then its full URL. uploadedPicUrls collects
     * the finished URLs in upload order.
     */
    ProgressDialog uploadProgressDialog;
    int pictureIndex = 0;
    String yunBaseUrl = "";
    String yunFileKey = "";
    String yunBucketName = "";
    String uploadKey;
    ArrayList<String> uploadedPicUrls;

    /**
     * Clearing the list and index makes a retry start again from the first picture instead of
     * appending to an earlier partial run.
     */
    final void startUploadPictures() {
        if (uploadedPicUrls == null) {
            uploadedPicUrls = new ArrayList<>();
        }
        uploadedPicUrls.clear();
        pictureIndex = 0;
        uploadNextPicture();
    }

    /**
     * Uploads run strictly one after another, because each successful completion increments
     * pictureIndex and calls back here. Example: with 3 pictures, indices 0, 1 and 2 upload, and
     * at index 3 control passes to updateSafeguardPics.
     */
    final void uploadNextPicture() {
        if (pictureIndex < choosePictureView.getPictures().size()) {
            UpFile2UpYunParam param = new UpFile2UpYunParam();
            param.bucketName = yunBucketName;
            param.fileKey = yunFileKey;
            param.localFilePath = choosePictureView.getPictures().get(pictureIndex);
            UUID uuid = UUID.randomUUID();
            // A random UUID under the sub-order's folder keeps the names of pictures from
            // colliding. The .jpg suffix is fixed, whatever the source file is.
            uploadKey = "/afterSales/safeguard/" + subOrderId + "/" + uuid.toString() + ".jpg";
            param.savePath = uploadKey;
            uploadFile2UpYun.upload(param);
        } else {
             updateSafeguardPics();
        }
    }

    /**
     * Sends every uploaded URL in a single string, joined with the ';' separator by
     * Utils.joinStrings.
     */
    private void updateSafeguardPics() {
        if (updateSafeguardPicController == null) {
            updateSafeguardPicController = new UpdateSafeguardPicController(updateSafeguardListener);
        }
        UpdateSafeguardPicParam param = new UpdateSafeguardPicParam();
        param.safeguardId = safeguardId;
        param.safeguardPicList= Utils.joinStrings(uploadedPicUrls,
                ";");
        ProgressDialogHelper.showDefault(getActivity());
        updateSafeguardPicController.safeguardPicParam = param;
        updateSafeguardPicController.loadData();
    }

    /**
     * Builds the dialog on the first progress report and reuses it for later pictures. Each
     * completion dismisses it, and the next progress report shows it again.
     */
    private ProgressListener uploadProgressListener = new ProgressListener() {
        @Override
        public void onProgress(long current, long total) {
            if (uploadProgressDialog == null) {
                uploadProgressDialog = new ProgressDialog(getActivity());
                CircularProgressDrawable d = new CircularProgressDrawable.Builder(getActivity())
                        .colors(getActivity().getResources().getIntArray(R.array.primary_color_array))
                        .sweepSpeed(1.f)
                        .strokeWidth(4.f)
                        .style(CircularProgressDrawable.Style.ROUNDED)
                        .build();
                uploadProgressDialog.setIndeterminateDrawable(
                        d
                );
                uploadProgressDialog.setCanceledOnTouchOutside(
                        true
                );
            }
            // Example: current 512 and total 2048 give 0.25, which shows as 25%. The int cast
            // truncates, so 999 of 1000 shows as 99%.
            float per = (float) current * 1f / (float) total * 1f;
            int percent = (int) (per * 100);
            String msg = getString(R.string.doing_upload) + percent + "%";
            uploadProgressDialog.setMessage(msg);
            if (!uploadProgressDialog.isShowing()) {
                uploadProgressDialog.show();
            }
        }
    };

    /**
     * Created together with the fragment and released in onDestroy.
     */
    private UploadFile2UpYun uploadFile2UpYun = new UploadFile2UpYun(uploadProgressListener, new CompleteListener() {
        @Override
        public void onComplete(boolean ret, String result, String error) {
            if (uploadProgressDialog != null) {
                uploadProgressDialog.dismiss();
            }
            if (ret) {
                // Turns the relative save path into a full URL on the bucket's host before storing
                // it, and the next picture then rebuilds uploadKey from scratch.
                uploadKey = String.format("http://%1$s.b0.upaiyun.com", yunBucketName)
                        + uploadKey;
                uploadedPicUrls.add(uploadKey);
                pictureIndex += 1;
                uploadNextPicture();
            } else {
                // On failure the chain stops with pictureIndex left at the failed picture.
                // Pressing submit again restarts from index 0, because safeguardId is already set.
                ToastHelper.show(getActivity(), R.string.image_upload_fail);
            }
        }
    });

    private UpdateSafeguardPicController updateSafeguardPicController;
    private UiDisplayListener<InfoBaseModel> updateSafeguardListener = new UiDisplayListener<InfoBaseModel>() {
        @Override
        public void onDataLoaded(InfoBaseModel data) {
            handleUpdateResponse(data);
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(),
                    R.string.network_error);
        }
    };

    /**
     * Final step of the picture path, ending the same way as the no-picture branch in
     * handleSafeguardResponse.
     */
    private void handleUpdateResponse(InfoBaseModel data) {
        ProgressDialogHelper.dismissCurrent();
        if (data == null || !data.success) {
            ToastHelper.show(getActivity(),
                    R.string.network_error);
            return;
        }
        String desc = getString(R.string.apply_safeguard_success);
        new MaterialDialog.Builder(getActivity()).title(getString(R.string.operation_fail_tip))
                .content(desc)
                .positiveText(getString(R.string.button_sure))
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        getActivity().finish();
                    }
                })
                .show();
        AfterSalesSellerHandleFragment.postFinishEvent(EventBus.getDefault());
        MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
    }

    /**
     * The null checks cover controllers that were never created because the flow never reached
     * their step.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestSafeguardController != null) {
            requestSafeguardController.setListener(null);
        }
        if (updateSafeguardPicController != null) {
            updateSafeguardPicController.setListener(null);
        }
        if (yunKeyController != null) {
            yunKeyController.setListener(null);
        }
        if (uploadFile2UpYun != null) {
            uploadFile2UpYun.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so the analytics page time for TAG covers only the
        // span while the screen is in front.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
