/*
 * Produces rows for a list of Recommend items using the coupon-info layout. getView inflates a
 * row, or reuses the holder stored in a recycled row's tag. It then hides the distance view. No
 * item data from mListData is written into the row.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Recommend;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.ProgressImageView;

public class MallRecommendAdapter extends AbstractAdapter<Recommend> {

    public MallRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_list_coupon_info, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // The only binding step: every row hides its distance view, whatever the item holds.
        ViewHelper.setGone(mViewHolder.mTvDistance,true);
      return convertView;
}





      /**
       * Holds the row's four views; only mTvDistance is used by getView.
       */
      public class ViewHolder{
          @InjectView(R.id.iv_logo)
          ProgressImageView mIvLogo;
          @InjectView(R.id.tv_name)
          TextView mTvName;
          @InjectView(R.id.tv_title)
           TextView mTvTitle;
          @InjectView(R.id.tv_distance)
         TextView mTvDistance;
          public ViewHolder(View view){
              ButterKnife.inject(this,view);
          }

      }

}
