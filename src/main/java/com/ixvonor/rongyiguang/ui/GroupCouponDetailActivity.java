/*
 * Detail screen for a group coupon that adds favourite and share actions to the action bar around
 * a GroupCouponDetailFragment. A FavCouponController does the network work. Check results reach
 * this class through onDataLoaded and onFavLoaded, while toggle results go to the separate
 * favCallback listener. isFav and favLoaded hold the last known state, favBusy blocks overlapping
 * toggles, and the menu views are refreshed from isFav whenever they exist. The coupon itself
 * arrives later through onEvent, which also makes sharing possible. onDestroy reports an
 * unfavourited coupon by local broadcast and detaches the controller's listeners.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.base.BaseAbstractActionBarActivity;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.fragment.coupon.GroupCouponDetailFragment;
import com.ixvonor.rongyiguang.model.CouponFavModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.collection.FavCouponController;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CollectionView;
import com.ixvonor.rongyiguang.view.ShareDialogView;
import com.umeng.analytics.MobclickAgent;

public class GroupCouponDetailActivity extends BaseAbstractActionBarActivity implements UiDisplayListener {
    /**
     * Last known favourite state. It is false until a check succeeds, is flipped by favCallback
     * after each successful toggle, and is the value sent with the next toggle request.
     */
    boolean isFav;
    private String couponId;
    private FavCouponController favController;
    MenuItem favMenuItem;
    TextView favLabel;
    private ShareDialogView shareDialog;
    private ShareParam shareParam;
    private Coupon coupon;
    /**
     * Set only when a check reply succeeds; onDestroy broadcasts only if the state came from the
     * server at least once.
     */
    private boolean favLoaded = false;

    @Override
    public void onDataLoaded(Object o) {
        // The cast assumes this listener receives only check replies; toggle replies are routed to
        // favCallback instead.
        onFavLoaded((CouponFavModel) o);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String couponTitle = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(couponTitle)) {
            mActionBar.setTitle(couponTitle);
        }
        mActionBar.setTitle(getString(R.string.group_coupon));
        couponId = getIntent().getStringExtra("id");
        // 检查是否被收藏
        if (StringHelper.isNotEmpty(couponId)) {
            // Without an id no controller is created, so favourite toggles and the recheck in
            // onEvent both do nothing.
            favController = new FavCouponController();
            favController.setFavListener(this);
            favController.setListener(favCallback);
            favController.checkFav(couponId);
        }
    }

    @Override
    public Fragment createFragment() {
        ClickLog log = getIntent().getParcelableExtra("logs");
        // A click log passed as the "logs" extra is forwarded to the fragment; otherwise only the
        // id is passed.
        if (null != log) {
            return GroupCouponDetailFragment.newInstance(getIntent().getStringExtra("id"), log);
        }
        return GroupCouponDetailFragment.newInstanceWithId(getIntent().getStringExtra("id"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_coupon_detail, menu);
        // The favourite item uses a custom action view. Its icon and label are looked up here and
        // kept in fields, so both stay null until the menu is built.
        favMenuItem = menu.findItem(R.id.action_add_fav);
        View actionView = favMenuItem.getActionView();
        collectionView = (CollectionView) actionView.findViewById(R.id.actionImageView);
        collectionView.setProgressBackground(R.drawable.bg_seckill_favourite);
        collectionView.setProgressScr(R.drawable.anim_collection);
        favLabel = (TextView) actionView.findViewById(R.id.mTvFav);
        // Applies a check result that may have arrived before the menu existed, since
        // updateFavView skips the views while they are null.
        updateFavView(isFav);

        //点击收藏视图也可触发事件
        collectionView.setOnClickListener(new GroupCouponDetailActivity$1(this));
        return true;
    }

    private void updateFavView(boolean isFav) {
        if (collectionView != null) {
            if (isFav) {
                collectionView.showIcon(R.drawable.bg_seckill_favourite_fill);
                favLabel.setText(R.string.fav_coupon_un);
            } else {
                collectionView.showIcon(R.drawable.bg_seckill_favourite);
                favLabel.setText(R.string.fav_coupon);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // While a toggle is in flight the tap is still consumed (returns true) but ignored.
        if (id == R.id.action_add_fav) {
            if (!favBusy) {
                toggleFav();
            }
            return true;
        } else if (id == R.id.action_share) {
            share();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void share() {
        // Sharing does nothing until onEvent has supplied the coupon; shareParam and shareDialog
        // are created once and reused.
        if (coupon != null) {
            if (shareParam == null) {
                shareParam = new ShareParam();
            }
            shareParam.id = coupon.id;
            shareParam.type = "activities";
            // The shop owner name is preferred as the share title, with the coupon title as the
            // fallback.
            if (StringHelper.isNotEmpty(coupon.shopOwn)) {
                shareParam.title = coupon.shopOwn;
            } else {
                shareParam.title = coupon.title;
            }
            // coupon_share_content is filled with the group price, then the title. The share link
            // is the preferential payment url format filled with the coupon id.
            String couponContent = String.format(getString(R.string.coupon_share_content), coupon.grouponPrice, coupon.title);
            String url = String.format(AppApiContact.preferentialPaymentUrl, coupon.id);
            shareParam.description = couponContent;
            shareParam.pictureUrl = coupon.thumbnail;
            shareParam.shareUrl = url;
            if (shareDialog == null) {
                shareDialog = new ShareDialogView(this);
            }
            ClickLog log = new ClickLog();
            log.page = "couponInfo";
            log.content = shareParam.title + shareParam.shareUrl;
            shareDialog.show(shareParam, log);
        }
    }

    public void onEvent(Coupon coupon) {
        this.coupon = coupon;
        // Rechecks using the coupon's own id, replacing the one from the Intent; skipped when
        // onCreate created no controller.
        if (favController != null && coupon != null) {
            couponId = coupon.id;
            favController.checkFav(couponId);
        }
    }

    public void onFavLoaded(CouponFavModel model) {
        // Any missing part or a non-zero status leaves isFav, favLoaded and the views unchanged.
        if (model != null && model.meta != null && model.meta.status == 0 && model.result != null) {
            favLoaded = true;
            isFav = model.result.isFav;
            updateFavView(isFav);
        }
    }

    @Override
    public void onLoadFailed() {
        // ignore
    }

    /**
     *  fav 或取消fav,更新界面
     */
    boolean favBusy = false;

    private void toggleFav() {
        // favBusy is set only when requireLoginForClass returns true and a controller exists;
        // otherwise nothing is sent and the flag stays as it was.
        if (Utils.requireLoginForClass(null, this)) {
            if (favController != null) {
                // favCallback clears this again on a success reply, an error reply or a failed
                // load.
                favBusy = true;
                favController.toggleFav(isFav, couponId);
            }
        }
    }

    // 后台操作回调
    private UiDisplayListener<DefaultModel> favCallback = new GroupCouponDetailActivity$2(this);
    CollectionView collectionView;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Broadcasts the coupon id only when a server check succeeded and the coupon is now not a
        // favourite. For example, a check returning true followed by one successful toggle sends
        // it.
        if (StringHelper.isNotEmpty(couponId) && !isFav && favLoaded) {
            Intent intent = new Intent("com.rongyiguang.couponFav");
            intent.putExtra("id", couponId);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }

        // Detaching both listeners keeps late replies from reaching this activity's fields and
        // views after it is destroyed.
        if (favController != null) {
            favController.setListener(null);
            favController.setFavListener(null);
        }
        if (shareDialog != null) {
            shareDialog.onDestroy();
        }
        super.onDestroy();
    }
}
