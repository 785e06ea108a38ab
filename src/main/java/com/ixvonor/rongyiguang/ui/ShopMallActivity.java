/*
 * Shows a shop list in a ShopMallFragment, configured by intent extras (classifyId, brandId, type,
 * zoneCode) that setUpViewData copies into fields and getBundle packs into the fragment's
 * arguments along with fixed sort settings. The title starts from the type, is overridden by a
 * non-empty "title" extra, and can later be replaced by local broadcasts with the action
 * "com.rongyiguang.updateShopMallTitle". The broadcast receiver is registered in onCreate and
 * unregistered in onDestroy. setUpViewData must run before setViewTitle and getBundle, because
 * both read the fields it fills.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import android.view.Menu;
import android.view.MenuItem;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.fragment.ShopMallFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

public class ShopMallActivity extends BaseActionBarActivity  {

    private String mClassifyId;
    private String mBrandId;
    private String mZoneCode;

    private int mType;
    
    /**
     * Replaces the title when a local broadcast carries a non-empty "title" extra; an empty or
     * missing title leaves the current one unchanged.
     */
    private BroadcastReceiver updateTitleReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && 
					(intent.getAction()
							.equals("com.rongyiguang.updateShopMallTitle"))) {
				String title = intent.getStringExtra("title");
				if(StringHelper.isNotEmpty(title))
					setTitle(title);
			}
		}
	};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_mall);
        showUpActionBar();
        // This order matters: mType must be set before setViewTitle chooses a title, and an intent
        // title applied afterwards takes precedence over the type-based one.
        setUpViewData();
        setViewTitle();
        if(getIntent().hasExtra("title")){
        	String title = getIntent().getStringExtra("title");
        	if(StringHelper.isNotEmpty(title))
        		setTitle(title);
        }
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, ShopMallFragment.newInstance(getBundle()))
                    .commit();
        }
        LocalBroadcastManager.getInstance(this)
        .registerReceiver(updateTitleReceiver, 
        		new IntentFilter("com.rongyiguang.updateShopMallTitle"));
    }

    /**
     * Each extra is read only when present, so absent string extras leave their fields null and an
     * absent type leaves mType at 0.
     */
    private void setUpViewData() {
        if (getIntent().hasExtra("classifyId")) {
            mClassifyId = getIntent().getStringExtra("classifyId");
        }

        if (getIntent().hasExtra("brandId")) {
            mBrandId = getIntent().getStringExtra("brandId");
        }
        if (getIntent().hasExtra("type")) {
            mType = getIntent().getIntExtra("type", 0);
        }
        if (getIntent().hasExtra("zoneCode")) {
            mZoneCode = getIntent().getStringExtra("zoneCode");
        }        
    }

    /**
     * Optional ids are added only when non-empty, while type, sort and flag entries are always
     * present; for example, an intent with type 2 and only a brandId yields type=2, brandId,
     * sortId "distance", sortIndex 1 and both flags true.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", mType);
        if(StringHelper.isNotEmpty(mBrandId)){
            bundle.putString("brandId", mBrandId);
        }
        if(StringHelper.isNotEmpty(mClassifyId)) {
            bundle.putString("classifyId", mClassifyId);
        }
        if(StringHelper.isNotEmpty(mZoneCode)){
        	bundle.putString("zoneCode", mZoneCode);
        }
        bundle.putString("sortId", "distance");
        bundle.putInt("sortIndex", 1);
        bundle.putBoolean("isNeedRefresh", true);
        bundle.putBoolean("isUpdateTitle", true);
        return bundle;
    }
    
    
    
    private void setViewTitle() {
    	// Type 1 and type 2 get their own titles; 0 (the value when no type extra was given) and
    	// any other value use the default shop mall title.
    	if(mType == 1){
    		setTitle(R.string.title_all_city_shop);
    	} else if (mType == 2) {
    		setTitle(R.string.title_all_applicable_shop);
		} else {
			setTitle(R.string.title_activity_shop_mall);
		}
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shop_mall, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes the activity and search opens SearchActivity, both reporting the item as
        // handled; any other item is passed to the superclass.
        int id = item.getItemId();
        boolean status = true;

        if (id == android.R.id.home) {
             finish();
        } else if (id == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
        } else {
            status = super.onOptionsItemSelected(item);
        }

        return status;

    }

    @Override
    protected void onResume() {
        LogUtil.i(TAG, "-->onResume");
        super.onResume();
        // MobclickAgent.onResume here is paired with MobclickAgent.onPause below so that the
        // analytics library can time each visible session of this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        LogUtil.i(TAG, "-->onPause");
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
    	// Unregistering here balances the registration in onCreate, so the receiver stops calling
    	// setTitle on a destroyed activity.
    	LocalBroadcastManager.getInstance(this)
    	.unregisterReceiver(updateTitleReceiver);
        super.onDestroy();
    }

}
