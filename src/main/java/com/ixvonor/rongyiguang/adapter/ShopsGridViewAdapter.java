/*
 * Shows each shop of a grid as a round logo loaded with Picasso and opens the shop detail screen
 * when the logo is tapped. Rows are recycled with a ViewHolder kept in the view tag. The position
 * is stored on the logo and read back in the click handler to choose the item whose id and name go
 * into the intent.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShopMall;
import com.ixvonor.rongyiguang.ui.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopsGridViewAdapter extends AbstractAdapter<ShopMall> {
    public ShopsGridViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_brands_grid_view, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        if (StringHelper.isNotEmpty(mListData.get(position).getLogo())) {
            Picasso.with(mContext).load(mListData.get(position).getLogo()).placeholder(R.drawable.ic_logo_default).error(R.drawable.ic_logo_default).into(mViewHolder.mIvLogo);
        } else {
            // Cancelling first stops an earlier load queued for this recycled view from replacing
            // the default logo afterwards.
            Picasso.with(mContext).cancelRequest(mViewHolder.mIvLogo);
            mViewHolder.mIvLogo.setImageResource(R.drawable.ic_logo_default);
        }
        // The tag is refreshed on each bind; otherwise a recycled view would open the shop it
        // showed before.
        mViewHolder.mIvLogo.setTag(position);
        mViewHolder.mIvLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag();
                // The bound check ignores clicks whose stored index is past the end, for example
                // after the list shrank.
                if (mListData != null && index < mListData.size()) {
                    Intent intent = new Intent(mContext.getApplicationContext(), ShopDetailActivity.class);
                    intent.putExtra("id", mListData.get(index).getId());
                    intent.putExtra("title", mListData.get(index).getName());
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    protected class ViewHolder {
        @InjectView(R.id.iv_logo)
        CircleImageView mIvLogo;

        public ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);
        }
    }
}
