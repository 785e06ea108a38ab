/*
 * Fills a grid with one circular brand logo for each Brand in the inherited list, loading each
 * icon through the ImageLoader passed to the constructor. Cells are inflated once and reused
 * through a ViewHolder tag, whose logo view is bound by ButterKnife.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Brand;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 品牌馆
 */
public class BrandsGridViewAdapter extends AbstractAdapter<Brand> {
  private final ImageLoader mImageLoader;
  private final DisplayImageOptions mDefaultImageOptions;

  public BrandsGridViewAdapter(Context context, ImageLoader imageLoader) {
    super(context);
    mImageLoader = imageLoader;

    // The same default logo is shown while loading, on failure and for an empty URI, and images
    // are cached in memory and on disk, so a recycled cell shows the default rather than an old
    // logo while a new one loads.
    mDefaultImageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_logo_default)
        .showImageOnFail(R.drawable.ic_logo_default).showImageOnLoading(R.drawable.ic_logo_default).cacheInMemory(true)
        .cacheOnDisk(true).build();
  }

  public BrandsGridViewAdapter(Context context, ImageLoader imageLoader, ArrayList<Brand> arrayList) {
    this(context, imageLoader);
    // Assigns the inherited list directly without a change notification, which suits its use
    // inside a constructor.
    mListData = arrayList;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup viewGroup) {
    ViewHolder mViewHolder;
    if (convertView == null) {
      // Inflating with a null parent means the layout params on the item layout's root are not
      // applied.
      convertView = mLayoutInflater.inflate(R.layout.item_brands_grid_view, null);
      mViewHolder = new ViewHolder(convertView);
      convertView.setTag(mViewHolder);
    } else {
      mViewHolder = (ViewHolder) convertView.getTag();
    }

    mImageLoader.displayImage(mListData.get(position).getIcon(), mViewHolder.mIvLogo, mDefaultImageOptions);

    mViewHolder.mIvLogo.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
      }
    });

    return convertView;
  }

  protected class ViewHolder {
    @InjectView(R.id.iv_logo)
    CircleImageView mIvLogo;

    public ViewHolder(View view) {
      ButterKnife.inject(this, view);
    }
  }
}
