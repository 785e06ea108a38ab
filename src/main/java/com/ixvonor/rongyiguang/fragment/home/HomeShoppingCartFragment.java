/*
 * Reuses the shopping cart list for a page embedded in the home screen and changes only its
 * layout. newInstance stores the given isNeedRefresh flag in the arguments bundle under the key
 * "isNeedRefresh".
 */
package com.ixvonor.rongyiguang.fragment.home;

import android.os.Bundle;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.fragment.shoppingcard.ShoppingCartListFragment;

/**
 * 描述: 首页中的购物车，以首页内嵌的碎片的方式呈现
 */
public class HomeShoppingCartFragment extends ShoppingCartListFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_shopping_cart;
    }

    public static HomeShoppingCartFragment newInstance(boolean isNeedRefresh) {
        HomeShoppingCartFragment fragment = new HomeShoppingCartFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedRefresh", isNeedRefresh);
        fragment.setArguments(bundle);
        return fragment;
    }

}
