/*
 * Replaces DrawableInflater's two-argument constructor under Robolectric. Whatever class loader
 * the caller passes, the real constructor runs with the loader that loaded the Drawable class, so
 * framework drawable classes resolve inside the sandbox.
 */
package com.ixvonor.rongyiguang;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableInflater;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host fix, not app code: appcompat 23.2.1's TintResources uses the old Resources constructor,
 * whose drawable inflater loads framework drawable classes through the JVM's system class loader
 * instead of Robolectric's sandbox, so a framework drawable such as a ProgressBar's fails with a
 * ClassCastException. This hands the inflater the sandbox's loader, as a phone's runtime would.
 */
@Implements(value = DrawableInflater.class, isInAndroidSdk = false)
public class ShadowDrawableInflater {
    /**
     * The inflater being built. Robolectric injects it so the real constructor can be run on it.
     */
    @RealObject DrawableInflater realInflater;

    @Implementation
    protected void __constructor__(Resources res, ClassLoader classLoader) {
        // The classLoader argument is ignored here.
        Shadow.invokeConstructor(DrawableInflater.class, realInflater,
                ClassParameter.from(Resources.class, res),
                ClassParameter.from(ClassLoader.class, Drawable.class.getClassLoader()));
    }
}
