/*
 * Shows one recommendation entry in a RecyclerView and opens the matching detail screen when its
 * card is tapped. The constructor injects the views and stores the adapter. bindData fills the
 * image, title, category, address, distance and a status badge from a Recommend. openDetail later
 * reads the item back from the adapter at the holder's current layout position, so the adapter
 * must still hold it there. When the adapter is a HomeAdapter, openDetail also attaches a ClickLog
 * that describes the tap.
 */
package com.ixvonor.rongyiguang.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.makeramen.RoundedImageView;
import com.ixvonor.rongyiguang.R;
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

public class RecommendViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.mIvImg)
    RoundedImageView imageView;
    @InjectView(R.id.mTitleView)
    TextView titleView;
    @InjectView(R.id.mSubjectView)
    TextView subjectView;
    @InjectView(R.id.mTvRecommendTips)
    TextView tipsView;
    @InjectView(R.id.mTvAddress)
    TextView addressView;
    @InjectView(R.id.mTvDistance)
    TextView distanceView;
    /**
     * openDetail uses this adapter to fetch the tapped item, and its type decides whether click
     * logging is added.
     */
    BaseRecyclerViewAdapter adapter;
    @InjectView(R.id.nullView)
    View nullView;
    private Context mContext;

    /**
     * The root's context is kept for image loading, resource lookups and starting activities.
     */
    public RecommendViewHolder(final View root, BaseRecyclerViewAdapter adapter) {
        super(root);
        ButterKnife.inject(this, root);
        mContext = root.getContext();
        this.adapter = adapter;
    }

    /**
     * img is the left drawable shown beside a non-empty address. A null item changes nothing, so
     * the views keep whatever they showed before.
     */
    public void bindData(Recommend item, Drawable img) {
        if (item != null) {
            // Only the first row shows nullView and every other position hides it, so a recycled
            // holder does not carry it over.
            if (getLayoutPosition() == 0) {
                nullView.setVisibility(View.VISIBLE);
            } else {
                nullView.setVisibility(View.GONE);
            }
            // A missing or empty URL sets the default image directly; otherwise Picasso shows the
            // same default while loading and on failure.
            if (StringHelper.isNotEmpty(item.picUrl)) {
                Picasso.with(mContext).load(item.picUrl).placeholder(R.drawable.default_5dian5).error(R.drawable.default_5dian5).into(imageView);
            } else {
                imageView.setImageResource(R.drawable.default_5dian5);
            }

            titleView.setText(item.title);
            subjectView.setText(item.category);
            // Both branches set the text and the drawable, so a recycled holder never keeps the
            // previous item's address icon.
            if (StringHelper.isNotEmpty(item.address)) {
                addressView.setText(item.address);
                addressView.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
            } else {
                addressView.setText("");
                addressView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            if (StringHelper.isNotEmpty(item.distance)) {
                distanceView.setText(item.distance);
            } else {
                distanceView.setText("");
            }
            // The badge depends on type and isExpired. For sameCity only state 2 shows it. For
            // activity, states 1 and 2 show it with different text and background. Every other
            // combination hides it.
            if (item.type.equalsIgnoreCase("sameCity")) {
                switch (item.isExpired) {
                    case 1:
                    case 3:
                        ViewHelper.setGone(tipsView, true);
                        break;
                    case 2:
                        ViewHelper.setGone(tipsView, false);
                        tipsView.setText(R.string.test);
                        tipsView.setBackgroundColor(mContext.getResources().getColor(R.color.no_coupons_back));
                        tipsView.setTextColor(mContext.getResources().getColor(R.color.c15));
                        break;
                    default:
                        ViewHelper.setGone(tipsView, true);
                        break;
                }
            } else if (item.type.equalsIgnoreCase("activity")) {
                // Example: an activity with isExpired 1 shows recommend_tip on the
                // flsah_purcharse_bg color. State 2 shows the same test text and no_coupons_back
                // color that sameCity uses.
                switch (item.isExpired) {
                    case 1:
                        ViewHelper.setGone(tipsView, false);
                        tipsView.setText(R.string.recommend_tip);
                        tipsView.setBackgroundColor(mContext.getResources().getColor(R.color.flsah_purcharse_bg));
                        tipsView.setTextColor(mContext.getResources().getColor(R.color.c15));
                        break;
                    case 2:
                        ViewHelper.setGone(tipsView, false);
                        tipsView.setText(R.string.test);
                        tipsView.setBackgroundColor(mContext.getResources().getColor(R.color.no_coupons_back));
                        tipsView.setTextColor(mContext.getResources().getColor(R.color.c15));
                        break;
                    case 3:
                        ViewHelper.setGone(tipsView, true);
                        break;
                    default:
                        ViewHelper.setGone(tipsView, true);
                        break;
                }
            } else {
                // Any other type, such as article, never shows the badge.
                ViewHelper.setGone(tipsView, true);
            }
        }
    }

    /**
     * Handles a card tap by starting the activity for the item's type. sameCity and activity items
     * pass the id as a string and the category as the title, while article items pass the whole
     * Recommend.
     */
    @OnClick(R.id.mCardView)
    void openDetail() {
        // The cast assumes the adapter holds a Recommend at this position.
        Recommend recommend = (Recommend) adapter.getItem(getLayoutPosition());
        Intent intent = new Intent();
        if (adapter instanceof HomeAdapter && recommend != null) {
            ClickLog logs = new ClickLog();
            logs.page = "Home";
            logs.forum = "RecommendTopic";
            // The logged position is 1-based and excludes the adapter's leading offset. For
            // example, layout position 5 with offset 3 gives 5 - 3 + 1, which is "3".
            logs.position = getLayoutPosition() - ((HomeAdapter) adapter).getItemOffset() + 1 + "";
            logs.content = String.valueOf(recommend.id);
            // Only the HomeAdapter path adds "logs"; other adapters start the same screens without
            // it.
            intent.putExtra("logs", logs);
        }


        // A null item, or a type outside the three cases, starts nothing. Matching here is exact
        // and case-sensitive, unlike the badge checks in bindData.
        if (recommend != null) {
            switch (recommend.type) {
                case "sameCity":
                    intent.setClass(mContext, RecommendSameCityActivity.class);
                    intent.putExtra("id", String.valueOf(recommend.id));
                    intent.putExtra("title", recommend.category);
                    mContext.startActivity(intent);
                    break;
                case "activity":
                    intent.setClass(mContext, RecommendDetailActivity.class);
                    intent.putExtra("id", String.valueOf(recommend.id));
                    intent.putExtra("title", recommend.category);
                    mContext.startActivity(intent);
                    break;
                case "article":
                    intent.setClass(mContext, RecommendDetailWebActivity.class);
                    // Sets the class loader used when the Recommend extra is read back out of the
                    // intent.
                    intent.setExtrasClassLoader(Recommend.class.getClassLoader());
                    // Article screens get the whole Recommend under "data" instead of an id and a
                    // title.
                    intent.putExtra("data", recommend);
                    mContext.startActivity(intent);
                    break;
            }
        }

    }
}
