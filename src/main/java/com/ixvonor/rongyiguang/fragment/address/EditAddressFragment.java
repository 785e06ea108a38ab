/*
 * Edits or creates a delivery address and submits it through EditAddressController. On view
 * creation it prefills the inputs from the launching activity's intent extras and, when not
 * editing, starts a location request. The area is then filled by a Location event in onEvent or by
 * the chooser result in onActivityResult. onCommit validates input, which stores name, phone and
 * address in fields, and buildParam copies those into an EditAddressParam. The controller answers
 * through onDataLoaded or onLoadFailed. A successful save posts EventBus events, optionally
 * returns the address as the activity result, and closes the activity.
 */
package com.ixvonor.rongyiguang.fragment.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.Address;
import com.ixvonor.rongyiguang.bean.Location;
import com.ixvonor.rongyiguang.bean.UserInfoAddress;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.EditAddressModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.profile.EditAddressController;
import com.ixvonor.rongyiguang.param.EditAddressParam;
import com.ixvonor.rongyiguang.ui.ChooseAdministrativeAreaAddressActivity;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.utils.LocationHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class EditAddressFragment extends BaseFragment implements UiDisplayListener<EditAddressModel> {

    MaterialEditText nameInput;

    MaterialEditText phoneInput;
    private EditAddressController controller;

    /**
     * province, city and county hold area names from the intent, a Location event or the chooser
     * result, whichever came last.
     */
    private String county;

    EditText detailAddressInput;
    private String city;
    public String address;
    public EditAddressParam param;

    TextView areaText;
    public String provinceCity;
    private String province;
    public String name, phone;
    /**
     * onViewCreated overwrites this with the intent's "id" extra, which is null when absent.
     * buildParam uses that null to pick the status source.
     */
    public String id = "";
    public String status;
    /**
     * Set while a submission is pending; onSaveResult and onLoadFailed clear it.
     */
    private boolean submitting = false;
    /**
     * Read from the "type" argument. When true, a successful save returns the address as the
     * activity result, and it also gates the service-area check.
     */
    public boolean returnResult = false;
    /**
     * The ids are set only from the chooser result, so after a location or edit prefill they keep
     * earlier values, or null.
     */
    public String countyId;
    public String cityId;
    public String provinceId;

    /**
     * returnType is stored under the key "type", which onCreate reads back into returnResult.
     */
    public static EditAddressFragment newInstance(String status, String provinceCity, boolean returnType) {
        EditAddressFragment fragment = new EditAddressFragment();
        Bundle args = new Bundle();

        args.putString("status", status);
        args.putString("provinceCity", provinceCity);
        args.putBoolean("type", returnType);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EditAddressFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EditAddressFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = getArguments().getString("status");
        controller = new EditAddressController(this);
        provinceCity = getArguments().getString("provinceCity");
        returnResult = getArguments().getBoolean("type");
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_address_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prefill data comes from the hosting activity's intent, not the fragment arguments.
        // Unless "isEdit" is true, a location request starts.
        Intent in = getActivity().getIntent();
        if (!in.getBooleanExtra("isEdit", false)) {
            requestLocation();
        }
        phoneInput.setText(in.getStringExtra("phone"));
        nameInput.setText(in.getStringExtra("name"));
        nameInput.setSelection(nameInput.getText().length());
        detailAddressInput.setText(in.getStringExtra("address"));
        province = getActivity().getIntent().getStringExtra("province");
        city = getActivity().getIntent().getStringExtra("city_name");
        county = getActivity().getIntent().getStringExtra("county");
        if (in.getBooleanExtra("isEdit", false)) {
            String area = in.getStringExtra("area");
            areaText.setText(area);
        }
        id = getActivity().getIntent().getStringExtra("id");
    }

    /**
     * Without a network connection the area text gets a fixed default name instead of a location
     * request.
     */
    private void requestLocation() {
        if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
            // In this class a location result reaches the screen only through onEvent(Location).
            LocationHelper.startLocation(AppApplication.getContext(), null);
        } else {
            areaText.setText("上海");
        }
    }

    /**
     * EventBus calls this by its onEvent name for each posted Location while the fragment is
     * registered. For a null location the stored names stay unchanged. Otherwise the names are
     * joined without separators, e.g. "A", "B", "C" give "ABC". The ids stay as they were.
     */
    public void onEvent(Location location) {
        String address = "上海";
        if (location != null) {
            address = location.province + location.city + location.district;
            province = location.province;
            city = location.city;
            county = location.district;
        }
        areaText.setText(address);

    }

    void retryLocation() {
        ToastHelper.show(getActivity(), R.string.add_location);
        requestLocation();
    }

    void openAreaChooser() {
        Intent intent = new Intent(getActivity(), ChooseAdministrativeAreaAddressActivity.class);
        // onActivityResult does not check the request code, so only resultCode decides whether the
        // area is replaced.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == FragmentActivity.RESULT_OK) {
            province = data.getStringExtra("province");
            provinceId = data.getStringExtra("provinceId");
            city = data.getStringExtra("city_name");
            cityId = data.getStringExtra("cityId");
            county = data.getStringExtra("county");
            countyId = data.getStringExtra("countyId");
            String all = province + city + county;
            areaText.setText(all);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    void onCommit() {
        if (validateInput()) {
            // The flag blocks double submission until the controller answers. validateInput must
            // run first because buildParam reads the name, phone and address it stores.
            if (submitting == false && controller != null) {
                submitting = true;
                controller.submitAddress(buildParam());
            }
        }
    }

    /**
     * Checks stop at the first failure with a toast and return false, in this order: name, phone,
     * detail, then phone length, which must be exactly 11 (10 gives the length message, 12 the
     * invalid one), then a non-empty area. On success, address becomes the area text directly
     * followed by the detail text.
     */
    public boolean validateInput() {
        if (StringHelper.isEmpty(nameInput)) {
            ToastHelper.show(getActivity(), getString(R.string.name_required));
        } else if (StringHelper.isEmpty(phoneInput)) {
            ToastHelper.show(getActivity(), getString(R.string.phone_required));
        } else if (StringHelper.isEmpty(detailAddressInput)) {
            ToastHelper.show(getActivity(), getString(R.string.detail_address_required));
        } else {
            name = StringHelper.getText(nameInput);
            phone = StringHelper.getText(phoneInput);
            if (StringHelper.isNotEmpty(phone) && phone.length() > 11) {
                ToastHelper.show(getActivity(), this.getString(R.string.phone_invalid));
            } else if (StringHelper.isNotEmpty(phone) && phone.length() < 11) {
                ToastHelper.show(getActivity(), this.getString(R.string.phone_length_invalid));
            } else if (StringHelper.isEmpty(String.valueOf(areaText.getText()))) {
                ToastHelper.show(getActivity(), R.string.region_title);
            } else if (needProvinceCheck && StringHelper.isNotEmpty(province + city) && returnResult) {
                if (!(StringHelper.isNotEmpty(provinceCity))) {
                    ToastHelper.show(getActivity(), getString(R.string.provinceCity_beneficialNull));
                    return false;
                }
                if (!(province + city).contains(provinceCity)) {
                    ToastHelper.show(getActivity(), getString(R.string.this_area_not_provide_ervice));
                    return false;
                }
                //判断区域
                address = areaText.getText() + StringHelper.getText(detailAddressInput);
                return true;
            } else {
                address = areaText.getText() + StringHelper.getText(detailAddressInput);
                return true;
            }
        }
        return false;
    }

    private boolean needProvinceCheck = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four view fields through the injector's reset.
        ButterKnife.reset(this);
    }

    private EditAddressParam buildParam() {
        param = new EditAddressParam();
        param.provinceName = province;
        param.provinceId = provinceId;
        param.cityName = city;
        param.cityId = cityId;
        param.districtName = county;
        param.districtId = countyId;
        param.consignee = name;
        param.phone = phone;
        param.address = address;

        // With no id (a new address), status comes from the fragment argument. With an id, it
        // comes from the intent's "status" extra.
        param.status = id == null ? status : getActivity().getIntent().getStringExtra("status");
        param.id = id;
        return this.param;
    }

    @Override
    public void onDataLoaded(EditAddressModel editAddressModel) {
        onSaveResult(editAddressModel);
    }

    public void onSaveResult(EditAddressModel data) {
        // Cleared first so any answer, including a null or failed one, allows another submit.
        submitting = false;
        if (data != null) {
            LogUtils.d(TAG, "data------->>>>>>" + data.toJson());
            // The save counts only when success is set and info is non-empty; info then serves as
            // the saved address's id.
            if (data.success && StringHelper.isNotEmpty(data.info)) {
                EventBus.getDefault().post("setDataRefresh");
                ToastHelper.show(getActivity(), R.string.address_success);
                if (returnResult) {
                    Intent intent = new Intent();
                    intent.putExtra("detailAddress", address);
                    intent.putExtra("province", province);
                    intent.putExtra("city_name", city);
                    intent.putExtra("name", name);
                    intent.putExtra("phone", phone);
                    intent.putExtra("id", data.info);
                    Address address = new Address(this.phone, this.name, this.address, 0, false);
                    address.id = data.info;
                    intent.setExtrasClassLoader(Address.class.getClassLoader());
                    intent.putExtra("data", (Parcelable) address);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    getActivity().finish();
                }
                // finish only schedules the activity's close, so this summary event is still built
                // and posted after either branch.
                UserInfoAddress info = new UserInfoAddress();
                info.mUserPhone = phone;
                info.mUserAddressId = data.info;
                info.mUserInfo = String.format(getString(R.string.user_info), name);
                info.mUserAddress = String.format(getString(R.string.user_address), address);
                EventBus.getDefault().post(info);
            } else {
                ToastHelper.show(getActivity(), R.string.have_problem);
            }
        }

    }

    @Override
    public void onLoadFailed() {
        // Clearing the flag lets the user submit again after a failed load.
        submitting = false;
        ToastHelper.show(getActivity(), R.string.data_failed);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            // Replaces the listener given to the controller in onCreate with null now that the
            // fragment is destroyed.
            controller.setListener(null);
        }
        EventBus.getDefault().unregister(this);
    }
}
