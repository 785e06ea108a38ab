/*
 * Shows coupons from a database cursor in two row styles. getItemViewType moves the cursor to the
 * position and reads its type column. onCreateViewHolder inflates the group or the normal layout
 * to match. bindViewHolder turns the cursor row into a Coupon and fills the holder according to
 * its class. The holders reach back through mContext and getItem, which rebuilds a Coupon from the
 * cursor on each call.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

/**
 * Cursor-backed adapter showing group and normal coupons.
 */
public class CouponCursorAdapter extends BaseAbstractRecycleCursorAdapter<RecyclerView.ViewHolder> {

    /**
     * Created once from the constructor's context and reused for every inflated row.
     */
    private final LayoutInflater layoutInflater;

    /**
     * Package-private so both holder classes can load images and start activities with it.
     */
    final Context    mContext;

    /**
     * Constructor
     *
     * @param context The current context.
     */
    public CouponCursorAdapter(Context context) {
        // The base class receives no cursor and flags 0. Rows come only from a cursor held in
        // mCursor.
        super(context, null, 0);

        layoutInflater = LayoutInflater.from(context);

        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the ordinal from getItemType. For example, a row whose type column is 1
        // yields the group ordinal and the group layout, and any other value yields the normal
        // layout.
        if (viewType == CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_GROUP.ordinal()) {
            return new CouponCursorAdapter$CouponGroupViewHolder(layoutInflater.inflate(R.layout.rv_list_item_coupon_group, parent, false), this);
        } else {
            return new CouponCursorAdapter$CouponNormalViewHolder(layoutInflater.inflate(R.layout.rv_list_item_coupon_normal, parent, false), this);
        }
    }

    @Override
    protected void onContentChanged() {
        // implementation of parent, body is empty.
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        // fromCursor reads whatever row the cursor currently points to. The same Coupon is then
        // passed to whichever bind method matches the holder class.
        Coupon coupon = Coupon.fromCursor(cursor);
        // group item
        if (holder instanceof CouponCursorAdapter$CouponGroupViewHolder) {
            bindGroupHolder((CouponCursorAdapter$CouponGroupViewHolder) holder, coupon);
        } else if (holder instanceof CouponCursorAdapter$CouponNormalViewHolder) {
            bindNormalHolder((CouponCursorAdapter$CouponNormalViewHolder) holder, coupon);
        }
    }

    public Coupon getItem(int position) {
        // A position outside the cursor's rows makes moveToPosition return false, so getItem
        // returns null. Both holders check for that.
        if (mCursor.moveToPosition(position)) {
            return Coupon.fromCursor(mCursor);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The return value of moveToPosition is ignored here. The type column is read from
        // wherever the cursor ends up.
        mCursor.moveToPosition(position);
        return getItemType(mCursor);
    }

    private int getItemType(Cursor cursor) {
        // Only the exact value 1 selects the group type. For example, 0 and 2 both map to normal.
        if (cursor.getInt(cursor.getColumnIndex("type")) == 1) {
            return CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_GROUP.ordinal();
        } else {
            return CouponAdapter$COUPON_ITEM_TYPE.ITEM_TYPE_COUPON_NORMAL.ordinal();
        }
    }

    private void bindGroupHolder(CouponCursorAdapter$CouponGroupViewHolder groupViewHolder, Coupon coupon) {
        if (coupon != null) {
            if (StringHelper.isNotEmpty(coupon.thumbnail)) {
                // The URL gets a suffix before loading; for example, a thumbnail of a.jpg loads as
                // a.jpg!200. default_pic is shown while loading and again if the load fails.
                Picasso.with(mContext).load(coupon.thumbnail + "!" + 200).placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(groupViewHolder.imageView);
            } else {
                groupViewHolder.imageView.setImageResource(R.drawable.default_pic);
            }

            // limitBuy must parse as an integer for this check. For example, a value of 3 shows
            // the limit tag with an 8dp tag width, while 0 sets the width to 0 so a recycled image
            // loses any earlier tag.
            if (StringHelper.isNotEmpty(coupon.limitBuy) && Integer.valueOf(coupon.limitBuy) > 0) {
                groupViewHolder.imageView.setTagWidth(Utils.dip2px(mContext, 8));
                groupViewHolder.imageView.setTagText(mContext.getResources().getString(R.string.coupon_limit));
                groupViewHolder.imageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.remind_composition));
            } else {
                groupViewHolder.imageView.setTagWidth(0);
            }
            groupViewHolder.nameView.setText(coupon.name);
            groupViewHolder.titleView.setText(coupon.title);

            if (StringHelper.isNotEmpty(coupon.grouponPrice)) {
                groupViewHolder.priceView.setText(String.format(mContext.getString(R.string.groupon_price), coupon.grouponPrice));
            } else {
                groupViewHolder.priceView.setText("");
            }

            // Set on every bind because the paint belongs to the recycled view, not to the coupon.
            groupViewHolder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Both prices use the same groupon_price format string. An empty value clears the text
            // so a recycled row shows no stale price.
            if (StringHelper.isNotEmpty(coupon.grouponOriginal)) {
                groupViewHolder.originalPriceView.setText(String.format(mContext.getString(R.string.groupon_price), coupon.grouponOriginal));
            } else {
                groupViewHolder.originalPriceView.setText("");
            }

            // GONE removes the distance from the layout when it is empty. VISIBLE must be restored
            // in the other branch, because a recycled holder may have been hidden.
            if (StringHelper.isNotEmpty(coupon.distance)) {
                groupViewHolder.distanceView.setVisibility(View.VISIBLE);
                groupViewHolder.distanceView.setText(coupon.distance);
            } else {
                groupViewHolder.distanceView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This mirrors bindGroupHolder without the limit tag and the price fields, which the normal
     * layout lacks. A null coupon leaves the views unchanged.
     */
    private void bindNormalHolder(CouponCursorAdapter$CouponNormalViewHolder normalViewHolder, Coupon coupon) {
        if (coupon != null) {
            if (StringHelper.isNotEmpty(coupon.thumbnail)) {
                Picasso.with(mContext).load(coupon.thumbnail + "!" + 200).placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(normalViewHolder.imageView);
            } else {
                normalViewHolder.imageView.setImageResource(R.drawable.default_pic);
            }

            normalViewHolder.nameView.setText(coupon.name);
            normalViewHolder.titleView.setText(coupon.title);

            if (StringHelper.isNotEmpty(coupon.distance)) {
                normalViewHolder.distanceView.setVisibility(View.VISIBLE);
                normalViewHolder.distanceView.setText(coupon.distance);
            } else {
                normalViewHolder.distanceView.setVisibility(View.GONE);
            }
        }
    }
}
