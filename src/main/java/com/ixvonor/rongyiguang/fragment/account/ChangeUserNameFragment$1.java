/*
 * Text watcher that caps the nickname length as the user types. The before and after callbacks do
 * nothing; onTextChanged locks the input to its current character count once the weighted length
 * reaches 14.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.ixvonor.rongyiguang.utils.StringHelper;

class ChangeUserNameFragment$1
	implements TextWatcher
{
	final ChangeUserNameFragment fragment;

	ChangeUserNameFragment$1(ChangeUserNameFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable editable)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence sequence, int start, int before, int count)
	{
		// Double-byte characters count twice toward the length limit.
		int doubleByteCount = StringHelper.countDoubleByteChars(sequence.toString());
		int weightedLength = sequence.toString().length() + doubleByteCount;
		// Example: three ASCII and six double-byte characters give 9 + 6 = 15, so a 9-character
		// LengthFilter is set. The shown code never removes it.
		if (weightedLength >= 14)
			fragment.userNameInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(weightedLength - doubleByteCount) });
	}
}
