/*
 * Hosts the coupon detail fragment under an action bar with favorite and share actions. When an id
 * extra is present, onCreate creates a FavCouponController. It registers this activity as the
 * listener for the favorite status and favListener as the listener for toggle results, then asks
 * for the status. onFavResult stores that status in isFav and marks favLoaded. A coupon passed to
 * onEvent becomes the share source and starts another status check. A toggle sets busy until
 * favListener answers, and a successful answer flips isFav. onDestroy detaches both listeners and
 * broadcasts the id locally if the coupon ended unfavorited after its status had loaded.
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
import com.ixvonor.rongyiguang.fragment.coupon.CouponDetailFragment;
import com.ixvonor.rongyiguang.model.CouponFavModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.collection.FavCouponController;
import com.ixvonor.rongyiguang.param.ShareParam;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.CollectionView;
import com.ixvonor.rongyiguang.view.ShareDialogView;
import com.umeng.analytics.MobclickAgent;

public class CouponDetailActivity extends BaseAbstractActionBarActivity implements UiDisplayListener<CouponFavModel> {
    /**
     * Null until onEvent supplies it; sharing does nothing until then.
     */
    private Coupon coupon;
    private String couponId;
    /**
     * These menu views exist only after onCreateOptionsMenu, so status results that arrive earlier
     * update fields but not views.
     */
    MenuItem favMenuItem;
    boolean isFav;
    /**
     * Set only by a successful status check, and it gates the unfavorite broadcast in onDestroy.
     */
    private boolean favLoaded = false;
    CollectionView favView;
    TextView favText;
    private FavCouponController favController;
    /**
     * True while a toggle request is outstanding, so repeated taps cannot send a second request.
     */
    boolean busy = false;
    /**
     * Created on the first share and reused after that.
     */
    private ShareParam shareParam;
    private ShareDialogView shareDialog;

    /**
     * Receives the result of a toggle request, as distinct from the status check handled by this
     * activity itself.
     */
    private UiDisplayListener<DefaultModel> favListener = new UiDisplayListener<DefaultModel>() {
        @Override
        public void onDataLoaded(DefaultModel model) {
            onFavToggled(model);
        }


        // Status 0 counts as success, and isFav is flipped locally instead of being fetched again.
        // A failure prefers the server message and falls back to the generic hint. busy is cleared
        // on every path.
        public void onFavToggled(DefaultModel model) {
            if (model != null && model.meta != null) {
                if (model.meta.status == 0) {
                    isFav = !isFav;
                    favView.setCollection(isFav);
                    favText.setText(isFav ? R.string.bottom_menu_collected : R.string.bottom_menu_collect);
                } else {
                    String message = getString(R.string.fav_failed_hint);
                    if (StringHelper.isNotEmpty(model.meta.msg)) {
                        message = model.meta.msg;
                    }
                    ToastHelper.show(CouponDetailActivity.this, message);
                }
            } else {
                ToastHelper.show(CouponDetailActivity.this, R.string.fav_failed_hint);
            }
            busy = false;
        }

        @Override
        public void onLoadFailed() {
            busy = false;
            ToastHelper.show(CouponDetailActivity.this, R.string.fav_failed_hint);
        }
    };

    /**
     * Result of checkFav, handled by onFavResult.
     */
    @Override
    public void onDataLoaded(CouponFavModel couponFavModel) {
        onFavResult(couponFavModel);
    }

    /**
     * A failed status check leaves favLoaded false, so onDestroy then sends no broadcast.
     */
    @Override
    public void onLoadFailed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        } else {
            setTitle(getString(R.string.coupon_detail_title_txt));
        }
        couponId = getIntent().getStringExtra("id");
        // Without an id extra no controller is created, so toggling and the onEvent status check
        // both do nothing.
        if (StringHelper.isNotEmpty(couponId)) {
            favController = new FavCouponController();
            favController.setFavListener(this);
            favController.setListener(favListener);
            favController.checkFav(couponId);

        }


    }

    /**
     * Picks one of four fragment factories. It builds from the parceled Coupon when "data" is
     * present and from the "id" extra otherwise, passing the ClickLog when one was sent.
     */
    @Override
    public Fragment createFragment() {
        ClickLog logs = getIntent().getParcelableExtra("logs");
        CouponDetailFragment fragment;
        if (getIntent().hasExtra("data")) {
            // The class loader is set before unparceling so Android can resolve the Coupon class
            // inside the extras.
            getIntent().setExtrasClassLoader(Coupon.class.getClassLoader());
            Coupon data = getIntent().getParcelableExtra("data");
            if (logs != null) {
                fragment = CouponDetailFragment.createWithCoupon(data, logs);
            } else {
                fragment = CouponDetailFragment.createWithCoupon(data);
            }
        } else {
            if (logs != null) {
                fragment = CouponDetailFragment.createWithId(getIntent().getStringExtra("id"), logs);
            } else {
                fragment = CouponDetailFragment.createWithId(getIntent().getStringExtra("id"));
            }

        }
        return fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from being added twice when the menu is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_group_share, menu);
        favMenuItem = menu.findItem(R.id.action_coupon_favorite);
        View favViewItem = favMenuItem.getActionView();
        favView = (CollectionView) favViewItem.findViewById(R.id.tv_collection);
        favView.setProgressBackground(R.drawable.icfavoritecirclebg);
        favView.setProgressScr(R.drawable.loading);
        favText = (TextView) favViewItem.findViewById(R.id.tv_collection_text);
        // Applies any status that loaded before the menu existed, because earlier updateFavorite
        // calls returned without effect.
        updateFavorite(isFav);
        // A custom action view does not trigger menu selection by itself, so its clicks are routed
        // through onOptionsItemSelected.
        favView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsItemSelected(favMenuItem);
            }
        });


        return true;
    }

    // 刷新收藏
    private void updateFavorite(boolean isFavorite) {
        // Does nothing before the menu is built. Every later call, including the one from
        // onCreateOptionsMenu, shows a toast chosen by isFavorite and also sets the icon and
        // label.
        if (favView != null) {

            if (isFavorite) {
                ToastHelper.show(CouponDetailActivity.this, getString(R.string.favorite_add_success));

            } else {
                ToastHelper.show(CouponDetailActivity.this, getString(R.string.favorite_add_failed));

            }

            if (isFavorite) {
                favView.showIcon(R.drawable.icfavoritecircleselected);
                favText.setText(R.string.bottom_menu_collected);

            } else {
                favView.showIcon(R.drawable.icfavoritecirclebg);
                favText.setText(R.string.bottom_menu_collect);

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // A favorite tap while busy is ignored but still reported as handled.
        if (id == R.id.action_coupon_favorite) {
            if (!busy) {
                toggleFavorite();
            }
        } else if (id == R.id.action_coupon_share) {
            shareCoupon();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The share URL is the privilege details pattern formatted with the coupon id. The click log
     * content is the title joined directly to that URL.
     */
    private void shareCoupon() {
        if (null != coupon) {
            if (null == shareParam) {
                shareParam = new ShareParam();
            }
            // Share parameter
            shareParam.id = coupon.id;
            shareParam.type = "activities";
            shareParam.title = coupon.name;
            shareParam.description = coupon.description;
            shareParam.pictureUrl = coupon.thumbnail;
            shareParam.shareUrl = String
                    .format(AppApiContact.privilegeDetailsUrl, coupon.id);
            if (null == shareDialog) {
                shareDialog = new ShareDialogView(this);
            }
            ClickLog log = new ClickLog();
            log.page = "couponInfo";
            log.content = shareParam.title + shareParam.shareUrl;
            shareDialog.show(shareParam, log);
        }
    }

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
        if (StringHelper.isNotEmpty(couponId)) {
            // Broadcasts only when the status did load and the coupon is now unfavorited. For
            // example, opening a favorite and then unfavoriting it sends the id, while a failed
            // status check sends nothing.
            if (!isFav && favLoaded) {
                // 不收藏通知
                Intent intent = new Intent("com.rongyiguang.couponFav");
                intent.putExtra("id", couponId);
                LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(intent);
            }
        }
        if (favController != null) {
            // Detaching the listeners keeps late controller callbacks from reaching this activity
            // after it is destroyed.
            favController.setListener(null);
            favController.setFavListener(null);
        }
        if (shareDialog != null) {
            shareDialog.onDestroy();
        }

        super.onDestroy();
    }


    /**
     * Replaces couponId with the delivered coupon's id and checks again, but only when a
     * controller was created in onCreate.
     */
    public void onEvent(Coupon coupon) {
        this.coupon = coupon;
        if (favController != null && coupon != null) {
            couponId = coupon.id;
            favController.checkFav(couponId);
        }
    }

    public void onFavResult(CouponFavModel favModel) {
        // Non-zero status, a missing meta or a missing result are ignored, leaving favLoaded and
        // isFav unchanged.
        if (favModel != null && favModel.meta != null && favModel.meta.status == 0) {
            if (favModel.result != null) {
                favLoaded = true;
                isFav = favModel.result.isFav;
                updateFavorite(isFav);
            }

        }
    }


    private void toggleFavorite() {
        // Goes ahead only when the user is logged in. busy is set only once a request is actually
        // sent, so a missing controller never locks the button.
        boolean isLogin = Utils.requireLoginForClass(null, this);
        if (isLogin) {
            if (favController != null) {
                busy = true;
                favController.toggleFav(isFav, couponId);
            }
        }
    }


}
