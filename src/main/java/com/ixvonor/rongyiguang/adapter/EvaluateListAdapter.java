package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.bean.CommodityEvaluate;

public class EvaluateListAdapter
  extends BaseRecyclerViewAdapter<CommodityEvaluate>
{
  /**
   * These icons are loaded once per adapter and shared by every row. Field initializers run after
   * super(context), so mContext is already set at this point.
   */
  Drawable defaultTypeIcon = this.mContext.getResources().getDrawable(2130838046);
  Drawable typeOneIcon = this.mContext.getResources().getDrawable(2130837821);
  Drawable typeTwoIcon = this.mContext.getResources().getDrawable(2130838039);
  
  public EvaluateListAdapter(Context context)
  {
    super(context);
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new EvaluateListAdapter$CommodityCommentViewHolder(this.layoutInflater.inflate(2130903289, parent, false), this);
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
