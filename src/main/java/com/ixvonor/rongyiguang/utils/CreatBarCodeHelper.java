/*
 * Encodes text as a QR code with ZXing and paints it into an ARGB_8888 Bitmap of the requested
 * size. Modules set in the matrix become opaque black pixels and the rest opaque white. An
 * encoding failure is printed and yields null.
 */
package com.ixvonor.rongyiguang.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class CreatBarCodeHelper {
    // 根据输入的内容，生成相应的二维码，并以Bitmap类型返回
    public static Bitmap createQrCode(String content, int widthPix, int heightPix) {
        Bitmap mBitmap = null;
        try {
            int WIDTH = widthPix;
            int HEIGHT = heightPix;

            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint lets non-ASCII content, such as Chinese text, encode correctly.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // 图像数据转换，使用了矩阵转换,生成二维矩阵
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, WIDTH, HEIGHT, hints);

            // The buffer holds pixels row by row. At width 200, pixel (3, 2) is at index 2 × 200 +
            // 3 = 403.
            int[] pixels = new int[WIDTH * HEIGHT];
            // 下面这里按照二维码的算法，逐个生成二维码的图片两个for循环是图片横列扫描的结果
            for (int y = 0; y < HEIGHT; y++) {
                for (int x = 0; x < WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * WIDTH + x] = 0xffffffff;
                    }
                }
            }

            // 生成二维码图片的格式
            mBitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            // The stride equals WIDTH because the rows in pixels are packed with no padding.
            mBitmap.setPixels(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
        } catch (WriterException e) {
            // On WriterException the bitmap stays null, so callers must handle a null return.
            e.printStackTrace();
        }
        return mBitmap;
    }
}
