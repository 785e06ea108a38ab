/*
 * Holder for a district group header row, caching its arrow image, name text and tips text,
 * injected from the row view.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class DistrictGroupAdapter$GroupViewHolder
{
  ImageView arrowImage;
  TextView nameText;
  TextView titleTipsText;
  
  DistrictGroupAdapter$GroupViewHolder(View view)
  {
    ButterKnife.inject(this, view);
  }
}
