/*
 * Vertical index bar that draws the 27 entries of letters in equal-height slots. Touch events map
 * the finger's y position to a slot. On a move to a new valid slot, the listener is told, the
 * optional titleView shows that letter, and the slot is redrawn highlighted. Lifting the finger
 * clears the highlight, the pressed background and titleView.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.ixvonor.rongyiguang.R;

public class SideBarView extends View {
    private SideBarView$OnTouchingLetterChangedListener onTouchingLetterChangedListener = null;
    /**
     * Public, static and not final, so a change here affects every bar and the slot math in both
     * onDraw and dispatchTouchEvent.
     */
    public static String[] letters = {"A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z","#"};
    /**
     * -1 means no slot is highlighted; it is set on a move to a new slot and reset to -1 on
     * ACTION_UP.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private TextView titleView;

    public SideBarView(Context context) {
        super(context);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textView) {
        this.titleView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = this.getHeight();
        int width = this.getWidth();
        // Integer division: a height of 540 gives 20px per slot, and any remainder is left empty
        // at the bottom.
        int singleHeight = height / letters.length;

        for (int i=0; i < letters.length; i++) {
            paint.setColor(getContext().getResources().getColor(R.color.main_pink));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(24);

            if (i == selectedIndex) {
                paint.setColor(getContext().getResources().getColor(R.color.accent_red));
                paint.setFakeBoldText(true);
            }

            float xPoint = width / 2 - paint.measureText(letters[i]) / 2;
            float yPoint = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPoint, yPoint, paint);
            // reset clears the highlight color and fake bold, which is why every paint property is
            // set again at the top of each iteration.
            paint.reset();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldIndex = selectedIndex;
        SideBarView$OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // The slot comes from y as a fraction of the height. For example, y 270 on a 540px bar
        // gives 13.5, truncated to 13, the letter N. A y at or below the bottom edge gives 27 or
        // more, which the range check below ignores.
        int newIndex = (int) (y / getHeight() * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP resets; ACTION_CANCEL and every other action fall to the default
                // branch and keep the pressed state.
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (titleView != null) {
                    titleView.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                setBackgroundResource(R.drawable.sidebar_pressed_bg);
                // The listener fires only on a change of slot, so moving within one letter reports
                // it once.
                if (oldIndex != newIndex) {
                    if (newIndex >= 0 && newIndex < letters.length) {
                        if (listener != null) {
                            listener.onLetterChanged(letters[newIndex]);
                        }
                        if (titleView != null) {
                            titleView.setText(letters[newIndex]);
                            titleView.setVisibility(View.VISIBLE);
                        }

                        selectedIndex = newIndex;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true consumes every event, so the bar keeps receiving the whole gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(
            SideBarView$OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }
}
