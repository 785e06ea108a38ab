/*
 * Shows recommendation cards from a Cursor, each read as a Recommend and drawn into a ViewHolder
 * cached in the row's tag. bindData sizes the picture from the screen width measured once at
 * construction. It then fills title, category, mall and distance with their visibility, and sets
 * the favourite icon and the status tip. Tapping the favourite icon sends a local broadcast whose
 * action depends on whether the context is HomePagerActivity or CollectionActivity. The broadcast
 * carries the id, the current favourite state and the type set through setType.
 */
package com.ixvonor.rongyiguang.adapter.cursor;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.ui.CollectionActivity;
import com.ixvonor.rongyiguang.ui.HomePagerActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class RecommendCursorAdapter extends AbstractCursorAdapter {
    /**
     * Measured once when the adapter is built, so later changes to the screen width are not picked
     * up.
     */
    private final int mScreenWidth;
    /**
     * Sent with each favourite broadcast; null until setType is called.
     */
    private String type;

    public RecommendCursorAdapter(Context mContext) {
        super(mContext, null, false);
        mScreenWidth = Utils.getScreenWidth(mContext);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Recommend getItem(int position) {
        Recommend recommend = null;
        // A position at or past the count, or an empty cursor, yields null and leaves the cursor
        // where it was.
        if (position < mCursor.getCount() && mCursor.getCount() > 0) {
            mCursor.moveToPosition(position);
            recommend = Recommend.fromCursor(mCursor);
        }
        return recommend;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return mLayoutInflater.inflate(
                R.layout.item_recommend_view, null, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final ViewHolder holder = getHolder(view);
        final Recommend recommend = Recommend.fromCursor(cursor);
        // A null Recommend leaves the row unbound.
        if (recommend != null) {
            bindData(holder, recommend);
        }
    }

    private void bindData(ViewHolder holder, final Recommend recommend) {
        setImageViewSize(holder.mIvPicture);
        if (StringHelper.isNotEmpty(recommend.title)) {
            holder.mTvTitle.setVisibility(View.VISIBLE);
            holder.mTvTitle.setText(recommend.title);
        } else {
            holder.mTvTitle.setVisibility(View.GONE);
        }
        if (StringHelper.isNotEmpty(recommend.category)) {
            holder.mTvCategory.setVisibility(View.VISIBLE);
            holder.mTvCategory.setText(recommend.category);
        } else {
            holder.mTvCategory.setVisibility(View.GONE);
        }
        // With a mall name, the address and the mTvSplint view show, and a non-empty distance is
        // added through the distance tip format. Without a mall name, the distance text goes in
        // without the tip wording, and mTvSplint shows only when the distance is non-empty.
        if (StringHelper.isNotEmpty(recommend.mallName)) {
            holder.mTvAddress.setVisibility(View.VISIBLE);
            holder.mTvSplint.setVisibility(View.VISIBLE);
            holder.mTvAddress.setText(recommend.mallName);
            if (StringHelper.isNotEmpty(recommend.distance)) {
                holder.mTvDistance.setVisibility(View.VISIBLE);
                holder.mTvSplint.setVisibility(View.VISIBLE);
                holder.mTvDistance.setText(String.format(mContext.getResources().getString(R.string.recommend_distance_tips), recommend.distance));
            } else {
                holder.mTvDistance.setVisibility(View.GONE);
            }
        } else {
            holder.mTvAddress.setVisibility(View.GONE);
            if (StringHelper.isNotEmpty(recommend.distance)) {
                holder.mTvDistance.setVisibility(View.VISIBLE);
                holder.mTvSplint.setVisibility(View.VISIBLE);
                holder.mTvDistance.setText(String.format(recommend.distance));
            } else {
                holder.mTvDistance.setVisibility(View.GONE);
                holder.mTvSplint.setVisibility(View.GONE);
            }
        }
        if (recommend.isFav) {
            holder.mIvApprove.setImageResource(R.drawable.ic_img_approve_focus);
        } else {
            holder.mIvApprove.setImageResource(R.drawable.ic_img_approve_normal);
        }
        // A tap does nothing unless Utils.requireLogin returns true. The broadcast carries the
        // current isFav, not its flipped value. Contexts other than the two activities send
        // nothing.
        holder.mIvApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utils.requireLogin(mContext)) {
                    return;
                }
                if (mContext instanceof HomePagerActivity) {
                    Intent intent = new Intent("com.rongyiguang.recommendCollection");
                    intent.putExtra("id", String.valueOf(recommend.id));
                    intent.putExtra("isCollection", recommend.isFav);
                    intent.putExtra("type", type);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                } else if (mContext instanceof CollectionActivity) {
                    Intent intent = new Intent("com.rongyiguang.recommendFavCollection");
                    intent.putExtra("id", String.valueOf(recommend.id));
                    intent.putExtra("isCollection", recommend.isFav);
                    intent.putExtra("type", type);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                }
            }
        });
        holder.mTvBg.setImageResource(R.drawable.ic_shape_bg);
        holder.mIvPicture.setDefaultBgImageDrawable();
        holder.mIvPicture.loadImage(recommend.picUrl);
        // The tip starts hidden and is shown only by the cases below, so any other type or
        // isExpired value keeps it hidden.
        ViewHelper.setGone(holder.mTvRecommendTips, true);
        // recommend.type must be non-null here, or equalsIgnoreCase throws. For sameCity, only
        // isExpired 2 shows the going-on tip. For activity, 1 shows the not-started tip and 2 the
        // going-on tip, each on its own background colour.
        if (recommend.type.equalsIgnoreCase("sameCity")) {
            LogUtil.d("DEV", "recommend.isExpired" + recommend.isExpired);
            switch (recommend.isExpired) {
                case 1:
                case 3:
                    ViewHelper.setGone(holder.mTvRecommendTips, true);
                    break;
                case 2:
                    ViewHelper.setGone(holder.mTvRecommendTips, false);
                    holder.mTvRecommendTips.setText(R.string.recommend_activity_going_on);
                    holder.mTvRecommendTips.setBackgroundColor(mContext.getResources().getColor(R.color.recommend_tips_color));
                    break;
            }
        } else if (recommend.type.equalsIgnoreCase("activity")) {
            switch (recommend.isExpired) {
                case 1:
                    ViewHelper.setGone(holder.mTvRecommendTips, false);
                    holder.mTvRecommendTips.setText(R.string.recommend_activity_un_start);
                    holder.mTvRecommendTips.setBackgroundColor(mContext.getResources().getColor(R.color.recommend_tips_un_start_color));
                    break;
                case 2:
                    ViewHelper.setGone(holder.mTvRecommendTips, false);
                    holder.mTvRecommendTips.setText(R.string.recommend_activity_going_on);
                    holder.mTvRecommendTips.setBackgroundColor(mContext.getResources().getColor(R.color.recommend_tips_color));
                    break;
                case 3:
                    ViewHelper.setGone(holder.mTvRecommendTips, true);
                    break;
            }
        }
    }

    /**
     * Makes the picture the screen width less 16dp, and 60% as tall. For example, on a 1080px
     * screen where 16dp is 48px this gives 1032 by 619 (1032 × 0.6 = 619.2, truncated). The view's
     * layout params must be FrameLayout params, or the cast fails.
     */
    private void setImageViewSize(ProgressImageView imageView) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView
                .getLayoutParams();
        params.width = mScreenWidth - Utils.dip2px(mContext, 16);
        params.height = (int) (params.width * 0.6);
        imageView.setLayoutParams(params);
    }


    /**
     * Caches the injected holder in the view tag on the first bind, so later binds of a recycled
     * view skip the id lookups.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        return holder;
    }


    /**
     * Holds the nine views of a card, found by id in the constructor through ButterKnife
     * injection.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_address)
        TextView mTvAddress;
        @InjectView(R.id.tv_distance)
        TextView mTvDistance;
        @InjectView(R.id.tv_category)
        TextView mTvCategory;
        @InjectView(R.id.tv_splint)
        TextView mTvSplint;
        @InjectView(R.id.iv_approve)
        ImageView mIvApprove;
        @InjectView(R.id.piv_picture)
        ProgressImageView mIvPicture;
        @InjectView(R.id.tv_bg)
        ImageView mTvBg;
        @InjectView(R.id.tv_recommend_tips)
        TextView mTvRecommendTips;

        ViewHolder(View cell) {
            ButterKnife.inject(this, cell);
        }

    }

}
