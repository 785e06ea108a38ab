/*
 * Popup for one shop, taken from a CouponPopMessage extra: it shows the shop's logo and name,
 * toggles the shop as a favourite and submits a star rating with a comment. onCreate binds the
 * views, fills them from the message and sends the add-user-pop request. Each request type has its
 * own controller, created on first use and then reused, paired with its own listener object. The
 * listeners write back through the package-visible fields and isCollected. All three requests are
 * skipped when the message gave no shop id.
 */
package com.ixvonor.rongyiguang.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.bean.CouponPopMessage;
import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.collection.FavMallController;
import com.ixvonor.rongyiguang.network.controller.comment.EditCommentController;
import com.ixvonor.rongyiguang.network.controller.coupon.AddUserPopController;
import com.ixvonor.rongyiguang.param.ShopIdParam;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class CouponPopCollectionActivity extends Activity {

    CircleImageView logoView;
    TextView shopNameView;
    TextView collectionView;
    RatingBar ratingBar;
    MaterialEditText commentInput;
    TextView submitView;

    private String shopId;
    private CouponPopMessage popMessage;
    //收藏的标记
    boolean isCollected;
    private AddUserPopController addPopController;
    private EditCommentController commentController;
    private FavMallController favController;

    /**
     * The three listeners are built in field initializers, so they exist before onCreate or any
     * click creates a controller.
     */
    private UiDisplayListener<DefaultInfoModel> addPopListener = new CouponPopCollectionActivity$1(this);

    private UiDisplayListener<DefaultModel> commentListener = new CouponPopCollectionActivity$2(this);

    private UiDisplayListener<DefaultModel> favListener = new CouponPopCollectionActivity$3(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_pop_collection);
        ButterKnife.inject(this);

        // The message is null when the extra is absent; init then leaves the views as laid out,
        // and shopId stays null.
        popMessage = getIntent().getParcelableExtra("data");

        initRatingBar();
        init();
        addUserPop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addPopController != null) {
            addPopController.setListener(null);
        }
        if (commentController != null) {
            commentController.setListener(null);
        }
        if (favController != null) {
            favController.setListener(null);
        }
    }

    private void initRatingBar() {
        // Makes the bar editable so the user can set the score that submitComment reads.
        ratingBar.setIsIndicator(false);
    }

    private void init() {
        if (popMessage != null) {
            shopId = popMessage.shopId;

            if (StringHelper.isNotEmpty(popMessage.shopLogo)) {
                Picasso.with(this).load(popMessage.shopLogo).
                        placeholder(R.mipmap.icon_default_list).
                        error(R.mipmap.icon_default_list).
                        into(logoView);
            }

            if (StringHelper.isNotEmpty(popMessage.shopName)) {
                shopNameView.setText(popMessage.shopName);
            }

            // The flag is true only when isCollection equals "0", and any other value shows the
            // shop as not collected.
            isCollected = popMessage.isCollection.equals("0");
            refreshCollectionState();
        }
    }

    /**
     * Redraws the collection view from isCollected, using icon_shop_like with the collected label
     * when true and icon_shop_like_nor otherwise. It runs from init and after each confirmed
     * toggle.
     */
    final void refreshCollectionState() {
        //android:drawableLeft
        collectionView.setCompoundDrawablesWithIntrinsicBounds(
                isCollected ?
                        getResources().getDrawable(R.mipmap.icon_shop_like) :
                        getResources().getDrawable(R.mipmap.icon_shop_like_nor), null, null, null);
        collectionView.setText(isCollected ? "已收藏" : "收藏");
    }

    private void addUserPop() {
        if (StringHelper.isEmpty(shopId)) return;
        if (addPopController == null) {
            addPopController = new AddUserPopController(addPopListener);
        }
        ShopIdParam shopIdParam = new ShopIdParam();
        shopIdParam.shopId = shopId;
        addPopController.setShopIdParam(shopIdParam);
    }

    void onCancel() {
        finish();
    }

    void submitComment() {
        if (StringHelper.isEmpty(shopId)) return;

        String evaluate = getString(R.string.evaluate);
        // An empty input falls back to the R.string.evaluate text, so a rating with no words still
        // sends a comment.
        if (!StringHelper.isEmpty(commentInput)) {
            evaluate = StringHelper.getText(commentInput);
        }
        if (commentController == null) {
            commentController = new EditCommentController(shopId,
                    AppApiContact.shopsKey, commentListener);
        }
        int score = ratingBar.getProgress();
        ProgressDialogHelper.showDefault(CouponPopCollectionActivity.this);
        // The submit view stays disabled until the result listener re-enables it on success or
        // failure, which blocks a second submit while one is pending.
        submitView.setEnabled(false);

        // The score is the bar's progress sent as a decimal string; for example, progress 4 is
        // sent as "4".
        commentController.submitComment(score + "", evaluate);
    }

    void toggleCollection() {
        if (StringHelper.isEmpty(shopId)) return;

        if (favController == null) {
            favController = new FavMallController(shopId, favListener);
        }

        // The current flag is passed along, and isCollected itself changes only when the result
        // listener sees success.
        favController.toggleShopFav(isCollected, null);
    }
}
