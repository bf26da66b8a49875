/*
 * Two inputs feed one decoder. Camera preview frames arrive at onPreviewFrame once surfaceCreated
 * has opened the camera, and an album picture arrives at onActivityResult. Both go through decode,
 * which shares the single MultiFormatReader, and the first text found goes to finishWith, whose
 * scanned flag stops later frames. The camera is released in surfaceDestroyed, or right away when
 * opening it fails.
 */
package com.solmelio.gansu.main.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.main.R;

import java.io.InputStream;
import java.util.Collections;

/**
 * Scans a QR code with the camera preview, or from a picture picked in the album, and returns its
 * text to the caller under "text".
 */
@Route(path = "/main/ScanQRCodeActivity")
public class ScanQRCodeActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Request code of the album picker that ScanQRCodePermissionListener opens.
     */
    final int requestCode = 1001;
    /**
     * Created once and limited to QR codes in initData; decode resets it after every attempt, so
     * no state carries from one frame to the next.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Null until surfaceCreated opens it, and null again after releaseCamera.
     */
    private Camera camera;
    /**
     * Set by finishWith; frames that still arrive before the activity closes are then ignored.
     */
    private boolean scanned;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected void initData() {
        // With the formats limited to QR_CODE, the reader does not try other barcode types on
        // every frame.
        reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE)));
        ((SurfaceView) findViewById(R.id.surface_view)).getHolder().addCallback(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_album).setOnClickListener(v ->
                requestPerssion(new ScanQRCodePermissionListener(this), Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() returns null when there is no back-facing camera;
            // setDisplayOrientation then throws, and the catch below handles it like any other
            // failure to open.
            camera = Camera.open();
            // Turns only the on-screen preview by 90 degrees for a portrait screen; the frame
            // bytes given to onPreviewFrame stay in the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            // From here on, frames reach onPreviewFrame until releaseCamera clears the callback.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // A partly set-up camera is released so it does not stay held; releaseCamera copes
            // with a null camera.
            releaseCamera();
            ToastUtils2.show("无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Released whenever the preview surface goes away, so the next surfaceCreated opens the
        // camera again.
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // After a hit, frames still queued before finish takes effect are dropped.
        if (scanned || data == null) {
            return;
        }
        // In the default NV21 preview format the first width*height bytes are the luminance plane;
        // for a 1280 by 720 preview that is 921,600 bytes, which is all PlanarYUVLuminanceSource
        // reads.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is the crop area (left 0, top 0, full width and height), and false means
        // the image is not mirrored.
        String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
        if (text != null) {
            finishWith(text);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but a successful pick from this activity's picker is ignored, including a
        // cancel or a result without a URI.
        if (requestCode != this.requestCode || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = null;
        // try-with-resources closes the picture stream whether or not decoding succeeds.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                // One int per pixel, so a 1080 by 1920 picture needs 2,073,600 entries; getPixels
                // fills them row by row as ARGB, with the width as the row stride.
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                // RGBLuminanceSource turns the ARGB pixels into grey levels, so the album path
                // reaches the same binarizer and reader as the camera frames.
                text = decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
            }
        } catch (Exception e) {
            // Any exception while opening or reading the picture counts as no code found and leads
            // to the toast below.
            text = null;
        }
        if (text != null) {
            finishWith(text);
        } else {
            ToastUtils2.show("未识别到二维码");
        }
    }

    private String decode(LuminanceSource source) {
        try {
            // HybridBinarizer turns the luminance into black and white; decodeWithState uses the
            // QR-only hints set in initData, and getText is the decoded content.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // ZXing reports a missing, damaged or unreadable code as a ReaderException, so such a
            // frame gives null and scanning goes on.
            return null;
        } finally {
            // Runs after success and failure alike, so the shared reader starts each decode fresh.
            reader.reset();
        }
    }

    private void finishWith(String text) {
        // Set before finish so that frames already queued return early in onPreviewFrame.
        scanned = true;
        // The caller reads the decoded text from the "text" extra of the result.
        setResult(RESULT_OK, new Intent().putExtra("text", text));
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first so that no frame is delivered to a camera being
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
