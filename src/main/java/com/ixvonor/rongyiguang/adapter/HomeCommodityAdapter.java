/*
 * Puts two rows in front of the parent's commodity grid: a looping, auto-scrolling image pager
 * built in code, and a horizontal strip of brand images. setCycleImages and setHotSaleBrands each
 * redraw only their own row. cycleContents must be kept in the same order as the images, because a
 * pager tap is mapped to it by page. Both rows report taps to one optional listener, and release
 * stops the pager's auto scroll.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.ContentForumListModel;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CircleIndicator;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Home commodity grid: row 0 is the carousel of forum contents, row 1 the hot-sale brands, then
 * the commodities two to a row. A tap on a carousel page or a brand reports its content.
 */
public class HomeCommodityAdapter extends CommodityAdapter {

    public interface OnHomeCommodityClickListener {
        void onContentClicked(Object data);
    }

    private static final int ITEM_TYPE_CYCLE = 100;

    /**
     * Public and filled by the caller; the pager's click handler indexes it by page, so it has to
     * line up with cycleImages.
     */
    public final ArrayList<ContentForumListModel.Content> cycleContents = new ArrayList<>();
    private ArrayList<String> cycleImages = new ArrayList<>();
    private ArrayList<ContentForumListModel.Content> hotSaleBrands = new ArrayList<>();
    private OnHomeCommodityClickListener listener;
    private AutoScrollViewPager cyclePager;
    private CircleIndicator cycleIndicator;
    private final ImageViewPagerAdapter cycleAdapter;

    public HomeCommodityAdapter(Context context) {
        super(context);
        headerCount = 2;
        cycleAdapter = new ImageViewPagerAdapter(context).setLoopEnabled(true);
        cycleAdapter.setFitCenter(false);
        cycleAdapter.setOnImageClickListener(new ImageViewPagerAdapter$OnImageClickListener() {
            @Override
            public void onImageClick() {
                if (listener != null && cycleContents.size() > 0) {
                    // Maps the raw page to a content by modulo: with 3 contents, page 3001 gives
                    // cycleContents.get(1).
                    listener.onContentClicked(cycleContents.get(cyclePager.getCurrentItem() % cycleContents.size()));
                }
            }
        });
    }

    public void setOnHomeCommodityClickListener(OnHomeCommodityClickListener listener) {
        this.listener = listener;
    }

    /**
     * Checked before isHeader in getItemViewType and onBindViewHolder, so row 0 always takes the
     * pager path.
     */
    public boolean isCycleView(int position) {
        return position == 0;
    }

    public void setCycleImages(ArrayList<String> images) {
        cycleImages = images;
        notifyItemChanged(0);
    }

    public void setHotSaleBrands(ArrayList<ContentForumListModel.Content> brands) {
        hotSaleBrands = brands;
        notifyItemChanged(1);
    }

    public void clearCommodities() {
        clearItems();
    }

    public void addCommodities(ArrayList<com.ixvonor.rongyiguang.bean.CommodityDetail> commodities) {
        addItems(commodities);
    }

    public void release() {
        // cyclePager stays null until row 0's holder is made, so release may run before then and
        // must check.
        if (cyclePager != null) {
            cyclePager.stopAutoScroll();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isCycleView(position) ? ITEM_TYPE_CYCLE : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != ITEM_TYPE_CYCLE) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // The row is 0.375 of the screen width tall: a 1080 px wide screen gives a 405 px tall
        // pager.
        FrameLayout frame = new FrameLayout(mContext);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (Utils.getScreenWidth(mContext) * 0.375)));
        // Kept in fields because onBindViewHolder, the click handler and release reach the pager
        // and indicator there, not through the holder.
        cyclePager = new AutoScrollViewPager(mContext);
        cycleIndicator = new CircleIndicator(mContext);
        frame.addView(cyclePager);
        // Added after the pager, so the FrameLayout draws the indicator on top, over the pager's
        // bottom 16 dp.
        frame.addView(cycleIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Utils.dip2px(mContext, 16), Gravity.BOTTOM));
        cyclePager.setOnPageChangeListener(new android.support.v4.view.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                cycleIndicator.onPageSelected(position);
            }
        });
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        // The header row is a scroller around one LinearLayout, which bindHotSaleBrands fills;
        // onBindViewHolder finds that layout as child 0.
        HorizontalScrollView scroll = new HorizontalScrollView(mContext);
        scroll.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        scroll.addView(new LinearLayout(mContext));
        return new RecyclerView.ViewHolder(scroll) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isCycleView(position)) {
            // Auto scroll is stopped before the images and adapter are swapped, and below it
            // restarts only for two or more images.
            cyclePager.stopAutoScroll();
            holder.itemView.setVisibility(cycleImages.isEmpty() ? View.GONE : View.VISIBLE);
            cycleAdapter.setImages(cycleImages);
            // The adapter loops, so an empty list would still report pages.
            cyclePager.setAdapter(cycleImages.isEmpty() ? null : cycleAdapter);
            cycleIndicator.initIndicator(cycleImages.size(), 0);
            if (cycleImages.size() > 1) {
                // Starting far into the looping pages lets the user swipe backwards at once: 3
                // images start at page 3000, and 3000 % 3 = 0, so the first image shows.
                cyclePager.setCurrentItem(cycleImages.size() * 1000, false);
                cyclePager.startAutoScroll();
            }
        } else if (isHeader(position)) {
            bindHotSaleBrands((LinearLayout) ((ViewGroup) holder.itemView).getChildAt(0));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private void bindHotSaleBrands(LinearLayout row) {
        // Old images are removed first, so a rebind does not add the brands a second time.
        row.removeAllViews();
        // Each brand is an 80 dp square with 4 dp on every side, so each one takes 88 dp of strip
        // width.
        int size = Utils.dip2px(mContext, 80);
        int margin = Utils.dip2px(mContext, 4);
        for (final ContentForumListModel.Content brand : hotSaleBrands) {
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(image, params);
            // A brand with no pictures shows the default icon; otherwise Picasso loads the first
            // picture and shows the icon until it arrives.
            if (brand.picList != null && brand.picList.size() > 0) {
                Picasso.with(mContext).load(brand.picList.get(0).fileUrl).placeholder(R.drawable.icon_default).into(image);
            } else {
                image.setImageResource(R.drawable.icon_default);
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onContentClicked(brand);
                    }
                }
            });
        }
    }
}
