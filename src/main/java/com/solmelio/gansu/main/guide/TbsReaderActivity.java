/*
 * Downloads the file at a routed path into the app's download folder while showing progress, then
 * opens it in a TbsReaderView added to the root layout. Control goes from onCreate to initViews,
 * which injects the route and builds the views, then to loadFile. The downloader's callbacks lead
 * to onFileReady, which runs preOpen and then openFile on the UI thread. A failed download hides
 * the progress bar and shows a toast. The reader is stopped in onDestroy.
 */
package com.solmelio.gansu.main.guide;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.solmelio.gansu.common.util.Downloader;
import com.solmelio.gansu.common.util.FileUtils;
import com.solmelio.gansu.main.R;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

@Route(path = "/main/TbsReaderurl")
public class TbsReaderActivity extends Activity implements TbsReaderView.ReaderCallback {
    FrameLayout rootLayout;
    ImageButton closeButton;
    TbsReaderView readerView;
    NumberProgressBar progressBar;
    /**
     * A folder under the external storage root, passed to the reader as "tempPath".
     */
    private String tempDir = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";
    File openedFile;
    /**
     * The download source; it is null until injected in initViews.
     */
    @Autowired
    String filePath;



    private void initViews() {
        // Must come before loadFile, which reads filePath.
        ARouter.getInstance().inject(this);
        closeButton = findViewById(R.id.right_btn);
        closeButton.setImageResource(R.drawable.ic_url_close);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(view -> {
            finish();
        });

        progressBar = findViewById(R.id.number_progress_bar);
        // The activity is both the reader's context and its callback; onCallBackAction ignores all
        // events.
        readerView = new TbsReaderView(this, this);
        rootLayout = findViewById(R.id.li_root);
        rootLayout.addView(readerView);
        loadFile();
    }

    private void loadFile() {
        // Progress and failure updates are posted to the UI thread. onSuccess calls onFileReady
        // directly, and onFileReady posts only the openFile call.
        Downloader.getInstance().download(filePath, FileUtils.getDownloadDir(this), new Downloader.DownloadListener() {
            @Override
            public void onSuccess(File file) {
                onFileReady(file);
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    // On failure the bar is hidden; there is no retry.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(TbsReaderActivity.this, "文件下载失败", Toast.LENGTH_SHORT).show();
                });

            }

            @Override
            public void onProgress(int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress value passes through unchanged.
                        progressBar.setProgress(progress);
                    }
                });
            }
        });
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    private TbsReaderView createReaderView() {
        return new TbsReaderView(this, this);
    }


    /**
     * Records the file, makes sure the temp folder exists, bundles the file path and temp path,
     * and opens the file only if preOpen accepts its extension.
     */
    private void onFileReady(File newFile) {
        openedFile = newFile;
        File mfile = new File(tempDir);
        if (!mfile.exists()) {
            // mkdir makes only the last folder level; on failure it only logs and opening carries
            // on.
            if (mfile.mkdir()) {
            } else {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", newFile.toString());
        bundle.putString("tempPath", tempDir);
        // readerView is set in initViews, so a new one is built only if it is null.
        if(null == readerView) {
            readerView = createReaderView();
        }
        // If preOpen returns false, nothing is opened and no message is shown.
        boolean bool = readerView.preOpen(FileUtils.getFileExtension(newFile.toString()), false);
        if(bool) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    readerView.openFile(bundle);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbs_reader);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader after the activity's own teardown.
        readerView.onStop();
    }
}
