/*
 * Shows one shop notice. bind fills the content with a status icon and colour, the begin–end date
 * range, a relative creation time, a row of tappable pictures, and the praise count and icon. Taps
 * on praise and ask report the holder's position to the adapter's OnItemClickListener. Tapping a
 * picture opens it through openPicture. The adapter reference supplies the Context, the three
 * status drawables and that listener.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.model.ShopNoticeListModel;
import com.ixvonor.rongyiguang.ui.PictureDetail2Activity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

public class ShopNoticeListAdapter$ShopNoticeListViewHolder extends RecyclerView.ViewHolder {
    TextView contentText;
    TextView dateText;
    LinearLayout contentLayout;
    TextView timeText;
    TextView praiseText;
    TextView askText;
    ShopNoticeListAdapter adapter;

    public ShopNoticeListAdapter$ShopNoticeListViewHolder(View view, ShopNoticeListAdapter adapter) {
        super(view);
        ButterKnife.inject(this, view);
        this.adapter = adapter;
    }

    /**
     * info must not be null; the adapter checks this before calling.
     */
    public void bind(ShopNoticeListModel.ShopNoticeData info) {
        if (StringHelper.isNotEmpty(info.content)) {
            contentText.setText(info.content);
            // A status other than 1, 2 or 3 sets neither the icon nor the colour; only empty
            // content clears the text.
            if (info.status == 1) {
                contentText.setCompoundDrawablesWithIntrinsicBounds(adapter.goingStatusDrawable, null, null, null);
                contentText.setTextColor(adapter.mContext.getResources().getColor(R.color.text_dark));
            } else if (info.status == 2) {
                contentText.setCompoundDrawablesWithIntrinsicBounds(adapter.comingStatusDrawable, null, null, null);
                contentText.setTextColor(adapter.mContext.getResources().getColor(R.color.text_dark));
            } else if (info.status == 3) {
                contentText.setCompoundDrawablesWithIntrinsicBounds(adapter.endedStatusDrawable, null, null, null);
                contentText.setTextColor(adapter.mContext.getResources().getColor(R.color.text_gray));
            }
        } else {
            contentText.setText("");
        }
        if (StringHelper.isNotEmpty(info.beginTime) && StringHelper.isNotEmpty(info.endTime)) {
            // Takes the first ten characters of each time, so a value shorter than ten makes
            // substring throw.
            String startTime = info.beginTime.substring(0, 10);
            String endTime = info.endTime.substring(0, 10);
            String time = adapter.mContext.getString(R.string.notice_time_format);
            // The format resource takes the start text and then the end text as its two arguments.
            time = String.format(time, startTime, endTime);
            dateText.setText(time);
        } else {
            dateText.setText("");
        }
        if (StringHelper.isNotEmpty(info.createTime)) {
            String time = Utils.formatRelativeTime(info.createTime);
            timeText.setText(time);
        } else {
            timeText.setText("");
        }
        // Cleared first because holders are reused; without this, pictures from earlier notices
        // would pile up in the row.
        contentLayout.removeAllViews();
        if (info.picList != null && info.picList.size() > 0) {
            // three pictures per row
            int width = (Utils.getScreenWidth(adapter.mContext) - Utils.dip2px(adapter.mContext, 52)) / 3;
            int margin = Utils.dip2px(adapter.mContext, 5);
            for (int i = 0; i < info.picList.size(); i++) {
                ImageView imageView = new ImageView(adapter.mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
                // The left and right margins are converted from dp, while the top and bottom use a
                // fixed 5 pixels.
                layoutParams.setMargins(margin, 5, margin, 5);
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundColor(adapter.mContext.getResources().getColor(R.color.notice_image_bg));
                String url = info.picList.get(i);
                // The tag carries the address to the click listener, which opens that picture.
                imageView.setTag(url);
                imageView.setOnClickListener(new ShopNoticeListAdapter$ShopNoticeListViewHolder$1(this));
                // The same placeholder is shown while loading and when loading fails.
                Picasso.with(adapter.mContext).load(url).error(R.drawable.activity_placeholder).placeholder(R.drawable.activity_placeholder).into(imageView);
                contentLayout.addView(imageView);
            }
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
        if (info.isParise) {
            praiseText.setCompoundDrawablesWithIntrinsicBounds(adapter.mContext.getResources().getDrawable(R.drawable.praise_off), null, null, null);
        } else {
            praiseText.setCompoundDrawablesWithIntrinsicBounds(adapter.mContext.getResources().getDrawable(R.drawable.praise_on), null, null, null);
        }
        // The count is shown as plain digits next to the icon chosen above.
        praiseText.setText(String.valueOf(info.praiseCount));
    }

    // The id passed to the listener tells which button was tapped: 1 for ask, 0 for praise.
    void onAsk(View view) {
        if (this.adapter.onItemClickListener != null) {
            // The listener receives a null parent and view, so only the position and id carry
            // meaning.
            this.adapter.onItemClickListener.onItemClick(null, null, this.getPosition(), 1);
        }
    }

    /**
     * Reports a praise tap the same way as onAsk, but with id 0.
     */
    void onCollection() {
        if (this.adapter.onItemClickListener != null) {
            this.adapter.onItemClickListener.onItemClick(null, null, this.getPosition(), 0);
        }
    }

    /**
     * Starts the picture detail screen with the address in the "url" extra.
     */
    final void openPicture(String url) {
        Intent intent = new Intent(this.adapter.mContext, PictureDetail2Activity.class);
        intent.putExtra("url", url);
        this.adapter.mContext.startActivity(intent);
    }
}
