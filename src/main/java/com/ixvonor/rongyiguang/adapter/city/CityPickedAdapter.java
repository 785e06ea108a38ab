/*
 * Builds the flat row list for a city picker shown in a pinned-section list: a GPS header and the
 * located city, then a hot-cities header followed by one row per city. initCity rebuilds those
 * rows from the GPS city and the city list. getView styles each row by its tag on top of the text
 * row that ArrayAdapter produces. Section rows report their own view type and are the rows pinned
 * while scrolling.
 */
package com.ixvonor.rongyiguang.adapter.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.City;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.view.PinnedSectionListView;

import java.util.List;

public class CityPickedAdapter extends ArrayAdapter<CityPickedItem> implements PinnedSectionListView.PinnedSectionListAdapter {
    protected List<City> mAllCityList;
    /**
     * The GPS city from the constructor, reused by every rebuild so setAllCityList swaps only the
     * city list.
     */
    protected City mPickedCity;

    /**
     * uiId is the row layout and textViewResourceId the text view in it that ArrayAdapter fills
     * with each item's toString. gpsCity must be non-null whenever allCityList is, since its id is
     * read.
     */
    public CityPickedAdapter(Context context, int uiId, int textViewResourceId, City gpsCity, List<City> allCityList) {
        super(context, uiId, textViewResourceId);
        mPickedCity = gpsCity;
        mAllCityList = allCityList;
        initCity(gpsCity, allCityList);
    }

    public void setAllCityList(List<City> allCityList) {
        mAllCityList = allCityList;
        initCity(mPickedCity, mAllCityList);
        notifyDataSetChanged();
    }

    private void initCity(City gpsCity, List<City> allCityList) {
        // A null list leaves the current rows as they are, including those from an earlier build.
        if (allCityList != null) {
            // rebuild from scratch so repeated calls don't duplicate entries
            clear();
            // 0是item,1是section
            int sectionPosition = 0, listPosition = 0;

            CityPickedItem gpsHeader = new CityPickedItem(CityPickedItem.SECTION, "GPS城市", "gps", gpsCity.id);
            gpsHeader.sectionPosition = sectionPosition;
            gpsHeader.listPosition = listPosition++;
            add(gpsHeader);
            // The stored location name wins, and the GPS city's own name is used only when the
            // stored value is empty. The character 市 is then stripped from whichever name is
            // shown.
            String gpsName = SharedPreferencesHelper.getInstance().getString("locationCity", "上海");
            if (StringHelper.isEmpty(gpsName)) gpsName = gpsCity.cityName;
            CityPickedItem gpsItem = new CityPickedItem(CityPickedItem.ITEM, gpsName.replace("市", ""), "gpsCity", gpsCity.id);
            gpsItem.sectionPosition = sectionPosition;
            gpsItem.listPosition = listPosition++;
            add(gpsItem);
            // Worked positions: GPS header 0 and GPS row 1 are in section 0. The hot header gets
            // list position 2 in section 1, and three cities would take 3, 4 and 5, all in section
            // 1.
            sectionPosition++;

            CityPickedItem hotHeader = new CityPickedItem(CityPickedItem.SECTION, "热门城市", "hot", gpsCity.id);
            hotHeader.sectionPosition = sectionPosition;
            hotHeader.listPosition = listPosition++;
            add(hotHeader);

            //城市=====begin=======

            for (City city : allCityList) {
                CityPickedItem cItem = new CityPickedItem(CityPickedItem.ITEM, city.cityName, "city", city.id);
                cItem.sectionPosition = sectionPosition;
                cItem.listPosition = listPosition++;
                add(cItem);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each tag case below only turns decorations on, so a recycled row has all three hidden
        // first; otherwise lines or the GPS icon from its previous row would remain.
        if (convertView != null) {
            convertView.findViewById(R.id.gpsImage).setVisibility(View.GONE);
            convertView.findViewById(R.id.small_line).setVisibility(View.GONE);
            convertView.findViewById(R.id.line).setVisibility(View.GONE);
        }
        // ArrayAdapter reuses convertView and writes the item's text into the given text view. The
        // cast needs the row layout's root to be a LinearLayout.
        LinearLayout itemLayout = (LinearLayout) super.getView(position, convertView, parent);
        CityPickedItem item = getItem(position);
        switch (item.tag) {
            case "gps":
                ((TextView) itemLayout.findViewById(R.id.textValue)).setTextColor(getContext().getResources().getColor(R.color.text_tips_normal));
                itemLayout.findViewById(R.id.small_line).setVisibility(View.VISIBLE);
                break;
            case "gpsCity":
                ((TextView) itemLayout.findViewById(R.id.textValue)).setTextColor(getContext().getResources().getColor(R.color.pink));
                itemLayout.findViewById(R.id.gpsImage).setVisibility(View.VISIBLE);
                break;
            case "hot":
                ((TextView) itemLayout.findViewById(R.id.textValue)).setTextColor(getContext().getResources().getColor(R.color.text_tips_normal));
                itemLayout.findViewById(R.id.line).setVisibility(View.VISIBLE);
                itemLayout.findViewById(R.id.small_line).setVisibility(View.VISIBLE);
                break;
            case "all":
                ((TextView) itemLayout.findViewById(R.id.textValue)).setTextColor(getContext().getResources().getColor(R.color.text_tips_normal));
                itemLayout.findViewById(R.id.line).setVisibility(View.VISIBLE);
                break;
            case "letter":
                ((TextView) itemLayout.findViewById(R.id.textValue)).setTextColor(getContext().getResources().getColor(R.color.text_tips_normal));
                break;
            case "city":
                ((TextView) itemLayout.findViewById(R.id.textValue)).setTextColor(getContext().getResources().getColor(R.color.normal_text));
                itemLayout.findViewById(R.id.small_line).setVisibility(View.VISIBLE);
                break;
        }
        itemLayout.setBackgroundColor(parent.getResources().getColor(android.R.color.white));
        return itemLayout;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, ITEM 0 and SECTION 1, so the list recycles header rows only into header rows.
        // getItemViewType returns the item type, which stays in that range.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // PinnedSectionListView pins the rows whose view type this accepts, here the section
        // headers.
        return viewType == CityPickedItem.SECTION;
    }
}
