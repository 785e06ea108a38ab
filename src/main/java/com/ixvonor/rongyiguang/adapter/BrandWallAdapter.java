/*
 * Shows brands as a list with sticky letter headers. Each BrandWall item binds to a row with its
 * logo, name and description. The header library asks getHeaderId which section an item belongs
 * to, and consecutive items with equal ids share one header. Tapping a row goes through the row
 * holder back to this adapter's context to launch BrandDetailActivity for that brand.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.BrandWall;
import com.ixvonor.rongyiguang.ui.BrandDetailActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class BrandWallAdapter extends RecyclerArrayAdapter<BrandWall, RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public BrandWallAdapter(Context context) {
        super(context);
    }


    @Override
    public long getHeaderId(int position) {
        String sortLetter = getItem(position).sortLetters;
        // The id is the first character's code, so every brand whose sort letters start with 'A'
        // gets 65 and shares a header; when StringHelper reports the letters empty, the id is -1.
        return StringHelper.isNotEmpty(sortLetter) ? sortLetter.charAt(0) : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_letter_layout, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The header shows the whole sortLetters string of the item at that position, not just the
        // first character used for its id.
        if (viewHolder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) viewHolder).letterView.setText(items.get(position).sortLetters);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row is a brand row.
        return new ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_brand_wall_layout, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChildViewHolder) {
            ((ChildViewHolder) holder).nameView.setText(items.get(position).name);
            ((ChildViewHolder) holder).infoView.setText(items.get(position).description);
            // Picasso shows the placeholder drawable until the logo loads into the circular view.
            Picasso.with(context)
                    .load(items.get(position).logo)
                    .placeholder(R.drawable.default_rectangle)
                    .into(((ChildViewHolder) holder).logoView);

        }
    }


    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView letterView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class ChildViewHolder extends RecyclerView.ViewHolder {

        CircleImageView logoView;

        TextView nameView;

        TextView infoView;

        private BrandWallAdapter adapter;

        public ChildViewHolder(View itemView, BrandWallAdapter adapter) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            this.adapter = adapter;
        }

        void openBrandDetail() {
            // The holder's current position picks the brand; a null result leaves the tap without
            // effect. Otherwise the brand's id, its name as title and its cooperation brand id
            // travel as extras.
            BrandWall brandWall = adapter.getItem(getPosition());
            if (brandWall != null) {
                Intent intent = new Intent(adapter.context, BrandDetailActivity.class);
                intent.putExtra("id", brandWall.id);
                intent.putExtra("title", brandWall.name);
                intent.putExtra("brand_id", brandWall.cooperationBrandId);
                adapter.context.startActivity(intent);
            }

        }
    }
}
