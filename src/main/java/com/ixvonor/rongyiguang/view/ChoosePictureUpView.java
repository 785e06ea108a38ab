/*
 * An upload picture grid on a four-column RecyclerView, whose PictureAdapter calls back here when
 * the user picks a source. The view starts the album or camera activity on its hosting Activity,
 * with the source number as the request code. The screen must pass its onActivityResult on to this
 * view, which then appends the picture's file path. The view has to be created with an Activity
 * context for the cast when starting.
 */
package com.ixvonor.rongyiguang.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.ixvonor.rongyiguang.adapter.PictureAdapter;
import com.ixvonor.rongyiguang.utils.ChoosePictureDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of pictures picked for upload, four to a row, with an add slot. The add slot offers the
 * album (request 272) or the camera (273); the screen hands the result back through
 * onActivityResult, which adds the picture's file path.
 */
public class ChoosePictureUpView extends RecyclerView implements ChoosePictureDialog.PictureListener {
    private static final int ALBUM = 272;
    private static final int CAMERA = 273;
    private final PictureAdapter adapter;
    private View.OnClickListener viewListener;
    /**
     * Where the camera was told to save. It is kept so the result, which brings no data, can be
     * found.
     */
    private File cameraFile;

    public ChoosePictureUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new PictureAdapter(context);
        adapter.setPictureListener(this);
        setAdapter(adapter);
    }

    /**
     * Told (with this view) when a picture is asked for, so a list knows which row asked.
     */
    public void setViewListener(View.OnClickListener listener) {
        this.viewListener = listener;
    }

    public ArrayList<String> getPictures() {
        return adapter.getPictures();
    }

    @Override
    public void onPictureSourceChosen(int pictureSource) {
        // This runs before the activity starts, so a list holding several of these views can
        // record which one should get the result.
        if (viewListener != null) {
            viewListener.onClick(this);
        }
        Intent intent;
        if (pictureSource == CAMERA) {
            // The name comes from the current time in milliseconds, under the external cache
            // directory.
            cameraFile = new File(getContext().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        } else {
            // Any source other than CAMERA opens the album.
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        ((Activity) getContext()).startActivityForResult(intent, pictureSource);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick adds nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == CAMERA && cameraFile != null) {
            path = cameraFile.getPath();
        } else if (requestCode == ALBUM && data != null && data.getData() != null) {
            path = filePath(data.getData());
        }
        if (path != null) {
            // Inserting at the current count adds the picture at the end of the list.
            adapter.addPicture(path, adapter.getPictureCount());
        }
    }

    private String filePath(Uri uri) {
        // The DATA column holds the file path behind a media store address.
        Cursor cursor = getContext().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            // When the resolver gives no cursor, the address's own path is used.
            return uri.getPath();
        }
        try {
            // An empty result gives null, so nothing is added. finally closes the cursor on every
            // path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
