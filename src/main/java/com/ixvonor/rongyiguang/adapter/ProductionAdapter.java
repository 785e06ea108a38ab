/*
 * Fills a product list row with a name and a picture sized to a third of the usable screen width,
 * and opens a product detail screen when the picture is tapped. Recycled rows carry their holder
 * in the view tag. Each picture carries its row position in its own tag, so the click handler can
 * find the product.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Production;
import com.ixvonor.rongyiguang.ui.ProductionDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

public class ProductionAdapter extends AbstractAdapter<Production> {

    public ProductionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_production, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 设置图太宽高
        int width = (Utils.getScreenWidth(mContext) - Utils.dip2px(mContext, 32.0F)) / 3;
        // The cast needs the image's parent to be a RelativeLayout. If the screen is 1080 px wide
        // and 32 dp converts to 96 px, the width is (1080 - 96) / 3 = 328 px and the height is
        // (int)(328 * 0.75) = 246 px, a 4:3 box.
        RelativeLayout.LayoutParams pagerLayoutParams = (RelativeLayout.LayoutParams) viewHolder.mIvProduction.getLayoutParams();
        pagerLayoutParams.width = width;
        pagerLayoutParams.height = (int) (width * 0.75);
        viewHolder.mIvProduction.setLayoutParams(pagerLayoutParams);

        viewHolder.mTvName.setText(mListData.get(position).getName());
        if (StringHelper.isNotEmpty(mListData.get(position).getIcon())) {
            Picasso
                .with(mContext)
                .load(mListData.get(position).getIcon())
                .placeholder(R.drawable.ic_default_pic)
                .error(R.drawable.ic_default_pic)
                .into(viewHolder.mIvProduction);
        } else {
            // Without a URL the default picture is set directly, so a recycled row does not keep
            // the previous product's image.
            viewHolder.mIvProduction.setImageResource(R.drawable.ic_default_pic);
        }

        // The tag is rewritten on each bind, so a recycled view reports its current position when
        // tapped.
        viewHolder.mIvProduction.setTag(position);
        viewHolder.mIvProduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (Integer) v.getTag();
                // Guards against a stale tag after the list shrinks; a product with an empty id
                // opens nothing.
                if (mListData != null && pos < mListData.size()) {
                    if (StringHelper.isNotEmpty(mListData.get(pos).getId())) {
                        Intent intent = new Intent(mContext, ProductionDetailActivity.class);
                        intent.putExtra("id", mListData.get(pos).getId());
                        intent.putExtra("name", mListData.get(pos).getName());
                        intent.putExtra("shopId", mListData.get(pos).getShopId());
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.iv_production)
        ImageView mIvProduction;
        @InjectView(R.id.tv_name)
        TextView mTvName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
