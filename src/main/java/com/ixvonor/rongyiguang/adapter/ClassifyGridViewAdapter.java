/*
 * Adapter that fills grid cells from a list of Filter items, each cell showing an icon chosen by
 * the filter's id and the filter's name. getView inflates a cell only when no recycled one is
 * offered, caches its ViewHolder in the view's tag, and on reuse pulls that holder back out before
 * binding. Rows are read from mListData, which the second constructor assigns.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Filter;
import com.ixvonor.rongyiguang.utils.ClassifyHelper;

import java.util.ArrayList;

public class ClassifyGridViewAdapter extends AbstractAdapter<Filter> {

    private String mMallCode;
    private ArrayList<Filter> mFloorData;

    public ClassifyGridViewAdapter(Context context) {
        super(context);
    }

    public ClassifyGridViewAdapter(Context context, ArrayList<Filter> mListData) {
        this(context);
        this.mListData = mListData;
    }

    public void setMallCode(String mallCode) {
        this.mMallCode = mallCode;
    }

    public void setFloorFloorData(ArrayList<Filter> mFloorData) {
        this.mFloorData = mFloorData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A null convertView means no recycled cell is available, so the layout is inflated and
        // its holder stored as the tag; otherwise the tag stored earlier is cast back and reused.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_grid_page_classify, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Visibility is reset on every bind because cells are recycled, and the icon resource
        // comes from ClassifyHelper mapping the filter id to a drawable.
        mViewHolder.iv_img.setVisibility(View.VISIBLE);
        mViewHolder.iv_img.setImageResource(ClassifyHelper.getClassifyImageRes(mListData.get(position).getId()));
        mViewHolder.tv_name.setText(mListData.get(position).getName());

        return convertView;
    }

    protected class ViewHolder {

        @InjectView(R.id.tv_name)
        TextView tv_name;

        @InjectView(R.id.iv_img)
        ImageView iv_img;

        /**
         * ButterKnife.inject runs the matching injector, which fills tv_name and iv_img from the
         * given view.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
