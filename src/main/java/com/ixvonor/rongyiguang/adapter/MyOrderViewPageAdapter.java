/*
 * Supplies the fragments and titles of the my-orders pager and builds custom tab views for the
 * PagerSlidingTabStrip, three of which carry a count badge. getCustomTabView inflates a badge
 * layout for the tabs at positions 1 to 3 and keeps their TextViews. The three badge setters
 * update those views later and do nothing until the strip has asked for that tab's view. Titles
 * come from a string array resource read once in the constructor.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.ArrayList;

public class MyOrderViewPageAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.CustomTabProvider {
    private ArrayList<BaseViewPagerFragment> mFragments;
    private Context mContext;
    /**
     * Read from my_order_group; getPageTitle indexes it directly, so it needs at least as many
     * entries as there are fragments.
     */
    private String[] tabTitles;

    /**
     * Set by getCustomTabView for positions 1, 2 and 3 respectively; null before then.
     */
    private TextView firstTabBadge;
    private TextView secondTabBadge;
    private TextView thirdTabBadge;

    public MyOrderViewPageAdapter(FragmentManager fm, Context mContext, ArrayList<BaseViewPagerFragment> mFragments) {
        super(fm);
        this.mContext = mContext;
        this.mFragments = mFragments;
        tabTitles = this.mContext.getResources().getStringArray(R.array.my_order_group);
    }

    /**
     * Empty or "0" hides the badge; counts above 99 show "99", so "150" shows 99 and "7" shows 7.
     */
    public void setFirstTabBadge(String num) {
        if (firstTabBadge != null) {
            if (StringHelper.isNotEmpty(num) && !num.equals("0")) {
                // A non-numeric count throws NumberFormatException here.
                if (Integer.valueOf(num) > 99) {
                    firstTabBadge.setText("99");
                } else {
                    firstTabBadge.setText(num);
                }
                firstTabBadge.setVisibility(View.VISIBLE);
            } else {
                firstTabBadge.setVisibility(View.GONE);
            }
        }
    }

    public void setSecondTabBadge(String num) {
        if (secondTabBadge != null) {
            if (StringHelper.isNotEmpty(num) && !num.equals("0")) {
                if (Integer.valueOf(num) > 99) {
                    secondTabBadge.setText("99");
                } else {
                    secondTabBadge.setText(num);
                }
                secondTabBadge.setVisibility(View.VISIBLE);

            } else {
                secondTabBadge.setVisibility(View.GONE);
            }
        }
    }

    public void setThirdTabBadge(String num) {
        if (thirdTabBadge != null) {
            if (StringHelper.isNotEmpty(num) && !num.equals("0")) {
                if (Integer.valueOf(num) > 99) {
                    thirdTabBadge.setText("99");
                } else {
                    thirdTabBadge.setText(num);
                }
                thirdTabBadge.setVisibility(View.VISIBLE);
            } else {
                thirdTabBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View getCustomTabView(ViewGroup container, int position) {
        View view = null;
        // Position 0 and any position above 3 get the plain indicator layout without a badge.
        switch (position) {
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_order_tag_layout, container, false);
                firstTabBadge = (TextView) view.findViewById(R.id.tv_order_tag);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_order_tag_layout, container, false);
                secondTabBadge = (TextView) view.findViewById(R.id.tv_order_tag);
                break;
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_order_tag_layout, container, false);
                thirdTabBadge = (TextView) view.findViewById(R.id.tv_order_tag);
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_indicator, container, false);
                break;
        }
        return view;
    }

    // The tab strip itself marks the tab title selected; the badge tabs need nothing more.
    @Override
    public void tabSelected(View tab) {
    }

    @Override
    public void tabUnselected(View tab) {
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's fragment at that position, so the list must be non-null with an
        // entry for every page.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title array gives empty titles.
        return tabTitles == null ? "" : tabTitles[position];
    }
}
