/*
 * Row holder for the shop and mall info list. bind fills the name, coupon badge, tag, distance,
 * flag image, logo and phone icon from a ShopMall. Two click handlers act on the row's item: one
 * passes its telephone to CallPhoneDialog and the other opens its mall or shop detail screen. The
 * handlers look up the item by the holder's position at click time instead of keeping the bound
 * object. onCreateViewHolder gives ownerAdapter and listAdapter the same adapter; callPhone reads
 * through the first and detailClick through the second.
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
import com.ixvonor.rongyiguang.utils.CallPhoneDialog;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

class ShopMallListAdapter$ShopMallListViewHolder extends RecyclerView.ViewHolder
{

    CircleImageView shopImage;

    ImageView hasCouponImage;

    ImageView flagImage;

    TextView shopTagText;

    ImageView phoneImage;

    TextView shopNameText;

    TextView distanceText;
    /**
     * Supplies the context for image loading and the dialog, and the items for callPhone.
     */
    final ShopMallListAdapter ownerAdapter;
    /**
     * Supplies the items and the context for detailClick.
     */
    ShopMallListAdapter listAdapter;

    public ShopMallListAdapter$ShopMallListViewHolder(ShopMallListAdapter adapter, View view, ShopMallListAdapter listAdapter)
    {
        super(view);
        this.ownerAdapter = adapter;
        ButterKnife.inject(this, view);
        this.listAdapter = listAdapter;
    }

    public void bind(ShopMall mall)
    {
        if (mall != null)
        {
            String name = mall.name;
            // Only type "shop" with a non-empty shopOwn shows name(owner), with the owner first
            // passed through Utils.removeParentheses. Malls and entries without an owner show the
            // bare name.
            String shopName = StringHelper.isNotEmpty(mall.shopOwn) && "shop".equals(mall.type)
                    ? name + "(" + Utils.removeParentheses(mall.shopOwn) + ")"
                    : name;
            this.shopNameText.setText(shopName);
            // INVISIBLE, so a hidden badge keeps its space and the row layout does not shift.
            this.hasCouponImage.setVisibility(mall.isCoupon ? View.VISIBLE : View.INVISIBLE);
            // Tag: the label, then the owner for type "mall" (exact case) or the business district
            // for any other type, each added after a space. Example: a shop with no label and
            // district "East" gives " East".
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
            this.shopTagText.setText(tag);
            // Visibility is set in both branches because holders are reused; GONE makes an empty
            // distance take no space.
            if (StringHelper.isEmpty(mall.distance))
            {
                this.distanceText.setVisibility(View.GONE);
            }
            else
            {
                this.distanceText.setVisibility(View.VISIBLE);
                this.distanceText.setText(mall.distance);
            }
            // Picasso loads shopNature as the flag image's source. Without it the flag is hidden
            // and takes no space.
            if (StringHelper.isNotEmpty(mall.shopNature))
            {
                this.flagImage.setVisibility(View.VISIBLE);
                Picasso.with(this.ownerAdapter.mContext).load(mall.shopNature).into(this.flagImage);
            }
            else
            {
                this.flagImage.setVisibility(View.GONE);
            }
            // A pending or failed load shows the default drawable. An empty logo sets that
            // drawable directly.
            if (StringHelper.isNotEmpty(mall.logo))
                Picasso.with(this.ownerAdapter.mContext).load(mall.logo).placeholder(R.drawable.find_shop_category_default).error(R.drawable.find_shop_category_default).into(this.shopImage);
            else
                this.shopImage.setImageResource(R.drawable.find_shop_category_default);
            // The phone icon shows only when a telephone is set, and callPhone checks this again
            // at click time.
            this.phoneImage.setVisibility(StringHelper.isNotEmpty(mall.telephone) ? View.VISIBLE : View.GONE);
        }
    }

    void callPhone()
    {
        // The item is read by position at click time. With no item or an empty telephone nothing
        // happens; otherwise the number goes to CallPhoneDialog.showCallConfirm.
        ShopMall mall = this.ownerAdapter.getItem(getPosition());
        if (mall != null && StringHelper.isNotEmpty(mall.telephone))
            CallPhoneDialog.showCallConfirm(this.ownerAdapter.mContext, mall.telephone);
    }

    void detailClick()
    {
        ShopMall mall = this.listAdapter.getItem(getPosition());
        // Both id and type must be set. The type must match "mall" or "shop" in any letter case,
        // and any other type does nothing. Both screens get the same id and title extras.
        if (mall != null && StringHelper.isNotEmpty(mall.id) && StringHelper.isNotEmpty(mall.type))
        {
            String id = mall.id;
            String type = mall.type;
            Intent intent = new Intent();
            if ("mall".equalsIgnoreCase(type))
            {
                intent.setClass(this.listAdapter.mContext, MallDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", mall.name);
                this.listAdapter.mContext.startActivity(intent);
            }
            else if ("shop".equalsIgnoreCase(type))
            {
                intent.setClass(this.listAdapter.mContext, ShopDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", mall.name);
                this.listAdapter.mContext.startActivity(intent);
            }
        }
    }
}
