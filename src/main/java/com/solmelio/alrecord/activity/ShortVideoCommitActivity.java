/*
 * A screen for filling in and submitting a short video post. initData injects the route arguments
 * and reads the video path, rotation and ratio to choose a portrait or landscape cover card. It
 * also sets up the character counters and the channel choice, and zips any image media. Submitting
 * runs a chain of presenter callbacks: an optional cover upload (handleMediaUploadFile), the OSS
 * config (handleOSSConfigResult), the OSS upload through OssUploadListener, then createALPaipai,
 * and in publish mode a further publishPaiPai, before onPublishSuccess posts events and finishes.
 * submitMode, coverId, zipDir/zipName, challenge and area are state shared along that chain.
 */
package com.solmelio.alrecord.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.base.Constants;
import com.solmelio.gansu.dao.model.events.FinishEvent;
import com.aliyun.svideo.media.MediaInfo;
import com.solmelio.alrecord.R;
import com.solmelio.alrecord.R2;
import com.solmelio.alrecord.dialog.AreaSelectDialog;
import com.solmelio.alrecord.dialog.MediaSelectDialog;
import com.solmelio.alrecord.model.MediaInfo2;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.FileUtils;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.LoadingDialog;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.widget.ConfirmTitlePopView;
import com.solmelio.gansu.core.widget.SettingBar;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.paiv2.CreatePaiLogic;
import com.solmelio.gansu.dao.logic.record.MediaUploadFileLogic;
import com.solmelio.gansu.dao.logic.record.PublishPaiPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.OSSConfigLogic;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.PaiRefreshEvent;
import com.solmelio.gansu.dao.model.events.RefreshUserInfoEvent;
import com.solmelio.gansu.dao.model.params.alrecord.CreateALPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.response.alrecord.ChallengeAreaBean;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeBean;
import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.model.response.user.RuleBean;
import com.solmelio.gansu.dao.presenter.alrecord.PublishPaipaiPresenter;
import com.solmelio.gansu.dao.wrapper.alrecord.PublishPaipaiWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through ARouter at this path; the caller must pass a "bundle" extra, because
 * readArguments reads it without a check.
 */
@Route(path = "/al/shortVideoActivity")
public class ShortVideoCommitActivity extends BaseActivity<PublishPaipaiPresenter> implements PublishPaipaiWrapper.View {
    /**
     * Extra keys shared with the cover editor route; WH_RADIO carries the width/height ratio that
     * is read into whRatio.
     */
    public final static String WH_RADIO = "WH_RADIO";
    public final static String VIDEO_ROTATION = "VIDEO_ROTATION";
    public final static String FILE_TYPE = "FILE_TYPE";
    public final static String FILE_PATH = "FILE_PATH";
    public final static String COVER_IMAGE_PATH = "COVER_IMAGE_PATH";
    public static final String MEDIA_ID = "media_id";
    public static final String MEDIA_NAME = "media_name";
    public static final String MEDIA_PUBLISH = "media_isPublishable";
    /**
     * Result code the media selection screen returns; it is also the request code for the map
     * screen, so onActivityResult matches requestCode == RESULT_CODE for location results.
     */
    public static final int RESULT_CODE = 10011;
    @BindView(R2.id.ed_file_name)
    EditText edFileName;
    @BindView(R2.id.tv_title_count)
    TextView tvTitleCount;
    @BindView(R2.id.ed_file_desc)
    EditText edFileDesc;
    @BindView(R2.id.tv_desc_count)
    TextView tvDescCount;
    @BindView(R2.id.iv_file_image)
    ImageView ivFileImage;
    @BindView(R2.id.card_view)
    CardView mCardView;
    @BindView(R2.id.iv_file_image_h)
    ImageView ivFileImage_h;
    @BindView(R2.id.card_view_h)
    CardView mCardView_h;


    @BindView(R2.id.ll_channel_layout)
    SettingBar mChannelLayout;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.tv_location)
    TextView tvLocation;
    @BindView(R2.id.publish_bar_range)
    SettingBar publishBarRange;
    @BindView(R2.id.tv_title)
    TextView tvTitle;//标题
    /**
     * Right-hand text view of the channel setting bar, taken in initData; it shows the name of the
     * chosen channel.
     */
    TextView channelNameView;

    /**
     * Media passed in the bundle; only items whose mimeType starts with "image" are put into the
     * zip.
     */
    ArrayList<MediaInfo> mediaInfos;
    /**
     * Set only by zipImages when mediaInfos is non-null; with no media list both stay null, and
     * the existence checks then test the string zipDir + zipName, which Java builds as "nullnull".
     */
    String zipName;
    String zipDir;
    /**
     * Filled by the generated injector from the "bundle" extra; readArguments dereferences it.
     */
    @Autowired(name = "bundle")
    Bundle bundle;
    private String videoPath;
    private int videoRotation; //视频旋转角度
    private float whRatio;
    private MediaSelectDialog mediaDialog;
    private AreaSelectDialog areaDialog;
    private String selectedMediaId;
    private ChallengeBean challenge;
    private ChallengeAreaBean area;

    /**
     * Server id of the uploaded cover, set in handleMediaUploadFile; it stays null when no cover
     * was uploaded and is sent as-is in submitPaipai.
     */
    private String coverId;
    /**
     * Comma-joined video and zip paths passed to setOSSConfig, for example
     * "/a/v.mp4,/b/zip/123.zip".
     */
    private String uploadPaths;
    private String coordinates;
    ConfirmTitlePopView backPopup;
    /**
     * Request code paired with RESULT_CODE when a media selection result comes back in
     * onActivityResult.
     */
    private final int mediaRequestCode = 10010;
    /**
     * Set by readArguments; it selects the horizontal cover card and makes choosing a cover
     * mandatory in startSubmit.
     */
    private boolean isLandscape;

    /**
     * Local cover image path; the cover upload is attempted only when this is non-empty, and
     * landscape videos start with it cleared so the user must pick a cover.
     */
    private String coverPath = null;
    /**
     * Whether the direct publish button is visible; it becomes true when a channel's paipaiExamine
     * rule value is 0 or when several channels qualify.
     */
    private boolean showSubmit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paipai_commit;
    }

    @Override
    protected void initData() {
        // Fetched before readArguments and loadMediaChannels, because loadMediaChannels writes the
        // channel name into it.
        channelNameView = mChannelLayout.getRightView();
        tvSave.setBackgroundResource(R.drawable.btn_theme);
        tvSubmit.setBackgroundResource(R.drawable.btn_theme);
        // Must run before readArguments, which reads the injected bundle.
        ARouter.getInstance().inject(this);
        readArguments();
        initTextWatchers();
        loadMediaChannels();
        if (challenge != null) {
            tvTitle.setText(challenge.getTitle());
        }
        // The release range bar appears only for a challenge with a limit JSON path; in that case
        // startSubmit also requires a range to be chosen.
        publishBarRange.setVisibility(challenge != null && !TextUtils.isEmpty(challenge.getLimitJsonPath())?View.VISIBLE:View.GONE);
        // Runs synchronously, so the zip already exists by the time startSubmit or
        // handleMediaUploadFile checks for it.
        zipImages();
    }

    private void initTextWatchers() {
        edFileName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the running length against 50; for example, 12 characters gives "(12/50)".
                tvTitleCount.setText("(" + s.length() + "/50)");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edFileDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same counter for the description against 300; for example, 140 characters gives
                // "(140/300)".
                tvDescCount.setText("(" + s.length() + "/300)");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setPresenter(PublishPaipaiWrapper.Presenter presenter) {
        mPresenter = (PublishPaipaiPresenter) presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the cover editor opened from onViewClicked; the returned path replaces
        // coverPath, which startSubmit then uploads.
        if (requestCode == 0 && resultCode == RESULT_OK) { //封面更换成功
            coverPath = data.getStringExtra(COVER_IMAGE_PATH);
            if (isLandscape) {
                mCardView.setVisibility(View.GONE);
                mCardView_h.setVisibility(View.VISIBLE);
                GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, mContext, ivFileImage_h, coverPath);
            } else {
                mCardView_h.setVisibility(View.GONE);
                mCardView_h.setVisibility(View.GONE);
                GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, mContext, ivFileImage, coverPath);
            }
        } else if (requestCode == mediaRequestCode && resultCode == RESULT_CODE) {
            if (data != null) {
                selectedMediaId = data.getStringExtra(MEDIA_ID);
                channelNameView.setText(data.getStringExtra(MEDIA_NAME));
                showSubmit = data.getIntExtra(MEDIA_PUBLISH, 1) == 0;
                updateSubmitButtons();
            }
        } else if (requestCode == RESULT_CODE) {
            if (data != null) {
                if (tvLocation != null) {
                    tvLocation.setText(data.getStringExtra("Location"));
                }
                String latitude = data.getStringExtra("latitude");
                // Stored as "longitude,latitude", for example "104.1,36.0".
                coordinates = String.format("%s,%s", data.getStringExtra("longitude"), latitude);
            }
        }
    }

    @OnClick({R2.id.iv_back, R2.id.iv_file_image, R2.id.iv_file_image_h, R2.id.ll_channel_layout, R2.id.tv_save, R2.id.tv_submit, R2.id.tv_change_cover, R2.id.tv_change_cover_h, R2.id.publish_bar_range, R2.id.ll_pos_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back asks for confirmation first; only the right-hand button closes the screen.
        if (id == R.id.iv_back) {
            backPopup = new ConfirmTitlePopView(this, "请确认是否要放弃当前的编辑操作", "取消", "确定", new ConfirmTitlePopView.ConfirmTitlePopClickListener() {
                @Override
                public void onleftClick() {
                    backPopup.dismiss();
                }

                @Override
                public void onRightClick() {
                    finish();
                }
            });
            backPopup.showPopupWindow();
        } else if (id == R.id.tv_change_cover || R.id.tv_change_cover_h == id) {
            // The cover editor is started with request code 0, so its result lands in the first
            // branch of onActivityResult.
            ARouter.getInstance().build("/al/CoverEditActivity")
                    .withString(FILE_PATH, videoPath) //源视频路径
                    .withString(COVER_IMAGE_PATH, coverPath) //封面图路径
                    .withInt(FILE_TYPE, MediaInfo2.TYPE_VIDEO) //FILE_TYPE为视频类型
                    .withInt(VIDEO_ROTATION, videoRotation) //视频旋转角度
                    .withFloat(WH_RADIO, whRatio)
                    .navigation(this, 0);
        } else if (id == R.id.ll_channel_layout) {
            showMediaDialog();
        } else if (id == R.id.tv_save) {
            // Mode 0 saves without publishing; mode 1 also calls publishPaiPai after creation and
            // shows a success toast.
            submitMode = 0;
            startSubmit();
        } else if (id == R.id.tv_submit) {
            submitMode = 1;
            startSubmit();
        } else if (id == R.id.iv_file_image || R.id.iv_file_image_h == id) {
            ARouter.getInstance().build("/subscribe/PaiPreviewActivity")
                    .withString("videoPath", videoPath)
                    .withString("coverPath", coverPath)
                    .navigation(this);
        } else if (R.id.publish_bar_range == id) {
            showAreaDialog();
        } else if (id == R.id.ll_pos_layout) {
            requestLocation();
        }
    }

    /**
     * 0 means save and 1 means publish; handleCreateALPaipai and onPublishSuccess read it, so it
     * is set before startSubmit begins the chain.
     */
    private int submitMode = 0;

    /**
     * Called from OssUploadListener with the OSS bean's file URLs: index 0 is the video and index
     * 1 the image zip when one was uploaded. It builds the create request with channel type 3, the
     * cover id from the cover upload, and the challenge and area if they were chosen. The
     * presenter's reply arrives in handleCreateALPaipai.
     */
    final void submitPaipai(List<String> res) {
        CreateALPaipaiParams params = new CreateALPaipaiParams();
        params.setUserName(UserManager.getInstance().getUserInfo().getUsername());
        params.setTitle(edFileName.getText().toString());
        params.setFileUrl(res.get(0));
        if (res.size() > 1) {
            params.setPic_zip_path(res.get(1));
        }
        params.setChannelType(String.valueOf(3));
        params.setDescription(edFileDesc.getText().toString());
        params.setCover(coverId);
        if (challenge != null) {
            params.setChallengeId(challenge.getId());
        }
        if (area != null) {
            params.setAttrId(area.getId());
        }
        mPresenter.createALPaipai(params);
    }

    /**
     * Shared ending for both modes. It posts a user refresh when a media id is set and a
     * FinishEvent for listeners, then closes the screen; in publish mode it first waits one second
     * and shows a toast.
     */
    private void onPublishSuccess() {
        //发布成功后刷新用户信息
        if (!TextUtils.isEmpty(UserManager.getInstance().getMediaId())) {
            RefreshUserInfoEvent event = new RefreshUserInfoEvent();
            event.setUserId(UserManager.getInstance().getUserId());
            EventBus.getDefault().post(event);
        }
        EventBus.getDefault().post(new FinishEvent());
        if (submitMode == 1) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ToastUtils2.showShort("发布成功");
        }
        finish();
    }

    /**
     * Orientation rule, traced: ratio 0.56 with rotation 90 gives landscape; ratio 1.78 gives
     * landscape whatever the rotation; ratio 0.56 with rotation 0 gives portrait; a missing ratio
     * reads as 0 and falls through to the rotation check, so 0 with 270 gives landscape.
     */
    private void readArguments() {
        videoPath = bundle.getString(FILE_PATH);
        coverPath = bundle.getString(COVER_IMAGE_PATH);
        videoRotation = bundle.getInt(VIDEO_ROTATION);
        whRatio = bundle.getFloat(WH_RADIO);
        mediaInfos = bundle.getParcelableArrayList("mediaInfos");
        if (whRatio != 0 && whRatio < 1 && (videoRotation == 90 || videoRotation == 270)) {
            isLandscape = true;
            showLandscapeCover();
        } else if (whRatio > 1) {
            isLandscape = true;
            showLandscapeCover();
        } else {
            if (videoRotation == 90 || videoRotation == 270) {
                isLandscape = true;
                showLandscapeCover();
            } else {
                showCover();
            }
        }
    }

    /**
     * Portrait cover: with no cover path, a 720x1280 frame from the video is written to a temp
     * JPEG and shown instead; without a frame no cover is shown.
     */
    private void showCover() {
        mCardView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(coverPath)) {
            Bitmap coverBmp = getVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND, 720, 1280);
            if (coverBmp == null) {
                return;
            }
            // getFile also sets coverPath to a non-empty value, so startSubmit takes the cover
            // upload branch.
            File file = getFile(coverBmp);
            GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, mContext, ivFileImage, file);
        } else {
            GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, mContext, ivFileImage, coverPath);
        }
    }

    /**
     * No landscape cover is generated: coverPath is cleared and a loading placeholder is shown, so
     * startSubmit refuses to run until a cover is chosen.
     */
    private void showLandscapeCover() {
        coverPath = "";
        ivFileImage_h.setImageResource(R.drawable.vc_image_loading_1_1);
        mCardView_h.setVisibility(View.VISIBLE);
        mCardView.setVisibility(View.GONE);
    }

    /**
     * Validates the title, the landscape cover and, for limited challenges, the chosen range; each
     * failure shows a toast and sends no request. It then shows the loading dialog and takes one
     * of three paths: upload the cover first (continuing in handleMediaUploadFile), request OSS
     * config for the video plus the zip, or request it for the video alone.
     */
    private void startSubmit() {
        if (TextUtils.isEmpty(edFileName.getText())) {
            ToastUtils2.show(getString(R.string.input_hint_file_name), Toast.LENGTH_SHORT);
            return;
        }
        if (isLandscape && TextUtils.isEmpty(coverPath)) {
            ToastUtils2.showShort("请选择视频封面");
            return;
        }

        if (challenge != null && !TextUtils.isEmpty(challenge.getLimitJsonPath()) && TextUtils.isEmpty(publishBarRange.getLeftText())) {
            ToastUtils2.showShort(getString(R.string.string_release_range_hint));
            return;
        }
        LoadingDialog.show(this, getString(submitMode == 0 ? R.string.inputting : R.string.publishing));
        if (!TextUtils.isEmpty(coverPath)) {
            UploadFileParams uploadFileParams = new UploadFileParams();
            uploadFileParams.file = new File(coverPath);
            mPresenter.mediaUploadFile(uploadFileParams);
        } else if (FileUtils.isFileExists(zipDir + zipName)) {
            // Order matters: handleOSSConfigResult uploads object name 0 for the video, and
            // OssUploadListener uploads object name 1 for the zip.
            uploadPaths = videoPath + "," + zipDir + zipName;
            mPresenter.setOSSConfig(uploadPaths, String.valueOf(3));
        } else {
            mPresenter.setOSSConfig(videoPath, String.valueOf(3));
        }
    }

    /**
     * Writes every image in mediaInfos into a new zip named by the current millis, for example
     * 123.zip under the app dir's zip folder. With no images the path is still set but no file is
     * created, so the later existence checks send only the video. Zip errors are only logged.
     */
    private void zipImages() {
        if (mediaInfos == null) {
            return;
        }
        zipName = System.currentTimeMillis() + ".zip";
        zipDir = Constants.SDCardConstants.getDir(mContext) + "zip" + File.separator;
        FileUtils.createDir(zipDir);
        ArrayList<File> zipFiles = new ArrayList<>();
        for (MediaInfo mediaInfo : mediaInfos) {
            if (mediaInfo.mimeType.startsWith("image")) {
                zipFiles.add(new File(mediaInfo.filePath));
            }
        }
        if (zipFiles.size() > 0) {
            try {
                ZipFile zipFile = new ZipFile(zipDir + zipName);
                zipFile.addFiles(zipFiles);
            } catch (ZipException e) {
                Log.e("sssss", e.getMessage());
            }
        }
    }

    /**
     * Scans the user's channels for a PAIPAI service that has a paipaiExamine rule. Each match
     * records its id and name and sets showSubmit from rule value 0, so the last match wins. With
     * at most one match the bar stays hidden and shows that name. With more, the selection is
     * cleared, the bar is shown so the user can pick, and showSubmit is set true. With no channels
     * at all, the user's own media id is used and only saving is offered.
     */
    private void loadMediaChannels() {
        List<MediaIdListBean> mediaIdListBeans = UserManager.getInstance().getUserInfo().getMediaList();
        if (mediaIdListBeans.size() <= 0) {
            mChannelLayout.setVisibility(View.GONE);
            showSubmit = false;
            selectedMediaId = UserManager.getInstance().getMediaId();
            updateSubmitButtons();
            return;
        }
        int paipaiCount = 0;
        String mediaName = "";
        for (int i = 0; i < mediaIdListBeans.size(); i++) {
            MediaIdListBean mediaIdListBean = mediaIdListBeans.get(i);
            List<MediaServiceBean> mediaServiceBeanList = mediaIdListBean.getServiceList();
            for (int y = 0; y < mediaServiceBeanList.size(); y++) {
                if (TextUtils.equals(mediaServiceBeanList.get(y).getCode(), "PAIPAI")) {
                    List<RuleBean> ruleBeanList = mediaServiceBeanList.get(y).getRule();
                    for (int z = 0; z < ruleBeanList.size(); z++) {
                        if (TextUtils.equals(ruleBeanList.get(z).getCode(), "paipaiExamine")) {
                            selectedMediaId = mediaIdListBean.getMediaId();
                            mediaName = mediaIdListBean.getName();
                            showSubmit = ruleBeanList.get(z).getValue() == 0;
                            paipaiCount++;
                            break;
                        }
                    }
                    // Only the first PAIPAI service of each channel is examined.
                    break;
                }
            }
        }
        updateSubmitButtons();
        if (paipaiCount > 1) {
            selectedMediaId = "";
            mChannelLayout.setVisibility(View.VISIBLE);
            showSubmit = true;
        } else {
            channelNameView.setText(mediaName);
            mChannelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both buttons are always marked selected and given the red background; only the submit
     * button's visibility depends on showSubmit.
     */
    private void updateSubmitButtons() {
        tvSave.setSelected(true);
        tvSubmit.setSelected(true);
        tvSave.setBackgroundResource(R.drawable.next_step_selector_red);
        tvSubmit.setBackgroundResource(R.drawable.next_step_selector_red);
        if (showSubmit) {
            tvSubmit.setVisibility(View.VISIBLE);
        } else {
            tvSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the map screen with request code RESULT_CODE only after the location permissions are
     * granted; a denial does nothing.
     */
    private void requestLocation() {
        PermissionUtils2.requestPermissions(this, "定位", new PermissionUtils2.PermissionCallback() {
            @Override
            public void permissionGranted() {
                ARouter.getInstance().build("/me/MapActivity").navigation(ShortVideoCommitActivity.this, ShortVideoCommitActivity.RESULT_CODE);
            }

            @Override
            public void permissionDenied(boolean granted) {

            }

            @Override
            public void permissionRequestFinished() {

            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The area dialog is created once, from the challenge at first use; the chosen area arrives
     * through the ChallengeAreaBean event in receiveArea.
     */
    private void showAreaDialog() {
        if (areaDialog == null) {
            areaDialog = AreaSelectDialog.newInstance(challenge);
        }
        areaDialog.show(getSupportFragmentManager(), "AreaSelectDialogFragment");
    }

    /**
     * The dialog is reused, and the current selectedMediaId is passed to it each time; the pick
     * comes back through receiveMedia.
     */
    private void showMediaDialog() {
        if (mediaDialog == null) {
            mediaDialog = MediaSelectDialog.newInstance();
        }
        mediaDialog.setSelectedMediaId(selectedMediaId);
        mediaDialog.show(getSupportFragmentManager(), "MediaSelectDialogFragment");
    }

    /**
     * 获得视频封面图
     */
    public static Bitmap getVideoThumbnail(String mediaPath, int kind, int dstWidth, int dstHeight) {
        Bitmap scaledBitmap = null;
        //获得原始图片
        Bitmap srcBmp = ThumbnailUtils.createVideoThumbnail(mediaPath, kind);

        // With non-positive target sizes the frame is returned unscaled; otherwise
        // extractThumbnail center-crops it to the target size, and a null frame stays null, which
        // showCover checks.
        if (dstWidth > 0 && dstHeight > 0) {
            //缩放到指定大小
            scaledBitmap = ThumbnailUtils.extractThumbnail(srcBmp, dstWidth, dstHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            //ThumbnailUtils是系统api，OPTIONS_RECYCLE_INPUT表示它会回收传入的第一个参数Bitmap类型的参数
        } else {
            scaledBitmap = srcBmp;
        }
        return scaledBitmap;
    }

    /**
     * 将位图压缩后保存为临时文件
     */
    public File getFile(Bitmap bitmap) {
        //创建一个 ByteArrayOutputStream 用于获取字节输出流
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os); //50 为压缩质量，0-100数字越小，压缩率越高
        String coverPathName = System.currentTimeMillis() + "_temp.jpg";
        coverPath = Constants.SDCardConstants.getDir(this) + coverPathName;
        File file = new File(getExternalFilesDir(null), coverPathName);
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(os.toByteArray());
            byte[] b = new byte[1024 * 100];
            int len;
            while ((len = is.read(b)) != -1) {
                fos.write(b, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Channel picked in the media dialog. Only the first PAIPAI service is looked at, and every
     * rule in it is visited, so the last rule's value decides: 0 enables direct publish. Without a
     * PAIPAI service, publish stays hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMedia(MediaIdListBean mediaIdListBean) {
        if (mediaIdListBean != null) {
            selectedMediaId = mediaIdListBean.getMediaId();
            channelNameView.setText(mediaIdListBean.getName());
            boolean publishable = false;
            for (int i = 0; i < mediaIdListBean.getServiceList().size(); i++) {
                if (TextUtils.equals(mediaIdListBean.getServiceList().get(i).getCode(), "PAIPAI")) {
                    List<RuleBean> ruleBeanList = mediaIdListBean.getServiceList().get(i).getRule();
                    for (int z = 0; z < ruleBeanList.size(); z++) {
                        publishable = ruleBeanList.get(z).getValue() == 0;
                    }
                    break;
                }
            }
            showSubmit = publishable;
            updateSubmitButtons();
        }
    }

    /**
     * Sticky, so a challenge posted before this screen subscribed is still delivered; a null is
     * ignored and keeps the previous challenge.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivePPChallenge(ChallengeBean bean) {
        if (bean != null) {
            challenge = bean;
        }
    }

    /**
     * Writing the area name as the bar's left text is what satisfies the range check in
     * startSubmit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveArea(ChallengeAreaBean bean) {
        if (bean != null) {
            publishBarRange.setLeftText(bean.getName());
            area = bean;
        }
    }

    /**
     * Second step after a cover upload: keeps the returned id for submitPaipai, then requests OSS
     * config using the same zip-or-video choice as startSubmit.
     */
    @Override
    public void handleMediaUploadFile(InputFileResponse data) {
        coverId = data.getId();
        if (FileUtils.isFileExists(zipDir + zipName)) {
            uploadPaths = videoPath + "," + zipDir + zipName;
            mPresenter.setOSSConfig(uploadPaths, String.valueOf(3));
        } else {
            mPresenter.setOSSConfig(videoPath, String.valueOf(3));
        }
    }

    /**
     * Uploads the video as index 0 under the first object name; OssUploadListener then continues
     * with the zip or the create request.
     */
    @Override
    public void handleOSSConfigResult(final OSSConfigBean bean) {
        mPresenter.setUpLoadImg(bean, 0, bean.getObjectName().get(0), videoPath, new OssUploadListener(this, bean), 3);
    }

    /**
     * Posts a points event. In publish mode it then publishes the created item by id, continuing
     * in handlePublishPaiPai. In save mode it closes the dialog, shows the server message, asks
     * lists to refresh and finishes.
     */
    @Override
    public void handleCreateALPaipai(CreatPaipaiResponse response) {
        EventBus.getDefault().post(new AddIntegralEvent("", 0, AddIntegralEvent.OPT_PPUP));
        if (submitMode == 1) {
            PublishPaipaiParams params = new PublishPaipaiParams();
            params.setId(response.getId());
            mPresenter.publishPaiPai(params);
        } else {
            LoadingDialog.dismiss(); //隐藏稍后发布时加载动画
            ToastUtils2.showShort(response.msg);
            EventBus.getDefault().post(new PaiRefreshEvent());
            onPublishSuccess();
        }

    }

    @Override
    public void handlePublishPaiPai(CommonResponse response) {
        onPublishSuccess();
    }

    /**
     * Only failures from the four steps of the submit chain dismiss the loading dialog and show
     * the message; other errors are not handled here.
     */
    @Override
    public void handleError(boolean isCommonError, String modelName, int code, String errorMsg) {
        if (modelName.equals(MediaUploadFileLogic.class.getName())
                || OSSConfigLogic.class.getName().equals(modelName)
                || CreatePaiLogic.class.getName().equals(modelName)
                || PublishPaiPaiLogic.class.getName().equals(modelName)) {
            ToastUtils2.showShort(errorMsg);
            LoadingDialog.dismiss();
        }
    }


    @Override
    public boolean isEventBus() {
        return true;
    }
}
