/*
 * Recycler adapter listing commodity evaluations, creating one comment holder per row and binding
 * the evaluation at each position.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CommodityEvaluate;

public class EvaluateListAdapter
  extends BaseRecyclerViewAdapter<CommodityEvaluate>
{
  /**
   * These icons are loaded once per adapter and shared by every holder; the initializers read
   * mContext, so the superclass constructor must have set it.
   */
  Drawable defaultTypeIcon = this.mContext.getResources().getDrawable(R.drawable.evaluate_bad_icon);
  Drawable typeOneIcon = this.mContext.getResources().getDrawable(R.drawable.evaluate_praise_icon);
  Drawable typeTwoIcon = this.mContext.getResources().getDrawable(R.drawable.evaluate_medium_icon);
  
  public EvaluateListAdapter(Context context)
  {
    super(context);
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new EvaluateListAdapter$CommodityCommentViewHolder(this.layoutInflater.inflate(R.layout.include_commodity_comment_item, parent, false), this);
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    // Holders of any other type are left unbound.
    if ((holder instanceof EvaluateListAdapter$CommodityCommentViewHolder)) {
      ((EvaluateListAdapter$CommodityCommentViewHolder)holder).bind(getItem(position));
    }
  }
}
