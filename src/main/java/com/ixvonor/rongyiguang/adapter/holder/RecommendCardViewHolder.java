/*
 * Shows one recommendation as a card in a recycled list and opens the matching detail screen when
 * the card is tapped. bind fills the image, title, category, address and distance, then uses the
 * recommendation's type and isExpired code to decide whether a status tip appears.
 * openRecommendDetail reads the item back from the adapter by layout position, attaches a click
 * log only when the adapter is a HomeAdapter, and picks the target activity by type.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.makeramen.RoundedImageView;
import com.ixvonor.rongyiguang.adapter.BaseRecyclerViewAdapter;
import com.ixvonor.rongyiguang.adapter.HomeAdapter;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.ui.RecommendDetailActivity;
import com.ixvonor.rongyiguang.ui.RecommendDetailWebActivity;
import com.ixvonor.rongyiguang.ui.RecommendSameCityActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.squareup.picasso.Picasso;

public class RecommendCardViewHolder extends RecyclerView.ViewHolder {
    // Layout resource of the card item.
    private int view=R.layout.item_recommend_card;
    RoundedImageView imageView;
    TextView tipsView;
    TextView titleView;
    TextView subjectView;
    TextView addressView;
    TextView distanceView;
    CardView cardView;
    private Context mContext;
    /**
     * Any BaseRecyclerViewAdapter; tapped items are cast to Recommend, so it must hold Recommend
     * objects at these positions.
     */
    BaseRecyclerViewAdapter adapter;

    public RecommendCardViewHolder(View itemView,BaseRecyclerViewAdapter adapter) {
        super(itemView);
        // Fills the view fields before bind can use them.
        ButterKnife.inject(this, itemView);
        mContext = itemView.getContext();
        this.adapter = adapter;
    }

    /**
     * drawable is drawn to the left of the address, and only when there is an address.
     */
    public void bind(Recommend recommend, Drawable drawable) {

        if (null != recommend) {
            if (StringHelper.isNotEmpty(recommend.picUrl)) {
                Picasso.with(mContext).load(recommend.picUrl).placeholder(R.drawable.recommend_card_placeholder).error(R.drawable.recommend_card_placeholder).into(imageView);
            } else {
                imageView.setImageResource(R.drawable.recommend_card_placeholder);
            }

            titleView.setText(recommend.title);
            subjectView.setText(recommend.category);
            if (StringHelper.isNotEmpty(recommend.address)) {
                addressView.setText(recommend.address);
                addressView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                addressView.setText("");
                addressView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // An empty distance leaves the previous text in place.
            if (StringHelper.isNotEmpty(recommend.distance)) {
                distanceView.setText(recommend.distance);
            }


            // type must be non-null here, and matching ignores case. For sameCity, code 1 falls
            // through to code 3, so both hide the tip; only code 2 shows it.
            if (recommend.type.equalsIgnoreCase("sameCity")) {
                switch (recommend.isExpired) {
                    case 1:
                        //未开启
                    case 3:
                        //无限期
                        ViewHelper.setGone(tipsView,true);
                        break;
                    case 2:
                        //已结束
                        ViewHelper.setGone(tipsView,false);
                        tipsView.setText(R.string.recommend_ended);
                        tipsView.setBackgroundColor(mContext.getResources().getColor(R.color.recommend_tips_ended));
                        tipsView.setTextColor(mContext.getResources().getColor(R.color.white_bg));
                        break;
                    default:
                        ViewHelper.setGone(tipsView,true);
                        break;
                }
            } else if (recommend.type.equalsIgnoreCase("activity")) {
                switch (recommend.isExpired) {
                    case 1:
                        //未开启
                        ViewHelper.setGone(tipsView,false);
                        tipsView.setText(R.string.live_status_not_started);
                        tipsView.setBackgroundColor(mContext.getResources().getColor(R.color.recommend_tips_going));
                        tipsView.setTextColor(mContext.getResources().getColor(R.color.white_bg));
                        break;
                    case 2:
                        //已结束
                        ViewHelper.setGone(tipsView,false);
                        tipsView.setText(R.string.recommend_ended);
                        tipsView.setBackgroundColor(mContext.getResources().getColor(R.color.recommend_tips_ended));
                        tipsView.setTextColor(mContext.getResources().getColor(R.color.white_bg));
                        break;
                    case 3:
                        //无限期
                        ViewHelper.setGone(tipsView,true);
                        break;
                    default:
                        ViewHelper.setGone(tipsView,true);
                        break;
                }
            }else {
                // A type that is neither sameCity nor activity never shows a tip.
                ViewHelper.setGone(tipsView,true);
            }
        }
    }

    void openRecommendDetail() {
        final Recommend recommend = (Recommend) adapter.getItem(getLayoutPosition());
        Intent intent = new Intent();

        // The log is built only for the home list. position removes the adapter's item offset and
        // counts from 1, so layout position 5 with offset 2 records "4".
        if(adapter instanceof HomeAdapter && null != recommend) {
            ClickLog mlog = new ClickLog();
            mlog.page = "Home";
            mlog.forum = "RecommendTopic";
            mlog.position = "" + (getLayoutPosition() - ((HomeAdapter) adapter).getItemOffset() + 1);
            mlog.content = String.valueOf(recommend.id);
            intent.putExtra("logs",mlog);
        }

        if (null != recommend) {
            // Matching here is exact; a type other than these three starts no activity. type must
            // be non-null, because switching on a null string throws.
            switch (recommend.type) {
                case "activity":
                    //【最新活动】

                    intent.setClass(mContext, RecommendDetailActivity.class);
                    // activity and sameCity both pass the id as a string and the category as the
                    // screen title.
                    intent.putExtra("id", String.valueOf(recommend.id));
                    intent.putExtra("title", recommend.category);
                    mContext.startActivity(intent);
                    break;
                case "sameCity":
                    //【同城推荐】
                    intent.setClass(mContext, RecommendSameCityActivity.class);
                    intent.putExtra("id", String.valueOf(recommend.id));
                    intent.putExtra("title", recommend.category);
                    mContext.startActivity(intent);
                    break;
                case "article":
                    intent.setClass(mContext, RecommendDetailWebActivity.class);
                    // Sets the class loader used to read the extras, so the Recommend stored under
                    // "data" can be rebuilt from the intent.
                    intent.setExtrasClassLoader(Recommend.class.getClassLoader());
                    intent.putExtra("data", recommend);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
