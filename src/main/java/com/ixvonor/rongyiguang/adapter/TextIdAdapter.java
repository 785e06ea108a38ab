/*
 * Shows TextIdData items in a RecyclerView as two kinds of row chosen by the item's type. Type "0"
 * gives a tappable text row; any other type gives an input row with an edit field and an image
 * button. getItemViewType and onCreateViewHolder map the type to view type 0 or 1 and inflate the
 * matching layout. onBindViewHolder fills the row and wires its clicks to the single
 * AdapterView.OnItemClickListener set through setOnItemClickListener.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.bean.TextIdData;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class TextIdAdapter extends BaseRecyclerViewAdapter
{
  /**
   * Shared by both kinds of row; while it is null, taps are ignored.
   */
  AdapterView.OnItemClickListener itemClickListener;

  public TextIdAdapter(Context context)
  {
    super(context);
  }

  @Override
  public Object getItem(int position)
  {
    return getItemAt(position);
  }

  /**
   * Returns null rather than throwing for a position outside 0..size-1, for example -1 or size.
   */
  public TextIdData getItemAt(int position)
  {
    if ((position >= 0) && (position < this.items.size()))
      return (TextIdData)this.items.get(position);
    return null;
  }

  @Override
  public int getItemViewType(int position)
  {
    if (((TextIdData)this.items.get(position)).type.equals("0"))
      return 0;
    return 1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position)
  {
      final TextIdData data = (TextIdData)this.items.get(position);
      // Tests the type again rather than the holder class; the cast matches because
      // getItemViewType used the same test to pick the holder.
      if (data.type.equals("0")) {
          TextIdViewHolder holder = (TextIdViewHolder)viewHolder;
          if (holder != null) {
              // The first row hides its small separator line and every other row shows it, which
              // also restores the line on a recycled holder that had hidden it.
              if (position == 0)
                  holder.smallLine.setVisibility(View.GONE);
              else {
                  holder.smallLine.setVisibility(View.VISIBLE);
              }
              if (StringHelper.isNotEmpty(data.text))
                  holder.tvText.setText(data.text);
              holder.content.setOnClickListener(new View.OnClickListener()
              {
                  @Override
                  public void onClick(View v)
                  {
                      // No AdapterView or row view is available here, so null is passed for both,
                      // and the position doubles as the id.
                      if (itemClickListener != null)
                          itemClickListener.onItemClick(null, null, position, position);
                  }
              });
          }
      } else {
              final TextIdInputViewHolder inputHolder = (TextIdInputViewHolder)viewHolder;
          if (inputHolder != null) {
              inputHolder.img.setOnClickListener(new View.OnClickListener()
          {
              @Override
              public void onClick(View v)
              {
                  if (itemClickListener != null) {
                      // Copies the trimmed input into the item before notifying, so the listener
                      // can read the typed text from getItemAt(position).
                      data.text = inputHolder.metExpress.getText().toString().trim();
                      itemClickListener.onItemClick(null, null, position, position);
                  }
              }
          });
          }
      }

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
      if (viewType == 0) {
        return new TextIdViewHolder(layoutInflater.inflate(R.layout.general_text_id_text_item, parent, false));
      }
      return new TextIdInputViewHolder(layoutInflater.inflate(R.layout.general_text_id_input_item, parent, false));

  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener listener)
  {
    this.itemClickListener = listener;
  }

  public static class TextIdInputViewHolder extends RecyclerView.ViewHolder
  {

    ImageView img;
    MaterialEditText metExpress;

    public TextIdInputViewHolder(View view)
    {
      super(view);
      ButterKnife.inject(this, view);
    }
  }

  public static class TextIdViewHolder extends RecyclerView.ViewHolder
  {

    View content;

    View smallLine;
    TextView tvText;

    public TextIdViewHolder(View view)
    {
      super(view);
      ButterKnife.inject(this, view);
    }
  }
}
