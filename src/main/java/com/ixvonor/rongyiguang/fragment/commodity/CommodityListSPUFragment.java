/*
 * Shows a refreshable list of SPU entries for one commodity, fetched by the commodity id and
 * system number passed in the fragment arguments. When the view is created, setupList sets the
 * layout manager and builds the adapter, and refreshData then starts a load at once.
 * SpuListCallback receives the result, stops the spinner and fills the adapter, attaching it to
 * the list on the first non-null response. The options menu reuses the home navigation menu with
 * search hidden and opens a popup that leads home or to messages. Paging is not supported:
 * loadMoreData only hides the progress indicator.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommodityListSPUAdapter;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseRecycleRefreshFragment;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;
import com.ixvonor.rongyiguang.model.CommodityListBySPUModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.commodity.GetCommodityListBySPUController;
import com.ixvonor.rongyiguang.param.CommodityListBySPUParam;
import com.ixvonor.rongyiguang.ui.HomeScreenActivity;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.IconPopupMenu;
import com.ixvonor.rongyiguang.view.PictureLinearLayoutManager;

import de.greenrobot.event.EventBus;

/**
 * 商品SPU列表
 */
public class CommodityListSPUFragment extends BaseRecycleRefreshFragment {

    /**
     * Created lazily on the first refreshData call and reused for every later refresh, always
     * reporting to the same listener.
     */
    private GetCommodityListBySPUController listController;

    /**
     * Package-private so SpuListCallback can clear and refill it; it is not attached to the list
     * until the first non-null result arrives.
     */
    CommodityListSPUAdapter adapter;

    private String commodityId;
    private String systemNumber;


    /**
     * Built during field initialisation, so the callback holds this fragment from construction
     * onward.
     */
    private UiDisplayListener<CommodityListBySPUModel> listener = new SpuListCallback(this);

    /**
     * Values go under the "id" and "number" keys, which onCreate reads back; keeping them in the
     * arguments Bundle lets them survive fragment recreation.
     */
    public static CommodityListSPUFragment newInstance(String commodityId, String systemNumber) {
        CommodityListSPUFragment fragment = new CommodityListSPUFragment();
        Bundle args = new Bundle();
        args.putString("id", commodityId);
        args.putString("number", systemNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        Bundle argument = getArguments();
        // If the fragment was built without newInstance, both fields stay null and the request is
        // sent with null values.
        if (argument != null) {
            commodityId = argument.getString("id");
            systemNumber = argument.getString("number");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The shared home menu is inflated and then its search action is hidden; every other item
        // stays visible.
        inflater.inflate(R.menu.home_navi_menu, menu);
        MenuItem search = menu.findItem(R.id.action_search);
        search.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The anchor is looked up in the activity's view hierarchy rather than this fragment's
        // layout, and is used only to position the popup.
        final View menu_hot = getActivity().findViewById(R.id.action_more);
        switch (item.getItemId()) {
            case R.id.action_more:
                showPopup(menu_hot);
                return true;
        }

        // Items not handled here fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 显示弹出菜单
     */
    public void showPopup(View v) {
        IconPopupMenu popup = new IconPopupMenu(getActivity(), v, R.menu.popup_menu);
        popup.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_home:
                        Intent upIntent = new Intent(getActivity(), HomeScreenActivity.class);
                        upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(upIntent);
                        // The home screen is started first, then "gotoHome" is posted to EventBus
                        // subscribers, and finally this activity is closed.
                        EventBus.getDefault().post("gotoHome");
                        getActivity().finish();
                        return true;

                    case R.id.menu_message:
                        // Continues only when requireLogin returns true; otherwise nothing else
                        // happens and the click is still reported as handled.
                        if (Utils.requireLogin(getActivity())) {
                            if (Utils.isImLoggedIn()) {
                                startActivity(new Intent(getActivity(), MessagesCenterActivity.class));
                            } else {
                                ToastHelper.show(getActivity(), getString(R.string.im_relogining));
                                // The push service may be absent, in which case only the toast
                                // appears.
                                if (AppApplication.getInstance().getPushService() != null) {
                                    AppApplication.getInstance().getPushService().setImLoginPending(true);
                                    AppApplication.getInstance().getPushService().loginImIfPending();
                                }
                            }
                        }
                        return true;
                    default:
                        // Any other popup item is reported as unhandled.
                        return false;
                }
            }
        });

        popup.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupList must run before refreshData so that the adapter exists by the time the
        // callback fires.
        setupList();
        refreshData();
    }

    private void setupList() {
        final PictureLinearLayoutManager layoutManager = new PictureLinearLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);
        // The adapter is created here but not set on the RecyclerView; handleResult attaches it.
        adapter = new CommodityListSPUAdapter(getActivity());
    }

    @Override
    public void refreshData() {
        if (listController == null) {
            listController = new GetCommodityListBySPUController(listener);
        }

        CommodityListBySPUParam param = new CommodityListBySPUParam();
        param.commodityId = commodityId;
        param.systemNumber = systemNumber;
        // The spinner is turned on by hand here, and SpuListCallback turns it off on both success
        // and failure.
        recycleView.getSwipeToRefresh().setRefreshing(true);
        listController.loadBySpu(param);
    }

    @Override
    public void loadMoreData() {
        // With no paging, a load-more request only hides its progress indicator right away.
        recycleView.hideMoreProgress();
    }
}
