/*
 * Shows one shop's details through a ShopDetailFragment keyed by the "id" extra, with favorite,
 * share and comment actions in the action bar. Shop data passed to onGetShopData is stored, sets
 * the title and seeds the favorite state. Favorite toggles go through FavMallController, and its
 * result comes back to onSuccessDisplay or onFailDisplay. Sharing does nothing until data is
 * present, and favoriting does nothing without a controller. On destroy, a local broadcast reports
 * a loaded shop that is not favorited.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import android.view.Menu;
import android.view.MenuItem;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.MallDetail;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.bean.ShopDetail;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.collection.FavMallController;
import com.ixvonor.rongyiguang.fragment.ShopDetailFragment;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.ShareDialog;
import com.umeng.analytics.MobclickAgent;

public class ShopDetailActivity extends BaseActionBarActivity implements UiDisplayListener<DefaultModel>,
        GetDataListener {

    private MenuItem mCollectionMenu;
    private ShopDetail mShopDetail;
    /**
     * State shown by the favorite icon; it is set from loaded data and flipped only after the
     * server confirms a toggle.
     */
    private boolean isCollection;
    /**
     * Created only when the id is non-empty; otherwise the favorite action does nothing.
     */
    private FavMallController mFavShopController;
    private String mId;
    private String mName;
    private ShareParam mShareParam;// 分享点击的时候弹出分享框的
    private ShareDialog mDialog;// 分享弹出框
    private boolean isLoadSuccess;// 商铺详情请求数据是否成功的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        mId = getIntent().getStringExtra("id");
        LogUtil.d(TAG, " mId --" + mId);
        mName = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(mId)) {
            mFavShopController = new FavMallController("Shop", mId, this);
        }
        // Only on first creation; after recreation the restored fragment is kept instead of adding
        // another.
        if (savedInstanceState == null) {

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, ShopDetailFragment.newInstance(mId)).commit();
        }
        // The intent title shows at once; onGetShopData may replace it later with the loaded name.
        if (StringHelper.isNotEmpty(mName)) {
            setTitle(mName);
        }
        showUpActionBar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.shop_detail, menu);
        mCollectionMenu = menu.findItem(R.id.action_collection);
        // The menu may be built after data arrives, so the icon is applied again from the stored
        // state; updateCollectionStatus ignores calls made before the menu exists.
        updateCollectionStatus(isCollection);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();
        if (id == R.id.action_collection) {
            onCollection();
        } else if (id == R.id.action_share) {
            onShare();
        } else if (id == R.id.action_edit_comment) {
            // Utils.requireLogin decides whether the comment screen opens.
            if (Utils.requireLogin(this)) {
                onEditComment();
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    private void updateCollectionStatus(boolean isCollection) {
        if (mCollectionMenu != null) {
            if (isCollection) {
                mCollectionMenu.setIcon(R.drawable.ic_menu_collection_focus);
            } else {
                mCollectionMenu.setIcon(R.drawable.ic_menu_collection_normal);
            }
        }

    }

    private void onShare() {
        if (mShopDetail != null) {
            if (mShareParam == null) {
                mShareParam = new ShareParam();
            }
            mShareParam.title = mShopDetail.name;
            mShareParam.address = mShopDetail.address;
            mShareParam.pictureUrl = mShopDetail.icon;
            // Fills the shop id into the AppApiContact.shopDetailUrl format string.
            mShareParam.shareUrl = String.format(AppApiContact.shopDetailUrl, mShopDetail.id);
            LogUtil.d(TAG, "id ---" + mShopDetail.id);
            mShareParam.type = "shop";
            // 打开分享弹出框
            if (mDialog == null) {
                mDialog = new ShareDialog(this);
            }
            mDialog.showShareDialog(mShareParam);
        }
    }

    private void onCollection() {
        if (Utils.requireLogin(this)) {
            if (mFavShopController != null) {
                // Requests the opposite of the current state; isCollection itself changes only in
                // onSuccessDisplay.
                mFavShopController.loadData(!isCollection);
            }
        }

    }

    private void onEditComment() {
        Intent intent = new Intent(this, EditCommentActivity.class);
        intent.putExtra("id", mId);
        intent.putExtra("type", AppApiContact.shopsKey);
        intent.putExtra("title", mName);
        startActivity(intent);
    }

    @Override
    public void onGetMallData(MallDetail mallData) {
        // do nothing
    }

    @Override
    public void onGetShopData(ShopDetail shopData) {
        mShopDetail = shopData;
        if (shopData != null) {
            isLoadSuccess = true;
            isCollection = shopData.isAttention;
            updateCollectionStatus(isCollection);
            if (StringHelper.isNotEmpty(shopData.name)) {
                setTitle(shopData.name);
            }
        }
    }

    @Override
    public void onSuccessDisplay(DefaultModel data) {
        // Meta status 0 counts as success and flips the state, for example false to true after
        // adding. A null model, a null meta or any other status keeps the state and shows an error
        // toast.
        if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
            isCollection = !isCollection;
            updateCollectionStatus(isCollection);
        } else {
            ToastHelper.show(getApplicationContext(), R.string.fav_error_tips);
        }
    }

    @Override
    public void onFailDisplay() {
        ToastHelper.show(getApplicationContext(), R.string.fav_error_tips);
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

    @Override
    protected void onDestroy() {
        // Sent only for a shop whose data loaded and that is not favorited at exit, for example
        // after unfavoriting it here; the broadcast carries the id under "id".
        if (StringHelper.isNotEmpty(mId) && !isCollection && isLoadSuccess) {
            Intent intent = new Intent("com.rongyiguang.shopMallFav");
            intent.putExtra("id", mId);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        super.onDestroy();
    }
}
