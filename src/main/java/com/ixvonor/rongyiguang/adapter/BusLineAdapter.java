/*
 * Lists route plans as rows with a name line and an info line, reusing inflated rows through a
 * ButterKnife-bound ViewHolder stored as each row's tag.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.RoutePlan;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class BusLineAdapter extends AbstractAdapter<RoutePlan> {

  public BusLineAdapter(Context context) {
    super(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup viewGroup) {
    ViewHolder mViewHolder;
    if (convertView == null) {
      convertView = mLayoutInflater.inflate(R.layout.item_map_bus_info_view, null);
      mViewHolder = new ViewHolder(convertView);
      convertView.setTag(mViewHolder);
    } else {
      mViewHolder = (ViewHolder) convertView.getTag();
    }

    // A plan without a line name falls back to the generic map_bus string, so a reused row never
    // keeps the previous plan's name.
    if (StringHelper.isNotEmpty(mListData.get(position).lineName)) {
      mViewHolder.mTvName.setText(mListData.get(position).lineName);
    } else {
      mViewHolder.mTvName.setText(R.string.map_bus);
    }

    // Joins the time and the step count with a pipe; for example, values 40 and 3 give "40 | 3".
    mViewHolder.mTvInfo.setText(mListData.get(position).useTime + " | " + mListData.get(position).stepNum);

    return convertView;
  }

  protected class ViewHolder {
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_info)
    TextView mTvInfo;

    public ViewHolder(View view) {
      ButterKnife.inject(this, view);
    }
  }
}
