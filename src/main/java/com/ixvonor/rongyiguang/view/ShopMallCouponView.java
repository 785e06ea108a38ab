/*
 * Fills the container inherited from BaseListInfoView with one row per coupon. It uses a richer
 * group-buy layout when grouponStyle is "0" and a plain layout otherwise. Each row is filled field
 * by field from the Coupon, skipping empty strings so the layout's own text stays. Each row then
 * gets a click handler, ShopMallCouponView$1 or $2, that opens the matching detail screen.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

import net.calmemex.android.view.SimpleTagImageView;

/**
 * 商城详情页-代金券view
 */
public class ShopMallCouponView extends BaseListInfoView {
    public ShopMallCouponView(Context context) {
        super(context);
    }

    public ShopMallCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopMallCouponView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void showCoupons(List<Coupon> couponList) {
        // A null or empty list returns before removeAllViews, so earlier rows stay visible rather
        // than being cleared.
        if (couponList != null && couponList.size() > 0) {
            container.removeAllViews();
            for (final Coupon item : couponList) {
                // Only the exact string "0" selects the group layout; null, "1" or any other value
                // falls to the normal layout below.
                if ("0".equals(item.grouponStyle)) {
                    // With a null parent, the row root's layout_ attributes from XML are ignored,
                    // and addView later gives it the container's default params.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_group_view, null, false);
                    SimpleTagImageView thumbnailView = (SimpleTagImageView) view.findViewById(R.id.thumbnail);
                    TextView nameView = (TextView) view.findViewById(R.id.tv_title);
                    TextView shopNameView = (TextView) view.findViewById(R.id.shop_name);
                    TextView priceView = (TextView) view.findViewById(R.id.price);
                    TextView distanceView = (TextView) view.findViewById(R.id.distance);
                    TextView originalPriceView = (TextView) view.findViewById(R.id.original_price);
                    TextView buyerAmountView = (TextView) view.findViewById(R.id.buyer_amount);

                    if (StringHelper.isNotEmpty(item.thumbnail)) {
                        Picasso.with(getContext()).load(item.thumbnail).placeholder(R.drawable.activity_placeholder).into(thumbnailView);
                    } else {
                        thumbnailView.setImageResource(R.drawable.activity_placeholder);
                    }

                    // A non-empty limitBuy must be an integer string. For example, "2" shows the
                    // limit tag, "0" hides it through a zero tag width, and "abc" throws
                    // NumberFormatException, which stops the loop before the remaining rows are
                    // built.
                    if (StringHelper.isNotEmpty(item.limitBuy) && Integer.valueOf(item.limitBuy) > 0) {
                        thumbnailView.setTagWidth(Utils.dip2px(getContext(), 8));
                        thumbnailView.setTagText(getContext().getResources().getString(R.string.limit_buy_tag));
                        thumbnailView.setTagBackgroundColor(getContext().getResources().getColor(R.color.main_pink));
                    } else {
                        thumbnailView.setTagWidth(0);
                    }
                    // The coupon's name goes to the shop-name view and its title to the title
                    // view; an empty value leaves the layout's own text.
                    if (StringHelper.isNotEmpty(item.name)) {
                        shopNameView.setText(item.name);
                    }
                    if (StringHelper.isNotEmpty(item.title)) {
                        nameView.setText(item.title);
                    }

                    if (StringHelper.isNotEmpty(item.grouponPrice)) {
                        priceView.setText(String.format(getContext().getString(R.string.price_yuan_format), item.grouponPrice));
                    }

                    // setFlags replaces every other paint flag with strike-through alone, so
                    // antialiasing on this paint is dropped as well.
                    originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    if (StringHelper.isNotEmpty(item.grouponOriginal)) {
                        originalPriceView.setText(String.format(getContext().getString(R.string.price_yuan_format), item.grouponOriginal));
                    }
                    if (StringHelper.isNotEmpty(item.distance)) {
                        distanceView.setText(item.distance);
                    }

                    if (StringHelper.isNotEmpty(item.buyedAmount)) {
                        // Counts below 300 are hidden behind "<300". For example, "120" displays
                        // "<300" and "450" displays "450", each through sold_count_format; a
                        // non-numeric count throws NumberFormatException.
                        if (Integer.valueOf(item.buyedAmount) < 300) {
                            buyerAmountView.setText(String.format(getContext().getString(R.string.sold_count_format), "<300"));
                        } else {
                            buyerAmountView.setText(String.format(getContext().getString(R.string.sold_count_format), item.buyedAmount));
                        }
                    }
                    container.addView(view);
                    // Each listener holds its own row's Coupon, so a tap opens the coupon for that
                    // row.
                    view.setOnClickListener(new ShopMallCouponView$1(this, item));
                } else {
                    // The normal layout has no price, tag or sold-count views; only the thumbnail,
                    // title, name and distance are filled.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_normal_view, null, false);
                    ImageView thumbnailView = (ImageView) view.findViewById(R.id.thumbnail);
                    TextView nameView = (TextView) view.findViewById(R.id.tv_title);
                    TextView shopNameView = (TextView) view.findViewById(R.id.shop_name);
                    TextView distanceView = (TextView) view.findViewById(R.id.distance);
                    if (StringHelper.isNotEmpty(item.thumbnail)) {
                        Picasso.with(getContext()).load(item.thumbnail).placeholder(R.drawable.activity_placeholder).into(thumbnailView);
                    } else {
                        thumbnailView.setImageResource(R.drawable.activity_placeholder);
                    }
                    if (StringHelper.isNotEmpty(item.name)) {
                        shopNameView.setText(item.name);
                    }
                    if (StringHelper.isNotEmpty(item.title)) {
                        nameView.setText(item.title);
                    }
                    if (StringHelper.isNotEmpty(item.distance)) {
                        distanceView.setText(item.distance);
                    }
                    container.addView(view);
                    // Non-group rows use ShopMallCouponView$2, which opens a different detail
                    // screen than group rows do.
                    view.setOnClickListener(new ShopMallCouponView$2(this, item));
                }
            }
        }
    }
}
