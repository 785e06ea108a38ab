/*
 * Shows each category as a cell with an icon and a name, and when a cell is tapped it opens either
 * the full category list or a shop listing filtered to that category. Cells are inflated against
 * the parent without being attached to it, and are reused through a ButterKnife-bound ViewHolder
 * tag.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.PageClassify;
import com.ixvonor.rongyiguang.ui.ClassifyActivity;
import com.ixvonor.rongyiguang.ui.ShopMallActivity;
import com.ixvonor.rongyiguang.utils.Utils;

/**
 *
 * 品类信息
 */
public class ClassifyAdapter extends AbstractAdapter<PageClassify> {
  public ClassifyAdapter(Context context) {
    super(context);
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup viewGroup) {
    ViewHolder mViewHolder;
    if (convertView == null) {
      convertView = mLayoutInflater.inflate(R.layout.item_classify_view, viewGroup, false);
      mViewHolder = new ViewHolder(convertView);
      convertView.setTag(mViewHolder);
    } else {
      mViewHolder = (ViewHolder) convertView.getTag();
    }

    // An image id of 0 leaves the picture as it is, so a recycled cell keeps the icon of the item
    // it showed before.
    if (mListData.get(position).getImageId() != 0)
      mViewHolder.mIvPicture.setImageResource(mListData.get(position).getImageId());

    mViewHolder.mTvName.setText(mListData.get(position).getName());

    convertView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The id "more" selects the full category screen; any other id opens the shop listing with
        // that id as classifyId, zoneCode set to "all", and a title looked up from the id.
        if ("more".equals(mListData.get(position).getId())) {
          mContext.startActivity(new Intent(mContext, ClassifyActivity.class));
        } else {
          Intent intent = new Intent();
          intent.putExtra("classifyId", mListData.get(position).getId());
          intent.putExtra("zoneCode", "all");
          intent.putExtra("title", Utils.getFilterNameById(mListData.get(position).getId()));
          intent.setClass(mContext, ShopMallActivity.class);
          mContext.startActivity(intent);
        }

      }
    });

    return convertView;
  }

  static class ViewHolder {
    @InjectView(R.id.iv_picture)
    ImageView mIvPicture;
    @InjectView(R.id.tv_name)
    TextView mTvName;

    ViewHolder(View view) {
      ButterKnife.inject(this, view);
    }
  }
}
