/*
 * Shows the red envelope list for one commodity in a vertical RecyclerView. newInstance stores a
 * parcelable request parameter and a commodity id in the arguments, and onCreate reads them back.
 * onViewCreated builds the adapter and starts the request behind a progress dialog. The listener
 * sends results to handleRedEnvelopes, which fills the adapter's usable and unusable sections or
 * shows a toast. onResume and onPause report page start and end under TAG, and onDestroy detaches
 * the listener from the controller.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommodityRebateAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.model.UseOrUnUsedRedEnvelopeModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.packets.UseOrUnUsedRedEnvelopeListController;
import com.ixvonor.rongyiguang.param.RedEnvelopeListParam;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

public class CommodityRebateFragment extends BaseFragment {
    private UseOrUnUsedRedEnvelopeListController redEnvelopeController;
    private RedEnvelopeListParam redEnvelopeParam;

    /**
     * Set by CommodityRebateFragment$$ViewInjector.inject and nulled by its reset; it must be
     * bound before onViewCreated runs, because that method uses it at once.
     */
    RecyclerView mRecyclerView;

    CommodityRebateAdapter rebateAdapter;
    String commodityId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_commodity_rebate;
    }

    /**
     * The keys "data" and "id" must match the ones onCreate reads, or both fields stay null.
     */
    public static CommodityRebateFragment newInstance(RedEnvelopeListParam param, String pid) {
        CommodityRebateFragment fragment = new CommodityRebateFragment();
        Bundle info = new Bundle();
        info.putParcelable("data", param);
        info.putString("id", pid);
        fragment.setArguments(info);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Both values are read only when "data" is present; otherwise redEnvelopeParam stays null
        // and is still passed to fetchRedEnvelopeList.
        if (bundle != null && bundle.containsKey("data")) {
            redEnvelopeParam = getArguments().getParcelable("data");
            commodityId = getArguments().getString("id");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before requestRebates so that handleRedEnvelopes always has a
        // target when the response arrives.
        rebateAdapter = new CommodityRebateAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(rebateAdapter);

        requestRebates();
    }

    private void requestRebates() {
        // The controller is created on the first call and reused afterwards, so onDestroy has a
        // single listener to clear.
        if (redEnvelopeController == null) {
            redEnvelopeController = new UseOrUnUsedRedEnvelopeListController(resultListener);
        }
        ProgressDialogHelper.showDefault(getActivity());
        redEnvelopeController.fetchRedEnvelopeList(redEnvelopeParam);
    }

    /**
     * Both callbacks dismiss the progress dialog opened in requestRebates; on failure only the
     * generic failure toast is shown.
     */
    private UiDisplayListener<UseOrUnUsedRedEnvelopeModel> resultListener = new
            UiDisplayListener<UseOrUnUsedRedEnvelopeModel>() {
                @Override
                public void onDataLoaded(UseOrUnUsedRedEnvelopeModel result) {
                    handleRedEnvelopes(result);
                }

                @Override
                public void onLoadFailed() {
                    ProgressDialogHelper.dismissCurrent();
                    ToastHelper.show(getActivity(), R.string.request_failed_txt);
                }
            };

    /**
     * There are four outcomes: a null model or a success without result data shows the generic
     * failure toast; a failure shows the server's meta message, or the generic text when that
     * message is empty; a success fills each list that is non-empty. A success where both lists
     * are empty leaves the adapter unchanged and shows nothing.
     */
    public void handleRedEnvelopes(UseOrUnUsedRedEnvelopeModel model) {
        ProgressDialogHelper.dismissCurrent();
        if (model == null) {
            ToastHelper.show(getActivity(), R.string.request_failed_txt);
        } else if (model.isSuccess()) {
            if (model.result != null && model.result.data != null) {
                if (model.result.data.canUsedRedList != null && model.result.data.canUsedRedList.size() > 0) {
                    // Only the usable list is passed together with commodityId, so the adapter
                    // receives the commodity context for those entries alone.
                    rebateAdapter.setChosenData(model.result.data.canUsedRedList, commodityId);
                }
                if (model.result.data.notUsedRedList != null && model.result.data.notUsedRedList.size() > 0) {
                    rebateAdapter.setUnchosenData(model.result.data.notUsedRedList);
                }

            } else {
                ToastHelper.show(getActivity(), R.string.request_failed_txt);
            }
        } else {
            String msg = model.getMetaMessage();
            if (StringHelper.isEmpty(msg)) {
                msg = getString(R.string.request_failed_txt);
            }
            ToastHelper.show(getActivity(), msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The listener is an inner object that captures this fragment, so clearing it stops the
        // controller from calling back into a destroyed fragment.
        if (redEnvelopeController != null) {
            redEnvelopeController.setListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is paired with onPageEnd in onPause, under the same TAG, so each visible period is
        // reported as one page view.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
