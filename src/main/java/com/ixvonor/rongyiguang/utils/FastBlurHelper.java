/*
 * Blurs a working bitmap, either the source or a copy, with boxBlur run twice over one pixel
 * array. The first pass goes along the rows into a temporary buffer, and the second down the
 * columns back into the array.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box blur of the given radius, once across and once down.
 */
public class FastBlurHelper {
    public static Bitmap fastBlur(Context context, Bitmap source, int radius, boolean canReuseInBitmap) {
        // A radius under 1 still returns the copy, so the caller's source is left untouched unless
        // reuse was allowed.
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source
                : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pixels, tmp, w, h, radius, 1, w);
        // The second pass swaps the roles: lines are h long, there are w of them, steps are w
        // apart within a column and 1 apart between columns.
        boxBlur(tmp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each pixel with its neighbours along a line (step apart); lines are lineStep apart. */
    private static void boxBlur(int[] in, int[] out, int lineLength, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < lineLength; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so n varies: with radius 2, i=0 averages 3
                // pixels while a middle pixel averages 5.
                for (int k = Math.max(0, i - radius); k <= Math.min(lineLength - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division truncates each channel; for example, red values 10, 20 and 25
                // give 55/3 = 18.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
