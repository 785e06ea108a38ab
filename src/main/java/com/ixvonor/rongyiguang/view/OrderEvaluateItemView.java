/*
 * Shows one commodity line of an order for evaluation: an inflated layout holds the image, name,
 * prices, spec info and count, and setSonOrderDetail fills them from a SonOrderDetail. Every
 * constructor ends in init, which must run before setSonOrderDetail because it is what assigns the
 * view fields through ButterKnife. The evaluation input, rating view and picture chooser stay
 * public so the enclosing screen can read them. getSonOrderDetail returns the last detail
 * accepted.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.SonOrderDetail;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

public class OrderEvaluateItemView extends FrameLayout {
    ImageView commodityImage;
    TextView commodityNameText;
    TextView olderPriceText;
    TextView commodityInfoText;
    TextView currentPriceText;
    TextView commodityCountText;
    TextView sellerHandleInfoText;
    /**
     * Public so the owner of this item can read the user's text, rating and chosen pictures;
     * nothing in this class writes to them.
     */
    public MaterialEditText metEvaluateInput;
    public CustEvaluateView evaluateView;
    public ChoosePictureUpView choosePictureView;

    private SonOrderDetail sonOrderDetail;
    public SonOrderDetail getSonOrderDetail(){
        return sonOrderDetail;
    }

    public OrderEvaluateItemView(Context context) {
        this(context, null);
    }

    public OrderEvaluateItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderEvaluateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init(){
        // The layout is inflated with no parent and added as a child afterwards.
        // ButterKnife.inject fills the fields from this tree, so every view field is null until
        // this runs.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_commodity_order_detail,null,false);
        ButterKnife.inject(this,view);
        addView(view);
    }

    public void setSonOrderDetail(SonOrderDetail sonOrderDetail){
        // A null detail is ignored and leaves the previous detail and texts in place. The name
        // also keeps its old text when the new one is empty, while the prices, spec info and count
        // are always overwritten.
        if (sonOrderDetail!=null){
            this.sonOrderDetail=sonOrderDetail;
            if (StringHelper.isNotEmpty(sonOrderDetail.commodityPic)){//商品图片
                Picasso.with(getContext()).load(sonOrderDetail.commodityPic).placeholder(R.drawable.commodity_loading)
                        .into(commodityImage);
            }else{
                commodityImage.setImageResource(R.drawable.commodity_loading);
            }
            if (StringHelper.isNotEmpty(sonOrderDetail.commodityName)){
                commodityNameText.setText(sonOrderDetail.commodityName);
            }
            //设置原价文字类型为删除线
            olderPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            //设置原价
            olderPriceText.setText(String.format(getContext().getString(R.string.FORMAT_COMMODITY_PRICE), Utils.formatTwoDecimals(sonOrderDetail.getCommodityOriginalPrice())));
            //商品信息
            commodityInfoText.setText(sonOrderDetail.getSpecInfo());
            //商品实际价格
            currentPriceText.setText(String.format(getContext().getString(R.string.FORMAT_COMMODITY_PRICE), Utils.formatTwoDecimals(sonOrderDetail.getCommodityCurrentPrice())));
            //商品数量
            commodityCountText.setText(String.format(getResources().getString(R.string.holder_count), sonOrderDetail.num));
        }
    }
}
