/*
 * Shows a swipeable gallery of the picture URLs carried in a PictureDetail extra, with menu
 * actions to save or share the picture currently shown. Saving downloads the bitmap through
 * Picasso into picassoTarget, writes it on a worker thread, and reports back through mHandler on
 * the main thread. The destroyed flag and onDestroy's removal of pending messages keep these late
 * callbacks from acting on a finished activity, and the share dialog is created once and reused.
 */
package com.ixvonor.rongyiguang.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.app.AppContact;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.PictureDetail;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.utils.ImageHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.ShareDialogView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Target;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

/**
 * 图片详情轮播(NOTE：使用第三方 :touchgallery)
 */
public class PictureDetailActivity extends BaseActionBarActivity {
    @InjectView(R.id.view_pager)
    GalleryViewPager viewPager;
    private PictureDetail pictureDetail;
    private ShareDialogView shareDialog;
    boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_detail);
        ButterKnife.inject(this);
        // The class loader is set before reading the extra so that PictureDetail can be
        // unparcelled.
        getIntent().setExtrasClassLoader(PictureDetail.class.getClassLoader());
        pictureDetail = getIntent().getParcelableExtra("data");
        // With no detail or an empty list the pager gets no adapter and the screen stays empty.
        if(pictureDetail != null && pictureDetail.pictureUrls!=null && pictureDetail.pictureUrls.size()>0){
            // 使用第三方轮播
            UrlPagerAdapter pagerAdapter = new UrlPagerAdapter(this, pictureDetail.pictureUrls);
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(pagerAdapter);
            boolean isShowCoupon = getIntent().getBooleanExtra("isCoupon",false);
            if(isShowCoupon){
                pagerAdapter.setDefaultResId(R.drawable.coupon_image_placeholder);
            }
            // Falls back to the first page when index exceeds the list size, e.g. 4 URLs with
            // index 6 open page 0, while index 2 opens page 2.
            viewPager.setCurrentItem(pictureDetail.index > pictureDetail.pictureUrls.size()?0:pictureDetail.index);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_picture_detail, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        destroyed =true;
        super.onDestroy();
        mHandler.removeMessages(0);
        if(shareDialog!=null){
            shareDialog.onDestroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isSuccess = true;
        switch (item.getItemId()) {
            case R.id.action_save:
                saveImage();
                break;
            case R.id.actionShare:
                shareContent();
                break;
            default:
                isSuccess = super.onOptionsItemSelected(item);
                break;
        }
        return isSuccess;
    }

    /**
     * 下载图片
     */
    String fileName;
    private void saveImage() {

        // Guards against a missing pager or detail and against a current item beyond the list, so
        // the get below stays in range.
        if(viewPager != null && pictureDetail != null && pictureDetail.pictureUrls !=null && pictureDetail.pictureUrls.size() > viewPager.getCurrentItem()){
            String url = pictureDetail.pictureUrls.get(viewPager.getCurrentItem());
            // Takes the text after the last slash, e.g. a url ending in /a/pic.jpg gives pic.jpg;
            // with no slash, lastIndexOf returns -1 and the whole url is kept. It is stored in the
            // field because picassoTarget reads it when the bitmap arrives, so a second save
            // started before then replaces the name.
            fileName = url.substring(url.lastIndexOf("/") + 1);
            File file = new File(AppContact.storageDirectory, fileName);

            // An existing file of the same name counts as already saved, so nothing is downloaded.
            if (!file.exists()) {
                Picasso.with(this).load(url).into(picassoTarget);
                ToastHelper.show(this, R.string.picture_saving);
            } else {
                ToastHelper.show(this, R.string.picture_saved);
            }
        }


    }
    /**
     * One shared target for all saves; Picasso calls it on the main thread once the bitmap for the
     * latest request is ready or has failed.
     */
    private Target picassoTarget = new Target() {

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }

        @Override
        public void onBitmapLoaded(final Bitmap bitmap, LoadedFrom from) {
            // Writing the bitmap is moved to a worker thread; the destroyed check there skips the
            // write if the activity finished in the meantime.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    if (!destroyed) {
                        ImageHelper.saveBitmap(AppApplication.getContext(), bitmap, fileName);
                        mHandler.sendEmptyMessage(0);
                    }
                }
            }).start();

        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            if(!destroyed)
            ToastHelper.show(PictureDetailActivity.this, R.string.picture_load_failed);
        }
    };

    /**
     * 分享内容操作
     */
    private void shareContent() {
        if(pictureDetail != null && pictureDetail.pictureUrls !=null && pictureDetail.pictureUrls.size() > viewPager.getCurrentItem()){
            String url = pictureDetail.pictureUrls.get(viewPager.getCurrentItem());

            ShareParam param = new ShareParam();
            param.title = pictureDetail.title;
            param.address = pictureDetail.address;
            param.pictureUrl = url;
            param.shareUrl = pictureDetail.shareUrl;
            param.type = pictureDetail.type;
            param.description = pictureDetail.description;
            // Created lazily on the first share and reused afterwards; onDestroy releases it.
            if(shareDialog == null){
                shareDialog = new ShareDialogView(this);
            }
            ClickLog clickLog = new ClickLog();
            clickLog.page ="PictureDetail";
            clickLog.content = param.title+param.shareUrl;
            shareDialog.show(param,clickLog);
        }

    }

    /**
     * Created on the main thread as the activity is built, so the what 0 message sent by the
     * saving thread shows its toast there; onDestroy removes pending what 0 messages so none
     * arrive after teardown.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastHelper.show(PictureDetailActivity.this, R.string.picture_save_failed);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
