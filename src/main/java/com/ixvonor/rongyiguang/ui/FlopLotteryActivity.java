/*
 * Full-screen prize popup. onCreate reads a message and a url from the launching Intent and shows
 * the message in a container. The click handlers bound by the view injector then either open the
 * url in WebDetailActivity, swap the container for a pop layout, or finish. flContainer and llPop
 * are shown alternately, starting with the container visible. onResume and onPause pair the
 * analytics session calls.
 */
package com.ixvonor.rongyiguang.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.umeng.analytics.MobclickAgent;

public class FlopLotteryActivity extends Activity {
    TextView tvLottery;
    LinearLayout llPop;
    FrameLayout flContainer;

    private String msg;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_flop_lottery);
        // Must follow setContentView, because the injector looks the views up in that layout, and
        // must precede showMessage(), which uses them.
        ButterKnife.inject(this);
        msg = getIntent().getStringExtra("message");
        url = getIntent().getStringExtra("url");
        showMessage();
    }

    private void showMessage() {
        flContainer.setVisibility(View.VISIBLE);
        llPop.setVisibility(View.GONE);
        if(StringHelper.isNotEmpty(msg)) {
            // show the text before and after the first comma on two lines
            if(msg.contains("，") || msg.contains(",")) {
                String[] splitString;
                // A full-width comma takes precedence: if both kinds occur, only the full-width
                // one splits. Only the first two pieces are shown, so "a,b,c" becomes "a" and "b"
                // on two lines and "c" is dropped.
                if(msg.contains("，")) {
                    splitString = msg.split("，");
                } else {
                    splitString = msg.split(",");
                }
                if(splitString.length> 1) {
                    String content = splitString[0] + "\n"+splitString[1];
                    tvLottery.setText(content);
                } else {
                    tvLottery.setText(splitString[0]);
                }
            } else {
                tvLottery.setText(msg);
            }
        } else {
            tvLottery.setText(getString(R.string.flop_lottery));
        }
    }

    /**
     * Does nothing when no url was passed, so the popup stays open. Otherwise it hands the url to
     * WebDetailActivity with the buyGotoFlop flag and finishes this screen; toFlopLottery()
     * behaves identically.
     */
    void goNow() {
        if(StringHelper.isNotEmpty(url)) {
            Intent intent = new Intent(this, WebDetailActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("buyGotoFlop", true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Shows the pop layout in place of the container, the reverse of the state showMessage() sets
     * up.
     */
    void close() {
        flContainer.setVisibility(View.GONE);
        llPop.setVisibility(View.VISIBLE);
    }

    void toFlopLottery() {
        if(StringHelper.isNotEmpty(url)) {
            Intent intent = new Intent(this, WebDetailActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("buyGotoFlop", true);
            startActivity(intent);
            finish();
        }
    }

    void leave() {
        finish();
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
