/*
 * Feeds a pager with one full-size image per ad entry and, when an image is tapped, opens a detail
 * screen chosen by the entry's type. When looping is on and there are two or more entries, it
 * reports Integer.MAX_VALUE pages and maps each page back to an entry by modulo, so swiping seems
 * endless. The list and the cached size field are set together by the constructor and setDataList,
 * and getPosition relies on both being current. Views are recycled through a ViewHolder tag, and
 * the click listener is rebound on every getView so that it reads the entry for the current page.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.AdData;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.ui.CityActivitiesDetailActivity;
import com.ixvonor.rongyiguang.ui.CouponDetailActivity;
import com.ixvonor.rongyiguang.ui.GroupCouponDetailActivity;
import com.ixvonor.rongyiguang.ui.MallDetailActivity;
import com.ixvonor.rongyiguang.ui.RecommendDetailActivity;
import com.ixvonor.rongyiguang.ui.RecommendDetailWebActivity;
import com.ixvonor.rongyiguang.ui.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.RecyclingPagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdImageViewPagerAdapter extends RecyclingPagerAdapter {
    private Context mContext;
    private List<AdData> mDataList;
    /**
     * Caches the list length for the modulo in getPosition, so it must be recomputed whenever
     * mDataList is replaced, as both the constructor and setDataList do.
     */
    private int size;

    public AdImageViewPagerAdapter(Context context) {
        mContext = context;
    }

    public AdImageViewPagerAdapter(Context context, ArrayList<AdData> arrayList) {
        this(context);
        mDataList = arrayList;
        size = (mDataList == null ? 0 : mDataList.size());
    }

    /**
     * Replacing the list recomputes size and notifies the pager; because getItemPosition returns
     * POSITION_NONE, every page is rebuilt from the new list.
     */
    public void setDataList(ArrayList<AdData> arrayList) {
        this.mDataList = arrayList;
        size = (mDataList == null ? 0 : mDataList.size());
        notifyDataSetChanged();
    }

    /**
     * Defaults to true, so a list of two or more entries loops unless setInfiniteLoop(false) is
     * called.
     */
    private boolean isInfiniteLoop = true;

    @Override
    public int getCount() {
        // Example: 3 entries with looping give Integer.MAX_VALUE pages; a single entry gives 1
        // page, because looping one image is skipped; a null list gives 0 pages.
        return mDataList == null ? 0 : isInfiniteLoop && mDataList.size() > 1 ? Integer.MAX_VALUE : mDataList.size();
    }

    /**
     * get really position
     */
    private int getPosition(int position) {
        // Example: with 3 entries, page 7 maps to 7 % 3 = 1. This is reached only from getView,
        // which the pager calls only when getCount is non-zero, so mDataList is set here.
        return isInfiniteLoop && mDataList.size() > 1 ? position % (size != 0 ? size : 1) : position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as stale on notifyDataSetChanged, so pages are recreated and
        // old images are not kept after the list changes.
        return POSITION_NONE;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder;
        // A new ImageView is built in code and stretched with FIT_XY to fill the page, and its
        // holder is stored as the tag so the view can be reused.
        if (view == null) {
            holder = new ViewHolder();
            view = holder.imageView = new ImageView(mContext);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT);
            holder.imageView.setLayoutParams(imageLayoutParams);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // If the entry has a picture URL, Picasso loads it and shows the default ad image until it
        // arrives; otherwise the default image is set directly, so a recycled view does not keep
        // an earlier picture.
        if (StringHelper.isNotEmpty(mDataList.get(getPosition(position)).picture)) {
            Picasso.with(mContext)
                    .load(mDataList.get(getPosition(position)).picture)
                    .placeholder(R.drawable.ic_img_ad_default_pic)
                    .into(holder.imageView);
        } else {
            holder.imageView.setImageResource(R.drawable.ic_img_ad_default_pic);
        }
        // Setting the listener on each bind replaces the one left on a recycled view, and the
        // entry is looked up again through getPosition when the click happens.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branches are tried in order, and each one calls endsWith on the literal with
                // the entry type as the argument, so a type that is a suffix of a literal also
                // selects that branch. For example, "op" reaches the "shop" branch. A type that
                // matches none of the literals does nothing.
                if ("article".endsWith(mDataList.get(getPosition(position)).type)) {
                    Intent intent = new Intent(mContext, RecommendDetailWebActivity.class);
                    Recommend recommend = new Recommend();
                    // Integer.valueOf parses the string id and throws NumberFormatException if it
                    // is not a decimal integer.
                    recommend.id = Integer.valueOf(mDataList.get(getPosition(position)).id);
                    recommend.shareUrl = mDataList.get(getPosition(position)).shareUrl;
                    recommend.articleUrl = mDataList.get(getPosition(position)).url;
                    recommend.title = mDataList.get(getPosition(position)).title;
                    recommend.description = mDataList.get(getPosition(position)).description;
                    recommend.picUrl = mDataList.get(getPosition(position)).picture;
                    recommend.isFav = mDataList.get(getPosition(position)).isFav;
                    // The detail screen receives the whole Recommend under "body", not only the
                    // id.
                    intent.putExtra("body", recommend);
                    mContext.startActivity(intent);
                } else if ("mall".endsWith(mDataList.get(getPosition(position)).type)) {
                    Intent intent = new Intent(mContext, MallDetailActivity.class);
                    intent.putExtra("id", mDataList.get(getPosition(position)).id);
                    intent.putExtra("title", mDataList.get(getPosition(position)).title);
                    mContext.startActivity(intent);
                } else if ("shop".endsWith(mDataList.get(getPosition(position)).type)) {
                    Intent intent = new Intent(mContext, ShopDetailActivity.class);
                    intent.putExtra("id", mDataList.get(getPosition(position)).id);
                    intent.putExtra("title", mDataList.get(getPosition(position)).title);
                    mContext.startActivity(intent);
                } else if ("activity".endsWith(mDataList.get(getPosition(position)).type)) {
                    // Builds the same Recommend as the article branch does, but opens the non-web
                    // detail screen.
                    Intent intent = new Intent(mContext, RecommendDetailActivity.class);
                    Recommend recommend = new Recommend();
                    recommend.id = Integer.valueOf(mDataList.get(getPosition(position)).id);
                    recommend.shareUrl = mDataList.get(getPosition(position)).shareUrl;
                    recommend.articleUrl = mDataList.get(getPosition(position)).url;
                    recommend.title = mDataList.get(getPosition(position)).title;
                    recommend.description = mDataList.get(getPosition(position)).description;
                    recommend.picUrl = mDataList.get(getPosition(position)).picture;
                    recommend.isFav = mDataList.get(getPosition(position)).isFav;
                    intent.putExtra("body", recommend);
                    mContext.startActivity(intent);
                } else if ("groupon".endsWith(mDataList.get(getPosition(position)).type)) {
                    Intent intent = new Intent(mContext, GroupCouponDetailActivity.class);
                    intent.putExtra("id", mDataList.get(getPosition(position)).id);
                    intent.putExtra("title", mDataList.get(getPosition(position)).title);
                    mContext.startActivity(intent);
                } else if ("sameCity".endsWith(mDataList.get(getPosition(position)).type)) {
                    // The same-city screen takes pictureUrl, not picture, under "url", along with
                    // shareUrl.
                    Intent intent = new Intent(mContext, CityActivitiesDetailActivity.class);
                    intent.putExtra("id", mDataList.get(getPosition(position)).id);
                    intent.putExtra("url", mDataList.get(getPosition(position)).pictureUrl);
                    intent.putExtra("shareUrl", mDataList.get(getPosition(position)).shareUrl);
                    mContext.startActivity(intent);
                } else if ("coupon".endsWith(mDataList.get(getPosition(position)).type)) {
                    // The coupon screen receives a Bundle under "data" that holds the id twice:
                    // once as a string and once inside a Parcelable Coupon along with the title
                    // and description.
                    Intent intent = new Intent(mContext, CouponDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mDataList.get(getPosition(position)).id);
                    Coupon coupon = new Coupon();
                    coupon.id = mDataList.get(getPosition(position)).id;//优惠券ID
                    coupon.title = mDataList.get(getPosition(position)).title;//优惠券标题
                    coupon.description = mDataList.get(getPosition(position)).description;//优惠券说明
                    bundle.putParcelable("coupon", coupon);
                    intent.putExtra("data", bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        return view;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns this so the call can be chained after the constructor; getCount and getPosition read
     * the flag on every call, so changing it changes the page count.
     */
    public AdImageViewPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    private static class ViewHolder {
        ImageView imageView;
    }
}
