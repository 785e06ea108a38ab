/*
 * Drives a sort-filter dropdown. The constructor maps a tab index to a zone type and requests sort
 * data. When the data arrives, the zone whose id matches that type supplies the filter list, and
 * the title shows the selected entry. toggleDropdown lazily builds a PopFilterView inside a
 * full-screen popup with only its first list visible, then shows or dismisses it while swapping
 * the arrow image and title color. selectedIndex is shared by the title, the adapter and each
 * popup built later.
 */
package com.ixvonor.rongyiguang.filter.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.bean.Zone;
import com.ixvonor.rongyiguang.filter.adapter.FilterListAdapter;
import com.ixvonor.rongyiguang.model.ZoneModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.filter.SortController;

import java.util.ArrayList;
import java.util.List;

public class SortFilterView implements PopFilterView.OnListViewListener, UiDisplayListener {
	final Context mContext;
	private ArrayList<Filter> filters;
	private ViewBaseAction viewAction;
	PopupWindow popupWindow;
	private FilterListAdapter filterAdapter;
	private int selectedIndex;
	private final TextView titleView;
	/**
	 * Kept as "shop" when the tab index is outside 0 to 4.
	 */
	private String zoneType = "shop";

	public SortFilterView(Context context, TextView titleView, int currentTab) {
		mContext = context;
		this.titleView = titleView;
		initZoneType(currentTab);
	}

	/**
	 * The index is stored even when filters have not loaded yet, so applyZones can show that entry
	 * once they arrive.
	 */
	public void updateTitle(int index) {
		this.selectedIndex = index;
		if (titleView != null && filters != null && selectedIndex < filters.size())
			titleView.setText(filters.get(selectedIndex).name);
	}

	/**
	 * This only has an effect after the popup has been built once, because filterAdapter stays
	 * null until then. Before that, selectedIndex is left unchanged.
	 */
	public void setFilterSelection(int index) {
		if (filterAdapter != null) {
			selectedIndex = index;
			filterAdapter.setSelectedIndex(index);
		}
	}

	public void setViewAction(ViewBaseAction viewAction) {
		this.viewAction = viewAction;
	}

	/**
	 * Tabs 0 and 3 both map to "shop". zoneType must be set before loadZones, because applyZones
	 * matches zones against it.
	 */
	private void initZoneType(int currentTab) {
		switch (currentTab) {

		case 0:
			zoneType = "shop";
			break;
        //活动
		case 1:
            zoneType = "activity";
			break;
		case 2:
			zoneType = "mall";
			break;
		case 3:
			zoneType = "shop";
			break;
		case 4:
			zoneType = "live";
			break;
		}
		loadZones();
	}

	private void loadZones() {
		// In the constructor filters is always still null, so construction always issues a
		// request, with this object as the callback.
		if (filters == null || filters.size() == 0) {
			SortController controller = new SortController(this);
			controller.requestSortData();
		}
	}

	public void toggleDropdown(View parent, final TextView title, final ImageView arrow) {
		// The popup, the PopFilterView and the adapter are rebuilt after every dismissal, since
		// each dismiss path nulls popupWindow. Each new adapter is given the filters as they are
		// at build time.
		if (popupWindow == null) {
			final PopFilterView parentView = new PopFilterView(mContext);
			parentView.setOnListViewListener(this);
			filterAdapter = new FilterListAdapter(mContext);
			parentView.setFirstListAdapter(filterAdapter);
			filterAdapter.setSelectedIndex(selectedIndex);
			// If the data has not arrived yet, the list opens empty. applyZones later updates only
			// the title, not an adapter that already exists.
			if (filters != null && filters.size() > 0) {
				filterAdapter.setItems(filters);
			}
			parentView.setSecondListVisible(false);
			popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// A translucent black background dims the screen behind the full-size popup.
			ColorDrawable cd = new ColorDrawable(0xb0000000);
			popupWindow.setBackgroundDrawable(cd);
			// tapping outside the list closes the popup
			parentView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (popupWindow != null) {
						popupWindow.dismiss();
						popupWindow = null;
					}
				}
			});
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					// Nulling the field here also covers dismissals that do not pass through this
					// class, such as focus loss, so the next toggle builds a fresh popup.
					popupWindow = null;
					if (arrow != null) {
						arrow.setImageResource(R.drawable.floor_arrow_down);
						arrow.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.arrow_rotate));
					}
					if (title != null) {
						title.setTextColor(mContext.getResources().getColor(R.color.text_dark));

					}
				}
			});
		}

		// A popup built just above is never showing yet, so the first call after each rebuild
		// always shows it.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		} else {
			if (arrow != null){
				arrow.setImageResource(R.drawable.floor_arrow_up);
				arrow.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.arrow_rotate));
			}
            if (title != null) {
                title.setTextColor(mContext.getResources().getColor(R.color.main_pink));
            }
            popupWindow.setAnimationStyle(R.style.FilterPopupAnimation);
			// Making it focusable lets the popup take key and outside-touch events while it is
			// open.
			popupWindow.setFocusable(true);
			popupWindow.update();
			popupWindow.showAsDropDown(parent);
		}
	}

	@Override
	public void onFirstListItemClick(int position) {
		// A position at or beyond the list size skips the selection, but the popup is still
		// dismissed below.
		if (filters != null && filters.size() > position) {
			selectedIndex = position;
			filterAdapter.setSelectedIndex(position);
			filterAdapter.notifyDataSetChanged();
			// The title and the callback are both skipped when no ViewBaseAction has been set.
			if (viewAction != null) {
				if (titleView != null)
					titleView.setText(filters.get(position).name);
				viewAction.onFilterSelected(filters.get(position).id, filters.get(position).name);
			}
		}
		// Dismissing fires onDismiss, which restores the down arrow and the dark title color.
		popupWindow.dismiss();
	}

	@Override
	public void onSecondListItemClick(int position) {

	}

	@Override
	public void onDataLoaded(Object data) {
		// The cast assumes SortController always delivers a ZoneModel.
		handleZoneModel((ZoneModel) data);
	}

	/**
	 * Failures are ignored. filters stays null, and any dropdown opened afterwards shows an empty
	 * list.
	 */
	@Override
	public void onLoadFailed() {
	}

	public void handleZoneModel(ZoneModel zoneModel) {
		processZoneModel(zoneModel);
	}

	private void processZoneModel(ZoneModel zoneModel) {
		if (zoneModel != null && zoneModel.meta != null) {
			// Zones are applied only when the meta status is 0. Any other status, or a missing
			// model or meta, leaves filters unchanged.
			if (zoneModel.meta.status == 0)
				applyZones(zoneModel.zoneList);
		}
	}

	private void applyZones(List<Zone> zones) {
		if (zones != null && zones.size() > 0) {
			for (Zone zone : zones) {
				// The match ignores case, and the loop stops at the first matching zone.
				if (zoneType.equalsIgnoreCase(zone.id)) {
					// filters refers to the zone's own list, so the removal below also changes the
					// loaded model.
					filters = zone.secondList;
					//移掉只看代金券
					for(int i = 0; filters != null && i < filters.size(); i ++){
						if ("只看代金券".equals(filters.get(i).name)){
							filters.remove(i);
						}
					}
					if (titleView != null && filters != null && selectedIndex < filters.size())
						titleView.setText(filters.get(selectedIndex).name);
					break;
				}
			}
		}
	}
}
