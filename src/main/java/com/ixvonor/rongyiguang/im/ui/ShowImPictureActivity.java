/*
 * Shows one picture in a full-screen ImageView on black. It prefers a local file to the remote url
 * and closes on any tap.
 */
package com.ixvonor.rongyiguang.im.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * A chat picture full screen: the local file "uri" when it is there, else "remotepath"; a tap
 * closes it.
 */
public class ShowImPictureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(0xff000000);
        setContentView(imageView);
        Uri uri = getIntent().getParcelableExtra("uri");
        String remotePath = getIntent().getStringExtra("remotepath");
        // The local uri wins only if its path names a file that exists. Otherwise the remote path
        // is loaded through Universal Image Loader. With neither available, the screen stays
        // black.
        if (uri != null && uri.getPath() != null && new File(uri.getPath()).exists()) {
            imageView.setImageURI(uri);
        } else if (remotePath != null) {
            ImageLoader.getInstance().displayImage(remotePath, imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
