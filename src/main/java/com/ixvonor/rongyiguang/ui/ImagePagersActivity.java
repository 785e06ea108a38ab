/*
 * Shows a list of picture URLs in a swipeable gallery, opened at the requested page, with a
 * non-empty "title" extra used as the screen title.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.ArrayList;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

/**
 * A commodity's pictures ("data") full screen, opened at "position", under its name ("title").
 */
public class ImagePagersActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_detail);
        showUpActionBar();
        String title = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        }
        ArrayList<String> urls = getIntent().getStringArrayListExtra("data");
        // A missing or empty list leaves the pager without an adapter, so the screen shows no
        // pictures.
        if (urls != null && !urls.isEmpty()) {
            GalleryViewPager viewPager = (GalleryViewPager) findViewById(R.id.view_pager);
            viewPager.setAdapter(new UrlPagerAdapter(this, urls));
            // The start page is capped at the last index: with 3 pictures and position 7, the
            // gallery opens on page 2.
            viewPager.setCurrentItem(Math.min(getIntent().getIntExtra("position", 0), urls.size() - 1));
        }
    }
}
