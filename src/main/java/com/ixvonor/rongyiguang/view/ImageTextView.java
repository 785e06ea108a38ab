/*
 * A vertical LinearLayout that inflates an image-above-text layout into itself and switches
 * between a normal look and a focused look. The constructor chain ends in initAttributes, which
 * binds the two child views and then reads an optional title, two text colors and two image
 * resources from XML. setViewFocus applies the color and image for the requested state and stores
 * that state. setImageResIds replaces both images and reapplies the stored state through
 * setViewFocus, so new images show at once. Views must be bound before any attribute is applied,
 * which is why injection comes first.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class ImageTextView extends LinearLayout {
    ImageView imageView;
    TextView titleView;

    // 是否处于被选择状态
    private boolean focused = false;
    // 字体被选和未选中时候的颜色
    private int normalTextColor;
    /**
     * Both colors come only from attributes or their resource defaults, so they stay 0 when the
     * view is built without an AttributeSet.
     */
    private int focusTextColor;
    // 文字前的图片
    private int normalImageRes;
    /**
     * A value of 0 means no image for that state, and the image view then keeps whatever it last
     * showed.
     */
    private int focusImageRes;


    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Inflating with attachToRoot set to true adds the children to this layout, so ButterKnife
        // can find imageView and titleView in it. Both fields are null until this runs.
        ButterKnife.inject(this, LayoutInflater.from(getContext()).inflate(R.layout.include_image_text_view, this, true));

        if(attrs != null) {
            // The indices read below are positions in the R.styleable.ImageTextView array, so
            // reordering the attributes of that styleable changes what each read returns.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImageTextView, defStyle, 0);

            try {
                String title = typedArray.getString(4);
                if(StringHelper.isNotEmpty(title)) {
                    titleView.setText(title);
                }
                // When an attribute is absent, the colors fall back to the text_dark and main_pink
                // resources and the images fall back to 0.
                normalTextColor = typedArray.getColor(0, getColor(R.color.text_dark));
                focusTextColor = typedArray.getColor(1, getColor(R.color.main_pink));
                normalImageRes = typedArray.getResourceId(2, 0);
                focusImageRes = typedArray.getResourceId(3, 0);
                if(normalImageRes != 0) {
                    imageView.setImageResource(normalImageRes);
                }
            } finally {
                typedArray.recycle();
            }
        }

        // 剧中显示
        setGravity(Gravity.CENTER);
    }


    int getColor(int colorId) {
        return getResources().getColor(colorId);
    }

    /**
     * 通过此方法取改控件的选中状态
     * @param isFocus 是否处于选中状态
     */
    public void setViewFocus(boolean isFocus) {
        // Storing the state lets setImageResIds redraw with new images without the caller passing
        // the state again.
        focused = isFocus;
        if(isFocus) {
           // 设置控件选择状态的样式
            if(focusImageRes != 0) {
                imageView.setImageResource(focusImageRes);
            }
            titleView.setTextColor(focusTextColor);
        } else {
            // 设置控件未选择状态的样式
            if(normalImageRes != 0) {
                imageView.setImageResource(normalImageRes);
            }
            titleView.setTextColor(normalTextColor);
        }
    }

    public void setImageResIds(int normalImageRes, int focusImageRes) {
        this.normalImageRes = normalImageRes;
        this.focusImageRes = focusImageRes;
        // A zero id for the current state leaves the existing image in place, and only the text
        // color is reapplied.
        setViewFocus(focused);
    }
}
