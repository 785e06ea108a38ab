/*
 * Shows one row per coupon code, with a 1-based ticket label, the code or a placeholder, and a
 * status line. When the item's status is 0 the status line uses one colour, and for every other
 * status it uses another. The generated injector binds the views and routes taps on the code view
 * to openBarCode. openBarCode starts CouponBarCodeActivity for that row's code. While editMode is
 * true the status line is hidden. The status colour is still applied while it is hidden.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.MyActivityCouponList;
import com.ixvonor.rongyiguang.ui.CouponBarCodeActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;

public class MyCouponDetailCodeListAdapter extends BaseRecyclerViewAdapter<MyActivityCouponList> {
    /**
     * Sent unchanged as the "index" extra when the barcode screen is opened.
     */
    int unUsered;
    /**
     * When true, onBindViewHolder hides the status view instead of filling it.
     */
    private boolean editMode = false;

    protected MyCouponDetailCodeListAdapter(){
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The holder gets this adapter twice, as parentAdapter and as adapter. The row is inflated
      // with no parent and attachToRoot false.
      return new MyCouponDetailCodeListViewHolder(this,
              LayoutInflater.from(mContext).inflate(R.layout.item_my_coupon_detail_code_list, null,false), this) ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyCouponDetailCodeListViewHolder viewHolder = (MyCouponDetailCodeListViewHolder)holder;
        MyActivityCouponList item = items.get(position);
        // A null item returns early, so a recycled holder keeps whatever text the previous row
        // left in it.
        if(viewHolder == null || item == null){
            return;
        }
        // position is 0-based and the label is 1-based, so position 0 formats as ticket 1 and
        // position 4 as ticket 5.
        viewHolder.nameView.setText(String.format(mContext.getString(R.string.coupon_ticket_index),position+1));
        if(StringHelper.isNotEmpty(item.activityCode)){
            viewHolder.numberView.setText(item.activityCode);
            // The code view is shown only when there is a code to open. INVISIBLE keeps its space,
            // so rows without a code do not shift their layout.
            viewHolder.codeView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.numberView.setText(R.string.no_coupon_number);
            viewHolder.codeView.setVisibility(View.INVISIBLE);
        }

        if(editMode){
            ViewHelper.setGone(viewHolder.statusView,true);
        }else{
            ViewHelper.setGone(viewHolder.statusView, false);
            // Only statuses 0 to 4 set text. Any other value leaves the status text from the
            // previous bind.
            switch(item.status){
                case 0:
                    viewHolder.statusView.setText(R.string.code_status_not_used);
                    break;
                case 1:
                    viewHolder.statusView.setText(R.string.code_status_will_be_active);
                    break;
                case 2:
                    viewHolder.statusView.setText(R.string.code_status_have_been_used);
                    break;
                case 3:
                    viewHolder.statusView.setText(R.string.code_status_already_invalid);
                    break;
                case 4:
                    viewHolder.statusView.setText(R.string.code_status_have_been_actived);
                    break;
            }
        }
        // This runs in both modes. Status 0 uses color_666666, and every other status, including
        // unknown ones, uses color_AAAAAA.
        viewHolder.statusView.setTextColor(item.status == 0?mContext.getResources().getColor(R.color.color_666666):mContext.getResources().getColor(R.color.color_AAAAAA));
    }

    static class MyCouponDetailCodeListViewHolder extends RecyclerView.ViewHolder {
        final MyCouponDetailCodeListAdapter parentAdapter;
        MyCouponDetailCodeListAdapter adapter;

        TextView nameView;

        TextView numberView;

        TextView statusView;

        TextView codeView;

        View itemView;

        public MyCouponDetailCodeListViewHolder(MyCouponDetailCodeListAdapter parentAdapter, View itemView, MyCouponDetailCodeListAdapter adapter) {
            super(itemView);
            this.parentAdapter = parentAdapter;

            ButterKnife.inject(this,itemView);
            this.adapter = adapter;
            this.itemView = itemView;
        }

        /**
         * Reads the item at the holder's current adapter position. It repeats the non-empty code
         * check so a row without a code never opens the barcode screen.
         */
        void openBarCode() {
            int position = getPosition();
            MyActivityCouponList item = adapter.getItem(position);
            if(item != null && StringHelper.isNotEmpty(item.activityCode)){
                Intent intent = new Intent(parentAdapter.mContext,CouponBarCodeActivity.class);
                // The screen receives the code under "id" and the adapter's unUsered value under
                // "index".
                intent.putExtra("id",item.activityCode);
                intent.putExtra("index",parentAdapter.unUsered);
                parentAdapter.mContext.startActivity(intent);
            }
        }
    }
}
