/*
 * Holds one customer row. ButterKnife fills logoView and nameView, and bind shows the customer's
 * logo, which falls back to default_logo when there is no logo or the load fails. bind also shows
 * the customer's name, but only while the owning adapter's showName flag is set.
 */
package com.ixvonor.rongyiguang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.Customer;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

class CustomerAdapter$CustomerViewHolder extends RecyclerView.ViewHolder {

        CircleImageView logoView;

        TextView nameView;

        private CustomerAdapter adapter;

        CustomerAdapter$CustomerViewHolder(View itemView, CustomerAdapter adapter) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            this.adapter = adapter;
        }


        /**
         * customer is dereferenced without a null check, so the adapter must supply a non-null
         * item for every position.
         */
        public void bind(Customer customer) {
            if (StringHelper.isNotEmpty(customer.logo)) {
                Picasso.with(adapter.mContext).load(customer.logo).placeholder(R.drawable.default_logo).error(R.drawable.default_logo).into(logoView);
            } else {
                logoView.setImageResource(R.drawable.default_logo);
            }
            nameView.setText(customer.name);
            // The flag is read at bind time. Changing it affects a row only when that row is bound
            // again.
            nameView.setVisibility(adapter.showName ? View.VISIBLE : View.GONE);
        }
    }
