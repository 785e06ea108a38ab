/*
 * Row holder for one cart item: bind copies the item's name, spec text, count and prices into
 * views, and onClick turns taps on the four clickable views into events posted on the default
 * EventBus. Every event reuses the holder's single CommodityCountParam, whose type tells receivers
 * what happened: 0 selected, 1 deselected, 2 delete, 3 new count. The adapter supplies the items
 * list and context, and the click handlers look items up by the holder's current position.
 */
package com.ixvonor.rongyiguang.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShoppingCartCommodityList;
import com.ixvonor.rongyiguang.param.CommodityCountParam;
import com.ixvonor.rongyiguang.param.SelectOrderParam;
import com.ixvonor.rongyiguang.utils.StringHelper;

import de.greenrobot.event.EventBus;

public class CommodityOrderListAdapter$ViewHelper extends RecyclerView.ViewHolder {


    TextView tvTitle;
    TextView tvInfo;
    ImageView ivSub;
    TextView tvNumber;
    ImageView ivAdd;
    TextView tvCurrentPrice;
    TextView tvOriginalPrice;
    ImageView ivSelect;
    ImageView ivDelete;
    ImageView ivPicture;


    /**
     * Its items list is read and written by the click handlers, and its mContext supplies the
     * format string for the two-spec text.
     */
    private CommodityOrderListAdapter adapter;
    public CommodityOrderListAdapter$ViewHelper(View view,CommodityOrderListAdapter adapter) {
        super(view);
        ButterKnife.inject(this, view);
        this.adapter = adapter;
    }

    private SelectOrderParam selectParam = new SelectOrderParam();
    /**
     * One instance per holder, overwritten and posted again on every event, so fields a given type
     * does not set keep the values from the previous post.
     */
    private CommodityCountParam countParam = new CommodityCountParam();
    /**
     * Belongs to the holder, is taken from the item in bind, and is changed by changeCount.
     */
    private long count = 1;//准备一个总量以便商品的加减

    public void bind(ShoppingCartCommodityList item) {

        if(StringHelper.isNotEmpty(item.commodityName)){
            tvTitle.setText(item.commodityName);
        }

        if(item.isSelected){
            ivSelect.setImageResource(R.drawable.check_on);
        }else{
            ivSelect.setImageResource(R.drawable.check_off);
        }
        // A single spec shows as "name：value". Two or more fill a formatted string resource
        // with the first two; no spec leaves the text empty.
        if(item.specColumnValues!=null&&item.specColumnValues.size()==1){
            tvInfo.setText(item.specColumnValues.get(0).columnName+"："+item.specColumnValues.get(0).columnValue);
        }else if(item.specColumnValues!=null&&item.specColumnValues.size()>=2){
            tvInfo.setText(String.format(adapter.mContext.getString(R.string.spec_two_columns_format),item.specColumnValues.get(0).columnName,item.specColumnValues.get(0).columnValue,item.specColumnValues.get(1).columnName, item.specColumnValues.get(1).columnValue));
        }else{
            tvInfo.setText("");
        }

        // commodityCount must be a decimal integer string, or Long.parseLong throws
        // NumberFormatException; resetting count here keeps a recycled holder from carrying the
        // previous item's count.
        count = Long.parseLong(item.commodityCount);
        tvNumber.setText(String.valueOf(item.commodityCount));
        // Paint.setFlags replaces the whole flag set with just the strike-through flag, crossing
        // out the original price next to the current one.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线

        tvOriginalPrice.setText(String.valueOf(item.specOriginalPrice));
        tvCurrentPrice.setText(String.valueOf(item.specCurrentPrice));
    }

    void onClick(View view) {
        // Ids come from the adapter's item at the holder's current position, not from the item
        // given to bind, so they follow where the row is at click time.
        String t_goodId = adapter.items.get(getPosition()).commodityId;//商品ID
        String t_specId = adapter.items.get(getPosition()).specId;//选中型号ID
        int currentPosition = getPosition();
        // Any view id other than the four listed falls to default and does nothing.
        switch (view.getId()) {
            case R.id.iv_sub:
                changeCount(currentPosition, t_goodId, t_specId, false);//数量--
                break;
            case R.id.iv_add:
                changeCount(currentPosition, t_goodId, t_specId, true);//数量++
                break;
            case R.id.iv_select:
                toggleSelect(currentPosition, t_goodId, t_specId);//切换钩选
                break;
            case R.id.iv_delete:
                requestDelete(currentPosition, t_goodId, t_specId);//删除
                break;
            default:
                break;
        }
    }

    /**
     * 设置订单选中状态
     */
    private void toggleSelect(int selectIndex, String selectGoodId, String selectSpecId) {
        // The flag is flipped on the list item itself, so the adapter's data already holds the new
        // state when the event is posted.
        adapter.items.get(getPosition()).isSelected = !adapter.items.get(getPosition()).isSelected; // 取反选中状态
        selectParam.isSelected = adapter.items.get(getPosition()).isSelected;
        selectParam.secondListIndex = selectIndex;//选中第几位数据

        //根据选中状态设置type并更新ImageView
        if(adapter.items.get(selectIndex).isSelected){
            countParam.type = 0;
            ivSelect.setImageResource(R.drawable.check_on);
        }else{
            countParam.type = 1;
            ivSelect.setImageResource(R.drawable.check_off);
        }
        countParam.commodityId = selectGoodId;
        countParam.specId = selectSpecId;
        countParam.secondListIndex = selectIndex;
        EventBus.getDefault().post(countParam);//发送选中状态变化
    }

    /**
     * 删除操作
     */
    private void requestDelete(int del_index,String del_goodId,String del_specId) {
        // If StringHelper.isNotEmpty rejects either id nothing is posted; items is not changed
        // here, so removing the row is up to whoever handles the type 2 event.
        if(StringHelper.isNotEmpty(del_goodId) && StringHelper.isNotEmpty(del_specId)){
            countParam.type = 2;//2也就是删除
            countParam.commodityId = del_goodId;
            countParam.specId = del_specId;
            countParam.secondListIndex = del_index;//删除第几条数据
            EventBus.getDefault().post(countParam);//发送删除事件
        }
    }


    /**
     * 加减数量
     */
    private void changeCount(int position,String goodId,String specId,boolean isAdd) {
        // An increase has no upper bound here and re-enables ivSub, which a decrease at 1
        // disables.
        if(isAdd){//+
            count++;
            ivSub.setEnabled(true);//加数量时重置ImageView的显示
        }else{//-
            // Example: count 3, decrease gives 2 and posts type 3 with commodityCount 2; at count
            // 1 a decrease posts nothing and only disables ivSub and swaps its image.
            if(count==1){//如果等于1说明数量不能够再减
                ivSub.setImageResource(R.drawable.order_sub_disabled);
                ivSub.setEnabled(false);
                return;
            }
            count--;
            ivAdd.setEnabled(true);//减数量后加号恢复可点击
        }
        // The text and the event both take the holder's count, which changes only here and in
        // bind.
        tvNumber.setText(String.valueOf(count));//将增减后为数量进行赋值
        countParam.type = 3;//统一的数量增减type为3
        countParam.commodityId = goodId;
        countParam.specId = specId;
        countParam.commodityCount = count;//数量增减后的数量
        countParam.secondListIndex = position;//哪个位置的数据进行数量增减
        EventBus.getDefault().post(countParam);
    }
}
