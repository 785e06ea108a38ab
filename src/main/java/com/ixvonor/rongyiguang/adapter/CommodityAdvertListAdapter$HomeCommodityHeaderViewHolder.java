/*
 * Holds the image carousel shown above the commodity grid. The constructor sets up the
 * auto-scrolling pager with its own ImageViewPagerAdapter and hands the pager to the outer adapter
 * so that adapter can stop scrolling. It also forwards each selected page to the circle indicator.
 * bindImages then loads a URL list and decides whether the frame, the indicator and auto-scroll
 * appear.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CircleIndicator;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;

import java.util.ArrayList;

    class CommodityAdvertListAdapter$HomeCommodityHeaderViewHolder extends RecyclerView.ViewHolder {

		AutoScrollViewPager viewPager;
		CircleIndicator indicator;
		FrameLayout flPicture;

		ImageViewPagerAdapter pagerAdapter;

		CommodityAdvertListAdapter adapter;

		CommodityAdvertListAdapter$HomeCommodityHeaderViewHolder(View itemView,CommodityAdvertListAdapter adapter) {
			super(itemView);
			ButterKnife.inject(this, itemView);
			this.adapter=adapter;
			pagerAdapter=new ImageViewPagerAdapter(this.adapter.mContext);
			pagerAdapter.setFitCenter(false);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setInterval(5000);
			viewPager.setPagingEnabled(true);
			this.adapter.viewPager=viewPager;
			int screenWidth = Utils.getScreenWidth(this.adapter.mContext);
			ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
			layoutParams.width = screenWidth;
			// Height is 0.375 of the width, so a 1080px wide screen gives a 405px tall pager.
			layoutParams.height = (int) (screenWidth * 0.375);
			viewPager.setLayoutParams(layoutParams);
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					if(indicator!=null){
						indicator.onPageSelected(position);
					}
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
		}

		public void bindImages(ArrayList<String> imageUrls){
			// imageUrls must not be null; an empty list hides the whole frame.
			if(imageUrls.size()>0){
				flPicture.setVisibility(View.VISIBLE);
				// Auto-scroll is stopped before the images change and is restarted only for two or
				// more images, so a single image stays still and shows no indicator.
				viewPager.stopAutoScroll();
				pagerAdapter.setImages(imageUrls);
				viewPager.setAdapter(pagerAdapter);
				if(imageUrls.size()==1) {
					indicator.setVisibility(View.GONE);
				}else {
					indicator.setVisibility(View.VISIBLE);
					indicator.initIndicator(imageUrls.size(), 0);
					viewPager.startAutoScroll();
				}
			}else {
				flPicture.setVisibility(View.GONE);
			}
		}

	}
