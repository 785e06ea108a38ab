// Replacement for the SimpleTagImageView library: an ImageView with a diagonal text ribbon across one
// corner (its attributes are those of the library's R in calmemex.net.mylibrary).
package net.calmemex.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import calmemex.net.mylibrary.R;

public class SimpleTagImageView extends ImageView {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private float cornerDistance;
    private float tagWidth;
    private String tagText;
    private int orientation;
    private boolean enabled;

    public SimpleTagImageView(Context context) {
        this(context, null);
    }

    public SimpleTagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleTagImageView);
        cornerDistance = a.getDimension(R.styleable.SimpleTagImageView_simple_corner_distance, 20 * dp);
        tagWidth = a.getDimension(R.styleable.SimpleTagImageView_simple_tag_width, 20 * dp);
        bandPaint.setColor(a.getColor(R.styleable.SimpleTagImageView_simple_tag_background_color, 0x9F27CDC0));
        tagText = a.getString(R.styleable.SimpleTagImageView_simple_tag_text);
        textPaint.setTextSize(a.getDimension(R.styleable.SimpleTagImageView_simple_tag_textSize, 12 * dp));
        textPaint.setColor(a.getColor(R.styleable.SimpleTagImageView_simple_tag_textColor, Color.WHITE));
        orientation = a.getInt(R.styleable.SimpleTagImageView_simple_tag_orientation, 0);
        enabled = a.getBoolean(R.styleable.SimpleTagImageView_simple_tag_enable, true);
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTagText(String text) {
        tagText = text;
        invalidate();
    }

    public void setTagBackgroundColor(int color) {
        bandPaint.setColor(color);
        invalidate();
    }

    public void setTagWidth(int width) {
        tagWidth = width;
        invalidate();
    }

    public void setTagTextSize(int size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!enabled || tagWidth <= 0) return;
        // Drawn for the left-top corner; orientation 1 (right-top), 2 (left-bottom), 3 (right-bottom) mirror it.
        canvas.save();
        canvas.scale(orientation % 2 == 1 ? -1 : 1, orientation >= 2 ? -1 : 1, getWidth() / 2f, getHeight() / 2f);
        float d = cornerDistance, w = tagWidth;
        band.reset();
        band.moveTo(0, d);
        band.lineTo(d, 0);
        band.lineTo(d + w, 0);
        band.lineTo(0, d + w);
        band.close();
        canvas.drawPath(band, bandPaint);
        if (tagText != null) {
            float c = (d + w / 2) / 2;
            canvas.translate(c, c);
            canvas.rotate(-45);
            canvas.scale(orientation % 2 == 1 ? -1 : 1, orientation >= 2 ? -1 : 1);
            canvas.drawText(tagText, 0, -(textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        canvas.restore();
    }
}
