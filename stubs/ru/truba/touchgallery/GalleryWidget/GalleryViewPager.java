// Replacement for touchgallery's picture pager.
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Unlike touchgallery's pager, which overrides touch handling so a zoomed picture can pan before
 * paging, this stub adds no touch handling and pages like a plain ViewPager.
 */
public class GalleryViewPager extends ViewPager {
    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
