/*
 * Shows one picture, named by the url extra, in a square view. A network address is loaded by
 * Picasso directly and a local path is loaded as a File, each with the list placeholder while
 * loading; any other or empty value leaves the view blank.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.utils.ImageHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * 图片详情浏览界面
 *
 */
public class PictureDetail2Activity extends BaseActionBarActivity  {

    @InjectView(R.id.iv_picture)
    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_detail2);
        ButterKnife.inject(this);
        String url = getIntent().getStringExtra("url");
        if(StringHelper.isNotEmpty(url)){
            if(ImageHelper.isNetworkUrl(url)){
                Picasso.with(this).load(url).placeholder(R.drawable.img_list_placeholder).into(imageView);
            }else if(ImageHelper.isLocalFile(url)){
                Picasso.with(this).load(new File(url)).placeholder(R.drawable.img_list_placeholder).into(imageView);
            }
        }
        // The view is sized after the load is requested and whatever its outcome: both sides take
        // the screen width, e.g. a 1080-pixel-wide screen gives a 1080 by 1080 square.
        int screenWidth = Utils.getScreenWidth(PictureDetail2Activity.this);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width= screenWidth;
        lp.height = screenWidth;
        imageView.setLayoutParams(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
