/*
 * Supplies the commodity grid's holders: commodity rows through
 * CommodityAdapter$CommodityViewHolder, plus a bottom spacer whose layout depends on spaceEnabled.
 * It provides no header holder of its own. When spaceEnabled is set and the list uses a
 * GridLayoutManager, the bottom item spans the whole row and every other item takes one span.
 * spaceEnabled is read when the bottom holder is created and when the adapter is attached, so it
 * must be set before either.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.holder.SpaceViewHolder;
import com.ixvonor.rongyiguang.bean.CommodityDetail;

import java.util.List;

public class CommodityAdapter extends BaseMultipleItemAdapter<CommodityDetail> {

	public boolean spaceEnabled;

	public void setSpaceEnabled(boolean spaceEnabled) {
		this.spaceEnabled = spaceEnabled;
	}

	public CommodityAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
		// Returns no holder; CommodityAdvertListAdapter overrides this and sets a header count of
		// one.
		return null;
	}

	@Override
	public RecyclerView.ViewHolder createContentHolder(ViewGroup parent) {
		return new CommodityAdapter$CommodityViewHolder(layoutInflater.inflate(R.layout.item_commodity, parent, false), this);
	}

	@Override
	public RecyclerView.ViewHolder createBottomHolder(ViewGroup parent) {
		return spaceEnabled ? new SpaceViewHolder(layoutInflater.inflate(R.layout.item_space, parent, false)) :
			new SpaceViewHolder(layoutInflater.inflate(R.layout.item_append, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof CommodityAdapter$CommodityViewHolder) {
			CommodityAdapter$CommodityViewHolder commodityViewHolder = (CommodityAdapter$CommodityViewHolder) holder;
			CommodityDetail commodityDetail = getItem(position);
			commodityViewHolder.bind(commodityDetail);
		}else if (holder instanceof SpaceViewHolder&&spaceEnabled){
			//说明没有商品
			if(getItemCount()==footerCount){
				((SpaceViewHolder) holder).spaceView.setVisibility(View.GONE);
			}else {
				((SpaceViewHolder) holder).spaceView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
		//这里处理空间占满整个屏幕
		if(spaceEnabled){
			RecyclerView.LayoutManager manager =recyclerView.getLayoutManager();
			//处理空间
			if(manager instanceof GridLayoutManager){
				final GridLayoutManager gridLayoutManager=(GridLayoutManager)manager;
				gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
					@Override
					public int getSpanSize(int position) {
						int viewType=getItemViewType(position);
						// With a span count of 2, the bottom item gets 2 spans and fills its own
						// row, while each commodity takes 1 span so they pair into two columns.
						return viewType==BaseMultipleItemAdapter$ITEM_TYPE.ITEM_TYPE_BOTTOM.ordinal() ? gridLayoutManager.getSpanCount():1;
					}
				});
			}
		}
	}

	@Override
	public void clearItems() {
		// Notifies only when something was removed, so clearing an empty list triggers no redraw.
		if (items.size() > 0) {
			items.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public void insertItems(List<CommodityDetail> items, int position) {
		// Null or empty lists and positions past the end are ignored. A position equal to size
		// appends, and a negative one would make addAll throw IndexOutOfBoundsException.
		if (position <= this.items.size() && items != null
				&& items.size() > 0) {
			this.items.addAll(position, items);
			notifyDataSetChanged();
		}
	}

	@Override
	public void addItems(List<CommodityDetail> newItems) {
		this.insertItems(newItems, this.items.size());
	}

}
