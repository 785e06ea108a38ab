/*
 * Lists cart contents grouped by shop and keeps the checked state on the shop and commodity beans
 * themselves. Each row is bound by the item holder, whose listener relays view events to
 * orderStatusListener. Callers can find a shop's row by id, check or uncheck everything, drop
 * checks that clash with a chosen delivery way, and turn the checked active commodities into an
 * order-creation parameter grouped per shop.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShoppingCardCommodity;
import com.ixvonor.rongyiguang.bean.ShoppingCardShopInfo;
import com.ixvonor.rongyiguang.param.ShoppingCardCreateOrderModerParam;
import com.ixvonor.rongyiguang.param.ShoppingCardParam;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.ArrayList;

public class ShoppingCardAdapter extends BaseRecyclerViewAdapter<ShoppingCardShopInfo>{

    /**
     * Null until setOrderStatusListener is called; until then row events are ignored.
     */
    ShoppingCardAdapter$OnOrderStatusChangeListener orderStatusListener;

    public ShoppingCardAdapter(Context mContext) {
        super(mContext);
    }

    public void setOrderStatusListener(ShoppingCardAdapter$OnOrderStatusChangeListener orderStatusListener) {
        this.orderStatusListener = orderStatusListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShoppingCardAdapter$ShoppingCardItemViewHolder(layoutInflater.inflate(R.layout.item_shopping_card,parent,false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ShoppingCardAdapter$ShoppingCardItemViewHolder){
            ShoppingCardAdapter$ShoppingCardItemViewHolder itemViewHolder = (ShoppingCardAdapter$ShoppingCardItemViewHolder) holder;
            itemViewHolder.bind(getItem(position),position);
        }
    }

    /**
     * Returns the index of the first shop whose id matches ignoring case, or -1 for an empty id,
     * an empty list or no match; for example, ids [A, b] searched with "B" give 1.
     */
    public int findShopPosition(String shopId){
        int position = -1;
        if(StringHelper.isNotEmpty(shopId)){
            if(items!=null && items.size()>0){
                for(int i=0;i<items.size();i++){
                    String tempShopId = items.get(i).shopId;
                    // equalsIgnoreCase returns false for a null argument, so shops without an id
                    // never match.
                    if(shopId.equalsIgnoreCase(tempShopId)){
                        position = i;
                        break;
                    }
                }
            }
        }

        return position;
    }

    /**
     * Builds one ShoppingCardParam per shop holding the cart ids of commodities that are checked,
     * active and have a non-empty cart id. Shops with no such commodity are left out, and shopCart
     * stays null when none qualify. Example: shop A with checked active ids 1 and 2 and shop B
     * with none give shopCart = [[1, 2]].
     */
    public ShoppingCardCreateOrderModerParam buildCreateOrderParam(){
        ShoppingCardCreateOrderModerParam moderParam = new ShoppingCardCreateOrderModerParam();
        if(items!=null && items.size()>0){
            for(ShoppingCardShopInfo shopInfo : items){
                ShoppingCardParam cardParam = new ShoppingCardParam();
                // Every shop's commodityList must be non-null, or this loop throws
                // NullPointerException.
                for(ShoppingCardCommodity commodity : shopInfo.commodityList){
                    if(commodity.isCheck){
                        if(StringHelper.isNotEmpty(commodity.shopCartId)){
                            if(commodity.isActiveCommodity()){
                                // Created lazily so a shop with no qualifying commodity keeps a
                                // null list and is skipped below.
                                if(cardParam.shopCartIds==null){
                                    cardParam.shopCartIds = new ArrayList<>();
                                }
                                cardParam.shopCartIds.add(commodity.shopCartId);
                            }
                        }
                    }
                }
                if(cardParam.shopCartIds!=null && cardParam.shopCartIds.size()>0){
                    if(moderParam.shopCart==null){
                        moderParam.shopCart = new ArrayList<>();
                    }
                    moderParam.shopCart.add(cardParam);
                }
            }
        }
        return moderParam;
    }

    // Unchecks selected commodities whose only supported delivery way conflicts with the chosen one
    public void uncheckUnsupportedWay(boolean isOnlySelfPickup){
        // Only checked, active commodities with a cart id are considered. With self pickup chosen,
        // express-only commodities are unchecked; otherwise self-pickup-only ones are. Unchecking
        // a commodity also clears its shop's check flag.
        if(items!=null && items.size()>0){
            for(ShoppingCardShopInfo shopInfo : items){
                for(ShoppingCardCommodity commodity : shopInfo.commodityList){
                    if(commodity.isCheck){
                        if(StringHelper.isNotEmpty(commodity.shopCartId)){
                            if(commodity.isActiveCommodity()){
                                if(isOnlySelfPickup){
                                    if(commodity.isOnlySupportExpressWay()){
                                        commodity.isCheck = false;
                                        shopInfo.isCheck = false;
                                    }
                                }else{
                                    if(commodity.isOnlySupportSelfWay()){
                                        commodity.isCheck = false;
                                        shopInfo.isCheck = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // One full refresh after all changes; an empty or null list gets no refresh.
            notifyDataSetChanged();
        }
    }

    /**
     * Sets every shop and every commodity to the given state, then redraws the whole list; an
     * empty or null list is left alone.
     */
    public void setAllChecked(boolean isChecked){
        if(items!=null && items.size()>0){
            for(ShoppingCardShopInfo shopInfo : items){
                shopInfo.isCheck = isChecked;
                for(ShoppingCardCommodity commodity : shopInfo.commodityList){
                    commodity.isCheck = isChecked;
                }
            }

            notifyDataSetChanged();
        }
    }

}
