/*
 * One bound row: getView fills a recycled or new view, and getViewType gives its kind.
 */
package com.ixvonor.rongyiguang.adapter.row;

import android.view.View;

public interface ListRow {
	View getView(View convertView);

    int getViewType();
}
