/*
 * Lets the user edit a pre-filled text and share it to Sina Weibo. When the activity is created,
 * updateShareContent builds the text from the ShareParam passed in the arguments and cuts it to
 * fit a 130-character budget. Submitting copies the edited text into that ShareParam and hands it
 * to a ShareController, which reports back through the OnShareListener methods. Those methods post
 * message codes 0, 1 or 2 to the handler. The handler closes the progress dialog, re-enables the
 * button and shows the outcome, finishing the activity on success.
 */
package com.ixvonor.rongyiguang.fragment.shop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.network.controller.share.OnShareListener;
import com.ixvonor.rongyiguang.network.controller.share.ShareController;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

public class EditWeiBoContentFragment extends BaseFragment implements OnShareListener{
    MaterialEditText contentInput;
    Button submitButton;
    private ShareParam shareParam;
    private ShareController shareController;
    private String content;
    /**
     * Holds the last failure passed to onError; when showing code 2, the handler checks it for a
     * missing WeChat client.
     */
    Throwable error;

    /**
     * Runs on the looper of the thread that constructs the fragment, so share callbacks reach the
     * views through it; code 0 is success, 1 is cancel and 2 is failure.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ProgressDialogHelper.dismissCurrent();
            submitButton.setEnabled(true);
            switch (msg.what){
                case 0:
                    //发送成功
                    ToastHelper.show(getActivity(), R.string.share_success_1);
                    getActivity().finish();
                    break;
                case 1:
                    //取消
                    ToastHelper.show(getActivity(), R.string.share_cancel);
                    break;
                case 2:
                    //发送失败
                    if(error instanceof WechatClientNotExistException)
                    {
                        ToastHelper.show(getActivity(), R.string.wechat_not_exist);
                    }
                    else
                    {
                        ToastHelper.show(getActivity(), R.string.share_failed);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The ShareParam travels as a parcelable under "data", which onCreate reads back with the same
     * class loader.
     */
    public static EditWeiBoContentFragment newInstance(ShareParam shareParam)
    {
        EditWeiBoContentFragment detailFragment= new EditWeiBoContentFragment();
        Bundle bundle = new Bundle();
        bundle.setClassLoader(ShareParam.class.getClassLoader());
        bundle.putParcelable("data", shareParam);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }
    public EditWeiBoContentFragment(){    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            getArguments().setClassLoader(ShareParam.class.getClassLoader());
            shareParam = getArguments().getParcelable("data");
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_weibo_content;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateShareContent();
    }

    private void updateShareContent() {
        if (shareParam != null){
            // The content is the title, a colon and the address if there is one. With a
            // 30-character URL, 100 characters fit before the suffix, so a 150-character content
            // keeps its first 100 and then gets "...", the share suffix string and the URL.
            if ("shop".equalsIgnoreCase(shareParam.type) || "mall".equalsIgnoreCase(shareParam.type)){//商场和店铺
                if (shareParam.address != null){
                    content=shareParam.title+":"+shareParam.address;
                }else{
                    content=shareParam.title+":";
                }
                int length=content.length();
                int sharLength=0;
                if (StringHelper.isNotEmpty(shareParam.shareUrl)){
                    sharLength=shareParam.shareUrl.length();//URL链接的长度
                }
                if (length>130-sharLength){
                    // Math.max keeps the cut index at 0 when the URL alone is longer than 130,
                    // leaving only the suffix and the URL.
                    contentInput.setText(content.substring(0,Math.max(0,130-sharLength))+"..." + getString(R.string.share_type_content) + shareParam.shareUrl);
                }else{
                    contentInput.setText(content  + getString(R.string.share_type_content) + shareParam.shareUrl);
                }
            }else{
                // Other types count the title and URL lengths against the 130 budget, and the
                // description fills what remains: a 20-character title plus a 40-character URL
                // leaves 70, so a 100-character description is cut to 70.
                int length = 0;
                if (StringHelper.isNotEmpty(shareParam.title)) {
                    length += shareParam.title.length();
                }
                if (StringHelper.isNotEmpty(shareParam.shareUrl)) {
                    length += shareParam.shareUrl.length();
                }
                if (StringHelper.isNotEmpty(shareParam.description)) {
                    // With no room left, the description is dropped and only the title remains
                    // before the suffix.
                    if (length >= 130) {
                        contentInput.setText(shareParam.title + ":..." + getString(R.string.share_type_content) + shareParam.shareUrl);
                    } else {
                        if (shareParam.description.length() > 130 - length) {
                            String tmpStr = shareParam.description.substring(0, 130 - length);
                            contentInput.setText(shareParam.title + ":" + tmpStr + "..." + getString(R.string.share_type_content) + shareParam.shareUrl);
                        } else {
                            contentInput.setText(shareParam.title + ":" + shareParam.description + "..." + getString(R.string.share_type_content) + shareParam.shareUrl);
                        }
                    }
                } else {
                    contentInput.setText(shareParam.title + ":..." + getString(R.string.share_type_content) + shareParam.shareUrl);
                }
            }

        }
    }

    void submit(){
        if(checkInput()){
            ProgressDialogHelper.show(getActivity(),R.string.tip_loading_for_share,false);
            if (shareController == null) {
                shareController = new ShareController(getActivity(), this);
            }
            // Overwrites the original description, so any later share from this fragment sends the
            // edited text.
            shareParam.description=StringHelper.getText(contentInput);//编辑之后的字段
            shareController.share(SinaWeibo.NAME,shareParam);
            // The button stays disabled until the handler receives a result, which blocks a second
            // share while one is pending.
            submitButton.setEnabled(false);
        }
    }
    //参数校验
    private boolean checkInput() {
        boolean result=true;
        if(StringHelper.isEmpty(contentInput)){
            ToastHelper.show(getActivity(), R.string.prompt_share_content);
            result=false;
        }
        return result;
    }

    @Override
    public void onSuccess() {
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }
    @Override
    public void onCancel() {
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }
    @Override
    public void onError(Throwable throwable) {
        if (handler != null) {
            handler.sendEmptyMessage(2);
        }
        error=throwable;
    }
    @Override
    public void onDestroy() {
        // Detaching the listener and dropping queued messages keeps late share results from
        // reaching a fragment whose activity is gone.
        super.onDestroy();
        if (shareController != null) {
            shareController.setListener(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
    //分享页面的友盟统计
    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired under the same TAG across onResume and onPause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
