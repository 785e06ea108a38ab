/*
 * Handles the commodity detail screen's options menu: one item returns to the home screen and the
 * other opens the message center. Returning true marks the click as consumed; any other item
 * returns false so other handlers can take it.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.content.Intent;
import android.view.MenuItem;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;
import com.ixvonor.rongyiguang.ui.HomeScreenActivity;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;

import de.greenrobot.event.EventBus;

class OptionsMenuItemListener implements MenuItem.OnMenuItemClickListener {
    private final CommodityDetailFragment detailFragment;

    OptionsMenuItemListener(CommodityDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.goto_index_btn:
                // Starts the home screen, posts "gotoHome" on the default EventBus for
                // subscribers, then finishes the hosting activity so this screen leaves the back
                // stack.
                Intent intent = new Intent(detailFragment.getActivity(), HomeScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                detailFragment.startActivity(intent);
                EventBus.getDefault().post("gotoHome");
                detailFragment.getActivity().finish();
                return true;
            case R.id.action_mall_message:
                // When Utils.requireLogin returns false, handling stops here but the click still
                // counts as consumed.
                if (!Utils.requireLogin(detailFragment.getActivity())) {
                    return true;
                }
                if (Utils.isImLoggedIn()) {
                    detailFragment.startActivity(new Intent(detailFragment.getActivity(),
                            MessagesCenterActivity.class));
                } else {
                    // Without an IM session the user is told so. If the push service exists, it is
                    // marked as having a pending IM login and asked to carry it out; the message
                    // center is not opened on this tap.
                    ToastHelper.show(detailFragment.getActivity(), detailFragment.getString(R.string.im_not_logged_in));
                    if (AppApplication.getInstance().getPushService() != null) {
                        AppApplication.getInstance().getPushService().setImLoginPending(true);
                        AppApplication.getInstance().getPushService().loginImIfPending();
                    }
                }
                return true;
            default:
                break;
        }
        return false;
    }
}
