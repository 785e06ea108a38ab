/*
 * A column with a small label above an EditText, both built in code, and the hint read from the
 * FloatLabel's own attributes goes to both. A TextWatcher shows the label whenever the field holds
 * text and hides it when the field is emptied, leaving the EditText's own hint in view.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text field whose hint (android:hint) moves up into a small label once something is typed.
 */
public class FloatLabel extends LinearLayout {
    private final EditText editText;

    public FloatLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = a.getText(0);
        a.recycle();
        final TextView label = new TextView(context);
        label.setText(hint);
        // 12 scaled pixels, since sp is the default unit of setTextSize.
        label.setTextSize(12);
        // INVISIBLE rather than GONE keeps the label's height reserved, so the field does not jump
        // down when the label appears.
        label.setVisibility(INVISIBLE);
        editText = new EditText(context);
        editText.setHint(hint);
        addView(label);
        addView(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                label.setVisibility(s.length() > 0 ? VISIBLE : INVISIBLE);
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Passes enabled on to the inner EditText, because disabling the container alone would
        // leave the field editable.
        editText.setEnabled(enabled);
    }
}
