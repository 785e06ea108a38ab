/*
 * Connects EditAddressFragment to its layout. inject casts four views into the fragment's input
 * and area fields and attaches three click listeners that call openAreaChooser, retryLocation and
 * onCommit; reset nulls only the four fields. Each lookup uses findRequiredView, so each id must
 * be present in the layout.
 */
package com.ixvonor.rongyiguang.fragment.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;

public class EditAddressFragment$$ViewInjector<T extends EditAddressFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, 2131362278, "field 'metNameInput'");
        target.nameInput = (MaterialEditText)finder.castView(view, 2131362278, "field 'metNameInput'");
        view = (View)finder.findRequiredView(source, 2131362279, "field 'metPhoneInput'");
        target.phoneInput = (MaterialEditText)finder.castView(view, 2131362279, "field 'metPhoneInput'");
        view = (View)finder.findRequiredView(source, 2131362282, "field 'etDetailAddress'");
        target.detailAddressInput = (EditText)finder.castView(view, 2131362282, "field 'etDetailAddress'");
        view = (View)finder.findRequiredView(source, 2131362280, "field 'tvEditAddress' and method 'onChoiceAdministrativeArea'");
        target.areaText = (TextView)finder.castView(view, 2131362280, "field 'tvEditAddress'");
        // The area text view is both a field and a click target: tapping it opens the area
        // chooser.
        view.setOnClickListener(new EditAddressFragment$$ViewInjector$1(this, target));
        // This view gets a listener but no field, so reset has nothing to clear for it.
        view = (View)finder.findRequiredView(source, 2131362281, "method 'location'");
        view.setOnClickListener(new EditAddressFragment$$ViewInjector$2(this, target));
        view = (View)finder.findRequiredView(source, 2131362283, "method 'onCommit'");
        view.setOnClickListener(new EditAddressFragment$$ViewInjector$3(this, target));
    }
    @Override
    public void reset(T target) {
        target.nameInput = null;
        target.phoneInput = null;
        target.detailAddressInput = null;
        target.areaText = null;
    }
}
