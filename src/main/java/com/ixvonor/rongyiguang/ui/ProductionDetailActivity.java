/*
 * Shows a product's details through ProductionFragment, using the intent's product id and shop id,
 * with the product name as the action bar title. A menu item opens EditCommentActivity for this
 * product, but only after Utils.requireLogin passes. Other menu items go to the base class. Umeng
 * tracks the page between resume and pause.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.base.AbstractBaseActionBarActivity;
import com.ixvonor.rongyiguang.fragment.ProductionFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public class ProductionDetailActivity extends AbstractBaseActionBarActivity {
	private String mId;
	private String mName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showUpActionBar();
		// Kept in fields for the comment screen; the title changes only when the name is
		// non-empty.
		mId = getIntent().getStringExtra("id");
		mName = getIntent().getStringExtra("name");
		if(StringHelper.isNotEmpty(mName)){
			mActionBar.setTitle(mName);
		}
	}
	@Override
	public Fragment getFragment() {
		// Reads "id" from the intent again instead of using mId, and adds "shopId", which only the
		// fragment uses.
		return ProductionFragment.newInstance(getIntent().getStringExtra(
				"id"), getIntent().getStringExtra("shopId"));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.production_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res = false;
		// The edit-comment item counts as handled even when login is required and the editor is
		// not opened.
		if (item.getItemId() == R.id.action_edit_comment) {
			if (Utils.requireLogin(ProductionDetailActivity.this)) {
				onEditComment();
			}
			res = true;
		}else{
			// Any other item, such as the up button, is left to the base class.
			res = super.onOptionsItemSelected(item);
		}
		return res;
	}

	private void onEditComment() {
		Intent intent = new Intent(this, EditCommentActivity.class);
		intent.putExtra("id", mId);
		// Tags the comment as belonging to a product, with the product name as the editor's title.
		intent.putExtra("type", AppApiContact.productionsKey);
		intent.putExtra("title", mName);
		startActivity(intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.d(TAG, "-->onResume");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.d(TAG, "-->onPause");
		MobclickAgent.onPause(this);
	}
}
