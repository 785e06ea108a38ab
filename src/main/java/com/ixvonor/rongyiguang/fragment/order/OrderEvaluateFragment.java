/*
 * Lets the user rate an order, write a comment and attach photos for each sub-order, then posts
 * the review. The order arrives as one of two parcelable types, marked by a type flag; onCreate
 * copies its ids and avatar into fields, and onViewCreated builds the header and one item view per
 * sub-order, keyed "0", "1" and so on in itemViews. Submitting validates every comment, fetches
 * the UpYun bucket and key when none is cached, then uploads pictures one at a time, collecting
 * the resulting URLs per sub-order in picturesMap. Only after the last item is done does
 * postComment send the review, and a successful reply finishes the activity.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.MyOrderListData;
import com.ixvonor.rongyiguang.bean.OrderListData;
import com.ixvonor.rongyiguang.bean.SonOrderDetail;
import com.ixvonor.rongyiguang.model.GetYunKeyModel;
import com.ixvonor.rongyiguang.model.TipInfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.MyOrderCommentController;
import com.ixvonor.rongyiguang.param.MyOrderCommentParam;
import com.ixvonor.rongyiguang.ui.MyOrderManageActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.OrderEvaluateItemView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import upyun.CompleteListener;
import upyun.ProgressListener;
import upyun.UpFile2UpYunParam;
import upyun.controller.GetYunKeyController;
import upyun.controller.UploadFile2UpYun;

public class OrderEvaluateFragment extends BaseFragment {
    /**
     * Argument keys: ORDER_TYPE holds 0 for an OrderListData or 1 for a MyOrderListData, and
     * ORDER_DATA holds the parcelable order of that type.
     */
    private static final String ORDER_TYPE = "type";
    private static final String ORDER_DATA = "data";

    /**
     * Package-private so the view injector can assign them; they are null until injection and
     * again after reset.
     */
    TextView shopNameView;
    TextView scoreView;
    CircleImageView headView;
    RatingBar ratingBar;
    TextView guideNameView;
    LinearLayout container;

    /**
     * 0 or 1 as set by newInstance; any other value leaves every order field null and the header
     * untouched.
     */
    private int mType;
    private OrderListData orderData;
    private MyOrderListData myOrderData;
    /**
     * Copied from whichever order object was passed, so later code can use them without checking
     * mType.
     */
    private String orderId;
    private String shopId;
    private String userLogo;
    private String nickName;

    /**
     * Created on the first upload progress callback and reused for every later picture.
     */
    ProgressDialog progressDialog;

    /**
     * Keys are item positions as strings from "0" upward, so loops can rebuild them from an int
     * index; the same key is set as the tag of each item's picture chooser.
     */
    private HashMap<String, OrderEvaluateItemView> itemViews = new HashMap<>();
    private MyOrderCommentController commentController;
    /**
     * 提交评论结果监听
     */
    private UiDisplayListener<TipInfoBaseModel> commentListener = new UiDisplayListener<TipInfoBaseModel>() {

        @Override
        public void onDataLoaded(final TipInfoBaseModel data) {
            handleCommentResult(data);
        }

        @Override
        public void onLoadFailed() {
            // Dismisses the spinner shown by postComment before reporting the failure.
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.evaluate_load_failed);
        }

        // Dismisses the spinner, then branches: success shows a dialog with the server's tip, or
        // the default text when the tip is empty; code "2" shows the server message only when one
        // is present and otherwise shows nothing; any other failure, or a null reply, shows the
        // generic failure toast.
        public void handleCommentResult(final TipInfoBaseModel data) {
            ProgressDialogHelper.dismissCurrent();
            if (data == null) {
                ToastHelper.show(getActivity(), R.string.evaluate_load_failed);
            } else if (data.success) {
                final String defaultSuccessTips = getString(R.string.evaluate_submit_success);
                String messages = null;
                if (data != null && data.info != null && StringHelper.isNotEmpty(data.info.tip)) {
                    messages = data.info.tip;
                } else {
                    messages = defaultSuccessTips;
                }
                new MaterialDialog.Builder(getActivity()).title(getString(R.string.app_name)).content(
                        messages).positiveText(
                        getString(R.string.dialog_ok)).callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Confirming the dialog asks the order lists to refresh through the
                        // default event bus, then finishes the hosting activity.
                        MyOrderManageActivity.postRefreshEvent(EventBus.getDefault());
                        getActivity().finish();
                    }
                }).show();
            } else {
                if ("2".equals(data.code)) {
                    if (StringHelper.isNotEmpty(data.message)) {
                        ToastHelper.show(getActivity(), data.message);
                    }
                } else {
                    ToastHelper.show(getActivity(), R.string.evaluate_load_failed);
                }
            }
        }
    };

    private GetYunKeyController yunKeyController;
    /**
     * Receives the reply to fetchYunKey; a successful reply with info starts the uploads, so the
     * submit flow resumes here.
     */
    private UiDisplayListener<GetYunKeyModel> yunKeyListener = new UiDisplayListener<GetYunKeyModel>() {

        @Override
        public void onDataLoaded(final GetYunKeyModel data) {
            handleYunKeyResult(data);
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.upload_init_failed);
        }

        // Non-empty bucket name and file key replace the cached ones, while empty values keep the
        // previous ones, which start as empty strings. A failed reply shows the server message
        // only when it has one.
        public void handleYunKeyResult(final GetYunKeyModel data) {
            ProgressDialogHelper.dismissCurrent();
            if (data != null && data.success) {
                if (data.info != null) {
                    if (StringHelper.isNotEmpty(data.info.yunBucketName)) {
                        yunBucketName = data.info.yunBucketName;
                    }
                    if (StringHelper.isNotEmpty(data.info.yunFileKey)) {
                        yunFileKey = data.info.yunFileKey;
                    }
                    startUploads();
                } else {
                    ToastHelper.show(getActivity(), R.string.upload_init_failed);
                }
            } else {
                if (data != null && StringHelper.isNotEmpty(data.message)) {
                    ToastHelper.show(getActivity(), data.message);
                }
            }
        }
    };

    private ProgressListener uploadProgressListener = new ProgressListener() {
        @Override
        public void onProgress(final long currentSize, final long totalSize) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminateDrawable(
                        new CircularProgressDrawable.Builder(getActivity()).colors(
                                getActivity().getResources().getIntArray(R.array.progress_colors))
                                .sweepSpeed(1f).strokeWidth(4f).style(
                                        CircularProgressDrawable.Style.ROUNDED)
                                .build());
                progressDialog.setCanceledOnTouchOutside(true);
            }

            // Example: 512 of 2048 bytes gives 0.25 * 100 = 25, shown after the uploading label as
            // 25%.
            final int downloadPercent = (int) ((float) currentSize * 1.0f / (float) totalSize
                    * 1.0f * 100);
            String msg = getString(R.string.uploading_percent) + downloadPercent + "%";
            progressDialog.setMessage(msg);
            // The dialog is shown again for each picture because onComplete dismisses it.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    };

    /**
     * 图片上传结果监听
     */
    private UploadFile2UpYun uploader = new UploadFile2UpYun(uploadProgressListener,
            new CompleteListener() {
                @Override
                public void onComplete(final boolean result, final String error,
                        final String returnInfo) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // On success the relative path held in uploadPath is prefixed with the
                    // bucket's public host, stored for the current item, and the next picture is
                    // started; this depends on only one upload running at a time, since uploadPath
                    // is shared.
                    if (result) {
                        uploadPath = String.format("http://%1$s.b0.upaiyun.com", yunBucketName)
                                + uploadPath;
                        uploadedUrls.add(uploadPath);
                        picIndex++;
                        uploadNextPicture();
                    } else {
                        // On failure the chain stops here: no further picture is uploaded and
                        // postComment is not reached until the user submits again, which restarts
                        // every upload.
                        ToastHelper.show(getActivity(),
                                R.string.upload_init_failed);
                    }

                }
            });

    /**
     * Builds the fragment for an OrderListData order, flagged as type 0.
     */
    public static OrderEvaluateFragment newInstance(OrderListData orderData) {
        final OrderEvaluateFragment fragment = new OrderEvaluateFragment();
        final Bundle arguments = new Bundle();
        arguments.putInt(ORDER_TYPE, 0);
        // Setting the class loader lets the bundle find the parcelable class when it is read back.
        arguments.setClassLoader(OrderListData.class.getClassLoader());
        arguments.putParcelable(ORDER_DATA, orderData);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Same as above for a MyOrderListData order, flagged as type 1.
     */
    public static OrderEvaluateFragment newInstance(MyOrderListData orderData) {
        final OrderEvaluateFragment fragment = new OrderEvaluateFragment();
        final Bundle arguments = new Bundle();
        arguments.putInt(ORDER_TYPE, 1);
        arguments.setClassLoader(MyOrderListData.class.getClassLoader());
        arguments.putParcelable(ORDER_DATA, orderData);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (getArguments() != null) {
            mType = getArguments().getInt(ORDER_TYPE);
            if (mType == 0) {
                // The loader is set again before reading, because a bundle restored by the system
                // does not keep the one set in newInstance.
                getArguments().setClassLoader(OrderListData.class.getClassLoader());
                orderData = getArguments().getParcelable(ORDER_DATA);
                if (orderData != null) {
                    orderId = orderData.orderId;
                    shopId = orderData.shopId;
                    userLogo = orderData.userLogo;
                    nickName = orderData.nickName;
                }
            } else if (mType == 1) {
                getArguments().setClassLoader(MyOrderListData.class.getClassLoader());
                myOrderData = getArguments().getParcelable(ORDER_DATA);
                if (myOrderData != null) {
                    orderId = myOrderData.orderId;
                    shopId = myOrderData.shopId;
                    userLogo = myOrderData.userLogo;
                    nickName = myOrderData.nickName;
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_evaluate;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the bar editable; each change shows the whole-star part of the rating in
        // scoreView, so 3.5 is shown as 3.
        ratingBar.setIsIndicator(false);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(final RatingBar ratingBar, final float rating,
                    final boolean fromUser) {
                scoreView.setText((int) rating + "分");
            }
        });

        updateHeader();
    }

    /**
     * Fills the header with item views built from the sub-orders, a guide or shop label with a
     * name, and an avatar. Type 0 treats guideType 1 as a guide and type 1 uses isGuide(). The
     * avatar loads from userLogo through Picasso with a guide or shop fallback image; without a
     * logo the fallback is set directly, and a missing order gets the guide placeholder.
     */
    private void updateHeader() {
        if (mType == 0) {
            addItemViews(orderData.sonOrderList);
            if (orderData != null) {
                if (orderData.guideType == 1) {
                    guideNameView.setText(R.string.evaluate_guide_label);
                    shopNameView.setText(nickName);
                } else {
                    guideNameView.setText(R.string.evaluate_shop_label);
                    shopNameView.setText(orderData.nickName);
                }
            }
        } else if (mType == 1) {
            addItemViews(myOrderData.sonOrderList);
            if (myOrderData != null) {
                if (myOrderData.isGuide()) {
                    guideNameView.setText(R.string.evaluate_guide_label);
                    shopNameView.setText(nickName);
                } else {
                    guideNameView.setText(R.string.evaluate_shop_label);
                    shopNameView.setText(myOrderData.nickName);
                }
            }
        }

        if (StringHelper.isNotEmpty(userLogo)) {
            if (mType == 0 && orderData != null) {
                Picasso.with(getActivity())
                        .load(userLogo)
                        .error(orderData.isGuide()
                                ? R.drawable.guide_avatar_placeholder
                                : R.drawable.live_logo_error)
                        .placeholder(orderData.isGuide()
                                ? R.drawable.guide_avatar_placeholder
                                : R.drawable.live_logo_error)
                        .into(headView);
            } else if (mType == 1 && myOrderData != null) {
                Picasso.with(getActivity())
                        .load(userLogo)
                        .error(myOrderData.isGuide()
                                ? R.drawable.guide_avatar_placeholder
                                : R.drawable.live_logo_error)
                        .placeholder(myOrderData.isGuide()
                                ? R.drawable.guide_avatar_placeholder
                                : R.drawable.live_logo_error)
                        .into(headView);
            }
        } else {
            if (mType == 0) {
                if (orderData != null) {
                    headView.setImageResource(orderData.isGuide()
                            ? R.drawable.guide_avatar_placeholder
                            : R.drawable.live_logo_error);

                } else {
                    headView.setImageResource(R.drawable.guide_avatar_placeholder);
                }

            } else if (mType == 1) {
                if (myOrderData != null) {
                    headView.setImageResource(myOrderData.isGuide()
                            ? R.drawable.guide_avatar_placeholder
                            : R.drawable.live_logo_error);

                } else {
                    headView.setImageResource(R.drawable.guide_avatar_placeholder);
                }
            }
        }
    }

    /**
     * Records which item's picture chooser was tapped by parsing its string tag, so
     * onActivityResult can route the picker result back to that item.
     */
    private View.OnClickListener tagClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            selectedIndex = Integer.parseInt(v.getTag().toString());
        }
    };

    /**
     * 通过{@link SonOrderDetail}添加评论view item
     */
    private void addItemViews(final ArrayList<SonOrderDetail> sonOrderList) {
        // Numbers items from 0 in list order; the number serves as both the itemViews key and the
        // chooser tag.
        int i = 0;
        for (SonOrderDetail sonOrderDetail : sonOrderList) {
            final String key = String.valueOf(i);
            final OrderEvaluateItemView itemView = new OrderEvaluateItemView(getActivity());
            itemView.setSonOrderDetail(sonOrderDetail);
            itemView.choosePictureView.setViewListener(tagClickListener);
            itemView.choosePictureView.setTag(key);
            itemViews.put(key, itemView);
            container.addView(itemView);
            i++;
        }
    }

    /**
     * Position of the last tapped picture chooser; stays 0 before any tap.
     */
    int selectedIndex;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the selected item receives the result; when the key is absent the result is
        // dropped.
        String key = String.valueOf(selectedIndex);
        if (itemViews.containsKey(key)) {
            OrderEvaluateItemView itemView = itemViews.get(key);
            itemView.choosePictureView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Called by the publish button. A bucket name cached by an earlier key fetch skips the request
     * and starts uploads at once; otherwise uploads start from the key callback.
     */
    void submit() {
        if (validateComments()) {
            if (StringHelper.isNotEmpty(yunBucketName)) {
                startUploads();
            } else {
                fetchYunKey();
            }
        }
    }

    /**
     * 验证用户是否填写了评论
     */
    private boolean validateComments() {
        // Stops at the first empty comment and names it by its 1-based position, so an empty third
        // item fills the format with 3.
        boolean verify = true;
        final String messageFormat = getString(R.string.evaluate_item_required_format);
        for (int i = 0; i < itemViews.size(); i++) {
            final String key = String.valueOf(i);
            final String text = itemViews.get(key).metEvaluateInput.getText().toString();
            if (StringHelper.isEmpty(text)) {
                ToastHelper
                        .show(getActivity(), String.format(messageFormat, i + 1));
                verify = false;
                break;
            }
        }
        return verify;
    }

    /**
     * 提交评论
     */
    private void postComment() {
        // Builds the request from the header rating and from each item's text, level and uploaded
        // URLs, then shows a spinner that commentListener dismisses.
        if (commentController == null) {
            commentController = new MyOrderCommentController(commentListener);
        }
        MyOrderCommentParam param = new MyOrderCommentParam();
        param.orderId = orderId;
        param.shopId = shopId;
        // The rating is truncated to an int. For the shop level, 5 stars give "1", 2 to 4 give
        // "2", and 0 or 1 give "3"; for example 3.5 stars becomes 3, shop level "2" and mark "50".
        int level = (int) ratingBar.getRating();
        if (level >= 5) {
            param.shopLevel = "1";
        } else if (level >= 2) {
            param.shopLevel = "2";
        } else {
            param.shopLevel = "3";
        }

        param.mark = getMarkByRating(level);
        param.sonOrderList = new ArrayList<>();
        for (int i = 0; i < itemViews.size(); i++) {
            MyOrderCommentParam.sonOrder sonOrder = new MyOrderCommentParam.sonOrder();
            final String key = String.valueOf(i);
            OrderEvaluateItemView itemView = itemViews.get(key);
            SonOrderDetail sonOrderDetail = itemView.getSonOrderDetail();
            sonOrder.sonOrderId = sonOrderDetail.sonOrderId;
            sonOrder.commentDetail = itemView.metEvaluateInput.getText().toString();
            sonOrder.commentLevel = itemView.evaluateView.getCurrentIndex();
            // Pictures are looked up by sub-order id; after a full upload pass each item has an
            // entry, possibly an empty list, which is sent as an array.
            if (picturesMap.containsKey(sonOrderDetail.sonOrderId)) {
                final ArrayList<String> pictures = picturesMap.get(sonOrderDetail.sonOrderId);
                sonOrder.commentPicList = pictures.toArray(new String[pictures.size()]);
            }

            param.sonOrderList.add(sonOrder);
        }
        commentController.commentParam = param;
        ProgressDialogHelper.showDefault(getActivity());
        commentController.loadData();
    }

    /**
     * Maps 1 to 5 stars onto 10, 30, 50, 70 and 90; any other value, including 0, gives "0".
     */
    private String getMarkByRating(final int rating) {
        if (rating == 1) {
            return "10";
        } else if (rating == 2) {
            return "30";
        } else if (rating == 3) {
            return "50";
        } else if (rating == 4) {
            return "70";
        } else if (rating == 5) {
            return "90";
        } else {
            return "0";
        }
    }

    /**
     * 获取upyun的远端相关key
     */
    private void fetchYunKey() {
        // The controller is created once and reused; the spinner shown here is dismissed by
        // yunKeyListener.
        if (yunKeyController == null) {
            yunKeyController = new GetYunKeyController(yunKeyListener);
        }
        ProgressDialogHelper.showDefault(getActivity());
        yunKeyController.requestYunKey();
    }

    /**
     * UpYun credentials cached from the last successful key fetch; a non-empty bucket name lets
     * later submits skip the fetch.
     */
    String yunFileKey = "";
    String yunBucketName = "";
    /**
     * Server-side path of the picture now uploading; set before each upload and read back in
     * onComplete to form the full URL.
     */
    String uploadPath;

    /**
     * Uploaded picture URLs per sub-order id, filled as each item finishes.
     */
    private HashMap<String, ArrayList<String>> picturesMap;

    /**
     * URLs uploaded so far for the current item; handed to picturesMap when that item is done.
     */
    ArrayList<String> uploadedUrls;

    /**
     * 提交上传图片任务
     */
    final void startUploads() {
        // Resets all upload progress, so each submit uploads every picture again, starting from
        // the first item.
        if (picturesMap == null) {
            picturesMap = new HashMap<>();
        }
        picturesMap.clear();
        uploadedUrls = new ArrayList<>();
        uploadedUrls.clear();
        currentSonIndex = 0;
        picIndex = 0;
        uploadNextPicture();
    }

    /**
     * Upload cursor: item position and picture position within it, advanced only by
     * uploadNextPicture and the upload completion callback.
     */
    private int currentSonIndex;
    int picIndex = 0;

    /**
     * Walks the items in order. If the current item has a picture at picIndex, it uploads that
     * picture and returns, and onComplete advances picIndex and calls back in. Once an item has no
     * pictures left, its URLs are stored and the method recurses on the next item. For example,
     * two items with 2 and 0 pictures run two uploads, store item 0, store item 1 with an empty
     * list, then call postComment.
     */
    final void uploadNextPicture() {
        if (currentSonIndex < itemViews.size()) {
            final String key = String.valueOf(currentSonIndex);
            final OrderEvaluateItemView itemView = itemViews.get(key);
            // go on
            // upload the next item
            if (picIndex < itemView.choosePictureView.getPictures().size()) {
                final UpFile2UpYunParam param = new UpFile2UpYunParam();
                param.bucketName = yunBucketName;
                param.fileKey = yunFileKey;
                final String path = itemView.choosePictureView.getPictures().get(picIndex);
                param.localFilePath = path;
                // A random UUID gives each picture a distinct file name under the order's folder.
                final UUID uuid = UUID.randomUUID();
                uploadPath = "/afterSales/orderEvaluate/" + orderId + "/" + uuid
                        .toString() + ".jpg";
                param.savePath = uploadPath;
                uploader.upload(param);
            } else {
                // upload all pictures of the current OrderEvaluateItemView are completed
                final SonOrderDetail sonOrderDetail = itemView.getSonOrderDetail();
                picturesMap.put(sonOrderDetail.sonOrderId, uploadedUrls);
                // A fresh list is started so the list just stored is not changed by the next
                // item's uploads.
                uploadedUrls = new ArrayList<>();
                uploadedUrls.clear();
                picIndex = 0;
                currentSonIndex++;
                uploadNextPicture();
            }
        } else {
            // upload completed
            postComment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listeners means pending requests no longer refer back to this fragment once
        // it is destroyed.
        if (commentController != null) {
            commentController.setListener(null);
        }
        if (yunKeyController != null) {
            yunKeyController.setListener(null);
        }
        if (uploader != null) {
            uploader.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics for the page end here and start again in onResume, keyed by TAG from the base
        // fragment.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
