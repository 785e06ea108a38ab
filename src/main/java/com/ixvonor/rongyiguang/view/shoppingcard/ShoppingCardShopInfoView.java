/*
 * Shows one shop group of the shopping cart: a header with check box, logo, guide name and
 * shop/mall text, followed by one ShoppingCardCommodityView per commodity. The constructor
 * inflates the layout and injects the header views, and bind then fills them from a
 * ShoppingCardShopInfo and rebuilds the commodity rows. The shop check state and the rows stay in
 * step both ways: toggling the shop sets every row, and a row change recomputes the shop state
 * through syncCheckedState. Events go to an optional OnShopViewClickListener, tagged with the
 * position given to bind.
 */
package com.ixvonor.rongyiguang.view.shoppingcard;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.ShoppingCardShopInfo;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;
import com.ixvonor.rongyiguang.ui.shop.ShopDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ShoppingCardShopInfoView extends FrameLayout {
    private ShoppingCardShopInfo shopInfo;
    private boolean isChecked;
    /**
     * Holds the rows in the order they were added to commodityInfoLayout, so an index here equals
     * the commodity position passed to each row's bind.
     */
    private ArrayList<ShoppingCardCommodityView> commodityViews = new ArrayList<>();
    /**
     * Read when an event fires rather than captured at bind time, so rebinding to a new position
     * changes what later events report.
     */
    int shopPosition;
    OnShopViewClickListener clickListener;
    CircleImageView logoView;
    TextView guideNameView;
    LinearLayout commodityInfoLayout;
    ImageView checkBox;
    TextView mallNameView;
    TextView changeGuideView;
    TextView lineView;
    public ShoppingCardShopInfoView(Context context) {
        this(context, null);
    }

    public ShoppingCardShopInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoppingCardShopInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without attaching so ButterKnife can inject from this view before it becomes
        // the single child of this frame.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_shoppingcard_shop_info,
                this, false);
        ButterKnife.inject(this, view);
        addView(view);
    }

    public void setOnShopViewClickListener(OnShopViewClickListener listener) {
        clickListener = listener;
    }

    @SuppressWarnings("ConstantConditions")
    public void bind(ShoppingCardShopInfo shopInfo, int position) {
        this.shopInfo = shopInfo;
        this.shopPosition = position;
        if (null != shopInfo) {
            if (shopInfo.isGuide()) {
                ViewHelper.setGone(mallNameView, false);
                ViewHelper.setGone(changeGuideView, false);
                ViewHelper.setGone(lineView, false);
                // Builds the text from whichever names are non-empty, e.g. shopName "A" and
                // mallName "B" give "A    B", while an empty shopName with mallName "B" gives "
                // B".
                String txt="";
                if(StringHelper.isNotEmpty(shopInfo.shopName))
                    txt=shopInfo.shopName;
                if(StringHelper.isNotEmpty(shopInfo.mallName))
                    txt=txt+"    "+shopInfo.mallName;
                mallNameView.setText(txt);
            } else {
                ViewHelper.setGone(mallNameView, true);
                ViewHelper.setGone(changeGuideView, true);
                ViewHelper.setGone(lineView, true);
            }

            // Guide shops use the guide default image and others the round default, as
            // placeholder, on load failure and when no logo URL is set.
            if (StringHelper.isNotEmpty(shopInfo.guideLogo)) {
                Picasso.with(getContext())
                        .load(shopInfo.guideLogo)
                        .placeholder(shopInfo.isGuide() ? R.drawable.goodguide_default : R.drawable.default_circle_image)
                        .error(shopInfo.isGuide() ? R.drawable.goodguide_default : R.drawable.default_circle_image)
                        .into(logoView);
            } else {
                logoView.setImageResource(shopInfo.isGuide() ? R.drawable.goodguide_default : R.drawable.default_circle_image);
            }
            guideNameView.setText(shopInfo.guideName);

            isChecked = shopInfo.isCheck;
            checkBox.setImageResource(isChecked ? R.drawable.selected
                    : R.drawable.unselected);

            // Clearing both first keeps a reused view from stacking rows left from an earlier
            // bind.
            commodityInfoLayout.removeAllViews();
            commodityViews.clear();
            boolean noActiveCommodity = true;
            if (null != shopInfo.commodityList && shopInfo.commodityList.size() > 0) {
                for (int i = 0; i < shopInfo.commodityList.size(); i++) {
                    View commodityView = LayoutInflater.from(getContext())
                            .inflate(R.layout.item_shopping_card_commodity, null, false);
                    ShoppingCardCommodityView commodity = (ShoppingCardCommodityView) commodityView
                            .findViewById(R.id.view_shoppingcard_commodity_view);
                    commodity.bind(shopInfo.commodityList.get(i), i);
                    commodity.setOnCommodityViewClickListener(new ShoppingCardCommodityView$OnCommodityViewClickListener() {

                        @Override
                        public void onDeleteClicked(int commodityPosition) {
                            if (null != clickListener) {
                                clickListener.onCommodityClick(shopPosition, commodityPosition);
                            }
                        }

                        @Override
                        public void onCountChanged(int commodityPosition, int count) {
                            if (null != clickListener) {
                                clickListener.onCommodityCountChanged(shopPosition, commodityPosition, count);
                            }
                        }

                        @Override
                        public void onCheckedChanged(boolean isChecked) {
                            syncCheckedState();
                        }
                    });
                    commodityViews.add(commodity);
                    commodityInfoLayout.addView(commodity);
                    // Becomes false once any commodity is active, e.g. three commodities with only
                    // the second active; an empty or null list keeps it true and hides the check
                    // box.
                    noActiveCommodity = shopInfo.commodityList.get(i).isActiveCommodity() ? false
                            : noActiveCommodity;
                }
            }
            // The shop check box is only shown when at least one commodity is active
            checkBox.setVisibility(noActiveCommodity ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Calls allCommoditiesChecked twice, once to update the shop box and once for the listener.
     */
    final void syncCheckedState() {
        setChecked(allCommoditiesChecked());
        if (null != clickListener) {
            clickListener.onCheckedChanged(allCommoditiesChecked());
        }
    }

    /**
     * Inactive commodities do not count, so two active rows with one checked give false, while an
     * empty list or one with only inactive rows gives true.
     */
    private boolean allCommoditiesChecked() {
        if (null != commodityViews && commodityViews.size() > 0) {
            for (ShoppingCardCommodityView view : commodityViews) {
                if (view.isActiveCommodity() && !view.isChecked()) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Flips the flag and image first; shopInfo.isCheck and the listener are only updated inside
     * checkAllCommodities, which does nothing when there are no rows.
     */
    void toggleChecked() {
        isChecked = !isChecked;
        checkBox.setImageResource(isChecked ? R.drawable.selected
                : R.drawable.unselected);
        checkAllCommodities(isChecked);
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Returns early when the state already matches, so shopInfo and the image are left alone.
     */
    public void setChecked(boolean check) {
        if (check != isChecked()) {
            isChecked = check;
            shopInfo.isCheck = check;
            checkBox.setImageResource(isChecked ? R.drawable.selected
                    : R.drawable.unselected);
        }
    }

    /**
     * Writes the new state to shopInfo and each row, then reports the aggregate from
     * allCommoditiesChecked rather than check itself.
     */
    private void checkAllCommodities(boolean check) {
        if (null != commodityViews && commodityViews.size() > 0) {
            shopInfo.isCheck = check;
            for (ShoppingCardCommodityView view : commodityViews) {
                view.setChecked(check);
            }
            if (null != clickListener) {
                clickListener.onCheckedChanged(allCommoditiesChecked());
            }
        }
    }

    void notifyChangeGuide() {
        if (null != clickListener) {
            clickListener.onChangeGuide(shopPosition);
        }
    }

    /**
     * Passes the guide IM id as the "id" extra; without a bound shop or id the tap does nothing.
     */
    void openChat() {
        if (null != shopInfo && StringHelper.isNotEmpty(shopInfo.guideImId)) {
            Intent intent = new Intent(getContext(), ChatMessageActivity.class);
            intent.putExtra("id", shopInfo.guideImId);
            getContext().startActivity(intent);
        }
    }

    /**
     * Passes shopId as "id" and shopName as "title"; skipped when no shop is bound or shopId is
     * empty.
     */
    void openShopDetail() {
        if(null!=shopInfo && StringHelper.isNotEmpty(shopInfo.shopId)){
            Intent intent = new Intent(getContext(), ShopDetailActivity.class);
            intent.putExtra("id", shopInfo.shopId);
            intent.putExtra("title",shopInfo.shopName);
            getContext().startActivity(intent);
        }


    }

    public interface OnShopViewClickListener {
        void onCheckedChanged(boolean isChecked);

        void onCommodityClick(int shopPosition, int commodityPosition);

        void onChangeGuide(int shopPosition);

        void onCommodityCountChanged(int shopPosition, int commodityPosition, int count);
    }
}
