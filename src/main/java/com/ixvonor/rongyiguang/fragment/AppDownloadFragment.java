/*
 * Shows a pull-to-refresh list of downloadable apps. getFragmentView inflates the layout, binds
 * mLvList and runs setUpView, which creates the adapter and the controller, and onActivityCreated
 * then starts the first load. Every load goes through onRefreshStarted to the controller. The
 * controller reports back through onSuccessDisplay or onFailDisplay, which fill the list or show
 * the empty or error view. onDestroy clears the controller's listener so no late result reaches
 * this fragment.
 */
package com.ixvonor.rongyiguang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.AppDownloadAdapter;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.controller.AppDownloadController;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.AppDownloadModel;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.LoadingFooter;
import com.ixvonor.rongyiguang.view.PageListView;

/**
 * 应用下载
 */
public class AppDownloadFragment extends PullRefreshBaseFragment implements UiDisplayListener<AppDownloadModel> {
    @InjectView(R.id.lv_list)
    PageListView mLvList;
    private AppDownloadController mAppDownloadController;
    private AppDownloadAdapter mAppDownloadAdapter;

    public static AppDownloadFragment newInstance() {
        return new AppDownloadFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.include_pull_refresh_page_list_view, null);
        // Binding must happen before setUpView, which dereferences mLvList.
        ButterKnife.inject(this, rootView);
        setUpView();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefreshStarted(null);
    }

    private void setUpView(){
        mLvList.setEmptyImageResource(getResources().getDrawable(R.drawable.ic_img_empty));
        mLvList.setEmptyViewMsg(R.string.mall_floor_empty);
        mAppDownloadAdapter = new AppDownloadAdapter(getActivity());
        mLvList.setAdapter(mAppDownloadAdapter);
        // The footer stays in Loading until the first result or failure sets it back to Idle.
        mLvList.setState(LoadingFooter.State.Loading);

        // The controller is created only here, after the view exists, so the null check in
        // onRefreshStarted skips any refresh requested before that.
        mAppDownloadController = new AppDownloadController(getActivity(),this);

        // Both the empty view and the error view retry through the same refresh path as a pull
        // gesture.
        mLvList.setEmptyButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshStarted(null);
            }
        });

        mLvList.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshStarted(null);
            }
        });
    }

    @Override
    public void onRefreshStarted(View view) {
        super.onRefreshStarted(view);
        if(mAppDownloadController != null)
            mAppDownloadController.loadData();
    }

    @Override
    public void onSuccessDisplay(AppDownloadModel data) {
        mLvList.setState(LoadingFooter.State.Idle);
        if (mPtrLayout != null) {
            mPtrLayout.setRefreshing(false);
            mPtrLayout.setRefreshComplete();
        }
        // Status 0 means success: a non-empty result replaces the adapter data, and an empty one
        // shows the empty view. Any other status only shows the server message, if there is one.
        if(data != null && data.getMeta() != null && data.getMeta().getStatus() == 0){
            if(data.getResult().size() > 0){
                mAppDownloadAdapter.setListData(data.getResult());
            }else{
                mLvList.showEmptyView();
            }
        }else if(data != null && data.getMeta() != null && StringHelper.isNotEmpty(data.getMeta().getMsg())){
            ToastHelper.show(data.getMeta().getMsg());
        }
    }

    @Override
    public void onFailDisplay() {
        if (mPtrLayout != null) {
            mPtrLayout.setRefreshing(false);
        }
        // The error view's button, set in setUpView, reloads through onRefreshStarted.
        mLvList.showErrorView();
        mLvList.setState(LoadingFooter.State.Idle);
    }

    @Override
    public void onDestroy() {
        if (mAppDownloadController != null) {
            mAppDownloadController.setUiDisplayListener(null);
        }
        super.onDestroy();
    }
}
