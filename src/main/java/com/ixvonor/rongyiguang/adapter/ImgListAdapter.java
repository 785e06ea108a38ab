/*
 * Shows a list of images in a RecyclerView, each row holding an image and an optional index label.
 * onCreateViewHolder inflates a row and builds an ImgListHolder, whose views ButterKnife binds;
 * onBindViewHolder fills the row from the ImgListData at that position. A click on the image calls
 * openPreview through the generated injector, and openPreview opens PreViewPictureActivity for
 * that row's url.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.ui.PreViewPictureActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

public class ImgListAdapter extends BaseRecyclerViewAdapter<ImgListAdapter.ImgListData> {
    public ImgListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImgListHolder(layoutInflater.inflate(R.layout.item_order_refund_imglist, parent, false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ImgListHolder mHolder =(ImgListHolder) holder;
        if(mHolder!=null) {
            ImgListData data = items.get(position);
            if (data != null) {
                // An empty url sets the placeholder directly instead of starting a load, so the
                // row shows the placeholder rather than the image it last held.
                if(StringHelper.isNotEmpty(data.url)) {
                    Picasso.with(mContext).load(data.url).placeholder(R.drawable.img_list_placeholder).into(mHolder.imgId);
                }else{
                    mHolder.imgId.setImageResource(R.drawable.img_list_placeholder);
                }

                // A null indexText skips setText, leaving the label's current text as it is.
                if(data.indexText!=null){
                    mHolder.tvIndex.setText(data.indexText);
                }

            }
        }
    }

    public static class ImgListData {
        public String url;
        public String indexText;

    }

    public static class ImgListHolder  extends RecyclerView.ViewHolder {

        ImageView imgId;
        TextView tvIndex;
        ImgListAdapter adapter;

        public ImgListHolder(View view,ImgListAdapter adapter) {
            super(view);
            this.adapter=adapter;
            ButterKnife.inject(this,view);
        }

        void openPreview(){
            // The position is read at click time, so the url comes from the item this row shows
            // now, not the one it was created for.
            int position=getPosition();
            Intent intent = new Intent(adapter.mContext, PreViewPictureActivity.class);
            intent.putExtra("url", adapter.getItem(position).url);
            adapter.mContext.startActivity(intent);
        }
    }
}
