// Stand-in for the zxing demo's camera driver: there is no camera here, so opening only marks it open
// (no preview frames; a decode result reaches CaptureActivity through its handler).
package com.zxing.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraManager {
    private boolean open;

    public CameraManager(Context context) {
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        open = true;
    }

    public void closeDriver() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Does nothing, as there is no camera; the demo's driver switches the flash.
     */
    public void setTorch(boolean on) {
    }
}
