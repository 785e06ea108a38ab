/*
 * Uses the text under the span as the address. onClick finds its own start and end in the
 * TextView's text and sends a mailto intent for that substring.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * A link over an e-mail address: a click opens a mail app addressed to the text it covers.
 */
public class EmailURLSpan extends ClickableSpan {
    private final Context mContext;

    public EmailURLSpan(Context context) {
        mContext = context;
    }

    @Override
    public void onClick(View widget) {
        // The clicked view has to be a TextView whose text is Spanned, as it is when this span is
        // set on it.
        Spanned text = (Spanned) ((TextView) widget).getText();
        String address = text.subSequence(text.getSpanStart(this), text.getSpanEnd(this)).toString();
        try {
            mContext.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
        } catch (ActivityNotFoundException e) {
            // When no app handles mailto, the address is shown in a toast instead, so the click
            // still gives feedback.
            ToastHelper.show(mContext, address);
        }
    }
}
