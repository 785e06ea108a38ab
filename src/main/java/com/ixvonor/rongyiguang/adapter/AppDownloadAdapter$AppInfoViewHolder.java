/*
 * View holder for one row of downloadable apps. bindData fills the name, description and logo from
 * an AppData. A tap on the download view calls openDownloadUrl, which looks up the app again by
 * position and opens its url with a VIEW intent. Empty text clears a field instead of hiding it.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.AppData;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.squareup.picasso.Picasso;

public class AppDownloadAdapter$AppInfoViewHolder extends RecyclerView.ViewHolder {
    ImageView ivLogo;
    TextView tvDescription;
    TextView tvTitle;

    AppDownloadAdapter adapter;

    public AppDownloadAdapter$AppInfoViewHolder(View itemView, AppDownloadAdapter adapter) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        this.adapter = adapter;
    }


    void openDownloadUrl() {
        AppData appData = adapter.getItem(getPosition());
        // Nothing happens when the position no longer maps to an item or Utils.isValidUrl rejects
        // the url.
        if (null != appData && Utils.isValidUrl(appData.url)) {
            Intent intent = new Intent();
            // ACTION_VIEW with the url as data lets the system choose an app that can open the
            // address.
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(appData.url);
            intent.setData(content_url);
            adapter.mContext.startActivity(intent);
        }
    }


    public void bindData(AppData appData) {
        if (null != appData) {

            if (StringHelper.isNotEmpty(appData.name)) {
                tvTitle.setText(appData.name);
            } else {
                // Clearing the text removes a name left over from whatever item this recycled
                // holder showed before.
                tvTitle.setText("");
            }
            if (StringHelper.isNotEmpty(appData.description)) {
                tvDescription.setText(appData.description);
            } else {
                tvDescription.setText("");
            }

            if (StringHelper.isNotEmpty(appData.logo)) {

                Picasso.with(adapter.mContext).load(appData.logo).error(R.drawable.app_logo_placeholder).placeholder(R.drawable.app_logo_placeholder).into(ivLogo);

            } else {
                ivLogo.setImageResource(R.drawable.app_logo_placeholder);
            }


        }
    }
}
