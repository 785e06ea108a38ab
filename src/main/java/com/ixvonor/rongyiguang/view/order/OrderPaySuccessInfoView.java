/*
 * Shows, after a payment, a guide's or buyer's avatar, name, star rating and shop-collection
 * state, with one action text. bindInfo fills the card from a PaySuccessGuideInfo and picks the
 * guide or non-guide arrangement. Taps go through onSetDefault and onCollectionShop, which pass
 * mPosition and ids to OnUserInfoClickListener. The host then reports results back through
 * updateCollectionState or setCollection, and both write the new state into guideInfo.
 */
package com.ixvonor.rongyiguang.view.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.PaySuccessGuideInfo;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.CollectionView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 生活券/分军派 支付成功时，对应的导购信息
 */
public class OrderPaySuccessInfoView extends FrameLayout {

    /**
     * Each callback receives the position given to setPosition, so the host can tell which card in
     * a list was tapped.
     */
    public interface OnUserInfoClickListener{
        void onChangeUser(int pos, String userId);
        void onAttentionUser(int pos, String userId);
        void onCollectionShop(int pos, String mallId, boolean isCollect);
    }

    TextView shopNameText;

    TextView collectionText;

    LinearLayout shopLayout;

    CircleImageView mCivLogo;

    TextView mTvName;

    RatingBar mRbStar;

    TextView setDefaultText;

    TextView changeUserText;

    CollectionView mCvCollection;

    OrderPaySuccessInfoView.OnUserInfoClickListener userInfoClickListener;

    /**
     * The info last bound. Click handlers read it at tap time, and the collection setters write
     * back into it.
     */
    PaySuccessGuideInfo guideInfo;

    int mPosition;

    public OrderPaySuccessInfoView(Context context) {
        this(context,null);
    }

    public OrderPaySuccessInfoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OrderPaySuccessInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setPosition(int pos){
        this.mPosition = pos;
    }

    public void setOnUserInfoClickListener(OrderPaySuccessInfoView.OnUserInfoClickListener clickListener){
        this.userInfoClickListener = clickListener;
    }

    private void init(Context context){
        // Inflated against this view without attaching, so the XML layout params are built for a
        // FrameLayout, then added by hand.
        View view = LayoutInflater.from(context).inflate(R.layout.include_order_pay_success_info_view, this, false);
        ButterKnife.inject(this,view);
        addView(view);
        // Both texts start visible and labelled for changing the guide. bindInfo may later hide or
        // relabel setDefaultText.
        ViewHelper.setVisible(changeUserText,true);
        ViewHelper.setVisible(setDefaultText,true);
        setDefaultText.setText(R.string.change_guide);
    }

    public void bindInfo(PaySuccessGuideInfo info){
        this.guideInfo = info;
        if(info != null){
            // The fallback image depends on the role: the guide placeholder for guides, the error
            // logo otherwise. The same image serves as both placeholder and error image.
            int resource = R.drawable.live_logo_error;
            if(info.isGuide()){
                resource = R.drawable.guide_avatar_placeholder;
            }
            if (StringHelper.isNotEmpty(info.userLogo)) {
                Picasso.with(getContext())
                        .load(info.userLogo)
                        .error(resource)
                        .placeholder(resource)
                        .into(mCivLogo);
            } else {
                mCivLogo.setImageResource(resource);
            }
            mCivLogo.setVisibility(View.VISIBLE);

            mTvName.setText(info.userNickName);

            // Maps the score to stars. With integer scores, 1–20 give 1 star, 21–40 give 2 and 100
            // gives 5. Any score of 0 or below gives 0.
            mRbStar.setRating(info.userScore <= 0 ? 0 :
                    (info.userScore - 1) / 20 + 1);

            // Runs for both roles, and it also stores the state in guideInfo, which was just
            // assigned.
            updateCollectionState(info.isCollectionShop());
            // For a guide, the set-default text keeps the change-guide label from init and is
            // shown only when isBelong is true.
            if(info.isGuide()){//导购
                ViewHelper.setVisible(shopLayout,false);
                shopNameText.setText(info.shopName);
                setDefaultVisible(info.isBelong);
            }else {//分军派
                // Non-guide: the shop layout and the set-default text are shown; the text's wording
                // follows the follow state.
                ViewHelper.setVisible(shopLayout,true);
                setDefaultVisible(true);
                setDefaultText.setText(info.isAttentionBuyer() ? R.string.attention_buyer_done : R.string.attention_buyer_set);
            }
        }
    }

    public void setDefaultVisible(boolean isShow){
        ViewHelper.setVisible(setDefaultText,isShow);
    }

    /**
     * Sets the star icon directly and stores 1 or 0 in guideInfo.isCollection.
     */
    public void updateCollectionState(boolean isCollect){
        collectionText.setText(isCollect ? R.string.collected : R.string.collect);
        mCvCollection.showIcon(isCollect? R.drawable.star_shop_collected : R.drawable.star_shop_uncollected);
        if(guideInfo != null) {
            guideInfo.isCollection = isCollect ? 1 : 0;
        }
    }

    /**
     * Same text and stored state as updateCollectionState, but the icon is handed to
     * CollectionView.setCollection instead of being set directly.
     */
    public void setCollection(boolean isCollect){
        collectionText.setText(isCollect ? R.string.collected : R.string.collect);
        mCvCollection.setCollection(isCollect);
        if(guideInfo != null) {
            guideInfo.isCollection = isCollect ? 1 : 0;
        }
    }

    // Click handler of the set-default text, bound in OrderPaySuccessInfoView$$ViewInjector
    void onSetDefault(){
        // Does nothing until info is bound. A guide gets a confirmation dialog first. A non-guide
        // is followed directly, and only if not yet followed.
        if(guideInfo != null){
            if(guideInfo.isGuide()){
                new MaterialDialog.Builder(getContext())
                        .title(R.string.guide_dialog_title)
                        .content(R.string.guide_dialog_content)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                // Checked when OK is pressed, so it uses guideInfo and mPosition
                                // as they are at that moment.
                                if(StringHelper.isNotEmpty(guideInfo.userId) && userInfoClickListener != null){
                                    userInfoClickListener.onChangeUser(mPosition,guideInfo.userId);
                                }
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                            }
                        })
                        .negativeText(android.R.string.cancel)
                        .positiveText(R.string.dialog_ok)
                        .build()
                        .show();
            }else {
                if(StringHelper.isNotEmpty(guideInfo.userId) && !guideInfo.isAttentionBuyer()
                        && userInfoClickListener != null) {
                    userInfoClickListener.onAttentionUser(mPosition, guideInfo.userId);
                }

            }
        }

    }


    // Click handler of the collection text and icon, bound in OrderPaySuccessInfoView$$ViewInjector
    void onCollectionShop(){
        // Needs a shop id and a listener. It passes the current collect state so the host can
        // decide which way to toggle.
        if(guideInfo != null && StringHelper.isNotEmpty(guideInfo.shopMId) && userInfoClickListener != null){
            userInfoClickListener.onCollectionShop(mPosition,guideInfo.shopMId, guideInfo.isCollectionShop());
        }
    }

}
