/*
 * Binds the address list row's views and click actions onto a ManageAddressViewHolder. inject
 * looks up each required view by id in the row layout and stores the text and image views in the
 * holder's fields. It also attaches debouncing click listeners that forward to the holder's
 * set-default, delete-confirm, edit and choose-address methods. reset clears only those view
 * fields.
 */
package com.ixvonor.rongyiguang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.rongyiguang.R;

/**
 * ButterKnife pairs this injector with the holder type; the holder's constructor triggers inject
 * through ButterKnife.inject.
 */
public class ManageAddressAdapter$ManageAddressViewHolder$$ViewInjector<T extends ManageAddressAdapter.ManageAddressViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch variable is reused for every lookup; each step overwrites it before
        // use.
        View view;
        // findRequiredView throws with the given description when the id is absent from the
        // inflated layout, so every id here must exist in item_manage_address.
        view = (View) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_name, "field 'tvReceiveName'"), R.id.tv_address_name, "field 'tvReceiveName'");
        target.receiveNameView = (TextView) view;
        view = (View) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_phone, "field 'tvReceivePhone'"), R.id.tv_address_phone, "field 'tvReceivePhone'");
        target.receivePhoneView = (TextView) view;
        view = (View) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_address, "field 'tvReceiveAddress'"), R.id.tv_address_address, "field 'tvReceiveAddress'");
        target.receiveAddressView = (TextView) view;
        // The set-default icon is both a field and a click target, so it is looked up once and the
        // same view is cast into the field and given the listener.
        view = (View) finder.findRequiredView(source, R.id.iv_set_default, "field 'ivSetDefault' and method 'onSetDefault'");
        target.setDefaultIcon = (ImageView) finder.castView(view, R.id.iv_set_default, "field 'ivSetDefault'");
        // DebouncingOnClickListener suppresses rapid repeat taps, which limits double requests
        // before the holder's own requesting flag is set.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onSetDefaultClick();
                    }
                }
        );
        // The set-default label triggers the same holder method as the icon, so tapping either
        // starts the same request.
        view = (View) finder.findRequiredView(source, R.id.tv_set_select, "method 'onSetDefault'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onSetDefaultClick();
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "method 'onDelete'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.showDeleteConfirm();
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.tv_edit, "method 'onEdit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.openEditPage();
                    }
                }
        );
        // Tapping the address body hands the row to chooseAddress, which only acts when the list
        // was opened to pick an address for an order.
        view = (View) finder.findRequiredView(source, R.id.tv_address_content, "method 'onContentClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.chooseAddress();
                    }
                }
        );
    }

    /**
     * Only the four view fields are nulled; the click listeners stay on the views and still
     * reference the target.
     */
    @Override
    public void reset(T target) {
        target.receiveNameView = null;
        target.receivePhoneView = null;
        target.receiveAddressView = null;
        target.setDefaultIcon = null;
    }
}
