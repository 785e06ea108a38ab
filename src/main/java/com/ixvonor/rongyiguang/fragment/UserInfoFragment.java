/*
 * Shows the signed-in user's profile and lets the user change the avatar, nickname, password and
 * bound phone. Cached nickname and phone from shared preferences fill the view first. A
 * pull-to-refresh load through UserInfoController then delivers a UserInfoModel to
 * onSuccessDisplay, which updates the name, the avatar, the phone label and the
 * set-password/change-password pair. The avatar path chains activity results: camera or picker,
 * then the system crop activity, then a background thread that writes the cropped bitmap as a JPEG
 * and posts it to mHandler, which uploads the file and reports through uiDisplayListener. Local
 * broadcasts from other screens refresh the name, phone or password row, and the receiver is
 * unregistered in onDestroy.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppSPConfig;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.account.UserInfoController;
import com.ixvonor.rongyiguang.controller.account.UserUploadHeadImgController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.UserInfoModel;
import com.ixvonor.rongyiguang.ui.BindPhoneNumberActivity;
import com.ixvonor.rongyiguang.ui.ChangePasswordActivity;
import com.ixvonor.rongyiguang.ui.ChangeUserNameActivity;
import com.ixvonor.rongyiguang.ui.ThirdPartyLoginSetPasswordActivity;
import com.ixvonor.rongyiguang.utils.ImageHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import lib.Effectstype;
import lib.NiftyDialogBuilder;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Implements View.OnClickListener for the two buttons inside the avatar dialog and
 * UiDisplayListener for profile loads; upload results go to the separate uiDisplayListener field
 * instead.
 */
public class UserInfoFragment extends PullRefreshBaseFragment implements View.OnClickListener,
        UiDisplayListener<UserInfoModel>, OnRefreshListener {

    @InjectView(R.id.tv_user_info_name)
    TextView mTvUserInfoName;

    @InjectView(R.id.iv_user_head)
    CircleImageView mIvUserHead;

    @InjectView(R.id.tv_bind_phone_number)
    TextView mTvBindPhoneNumber;

    @InjectView(R.id.tv_set_pwd)
    TextView mTvSetPwd;

    @InjectView(R.id.change_password)
    TextView mChangePassword;

    /**
     * Same value as Activity.RESULT_OK. Every onActivityResult branch requires it, so a cancelled
     * pick, shot or crop does nothing.
     */
    private static final int RESULT_OK = -1;

    /**
     * Both flags are set from the last successful profile load. hasPassword drives which password
     * row updateBindPhoneNumber shows, and it stays false until a load succeeds.
     */
    private  boolean hasBindPhoneNumber;
    private  boolean hasPassword;

    /**
     * Camera result code; the camera writes its image to USER_HEAD_IMAGE_FILE_PATH, and the
     * matching result branch reads that same path.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;

    //选择头像
    private static final int REQUEST_CODE_CHOOSE_PICTURE = 2;
    //截图
    private static final int REQUEST_CODE_SEND_ZOOM_IMG = 3;

    /**
     * A Handler message code, not a request code: saveUserHeadImgFile posts it with the cropped
     * bitmap, and mHandler starts the upload.
     */
    private static final int UPLOAD_USER_HEAD = 4;

    //Kit Kat api版本以上
    private static final int REQUEST_CODE_CHOOSE_OLD_PICTURE = 5;

    /**
     * The JPEG written by the background thread in saveUserHeadImgFile. mHandler reads it only
     * after that thread's message arrives, so the write is finished before FileBody wraps it.
     */
    private File mFile;

    /**
     * Latest cropped bitmap, set on the main thread. A new crop replaces the previous one, which
     * the view may still show, a successful upload shows it, and onDestroy recycles it.
     */
    private  Bitmap mHeadPhoto = null;

    /**
     * Rebuilt on every tap of the avatar row. takePhoto and choosePicture dismiss it, so
     * upLoadUserHeadImg must have run first.
     */
    private  NiftyDialogBuilder mUploadHeadDialog;


    /**
     * Created lazily on the first upload and detached in onDestroy.
     */
    private UserUploadHeadImgController mUserUploadHeadImgController;

    private UserInfoController mUserInfoController;

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "-->onCreate");
        // The controller is kept across repeat onCreate calls on the same instance.
        // onRefreshStarted does nothing while it is null, so it must exist before
        // onActivityCreated triggers the first load.
        if (mUserInfoController == null) {
            mUserInfoController = new UserInfoController(this);
        }
        // The default avatar drawable is shown while loading, on failure, and for an empty headImg
        // URL.
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_img_user_default)
                .showImageOnFail(R.drawable.ic_img_user_default)
                .showImageOnLoading(R.drawable.ic_img_user_default)
                .build();
        // Registered here and unregistered in onDestroy, so the receiver outlives the view; its
        // handler checks for null views for that reason.
        registerBroadcastReceiver();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "-->onActivityCreated");
        // Starts the first profile load without a pull gesture and shows the refresh spinner.
        onRefreshStarted(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_user_info, null, false);
        // Injection fills the @InjectView fields. setViewComponent in onViewCreated relies on
        // them, and onDestroyView clears them with ButterKnife.reset.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViewComponent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Fills the name and phone from stored preferences, so the screen shows cached values before
     * the network result arrives. If no phone is stored, the no-binding text is shown.
     */
    private void setViewComponent() {
        String mUserNikeName = SharedPreferencesHelper.getInstance().getString("userNikeName");
        mTvUserInfoName.setText(mUserNikeName);
        String phone=mSharedPreferencesHelper.getString("bindPhoneNumber");
        if (StringHelper.isNotEmpty(phone)){
            updateBindPhoneNumber(phone);

        } else {
            mTvBindPhoneNumber.setText(getString(R.string.no_binding));
        }
    }

    /**
     * Branches on the clicked id because three views share this handler: the avatar row opens the
     * upload dialog, and the other two open their editing activities.
     */
    @OnClick({R.id.rl_user_info, R.id.user_name_layout,R.id.change_password})
    void userInfoClick(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info:
                upLoadUserHeadImg();
                break;
            case R.id.user_name_layout:
                Utils.startActivityByClass(getActivity(), ChangeUserNameActivity.class);
                break;
            case R.id.change_password:
                Utils.startActivityByClass(getActivity(), ChangePasswordActivity.class);
                break;


        }
    }

    /**
     * The dialog's two options are wired to this fragment's onClick, which dismisses the dialog
     * and starts the matching activity for result.
     */
    private void upLoadUserHeadImg() {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_up_load_head_img_view, null);
        mUploadHeadDialog = new NiftyDialogBuilder(getActivity(), R.style.dialog_untran);
        mUploadHeadDialog.withTitle(getString(R.string.upload_img))
                .withMessage(null)
                .withDuration(700)
                .withEffect(Effectstype.Fadein)
                .isCancelableOnTouchOutside(true)
                .setCustomView(layout, getActivity());
        mUploadHeadDialog.show();

        TextView mTakePhoto = (TextView) layout.findViewById(R.id.takePhoto);
        TextView mChoosePicture = (TextView) layout.findViewById(R.id.choosePicture);
        mTakePhoto.setOnClickListener(this);
        mChoosePicture.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.takePhoto:
                takePhoto();
                break;
            case R.id.choosePicture:
                choosePicture();
                break;

        }

    }

    /**
     * The camera saves its full image to the shared head-image path. onActivityResult then crops
     * from that file, and the crop result later overwrites the same path with the JPEG.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppSPConfig.USER_HEAD_IMAGE_FILE_PATH)));
        mUploadHeadDialog.dismiss();
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    private void choosePicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(intent, null);
        mUploadHeadDialog.dismiss();
        // From KitKat on, the result goes through REQUEST_CODE_CHOOSE_OLD_PICTURE, which resolves
        // the returned URI to a file path via ImageHelper.getPathFromUri. Older versions pass the URI
        // straight to the crop step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            startActivityForResult(wrapperIntent, REQUEST_CODE_CHOOSE_OLD_PICTURE);
        } else {
            startActivityForResult(wrapperIntent, REQUEST_CODE_CHOOSE_PICTURE);
        }

    }

    /**
     * Each branch needs both its request code and RESULT_OK. The three picture sources converge on
     * userHeadImgZoom. The crop result carries the bitmap in its extras, and missing extras show a
     * file-error toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK) {
            File picture = new File(AppSPConfig.USER_HEAD_IMAGE_FILE_PATH);
            userHeadImgZoom(Uri.fromFile(picture));

        } else if (requestCode == REQUEST_CODE_CHOOSE_PICTURE && resultCode == RESULT_OK) {
            LogUtil.d(TAG, "data --" + data.getData());
            userHeadImgZoom(data.getData());

        } else if (requestCode == REQUEST_CODE_SEND_ZOOM_IMG && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {

                saveUserHeadImgFile(extras);
            } else {
                ToastHelper.show(getActivity(), getString(R.string.file_error));
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_OLD_PICTURE && resultCode == RESULT_OK) {
            // getPathFromUri must return a non-null path here, since new File(null) throws
            // NullPointerException.
            File picture = new File(ImageHelper.getPathFromUri(getActivity(), data.getData()));
            LogUtil.d(TAG, "data --" + data.getData());
            LogUtil.d(TAG, "path --" + ImageHelper.getPathFromUri(getActivity(), data.getData()));
            userHeadImgZoom(Uri.fromFile(picture));

        }
    }

    /**
     * Asks the system crop activity for a 1:1 region scaled to 256 by 256 pixels. return-data
     * makes it send the bitmap back in the extras under data, which saveUserHeadImgFile reads.
     */
    private void userHeadImgZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");// 允许剪切
        intent.putExtra("aspectX", 1);// 宽高比（裁剪区的比例）
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 256);// 输出图片的分辨率（像素）
        intent.putExtra("outputY", 256);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_SEND_ZOOM_IMG);
    }

    /**
     * Runs off the main thread. It writes the cropped bitmap as a JPEG at the bitmap's own width
     * and height (256 by 256 from the crop request), then posts it to mHandler, which starts the
     * upload on the handler's looper.
     */
    private void saveUserHeadImgFile(final Bundle bundle) {
        new Thread() {
            @Override
            public void run() {


                    Bitmap photo = (Bitmap) bundle.get("data");
                    ImageHelper.createJpgFile(AppSPConfig.USER_HEAD_IMAGE_FILE_PATH, photo, photo.getWidth(), photo.getHeight());
                     mFile = new File(AppSPConfig.USER_HEAD_IMAGE_FILE_PATH);
                     // Sent after mFile is assigned, so the handler sees the finished file.
                     mHandler.obtainMessage(UPLOAD_USER_HEAD, photo).sendToTarget();



                super.run();
            }
        }.start();
    }


    /**
     * Runs for each profile load. The spinner is stopped first, so it clears even when the
     * response is rejected.
     */
    @Override
    public void onSuccessDisplay(UserInfoModel data) {
        updateRefreshStatus();
        String mUserNikeName = mSharedPreferencesHelper.getString("userNikeName");
        String mUserHeadImg = mSharedPreferencesHelper.getString("userHead");
        // Only status 0 with a result updates anything; any other response leaves the screen as it
        // was.
        if (data != null && data.getMeta() != null && data.getMeta().getStatus()==0 && data.getResult()!=null) {
            LogUtil.d(TAG,"data---" + data.toJson());
            if (StringHelper.isNotEmpty(data.getResult().nickName)) {
                 // The name is redrawn and the nickname broadcast is sent only when the nickname
                 // differs from the stored one or the avatar URL differs from the stored userHead.
                 if (!mUserNikeName.equals(data.getResult().nickName)||(!mUserHeadImg.equals(data.getResult().headImg))){
                     mTvUserInfoName.setText(data.getResult().nickName);
                     LogUtil.d(TAG,"Name---"+data.getResult().nickName);
                     LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.updateUserNickname"));
                 }
            }
            // The avatar is reloaded on every accepted response, whatever the result of the check
            // above.
            mImageLoader.displayImage(data.getResult().headImg,mIvUserHead,mDisplayImageOptions);
            hasBindPhoneNumber=data.getResult().hasBindingPhone;
            hasPassword="true".equals(data.getResult().hasPwd);
            // With a bound phone, hasPwd chooses between the set-password and change-password
            // rows, and the phone is saved for later broadcasts. With no bound phone, only the
            // change-password row is hidden, and the set-password row keeps its current state.
            if (hasBindPhoneNumber){

                LogUtil.d(TAG,"HasPwd"+data.getResult().hasPwd);
                //绑定密码 显示的时候
                if ("true".equals(data.getResult().hasPwd)) {
                    mTvSetPwd.setVisibility(View.GONE);
                    mChangePassword.setVisibility(View.VISIBLE);
                } else {
                    mTvSetPwd.setVisibility(View.VISIBLE);
                    mChangePassword.setVisibility(View.GONE);
                }
                mSharedPreferencesHelper.putString("bindPhoneNumber",data.getResult().userPhone);
            } else {
                mChangePassword.setVisibility(View.GONE);
            }

            // The phone label changes only for a non-empty bound number or an empty unbound one. A
            // non-empty number without binding, or a binding with no number, leaves the label as
            // it was.
            if (StringHelper.isNotEmpty(data.getResult().userPhone)) {
                if (data.getResult().hasBindingPhone){
                    updateBindPhoneNumber(data.getResult().userPhone);
                }
            }

            else {
                if (!data.getResult().hasBindingPhone){
                    mTvBindPhoneNumber.setText(getString(R.string.no_binding));
                }

            }

        }
    }

    /**
     * Appends the bound-suffix string and colours from index 11 to the end; for example, an
     * 11-character number plus a 3-character suffix colours indices 11 to 14. It also applies
     * hasPassword to both password rows, so broadcasts and cached values use the flag from the
     * last successful load.
     */
    private void updateBindPhoneNumber(String number) {
        String phone=number+getString(R.string.has_binding);
        SpannableStringBuilder branchBuilder = new SpannableStringBuilder(phone);
        // colour the text that follows the 11-digit phone number
        branchBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.comment_edit)), 11, phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvBindPhoneNumber.setText(branchBuilder);
        ViewHelper.setGone(mTvSetPwd,hasPassword);
        ViewHelper.setGone(mChangePassword,!hasPassword);
    }

    @OnClick(R.id.tv_set_pwd)
    void setPwd() {
        Utils.startActivityByClass(getActivity(), ThirdPartyLoginSetPasswordActivity.class);
    }

    @OnClick(R.id.layout_bind_phone)
    void onBindPhoneNumber() {
        Utils.startActivityByClass(getActivity(), BindPhoneNumberActivity.class);
    }



    /**
     * Stops the spinner and shows a toast; the views keep their cached values.
     */
    @Override
    public void onFailDisplay() {
        updateRefreshStatus();
        ToastHelper.show(getActivity(), getString(R.string.user_info_error));
    }

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.changenikename");
        intentFilter.addAction("com.rongyiguang.bindphone");
        intentFilter.addAction("com.rongyiguang.setPassword");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Each action either reloads a value from preferences or sets fixed visibility. The null check
     * on mTvUserInfoName skips updates after onDestroyView has cleared the views while the
     * receiver is still registered.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i(TAG, "broadcastReceiver---");
            if (intent != null && mTvUserInfoName != null) {
                if ("com.rongyiguang.changenikename".equals(intent.getAction())) {
                    String userNikeName = SharedPreferencesHelper.getInstance().getString("userNikeName");
                    mTvUserInfoName.setText(userNikeName);
                    LogUtil.d(TAG,"userNikeName---"+userNikeName);
                } else if ("com.rongyiguang.bindphone".equals(intent.getAction())) {
                    String number = SharedPreferencesHelper.getInstance().getString("bindPhoneNumber");
                    updateBindPhoneNumber(number);
                } else if ("com.rongyiguang.setPassword".equals(intent.getAction())) {
                        // After a password is set, the set-password row is hidden and the
                        // change-password row is shown, matching hasPwd true in onSuccessDisplay.
                        mTvSetPwd.setVisibility(View.GONE);
                        mChangePassword.setVisibility(View.VISIBLE);
                }
            }


        }
    };

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("UserInfoFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("UserInfoFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHeadPhoto!=null&&!mHeadPhoto.isRecycled()){
            mHeadPhoto.recycle();
            mHeadPhoto=null;
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        // The controllers are detached after the receiver is removed, so late load or upload
        // results no longer call into this fragment.
        if (mUserUploadHeadImgController != null) {
            mUserUploadHeadImgController.setUiDisplayListener(null);
        }
        if (mUserInfoController != null) {
            mUserInfoController.setUiDisplayListener(null);
        }
    }

    /**
     * Receives upload results. Status 0 shows the cropped bitmap and broadcasts the avatar change.
     * Status 21 broadcasts logout, clears jsessionid and finishes the activity. Any other status
     * shows the server message if it has one.
     */
    private UiDisplayListener<DefaultModel> uiDisplayListener = new UiDisplayListener<DefaultModel>() {
        @Override
        public void onSuccessDisplay(DefaultModel data) {
            mPtrLayout.setRefreshComplete();
            mPtrLayout.setRefreshing(false);
            if (data != null && data.getMeta() != null) {
                if (data.getMeta().getStatus() == 0) {
                    LogUtil.d(TAG,"data---"+data.toJson());
                    ToastHelper.show(getActivity(), getString(R.string.upload_file_file_success));

                    // The isRecycled check keeps a bitmap that onDestroy has recycled from being
                    // drawn.
                    if (mHeadPhoto!=null&&!mHeadPhoto.isRecycled()){
                        mIvUserHead.setImageBitmap(mHeadPhoto);
                    }
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.uploadheadimg"));
                } else if (data.getMeta().getStatus() == 21) {
                    ToastHelper.show(getActivity(), getString(R.string.re_login));
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.logout"));
                    mSharedPreferencesHelper.putString("jsessionid","");
                    getActivity().finish();
                } else if (StringHelper.isNotEmpty(data.getMeta().getMsg())) {
                    LogUtil.d(TAG,"data---"+data.toJson());
                    ToastHelper.show(getActivity(), data.getMeta().getMsg());
                }
            }

        }

        @Override
        public void onFailDisplay() {
            mPtrLayout.setRefreshComplete();
            mPtrLayout.setRefreshing(false);
            ToastHelper.show(getActivity(), getString(R.string.upload_error));
        }
    };

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * created the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_USER_HEAD:
                    // Keeps the bitmap for display on success, uses the pull-to-refresh spinner as
                    // the upload indicator, and uploads the file that saveUserHeadImgFile wrote.
                    mHeadPhoto = (Bitmap) msg.obj;
                    if (mUserUploadHeadImgController == null) {
                        mUserUploadHeadImgController = new UserUploadHeadImgController(uiDisplayListener);
                    }
                    mPtrLayout.setRefreshing(true);
                    mUserUploadHeadImgController.onUploadHeadImg(new FileBody(mFile));

                    break;
                default:
                    super.handleMessage(msg);
            }

        }
    };



    /**
     * Used by both profile callbacks to stop the spinner whether the load succeeded or failed.
     */
    private void updateRefreshStatus() {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
    }


    /**
     * Called by pull gestures and by onActivityCreated with a null view; the view argument is not
     * read.
     */
    @Override
    public void onRefreshStarted(View view) {
        if (mUserInfoController != null) {
            mPtrLayout.setRefreshing(true);
            mUserInfoController.onLoadData();
        }

    }
}
