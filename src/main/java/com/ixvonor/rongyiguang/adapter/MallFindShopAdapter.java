/*
 * Fills rows of a shop-finder list from Filter items. getView reuses the holder stored in a
 * recycled row's tag, or inflates a row and creates one. It splits each item's name into a number
 * part and a one-character tag. Category and shop texts are shown when present and made invisible
 * when empty.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;

public class MallFindShopAdapter extends AbstractAdapter<Filter> {

    public MallFindShopAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_mall_find_shop_view, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // A name of two or more characters is split before its last character, so "A12" gives
        // number "A1" and tag "2"; shorter names go whole into the number view.
        String floorName=mListData.get(position).getName();
        if(StringHelper.isNotEmpty(floorName)&&floorName.length()>=2){
            String number=floorName.substring(0, floorName.length()-1);
            String tag=floorName.substring(floorName.length()-1,floorName.length());
            mViewHolder.mTvFloorNumber.setText(number);
            mViewHolder.mTvTag.setText(tag);
            mViewHolder.mTvTag.setVisibility(View.VISIBLE);
        }else {
            mViewHolder.mTvFloorNumber.setText(floorName);
            mViewHolder.mTvTag.setVisibility(View.GONE);
        }


        if (StringHelper.isNotEmpty(mListData.get(position).getShowCate())) {
            mViewHolder.mTvTitle.setText(mListData.get(position).getShowCate());
            ViewHelper.setGone(mViewHolder.mTvTitle,false);
        } else {
            // INVISIBLE keeps the title's space in the row, while the shown state uses
            // setGone(false).
            mViewHolder.mTvTitle.setVisibility(View.INVISIBLE);
        }
        if (StringHelper.isNotEmpty(mListData.get(position).getShowShop())) {
            mViewHolder.mTvName.setText(mListData.get(position).getShowShop());
            ViewHelper.setGone(mViewHolder.mTvName,false);
        } else {
            mViewHolder.mTvName.setVisibility(View.INVISIBLE);
        }



        return convertView;
    }


    /*****************
     * View Holder
     *****************/
    protected class ViewHolder {
        @InjectView(R.id.tv_floor_number)
        TextView mTvFloorNumber;
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_tag)
        TextView mTvTag;
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
