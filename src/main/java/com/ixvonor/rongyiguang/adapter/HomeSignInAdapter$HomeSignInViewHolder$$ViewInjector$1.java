/*
 * Runs when the sign-in cell's clickable view is tapped and passes the tap to the holder's
 * onActivityRecommendClick, which reports the position through the adapter's listener.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeSignInAdapter$HomeSignInViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
   final HomeSignInAdapter$HomeSignInViewHolder$$ViewInjector injector;
   final HomeSignInAdapter$HomeSignInViewHolder holder;

   HomeSignInAdapter$HomeSignInViewHolder$$ViewInjector$1(HomeSignInAdapter$HomeSignInViewHolder$$ViewInjector injector, HomeSignInAdapter$HomeSignInViewHolder holder) {
      this.injector = injector;
      this.holder = holder;
   }

   @Override
   public void doClick(View view) {
      this.holder.onActivityRecommendClick();
   }
}
