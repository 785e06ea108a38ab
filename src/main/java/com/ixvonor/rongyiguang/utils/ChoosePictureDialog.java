/*
 * Lets the user pick a picture source from a Material dialog with album and camera options. It
 * reports the choice as an int code to a PictureListener set beforehand. showPictureDialog builds
 * and shows the dialog, and onClick closes it before notifying the listener.
 */
package com.ixvonor.rongyiguang.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;

/**
 * 选择图片弹窗
 */
public class ChoosePictureDialog implements View.OnClickListener {
    /**
     * Left null by the no-argument constructor. showPictureDialog needs it set.
     */
    private Context mContext;
    private MaterialDialog dialog;
    private ChoosePictureDialog.PictureListener pictureListener;

    public ChoosePictureDialog() {
    }

    public void setPictureListener(PictureListener pictureListener) {
        this.pictureListener = pictureListener;
    }

    public ChoosePictureDialog(Context context) {

        this.mContext = context;
    }

    public void showPictureDialog() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_picture, null);
        TextView albumTV = (TextView) dialogView.findViewById(R.id.tv_album);
        TextView takePictureTV = (TextView) dialogView.findViewById(R.id.tv_take_picture);
        albumTV.setOnClickListener(this);
        takePictureTV.setOnClickListener(this);
        dialog = new MaterialDialog.Builder(mContext)
                .title(R.string.add_pic_title)
                .customView(dialogView, false)
                .build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        // The dialog is closed before the listener runs, so the listener can open another screen
        // at once. Both this dialog and pictureListener must already exist.
        dialog.dismiss();
        if (v.getId() == R.id.tv_album) {
            // The album maps to code 272 and the camera to 273. Callers compare against these same
            // numbers.
            pictureListener.onPictureSourceChosen(272);
        } else if (v.getId() == R.id.tv_take_picture) {
            pictureListener.onPictureSourceChosen(273);
        }
    }

    /**
     * Receives the chosen source code, 272 or 273.
     */
    public interface PictureListener {
        void onPictureSourceChosen(int pictureSource);
    }
}
