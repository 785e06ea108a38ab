/*
 * Binds the views of a CommodityDetailFragment layout to the fragment's fields and wires up their
 * click listeners. inject walks the layout once in a fixed order: it looks up each view by
 * resource id and casts it to the field's type. For clickable views it also attaches one of the
 * numbered listener classes, each of which calls one method back on the target. reset later nulls
 * every field that inject assigned, so inject has to run first, and reset releases the view
 * references once the layout is gone. The class keeps no state of its own, and the fragment's
 * fields are the only state the two methods share.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.view.CircleIndicator;
import com.ixvonor.rongyiguang.view.CollectionView;
import com.ixvonor.rongyiguang.view.CommodityCommentsView;
import com.ixvonor.rongyiguang.view.autopager.AutoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Has no fields, so one instance can bind any number of targets. T is bounded by
 * CommodityDetailFragment, so a subclass instance is bound with the same views and listeners.
 */
public class CommodityDetailFragment$$ViewInjector<T extends CommodityDetailFragment> implements ButterKnife.Injector<T> {

    /**
     * source is whatever root the finder searches. Every lookup is required, so a missing id or a
     * view of the wrong type throws at that step. Fields and listeners bound before it stay in
     * place, and everything after it is left unset.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each binding looks up the view by id and then casts it to the field's type. The quoted
        // string names the resource id, not the Java field, and only feeds the finder's error
        // message. For example, a layout without mTvName fails with text mentioning field
        // 'mTvName'.
        target.imagePager = (AutoScrollViewPager) finder.castView(finder.findRequiredView(source, R.id.mViewPager, "field \'mViewPager\'"), R.id.mViewPager, "field \'mViewPager\'");
        target.commodityNameText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvName, "field \'mTvName\'"), R.id.mTvName, "field \'mTvName\'");
        target.currentPriceText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvCurrentPrice, "field \'mTvCurrentPrice\'"), R.id.mTvCurrentPrice, "field \'mTvCurrentPrice\'");
        target.postageText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvPostage, "field \'mTvPostage\'"), R.id.mTvPostage, "field \'mTvPostage\'");
        target.originalPriceText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvOriginalPrice, "field \'mTvOriginalPrice\'"), R.id.mTvOriginalPrice, "field \'mTvOriginalPrice\'");
        // Clickable views are fetched once into a local, so the same instance gets both the field
        // and the listener. The description names a field and a method so that a failure reports
        // both. What a click actually runs is set by the listener class, here toggleCollect() via
        // $1.
        View view = finder.findRequiredView(source, R.id.mTvCollection, "field \'mTvCollection\' and method \'onCollect\'");
        target.collectText = (TextView) finder.castView(view, R.id.mTvCollection, "field \'mTvCollection\'");
        // Each listener holds the target, so the view keeps a reference to the fragment for as
        // long as it holds the listener.
        view.setOnClickListener(new CommodityDetailFragment$$ViewInjector$1(this, target));
        target.shopAvatar = (CircleImageView) finder.castView(finder.findRequiredView(source, R.id.mIvLogo, "field \'mIvLogo\'"), R.id.mIvLogo, "field \'mIvLogo\'");
        target.shopNameText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvShopMall, "field \'mTvShopMall\'"), R.id.mTvShopMall, "field \'mTvShopMall\'");
        target.shopFloorText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvFloorNumber, "field \'mTvFloorNumber\'"), R.id.mTvFloorNumber, "field \'mTvFloorNumber\'");
        target.shopCollectionCountText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvCollectionCount, "field \'mTvCollectionCount\'"), R.id.mTvCollectionCount, "field \'mTvCollectionCount\'");
        target.descriptionText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvBrandDescription, "field \'mTvBrandDescription\'"), R.id.mTvBrandDescription, "field \'mTvBrandDescription\'");
        target.codeText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvBrandNumber, "field \'mTvBrandNumber\'"), R.id.mTvBrandNumber, "field \'mTvBrandNumber\'");
        target.imageContainer = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.mLlPics, "field \'mLlPics\'"), R.id.mLlPics, "field \'mLlPics\'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.mSwipeContainer, "field \'mSwipeContainer\'"), R.id.mSwipeContainer, "field \'mSwipeContainer\'");
        target.mDrawerLayout = (DrawerLayout) finder.castView(finder.findRequiredView(source, R.id.mDrawerLayout, "field \'mDrawerLayout\'"), R.id.mDrawerLayout, "field \'mDrawerLayout\'");
        target.commentsView = (CommodityCommentsView) finder.castView(finder.findRequiredView(source, R.id.mCommentView, "field \'mCommentView\'"), R.id.mCommentView, "field \'mCommentView\'");
        target.imageIndicator = (CircleIndicator) finder.castView(finder.findRequiredView(source, R.id.mCiImg, "field \'mCiImg\'"), R.id.mCiImg, "field \'mCiImg\'");
        target.imageFrame = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.mFlPicture, "field \'mFlPicture\'"), R.id.mFlPicture, "field \'mFlPicture\'");
        target.commentTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvNameTips, "field \'mTvNameTips\'"), R.id.mTvNameTips, "field \'mTvNameTips\'");
        // Clicks on the status text reach onReserved() through the $2 listener.
        View view2 = finder.findRequiredView(source, R.id.mTvCommodityEmpty, "field \'mTvCommodityEmpty\' and method \'notBuyCommodity\'");
        target.statusText = (TextView) finder.castView(view2, R.id.mTvCommodityEmpty, "field \'mTvCommodityEmpty\'");
        view2.setOnClickListener(new CommodityDetailFragment$$ViewInjector$2(this, target));
        // mIvCollection and mTvCollection both end in toggleCollect(), via $3 and $1, so either
        // view runs the same fragment method.
        View view3 = finder.findRequiredView(source, R.id.mIvCollection, "field \'mIvCollection\' and method \'onCollect\'");
        target.collectionView = (CollectionView) finder.castView(view3, R.id.mIvCollection, "field \'mIvCollection\'");
        view3.setOnClickListener(new CommodityDetailFragment$$ViewInjector$3(this, target));
        target.offlinePayText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvPayOffline, "field \'mTvPayOffline\'"), R.id.mTvPayOffline, "field \'mTvPayOffline\'");
        target.onlinePayText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvPayOnline, "field \'mTvPayOnline\'"), R.id.mTvPayOnline, "field \'mTvPayOnline\'");
        target.selfPickupText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvReceiveSelf, "field \'mTvReceiveSelf\'"), R.id.mTvReceiveSelf, "field \'mTvReceiveSelf\'");
        target.courierDeliverText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvExpress, "field \'mTvExpress\'"), R.id.mTvExpress, "field \'mTvExpress\'");
        target.offlineRefundText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvPayBackOffline, "field \'mTvPayBackOffline\'"), R.id.mTvPayBackOffline, "field \'mTvPayBackOffline\'");
        target.onlineRefundText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvPayBackOnline, "field \'mTvPayBackOnline\'"), R.id.mTvPayBackOnline, "field \'mTvPayBackOnline\'");
        target.serviceContainer = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.mLlCommodityShopInfo, "field \'mLlCommodityShopInfo\'"), R.id.mLlCommodityShopInfo, "field \'mLlCommodityShopInfo\'");
        // mTvCollectionTag here and mCvCollection further down both call onShopFavoriteClick(),
        // through $4 and $9.
        View view4 = finder.findRequiredView(source, R.id.mTvCollectionTag, "field \'mTvCollectionTag\' and method \'collectionShop\'");
        target.shopCollectButtonText = (TextView) finder.castView(view4, R.id.mTvCollectionTag, "field \'mTvCollectionTag\'");
        view4.setOnClickListener(new CommodityDetailFragment$$ViewInjector$4(this, target));
        View view5 = finder.findRequiredView(source, R.id.mTvDetailBuy, "field \'mTvDetailBuy\' and method \'onPayment\'");
        target.buyButtonText = (TextView) finder.castView(view5, R.id.mTvDetailBuy, "field \'mTvDetailBuy\'");
        view5.setOnClickListener(new CommodityDetailFragment$$ViewInjector$5(this, target));
        // The contact view is stored as cartButtonText, and its clicks go to onChatClick() via $6.
        View view6 = finder.findRequiredView(source, R.id.mTvContactCustom, "field \'mTvContactCustom\' and method \'contactCustom\'");
        target.cartButtonText = (TextView) finder.castView(view6, R.id.mTvContactCustom, "field \'mTvContactCustom\'");
        view6.setOnClickListener(new CommodityDetailFragment$$ViewInjector$6(this, target));
        // mCardView is the shopping-guide card (guideCardView and guideCard); mCardBuyer is the buyer card.
        target.guideCardView = (CardView) finder.castView(finder.findRequiredView(source, R.id.mCardView, "field \'mCardView\'"), R.id.mCardView, "field \'mCardView\'");
        // guideCard gets the same CardView as guideCardView instead of a second lookup. Both
        // fields therefore point at one object, and reset has to clear each of them.
        target.guideCard = target.guideCardView;
        target.bullAvatar = (CircleImageView) finder.castView(finder.findRequiredView(source, R.id.mIvBuyerHead, "field \'mIvBuyerHead\'"), R.id.mIvBuyerHead, "field \'mIvBuyerHead\'");
        target.bullNameText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvBuyerName, "field \'mTvBuyerName\'"), R.id.mTvBuyerName, "field \'mTvBuyerName\'");
        target.bullRatingBar = (RatingBar) finder.castView(finder.findRequiredView(source, R.id.mRbStar, "field \'mRbStar\'"), R.id.mRbStar, "field \'mRbStar\'");
        target.bullFansText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvFans, "field \'mTvFans\'"), R.id.mTvFans, "field \'mTvFans\'");
        target.bullLiveCountText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvLiveCount, "field \'mTvLiveCount\'"), R.id.mTvLiveCount, "field \'mTvLiveCount\'");
        target.bullCommodityCountText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvCommodityCount, "field \'mTvCommodityCount\'"), R.id.mTvCommodityCount, "field \'mTvCommodityCount\'");
        // Clicks on the attention image call toggleAttention() via $7.
        View view7 = finder.findRequiredView(source, R.id.mIvAttention, "field \'mIvAttention\' and method \'attentionBuyer\'");
        target.attentionIcon = (ImageView) finder.castView(view7, R.id.mIvAttention, "field \'mIvAttention\'");
        view7.setOnClickListener(new CommodityDetailFragment$$ViewInjector$7(this, target));
        target.buyerCard = (CardView) finder.castView(finder.findRequiredView(source, R.id.mCardBuyer, "field \'mCardBuyer\'"), R.id.mCardBuyer, "field \'mCardBuyer\'");
        // mLlSpec must be a LinearLayout for the cast into specContainer, and its clicks call
        // toggleCategoryDrawer() via $8.
        View view8 = finder.findRequiredView(source, R.id.mLlSpec, "field \'mLlSpec\' and method \'showDrawer\'");
        target.specContainer = (LinearLayout) finder.castView(view8, R.id.mLlSpec, "field \'mLlSpec\'");
        view8.setOnClickListener(new CommodityDetailFragment$$ViewInjector$8(this, target));
        View view9 = finder.findRequiredView(source, R.id.mCvCollection, "field \'mCvCollection\' and method \'collectionShop\'");
        target.shopCollectionView = (CollectionView) finder.castView(view9, R.id.mCvCollection, "field \'mCvCollection\'");
        view9.setOnClickListener(new CommodityDetailFragment$$ViewInjector$9(this, target));
        View view10 = finder.findRequiredView(source, R.id.mTvMoreShop, "field \'mTvMoreShop\' and method \'onMoreShop\'");
        // saleShopView is stored as a plain View with no cast, so any view type with this id is
        // accepted. Its clicks call openSpuList() via $10.
        target.saleShopView = view10;
        view10.setOnClickListener(new CommodityDetailFragment$$ViewInjector$10(this, target));
        // The shopping-cart view is kept as chatButtonText, and its clicks call openShoppingCart()
        // via $11.
        View view11 = finder.findRequiredView(source, R.id.mTvCheckShoppingCart, "field \'mTvCheckShoppingCart\' and method \'checkShoppingCart\'");
        target.chatButtonText = (TextView) finder.castView(view11, R.id.mTvCheckShoppingCart, "field \'mTvCheckShoppingCart\'");
        view11.setOnClickListener(new CommodityDetailFragment$$ViewInjector$11(this, target));
        // mTvDetailAdd is kept as shareButtonText, and its clicks call onAddToCart() via $12.
        View view12 = finder.findRequiredView(source, R.id.mTvDetailAdd, "field \'mTvDetailAdd\' and method \'addShoppingCart\'");
        target.shareButtonText = (TextView) finder.castView(view12, R.id.mTvDetailAdd, "field \'mTvDetailAdd\'");
        view12.setOnClickListener(new CommodityDetailFragment$$ViewInjector$12(this, target));
        // mTvSelectSpec must be a TextView for the cast into bottomBarView, and its clicks call
        // onCategoryClick() via $13.
        View view13 = finder.findRequiredView(source, R.id.mTvSelectSpec, "field \'mTvSelectSpec\' and method \'selectSpec\'");
        target.bottomBarView = (TextView) finder.castView(view13, R.id.mTvSelectSpec, "field \'mTvSelectSpec\'");
        view13.setOnClickListener(new CommodityDetailFragment$$ViewInjector$13(this, target));
        // cartBadgeText is the last field bound. The two lookups after it fill no field: they only
        // attach $14 (openBuyerDetail) to mCardShop and $15 (openShopDetail) to mLlShopMall, so
        // reset has nothing to clear for them.
        target.cartBadgeText = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvAnimate, "field \'mTvAnimate\'"), R.id.mTvAnimate, "field \'mTvAnimate\'");
        ((View) finder.findRequiredView(source, R.id.mCardShop, "method \'buyerDetail\'")).setOnClickListener(new CommodityDetailFragment$$ViewInjector$14(this, target));
        ((View) finder.findRequiredView(source, R.id.mLlShopMall, "method \'showShopDetail\'")).setOnClickListener(new CommodityDetailFragment$$ViewInjector$15(this, target));
    }

    /**
     * Nulls every field that inject assigns, so the fragment stops referring to the old layout. It
     * does not detach any click listener, so those views still hold listeners that point at the
     * target.
     */
    @Override
    public void reset(T target) {
        // Each assignment here stands alone, so their order does not matter. A field added to
        // inject needs a matching null here, or the fragment keeps that view after reset.
        target.imagePager = null;
        target.commodityNameText = null;
        target.currentPriceText = null;
        target.postageText = null;
        target.originalPriceText = null;
        target.collectText = null;
        target.shopAvatar = null;
        target.shopNameText = null;
        target.shopFloorText = null;
        target.shopCollectionCountText = null;
        target.descriptionText = null;
        target.codeText = null;
        target.imageContainer = null;
        target.refreshLayout = null;
        target.mDrawerLayout = null;
        target.commentsView = null;
        target.imageIndicator = null;
        target.imageFrame = null;
        target.commentTitleText = null;
        target.statusText = null;
        target.collectionView = null;
        target.offlinePayText = null;
        target.onlinePayText = null;
        target.selfPickupText = null;
        target.courierDeliverText = null;
        target.offlineRefundText = null;
        target.onlineRefundText = null;
        target.serviceContainer = null;
        target.shopCollectButtonText = null;
        target.buyButtonText = null;
        target.cartButtonText = null;
        // guideCardView and guideCard, which is cleared further down, refer to one card, so both
        // nulls are needed to let go of it.
        target.guideCardView = null;
        target.bullAvatar = null;
        target.bullNameText = null;
        target.bullRatingBar = null;
        target.bullFansText = null;
        target.bullLiveCountText = null;
        target.bullCommodityCountText = null;
        target.attentionIcon = null;
        target.guideCard = null;
        target.buyerCard = null;
        target.specContainer = null;
        target.shopCollectionView = null;
        target.saleShopView = null;
        target.chatButtonText = null;
        target.shareButtonText = null;
        target.bottomBarView = null;
        target.cartBadgeText = null;
    }
}
