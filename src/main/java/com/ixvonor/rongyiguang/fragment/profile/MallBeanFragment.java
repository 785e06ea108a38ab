/*
 * Shows the user's mall bean screen: a bean text, a rules link, an exchange-record link and a
 * detail list. The injector fills the view fields and click bindings. onViewCreated then attaches
 * a linear layout manager and a MallBeanAdapter to the detail list. The rules link opens a fixed
 * web page in WebDetailActivity, using the label text as the title, and the exchange-record link
 * starts MallBeanExchangerRecordActivity.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.MallBeanAdapter;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.ui.MallBeanExchangerRecordActivity;
import com.ixvonor.rongyiguang.ui.WebDetailActivity;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public class MallBeanFragment extends BaseFragment {

    private MallBeanAdapter adapter;
    /**
     * Package-private so the view injector in this package can assign it.
     */
    TextView tvMallBean;
    TextView tvMallBeanRule;
    TextView tvExchangeRecord;
    RecyclerView rvMallBeanDetail;

    public static MallBeanFragment newInstance() {
        return new MallBeanFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, when the injected rvMallBeanDetail can be used.
        initViews();
    }

    private void initViews() {
        adapter = new MallBeanAdapter(getActivity());
        rvMallBeanDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMallBeanDetail.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_bean_layout;
    }

    void onMallBeanRules() {
        // The rules label's current text becomes the web page's title, so the title follows the
        // label's text.
        String text = (String) tvMallBeanRule.getText();
        String url = "http://term_support.shop.example/activity/static/faq/index.html";
        Intent intent = new Intent(getActivity(),WebDetailActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",text);
        startActivity(intent);
    }

    void onExchangerRecord() {
        // Reached through the exchange-record click binding.
        Utils.startActivityByClass(getActivity(), MallBeanExchangerRecordActivity.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        // Starts the analytics page record that onPause ends.
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
