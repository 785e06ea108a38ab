/*
 * Extends the commodity grid with one carousel header and one spacer footer. The image URLs are
 * kept in the adapter's own list. setImageUrls replaces them and rebinds the header at once if it
 * has already been bound; otherwise the header picks them up on its first bind. onBindViewHolder
 * handles only the header and commodity rows, so the footer stays as inflated.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.holder.SpaceViewHolder;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;

import java.util.ArrayList;

public class CommodityAdvertListAdapter extends CommodityAdapter {

    private CommodityAdvertListAdapter$HomeCommodityHeaderViewHolder headerHolder;

    public CommodityAdvertListAdapter(Context context) {
        super(context);
        headerCount=1;
        footerCount=1;
    }

    AutoScrollViewPager viewPager;

    /**
     * Does nothing until a header holder has been created and has handed over its pager.
     */
    public void stopAutoScroll(){
        if(viewPager!=null){
            viewPager.stopAutoScroll();
        }
    }

    public ArrayList<String> imageUrls=new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return new CommodityAdvertListAdapter$HomeCommodityHeaderViewHolder(layoutInflater.inflate(R.layout.item_header_home_commodity, parent, false), this);
    }

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup parent) {
        return super.createContentHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder createBottomHolder(ViewGroup parent) {
        return new SpaceViewHolder(layoutInflater.inflate(R.layout.item_space_commodity, parent, false));
    }

    public void setImageUrls(ArrayList<String> imageUrls){
        // The list is copied rather than kept, and a null argument would throw at addAll.
        this.imageUrls.clear();
        this.imageUrls.addAll(imageUrls);
        if(headerHolder!=null){
            headerHolder.bindImages(this.imageUrls);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommodityAdvertListAdapter$HomeCommodityHeaderViewHolder) {
            // The bound header is remembered so that later setImageUrls calls can reach it.
            headerHolder = (CommodityAdvertListAdapter$HomeCommodityHeaderViewHolder) holder;
            headerHolder.bindImages(imageUrls);
        } else if (holder instanceof CommodityAdapter$CommodityViewHolder) {
            super.onBindViewHolder(holder, position);
        }
    }

}
