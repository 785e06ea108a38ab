/*
 * Supplies pages showing a list of image URLs to a recycling pager, with optional looping.
 * setImages stores the list and its size; getCount and getView read the list, and getRealPosition
 * maps a pager position to a list index using the stored size. Flags choose the scale type and the
 * placeholder drawable, and every page sends taps to one optional listener. The scale type is
 * applied only when a page view is first created, so fitCenter should be set before any pages are
 * built.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.autopager.RecyclingPagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImageViewPagerAdapter extends RecyclingPagerAdapter {

    private Context mContext;
    private List<String> images;
    /**
     * Set by setImages and clearImages and read by getRealPosition for wrapping.
     */
    private int size;

    /**
     * setLoopEnabled does not call notifyDataSetChanged, so the pager sees the changed count only
     * after the next data change.
     */
    private boolean loopEnabled = false;
    /**
     * true gives FIT_CENTER and false gives FIT_XY; it is read only when a new page view is
     * created.
     */
    private boolean fitCenter = true;
    /**
     * smallPlaceholder picks the activity placeholder over the pager one, and isCoupon overrides
     * both with the coupon placeholder.
     */
    private boolean smallPlaceholder = false;
    private boolean isCoupon;

    ImageViewPagerAdapter$OnImageClickListener listener;

    public ImageViewPagerAdapter(Context context) {
        this.mContext = context;
    }

    public void setSmallPlaceholder(boolean smallPlaceholder) {
        this.smallPlaceholder = smallPlaceholder;
    }

    public void setFitCenter(boolean fitCenter) {
        this.fitCenter = fitCenter;
    }

    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    /**
     * The list is stored by reference, so clearImages later empties the caller's own list; passing
     * null gives a count of zero.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
        this.size = this.images == null ? 0 : this.images.size();
        notifyDataSetChanged();
    }

    public void clearImages() {
        // A null or already empty list does nothing and sends no change notification.
        if (images != null && images.size() > 0) {
            images.clear();
            size = 0;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (images == null) {
            return 0;
        } else {
            // In loop mode the pager reports an effectively endless count
            return loopEnabled && this.images.size() > 0 ? Integer.MAX_VALUE : this.images.size();
        }
    }

    private int getRealPosition(int position) {
        // Example: with looping on and size 5, position 12 maps to 12 % 5 = 2. A size of 0 is
        // treated as 1 so the modulo never divides by zero; with looping off the position is
        // returned unchanged.
        return loopEnabled ? position % (this.size == 0 ? 1 : this.size) : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ImageViewPagerAdapter$ViewHolder holder;
        // A recycled page keeps the scale type it was created with, even if fitCenter has changed
        // since.
        if (convertView == null) {
            holder = new ImageViewPagerAdapter$ViewHolder();
            convertView = new ImageView(mContext);
            holder.imageView = (ImageView) convertView;
            if (this.fitCenter) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            convertView.setTag(holder);
        } else {
            holder = (ImageViewPagerAdapter$ViewHolder) convertView.getTag();
        }

        // The URL is looked up through getRealPosition, so in loop mode any large pager position
        // lands inside the list.
        if (StringHelper.isNotEmpty(images.get(getRealPosition(position)))) {
            // Only a placeholder is given here, no error drawable, unlike the list holders.
            if (smallPlaceholder) {
                Picasso.with(mContext).load(images.get(getRealPosition(position)))
                        .placeholder(isCoupon ? R.drawable.coupon_image_placeholder : R.drawable.activity_placeholder)
                        .into(holder.imageView);
            } else {
                Picasso.with(mContext).load(images.get(getRealPosition(position)))
                        .placeholder(isCoupon ? R.drawable.coupon_image_placeholder : R.drawable.image_pager_placeholder)
                        .into(holder.imageView);
            }
        } else {
            // An empty URL sets the chosen placeholder directly, without Picasso.
            if (smallPlaceholder) {
                holder.imageView.setImageResource(isCoupon ? R.drawable.coupon_image_placeholder : R.drawable.activity_placeholder);
            } else {
                holder.imageView.setImageResource(isCoupon ? R.drawable.coupon_image_placeholder : R.drawable.image_pager_placeholder);
            }
        }

        // A new listener is attached on every getView, replacing the one a recycled view carried.
        holder.imageView.setOnClickListener(new ImageViewPagerAdapter$1(this));

        return convertView;
    }

    public void setOnImageClickListener(ImageViewPagerAdapter$OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public ImageViewPagerAdapter setLoopEnabled(boolean isLoop) {
        this.loopEnabled = isLoop;
        return this;
    }
}
