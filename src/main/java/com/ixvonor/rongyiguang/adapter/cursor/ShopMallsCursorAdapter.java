/*
 * Shows ShopMall records read from a cursor as list rows. newView inflates a bare item layout.
 * bindView reuses or creates a ViewHolder kept in the view's tag, builds a ShopMall from the
 * cursor's current row, and hands both to bindData. bindData fills the name, coupon marker, tag
 * line, distance, flag image and logo. getItem reads the record at any position by moving the
 * inherited cursor, and the inflater and context also come from AbstractCursorAdapter.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopMallsCursorAdapter extends AbstractCursorAdapter {

    /**
     * Passes a null cursor upward, so getItem and binding need a cursor supplied through the
     * parent class first.
     */
    public ShopMallsCursorAdapter(final Context context) {
        super(context, null, false);
    }

    @Override
    public ShopMall getItem(final int position) {
        // Moves the shared cursor to the requested row before reading it, so the cursor's position
        // changes as a side effect.
        mCursor.moveToPosition(position);
        return ShopMall.fromCursor(mCursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflated with no parent view; the holder is attached lazily in bindView rather than
        // here.
        return mLayoutInflater.inflate(R.layout.item_info_list_view, null, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final ViewHolder holder = getHolder(view);


        final ShopMall shopMall = ShopMall.fromCursor(cursor);

        bindData(holder, shopMall);
    }

    private void bindData(ViewHolder holder, ShopMall shopMall) {
        String shopNameStr = shopMall.name;

        // The owner is appended only for entries of type "shop". For example, name "A" with owner
        // "B" shows "A(B)" after removeParentheses.
        if (StringHelper.isNotEmpty(shopMall.shopOwn)
                && "shop".equals(shopMall.type)) {

            String shopOwnSrt = Utils.removeParentheses(shopMall.shopOwn);

            shopNameStr = shopNameStr + "(" + shopOwnSrt + ")";
        }

        holder.tvShopName.setText(shopNameStr);


        if (shopMall.isCoupon) {
            holder.ivHasCoupon.setVisibility(View.VISIBLE);
        } else {
            holder.ivHasCoupon.setVisibility(View.GONE);
        }

        // The tag line is the label, cut to its first two words when it has more than two,
        // followed by the owner for a mall or by the business district otherwise. For example,
        // label "a b c" with type "shop" and district "D" gives "a b D". An empty label leaves a
        // leading space, as in " D".
        String tags = "";
        if (StringHelper.isNotEmpty(shopMall.label)) {

            // The label is split on single spaces after trimming, while the short case keeps the
            // untrimmed label.
            String[] labelArray = shopMall.label.trim().split(" ");
            if (labelArray.length > 2) {
                String newStr = labelArray[0] + " " + labelArray[1];

                tags += newStr;

            } else {
                tags += shopMall.label;
            }
        }


        if ("mall".equals(shopMall.type)) {
            if (StringHelper.isNotEmpty(shopMall.shopOwn)) {
                tags += (" " + shopMall.shopOwn);
            }
        } else {
            if (StringHelper.isNotEmpty(shopMall.businessDistrict)) {
                tags += (" " + shopMall.businessDistrict);
            }
        }
        holder.tvShopTag.setText(tags);

        holder.tvDistance.setText(shopMall.distance);
        // GONE collapses the distance view when it is empty, so it takes no space in the row.
        if (StringHelper.isEmpty(shopMall.distance)) {
            holder.tvDistance.setVisibility(View.GONE);
        } else {
            holder.tvDistance.setVisibility(View.VISIBLE);
        }

        if (StringHelper.isNotEmpty(shopMall.shopNature)) {
            holder.ivFlag.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(shopMall.shopNature).into(holder.ivFlag);
        } else {
            holder.ivFlag.setVisibility(View.GONE);
        }

        if (StringHelper.isNotEmpty(shopMall.logo)) {

            Picasso.with(mContext).load(shopMall.logo).placeholder(R.drawable.ic_logo_default).into(holder.ivShopImage);
        } else {
            // Cancelling first keeps a pending load from an earlier binding of this recycled view
            // from replacing the default logo.
            Picasso.with(mContext).cancelRequest(holder.ivShopImage);
            holder.ivShopImage.setImageResource(R.drawable.ic_logo_default);
        }
    }

    private ViewHolder getHolder(View view) {
        // The tag caches the holder, so the view lookups run once per inflated view.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }


    protected class ViewHolder {
        @InjectView(R.id.iv_logo)
        CircleImageView ivShopImage;
        @InjectView(R.id.iv_coupons)
        ImageView ivHasCoupon;
        @InjectView(R.id.iv_flag)
        ImageView ivFlag;
        @InjectView(R.id.tv_name)
        TextView tvShopName;
        @InjectView(R.id.tv_distance)
        TextView tvDistance;
        @InjectView(R.id.tv_tag)
        TextView tvShopTag;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
