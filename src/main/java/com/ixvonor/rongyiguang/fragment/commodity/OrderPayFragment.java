/*
 * Lets the user choose a payment method for one or more orders, then starts the payment and opens
 * a result screen. newInstance packs the prices and order numbers into arguments, and onCreate
 * reads them back. onViewCreated shows the prices, onChoosePay records the chosen method in mType,
 * and onApply sends a payment request through RequestPaymentController. paymentListener branches
 * on the response's info.type, either opening a web page or handing the body to PayHelper. The
 * outcome comes back through onPayResult or as a String posted on the default EventBus, which the
 * fragment joins in onCreate and leaves in onDestroy.
 */
package com.ixvonor.rongyiguang.fragment.commodity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.RequestPaymentModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.RequestPaymentController;
import com.ixvonor.rongyiguang.param.RequestPaymentParam;
import com.ixvonor.rongyiguang.ui.CommodityPaymentFailActivity;
import com.ixvonor.rongyiguang.ui.CommodityPaymentSuccessActivity;
import com.ixvonor.rongyiguang.ui.PayWebDetailActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import msp.PayHelper;

public class OrderPayFragment extends BaseFragment implements PayHelper.PayOrderListener {

    /**
     * The view fields are package-private and unannotated because OrderPayFragment$$ViewInjector
     * assigns and clears them directly.
     */
    TextView applyText;
    TextView allPriceText;
    TextView originalPriceText;
    ImageView wechatCheck;
    ImageView bankCheck;
    ImageView alipayCheck;

    View aliPayLayout;
    TextView postageText;

    /**
     * Order number from the latest payment response. It stays null until a response with a body
     * arrives, and the success screens receive it.
     */
    String orderNum;

    PayHelper payHelper;

    /**
     * Created lazily by whichever pay method runs first, then reused for later attempts.
     */
    private RequestPaymentController paymentController;

    /**
     * Payment method code: 0 Alipay, 2 WeChat, 3 bank. It starts at 0, so tapping pay before
     * choosing a row takes the Alipay path.
     */
    private int mType = 0;
    private double oldPrice;
    private double payPrice;
    private double postage;
    private ArrayList<String> orderNums;

    /**
     * The prices are passed only for display. The payment request sends just the order numbers.
     */
    public static OrderPayFragment newInstance(double orderPayPrice, double orderOldPrice, double postage, ArrayList<String> orderNums) {
        OrderPayFragment fragment = new OrderPayFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("orderPayPrice", orderPayPrice);
        bundle.putDouble("orderOldPrice", orderOldPrice);
        bundle.putDouble("orderPostage", postage);
        bundle.setClassLoader(String.class.getClassLoader());
        bundle.putStringArrayList("data", orderNums);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().setClassLoader(String.class.getClassLoader());
            orderNums = getArguments().getStringArrayList("data");
            payPrice = getArguments().getDouble("orderPayPrice", 0);
            oldPrice = getArguments().getDouble("orderOldPrice", 0);
            postage = getArguments().getDouble("orderPostage", 0);
        }
        // Registering here and unregistering in onDestroy means onEvent receives posted strings
        // for the fragment's whole life, not only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_pay;
    }

    /**
     * Only fragments registered on the bus that is passed in hear this. OrderPayFragment registers
     * on the default bus, so callers must pass that one to close its activity.
     */
    public static void postPayFinish(EventBus eventBus) {
        eventBus.post("orderPayFinish");
    }

    /**
     * EventBus delivers every String posted on the default bus here, and strings other than these
     * five are ignored. "iwxPaySuccess" passes orderNum to the success screen, so it is null if no
     * payment response has arrived yet.
     */
    public void onEvent(String event) {
        switch (event) {
            case "orderPayFinish":
            case "seeMyOrderListActivityFinish":
            case "gotoCommodityDetail":
                getActivity().finish();
                break;
            case "iwxPaySuccess":
                Intent intentPaySuccess = new Intent();
                intentPaySuccess.putExtra("data", orderNum);
                intentPaySuccess.setClass(getActivity(), CommodityPaymentSuccessActivity.class);
                startActivity(intentPaySuccess);
                break;
            case "iwxPayFail":
                startActivity(new Intent(getActivity(), CommodityPaymentFailActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The controller's listener is set to null so paymentListener, which touches views and the
        // activity, is no longer registered after destruction.
        if (paymentController != null) {
            paymentController.setListener(null);
        }

        if (payHelper != null) {
            // Destroying payHelper and dropping the reference means a later response would build a
            // fresh helper.
            payHelper.destroy();
            payHelper = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean aliSDK = mSharedPreferencesHelper.getBoolean("aliSdkEnable", true);
        boolean aliWEB = mSharedPreferencesHelper.getBoolean("aliWebEnable", true);
        boolean isInstallAli = PayHelper.isAliPayInstalled(getActivity());
        // This reduces to aliWEB or (aliSDK and Alipay installed). For example, with aliSDK true,
        // aliWEB false and Alipay not installed, both sides are false, so the Alipay row is
        // hidden.
        if ((aliSDK || aliWEB) && (aliSDK && isInstallAli || aliWEB)) {
            aliPayLayout.setVisibility(View.VISIBLE);
        } else {
            aliPayLayout.setVisibility(View.GONE);
        }

        applyText.setText(getString(R.string.make_a_payment));
        allPriceText.setText(String.format(getString(R.string.mall_commodity_price_with_symbol), Utils.formatTwoDecimals(payPrice)));
        // setFlags replaces the paint's flags with the strike-through flag alone, crossing out the
        // original price.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceText.setText(String.format(getString(R.string.mall_commodity_price_with_symbol), Utils.formatTwoDecimals(oldPrice)));
        postageText.setText(String.format(getString(R.string.carriage_price), Utils.formatTwoDecimals(postage)));
    }

    /**
     * All three icons are first set to unchecked, so exactly one ends up checked when the id
     * matches a row. An unknown id clears all three and leaves mType unchanged.
     */
    void onChoosePay(View view) {
        int id = view.getId();
        alipayCheck.setImageResource(R.drawable.ool_icon_uncheck_data);
        wechatCheck.setImageResource(R.drawable.ool_icon_uncheck_data);
        bankCheck.setImageResource(R.drawable.ool_icon_uncheck_data);
        if (id == R.id.llAliPay) {
            mType = 0;
            alipayCheck.setImageResource(R.drawable.ool_icon_checked_data);
        } else if (id == R.id.llWechatApp) {
            mType = 2;
            wechatCheck.setImageResource(R.drawable.ool_icon_checked_data);
        } else if (id == R.id.llBank) {
            mType = 3;
            bankCheck.setImageResource(R.drawable.ool_icon_checked_data);
        }
    }

    void onApply() {
        if (mType == 0) {
            payByAliSdk();
        } else if (mType == 2) {
            payByWechat();
        } else if (mType == 3) {
            payByBank();
        }
    }

    /**
     * The path is chosen from two preference flags, each defaulting to true, and from whether
     * Alipay is installed. SDK payment is used only when it is enabled and installed. Otherwise
     * the web flow is used if allowed, with an error toast only when the SDK is enabled but
     * unusable. Nothing happens when orderNums is null, or when both flags are off.
     */
    private void payByAliSdk() {
        if (orderNums != null) {
            boolean isInstallAli = PayHelper.isAliPayInstalled(getActivity());
            boolean aliSDK = mSharedPreferencesHelper.getBoolean("aliSdkEnable", true);
            boolean aliWEB = mSharedPreferencesHelper.getBoolean("aliWebEnable", true);
            if (aliSDK) {
                if (isInstallAli) {
                    if (paymentController == null) {
                        paymentController = new RequestPaymentController(paymentListener);
                    }
                    // The button stays disabled and the dialog stays up until paymentListener gets
                    // a result or a failure, which blocks a second concurrent request.
                    applyText.setEnabled(false);
                    ProgressDialogHelper.showDefault(getActivity());
                    ClickLog clickLog = new ClickLog();
                    clickLog.page = "payType";
                    clickLog.forum = "payType";
                    clickLog.channel = "AliPayApp";
                    // Requests event type "3". The branch taken afterwards depends on info.type in
                    // the response, not on this value.
                    paymentController.setPaymentParam(buildPaymentParam("3"));
                } else if (aliWEB) {
                    payByAliWeb();
                } else {
                    ToastHelper.show(getActivity(), getString(R.string.api_return_ali_config_error));
                }
            } else {
                if (aliWEB) {
                    payByAliWeb();
                }
            }
        }
    }

    /**
     * The value becomes paymentEventType, which is "3", "1" or "5" depending on the caller.
     */
    private RequestPaymentParam buildPaymentParam(String value) {
        RequestPaymentParam param = new RequestPaymentParam();
        param.orderNums = orderNums;
        param.paymentEventType = value;
        return param;
    }

    private void payByAliWeb() {
        if (orderNums != null) {
            if (paymentController == null) {
                paymentController = new RequestPaymentController(paymentListener);
            }
            applyText.setEnabled(false);
            ProgressDialogHelper.showDefault(getActivity());
            ClickLog clickLog = new ClickLog();
            clickLog.page = "payType";
            clickLog.forum = "payType";
            clickLog.channel = "AliWebPay";
            paymentController.setPaymentParamWithLog(buildPaymentParam("1"), clickLog);
        }
    }

    /**
     * WeChat payment is attempted only when the installed WeChat reports a supported API level at
     * or above the fixed threshold. Otherwise a hint toast is shown and no request is made.
     */
    private void payByWechat() {
        if (orderNums != null) {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
            int wxSdkVersion = iwxapi.getWXAppSupportAPI();
            boolean hasWxPay = wxSdkVersion >= 0x22000001;
            if (hasWxPay) {
                if (paymentController == null) {
                    paymentController = new RequestPaymentController(paymentListener);
                }
                applyText.setEnabled(false);
                ProgressDialogHelper.showDefault(getActivity());
                ClickLog clickLog = new ClickLog();
                clickLog.page = "payType";
                clickLog.forum = "payType";
                clickLog.channel = "WechatApp";
                paymentController.setPaymentParamWithLog(buildPaymentParam("5"), clickLog);
            } else {
                ToastHelper.show(getActivity(), R.string.wx_support_hint);
            }
        }
    }

    private UiDisplayListener<RequestPaymentModel> paymentListener = new UiDisplayListener<RequestPaymentModel>() {
        @Override
        public void onDataLoaded(RequestPaymentModel model) {
            // Re-enabling the button and dismissing the dialog come first, so they happen for
            // every outcome, including unknown info.type values that fall through every branch.
            applyText.setEnabled(true);
            ProgressDialogHelper.dismissCurrent();
            if (model != null && model.success) {
                if (model.info != null) {
                    // The web flow needs a body. Without one, nothing is shown beyond the
                    // dismissed dialog.
                    if (model.info.type == 1) { //支付宝wap支付
                        if (model.info.body != null) {
                            orderNum = model.info.body.orderNum;
                            Intent intent = new Intent();
                            intent.putExtra("type", 1);
                            intent.putExtra("url", model.info.body.sHtmlText);
                            intent.putExtra("orderId", orderNum);
                            intent.setClass(getActivity(), PayWebDetailActivity.class);
                            startActivity(intent);
                        }
                    } else if (model.info.type == 3) { //支付宝sdk支付
                        // The helper is created with this fragment as its listener, so the SDK
                        // payment result arrives in onPayResult.
                        if (payHelper == null) {
                            payHelper = new PayHelper(getActivity(), OrderPayFragment.this);
                        }
                        if (model.info.body != null) {
                            orderNum = model.info.body.orderNum;
                            // An empty or missing sign string counts as a failed deal, and the SDK
                            // is never called.
                            if (StringHelper.isNotEmpty(model.info.body.zhifubaoSign)) {
                                payHelper.aliPay(model.info.body.zhifubaoSign);
                            } else {
                                ToastHelper.show(getActivity(), R.string.deal_fail);
                            }
                        } else {
                            ToastHelper.show(getActivity(), R.string.deal_fail);
                        }
                    } else if (model.info.type == 5) {
                        if (payHelper == null) {
                            payHelper = new PayHelper(getActivity(), OrderPayFragment.this);
                        }
                        if (model.info.body != null) {
                            orderNum = model.info.body.orderNum;
                            payHelper.wechatPay(model.info.body);
                        } else {
                            ToastHelper.show(getActivity(), R.string.deal_fail);
                        }
                    }
                } else {
                    ToastHelper.show(getActivity(), R.string.deal_fail);
                }
            } else {
                // The server's message is preferred when present. A null model, or one without a
                // message, gets the generic failure text.
                if (model != null && StringHelper.isNotEmpty(model.message)) {
                    ToastHelper.show(getActivity(), model.message);
                } else {
                    ToastHelper.show(getActivity(), R.string.deal_fail);
                }
            }
        }

        @Override
        public void onLoadFailed() {
            // A transport failure also restores the button and dialog, so the user can retry.
            applyText.setEnabled(true);
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.request_fail);
        }
    };

    private void payByBank() {

    }

    @Override
    public void onPayResult(boolean success, String data) {
        if (success == false) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), CommodityPaymentFailActivity.class);
            intent.putExtra("errorMessage", data);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", orderNum);
            intent.setClass(getActivity(), CommodityPaymentSuccessActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause bracket each visible period under the same TAG
        // for analytics.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
