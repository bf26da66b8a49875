/*
 * Shows local media files in a four-column vertical staggered grid, or an empty layout with a
 * message when there are none. initData asks for the storage permissions and binds a video list
 * loaded through MediaFileUtils, but only when the file_type extra equals FILE_VIDEO; any other
 * value leaves the grid without an adapter. allFiles is the list the adapter holds, so both the
 * first load and later notifyDataChange calls append to it and then refresh the adapter.
 */
package com.solmelio.alrecord.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.alrecord.R;
import com.solmelio.alrecord.R2;
import com.solmelio.alrecord.adapter.FileListAdapter;
import com.solmelio.alrecord.model.MediaInfo2;
import com.solmelio.alrecord.util.MediaFileUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/al/UploadFileActivity")
public class UploadFileActivity extends BaseActivity {


    @BindView(R2.id.empty_view)
    EmptyLayout mEmptyView;
    @BindView(R2.id.recycler_file_list)
    RecyclerView mRecycleView;

    private FileListAdapter adapter;

    /**
     * 文件类型
     */
    public static final String FILE_TYPE = "file_type";

    /**
     * Values for the FILE_TYPE extra; initData handles only FILE_VIDEO, and a missing extra reads
     * as 0.
     */
    public static final int FILE_VIDEO = 1;
    public static final int FILE_AUDIO = 2;
    public static final int FILE_IMAGE = 3;

    private List<MediaInfo2> files;
    /**
     * Shared with FileListAdapter, so items appended here show after notifyDataSetChanged without
     * a new adapter.
     */
    private List<MediaInfo2> allFiles = new ArrayList<>();

    String[] permissions = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_file;
    }

    private RecyclerView.Adapter createImageAdapter() {
        List<MediaInfo2> list = MediaFileUtils.getImageList(this);
        allFiles.addAll(list);
        adapter = new FileListAdapter(this, allFiles);
        if (list.isEmpty() || list.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setErrorType(EmptyLayout.NODATA, "没有图片文件");
            mRecycleView.setVisibility(View.GONE);
        }
        return adapter;
    }

    private RecyclerView.Adapter createVideoAdapter() {
        // The adapter wraps allFiles, not list, so files already in allFiles stay shown, while the
        // empty check looks only at the newly loaded list.
        List<MediaInfo2> list = MediaFileUtils.getVideoList(this);
        allFiles.addAll(list);
        adapter = new FileListAdapter(this, allFiles);
        if (list.isEmpty() || list.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setErrorType(EmptyLayout.NODATA, "没有视频文件");
            mRecycleView.setVisibility(View.GONE);
        }
        return adapter;
    }

    @Override
    protected void initData() {
        checkPermission(permissions);
        int file_type = getIntent().getIntExtra(FILE_TYPE, 0);
        if (file_type == FILE_VIDEO) {
            // setHasFixedSize tells RecyclerView that content changes do not alter its own size,
            // so it can skip re-measuring itself on updates.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            mRecycleView.setHasFixedSize(true);
            mRecycleView.setLayoutManager(layoutManager);
            mRecycleView.setAdapter(createVideoAdapter());
        }
    }

    /**
     * Appends to allFiles. An empty allFiles shows the empty layout, but a non-empty one does not
     * hide it again.
     */
    public void notifyDataChange(List<MediaInfo2> file) {
        // Requires adapter to exist, which happens only after createVideoAdapter or
        // createImageAdapter has run.
        allFiles.addAll(file);
        adapter.notifyDataSetChanged();
        if (allFiles.isEmpty() || allFiles.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setErrorType(EmptyLayout.NODATA, "没有录音文件");
            mRecycleView.setVisibility(View.GONE);
        }
    }

    public void notifyDataChanged(List<MediaInfo2> file) {
        // files keeps the last list passed in; notifyDataChange is what appends its items to
        // allFiles.
        files = file;
        notifyDataChange(files);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R2.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == com.solmelio.alrecord.R.id.iv_back) {
            onBackPressed();
        }
    }
}
