/*
 * Shows one shopping guide's profile and lets the user take that guide as their own. The guide id
 * arrives in the arguments under "id", and onActivityCreated asks ShopGuideInfoController for the
 * guide. The result comes back through onDataLoaded or onLoadFailed and fills the avatar, name and
 * shop name. The button starts a two-step chain: AddShopGuideInfoController reports to
 * setPrivateListener, which calls createCustomer on success. CreateCustomerController then reports
 * to defaultInfoListener, which on success opens the message center and closes this screen.
 */
package com.ixvonor.rongyiguang.fragment.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.ShoppingGuideInfo;
import com.ixvonor.rongyiguang.im.ui.MessagesCenterActivity;
import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.model.SetPrivateGuideModel;
import com.ixvonor.rongyiguang.model.ShoppingGuideInfoModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.guide.AddShopGuideInfoController;
import com.ixvonor.rongyiguang.network.controller.guide.CreateCustomerController;
import com.ixvonor.rongyiguang.network.controller.guide.ShopGuideInfoController;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopGuideInfoFragment extends BaseFragment implements UiDisplayListener<ShoppingGuideInfoModel> {
    CircleImageView avatarView;
    TextView nameView;
    TextView shopNameView;
    Button sureButton;

    private String guideId;
    private ShopGuideInfoController guideInfoController;
    private AddShopGuideInfoController addGuideInfoController;
    private CreateCustomerController createCustomerController;

    /**
     * Set only from the loaded guide info and never cleared in this class. Once it is true,
     * submitGuideInfo shows a notice instead of starting the chain.
     */
    private boolean isDefaultGuide = false;

    /**
     * Listener for the first step. It closes the progress dialog that submitGuideInfo opened,
     * whatever the outcome, and continues to createCustomer only when the response reports
     * success. On a failed load it shows no message.
     */
    private UiDisplayListener<SetPrivateGuideModel> setPrivateListener = new UiDisplayListener<SetPrivateGuideModel>() {
        @Override
        public void onDataLoaded(SetPrivateGuideModel setPrivateGuideModel) {
            handleResult(setPrivateGuideModel);
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
        }

        public void handleResult(SetPrivateGuideModel model) {
            ProgressDialogHelper.dismissCurrent();
            if (model != null) {
                if (model.success) {
                    createCustomer();
                } else {
                    String defMsg = getString(R.string.http_response_error);
                    // A non-empty server message is shown; otherwise the generic response error
                    // string is used. defaultInfoListener and showGuideInfo use the same fallback.
                    String msg = StringHelper.isNotEmpty(model.message) ? model.message : defMsg;
                    ToastHelper.show(getActivity(), msg);
                }
            } else {
                ToastHelper.show(getActivity(), R.string.http_response_error);
            }
        }
    };

    /**
     * Listener for the second step. No progress dialog is open at this point, because the first
     * step's handleResult dismissed it before calling createCustomer.
     */
    private UiDisplayListener<DefaultInfoModel> defaultInfoListener = new UiDisplayListener<DefaultInfoModel>() {
        @Override
        public void onDataLoaded(DefaultInfoModel defaultInfoModel) {
            handleResult(defaultInfoModel);
        }

        @Override
        public void onLoadFailed() {
            ToastHelper.show(getActivity(), R.string.http_response_error);
        }

        public void handleResult(DefaultInfoModel model) {
            if (model != null) {
                if (model.success) {
                    // On success the message center is started with the boolean extra gotoGuide
                    // set to true, and the hosting activity is finished.
                    Intent intent = new Intent(getActivity(), MessagesCenterActivity.class);
                    intent.putExtra("gotoGuide", true);
                    startActivity(intent);
                    getActivity().finish();
                    ToastHelper.show(getActivity(), R.string.set_default_guide_success);
                } else {
                    String defMsg = getString(R.string.http_response_error);
                    String msg = StringHelper.isNotEmpty(model.message) ? model.message : defMsg;
                    ToastHelper.show(getActivity(), msg);
                }
            } else {
                ToastHelper.show(getActivity(), R.string.http_response_error);
            }
        }
    };


    /**
     * Storing the id in the arguments lets it survive fragment recreation; onCreate reads it back
     * under the same key.
     */
    public static ShopGuideInfoFragment newInstance(String guideId) {
        ShopGuideInfoFragment fragment = new ShopGuideInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putString("id", guideId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_guide_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            guideId = getArguments().getString("id");
        }
        // The fragment itself is passed as the controller's UiDisplayListener, so results come
        // back through onDataLoaded and onLoadFailed below.
        guideInfoController = new ShopGuideInfoController(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        sureButton.setText(R.string.lead_you_shopping);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the id is empty or missing, nothing is requested and the views keep their layout
        // defaults.
        if (StringHelper.isNotEmpty(guideId)) {
            loadGuideInfo(guideId);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
    private void loadGuideInfo(String guideId) {
        // The dialog shown here is dismissed by either showGuideInfo or onLoadFailed.
        if (guideInfoController != null && StringHelper.isNotEmpty(guideId)) {
            ProgressDialogHelper.showDefault(getActivity());
            guideInfoController.setUserId(guideId);
        }
    }

    @Override
    public void onDataLoaded(ShoppingGuideInfoModel iOlderModel) {
        showGuideInfo(iOlderModel);
    }

    public void showGuideInfo(ShoppingGuideInfoModel model) {
        ProgressDialogHelper.dismissCurrent();
        // A successful model that has info is bound to the views. A model without success or
        // without info shows its message or the generic error. A null model shows the generic
        // error.
        if (model != null) {
            if (model.success && model.info != null) {
                bindGuideInfo(model.info);
            } else {
                String defMsg = getString(R.string.http_response_error);
                String msg = StringHelper.isNotEmpty(model.message) ? model.message : defMsg;
                ToastHelper.show(getActivity(), msg);
            }
        } else {
            ToastHelper.show(getActivity(), R.string.http_response_error);
        }
    }

    private void bindGuideInfo(ShoppingGuideInfo info) {
        if (info != null) {
            // The id from the response replaces the id from the arguments, so later submissions
            // send the server's value.
            guideId = info.id;
            // Without an avatar URL, the default image is set directly. With a URL, Picasso shows
            // the same default image while loading and on error.
            if (StringHelper.isNotEmpty(info.avatar)) {
                Picasso.with(getActivity()).load(info.avatar).
                        placeholder(R.drawable.mine_avatar_default).
                        error(R.drawable.mine_avatar_default).
                        into(avatarView);
            } else {
                avatarView.setImageResource(R.drawable.mine_avatar_default);
            }
            // The name falls back from nickName to name to empty text. For example, nickName ""
            // and name "A" shows "A".
            if (StringHelper.isNotEmpty(info.nickName)) {
                nameView.setText(info.nickName);
            } else {
                if (StringHelper.isNotEmpty(info.name)) {
                    nameView.setText(info.name);
                } else {
                    nameView.setText("");
                }
            }
            if (StringHelper.isNotEmpty(info.shopName)) {
                shopNameView.setText(info.shopName);
            } else {
                shopNameView.setText("");
            }
            if (info.isDefault) {
                isDefaultGuide = true;
            }
        }
    }


    @Override
    public void onLoadFailed() {
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(getActivity(), R.string.http_response_error);
    }

    /**
     * The controller is created on the first press and reused after that. Each press for a
     * non-default guide shows the dialog and sends the current guideId again.
     */
    void submitGuideInfo() {
        if (!isDefaultGuide) {
            if (addGuideInfoController == null) {
                addGuideInfoController = new AddShopGuideInfoController(setPrivateListener);
            }
            ProgressDialogHelper.showDefault(getActivity());
            addGuideInfoController.setUserId(guideId);
        } else {
            ToastHelper.show(getActivity(), getString(R.string.guide_is_default));
        }
    }

    /**
     * Runs only after the first step succeeds. It reuses one controller that is created on first
     * use, and it shows no dialog of its own.
     */
    final void createCustomer() {
        if (createCustomerController == null) {
            createCustomerController = new CreateCustomerController(defaultInfoListener);
        }
        createCustomerController.setGuideId(guideId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener on each controller that was created. Controllers that were never
        // created are still null and are skipped.
        if (guideInfoController != null) {
            guideInfoController.setListener(null);
        }
        if (addGuideInfoController != null) {
            addGuideInfoController.setListener(null);
        }
        if (createCustomerController != null) {
            createCustomerController.setListener(null);
        }
    }
}
