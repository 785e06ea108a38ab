/*
 * Runs a single-list popup dropdown for picking a city, and fills its list from a city request
 * that starts during construction. The controller answers through onDataLoaded, and the response
 * becomes a list of filters with a fixed entry first, followed by one entry per city.
 * toggleDropdown builds the popup the first time it is needed and then opens or closes it. A row
 * click records the index, updates the label, reports the city's id and name to the action
 * listener and then closes the popup. The dismiss listener clears popupWindow, so every opening
 * after a close builds a new window and adapter.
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
import com.ixvonor.rongyiguang.bean.City;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.filter.adapter.FilterListAdapter;
import com.ixvonor.rongyiguang.model.CityModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.other.CityPickController;

import java.util.ArrayList;
import java.util.List;

public class CityFilterView implements PopFilterView.OnListViewListener,
        UiDisplayListener {

    /**
     * Non-null only while a popup built by toggleDropdown exists. Every dismiss clears it, so the
     * next toggle rebuilds the window and its adapter.
     */
    PopupWindow           popupWindow;
    private ViewBaseAction actionListener;
    private FilterListAdapter      listAdapter;
    /**
     * Filled only by buildFilters. While this list is empty, loadCities sends a request.
     */
    private ArrayList<Filter> filters = new ArrayList<Filter>();
    /**
     * An index into filters, not a city id. Once data has loaded, index 0 is the fixed leading
     * entry.
     */
    private int               selectedIndex;

    final Context mContext;

    private final TextView nameView;

    @Override
    public void onDataLoaded(Object data) {
        // The cast requires the controller to deliver a CityModel.
        handleCityModel((CityModel) data);
    }

    public CityFilterView(final Context context, TextView textView) {
        mContext = context;
        nameView = textView;
        // The request starts at once, so city data can arrive either before or after the first
        // toggleDropdown.
        loadCities();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // The index must not be negative, because only the upper bound is checked. An index past
        // the end changes only the stored value and leaves the label as it is.
        if (nameView != null && filters != null && selectedIndex < filters.size()) {
            nameView.setText(filters.get(selectedIndex).name);
        }
    }

    public void setCityName(String name) {
        if (nameView != null) {
            nameView.setText(name);
        }
    }

    public void setActionListener(ViewBaseAction actionListener) {
        this.actionListener = actionListener;
    }

    private void loadCities() {
        // Sends a request only while no cities are held.
        if (filters == null || filters.size() == 0) {
            CityPickController controller = new CityPickController(this);
            controller.refresh();
        }
    }

    public void toggleDropdown(View view, final TextView textView, final ImageView arrowView) {
        if (popupWindow == null) {
            PopFilterView popView = new PopFilterView(mContext);
            popView.setOnListViewListener(this);

            listAdapter = new FilterListAdapter(mContext);
            popView.setFirstListAdapter(listAdapter);
            listAdapter.setSelectedIndex(selectedIndex);

            // If data has not arrived yet, the adapter starts empty. buildFilters never touches
            // the adapter, so cities that arrive later appear only when the popup is built again
            // after a dismiss.
            if (filters != null && filters.size() > 0) {
                listAdapter.setItems(filters);
            }

            popView.setSecondListVisible(false);
            popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            popupWindow.setBackgroundDrawable(dw);
            // A click on the popup's root view closes it.
            popView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });

            // Runs on every close, including closes from an outside touch or the back key on the
            // focusable window, and restores the arrow and text color that were set when the popup
            // opened.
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
        // Closes the popup if it is showing and opens it otherwise. A window built on this same
        // call is never showing yet, so the first call always opens.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            if (arrowView != null) {
                arrowView.setImageResource(R.drawable.up_arrow);
                arrowView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dropdown_arrow_rotate));
            }
            if (textView != null) {
                textView.setTextColor(mContext.getResources().getColor(R.color.text_orange_color));
            }
            popupWindow.setAnimationStyle(R.style.PopupWindowAnimationStyle);
            popupWindow.setFocusable(true);
            popupWindow.update();
            popupWindow.showAsDropDown(view);
        }
    }

    @Override
    public void onFirstListItemClick(int position) {
        // A position past the end of the list skips the selection but still closes the popup.
        if (filters != null && filters.size() > position) {
            selectedIndex = position;
            listAdapter.setSelectedIndex(selectedIndex);
            listAdapter.notifyDataSetChanged();
            // The label changes and the pick is reported only when a listener is set. Without a
            // listener, the click only moves the highlight.
            if (actionListener != null) {
                if (nameView != null) {
                    nameView.setText(filters.get(position).name);
                }
                // For example, row 0 reports the fixed leading entry with its empty id, and row 1
                // reports the first non-null city in the response.
                actionListener.onFilterSelected(filters.get(position).id, filters.get(position).name);
            }
        }
        popupWindow.dismiss();

    }

    @Override
    public void onSecondListItemClick(int position) {

    }

    private void buildFilters(List<City> list) {
        // A null or empty city list leaves the current entries untouched.
        if (list != null && list.size() > 0) {
            filters.clear();
            // The leading entry is rebuilt on every call, so the k-th non-null city ends up at
            // position k+1.
            Filter entity = new Filter();
            entity.id = "";
            entity.name = "全国";
            filters.add(entity);
            for (City city : list) {
                if (city != null) {
                    Filter filter = new Filter();
                    filter.id = city.id;
                    filter.name = city.cityName;
                    filters.add(filter);
                }
            }
        }
    }


    public void handleCityModel(CityModel model) {
        processCityModel(model);
    }

    @Override
    public void onLoadFailed() {

    }

    private void processCityModel(CityModel model) {
        if (model != null) {
            // Only a status of 0 counts as success. Any other status, and onLoadFailed, leave the
            // list as it was.
            if (model.meta != null && model.meta.status == 0) {
                buildFilters(model.result);
            }
        }
    }
}
