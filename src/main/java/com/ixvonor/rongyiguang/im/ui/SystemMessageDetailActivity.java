/*
 * Shows one system message passed in the launching intent: its title, its push time, and either
 * its text or, when there is no text, its link. When a link is shown, tapping the text opens it in
 * a web detail page. Opening the screen also asks the push service, when one exists, to refresh
 * the message count. Resume and pause report to the analytics agent.
 */
package com.ixvonor.rongyiguang.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.im.domain.SystemMessage;
import com.ixvonor.rongyiguang.ui.WebDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

public class SystemMessageDetailActivity extends BaseActionBarActivity {
    TextView titleView;

    TextView dateView;
    TextView messageView;
    /**
     * Set in onCreate; true only when the message view shows a link rather than content.
     */
    private boolean isLink = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_detail);
        ButterKnife.inject(this);
        // 自定义对象必须设置ClassLoader
        getIntent().setExtrasClassLoader(SystemMessage.class.getClassLoader());
        // With no "data" extra, the views keep their layout text and isLink stays false.
        SystemMessage sysmessage = getIntent().getParcelableExtra("data");
        if (sysmessage != null) {
            titleView.setText(sysmessage.msgTitle);
            dateView.setText(sysmessage.msgPushTime);
            // Content takes priority: a message with both content and a link shows only the
            // content, and tapping it opens nothing.
            if (StringHelper.isNotEmpty(sysmessage.msgContent)) {
                messageView.setText(sysmessage.msgContent);
                isLink = false;
            } else if (StringHelper.isNotEmpty(sysmessage.msgLink)) {
                isLink = true;
                messageView.setText(sysmessage.msgLink);
            }
        }
        // getPushService can return null, so it is checked before refreshing.
        if (AppApplication.getInstance().getPushService() != null) {
            AppApplication.getInstance().getPushService().refreshMsgCount();
        }
    }

    void openLink() {
        if (isLink) {
            // The link is read back from the view, which holds msgLink whenever isLink is true.
            String link = messageView.getText().toString();
            if (StringHelper.isNotEmpty(link)) {
                Intent i = new Intent(this, WebDetailActivity.class);
                i.putExtra("url", link);
                startActivity(i);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
