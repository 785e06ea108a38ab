/*
 * Pairs a bitmap with a rotation angle and reports the rotated size and the matrix that draws it
 * turned. The angle is reduced modulo 360 on every set, and width and height swap for quarter
 * turns such as 90 and 270.
 */
package com.ixvonor.rongyiguang.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A bitmap with a rotation in steps of 90 degrees; width and height are those of the rotated
 * picture.
 */
public class RotateBitmap {
    private final Bitmap bitmap;
    private int rotation;

    public RotateBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        setRotation(rotation);
    }

    public void setRotation(int rotation) {
        // Java's % keeps the sign, so -90 stays -90; isSideways still treats it as sideways
        // because (-90 / 90) % 2 is -1.
        this.rotation = rotation % 360;
    }

    public int getRotation() {
        return rotation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Turns the bitmap about its centre and moves it back to start at (0, 0).
     */
    public Matrix getRotateMatrix() {
        Matrix matrix = new Matrix();
        if (rotation != 0) {
            // Centre the bitmap on the origin, rotate, then shift by half the rotated size so the
            // result starts at (0, 0). For 90 degrees, a 200x100 bitmap lands in a 100x200 box.
            matrix.preTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
            matrix.postRotate(rotation);
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        }
        return matrix;
    }

    private boolean isSideways() {
        return (rotation / 90) % 2 != 0;
    }

    public int getWidth() {
        return isSideways() ? bitmap.getHeight() : bitmap.getWidth();
    }

    public int getHeight() {
        return isSideways() ? bitmap.getWidth() : bitmap.getHeight();
    }

    /**
     * Frees the pixel memory; the bitmap cannot be drawn after this.
     */
    public void recycle() {
        bitmap.recycle();
    }
}
