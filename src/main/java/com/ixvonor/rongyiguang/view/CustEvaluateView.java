/*
 * Vertical layout holding a three-level rating picker (good, normal, bad), each level shown as a
 * check image beside its label. The constructor inflates include_evaluate and has ButterKnife bind
 * the image fields and click handlers. It then fills the labels from the evaluate_levels array and
 * starts on good. Clicks call selectGood, selectNormal or selectBad, which store the level and
 * swap check_on and check_off images; getCurrentText and getCurrentIndex read the level back.
 */
package com.ixvonor.rongyiguang.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.utils.Utils;

/**
 * 说明:评价布局
 */
public class CustEvaluateView extends LinearLayout {

    ImageView imgGood;
    ImageView imgNormal;
    ImageView imgBad;

    /**
     * Chosen level: 1 good, 2 normal, 3 bad.
     */
    private int selection = 1;

    private String[] texts;
    private View rootView;
    private Context mContext;

    public CustEvaluateView(Context context) {
        this(context, null);
    }

    public CustEvaluateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustEvaluateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        // The context must be an Activity, or this cast throws ClassCastException.
        mContext = (Activity) context;
        // init must run before setupTexts, since selectGood draws into the image fields that
        // injection fills.
        init();
        setupTexts();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflated without a parent, then added as this layout's only child.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.include_evaluate, null);
        ButterKnife.inject(this, rootView);
        addView(rootView);
    }

    private void setupTexts() {
        // The array needs at least three entries, read in good, normal, bad order.
        texts = mContext.getResources().getStringArray(R.array.evaluate_levels);
        Utils.setTextViewText(rootView, R.id.txtGoodDes, texts[0]);
        Utils.setTextViewText(rootView, R.id.txtNormalDes, texts[1]);
        Utils.setTextViewText(rootView, R.id.txtBadDes, texts[2]);
        selectGood();
    }


    /**
     * Package-private so the injector's click listeners in this package can call it.
     */
    void selectGood() {
        selection = 1;
        setChange(selection);
    }

    void selectNormal() {
        selection = 2;
        setChange(selection);
    }

    void selectBad() {
        selection = 3;
        setChange(selection);
    }

    /**
     * Any index other than 1, 2 or 3 leaves the images unchanged.
     */
    private void setChange(int index) {
        Drawable dSelectDrawable = mContext.getResources().getDrawable(R.drawable.check_on);
        Drawable dUnselectDrawable = mContext.getResources().getDrawable(R.drawable.check_off);
        if (index == 1) {
            imgGood.setImageDrawable(dSelectDrawable);
            imgNormal.setImageDrawable(dUnselectDrawable);
            imgBad.setImageDrawable(dUnselectDrawable);
        } else if (index == 2) {
            imgGood.setImageDrawable(dUnselectDrawable);
            imgNormal.setImageDrawable(dSelectDrawable);
            imgBad.setImageDrawable(dUnselectDrawable);
        } else if (index == 3) {
            imgGood.setImageDrawable(dUnselectDrawable);
            imgNormal.setImageDrawable(dUnselectDrawable);
            imgBad.setImageDrawable(dSelectDrawable);
        }
    }

    /**
     * For example, selection 2 returns texts[1], the label shown on txtNormalDes.
     */
    public String getCurrentText() {
        // selection is 1-based, texts are 0-based
        return texts[selection - 1];
    }

    /**
     * Returns the level as a string, e.g. "2" for normal.
     */
    public String getCurrentIndex() {
        return selection + "";
    }
}
