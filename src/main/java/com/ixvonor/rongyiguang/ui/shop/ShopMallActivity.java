/*
 * Opens a ShopMallFragment listing malls or shops, filtered by whatever the launching Intent
 * supplies. createFragment first copies the optional extras into fields through readIntentExtras,
 * then packs them into the fragment's argument Bundle through getBundle. Both steps must run in
 * that order. onResume and onPause forward the screen to Umeng analytics.
 */
package com.ixvonor.rongyiguang.ui.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.fragment.shop.ShopMallFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 商场 门店Activity
 */

public class ShopMallActivity extends BaseAbstractActionBarActivity {
    /**
     * Optional filters read from the Intent. Each stays null when its extra is absent, and null or
     * empty values are left out of the fragment arguments.
     */
    private String classifyId;
    private String zoneId;
    private String brandId;
    private ClickLog clickLog;
    /**
     * Stays 0 unless the Intent has a type extra.
     */
    private int mType;

    @Override
    public Fragment createFragment() {
        // Must come before getBundle, which only reads the fields filled here.
        readIntentExtras();
        return ShopMallFragment.newInstance(getBundle());

    }

    private void readIntentExtras() {
        if (getIntent().hasExtra("classifyId")) {
            classifyId = getIntent().getStringExtra("classifyId");
        }
        if (getIntent().hasExtra("brand_id")) {
            brandId = getIntent().getStringExtra("brand_id");
        }
        if (getIntent().hasExtra("type")) {
            mType = getIntent().getIntExtra("type", 0);
        }
        if (getIntent().hasExtra("zone_id")) {
            zoneId = getIntent().getStringExtra("zone_id");
        }
        // Null when no logs extra was sent, and then it is not forwarded.
        clickLog = getIntent().getParcelableExtra("logs");
        if (getIntent().hasExtra("title")) {
            String shopName = getIntent().getStringExtra("title");
            // The title is replaced only by a non-empty name; otherwise the activity's existing
            // title stays.
            if (StringHelper.isNotEmpty(shopName)) {
                setTitle(shopName);
            }
        }
    }

    /**
     * Unlike the optional filters, type, sort, sortIndex and the two flags are always written.
     * isUpdateTitle is true here, letting the fragment change the title.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", mType);
        if (StringHelper.isNotEmpty(brandId)) {
            bundle.putString("brand_id", brandId);
        }
        if (StringHelper.isNotEmpty(classifyId)) {
            bundle.putString("classifyId", classifyId);
        }
        if (StringHelper.isNotEmpty(zoneId)) {
            bundle.putString("zone_id", zoneId);
        }
        bundle.putString("sort", "");
        bundle.putInt("sortIndex", 0);
        bundle.putBoolean("isNeedRefresh", true);
        bundle.putBoolean("isUpdateTitle", true);
        if (clickLog != null) {
            bundle.putParcelable("logs", clickLog);
        }
        return bundle;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
