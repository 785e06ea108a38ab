/*
 * Lets the user send a message to customer service or, during service hours, pick a number to
 * call. When the view is created, the contact field is prefilled from shared preferences. The
 * commit button validates the three fields, shows a progress dialog and disables itself. It then
 * hands a ContactCustomerServiceParam to a lazily created controller that reports back to this
 * fragment as its UiDisplayListener. Either callback re-enables the button and dismisses the
 * dialog. On success the contact is saved for next time and the activity is finished. The options
 * menu adds a call action that checks weekday hours first.
 */
package com.ixvonor.rongyiguang.fragment.more;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.profile.ContactCustomerServiceController;
import com.ixvonor.rongyiguang.param.ContactCustomerServiceParam;
import com.ixvonor.rongyiguang.utils.CallPhoneListDialog;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;

public class ContactCustomerServiceFragment extends BaseFragment implements UiDisplayListener<InfoBaseModel> {

    @InjectView(R.id.mEtName)
    MaterialEditText nameEdit;
    @InjectView(R.id.mEtContact)
    MaterialEditText contactEdit;
    @InjectView(R.id.mEtContent)
    MaterialEditText contentEdit;
    @InjectView(R.id.mBtnCommit)
    Button commitButton;
    @InjectView(R.id.mContainer)
    View container;

    /**
     * Created on the first valid commit and reused after that. It holds this fragment as its
     * listener until onDestroy clears it.
     */
    private ContactCustomerServiceController controller;

    public static ContactCustomerServiceFragment newInstance() {
        return new ContactCustomerServiceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_customer;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.contact_customer_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mMenuCall) {
            callCustomerService();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoreContact();
    }

    private void restoreContact() {
        // Reads the value that handleResult stores after a successful submission, so a returning
        // user does not retype it.
        String contact = mSharedPreferencesHelper.getString("userContact");
        if (StringHelper.isNotEmpty(contact)) {
            contactEdit.setText(contact);
        }
    }

    private void callCustomerService() {
        // Outside service hours no number is offered; instead a cancelable dialog asks the user to
        // try later.
        if (isServiceHours()) {
            ArrayList<String> phoneNumbers = new ArrayList<String>(1);
            phoneNumbers.add("400-040-8989");
            new CallPhoneListDialog(getActivity(), phoneNumbers)
                    .showAtLocation(container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.service_not_online)
                    .content(getString(R.string.try_later))
                    .cancelable(true)
                    .show();
        }
    }

    /**
     * Compares the zero-padded HH:mm local time as strings, which sort like the clock because both
     * parts have a fixed width. Both bounds are exclusive: on a weekday 09:30 and 18:30 return
     * false, while 09:31 and 18:29 return true. Any time on Saturday or Sunday returns false.
     */
    private boolean isServiceHours() {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
            return false;
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        String now = String.format("%02d:%02d", hour, minute);

        return now.compareTo("09:30") > 0
                && now.compareTo("18:30") < 0;
    }

    @OnClick(R.id.mBtnCommit)
    void onCommit() {
        if (validateInput()) {
            if (controller == null) {
                controller = new ContactCustomerServiceController(this);
            }
            // The button stays disabled until a callback re-enables it, which blocks a second
            // submission while one is in flight.
            ProgressDialogHelper.showDefault(getActivity());
            commitButton.setEnabled(false);
            controller.submitContact(buildParam());
        }
    }

    private boolean validateInput() {
        // Checks run in a fixed order and stop at the first failure, so only one toast appears:
        // name, content and contact are checked, then content length, then the characters in name
        // and contact.
        if (StringHelper.isEmpty(nameEdit)) {
            ToastHelper.show(getActivity(), R.string.complaint_name_hint);
            return false;
        }
        if (StringHelper.isEmpty(contentEdit)) {
            ToastHelper.show(getActivity(), R.string.complain_content_hint);
            return false;
        }
        if (StringHelper.isEmpty(contactEdit)) {
            ToastHelper.show(getActivity(), R.string.contact_hint);
            return false;
        }
        String contentText = StringHelper.getText(contentEdit);
        // Length bounds are inclusive: 10 and 300 characters pass, while 9 or 301 fail.
        if (contentText.length() < 10 || contentText.length() > 300) {
            ToastHelper.show(getActivity(), R.string.contact_customer_service_content_tip);
            return false;
        }
        if (Utils.isInvalidInput(StringHelper.getText(nameEdit))) {
            ToastHelper.show(getActivity(), R.string.unsupported_input);
            return false;
        }
        if (Utils.isInvalidInput(StringHelper.getText(contactEdit))) {
            ToastHelper.show(getActivity(), R.string.unsupported_input);
            return false;
        }

        return true;
    }

    /**
     * Reads the fields again at submit time, after validateInput has passed.
     */
    private ContactCustomerServiceParam buildParam() {
        return new ContactCustomerServiceParam(
                StringHelper.getText(nameEdit),
                StringHelper.getText(contactEdit),
                StringHelper.getText(contentEdit), 1
        );
    }

    @Override
    public void onDataLoaded(InfoBaseModel model) {
        handleResult(model);
    }

    public void handleResult(InfoBaseModel result) {
        // Restores the button and dismisses the dialog before the result is inspected, so the form
        // is usable again whatever the outcome.
        commitButton.setEnabled(true);
        ProgressDialogHelper.dismissCurrent();
        if (result != null) {
            if (result.success) {
                ToastHelper.show(getActivity(), getString(R.string.commit_contact_complain_success));
                String contact = StringHelper.getText(contactEdit);
                // Saving before finish() means the next opening of this screen starts with this
                // contact.
                if (StringHelper.isNotEmpty(contact)) {
                    mSharedPreferencesHelper.putString("userContact", contact);
                }
                contentEdit.setText("");
                getActivity().finish();
            } else {
                String defaultErrMes = getResources().getString(R.string.commit_contact_complain_faile);
                // A non-empty server message takes precedence. An empty one falls back to the
                // generic failure string, and a null result shows that string too.
                String errMes = StringHelper.isNotEmpty(result.message) ? result.message : defaultErrMes;
                ToastHelper.show(getActivity(), errMes);
            }
        } else {
            ToastHelper.show(getActivity(), R.string.commit_contact_complain_faile);
        }
    }

    @Override
    public void onLoadFailed() {
        // A network failure restores the form the same way a result does, but shows the
        // network-exception text instead.
        commitButton.setEnabled(true);
        ProgressDialogHelper.dismissCurrent();
        ToastHelper.show(getActivity(), getString(R.string.fragment_network_exception));
    }

    @Override
    public void onDestroy() {
        // Clears the listener before the base teardown, so the controller no longer holds this
        // fragment as its listener.
        if (controller != null) {
            controller.setListener(null);
        }
        super.onDestroy();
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
