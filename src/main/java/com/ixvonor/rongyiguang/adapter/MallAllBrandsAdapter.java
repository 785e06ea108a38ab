/*
 * Adapter that renders MallAllBrands items as brand rows showing a logo, name, tags, a nature flag
 * image, a coupon marker and a distance. getView inflates item_info_list_view only when no
 * recycled row is offered, keeps a ViewHolder in the tag, then sets each view from the item at the
 * position. Optional fields hide their view or fall back to a default logo when empty, and logos
 * go through one ImageLoader reference with fixed display options.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MallAllBrands;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class MallAllBrandsAdapter extends AbstractAdapter<MallAllBrands> {

    /**
     * The singleton is fetched once per adapter and shared by all rows.
     */
    private final ImageLoader mImageLoader = ImageLoader.getInstance();
    /**
     * Loading, empty-URI and failed loads all show ic_logo_default, and results are cached in
     * memory and on disk so scrolling back to a row does not download the logo again.
     */
    private final DisplayImageOptions mImageOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.ic_logo_default)
            .showImageOnFail(R.drawable.ic_logo_default)
            .showImageOnLoading(R.drawable.ic_logo_default)
            .cacheInMemory(true).cacheOnDisk(true)
            .build();

    public MallAllBrandsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        // A null view means no recycled row is offered, so the layout is inflated and its holder
        // stored as the tag for later reuse.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_info_list_view, null);
            mViewHolder = new ViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        if (StringHelper.isNotEmpty(mListData.get(position).getName())) {
            mViewHolder.mTvName.setText(mListData.get(position).getName());
        }

        // Empty tags clear the text so a recycled row does not show the tags of a previous brand.
        if (StringHelper.isNotEmpty(mListData.get(position).getTags())) {
            mViewHolder.mTvTag.setText(mListData.get(position).getTags());
        } else {
            mViewHolder.mTvTag.setText("");
        }

        // A non-empty shop nature value is loaded by Picasso as an image into the flag view, which
        // is shown; otherwise the flag is hidden with GONE so it takes no space in the row.
        if (StringHelper.isNotEmpty(mListData.get(position).getShopNature())) {
            mViewHolder.mIvFlag.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load(mListData.get(position).getShopNature())
                    .into(mViewHolder.mIvFlag);
        } else {
            mViewHolder.mIvFlag.setVisibility(View.GONE);
        }

        // Coupon marker visibility is set in both branches on each bind, following the item's
        // hasCoupon flag.
        if (mListData.get(position).isHasCoupon()) {
            mViewHolder.mIvCoupons.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mIvCoupons.setVisibility(View.GONE);
        }

        // Distance text is shown only when present; GONE removes the view from the layout when it
        // is empty.
        if (StringHelper.isNotEmpty(mListData.get(position).getDistance())) {
            mViewHolder.mTvDistance.setVisibility(View.VISIBLE);
            mViewHolder.mTvDistance.setText(mListData.get(position).getDistance());
        } else {
            mViewHolder.mTvDistance.setVisibility(View.GONE);
        }

        // An empty icon sets the default logo directly, skipping the loader; a non-empty one is
        // loaded with the shared options, which show the same default while loading or on failure.
        if (StringHelper.isNotEmpty(mListData.get(position).getIcon())) {
            mImageLoader.displayImage(mListData.get(position).getIcon(), mViewHolder.mIvLogo, mImageOptions);
        } else {
            mViewHolder.mIvLogo.setImageResource(R.drawable.ic_logo_default);
        }
        return view;
    }

    protected class ViewHolder {

        @InjectView(R.id.iv_logo) CircleImageView mIvLogo;
        @InjectView(R.id.tv_name) TextView mTvName;
        @InjectView(R.id.iv_coupons) ImageView mIvCoupons;
        @InjectView(R.id.iv_flag) ImageView mIvFlag;
        @InjectView(R.id.tv_tag) TextView mTvTag;
        @InjectView(R.id.tv_distance) TextView mTvDistance;

        /**
         * Injection fills all six annotated fields from the row view, so every id must exist in
         * item_info_list_view.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
