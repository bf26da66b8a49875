/*
 * Reads the video path from the intent and serves every frame request from one
 * MediaMetadataRetriever on a single background thread, handing each bitmap back to the UI thread.
 * The strip gets eight thumbnails at evenly spaced times, and lifting a finger on the strip asks
 * for the exact frame at that point. The newest frame becomes the cover and is painted onto the
 * TextureView once both a frame and the surface exist. Teardown queues the retriever's release
 * behind any pending frame work on that same thread.
 */
package com.solmelio.alrecord.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.alrecord.R;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.core.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Picks a video frame as the cover: a strip of frames, an indicator dragged along it and the chosen
 * frame in the preview. Confirming writes the frame as JPEG and returns its path in
 * COVER_IMAGE_PATH with RESULT_OK.
 */
@Route(path = "/al/CoverEditActivity")
public class CoverEditActivity extends BaseActivity implements TextureView.SurfaceTextureListener {
    /**
     * Number of strip thumbnails; each takes an equal share of the strip's width and shows the
     * frame at i/8 of the duration.
     */
    private static final int THUMBNAIL_COUNT = 8;

    TextureView mTextureView;
    LinearLayout mThumbnailList;
    ImageView mIvIndiator;
    View clCrop;
    Group groupCrop;
    FrameLayout flBac;
    ConstraintLayout clRoot;

    /** One thread, because a MediaMetadataRetriever must not be used from two at once. */
    private final ExecutorService frameExecutor = Executors.newSingleThreadExecutor();
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    /**
     * Video length in milliseconds from the metadata, set in initData before any frame is
     * requested.
     */
    private long durationMs;
    /**
     * Last non-null frame fetched, null until the first one arrives; it is written and read only
     * on the UI thread.
     */
    private Bitmap cover;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cover_edit;
    }

    @Override
    protected void initData() {
        try {
            retriever.setDataSource(getIntent().getStringExtra(ShortVideoCommitActivity.FILE_PATH));
            // A missing duration makes parseLong throw NumberFormatException, which is caught
            // below as a RuntimeException just like a bad data source.
            durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            ToastUtils2.showShort("视频读取失败");
            finish();
            return;
        }
        groupCrop.setVisibility(View.GONE);
        mTextureView.setSurfaceTextureListener(this);
        for (int i = 0; i < THUMBNAIL_COUNT; i++) {
            ImageView thumbnail = new ImageView(this);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mThumbnailList.addView(thumbnail, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            // Microseconds, as getFrameAtTime expects: for a 16000 ms video, i = 3 gives
            // 16,000,000 * 3 / 8 = 6,000,000 µs; the last thumbnail sits at 7/8 of the length,
            // never at the very end.
            long timeUs = durationMs * 1000 * i / THUMBNAIL_COUNT;
            frameExecutor.execute(() -> {
                // CLOSEST_SYNC takes the nearest key frame, which is quicker than decoding an
                // exact frame and is enough for a thumbnail.
                Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                runOnUiThread(() -> thumbnail.setImageBitmap(frame));
            });
        }
        mThumbnailList.setOnTouchListener((v, event) -> {
            // Clamping to the strip pins the indicator and the chosen time to 0 or to the end when
            // a drag goes past either edge.
            float x = Math.max(0, Math.min(event.getX(), v.getWidth()));
            // Maps 0..width onto 0..(width minus indicator width) so the indicator stays inside
            // the strip: width 800, indicator 40 and x 400 give 380; max(1, ...) avoids dividing
            // by zero before layout.
            mIvIndiator.setTranslationX(x * (v.getWidth() - mIvIndiator.getWidth()) / Math.max(1, v.getWidth()));
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only the release point fetches a preview frame: x 400 on an 800 px strip of a
                // 16000 ms video asks for 8000 ms.
                showFrame((long) (durationMs * x / Math.max(1, v.getWidth())));
            }
            return true;
        });
        // Starting with the first frame means confirming works even if the strip is never touched.
        showFrame(0);
    }

    private void showFrame(long timeMs) {
        frameExecutor.execute(() -> {
            // CLOSEST decodes the exact frame at the time, not just the nearest key frame.
            Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
            runOnUiThread(() -> {
                // A failed fetch leaves the previous cover in place.
                if (frame != null) {
                    cover = frame;
                    drawCover();
                }
            });
        });
    }

    /** Draws the cover centred and scaled to fit into the preview. */
    private void drawCover() {
        // The canvas is locked only when there is a cover and the surface is available, so
        // whichever of the two arrives last triggers the draw.
        Canvas canvas = cover == null || !mTextureView.isAvailable() ? null : mTextureView.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.BLACK);
        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio: a 1920x1080 frame in a 1080x1080 view is scaled by 0.5625
        // to 1080x607.5, with 236.25 px of black above and below.
        matrix.setRectToRect(new RectF(0, 0, cover.getWidth(), cover.getHeight()),
                new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(cover, matrix, null);
        mTextureView.unlockCanvasAndPost(canvas);
    }

    public void onViewClicked(View view) {
        // Any clicked view other than the confirm button closes without setting a result.
        if (view.getId() != R.id.iv_right) {
            finish();
            return;
        }
        if (cover == null) {
            ToastUtils2.showShort("请选择视频封面");
            return;
        }
        // The time prefix gives each saved cover its own name in the app's external files
        // directory.
        File file = new File(getExternalFilesDir(null), System.currentTimeMillis() + "_cover.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cover.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils2.showShort("封面保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(ShortVideoCommitActivity.COVER_IMAGE_PATH, file.getPath()));
        finish();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        drawCover();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        drawCover();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDestroy() {
        // Release is queued rather than called directly so it runs after any frame fetch still
        // waiting on the same thread; shutdown then lets the queue drain but accepts no new work.
        frameExecutor.execute(() -> {
            try {
                retriever.release();
            } catch (IOException ignored) {
                // already released
            }
        });
        frameExecutor.shutdown();
        super.onDestroy();
    }
}
