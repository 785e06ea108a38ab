/*
 * Shows a grid of picture paths or URLs and, while below maxPic, one trailing add cell. Pictures
 * enter through addPicture and leave through remove, and each sends the matching RecyclerView
 * change so the add cell appears or disappears at the limit. Holders call back to open the chooser
 * dialog, which reports picks to the listener from setPictureListener.
 */
package com.ixvonor.rongyiguang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.utils.ChoosePictureDialog;
import com.ixvonor.rongyiguang.utils.ChoosePictureDialog;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final String TAG = PictureAdapter.class.getSimpleName();
    final Context mContext;

    private final LayoutInflater inflater;

    /**
     * Starts at Integer.MAX_VALUE, so until a limit is set the add cell is shown.
     */
    int maxPic = Integer.MAX_VALUE;
    PictureAdapter$RecyclerViewListener recyclerViewListener;

    private ArrayList<String> pictures = new ArrayList<String>();

    private ChoosePictureDialog.PictureListener pictureListener;

    public PictureAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }


    public void setPictureListener(ChoosePictureDialog.PictureListener pictureListener) {
        this.pictureListener = pictureListener;
    }

    /**
     * Values of zero or less are ignored and the previous limit stays.
     */
    public void setMaxPic(int maxPic) {
        if (maxPic > 0) {
            this.maxPic = maxPic;
        }

    }

    /**
     * Returns the live list, so changes made through it skip the notify calls.
     */
    public ArrayList<String> getPictures() {
        return pictures;
    }

    public int getPictureCount() {
        return pictures.size();
    }

    /**
     * Positions at or past the picture count, such as the add cell, are ignored. If the removal
     * takes a full grid to one below maxPic, the last slot turns into the add cell and is
     * refreshed. For example, with maxPic 4 and 4 pictures, removing index 1 leaves 3 and
     * refreshes position 3.
     */
    public void remove(int position) {
        if (position < pictures.size()) {
            pictures.remove(position);

            if (pictures.size() == maxPic - 1) {
                notifyItemChanged(pictures.size());
            }

            notifyItemRemoved(position);
        }
    }

    /**
     * Positions at or past maxPic are ignored. Reaching maxPic turns the add cell into a picture,
     * so that slot is changed instead of inserted. For example, with maxPic 4 and 3 pictures,
     * adding at 3 changes position 3 and keeps four cells.
     */
    public void addPicture(String file, int position) {
        if (position < maxPic) {
            pictures.add(position, file);
            if (pictures.size() == maxPic) {
                notifyItemChanged(pictures.size() - 1);
            } else {
                notifyItemInserted(position);
            }
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PictureAdapter$PictureViewHolder(this, inflater.inflate(R.layout.item_picture, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtils.d(TAG, "onBindViewHolder --> position = " + position);
        LogUtils.d(TAG, "onBindViewHolder --> mPictures.size() = " + pictures.size());
        // A picture that is a valid URL loads as a URL, and anything else, empty text included,
        // loads as a local file. The cell past the pictures is the add cell and shows a fixed
        // drawable.
        if (position < pictures.size()) {
            if (StringHelper.isNotEmpty(pictures.get(position))) {

                if (Utils.isValidUrl(pictures.get(position))) {
                    Picasso.with(mContext).load(pictures.get(position)).placeholder(R.drawable.default_s).into(((PictureAdapter$PictureViewHolder) holder).ivPicture);
                } else {
                    Picasso.with(mContext).load(new File(pictures.get(position))).placeholder(R.drawable.default_s).into(((PictureAdapter$PictureViewHolder) holder).ivPicture);
                }
            } else {
                Picasso.with(mContext).load(new File(pictures.get(position))).placeholder(R.drawable.default_s).into(((PictureAdapter$PictureViewHolder) holder).ivPicture);
            }
        } else {
            ((PictureAdapter$PictureViewHolder) holder).ivPicture.setImageResource(R.drawable.target_ixvonor);
        }

        // The delete icon is hidden only on the add cell, so a full grid shows it on every cell.
        if (position == pictures.size()) {
            ViewHelper.setGone(((PictureAdapter$PictureViewHolder) holder).ivDelete, true);
        } else {
            ViewHelper.setGone(((PictureAdapter$PictureViewHolder) holder).ivDelete, false);
        }

    }

    /**
     * With maxPic 4, two pictures give 3 cells and four pictures give 4.
     */
    @Override
    public int getItemCount() {
        // 未满时多一个添加图片的位置
        return pictures.size() < maxPic ? pictures.size() + 1 : maxPic;
    }

    /**
     * A new dialog is made on each call with the current picture listener, so a listener set later
     * applies only to dialogs opened after that.
     */
    final void showChoosePictureDialog() {
        ChoosePictureDialog dialog = new ChoosePictureDialog(mContext);
        dialog.setPictureListener(pictureListener);
        dialog.showPictureDialog();

    }
}
