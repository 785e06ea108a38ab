/*
 * A frame that inflates its own layout, binds an image and a CollectionClipLoading into it, and
 * switches between a static icon and the collect or cancel-collect animation. showIcon hides the
 * progress view and shows the image, while setCollection does the opposite before starting an
 * animation.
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

public class CollectionView extends FrameLayout{

    ImageView mIcPic;
    CollectionClipLoading mCcProgress;

    public CollectionView(Context context) {
        this(context, null);
    }

    public CollectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with no parent, so the layout root's own layout attributes are dropped and the
        // child gets the frame's default params from addView below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.collection_view, null, false);
        // Binding must precede any public call, since showIcon and setCollection use the bound
        // fields without null checks.
        ButterKnife.inject(this, view);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);
    }

    public void showIcon(int resId){
        mIcPic.setVisibility(View.VISIBLE);
        mCcProgress.setVisibility(View.GONE);
        mIcPic.setImageResource(resId);
    }

    public void setCollection(boolean isCollection){
                if (isCollection) {
                    mIcPic.setVisibility(View.GONE);
                    mCcProgress.setVisibility(View.VISIBLE);
                    // stop is called before each start, in both branches, so a toggle interrupts
                    // whatever animation the previous call began.
                    mCcProgress.stop();
                    mCcProgress.startCollect();
                } else {
                    mCcProgress.stop();
                    mCcProgress.setVisibility(View.VISIBLE);
                    mIcPic.setVisibility(View.GONE);
                    mCcProgress.startCancelCollect();
                }
    }
    public void setProgressBackground(int resId){
        // Both setters skip the call while the progress field is null, so they do nothing if
        // binding has not set it.
        if(mCcProgress != null) {
            mCcProgress.setBackgroundDrawableId(resId);
        }
    }
    public void setProgressScr(int resId ){
        if(mCcProgress != null) {
            mCcProgress.setSrc(resId);
        }
    }
}
