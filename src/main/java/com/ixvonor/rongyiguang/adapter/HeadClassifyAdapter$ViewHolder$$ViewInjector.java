/*
 * Fills HeadClassifyAdapter.ViewHolder from a header classify cell: inject looks up iv_picture and
 * tv_name in the source and casts them into mIvPicture and mTvName, and reset sets both back to
 * null. A missing id makes findRequiredView fail with the quoted field description.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;

public class HeadClassifyAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<com.ixvonor.rongyiguang.adapter.HeadClassifyAdapter.ViewHolder> {
  @Override public void inject(ButterKnife.Finder finder, final com.ixvonor.rongyiguang.adapter.HeadClassifyAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
  }

  @Override public void reset(com.ixvonor.rongyiguang.adapter.HeadClassifyAdapter.ViewHolder target) {
    target.mIvPicture = null;
    target.mTvName = null;
  }
}
