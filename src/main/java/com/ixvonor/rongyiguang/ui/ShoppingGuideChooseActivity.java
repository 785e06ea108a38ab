/*
 * Chooses the fragment this single-fragment activity hosts, based on its launch intent. When a
 * "commodityInfo" extra is present it builds ShoppingGuideChooseFragment with the guide id, id,
 * title, that commodity detail and the isByNow flag; otherwise it uses the guide id, id and the
 * isNeedChat flag. Resume and pause are reported to Umeng analytics.
 */
package com.ixvonor.rongyiguang.ui;

import android.support.v4.app.Fragment;

import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.bean.CommodityDetail;
import com.ixvonor.rongyiguang.fragment.more.ShoppingGuideChooseFragment;
import com.umeng.analytics.MobclickAgent;

public class ShoppingGuideChooseActivity extends BaseAbstractActionBarActivity {
    @Override
    public Fragment createFragment() {
        ShoppingGuideChooseFragment shoppingGuideChooseFragment;

        if (getIntent().hasExtra("commodityInfo")) {
            // Sets the class loader before reading the parcelable so CommodityDetail can be
            // unmarshalled from the extras.
            getIntent().setExtrasClassLoader(CommodityDetail.class.getClassLoader());
            CommodityDetail commodityDetail = getIntent().getParcelableExtra("commodityInfo");
            shoppingGuideChooseFragment = ShoppingGuideChooseFragment.newInstanceWithDetail(getIntent().getStringExtra("shoppingGuideId"),
                    getIntent().getStringExtra("id"), getIntent().getStringExtra("title"), commodityDetail,
                    getIntent().getBooleanExtra("isByNow", false));
        } else {
            // Missing boolean extras default to false; missing string extras arrive as null.
            shoppingGuideChooseFragment = ShoppingGuideChooseFragment.newInstance(getIntent().getStringExtra("shoppingGuideId"),
                    getIntent().getStringExtra("id"), getIntent().getBooleanExtra("isNeedChat", false));
        }
        return shoppingGuideChooseFragment;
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
}
