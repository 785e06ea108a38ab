/*
 * Shows a one-column picker of refund methods, express companies or refund reasons, chosen by the
 * integer "id" extra. onCreate binds the list, then fills it either from a static cache shared by
 * all instances or by starting the matching controller. That controller's listener turns each
 * response into TextIdData rows and appends them to both the cache and the adapter. Tapping a row
 * finishes the activity with RESULT_OK and the chosen row in the "data" extra. Each load shows a
 * progress dialog that its response and failure paths dismiss.
 */
package com.ixvonor.rongyiguang.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.TextIdAdapter;
import com.ixvonor.rongyiguang.bean.TextIdData;
import com.ixvonor.rongyiguang.model.ExpressListModel;
import com.ixvonor.rongyiguang.model.RefundReasonTypeModel;
import com.ixvonor.rongyiguang.model.RefundTypeModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.ExpressListController;
import com.ixvonor.rongyiguang.network.controller.myorder.RefundReasonTypeController;
import com.ixvonor.rongyiguang.network.controller.myorder.RefundTypeController;
import com.ixvonor.rongyiguang.param.BaseListParam;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 商家处理退单：退单方式、物流列表、退单理由
 */
public class AfterSalesChooseDataActivity extends Activity {

    /**
     * Assigned by the generated ViewInjector during ButterKnife.inject, so it is null before that
     * call and after reset.
     */
    RecyclerView recyclerView;
    TextIdAdapter adapter;

    //物流公司
    ExpressListController expressListController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_choose_data);
        // Must come before any use of recyclerView, which this call fills in from the layout.
        ButterKnife.inject(this);
        // Defaults to 0 when the extra is missing. Values other than 0, 1 or 2 start no load and
        // make row taps do nothing.
        mType = getIntent().getIntExtra("id", 0);
        //mType:0 退单  1:物流列表  2:退单理由列表
        adapter = new TextIdAdapter(this);

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter.getItemAt(position) != null) {
                    TextIdData data = adapter.getItemAt(position);
                    if (mType == 0 || mType == 1 || mType == 2) {
                        // The launching intent itself is reused as the result, so the caller gets
                        // back its own extras plus "data".
                        Intent intent = getIntent();
                        // Sets the class loader the extras use when TextIdData is unparcelled from
                        // them.
                        intent.setExtrasClassLoader(TextIdData.class.getClassLoader());
                        intent.putExtra("data", data);
                        AfterSalesChooseDataActivity.this.setResult(RESULT_OK, intent);
                        AfterSalesChooseDataActivity.this.finish();
                    }

                }
            }
        });
        // The adapter is attached before any load starts, because the listeners add rows to it
        // directly.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (mType == 0) {
            // Each static list is created before loading because the listeners append to it
            // without a null check. An empty list means nothing is cached yet, so a fetch starts.
            // A filled one is shown without a network call.
            if (refundTypeItems == null) {
                refundTypeItems = new ArrayList<TextIdData>();
            }
            if (refundTypeItems.size() == 0) {
                loadRefundTypes();
            } else {
                adapter.addItems(refundTypeItems);
            }
        } else if (mType == 1) {
            if (expressItems == null) {
                expressItems = new ArrayList<TextIdData>();
            }
            if (expressItems.size() == 0) {
                loadExpressList();
            } else {
                adapter.addItems(expressItems);
            }
        } else if (mType == 2) {
            if (refundReasonItems == null) {
                refundReasonItems = new ArrayList<TextIdData>();
            }
            if (refundReasonItems.size() == 0) {
                loadRefundReasonTypes();
            } else {
                adapter.addItems(refundReasonItems);
            }
        }
    }

    /**
     * The controller is created once per activity and reused. Each call starts from a fresh
     * default BaseListParam, and later pages are requested by the listener through loadNextPage on
     * the same controller.
     */
    private void loadExpressList() {
        if (expressListController == null) {
            expressListController = new ExpressListController(expressListListener);
        }
        BaseListParam param = new BaseListParam();
        expressListController.baseListParam = param;
        ProgressDialogHelper.showDefault(this);
        expressListController.loadData();
    }

    /**
     * Which list this instance shows. It is set once in onCreate and checked again on each row
     * tap.
     */
    int mType;
    private UiDisplayListener<ExpressListModel> expressListListener = new UiDisplayListener<ExpressListModel>() {
        @Override
        public void onDataLoaded(ExpressListModel data) {
            handleExpressListResponse(data);
        }

        // Each page maps name to text and id to id, then goes into the static cache and the
        // adapter. While currentPage < totalPage the next page is requested under a new dialog.
        // With totalPage 3, pages 1 and 2 each trigger a fetch, and page 3 stops because 3 < 3 is
        // false.
        public void handleExpressListResponse(final ExpressListModel data) {
            ProgressDialogHelper.dismissCurrent();
            if (data != null && data.success) {
                // A successful result without info or list dismisses the dialog but adds no row
                // and shows no toast.
                if (data.info != null && data.info.list != null) {
                    if (data.info.list.size() > 0) {
                        int count = data.info.list.size();
                        ArrayList<TextIdData> pageItems = new ArrayList<TextIdData>();
                        for (int i = 0; i < count; i++) {
                            ExpressListModel.ExpressData expressData = data.info.list.get(i);
                            TextIdData expressItem = new TextIdData();
                            expressItem.text = expressData.name;
                            expressItem.id = expressData.id;
                            pageItems.add(expressItem);
                        }
                        expressItems.addAll(pageItems);
                        adapter.addItems(pageItems);
                        if (data.info.currentPage < data.info.totalPage) {
                            ProgressDialogHelper.showDefault(AfterSalesChooseDataActivity.this);
                            expressListController.loadNextPage();
                        }
                    } else {
                        // An empty list yields one row with type "1", id "0" and no text set. That
                        // row also makes the cache non-empty, so later opens show it without
                        // refetching.
                        TextIdData expressData = new TextIdData();
                        expressData.type = "1";
                        expressData.id = "0";
                        expressItems.add(expressData);
                        adapter.addItem(expressData);
                    }
                }
            } else {
                ToastHelper.show(AfterSalesChooseDataActivity.this, getString(R.string.loadingFailed));
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(AfterSalesChooseDataActivity.this, getString(R.string.loadingFailed));
        }
    };

    //商家处理退单：退单方式
    private RefundTypeController refundTypeController;
    private UiDisplayListener<RefundTypeModel> refundTypeListener = new UiDisplayListener<RefundTypeModel>() {
        @Override
        public void onDataLoaded(RefundTypeModel result) {
            handleRefundTypesResponse(result);
        }

        public void handleRefundTypesResponse(RefundTypeModel result) {
            ProgressDialogHelper.dismissCurrent();
            if (result != null && result.success) {
                if (result.info != null) {
                    RefundTypeModel.TextIdDataList dataList = result.info;
                    // The whole cache is handed to the adapter. It holds only these new rows,
                    // because a fetch starts only when the cache was empty. A missing or empty
                    // list adds nothing and shows no message, so the next open fetches again.
                    if (dataList.list != null && dataList.list.size() > 0) {
                        int count = dataList.list.size();
                        for (int i = 0; i < count; i++) {
                            RefundTypeModel.TextIdData type = dataList.list.get(i);
                            TextIdData textIdData = new TextIdData();
                            textIdData.text = type.name;
                            textIdData.id = type.id;
                            refundTypeItems.add(textIdData);
                        }
                        adapter.addItems(refundTypeItems);
                    }
                }
            } else {
                ToastHelper.show(AfterSalesChooseDataActivity.this, R.string.loadingRefundTypeFailed);
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(AfterSalesChooseDataActivity.this, R.string.loadingRefundTypeFailed);

        }
    };

    /**
     * Static caches outlive the activity and are shared by every instance in the process. They are
     * filled once and never cleared here.
     */
    static ArrayList<TextIdData> refundTypeItems;

    private void loadRefundTypes() {
        if (refundTypeController == null) {
            refundTypeController = new RefundTypeController(refundTypeListener);
        }
        ProgressDialogHelper.showDefault(this);
        refundTypeController.loadData();
    }

    private RefundReasonTypeController refundReasonTypeController;
    static ArrayList<TextIdData> refundReasonItems;
    private UiDisplayListener<RefundReasonTypeModel> refundReasonTypeListener = new UiDisplayListener<RefundReasonTypeModel>() {
        @Override
        public void onDataLoaded(RefundReasonTypeModel result) {
            handleRefundReasonTypesResponse(result);
        }

        public void handleRefundReasonTypesResponse(RefundReasonTypeModel result) {
            ProgressDialogHelper.dismissCurrent();
            if (result != null && result.success) {
                if (result.info != null && result.info.list != null) {
                    // Reason responses reuse RefundTypeModel's list type. An empty list is not
                    // special-cased: the loop adds nothing and the adapter receives the
                    // still-empty cache.
                    RefundTypeModel.TextIdDataList dataList = result.info;
                    int count = dataList.list.size();
                    for (int i = 0; i < count; i++) {
                        RefundTypeModel.TextIdData reason = dataList.list.get(i);
                        TextIdData textIdData = new TextIdData();
                        textIdData.text = reason.name;
                        textIdData.id = reason.id;
                        refundReasonItems.add(textIdData);
                    }
                    adapter.addItems(refundReasonItems);
                }
            } else {
                ToastHelper.show(AfterSalesChooseDataActivity.this, R.string.loadingRefundReasonTypeFailed);
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(AfterSalesChooseDataActivity.this, R.string.loadingRefundReasonTypeFailed);

        }
    };

    private void loadRefundReasonTypes() {
        if (refundReasonTypeController == null) {
            refundReasonTypeController = new RefundReasonTypeController(refundReasonTypeListener);
        }
        ProgressDialogHelper.showDefault(this);
        refundReasonTypeController.loadData();
    }

    static ArrayList<TextIdData> expressItems;

    /**
     * Called by the generated injector when the back view is clicked.
     */
    void closeActivity() {
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng counts a page session from this call to the matching onPause, so the two must stay
        // paired.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears each controller's listener so a response arriving after destruction is not handed
        // to this activity's handlers, which touch its dialog and adapter.
        if (expressListController != null) {
            expressListController.setListener(null);
        }
        if (refundTypeController != null) {
            refundTypeController.setListener(null);
        }
        if (refundReasonTypeController != null) {
            refundReasonTypeController.setListener(null);
        }
        // Runs the injector's reset, which nulls recyclerView.
        ButterKnife.reset(this);
    }
}
