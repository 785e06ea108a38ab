/*
 * Shows one floor plan as a single zoomable picture in a gallery pager, reading a Filter from
 * "data" and the mall name from "title".
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.Collections;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

/**
 * The floor plan ("data", a floor of the mall "id") as a zoomable picture, titled with the mall
 * name ("title") and the floor.
 */
public class MallMapActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_detail);
        showUpActionBar();
        getIntent().setExtrasClassLoader(Filter.class.getClassLoader());
        Filter floor = getIntent().getParcelableExtra("data");
        String title = getIntent().getStringExtra("title");
        // The title joins the two parts with a space and drops whichever one is missing: title "A"
        // with floor "B1" gives "A B1", and no title gives "B1".
        setTitle((StringHelper.isNotEmpty(title) ? title + " " : "") + (floor != null && floor.name != null ? floor.name : ""));
        // Without a floor or its picture URL no adapter is set, and the page stays blank.
        if (floor != null && StringHelper.isNotEmpty(floor.picture)) {
            ((GalleryViewPager) findViewById(R.id.view_pager))
                    .setAdapter(new UrlPagerAdapter(this, Collections.singletonList(floor.picture)));
        }
    }
}
