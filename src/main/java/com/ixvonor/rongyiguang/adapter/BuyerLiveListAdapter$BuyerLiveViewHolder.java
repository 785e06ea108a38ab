/*
 * Row holder for the buyer live list. Its constructor injects the view fields through the
 * generated injector. The adapter calls bind for every position to fill the title, address,
 * distance, joined brand names, a status tag and up to three commodity thumbnails. Because rows
 * are recycled, bind either resets or overwrites every view it touches, except the status tag when
 * status is empty. A debounced click calls openLiveDetail, which looks up the item at the holder's
 * current position and starts the detail activity.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MallLiveDetail;
import com.ixvonor.rongyiguang.ui.LiveDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

public class BuyerLiveListAdapter$BuyerLiveViewHolder extends RecyclerView.ViewHolder
{

  TextView liveTitleText;

  TextView addressText;

  TextView distanceText;

  TextView typeText;

  TextView brandNameText;

  LinearLayout commodityPicLayout;

  /**
   * Supplies mContext for inflating, loading images, reading colours and starting activities.
   */
  final BuyerLiveListAdapter adapter;
  /**
   * Used only to look up the clicked item. onCreateViewHolder passes the same adapter for both
   * parameters.
   */
  BuyerLiveListAdapter listAdapter;

  public BuyerLiveListAdapter$BuyerLiveViewHolder(BuyerLiveListAdapter adapter, View itemView, BuyerLiveListAdapter listAdapter)
  {
    super(itemView);
    this.adapter = adapter;
    this.listAdapter = listAdapter;
    // Must run before bind: it fills the view fields that bind dereferences without null checks.
    ButterKnife.inject(this, itemView);
  }

  public void bind(MallLiveDetail liveDetail)
  {
    // A null item leaves the recycled row showing whatever it was last bound to.
    if (null == liveDetail) {
      return;
    }

    liveTitleText.setText(liveDetail.liveName);
    addressText.setText(liveDetail.liveAddress);
    distanceText.setText(liveDetail.distance);
    // Each name gets a trailing comma and the last character is then cut off, so ["A","B"] becomes
    // "A,B," and then "A,B". A null or empty array clears the text so no old brands remain.
    if (liveDetail.brandNames != null && liveDetail.brandNames.length > 0) {
      String brandNames = "";
      for (String s : liveDetail.brandNames) {
        brandNames += s + ",";
      }
      if (brandNames.contains(",")) {
        brandNameText.setText(brandNames.substring(0, brandNames.length() - 1));
      } else {
        brandNameText.setText(brandNames);
      }

    } else {
      brandNameText.setText("");
    }
    // When status is empty, typeText keeps its text, colour and background from the row's previous
    // binding.
    if (StringHelper.isNotEmpty(liveDetail.status)) {
      // 按直播状态设置标签样式
      if ("0".equals(liveDetail.status)) {
        typeText.setBackgroundResource(R.drawable.live_tag_living_bg);
        typeText.setText(R.string.live_status_not_started);
        typeText.setTextColor(adapter.mContext.getResources().getColor(R.color.accent_red));
      } else if ("1".equals(liveDetail.status)) {
        typeText.setBackgroundResource(R.drawable.live_tag_preview_bg);
        typeText.setText(R.string.live_status_living);
        typeText.setTextColor(adapter.mContext.getResources().getColor(R.color.live_status_preview));
      } else {
        typeText.setBackgroundResource(R.drawable.live_tag_replay_bg);
        typeText.setText(R.string.status_ended);
        typeText.setTextColor(adapter.mContext.getResources().getColor(R.color.text_gray));
      }
    }

    //展示直播中的商品，最多三项
    commodityPicLayout.removeAllViews();
    // removeAllViews runs first so rebinding never stacks thumbnails. A null or empty list hides
    // the whole strip.
    if (liveDetail.commodityList != null && liveDetail.commodityList.size() > 0) {
      commodityPicLayout.setVisibility(View.VISIBLE);
      int length = liveDetail.commodityList.size();
      if (length > 3) {
        length = 3;
      }
      for (int i = 0; i < length; i++) {
        // Inflated without a parent, so the view usually has no layout params and the null branch
        // below creates them.
        ImageView imageView = (ImageView) LayoutInflater.from(adapter.mContext).inflate(R.layout.item_evaluate_picture, null, false);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A blank picture URL shows the placeholder directly. Otherwise Picasso shows the same
        // placeholder while loading and after an error.
        if (StringHelper.isNotEmpty(liveDetail.commodityList.get(i).commodityPic)) {
          Picasso.with(adapter.mContext).load(liveDetail.commodityList.get(i).commodityPic).placeholder(R.drawable.activity_placeholder).error(R.drawable.activity_placeholder).into(imageView);
        } else {
          imageView.setImageResource(R.drawable.activity_placeholder);
        }

        int width = Utils.getScreenWidth(adapter.mContext);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        if (params == null) {
          params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Three square tiles share the screen width less 48 dp. If the screen is 1080 px and 48 dp
        // is 144 px, each tile is 936 / 3 = 312 px wide and high.
        params.width = (width - Utils.dip2px(adapter.mContext, 48)) / 3;
        params.height = params.width;
        // Side margins are converted from dp, but the top and bottom margins are a raw 8 px.
        params.setMargins(Utils.dip2px(adapter.mContext, 5), 8, Utils.dip2px(adapter.mContext, 5), 8);
        params.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(params);

        commodityPicLayout.addView(imageView);
      }
    } else {
      commodityPicLayout.setVisibility(View.GONE);
    }
  }

  void openLiveDetail()
  {
    // A null item or blank liveId starts nothing. bullId is passed along even if it is null.
    MallLiveDetail index = listAdapter.getItem(getPosition());
    if (null == index || !StringHelper.isNotEmpty(index.liveId)) {
      return;
    }
    Intent intent = new Intent(adapter.mContext, LiveDetailActivity.class);
    intent.putExtra("id", index.liveId);
    intent.putExtra("bullId", index.bullId);
    adapter.mContext.startActivity(intent);
  }
}
