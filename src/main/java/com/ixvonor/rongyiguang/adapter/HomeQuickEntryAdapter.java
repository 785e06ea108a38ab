/*
 * Lays out home quick-entry tiles for ActivityRecommend items and picks one of two layouts from
 * each item's aspect ratio. Each image's width comes from the screen width, scaled by the item's
 * width against a reference width. setReferenceWidth stores that width and rebinds every row.
 * bindActivity then sets the icon size, loads the picture and colors the title by row position. A
 * tap on a tile reports its position to the listener given to setRecyclerViewListener.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ActivityRecommend;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

public class HomeQuickEntryAdapter extends BaseRecyclerViewAdapter<ActivityRecommend> {
    /**
     * Stays 0 until setReferenceWidth is called, and with 0 bindActivity makes every image half
     * the screen wide.
     */
    int referenceWidth;
    PictureAdapter$RecyclerViewListener recyclerViewListener;

    public HomeQuickEntryAdapter(Context context) {
        super(context);
    }

    public void setRecyclerViewListener(PictureAdapter$RecyclerViewListener recyclerViewListener) {
        this.recyclerViewListener = recyclerViewListener;
    }

    public void setReferenceWidth(int refrenceWidth) {
        this.referenceWidth = refrenceWidth;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only ITEM_TYPE_OTHER gets the other layout; ITEM_TYPE_ONE_ONE falls to the else branch.
        // Both layouts use the same holder class.
        if (i == ITEM_TYPE.ITEM_TYPE_OTHER.ordinal()) {
            View view = layoutInflater.inflate(R.layout.item_home_quick_entry_other, viewGroup ,false);
            return new HomeQuickEntryViewHolder(view, this);
        } else {
            View view = layoutInflater.inflate(R.layout.item_home_quick_entry_one, viewGroup, false);
            return new HomeQuickEntryViewHolder(view, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HomeQuickEntryViewHolder) {
            HomeQuickEntryViewHolder homeQuickEntryViewHolder = (HomeQuickEntryViewHolder)viewHolder;
            ActivityRecommend activityRecommend = items.get(i);
            homeQuickEntryViewHolder.bindActivity(activityRecommend);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ActivityRecommend activityRecommend = getItem(position);
        // This is integer division: width 300 and height 200 give 1, so any width from the height
        // up to just under twice the height counts as one-to-one. A height of 0 skips the division
        // and gives OTHER.
        if (activityRecommend.height > 0 && activityRecommend.width/activityRecommend.height == 1) {
            return ITEM_TYPE.ITEM_TYPE_ONE_ONE.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_OTHER.ordinal();
        }
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_ONE_ONE,
        ITEM_TYPE_OTHER
    }

    public class HomeQuickEntryViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView subtitle;
        ImageView icon;
        private HomeQuickEntryAdapter owner;

        public HomeQuickEntryViewHolder(View itemView, HomeQuickEntryAdapter owner) {
            super(itemView);
            this.owner = owner;
            ButterKnife.inject(this, itemView);
        }

        final void bindActivity(ActivityRecommend activityRecommend) {
            int screenWidth = Utils.getScreenWidth(mContext);
            // This adapter position picks the title color below.
            int position = getPosition();
            FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams)icon.getLayoutParams();
            // A null item leaves the holder's views as they were last bound.
            if (activityRecommend!=null) {
                // Share of the screen width taken by the image, relative to the reference width
                float screenRatio = 0.5f;
                // Scales only when the item is narrower than the reference. With referenceWidth
                // 720 and width 360, screenRatio is 0.5, so on a 1080px screen the icon is 540px
                // wide. An item as wide as the reference or wider keeps 0.5.
                if (activityRecommend.width > 0 && referenceWidth > 0 && referenceWidth > activityRecommend.width) {
                    screenRatio = (float)activityRecommend.width/referenceWidth;
                }
                iconParams.width = (int)(screenWidth * screenRatio);
                float ratio = 0.5f;
                if (activityRecommend.height > 0 && activityRecommend.width > 0) {
                    // Keeps the item's aspect: height 270 over width 360 gives 0.75, so the 540px
                    // icon becomes 405px tall. Without both sizes, the height is half the width.
                    ratio = (float)activityRecommend.height/activityRecommend.width;
                }
                iconParams.height = (int)(iconParams.width * ratio);
                icon.setLayoutParams(iconParams);
                if (StringHelper.isNotEmpty(activityRecommend.activityPic)) {
                    Picasso.with(mContext).load(activityRecommend.activityPic).error(R.drawable.activityph).placeholder(R.drawable.activityph).into(icon);
                } else {
                    icon.setImageResource(R.drawable.activityph);
                }
                if (StringHelper.isNotEmpty(activityRecommend.title)) {
                    // Positions 0 to 3 each get their own title color; position 4 and beyond share
                    // one color.
                    if (position==0) {
                        title.setTextColor(owner.mContext.getResources().getColor(R.color.group_coupon_preferential_price));
                    } else if (position==1) {
                        title.setTextColor(owner.mContext.getResources().getColor(R.color.category_title));
                    } else if (position==2) {
                        title.setTextColor(owner.mContext.getResources().getColor(R.color.capital_s));
                    } else if (position==3) {
                        title.setTextColor(owner.mContext.getResources().getColor(R.color.participate));
                    } else {
                        title.setTextColor(owner.mContext.getResources().getColor(R.color.md__defaultBackground));
                    }
                    title.setText(activityRecommend.title);
                } else {
                    // Texts are set to empty rather than left alone, because holders are reused
                    // across rows.
                    title.setText("");
                }
                if (StringHelper.isNotEmpty(activityRecommend.subtitle)) {
                    subtitle.setText(activityRecommend.subtitle);
                } else {
                    subtitle.setText("");
                }
            }
        }

        /**
         * Does nothing until setRecyclerViewListener has been called; otherwise the listener's
         * onItemRemoved receives the tapped position.
         */
        void onEntryClick() {
            if (owner.recyclerViewListener!=null) {
                owner.recyclerViewListener.onItemRemoved(getPosition());
            }
        }
    }
}
