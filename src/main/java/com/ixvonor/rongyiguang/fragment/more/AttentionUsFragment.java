/*
 * Shows a pull-to-refresh screen whose single text view is filled with content fetched by
 * AttentionUsInfoController. createContentView inflates and binds the layout, and
 * onActivityCreated runs the first load. loadData creates one controller lazily, and that
 * controller reports back through displayListener. Both listener callbacks stop the refresh
 * spinner. A usable result writes its contents into the text view, and an error message is
 * toasted. onDestroy detaches the listener from the controller, and onResume and onPause bracket
 * the page for MobclickAgent analytics.
 */
package com.ixvonor.rongyiguang.fragment.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BasePullRefreshFragment;
import com.ixvonor.rongyiguang.model.AttentionUsModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.attentionus.AttentionUsInfoController;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 关注我们
 */
public class AttentionUsFragment extends BasePullRefreshFragment {

    private AttentionUsInfoController infoController;
    @InjectView(R.id.mTvContent)
    TextView contentText;

    public static AttentionUsFragment newInstance() {
        return new AttentionUsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated without a parent and returned to the base class. ButterKnife.inject must run
        // here, before any callback uses contentText.
        View rootView = inflater.inflate(R.layout.fragment_attention_us, null, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    public void loadData() {
        // One controller is reused across refreshes, so every pull calls loadData on the same
        // instance with the same listener.
        if (infoController == null) {
            infoController = new AttentionUsInfoController(displayListener);
        }
        infoController.loadData();
    }

    /**
     * 关注我们信息的回调
     */
    private UiDisplayListener<AttentionUsModel> displayListener = new UiDisplayListener<AttentionUsModel>() {


        @Override
        public void onDataLoaded(AttentionUsModel object) {
            display(object);
        }

        @Override
        public void onLoadFailed() {
            swipeRefreshLayout.setRefreshing(false);
        }

        public void display(AttentionUsModel attentionUsModel) {
            swipeRefreshLayout.setRefreshing(false);
            if (attentionUsModel == null) return;
            // Text is shown only when state is 0 and contents is non-empty. Otherwise a non-empty
            // errorMsg is toasted. A null model, or one with neither value, changes nothing except
            // the stopped spinner.
            if (attentionUsModel.state == 0 && StringHelper.isNotEmpty(attentionUsModel.contents)) {
                contentText.setText(attentionUsModel.contents);

            } else if (attentionUsModel != null && StringHelper.isNotEmpty(attentionUsModel.errorMsg)) {
                ToastHelper.show(getActivity(), attentionUsModel.errorMsg);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (infoController != null) {
            infoController.setListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
