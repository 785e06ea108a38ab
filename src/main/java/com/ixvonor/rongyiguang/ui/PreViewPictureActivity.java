/*
 * Previews one picture named by the url extra, with the list placeholder shown while it loads. An
 * empty url returns right after the views are bound; a value accepted by Utils.isValidUrl is
 * loaded as an address, otherwise a local file path is loaded as a File, and anything else leaves
 * the view blank. Unlike PictureDetail2Activity, the view keeps its layout size.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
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
public class PreViewPictureActivity extends BaseActionBarActivity  {

    @InjectView(R.id.iv_picture)
    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_picture);
        ButterKnife.inject(this);
        String url = getIntent().getStringExtra("url");
        if(!StringHelper.isNotEmpty(url)){
            return;
        }
        if(Utils.isValidUrl(url)){
            Picasso.with(this).load(url).placeholder(R.drawable.img_list_placeholder).into(imageView);
        }else if(ImageHelper.isLocalFile(url)){
            Picasso.with(this).load(new File(url)).placeholder(R.drawable.img_list_placeholder).into(imageView);
        }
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

}
