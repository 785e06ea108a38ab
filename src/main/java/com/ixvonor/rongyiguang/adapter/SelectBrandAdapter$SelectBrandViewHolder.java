/*
 * Row holder for the brand picker: bind draws a brand's logo and a border colour that shows
 * whether the brand is checked, and selectBrand moves the check when the logo is clicked. The
 * selected row index lives in the adapter's currentPosition, which every holder shares, while the
 * checked flags live on the BrandDetail items. selectBrand changes both and asks the adapter to
 * redraw the affected rows, which runs bind again. The constructor runs ButterKnife.inject, which
 * must happen before bind because it fills logoImage.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.BrandDetail;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectBrandAdapter$SelectBrandViewHolder extends RecyclerView.ViewHolder
{

    CircleImageView logoImage;
    final SelectBrandAdapter ownerAdapter;
    SelectBrandAdapter listAdapter;

    /**
     * onCreateViewHolder passes the same adapter for both parameters. ownerAdapter supplies the
     * image context and the selection index; listAdapter supplies the items, the colour resources
     * and the click listener.
     */
    public SelectBrandAdapter$SelectBrandViewHolder(SelectBrandAdapter adapter, View view, SelectBrandAdapter listAdapter)
    {
        super(view);
        this.ownerAdapter = adapter;
        this.listAdapter = listAdapter;
        ButterKnife.inject(this, view);
    }

    final void bind(BrandDetail brand)
    {
        if (brand != null)
        {
            // A pending or failed load shows the default drawable. An empty logo sets that
            // drawable directly, so a reused view does not keep another brand's image.
            if (StringHelper.isNotEmpty(brand.brandLogo))
                Picasso.with(this.ownerAdapter.mContext).load(brand.brandLogo).placeholder(R.drawable.find_shop_category_default).error(R.drawable.find_shop_category_default).into(this.logoImage);
            else
                this.logoImage.setImageResource(R.drawable.find_shop_category_default);
            // The border is set on every bind because reused views keep their last colour; red
            // marks the checked brand and white marks the others.
            if (brand.isChecked)
                this.logoImage.setBorderColor(this.listAdapter.mContext.getResources().getColor(R.color.accent_red));
            else
                this.logoImage.setBorderColor(this.listAdapter.mContext.getResources().getColor(R.color.white_bg));
        }
    }

    // Unchecks the previously selected brand and toggles the clicked one.
    void selectBrand()
    {
        // Example: with row 2 selected and row 5 clicked, item 2 is flipped and redrawn,
        // currentPosition becomes 5, and item 5 is flipped and redrawn. Clicking row 5 again flips
        // item 5 twice, so its state stays as it was.
        int previous = this.ownerAdapter.currentPosition;
        this.ownerAdapter.currentPosition = getLayoutPosition();
        // -1 means nothing was selected yet, so there is no earlier item to flip.
        if (previous != -1)
        {
            this.listAdapter.getItem(previous).isChecked = !this.listAdapter.getItem(previous).isChecked;
            this.ownerAdapter.notifyItemChanged(previous);
        }
        // getLayoutPosition returns -1 (RecyclerView.NO_POSITION) when the holder is not laid out,
        // and this guard keeps getItem from being called with it.
        if (this.ownerAdapter.currentPosition != -1)
        {
            this.listAdapter.getItem(this.ownerAdapter.currentPosition).isChecked = !this.listAdapter.getItem(this.ownerAdapter.currentPosition).isChecked;
            this.ownerAdapter.notifyItemChanged(this.ownerAdapter.currentPosition);
        }
        // The listener gets the clicked position even when the net check state did not change.
        if (this.listAdapter.clickListener != null)
            this.listAdapter.clickListener.onItemClick(getLayoutPosition());
    }
}
