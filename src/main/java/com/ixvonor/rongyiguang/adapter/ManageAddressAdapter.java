/*
 * Feeds a RecyclerView of saved delivery addresses and handles every action a row offers. Each row
 * shows consignee, phone and address, with a check icon on the row at selectedPosition. Setting a
 * default calls SetDefaultAddressController, and the requesting flag blocks overlapping requests.
 * Deleting asks for confirmation, calls EditAddressController, removes the row and may post
 * EventBus strings. Editing starts EditAddressActivity with the row's fields as extras. In
 * order-picking mode, choosing a row returns it as the hosting Activity's result. Holders write
 * the adapter's shared fields (editParam, the controllers, selectedPosition and requesting), and
 * the Context must be an Activity because it is cast for toasts, setResult and finish.
 */
package com.ixvonor.rongyiguang.adapter;

import android.os.Parcelable;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Address;
import com.ixvonor.rongyiguang.model.EditAddressModel;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.profile.EditAddressController;
import com.ixvonor.rongyiguang.network.controller.profile.SetDefaultAddressController;
import com.ixvonor.rongyiguang.param.EditAddressParam;
import com.ixvonor.rongyiguang.ui.EditAddressActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;

import de.greenrobot.event.EventBus;

public class ManageAddressAdapter extends BaseRecyclerViewAdapter<Address> {
    /**
     * Rebuilt with the target address id before each set-default or delete request; shared by all
     * rows, so it holds the last request's id.
     */
    EditAddressParam editParam;
    // 当前选中的地址的位置
    int selectedPosition = 0;
    /**
     * True from sending a set-default request until its callback, so a tap on any row is ignored
     * meanwhile; delete does not consult it.
     */
    boolean requesting = false;

    /**
     * When true, rows can be chosen and returned, deletions post a refresh event, and the flag is
     * forwarded to the edit page.
     */
    public boolean editNewAddressFromOrder = false;

    /**
     * Substring a chosen address must contain when restrictToProvinceCity is true; also passed to
     * the edit page.
     */
    public String provinceCity;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setProvinceCity(String provinceCity) {
        this.provinceCity = provinceCity;
    }

    // 只允许选择包含 provinceCity 的地址
    public boolean restrictToProvinceCity = false;

    public void setEditNewAddressFromOrder(boolean editNewAddressFromOrder) {
        this.editNewAddressFromOrder = editNewAddressFromOrder;
    }

    /**
     * A new controller is created for each request and replaces the previous one; the getters
     * expose the latest instance.
     */
    EditAddressController editController;
    SetDefaultAddressController setDefaultController;
    private final LayoutInflater inflater;
    /**
     * Cast to Activity in several places, so the adapter must be constructed with an Activity.
     */
    final Context mContext;

    public EditAddressController getEditController() {
        return editController;
    }

    public SetDefaultAddressController getSetDefaultController() {
        return setDefaultController;
    }

    public ManageAddressAdapter(Context context) {
        super(context);
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter is passed in so the holder can read items and shared state through
        // listAdapter.
        return new ManageAddressViewHolder(inflater.inflate(R.layout.item_manage_address, parent, false), ManageAddressAdapter.this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only rows of this holder type are bound; other holders are left as they are.
        if (holder instanceof ManageAddressViewHolder) {
            Address address = getItem(position);
            ((ManageAddressViewHolder) holder).bind(address);
        }
    }

    /**
     * Non-static inner class, so it reads outer fields directly as well as through listAdapter,
     * which is this same adapter instance.
     */
    public class ManageAddressViewHolder extends RecyclerView.ViewHolder {
        ManageAddressAdapter listAdapter;

        // 以下视图及点击事件由 ManageAddressAdapter$ManageAddressViewHolder$$ViewInjector 绑定
        TextView receiveNameView;
        TextView receivePhoneView;
        TextView receiveAddressView;
        ImageView setDefaultIcon;

        public ManageAddressViewHolder(View itemView, ManageAddressAdapter adapter) {
            super(itemView);
            // Views are injected before any bind call, since bind dereferences the injected
            // fields.
            ButterKnife.inject(this, itemView);
            this.listAdapter = adapter;
        }

        public void bind(Address address) {
            if (address != null) {
                // selectedPosition starts at 0, so the first row shows the check until a
                // set-default succeeds or setSelectedPosition changes it.
                if (selectedPosition == getPosition()) {
                    setDefaultIcon.setImageResource(R.drawable.check_on);
                } else {
                    setDefaultIcon.setImageResource(R.drawable.check_off);
                }
                // Each text is written only when its field is non-empty; consignee and address go
                // through format strings, while the phone is shown as is.
                if (StringHelper.isNotEmpty(address.consignee))
                    receiveNameView.setText(String.format(mContext.getString(R.string.receiver_name_format), address.consignee));
                if (StringHelper.isNotEmpty(address.phone))
                    receivePhoneView.setText(address.phone);
                if (StringHelper.isNotEmpty(address.address))
                    receiveAddressView.setText(String.format(mContext.getString(R.string.receiver_address_format), address.address));
            }
        }

        void onSetDefaultClick() {
            if (!requesting) {
                requestSetDefault();
            }
        }

        /**
         * Builds the request from the row's current address id, shows a progress dialog, and sends
         * it; the callback clears requesting and the dialog either way.
         */
        private void requestSetDefault() {
            Address address = listAdapter.getItem(getPosition());
            if (address != null) {
                editParam = new EditAddressParam();
                editParam.id = address.id;
            }
            setDefaultController = new SetDefaultAddressController(new UiDisplayListener<InfoBaseModel>() {
                @Override
                public void onDataLoaded(InfoBaseModel infoBaseModel) {
                    requesting = false;
                    ProgressDialogHelper.dismissCurrent();
                    if (null != infoBaseModel && infoBaseModel.success) {
                        // On success the check moves to this row, and both old and new rows are
                        // redrawn; e.g. selected 0, tap row 2 → rows 0 and 2 refresh and 2 becomes
                        // selected.
                        int preSelected = listAdapter.selectedPosition;
                        listAdapter.selectedPosition = getPosition();
                        notifyItemChanged(preSelected);
                        notifyItemChanged(listAdapter.selectedPosition);
                        Address selected = listAdapter.getItem(listAdapter.selectedPosition);
                        // The old position is bounds-checked because that row may no longer exist
                        // in the list.
                        if (preSelected >= 0 && preSelected < listAdapter.getItemCount()) {
                            Address previous = listAdapter.getItem(preSelected);
                            // Swaps the default flags: the old row takes this row's former status,
                            // then this row gets "1"; e.g. old "1", new "0" → old "0", new "1".
                            if (previous != null && previous != selected) {
                                previous.defaultStatus = selected.defaultStatus;
                            }
                        }
                        selected.defaultStatus = "1";
                    }
                }

                @Override
                public void onLoadFailed() {
                    requesting = false;
                    ProgressDialogHelper.dismissCurrent();
                    ToastHelper.show((Activity) mContext, R.string.request_failed_default);
                    ProgressDialogHelper.dismissCurrent();
                }
            });
            // The flag and the dialog are set before the call so that the callback can clear them.
            requesting = true;
            ProgressDialogHelper.showDefault(mContext);
            setDefaultController.setAddress(editParam);
        }

        /**
         * Only the positive button proceeds to requestDelete; cancel or dismiss does nothing
         * further.
         */
        void showDeleteConfirm() {
            new MaterialDialog.Builder(mContext)
                    .title(mContext.getString(R.string.delete_address_title))
                    .content(mContext.getString(R.string.delete_address_confirm))
                    .positiveText(mContext.getString(R.string.dialog_ok))
                    .negativeText(mContext.getString(R.string.action_cancel))
                    .cancelable(true)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            requestDelete();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }
                    })
                    .show();
        }

        final void requestDelete() {
            // The address is captured as final so the callback can still check its defaultStatus
            // after the list changes.
            final Address address = listAdapter.getItem(getPosition());
            if (address != null) {
                editParam = new EditAddressParam();
                editParam.id = address.id;
                editController = new EditAddressController(new UiDisplayListener<EditAddressModel>() {
                    @Override
                    public void onDataLoaded(EditAddressModel data) {
                        onDeleteResult(data);
                    }

                    @Override
                    public void onLoadFailed() {
                        ToastHelper.show((Activity) mContext, R.string.request_failed_default);
                        ProgressDialogHelper.dismissCurrent();
                    }

                    public void onDeleteResult(EditAddressModel data) {
                        ProgressDialogHelper.dismissCurrent();
                        // In order mode the refresh event is posted whether or not the deletion
                        // succeeded.
                        if (listAdapter.editNewAddressFromOrder) {
                            EventBus.getDefault().post("setCommodityOrderDataRefresh");
                        }
                        if (null != data && data.success) {
                            ToastHelper.show((Activity) mContext, R.string.address_deleted);
                            // Deleting the default address additionally posts
                            // "deletedDefaultAddress" so listeners can react.
                            if ("1".equals(address.defaultStatus)) {
                                EventBus.getDefault().post("deletedDefaultAddress");
                            }
                            // Removes the row at the holder's position at callback time, not at
                            // tap time.
                            listAdapter.removeItem(getPosition());
                        }
                    }
                });
                ProgressDialogHelper.showDefault(mContext);
                editController.submitAddress(editParam);
            }
        }

        void openEditPage() {
            // Unlike the other actions, this uses getLayoutPosition, which is also sent as the
            // "position" extra.
            Address address = listAdapter.getItem(getLayoutPosition());
            if (address != null) {
                Intent intent = new Intent(mContext, EditAddressActivity.class);

                intent.putExtra("phone", address.phone);
                intent.putExtra("name", address.consignee);
                // 去掉省市区前缀后的详细地址
                intent.putExtra("address", address.address.substring(address.provinceName.length()
                                + address.cityName.length() + address.districtName.length(),
                        address.address.length()));

                intent.putExtra("area", address.provinceName
                        + address.cityName + address.districtName);
                intent.putExtra("isEdit", true);
                intent.putExtra("position", getLayoutPosition());
                intent.putExtra("id", address.id);
                intent.putExtra("status", address.defaultStatus);
                intent.putExtra("province", address.provinceName);
                intent.putExtra("city_name", address.cityName);
                intent.putExtra("county", address.districtName);

                intent.putExtra("editNewAddressFromOrder", listAdapter.editNewAddressFromOrder);
                intent.putExtra("provinceCity", provinceCity);
                mContext.startActivity(intent);
            }
        }

        /**
         * Does nothing unless the list was opened from an order; otherwise it returns a non-empty
         * address to the calling Activity.
         */
        void chooseAddress() {
            if (listAdapter.editNewAddressFromOrder) {
                Address address = listAdapter.getItem(getPosition());
                if (address != null && StringHelper.isNotEmpty(address.address)) {
                    // With the restriction on, an unknown provinceCity shows a "city unknown"
                    // toast, and an address lacking it shows "out of range"; only a match is
                    // returned.
                    if (restrictToProvinceCity) {
                        if (StringHelper.isNotEmpty(provinceCity)) {
                            if (address.address.contains(provinceCity)) {
                                Intent intent = new Intent();
                                // The extras class loader is set to Address's loader so the
                                // parcelled Address can be read back; the cast requires Address to
                                // be Parcelable.
                                intent.setExtrasClassLoader(Address.class.getClassLoader());
                                intent.putExtra("data", (Parcelable) address);

                                ((Activity) listAdapter.mContext).setResult(Activity.RESULT_OK, intent);
                                ((Activity) listAdapter.mContext).finish();
                            } else {
                                ToastHelper.show((Activity) mContext, mContext.getString(R.string.address_out_of_range));
                            }
                        } else {
                            ToastHelper.show((Activity) listAdapter.mContext, mContext.getString(R.string.delivery_city_unknown));
                        }
                    } else {
                        // Without the restriction, any non-empty address is returned and the
                        // Activity finishes.
                        Intent intent = new Intent();
                        intent.setExtrasClassLoader(Address.class.getClassLoader());
                        intent.putExtra("data", (Parcelable) address);

                        ((Activity) listAdapter.mContext).setResult(Activity.RESULT_OK, intent);
                        ((Activity) listAdapter.mContext).finish();
                    }
                }
            }
        }
    }
}
