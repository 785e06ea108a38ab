/*
 * Implements a bottom-bar item, an icon with a title, that switches between a normal and a
 * selected look. The title comes from the HomeBottomView XML attributes at construction. The two
 * icon resource ids come from setImage, and setViewSelect applies one of them along with a pink or
 * gray title color.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;

public class HomeBottomView extends LinearLayout {

    @InjectView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @InjectView(R.id.iv_img)
    ImageView mIvImg;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;

    private int mSelectImage;
    private int mNormalImage;


    public HomeBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        View mHomeBottomView = LayoutInflater.from(context).inflate(R.layout.include_home_bottom_view, null);
        ButterKnife.inject(this, mHomeBottomView);
        // The TypedArray is recycled in finally, so it is released even if reading or setting the
        // title throws. Index 0 is the first attribute of the HomeBottomView styleable.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.HomeBottomView, defStyle, 0);
        try {
            String title = a.getString(0);
            mTvTitle.setText(title);
        } finally {
            a.recycle();
        }
        addView(mHomeBottomView);
    }


    /**
     * This only stores the ids; nothing is redrawn until setViewSelect is next called, so call
     * this first.
     */
    public void setImage(int normalImage, int selectImage) {
        mNormalImage = normalImage;
        mSelectImage = selectImage;
    }

    public void setViewSelect(boolean isSelect) {
        if (isSelect) {
            mIvImg.setImageResource(mSelectImage);
            mTvTitle.setTextColor(getResources().getColor(R.color.pink));
        } else {
            mIvImg.setImageResource(mNormalImage);
            mTvTitle.setTextColor(getResources().getColor(R.color.gray));
        }
    }

}
