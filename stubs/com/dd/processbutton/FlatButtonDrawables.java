// Stand-in for the public FlatButton.createNormalDrawable(int colorNormal, int colorPressed) that
// the served android-process-button 1.0.4 keeps private (it reads the colours from XML there).
// Builds the same two layers as the library's rect_normal: the pressed colour underneath, the
// normal colour above it, 3dp short at the bottom, both with the button's corner radius.
package com.dd.processbutton;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

public class FlatButtonDrawables {
    public static LayerDrawable createNormalDrawable(FlatButton button, int colorNormal, int colorPressed) {
        GradientDrawable bottom = new GradientDrawable();
        bottom.setCornerRadius(button.getCornerRadius());
        bottom.setColor(colorPressed);
        GradientDrawable top = new GradientDrawable();
        top.setCornerRadius(button.getCornerRadius());
        top.setColor(colorNormal);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{bottom, top});
        layers.setLayerInset(1, 0, 0, 0,
                Math.round(3 * button.getResources().getDisplayMetrics().density));
        return layers;
    }
}
