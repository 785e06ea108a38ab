package com.ixvonor.rongyiguang;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host fix, not app code: Robolectric's own ViewAnimator shadow keeps the shown child in a field of
 * its own, while ViewSwitcher.getNextView reads the framework's, so a TextSwitcher (the home
 * headline) always writes its next title into the same child and shows an empty one every other
 * time. This shadow implements nothing, so the framework's ViewAnimator runs as on a phone.
 */
@Implements(ViewAnimator.class)
public class ShadowViewAnimator extends ShadowViewGroup {
}
