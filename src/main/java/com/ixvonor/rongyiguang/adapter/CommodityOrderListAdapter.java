/*
 * RecyclerView adapter for the order's commodity rows: each row is a
 * CommodityOrderListAdapter$ViewHelper inflated from item_commodity_order_list. Binding first
 * passes whether mType is 1, together with the select and delete views, to ViewHelper.toggleViews,
 * then fills the row from the item at that position.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShoppingCartCommodityList;
import com.ixvonor.rongyiguang.utils.ViewHelper;

/**
 * 订单商品列表adapter
 */
public class CommodityOrderListAdapter extends BaseRecyclerViewAdapter<ShoppingCartCommodityList> {
    private int mType;//为1时交给ViewHelper决定选择、删除按钮的显示

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommodityOrderListAdapter$ViewHelper(layoutInflater.inflate(R.layout.item_commodity_order_list,parent,false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The check guards the casts, so a holder of another type is left unbound.
        if(holder instanceof CommodityOrderListAdapter$ViewHelper){
            ViewHelper.toggleViews(mType==1,((CommodityOrderListAdapter$ViewHelper)holder).ivSelect,((CommodityOrderListAdapter$ViewHelper)holder).ivDelete);//在这里动态渲染ImageView
            ((CommodityOrderListAdapter$ViewHelper)holder).bind(items.get(position));
        }
    }

    /**
     * Protected, so only this package or a subclass can create the adapter; the base constructor
     * receives null.
     */
    protected CommodityOrderListAdapter() {
        super(null);
    }
}
