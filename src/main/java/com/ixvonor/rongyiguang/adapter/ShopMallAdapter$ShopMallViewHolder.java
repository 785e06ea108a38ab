/*
 * Row holder for a shop or mall entry. bind fills the logo, name, tag and distance from a
 * ShopMall, and onShopMallDetail opens the mall or shop detail screen for the clicked row. Both
 * read the adapter passed to the constructor: its context is used for image loading and
 * navigation, and its isCoupon flag chooses what the tag shows. The constructor injects the views
 * before any bind can run.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopMallAdapter$ShopMallViewHolder extends RecyclerView.ViewHolder
{
    TextView distanceText;
    TextView tagText;
    TextView nameText;
    /**
     * Source of the row's item at click time, the context, and the isCoupon mode.
     */
    ShopMallAdapter adapter;

    CircleImageView logoImage;

    public ShopMallAdapter$ShopMallViewHolder(View view, ShopMallAdapter adapter)
    {
        super(view);
        ButterKnife.inject(this, view);
        this.adapter = adapter;
    }

    void onShopMallDetail()
    {
        // The item is fetched by the row's current layout position at click time rather than kept
        // from bind.
        ShopMall mall = this.adapter.getItem(getLayoutPosition());
        // Rows with no item or an empty id do nothing on click.
        if (mall != null && StringHelper.isNotEmpty(mall.id))
        {
            Intent intent = new Intent();
            intent.putExtra("title", mall.name);
            // A type of "mall" in any letter case opens the mall screen. Every other type,
            // including null, opens the shop screen. Both screens get the same id and title
            // extras.
            if ("mall".equalsIgnoreCase(mall.type))
            {
                intent.putExtra("id", mall.id);
                intent.setClass(this.adapter.mContext, MallDetailActivity.class);
            }
            else
            {
                intent.putExtra("id", mall.id);
                intent.setClass(this.adapter.mContext, ShopDetailActivity.class);
            }
            this.adapter.mContext.startActivity(intent);
        }
    }

    public void bind(ShopMall mall)
    {
        if (mall != null)
        {
            // Only a placeholder is set here; Picasso is given no error drawable for failed loads.
            if (StringHelper.isNotEmpty(mall.logo))
                Picasso.with(this.adapter.mContext).load(mall.logo).placeholder(R.drawable.find_shop_category_default).into(this.logoImage);
            else
                this.logoImage.setImageResource(R.drawable.find_shop_category_default);
            if (StringHelper.isNotEmpty(mall.name))
            {
                // Example: name "Plaza" and shopOwn "Store（East）" give "Plaza(Store East)",
                // because opening parentheses become spaces and closing ones are dropped.
                String name = mall.name;
                // The owner name is shown in parentheses, with its own half- and full-width parentheses removed.
                String text = StringHelper.isNotEmpty(mall.shopOwn)
                        ? name + "(" + mall.shopOwn.replace("(", " ").replace("\uff08", " ").replace(")", "").replace("\uff09", "") + ")"
                        : name;
                this.nameText.setText(text);
            }
            // In coupon mode the tag shows the address. With no address, the tag is cleared.
            if (this.adapter.isCoupon)
            {
                if (StringHelper.isNotEmpty(mall.addr))
                    this.tagText.setText(mall.addr);
                else
                    this.tagText.setText("");
            }
            else
            {
                // Outside coupon mode the tag starts with the label, then adds shopOwn for type
                // "mall" (exact case) or the business district for any other type, with a space
                // before each addition. Example: label "Food" and district "North" on a shop give
                // "Food North"; with no label the result is " North", starting with a space.
                String tag = "";
                if (StringHelper.isNotEmpty(mall.label))
                    tag = "" + mall.label;
                if ("mall".equals(mall.type))
                {
                    if (StringHelper.isNotEmpty(mall.shopOwn))
                        tag = tag + " " + mall.shopOwn;
                }
                else if (StringHelper.isNotEmpty(mall.businessDistrict))
                    tag = tag + " " + mall.businessDistrict;
                this.tagText.setText(tag);
            }
            if (StringHelper.isNotEmpty(mall.distance))
            {
                // GONE, so a missing distance gives up its space in the layout.
                this.distanceText.setVisibility(View.VISIBLE);
                this.distanceText.setText(mall.distance);
            }
            else
            {
                this.distanceText.setVisibility(View.GONE);
            }
        }
    }
}
