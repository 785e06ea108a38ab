/*
 * Binds one mall live entry to a recycled list row and sends the row's taps to detail screens or
 * to the adapter's listener. The constructor lets ButterKnife fill the view fields. bind then
 * copies a MallLiveDetail into them: it loads images through Picasso with a fallback drawable,
 * fills counts through format strings and builds up to three commodity thumbnails. The tap methods
 * read the current item back from the owning adapter by layout position, so they act on whatever
 * the row shows when tapped.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.MallLiveListAdapter;
import com.ixvonor.rongyiguang.bean.MallLiveDetail;
import com.ixvonor.rongyiguang.ui.BuyerDetailActivity;
import com.ixvonor.rongyiguang.ui.LiveDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class MallLiveViewHolder extends RecyclerView.ViewHolder {
    CircleImageView buyerHeadImage;
    TextView buyerNameView;
    RatingBar ratingBar;
    TextView fansCountView;
    TextView liveCountView;
    TextView commodityCountView;
    ImageView attentionIcon;
    TextView liveTitleView;
    TextView addressView;
    TextView distanceView;
    TextView brandNameView;
    LinearLayout commodityPicLayout;
    TextView statusView;
    View dividerLine;

    Context mContext;
    /**
     * Owning adapter; it supplies items by position, the shared click log and the attention
     * listener.
     */
    MallLiveListAdapter adapter;

    public MallLiveViewHolder(View itemView,MallLiveListAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        // Must run before any field is read, because bind and the tap methods all use the injected
        // views.
        ButterKnife.inject(this, itemView);
        mContext = itemView.getContext();

    }

    public void bind(MallLiveDetail item, boolean isLastItem) {
        // A null item leaves every view as the previous binding left it.
        if (null != item) {
            if (StringHelper.isNotEmpty(item.bullLogo)) {
                Picasso.with(mContext).load(item.bullLogo).error(R.drawable.live_logo_error).
                        placeholder(R.drawable.live_logo_error).into(buyerHeadImage);
            } else {
                buyerHeadImage.setImageResource(R.drawable.live_logo_error);
            }
            buyerNameView.setText(item.bullNickName);

            // Grades at or below 0.00001 show no stars. Otherwise the code truncates (grade - 1) /
            // 20 and adds 1, so a grade of 1 to 20 gives 1, 21 to 40 gives 2, and 81 to 100 gives
            // 5.
            if (item.bullGrade <= 0.00001) {
                ratingBar.setProgress(0);
            } else {
                ratingBar.setProgress((int) ((item.bullGrade - 1) / 20f) + 1);
            }

            // Empty counts clear the text, so a reused row does not keep the previous item's
            // value.
            if (StringHelper.isNotEmpty(item.bullFansNum)) {
                fansCountView.setText(String.format(mContext.getResources().getString(R.string.fans_count_format), item.bullFansNum));
            } else {
                fansCountView.setText("");
            }
            if (StringHelper.isNotEmpty(item.liveCount)) {
                liveCountView.setText(String.format(mContext.getResources().getString(R.string.live_count_format), item.liveCount));
            } else {
                liveCountView.setText("");
            }
            if (StringHelper.isNotEmpty(item.commodityCount)) {
                commodityCountView.setText(String.format(mContext.getResources().getString(R.string.commodity_count_format), item.commodityCount));
            } else {
                commodityCountView.setText("");
            }

            // Only "0" and "1" change the icon; any other value, or an empty one, keeps the image
            // from the row's last binding.
            if (StringHelper.isNotEmpty(item.ifAttention)) {
                if ("0".equals(item.ifAttention)) {
                    attentionIcon.setImageResource(R.drawable.buyer_attention_off);
                } else if ("1".equals(item.ifAttention)) {
                    attentionIcon.setImageResource(R.drawable.buyer_attention_on);
                }
            }

            // liveName wins; liveTitle is used otherwise, even when it is empty.
            if (StringHelper.isNotEmpty(item.liveName)) {
                liveTitleView.setText(item.liveName);
            } else {
                liveTitleView.setText(item.liveTitle);
            }

            addressView.setText(item.liveAddress);
            distanceView.setText(item.distance);

            // Joins the names with commas and drops the trailing one, so {"A", "B"} becomes "A,B,"
            // and then "A,B". A null or empty array clears the text.
            if (null != item.brandNames && item.brandNames.length > 0) {
                String s = "";
                for (String str : item.brandNames)
                {
                    s = s + str + ",";
                }
                if (s.contains(",")) {
                    s = s.substring(0, s.length() - 1);
                }
                brandNameView.setText(s);
            } else {
                brandNameView.setText("");
            }

            // An empty status leaves background, text and color as they were. "0" and "1" each get
            // their own style, and any other value gets the ended style.
            if (StringHelper.isNotEmpty(item.status)) {
                if ("0".equals(item.status)) {
                    statusView.setBackgroundResource(R.drawable.live_tag_living_bg);
                    statusView.setText(R.string.live_status_not_started);
                    statusView.setTextColor(mContext.getResources().getColor(R.color.accent_red));
                } else if ("1".equals(item.status)) {
                    statusView.setBackgroundResource(R.drawable.live_tag_preview_bg);
                    statusView.setText(R.string.live_status_living);
                    statusView.setTextColor(mContext.getResources().getColor(R.color.live_status_preview));
                } else {
                    statusView.setBackgroundResource(R.drawable.live_tag_replay_bg);
                    statusView.setText(R.string.status_ended);
                    statusView.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                }
            }

            // Cleared on every bind because rows are reused; without this, thumbnails from earlier
            // items would pile up.
            commodityPicLayout.removeAllViews();
            if (null != item.commodityList && item.commodityList.size() > 0) {
                commodityPicLayout.setVisibility(View.VISIBLE);
                int count = item.commodityList.size();
                // Shows at most three thumbnails, taken from the start of the list.
                int totalCount = count > 3 ? 3 : count;
                for (int i = 0; i < totalCount; i++) {
                    // Inflated with no parent, so the view may have no layout params; in that case
                    // new ones are created below.
                    ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_picture, null, false);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    if (StringHelper.isNotEmpty(item.commodityList.get(i).commodityPic)) {
                        Picasso.with(mContext).load(item.commodityList.get(i).commodityPic).
                                placeholder(R.drawable.activity_placeholder).error(R.drawable.activity_placeholder).into(imageView);
                    } else {
                        imageView.setImageResource(R.drawable.activity_placeholder);
                    }

                    int screenWidth = Utils.getScreenWidth(mContext);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    if (null == layoutParams) {
                        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // Three equal squares share the screen width minus 48 dp. At 1080 px wide,
                    // with 48 dp equal to 144 px, each square is 312 px.
                    layoutParams.width = (screenWidth - Utils.dip2px(mContext, 48)) / 3;
                    layoutParams.height = layoutParams.width;
                    // Horizontal margins are converted from dp, but the vertical 8 is in raw
                    // pixels.
                    layoutParams.setMargins(Utils.dip2px(mContext, 5), 8, Utils.dip2px(mContext, 5), 8);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    imageView.setLayoutParams(layoutParams);

                    commodityPicLayout.addView(imageView);
                }
            } else {
                commodityPicLayout.setVisibility(View.GONE);
            }


            // Passes the negation of isLastItem, so the divider's state differs between the last
            // row and every other row.
            ViewHelper.setGone(dividerLine, !isLastItem);
        }
    }

    /**
     * Needs a non-empty liveId, otherwise the tap does nothing; bullId is passed as it is.
     */
    void openLiveDetail() {
        final MallLiveDetail detail = adapter.getItem(getLayoutPosition());
        if (null != detail) {
            if (StringHelper.isNotEmpty(detail.liveId)) {
                Intent intent = new Intent(mContext, LiveDetailActivity.class);
                intent.putExtra("id", detail.liveId);
                intent.putExtra("bullId",detail.bullId);
                // The click log belongs to the adapter and is overwritten on each tap. position
                // counts from 1, so row 0 records "1", and content is the live id.
                if(adapter.getClickLog()!=null) {
                    adapter.getClickLog().position = "" + (getLayoutPosition() + 1);
                    adapter.getClickLog().content = detail.liveId;
                    intent.putExtra("logs",adapter.getClickLog());
                }
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Opens the buyer screen only when bullId is non-empty.
     */
    void openBuyerDetail() {
        final MallLiveDetail detail = adapter.getItem(getLayoutPosition());
        if (null != detail) {
            if (StringHelper.isNotEmpty(detail.bullId)) {
                Intent intent = new Intent(mContext, BuyerDetailActivity.class);
                intent.putExtra("id", detail.bullId);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Reports the row position to the adapter's listener; with no listener set, the tap is
     * ignored. The icon is not changed here.
     */
    void attentionBuyer() {
        if(adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(getLayoutPosition());
        }
    }
}
