/*
 * Shows a titled grid of selectable specs in a RecyclerView with a three-column
 * PictureGridLayoutManager. The grid is backed by a CommodityCategorySpecAdapter, which holds the
 * items, the selected position and the click listener. This view passes selection reads and writes
 * through to that adapter and formats the selection as "title：name ". specIndex is only stored and
 * returned for the caller; the view itself never reads it.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.adapter.CommodityCategorySpecAdapter;
import com.ixvonor.rongyiguang.adapter.OnRecyclerViewClickListener;
import com.ixvonor.rongyiguang.bean.Category;

import java.util.ArrayList;

/**
 * 规格视图
 */
public class CommoditySpecView extends FrameLayout{

    TextView mTvTitle;
    RecyclerView mRvSpec;

    private CommodityCategorySpecAdapter specAdapter;

    private int specIndex;

    private String mTitle;

    public CommoditySpecView(Context context) {
        this(context, null);
    }

    public CommoditySpecView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommoditySpecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the layout root's attributes are dropped and the frame's
        // defaults apply at addView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.commodity_spec_view, null, false);
        ButterKnife.inject(this, view);

        // The adapter is created here during construction, so it is already non-null whenever any
        // public method runs.
        mRvSpec.setLayoutManager(new PictureGridLayoutManager(getContext(), 3));
        specAdapter = new CommodityCategorySpecAdapter(getContext());
        mRvSpec.setAdapter(specAdapter);

        addView(view);
    }

    /**
     * 设置标题及规格布局
     * @param title
     * @param specs
     */
    public void setTitleAndSpecs(String title, ArrayList<Category> specs){
        mTitle = title;
        mTvTitle.setText(mTitle);
        // Items are cleared and a fresh three-column manager installed before the new items are
        // added, so each call replaces the list and resets grid layout state.
        specAdapter.clearItems();
        mRvSpec.setLayoutManager(new PictureGridLayoutManager(getContext(), 3));
        specAdapter.addItems(specs);
    }

    public void setSpecs(ArrayList<Category> specs){
        specAdapter.clearItems();
        mRvSpec.setLayoutManager(new PictureGridLayoutManager(getContext(), 3));
        // Same as setTitleAndSpecs but leaves mTitle and the title text as they were.
        specAdapter.addItems(specs);
    }

    public int getCurrentSpecPosition(){
        // Returns -1 only when no adapter exists; otherwise whatever position the adapter tracks.
        return specAdapter != null ? specAdapter.getCurrentPosition() : -1;
    }

    public void setCurrentSpecPosition(int position){
        if(specAdapter != null) {
            specAdapter.setCurrentPosition(position);
        }
    }

    public Category getSelectSpec(){
        return specAdapter != null ? specAdapter.getItem(specAdapter.getCurrentPosition()) : null;
    }

    public void setSelectOnClickListener(OnRecyclerViewClickListener onClickListener){
        if(specAdapter != null) {
            specAdapter.setOnRecyclerViewClickListener(onClickListener);
        }
    }

    public String getCurrentSpecInfo(){
        Category specCategory = getSelectSpec();
        // E.g. title "Color" with selected name "Red" gives "Color：Red " with a full-width colon
        // and a trailing space; no selection gives "". mTitle stays null until setTitleAndSpecs
        // runs, which would give "null：Red ".
        return specCategory != null ? mTitle + "：" + specCategory.name + " " : "";
    }

    public int getSpecIndex() {
        return specIndex;
    }

    /**
     * Stored only for the caller; nothing in this view reads it.
     */
    public void setSpecIndex(int specIndex) {
        this.specIndex = specIndex;
    }
}
