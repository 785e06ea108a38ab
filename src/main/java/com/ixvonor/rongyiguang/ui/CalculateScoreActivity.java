/*
 * Lets the user enter a point count, caps it at maxScore while typing, and shows its cash value at
 * percent yuan per point. The text watcher is attached before the field is prefilled, so the
 * prefill itself fills the cash label. Confirm returns whatever readScore yields at that moment.
 */
package com.ixvonor.rongyiguang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.utils.Utils;

/**
 * Picks how many points to spend on an order, at most "maxScore", each worth "percent" yuan;
 * returns RESULT_OK with "useScore".
 */
public class CalculateScoreActivity extends BaseActionBarActivity {

    private int maxScore;
    private float percent;
    private EditText scoreInput;
    private TextView cashText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_score);
        showUpActionBar();
        maxScore = getIntent().getIntExtra("maxScore", 0);
        // Without this extra each point is worth 0.01, so maxScore 500 shows 5.00 in the header.
        percent = getIntent().getFloatExtra("percent", 0.01f);
        ((TextView) findViewById(R.id.tv_max_score)).setText(String.format(getString(R.string.place_fmt_my_facescore), maxScore, Utils.formatTwoDecimals(maxScore * percent)));
        cashText = (TextView) findViewById(R.id.tv_score_cash);
        scoreInput = (EditText) findViewById(R.id.et_score);
        scoreInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writing maxScore back re-enters this method once, and the second pass is in
                // range, so it stops there. Typing 800 with maxScore 500 leaves 500 in the field
                // and cash 5.00.
                if (readScore() > maxScore) {
                    scoreInput.setText(String.valueOf(maxScore));
                    // Puts the cursor back at the end of the replaced text.
                    scoreInput.setSelection(scoreInput.length());
                }
                cashText.setText(String.format(getString(R.string.exchange_score), Utils.formatTwoDecimals(readScore() * percent)));
            }
        });
        // A requested useScore above maxScore is cut down to maxScore before it is shown, and
        // setting the text here runs the watcher, which fills the cash label.
        scoreInput.setText(String.valueOf(Math.min(getIntent().getIntExtra("useScore", 0), maxScore)));
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("useScore", readScore()));
                finish();
            }
        });
    }

    /**
     * Empty, non-numeric or int-overflowing text counts as 0, so both the cash label and the
     * result fall back to zero.
     */
    int readScore() {
        try {
            return Integer.parseInt(scoreInput.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
