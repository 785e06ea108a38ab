/*
 * A TextView that draws its own text line by line, stretching wrapped lines so their characters
 * spread across the view's measured width. onDraw walks the lines of the TextView's own Layout and
 * moves the shared baselineY field down by one line height per line. drawJustifiedLine draws one
 * stretched line character by character at that baseline. hasIndent and isWrappedLine decide how
 * each line is treated. super.onDraw is never called, so only what this code draws appears.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 逐字绘制、两端对齐显示文字的 TextView
 */
public class JustifyTextView extends TextView {

    // Attributes
    private int mViewWidth;
    /**
     * Shared between onDraw and drawJustifiedLine; onDraw resets it on every draw and advances it
     * after each line.
     */
    private int baselineY;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        mViewWidth = getMeasuredWidth();

        String text = getText().toString();

        // The first baseline sits one text size below the top edge of the view, and each following
        // line adds getLineHeight.
        baselineY = 0;
        baselineY += getTextSize();

        Layout layout = getLayout();

        final int lineCount = layout.getLineCount();

        for (int l = 0; l < lineCount; l++) {
            int lineStart = layout.getLineStart(l);
            int lineEnd = layout.getLineEnd(l);
            String line = text.substring(lineStart, lineEnd);

            // The natural width of the line's characters; drawJustifiedLine subtracts it from the
            // view width to get the spare space to spread.
            float widthVaild = StaticLayout.getDesiredWidth(text, lineStart,
                    lineEnd, getPaint());

            // The last line is never stretched. A line ending in a newline is not stretched
            // either, because isWrappedLine rejects it.
            boolean needScale = (l < lineCount - 1);

            if (isWrappedLine(line) && needScale) {
                drawJustifiedLine(canvas, lineStart, line, widthVaild);
            } else {
                canvas.drawText(line, 0, baselineY, paint);
            }
            baselineY += getLineHeight();
        }
    }

    private void drawJustifiedLine(Canvas canvas, int lineStart, String line,
                                   float widthVaild) {
        float x = 0;
        // Two leading spaces are drawn as a block and cut from the line, so they are not spread
        // apart like the other characters.
        if (hasIndent(lineStart, line)) {
            String indent = "  ";
            canvas.drawText(indent, x, baselineY, getPaint());
            x += StaticLayout.getDesiredWidth(indent, getPaint());
            line = line.substring(2);
        }
        int lineCount = line.length();
        // 剩余宽度平均分配到字符之间，末字止于右边缘
        float averageSpace = (mViewWidth - widthVaild) / (lineCount - 1);
        for (int i = 0; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));

            float widthChar = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, baselineY, getPaint());
            x = x + widthChar + averageSpace;
        }
    }

    /**
     * A line counts as indented when it has more than three characters and starts with two spaces.
     */
    private boolean hasIndent(int lineStart, String line) {
        return ((line.length() > 3)
                && (line.charAt(0) == ' ') && (line.charAt(1) == ' '));
    }

    private boolean isWrappedLine(String line) {
        // A line is treated as wrapped when it is not empty and does not end in '\n'; a line
        // ending in a newline closes a paragraph.
        return (line.length() != 0)
                && (line.charAt(line.length() - 1) != '\n');
    }
}
