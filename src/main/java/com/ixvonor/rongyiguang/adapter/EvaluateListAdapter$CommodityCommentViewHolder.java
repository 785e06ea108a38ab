/*
 * Holds one commodity comment row for a RecyclerView and fills it from a CommodityEvaluate through
 * bind. Text and images come from the evaluation, with placeholders or fallback strings for empty
 * values; the type icon comes from drawables shared on the owning adapter, and a strip of picture
 * thumbnails is rebuilt on every bind. The owner adapter also supplies the context used for
 * resources, image loading and starting activities.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CommodityEvaluate;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateListAdapter$CommodityCommentViewHolder
  extends RecyclerView.ViewHolder
{
  TextView dateText;
  TextView detailText;
  CircleImageView logoImage;
  TextView nameText;
  LinearLayout pictureLayout;
  EvaluateListAdapter owner;
  TextView purchaseTimeText;
  TextView typeText;
  
  EvaluateListAdapter$CommodityCommentViewHolder(View view, EvaluateListAdapter owner)
  {
    super(view);
    ButterKnife.inject(this, view);
    this.owner = owner;
  }
  
  public void bind(CommodityEvaluate evaluate)
  {
    // An empty avatar URL shows the placeholder directly instead of loading; a failed load also
    // falls back to the placeholder.
    if (StringHelper.isNotEmpty(evaluate.userAvatar)) {
      Picasso.with(this.owner.mContext).load(evaluate.userAvatar).placeholder(R.drawable.app_logo_placeholder).error(R.drawable.app_logo_placeholder).into(this.logoImage);
    } else {
      this.logoImage.setImageResource(R.drawable.app_logo_placeholder);
    }
    // An empty user name shows the anonymous-user string.
    if (StringHelper.isNotEmpty(evaluate.userName)) {
      this.nameText.setText(evaluate.userName);
    } else {
      this.nameText.setText(this.owner.mContext.getString(R.string.anonymous_user));
    }
    // An empty date or content clears the view's text.
    if (StringHelper.isNotEmpty(evaluate.createdTime)) {
      this.dateText.setText(evaluate.createdTime);
    } else {
      this.dateText.setText("");
    }
    if (StringHelper.isNotEmpty(evaluate.content)) {
      this.detailText.setText(evaluate.content);
    } else {
      this.detailText.setText("");
    }
    // Purchase time and the spec names are formatted into the purchase_time_format string in that
    // order.
    this.purchaseTimeText.setText(String.format(this.owner.mContext.getString(R.string.purchase_time_format), evaluate.purchaseTime, evaluate.getCommoditySpecNames()));
    // Type 1 is shown as praise and 2 as medium; any other value, including 0, is shown as bad
    // with the default icon.
    switch (evaluate.type)
    {
    case 1:
      this.typeText.setText(this.owner.mContext.getString(R.string.evaluate_type_praise));
      this.typeText.setCompoundDrawablesWithIntrinsicBounds(this.owner.typeOneIcon, null, null, null);
      break;
    case 2:
      this.typeText.setText(this.owner.mContext.getString(R.string.evaluate_type_medium));
      this.typeText.setCompoundDrawablesWithIntrinsicBounds(this.owner.typeTwoIcon, null, null, null);
      break;
    default: 
      this.typeText.setText(this.owner.mContext.getString(R.string.evaluate_type_bad));
      this.typeText.setCompoundDrawablesWithIntrinsicBounds(this.owner.defaultTypeIcon, null, null, null);
      break;
    }
    // The strip is cleared first because a recycled holder would otherwise keep the previous
    // comment's pictures.
    this.pictureLayout.removeAllViews();
    if ((evaluate.commodityPictures != null) && (evaluate.commodityPictures.length > 0))
    {
      // Each thumbnail side is the screen width less dip2px(70), split three ways; for a width of
      // 1080 and a dip2px result of 210 that gives 290 pixels.
      int size = (Utils.getScreenWidth(this.owner.mContext) - Utils.dip2px(this.owner.mContext, 70.0F)) / 3;
      int margin = Utils.dip2px(this.owner.mContext, 5.0F);
      for (String picture : evaluate.commodityPictures)
      {
        View pictureView = LayoutInflater.from(this.owner.mContext).inflate(R.layout.item_evaluate_picture, null, false);
        ImageView imageView = (ImageView)pictureView.findViewById(R.id.image_view);
        // A fixed suffix is appended to non-empty picture URLs before loading; empty entries show
        // the placeholder.
        if (StringHelper.isNotEmpty(picture)) {
          Picasso.with(this.owner.mContext).load(picture + "!200").placeholder(R.drawable.activity_placeholder).error(R.drawable.activity_placeholder).into(imageView);
        } else {
          imageView.setImageResource(R.drawable.activity_placeholder);
        }
        // The raw picture URL, without the suffix, is stored in the tag for the click listener to
        // open.
        imageView.setTag(picture);
        imageView.setOnClickListener(new EvaluateListAdapter$CommodityCommentViewHolder$1(this));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        params.gravity = 16;
        this.pictureLayout.addView(pictureView, params);
      }
    }
  }
}
