/*
 * Opens a picture detail screen for a tapped comment image, reading the image URL from the view's
 * tag.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvonor.rongyiguang.ui.PictureDetail2Activity;
import com.ixvonor.rongyiguang.utils.StringHelper;

class EvaluateListAdapter$CommodityCommentViewHolder$1
  implements View.OnClickListener
{
  final EvaluateListAdapter$CommodityCommentViewHolder holder;

  EvaluateListAdapter$CommodityCommentViewHolder$1(EvaluateListAdapter$CommodityCommentViewHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void onClick(View view)
  {
    // A missing tag becomes an empty string, and an empty URL starts nothing; otherwise the URL is
    // passed as the url extra through the owner adapter's context.
    String url = view.getTag() == null ? "" : view.getTag().toString();
    if (StringHelper.isNotEmpty(url))
    {
      Intent intent = new Intent(this.holder.owner.mContext, PictureDetail2Activity.class);
      intent.putExtra("url", url);
      this.holder.owner.mContext.startActivity(intent);
    }
  }
}
