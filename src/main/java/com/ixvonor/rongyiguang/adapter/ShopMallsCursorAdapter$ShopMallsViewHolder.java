/*
 * Holds one row of the shop and mall list. bind fills the name, tag line, distance, flag image and
 * logo from a ShopMall. onDetail opens the mall or shop detail screen for the tapped row. The
 * constructor wires the views with ButterKnife.inject. The adapter reference supplies the Context
 * for image loading and navigation, and the lookup of a mall by position.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopMallsCursorAdapter$ShopMallsViewHolder extends RecyclerView.ViewHolder {
    CircleImageView shopImage;
    ImageView hasCouponImage;
    ImageView flagImage;
    TextView shopNameText;
    TextView distanceText;
    TextView shopTagText;
    /**
     * Source of mContext and getMall; it is set in the constructor after the views are injected.
     */
    ShopMallsCursorAdapter adapter;

    public ShopMallsCursorAdapter$ShopMallsViewHolder(View view, ShopMallsCursorAdapter adapter) {
        super(view);
        ButterKnife.inject(this, view);
        this.adapter = adapter;
    }

    /**
     * A null mall changes nothing, so the row keeps whatever it showed before.
     */
    public void bind(ShopMall mall) {
        if (mall != null) {
            String shopName = mall.name;
            // Only shop rows get the owner appended, in parentheses after removeParentheses is
            // applied to it. Mall rows keep the bare name here and show the owner in the tag line
            // instead.
            if (StringHelper.isNotEmpty(mall.shopOwn) && "shop".equals(mall.type)) {
                shopName = shopName + "(" + Utils.removeParentheses(mall.shopOwn) + ")";
            }
            this.shopNameText.setText(shopName);
            String tag = "";
            if (StringHelper.isNotEmpty(mall.label)) {
                // Keeps at most two labels: "a b c" becomes "a b", while "a b" or "a" is used
                // whole. The split is on single spaces, so doubled spaces make empty entries that
                // still count toward the three.
                String[] labels = mall.label.trim().split(" ");
                if (labels.length > 2) {
                    String twoTags = labels[0] + " " + labels[1];
                    tag = tag + twoTags;
                } else {
                    tag = tag + mall.label;
                }
            }
            // Malls append the owner and all other types append the business district. With no
            // label the tag starts with a space, e.g. " District".
            if ("mall".equals(mall.type)) {
                if (StringHelper.isNotEmpty(mall.shopOwn)) {
                    tag = tag + " " + mall.shopOwn;
                }
            } else if (StringHelper.isNotEmpty(mall.businessDistrict)) {
                tag = tag + " " + mall.businessDistrict;
            }
            this.shopTagText.setText(tag);
            this.distanceText.setText(mall.distance);
            // Visibility is set in both directions because holders are reused for other rows.
            if (StringHelper.isEmpty(mall.distance)) {
                this.distanceText.setVisibility(View.GONE);
            } else {
                this.distanceText.setVisibility(View.VISIBLE);
            }
            // shopNature is loaded as an image address into the flag, and the flag is hidden when
            // it is empty.
            if (StringHelper.isNotEmpty(mall.shopNature)) {
                this.flagImage.setVisibility(View.VISIBLE);
                Picasso.with(this.adapter.mContext).load(mall.shopNature).into(this.flagImage);
            } else {
                this.flagImage.setVisibility(View.GONE);
            }
            if (StringHelper.isNotEmpty(mall.logo)) {
                Picasso.with(this.adapter.mContext).load(mall.logo).error(R.drawable.find_shop_category_default).placeholder(R.drawable.find_shop_category_default).into(this.shopImage);
            } else {
                // Cancelling first stops a pending load started for an earlier row from replacing
                // the default image on this reused view.
                Picasso.with(this.adapter.mContext).cancelRequest(this.shopImage);
                this.shopImage.setImageResource(R.drawable.find_shop_category_default);
            }
        }
    }

    /**
     * Reads the mall through the adapter's cursor at the holder's current position at tap time,
     * not from a stored item. Types other than "mall" and "shop" open nothing. Both screens
     * receive the same "id" and "title" extras.
     */
    void onDetail() {
        ShopMall mall = this.adapter.getMall(this.getPosition());
        if (mall != null) {
            String shopId = mall.id;
            String shopType = mall.type;
            if ("mall".equals(shopType)) {
                Intent intent = new Intent();
                intent.setClass(this.adapter.mContext, MallDetailActivity.class);
                intent.putExtra("id", shopId);
                intent.putExtra("title", mall.name);
                this.adapter.mContext.startActivity(intent);
            } else if ("shop".equals(shopType)) {
                Intent intent = new Intent();
                intent.setClass(this.adapter.mContext, ShopDetailActivity.class);
                intent.putExtra("id", shopId);
                intent.putExtra("title", mall.name);
                this.adapter.mContext.startActivity(intent);
            }
        }
    }
}
