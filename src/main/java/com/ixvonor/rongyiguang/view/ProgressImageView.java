/*
 * Shows a picture loaded by Picasso, with a CustomClipLoading progress view in its place until the
 * load finishes. init inflates the layout and binds icPic, progressView and pivLayout. loadImage
 * then switches which of the two is visible and calls the progress view's stop and reset from
 * Picasso's callback.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ProgressImageView extends FrameLayout {

    ImageView icPic;
    CustomClipLoading progressView;
    FrameLayout pivLayout;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init(){
        View view= LayoutInflater.from(getContext()).inflate(R.layout.progress_image_view,null,false);
        ButterKnife.inject(this, view);
        // Sets this view's own params to match-parent width and wrap-content height.
        LayoutParams lp=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        addView(view);
    }

    /** Puts the default background behind the picture, shown while it loads or when it fails. */
    public void setDefaultBgImageDrawable() {
        pivLayout.setBackgroundResource(R.drawable.bg_default);
    }

    public void loadImage(String url){
        if (StringHelper.isNotEmpty(url)){
            // Before each load the picture is hidden and the progress view is stopped and reset,
            // so a reused view does not show the previous picture or progress.
            progressView.setVisibility(View.VISIBLE);
            icPic.setVisibility(View.GONE);
            progressView.stop();
            progressView.reset();
            Picasso.with(getContext()).load(url).into(icPic, new Callback() {
                @Override
                public void onSuccess() {
                    progressView.setVisibility(View.GONE);
                    icPic.setVisibility(View.VISIBLE);
                    progressView.stop();

                }

                @Override
                public void onError() {
                    // On failure the progress view stays in place of the picture and is only
                    // stopped.
                    progressView.setVisibility(View.VISIBLE);
                    icPic.setVisibility(View.GONE);
                    progressView.stop();
                }
            });
        }else{
            // An empty url shows a reset progress view instead of any picture and starts no load.
            icPic.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            progressView.reset();
        }
    }
}
