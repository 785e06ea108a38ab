/*
 * Shows one rebate passed in the launching intent and reports page resumes and pauses to Umeng
 * analytics. onCreate inflates the layout, binds the views through Butter Knife, reads the
 * parcelable RebateDetail under the extra key "data", loads the two background drawables and then
 * calls showDetail. showDetail fills the amount, background, shop name, expiry, usage and limit
 * texts, then adds label chips through showLabels. The bound views and both drawables must be set
 * before showDetail runs, because it dereferences them.
 */
package com.ixvonor.rongyiguang.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.RebateDetail;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public class RebateDetail2Activity extends BaseActionBarActivity {

    /**
     * View fields are package-private, not private, so the injector in this package can assign
     * them directly.
     */
    TextView       mTvRebateValue;

    TextView       mTvShopName;

    TextView       mTvUsefulTime;

    TextView       mTvInstructions;

    TextView       mTvRecommend;

    LinearLayout   mRlBackground;


    LinearLayout   mLlCanUse;


    Button         mBtLeft;

    Button         mBtRight;

    private RebateDetail rebateDetail;

    private Drawable discountBackground;
    private Drawable defaultBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_detail2);
        ButterKnife.inject(this);
        // Without this class loader the extras bundle may fail to unmarshal the RebateDetail
        // parcelable.
        getIntent().setExtrasClassLoader(RebateDetail.class.getClassLoader());
        // Null when the extra is missing; showDetail then leaves every view as the layout defined
        // it.
        rebateDetail = (RebateDetail) getIntent().getParcelableExtra("data");
        discountBackground = getResources().getDrawable(R.drawable.rebate_discount_bg);
        defaultBackground = getResources().getDrawable(R.drawable.rebate_default_bg_detail);
        showDetail(rebateDetail);

    }

    /**
     * Each detail field is optional: an empty amount, title or end date skips that text, while
     * background, usage and limit fall back to defaults.
     */
    public void showDetail(RebateDetail rebateDetail){
        if(rebateDetail != null) {
            if(StringHelper.isNotEmpty(rebateDetail.discount)) {
                // The amount is truncated, not rounded: "12.8" parses to 12.8 and becomes 12,
                // giving the currency sign followed by 12; a non-numeric value makes parseDouble
                // throw NumberFormatException.
                String discountWithrmb = "\uffe5" + (long) Double.parseDouble(rebateDetail.discount);
                SpannableString discountSS = new SpannableString(discountWithrmb);
                // For the sign plus "12", the digits from index 1 onward are drawn at twice the
                // size while the sign at index 0 is raised as superscript.
                discountSS.setSpan(new RelativeSizeSpan(2f), 1, discountWithrmb.length(), 0);
                discountSS.setSpan(new SuperscriptSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvRebateValue.setText(discountSS);
            }
            if(StringHelper.isNotEmpty(rebateDetail.type)) {
                // Only type "0" gets the discount background; any other or empty type gets the
                // default one.
                if ("0".equals(rebateDetail.type)) {
                    mRlBackground.setBackgroundDrawable(discountBackground);
                }else {
                    mRlBackground.setBackgroundDrawable(defaultBackground);
                }
            }else{
                mRlBackground.setBackgroundDrawable(defaultBackground);
            }
            if(StringHelper.isNotEmpty(rebateDetail.title)){
                mTvShopName.setText(rebateDetail.title);
            }
            if(StringHelper.isNotEmpty(rebateDetail.validEndDate)){
                mTvUsefulTime.setText(String.format(getString(R.string.valid_end_date_format),rebateDetail.validEndDate));
            }

            // tv_instructions
            String useDescription = getString(R.string.use_anywhere);
            // Falls back to the use_anywhere text when the detail carries no usage description.
            if(StringHelper.isNotEmpty(rebateDetail.useDescription)){
                useDescription = rebateDetail.useDescription;
            }
            SpannableString tvInstructionStr = new SpannableString(String.format(getString(R.string.use_instructions_format),useDescription));
            ForegroundColorSpan fcolorSpan = new ForegroundColorSpan(this.getResources().getColor(R.color.accent_red));
            // Colours the first five characters of the formatted text red, so that text must be at
            // least five characters long or setSpan throws.
            tvInstructionStr.setSpan(fcolorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvInstructions.setText(tvInstructionStr);

            // tv_recommend
            String limitDesc = getString(R.string.use_anywhere);
            // Reuses the use_anywhere text as the fallback when no limit description is given.
            if(StringHelper.isNotEmpty(rebateDetail.limitDesc)){
                limitDesc = rebateDetail.limitDesc;
            }
            SpannableString tvLimitStr = new SpannableString(String.format(getString(R.string.use_limit_format),limitDesc));
            ForegroundColorSpan limitSpan = new ForegroundColorSpan(this.getResources().getColor(R.color.accent_red));
            tvLimitStr.setSpan(limitSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTvRecommend.setText(tvLimitStr);
            // Labels are drawn last and only for a non-null detail.
            showLabels(rebateDetail);
        }
    }

    /**
     * Replaces the label row's children with up to three non-empty labels and makes the row
     * visible, even if every label was empty; with a null or empty list the row is left unchanged.
     */
    private void showLabels(RebateDetail rebateDetail) {
        if(rebateDetail.label != null && rebateDetail.label.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            // Counts from 1, and only non-empty labels increment it: after three chips it reaches
            // 4, which exceeds 3 and breaks the loop on the next label.
            int currentLabelsSize = 1;
            int labelsLimit = 3;
            // One LayoutParams instance is shared by every chip, each getting an 8dp right margin
            // converted to pixels.
            LinearLayout.LayoutParams tpLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tpLayoutParams.setMargins(0, 0, Utils.dip2px(this, 8), 0);
            // Clearing first keeps repeated showDetail calls from stacking duplicate chips.
            mLlCanUse.removeAllViews();
            for(String label:rebateDetail.label) {
                if(currentLabelsSize > labelsLimit) {
                    break;
                }
                if (StringHelper.isNotEmpty(label)) {
                    currentLabelsSize++;
                    // Inflated without a parent, so the chip takes the shared params set below
                    // instead of any from its layout root.
                    TextView tpTextView = (TextView) inflater.inflate(R.layout.item_rebate_can_use, null);
                    tpTextView.setBackgroundResource(R.drawable.rebate_tp_bg);
                    tpTextView.setTextColor(getResources().getColor(R.color.white_bg));

                    tpTextView.setText(label);
                    tpTextView.setLayoutParams(tpLayoutParams);
                    mLlCanUse.addView(tpTextView);
                }
            }
            mLlCanUse.setVisibility(View.VISIBLE);
        }
    }




    /**
     * Target of the left button's debounced listener installed by the injector.
     */
    void onLeft(){

    }

    /**
     * Target of the right button's debounced listener installed by the injector.
     */
    void onRight(){

    }

    @Override
    protected void onResume() {
        // Umeng's page statistics need this call paired with onPause to time each visit.
        super.onResume();
        // 页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the visit opened in onResume when the activity leaves the foreground.
        MobclickAgent.onPause(this);
    }


}
