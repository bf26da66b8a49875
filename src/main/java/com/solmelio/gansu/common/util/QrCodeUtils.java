package com.solmelio.gansu.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code bitmaps (ZXing), optionally with a logo in the middle.
 */
public class QrCodeUtils {
    private static final int DEFAULT_SIZE_DP = 120;

    /**
     * A {@value #DEFAULT_SIZE_DP}dp square code for {@code content} with {@code logo} in the middle.
     */
    public static Bitmap createQrCode(Context context, String content, Bitmap logo) {
        int size = (int) (DEFAULT_SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        return createQrCode(context, content, size, size, logo, null, true);
    }

    /**
     * @param logo     drawn over the centre at a fifth of the width, or null
     * @param charset  text encoding of {@code content}, null for UTF-8
     * @param noMargin true leaves out the quiet zone around the code
     * @return the black-on-white code, or null when {@code content} is empty or cannot be encoded
     */
    public static Bitmap createQrCode(Context context, String content, int width, int height,
                                      Bitmap logo, String charset, boolean noMargin) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, charset == null ? "UTF-8" : charset);
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        if (noMargin) {
            hints.put(EncodeHintType.MARGIN, 0);
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            LogUtils.error(e);
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            int logoW = width / 5;
            int logoH = logo.getWidth() > 0 ? logoW * logo.getHeight() / logo.getWidth() : logoW;
            int left = (width - logoW) / 2;
            int top = (height - logoH) / 2;
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(result).drawBitmap(logo, null, new Rect(left, top, left + logoW, top + logoH), null);
            bitmap = result;
        }
        return bitmap;
    }
}
