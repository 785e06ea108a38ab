/*
 * Shows a row of round shop icons that open the shop's detail screen when tapped. init inflates
 * the layout, binds brandLayout and tipsTextView, and fixes iconSize. showShops then rebuilds
 * brandLayout with one CircleImageView per ShopDetail, and getTipsTextView lets callers set the
 * tip text.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShopDetail;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RecommendShopMallView extends FrameLayout {
    LinearLayout brandLayout;
    TextView tipsTextView;
    /**店铺图标的宽和高*/
    private int iconSize;
    public RecommendShopMallView(Context context) {
        this(context,null);
    }

    public RecommendShopMallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendShopMallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init(){
        // Inflating with this view as parent, but without attaching, lets the layout's root params
        // be built for a FrameLayout before addView.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_shop_mall,this,false);
        ButterKnife.inject(this,view);
        addView(view);
        // Computed once from Utils.dip2px(context, 60) in the constructor, so it is set before
        // showShops can be called.
        iconSize= Utils.dip2px(getContext(),60);
    }

    /**
     * 显示店铺图标，点击进入店铺详情
     * @param shops
     */
    public void showShops(final ArrayList<ShopDetail> shops){
        // A null or empty list returns at once and keeps the icons already shown. Otherwise the
        // old icons are removed first, so repeated calls do not append to them.
        if (shops!=null&&shops.size()>0){
            brandLayout.removeAllViews();
            for (int i=0;i<shops.size();i++){
                CircleImageView icon= (CircleImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_circle_image,null,false);
                ViewGroup.LayoutParams params=icon.getLayoutParams();
                // Inflated without a parent, the icon may have no params, so LinearLayout params
                // are created. In either case both sides are forced to iconSize.
                if (params==null){
                    params=new LinearLayout.LayoutParams(iconSize,iconSize);
                }
                params.width=iconSize;
                params.height=iconSize;
                icon.setLayoutParams(params);
                icon.setTag(i);//记录位置，点击时取出
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the loop index, so every icon uses the same listener body.
                        // The index is read against the same shops list object at click time, and
                        // that shop's name and id go to ShopDetailActivity as the title and id
                        // extras.
                        int index= (int) v.getTag();
                        Intent intent=new Intent(getContext(), ShopDetailActivity.class);
                        intent.putExtra("title", shops.get(index).name);
                        intent.putExtra("id", shops.get(index).id);
                        getContext().startActivity(intent);
                    }
                });
                if (StringHelper.isNotEmpty(shops.get(i).icon)){
                    Picasso.with(getContext()).load(shops.get(i).icon).placeholder(R.drawable.commodity_loading)
                            .into(icon);
                }else{
                    icon.setImageResource(R.drawable.commodity_loading);
                }
                brandLayout.addView(icon);
            }
        }
    }

    public TextView getTipsTextView(){
        return tipsTextView;
    }

}
