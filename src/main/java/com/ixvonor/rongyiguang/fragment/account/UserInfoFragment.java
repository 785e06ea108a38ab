/*
 * Shows the user's profile page: nickname, avatar, bound phone, and either a set-password row or a
 * change-password row. The view is first filled from stored preferences, and then a network load
 * in onActivityCreated overwrites it through handleUserInfo and stores the new head image and
 * phone. An avatar change runs through a dialog, then the camera or gallery, then a crop activity,
 * a 512-pixel downscale, a save and an upload, and handleUploadResult handles the reply. Local
 * broadcasts and EventBus string events refresh the name, phone and password rows. The receiver,
 * EventBus and controller listeners are set up in onCreate or at construction and released in
 * onDestroy.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.crop.CropIntent;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.UserInfoModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.account.UserInfoController;
import com.ixvonor.rongyiguang.network.controller.account.UserUploadHeadImgController;
import com.ixvonor.rongyiguang.ui.BindPhoneNumberActivity;
import com.ixvonor.rongyiguang.ui.ChangePasswordActivity;
import com.ixvonor.rongyiguang.ui.ChangeUserNameActivity;
import com.ixvonor.rongyiguang.ui.ManageAddressActivity;
import com.ixvonor.rongyiguang.ui.ThirdPartyLoginSetPasswordActivity;
import com.ixvonor.rongyiguang.utils.ImageHelper;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * UserInfoFragment 个人中心
 *
 */
public class UserInfoFragment extends BaseFragment {
    /**
     * The view fields are assigned by the injector and set back to null by its reset.
     */
    TextView userNameText;

    CircleImageView userHeadView;

    TextView bindPhoneText;

    RelativeLayout setPwdLayout;

    RelativeLayout changePasswordLayout;

    // 获取个人信息controller
    private UserInfoController userInfoController;

    // 头像控件
    MaterialDialog avatarDialog;
    // 修改头像controller
    private UserUploadHeadImgController uploadController;
    /**
     * Holds the server's hasPwd string. Only the exact value "true" counts as having a password,
     * so before the first load it is null and showBoundPhone treats the user as having none.
     */
    String hasPwd;

    // 调用系统图片库传过来的bitmap
    private Bitmap mBitmap;
    // 调 相机 回来时 照片保存的地方
    private String cameraImagePath = "";
    // 裁剪过后保存的地方
    private String croppedImagePath = "";
    // 提交的图片路径
    String uploadImagePath = "";

    /**
     * 返回fragment
     */
    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Field initializers run at construction, so userInfoListener is already non-null when it
        // is handed to the controller here.
        userInfoController = new UserInfoController(userInfoListener);
        registerReceivers();
        // Registers this fragment so that onEvent(String) receives posted string events. The
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the page from cached preferences so something shows before the network reply
        // arrives.
        bindUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UserInfoFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserInfoFragment");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load starts only after the view exists, because its callback writes straight into
        // the view fields.
        loadUserInfo();
    }

    /**
     * 获取个人信息数据
     *
     */
    private void loadUserInfo() {
        if (userInfoController != null) {
            // This progress dialog is closed by either userInfoListener callback.
            ProgressDialogHelper.showDefault(getActivity());
            userInfoController.loadData();
        }
    }

    /**
     * bindUserInfo 绑定用户信息
     */
    private void bindUserInfo() {
        String nikeName = SharedPreferencesHelper.getInstance().getString("userNikeName");
        userNameText.setText(nikeName);
        // A non-empty cached phone is shown as bound. Otherwise the text falls back to the
        // bind-phone prompt.
        String userPhone = mSharedPreferencesHelper.getString("bindPhoneNumber");
        if (StringHelper.isNotEmpty(userPhone)) {
            showBoundPhone(userPhone);
        } else {
            bindPhoneText.setText(getString(R.string.account_bind_phone_title));
        }
    }

    /**
     * 已绑定手机号
     */
    final void showBoundPhone(String userPhone) {
        // The span below starts at the fixed offset 11 and runs to the end. With an 11-character
        // phone such as "13800000000", characters 0–10 stay plain and only the appended suffix is
        // colored. The combined string must be at least 11 characters long for setSpan to accept
        // the range.
        String phoneNumber = userPhone + getString(R.string.boundPhoneNumber);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(phoneNumber);
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(getResources().getColor(
                        R.color.regist_modif_big_btn_color)), 11,
                phoneNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bindPhoneText.setText(spannableStringBuilder);
        // "true".equals already rejects null, so a null, empty or "false" hasPwd all count as no
        // password.
        boolean hasPassword = StringHelper.isNotEmpty(hasPwd) && "true".equals(hasPwd);
        // The two rows get opposite flags, so their visibility follows hasPwd in opposite
        // directions.
        ViewHelper.setGone(setPwdLayout, hasPassword);
        ViewHelper.setGone(changePasswordLayout, !hasPassword);
    }

    /**
     * Called from the click listeners that the injector installs. This method and the five after
     * it take no arguments and each does a single thing.
     */
    void onHeadClick() {
        showAvatarDialog();
    }

    void openChangeUserName() {
        Utils.startActivityByClass(getActivity(), ChangeUserNameActivity.class);
    }

    void openChangePassword() {
        Utils.startActivityByClass(getActivity(), ChangePasswordActivity.class);
    }

    void openSetPassword() {
        Utils.startActivityByClass(getActivity(), ThirdPartyLoginSetPasswordActivity.class);
    }

    void openBindPhone() {
        Utils.startActivityByClass(getActivity(), BindPhoneNumberActivity.class);
    }

    void openManageAddress() {
        Utils.startActivityByClass(getActivity(), ManageAddressActivity.class);
    }

    /**
     * 设置用户头像，弹出对话框
     */
    private void showAvatarDialog() {
        // The dialog is built on first use and then reused. Its two options share
        // dialogClickListener.
        if (avatarDialog == null) {
            // 加载对话框布局
            View view = LayoutInflater.from(getActivity()).inflate(
                    R.layout.layout_dialog_avatar, null, false);
            // 拍照
            TextView takePhoto = (TextView) view
                    .findViewById(R.id.tv_avatar_take);
            // 从相册中获取
            TextView fromPic = (TextView) view
                    .findViewById(R.id.tv_avatar_from_pic);
            // 设置点击事件
            takePhoto.setOnClickListener(dialogClickListener);
            fromPic.setOnClickListener(dialogClickListener);
            // 对话框
            avatarDialog = new MaterialDialog.Builder(getActivity()).title(
                    getString(R.string.avatar_title)).customView(view, false)
                    .show();
        } else {
            avatarDialog.show();
        }
    }

    /**
     * Initialized at construction, so the listener exists before the dialog first needs it.
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The dialog is dismissed first so it does not stay open behind the camera or the
            // gallery.
            avatarDialog.dismiss();
            switch (v.getId()) {
                case R.id.tv_avatar_take:
                    takePhoto();
                    break;
                case R.id.tv_avatar_from_pic:
                    pickImageFromGallery();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 使用系统的相机应用拍照
     *
     */
    final void takePhoto() {
        // 开启系统的相机应用
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 设置拍摄的照片保存路径
        cameraImagePath = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
        // The path is kept in a field because the code 1 branch of onActivityResult reads
        // cameraImagePath rather than the result intent.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraImagePath)));
        // Request code 1 sends the camera result straight to cropImage.
        startActivityForResult(takePhotoIntent, 1);
    }

    /**
     * 调用系统的图库获取图片
     *
     */
    final void pickImageFromGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.setType("image/*");
        Intent chooserIntent = Intent.createChooser(pickIntent, null);
        // API 19 is Android 4.4. Request code 5 sends the picked path directly to cropping. Code 2
        // first checks the returned data for null and decodes the file to confirm it is an image.
        if (Build.VERSION.SDK_INT >= 19) {
            //Android4.4系统 系统的图库中获取图片
            startActivityForResult(chooserIntent,
                    5);
        } else {
            //Android4.4以下系统
            startActivityForResult(chooserIntent,
                    2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is a static constant, so reading it through getActivity() gives the same value
        // as Activity.RESULT_OK.
        if (requestCode == 1 && resultCode == getActivity().RESULT_OK) {
            // 拍照 返回
            cropImage(cameraImagePath);
        } else if (requestCode == 2
                && resultCode == getActivity().RESULT_OK) {
            // 调用系统的图库返回 4.4以下的版本
            if (data != null) {
                // The gallery returns a content Uri, and ImageHelper turns it into a file path for
                // decoding and cropping.
                Uri picUri = data.getData();
                // 获取图片的完整路径
                String picturePath = ImageHelper.getPathFromUri(getActivity(), picUri);
                if (StringHelper.isNotEmpty(picturePath)) {
                    // 判断解码后的图片
                    mBitmap = BitmapFactory.decodeFile(picturePath);
                    if (mBitmap != null) {
                        cropImage(picturePath);
                    } else {
                        // 图片解码失败
                        ToastHelper.show(getActivity(),
                                getString(R.string.image_path_null));
                    }
                }
            }
        } else if (requestCode == 3 && resultCode == getActivity().RESULT_OK) {
            // 裁剪图片 返回后将裁剪的图片路径传递给服务端 调用修改上传头像借口
            if (data != null) {
                // The crop activity reports its output file as a Uri under the "output" extra,
                // which is converted back to a path here.
                Bundle extras = data.getExtras();
                Uri uri = extras.getParcelable("output");
                croppedImagePath = ImageHelper.getPathFromUri(getActivity(), uri);
                if (StringHelper.isNotEmpty(croppedImagePath)) {
                    // 先对图片进行压缩
                    Bitmap bitmap = decodeScaledBitmap(croppedImagePath, 512, 512);
                    // The saved path is kept in uploadImagePath, which handleUploadResult later
                    // loads to show the new avatar without fetching it again.
                    uploadImagePath = ImageHelper
                            .saveBitmap(bitmap);
                    // 上传头像
                    uploadHeadImage();
                } else {
                    ToastHelper.show(getActivity(),
                            getString(R.string.image_crop_failed));
                }

            }
        } else if(requestCode == 5 && resultCode == getActivity().RESULT_OK){
            //Android4.4 System gallery return the result
            String picturePath = ImageHelper.getPathFromUri(getActivity(), data.getData());
            // An empty path from the 4.4+ picker is dropped silently with no toast.
            if (StringHelper.isNotEmpty(picturePath)) {
                cropImage(picturePath);
            }
        }
    }

    /**
     * 启动裁剪
     */
    private void cropImage(String path) {
        // Both the camera branch and the gallery branches end here with a source file path. The
        // crop result comes back with request code 3.
        CropIntent cropIntent = new CropIntent();
        // 图片路径
        cropIntent.setImagePath(path);
        // 保存的路径
        cropIntent.setOutputPath(Environment.getExternalStorageDirectory()
                + "/ixvonor/temp/" + System.currentTimeMillis() + ".jpg");
        // 裁剪比例
        cropIntent.setAspectRatio(1, 1);
        // Output is a new timestamped file under ixvonor/temp with a 1:1 ratio. Request code 3
        // routes the result to the upload branch.
        startActivityForResult(cropIntent.getIntent(getActivity()), 3);
    }


    /**
     * decodeScaledBitmap
     *
     * @param path      图片位置 路径
     * @param maxWidth  最大宽度
     * @param maxHeight 最大高度
     */
    public Bitmap decodeScaledBitmap(String path, int maxWidth, int maxHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. The flag is
        // cleared again so the later decodeFile calls load real bitmaps.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        // image width and height before scaling
        int sourceWidth = options.outWidth;
        int sourceHeight = options.outHeight;

        // only handle situation where the image is bigger than the desired
        // maxWidth or maxHeight
        if (sourceWidth >= maxWidth || sourceHeight >= maxHeight) {
            // scale both sides by the larger of the two ratios
            float widthRatio = (float) maxWidth / sourceWidth;
            // Example: a 2000x1000 source with a 512 limit gives widthRatio 0.256 and heightRatio
            // 0.512. The else branch then yields 1024x512, so the shorter side meets the limit and
            // the longer side may exceed it.
            float heightRatio = (float) maxHeight / sourceHeight;
            // The whole image is decoded at full size before scaling, so a large source needs
            // memory for both bitmaps briefly.
            Bitmap originalBitmap = BitmapFactory.decodeFile(path, options);
            Bitmap scaledBitmap = null;
            if (widthRatio >= heightRatio) {
                int newHeight = (int) (sourceHeight * widthRatio);
                // Passing false to createScaledBitmap turns off bilinear filtering, which is
                // faster but gives rougher edges.
                scaledBitmap = Bitmap.createScaledBitmap(originalBitmap,
                        (int) (sourceWidth * widthRatio), newHeight, false);
            } else {
                int newWidth = (int) (sourceWidth * heightRatio);
                scaledBitmap = Bitmap.createScaledBitmap(originalBitmap,
                        newWidth, (int) (sourceHeight * heightRatio), false);
            }
            return scaledBitmap;
        } else {
            // Both sides are under the limit, so the image is decoded at its original size.
            return BitmapFactory.decodeFile(path, options);
        }
    }

    /**
     * 修改头像
     *
     */
    private void uploadHeadImage() {
        // The controller is created lazily once and reused for later uploads.
        if (uploadController == null) {
            uploadController = new UserUploadHeadImgController(uploadListener);
        }
        // handleUploadResult or onLoadFailed closes this dialog.
        ProgressDialogHelper.showDefault(getActivity());
        uploadController.uploadHeadImg(uploadImagePath);
    }

    /**
     * registerReceivers 注册广播
     */
    private void registerReceivers() {
        // These are the same three actions that receiver checks. LocalBroadcastManager delivers
        // them only within this app's process.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.changenikename");
        intentFilter.addAction("com.rongyiguang.bindphone");
        intentFilter.addAction("com.rongyiguang.setPassword");
        LocalBroadcastManager
                .getInstance(getActivity()).registerReceiver(receiver, intentFilter);
    }

    private UiDisplayListener<DefaultModel> uploadListener = new UiDisplayListener<DefaultModel>() {

        @Override
        public void onDataLoaded(DefaultModel result) {
            // Dismissing the progress dialog and showing messages are left to handleUploadResult.
            handleUploadResult(result);
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(),
                    getString(R.string.avatar_upload_failed));
        }
    };

    /**
     * 获取个人信息接口回调
     */
    private UiDisplayListener<UserInfoModel> userInfoListener = new UiDisplayListener<UserInfoModel>() {

        @Override
        public void onDataLoaded(UserInfoModel result) {
            // handleUserInfo dismisses the progress dialog itself.
            handleUserInfo(result);
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), getString(R.string.user_info_failed_text));
        }
    };

    /**
     * handle the user info result
     */
    public void handleUserInfo(UserInfoModel result) {
        // The dialog is dismissed first so that it also closes on the early returns below.
        ProgressDialogHelper.dismissCurrent();
        // These cached values are compared with the server's values to decide whether to refresh
        // the name and broadcast.
        String nikeName = mSharedPreferencesHelper.getString("userNikeName");
        String headImg = mSharedPreferencesHelper.getString("userHead");
        if (result != null && result.meta != null) {
            if (result.meta.status == 0) {
                // A success status with no payload leaves the cached display unchanged.
                if (result.result == null) {
                    return;
                }
                // 用户名
                String userName = result.result.nickName;
                if (StringHelper.isNotEmpty(userName)) {
                    // The name is updated and the nickname broadcast is sent only when the
                    // nickname or the avatar URL differs from the cache. The nickname itself is
                    // not written back here.
                    if (!nikeName.equals(result.result.nickName)
                            || !headImg.equals(result.result.headImg)) {
                        userNameText.setText(userName);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                                new Intent("com.rongyiguang.updateUserNickname"));
                    }

                }
                // 头像
                if (StringHelper.isNotEmpty(result.result.headImg)) {
                    //设置默认头像
                    Picasso.with(getActivity()).load(result.result.headImg).placeholder(R.drawable.me_icon_defauft_user_head).into(userHeadView);
                    // Storing the URL means a later load with the same URL will not count as a
                    // change at the comparison above.
                    mSharedPreferencesHelper.putString("userHead", result.result.headImg);
                } else {
                    userHeadView.setImageResource(
                            R.drawable.me_icon_defauft_user_head);
                }
                // 绑定手机
                hasPwd = result.result.hasPwd;
                // The set and change rows are both updated only when a phone is bound. Without a
                // phone only the change row is hidden, and the set row keeps its current state.
                if (result.result.hasBindingPhone) {
                    LogUtils.d(TAG, "HasPwd" + hasPwd);
                    if (StringHelper.isNotEmpty(hasPwd) && hasPwd.equals("true")) {
                        setPwdLayout.setVisibility(View.GONE);
                        changePasswordLayout
                                .setVisibility(View.VISIBLE);
                    } else {
                        setPwdLayout.setVisibility(View.VISIBLE);
                        changePasswordLayout.setVisibility(View.GONE);
                    }
                    // Stored so that bindUserInfo and the bindphone broadcast can show it later.
                    mSharedPreferencesHelper.putString("bindPhoneNumber",
                            result.result.userPhone);
                } else {
                    //没有绑定手机隐藏修改密码布局
                    changePasswordLayout.setVisibility(View.GONE);
                }
                // A non-empty phone that is bound goes through showBoundPhone, and an empty phone
                // that is unbound gets the prompt. The other two combinations leave the text as it
                // was.
                if (StringHelper.isNotEmpty(result.result.userPhone)) {
                    if (result.result.hasBindingPhone) {
                        showBoundPhone(result.result.userPhone);
                    }
                } else {
                    if (!result.result.hasBindingPhone) {
                        bindPhoneText
                                .setText(getString(R.string.account_bind_phone_title));
                    }
                }
            }
        }
    }

    /**
     * handle the upload user head img result
     */
    public void handleUploadResult(DefaultModel result) {
        // Status 0 is success, 21 means the session has expired, and any other status shows the
        // server's message if it has one.
        ProgressDialogHelper.dismissCurrent();
        if (result != null && result.meta != null) {
            if (result.meta.status == 0) {
                String msg = getString(R.string.avatar_upload_success);
                // The server's own message takes precedence over the default success text.
                if (result.result != null && StringHelper.isNotEmpty(result.result)) {
                    msg = result.result;
                }
                ToastHelper.show(getActivity(), msg);
                if (StringHelper.isNotEmpty(uploadImagePath)) {
                    // The local saved file is loaded, so the avatar updates without another
                    // network load.
                    Picasso.with(getActivity()).load(new File(uploadImagePath)).placeholder(R.drawable.me_icon_defauft_user_head).error(R.drawable.me_icon_defauft_user_head).into(userHeadView);
                }
                // Sent only on success, after the new image has been queued for display.
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                        new Intent(
                                "com.rongyiguang.uploadheadimg"));
            } else if (result.meta.status == 21) {
                // 用户失效时退出登录
                ToastHelper.show(getActivity(),
                        getString(R.string.user_logout_failed_user_invalid));
                // The logout broadcast is sent and the stored session id is cleared before the
                // host activity finishes.
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                        new Intent("com.rongyiguang.logout"));
                mSharedPreferencesHelper.putString("jsessionid", "");
                getActivity().finish();
            } else {
                if (StringHelper.isNotEmpty(result.meta.msg)) {
                    ToastHelper.show(getActivity(), result.meta.msg);
                }
            }
        }
    }

    /**
     * Each branch reads values that other screens stored in preferences, so those values must be
     * saved before the broadcast is sent.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.i(TAG, "broadcastReceiver---");
            if (intent != null) {
                if ("com.rongyiguang.changenikename".equals(intent
                        .getAction())) {
                    String nikeName = SharedPreferencesHelper.getInstance().getString("userNikeName");
                    userNameText.setText(nikeName);
                    LogUtils.d(TAG, "userNikeName---" + nikeName);
                } else if ("com.rongyiguang.bindphone".equals(intent.getAction())) {
                    String userPhone = SharedPreferencesHelper.getInstance().getString("bindPhoneNumber");
                    // showBoundPhone also re-applies the password rows from hasPwd.
                    showBoundPhone(userPhone);
                } else if ("com.rongyiguang.setPassword".equals(intent.getAction())) {
                    // Swaps the rows directly, and records the password so a later bindphone keeps 修改密码.
                    hasPwd = "true";
                    changePasswordLayout.setVisibility(View.VISIBLE);
                    setPwdLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate. Without the unregister, the receiver and
        // EventBus would keep this fragment alive after it is destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                receiver);
        EventBus.getDefault().unregister(this);
        // The listeners passed in at construction are detached from both controllers.
        if (uploadController != null) {
            uploadController.setListener(null);
        }
        if (userInfoController != null) {
            userInfoController.setListener(null);
        }
        // Frees the bitmap that the pre-4.4 gallery branch decoded, if one exists.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
    }

    /**
     * EventBus calls this for posted String events. Only the nickname action is acted on, matched
     * case-insensitively, and it repeats the receiver's nickname branch.
     */
    public void onEvent(String event) {
        if ("com.rongyiguang.changenikename".equalsIgnoreCase(event)) {
            String nikeName = SharedPreferencesHelper.getInstance().getString("userNikeName");
            userNameText.setText(nikeName);
        }
    }
}
