/*
 * Runs a single-list popup dropdown for picking a coupon type, filled from a request that starts
 * during construction. Each non-null type in the response becomes one entry with the type as its
 * id, and no fixed entry is added in front. toggleDropdown builds the popup the first time it is
 * needed and then opens or closes it. A row click records the index, sets the label, reports to
 * the action listener and then closes the popup. The dismiss listener clears popupWindow, so every
 * opening after a close rebuilds the window with a new adapter.
 */
package com.ixvonor.rongyiguang.filter.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.CouponType;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.filter.adapter.FilterListAdapter;
import com.ixvonor.rongyiguang.model.CouponTypeModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.coupon.CouponTypeController;

import java.util.ArrayList;
import java.util.List;

public class CouponTypeFilterView implements PopFilterView.OnListViewListener,
        UiDisplayListener {

    PopupWindow           popupWindow;
    private ViewBaseAction actionListener;
    private FilterListAdapter     listAdapter;
    /**
     * Positions follow the response order because no fixed entry is added in front. Null types are
     * skipped, which moves later types up one position.
     */
    private ArrayList<Filter> filters = new ArrayList<Filter>();
    /**
     * Read when an adapter is created, so it decides the highlight each time the popup is rebuilt.
     */
    private int               selectedIndex;

    final Context mContext;

    private final TextView nameView;

    @Override
    public void onDataLoaded(Object data) {
        // The cast requires the controller to deliver a CouponTypeModel.
        handleCouponTypeModel((CouponTypeModel) data);
    }

    public CouponTypeFilterView(Context context, TextView textView) {
        mContext = context;
        nameView = textView;
        loadCouponTypes();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // The index must not be negative, because only the upper bound is checked. An index past
        // the end leaves the label unchanged.
        if (nameView != null && filters != null && selectedIndex < filters.size()) {
            nameView.setText(filters.get(selectedIndex).name);
        }
    }

    public void setCouponTypeName(int nameRes) {
        if (nameView != null) {
            nameView.setText(nameRes);
        }
    }

    /**
     * Affects only an adapter that currently exists. After a dismiss, the adapter is rebuilt from
     * selectedIndex, so a highlight set here does not carry over.
     */
    public void setAdapterSelection(int position) {
        if (listAdapter != null) {
            listAdapter.setSelectedIndex(position);
        }
    }

    public void setActionListener(ViewBaseAction actionListener) {
        this.actionListener = actionListener;
    }

    private void loadCouponTypes() {
        // Sends a request only while no types are held.
        if (filters == null || filters.size() == 0) {
            CouponTypeController controller = new CouponTypeController(this);
            controller.loadTypes();
        }
    }

    public void toggleDropdown(View view, final TextView textView, final ImageView arrowView) {
        if (popupWindow == null) {
            PopFilterView popView = new PopFilterView(mContext);
            popView.setOnListViewListener(this);

            listAdapter = new FilterListAdapter(mContext);
            popView.setFirstListAdapter(listAdapter);
            listAdapter.setSelectedIndex(selectedIndex);

            // Types that arrive after the popup is built are not pushed into this adapter. They
            // appear the next time the popup is created.
            if (filters != null && filters.size() > 0) {
                listAdapter.setItems(filters);
            }

            popView.setSecondListVisible(false);
            popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            popupWindow.setBackgroundDrawable(dw);
            popView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
            // Runs on every close and restores the arrow and text color that were set when the
            // popup opened.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow = null;
                    if (arrowView != null) {
                        arrowView.setImageResource(R.drawable.down_arrow);
                        arrowView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dropdown_arrow_rotate));
                    }
                    if (textView != null) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.text_color));
                    }
                }
            });
        }
        // A window built on this same call is never showing yet, so the first call always opens.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            if (arrowView != null) {
                arrowView.setImageResource(R.drawable.up_arrow);
                arrowView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dropdown_arrow_rotate));
            }
            if (textView != null) {
                textView.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            }
            popupWindow.setAnimationStyle(R.style.PopupWindowAnimationStyle);
            popupWindow.setFocusable(true);
            popupWindow.update();
            popupWindow.showAsDropDown(view);
        }
    }

    @Override
    public void onFirstListItemClick(int position) {
        // A position past the end skips the selection but still closes the popup.
        if (filters != null && filters.size() > position) {

            selectedIndex = position;
            listAdapter.setSelectedIndex(selectedIndex);
            listAdapter.notifyDataSetChanged();
            if (actionListener != null) {
                if (nameView != null) {
                    nameView.setText(filters.get(position).name);
                }
                // Reports the row position as text and the type string, where the other filter
                // views report an id and a name. For example, a click on row 2 reports "2" and
                // that row's type.
                actionListener.onFilterSelected(String.valueOf(position), filters.get(position).id);
            }
        }
        popupWindow.dismiss();
    }

    @Override
    public void onSecondListItemClick(int position) {

    }

    public void handleCouponTypeModel(CouponTypeModel couponTypeModel) {
        if (couponTypeModel != null) {
            // Success here means meta.errno is 0, and on success result must be non-null because
            // its data field is read without a check.
            if (couponTypeModel.meta != null && couponTypeModel.meta.errno == 0) {
                buildFilters(couponTypeModel.result.data);
            }
        }
    }

    @Override
    public void onLoadFailed() {

    }

    private void buildFilters(List<CouponType> list) {
        // A null or empty data list leaves the current entries as they are.
        if (list != null && list.size() > 0) {
            filters.clear();
            for (CouponType couponType : list) {
                if (couponType != null) {
                    Filter filter = new Filter();
                    filter.id = couponType.type;
                    filter.name = couponType.name;
                    filters.add(filter);
                }
            }
        }
    }
}
