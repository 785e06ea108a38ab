/*
 * Shows one shop's details by hosting a ShopDetailFragment built from the Intent's id extra. It
 * also adds a search action that opens CommoditySearchActivity limited to that shop. The shopId
 * field, set in createFragment, is what the search item reads later. onResume and onPause log the
 * lifecycle and forward it to Umeng analytics.
 */
package com.ixvonor.rongyiguang.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.fragment.shop.ShopDetailFragment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.ui.CommoditySearchActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 商家详情Activity
 */
public class ShopDetailActivity extends BaseAbstractActionBarActivity {

    /**
     * Captured from the id extra in createFragment. It stays null if the Intent has no id, and
     * then the search action opens nothing.
     */
    private String shopId;

    @Override
    public Fragment createFragment() {
        String shopName = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(shopName)) {
            setTitle(shopName);
        }
        setTitle(getString(R.string.shop_title));
        shopId = getIntent().getStringExtra("id");
        ClickLog clickLog = getIntent().getParcelableExtra("logs");
        if (clickLog != null) {
            return ShopDetailFragment.newInstance(getIntent().getStringExtra("id"));
        } else {
            return ShopDetailFragment.newInstance(getIntent().getStringExtra("id"));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d(TAG, "-->onResume");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d(TAG, "-->onPause");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shop menu containing action_search. Returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.menu_shop_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        switch (item.getItemId()) {
            case R.id.action_search:
                // Search is scoped to this shop by nesting shopId in a Bundle under
                // bundleCommodity, with type 0 and the global search title. With an empty shopId
                // the click is still consumed (true is returned), but no screen opens.
                if (StringHelper.isNotEmpty(shopId)) {
                    Intent intent = new Intent(this, CommoditySearchActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("title", getString(R.string.global_search));
                    Bundle mBundle = new Bundle();
                    mBundle.putString("shopId", shopId);
                    intent.putExtra("bundleCommodity", mBundle);
                    startActivity(intent);
                }
                b = true;
                break;
            default:
                // Every other item, such as the home/up button, falls back to the base class
                // handling.
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }
}
