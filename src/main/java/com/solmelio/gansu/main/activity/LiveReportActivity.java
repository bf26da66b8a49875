/*
 * Collects a content report: the user ticks reasons from a string-array list, types a description
 * with a live character counter, attaches up to three images and enters a contact phone, then
 * submits through the presenter. initData injects the routed ids and type, builds the lists and
 * watchers, and asks the presenter for the report hotline, which comes back in
 * handlePostReportPhone. The submit button checks login, a ticked reason and a phone, then either
 * sends ALAddInformParams or, for a few report types, only shows success after a delay. Server
 * errors surface as toasts through handleError.
 */
package com.solmelio.gansu.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.allive.ALAddInformParams;
import com.solmelio.gansu.dao.model.response.news.ReportPhoneBean;
import com.solmelio.gansu.dao.presenter.allive.ALLiveReportPresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALLiveReportWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.PictureAdapter;
import com.solmelio.gansu.main.adapter.ReportReasonAdapter;
import com.solmelio.gansu.main.model.LinkInfo;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/LiveReportActivity")
public class LiveReportActivity extends BaseActivity<ALLiveReportPresenter> implements ALLiveReportWrapper.View {
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.rl_reason)
    RecyclerView rlReason;
    @BindView(R2.id.et_reason)
    EditText etReason;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.rl_pics)
    RecyclerView rlPics;

    @BindView(R2.id.report_phone)
    TextView reportPhone;
    @BindView(R2.id.report_contract_phone)
    EditText reportContractPhone;
    @BindView(R2.id.report_ok)
    TextView reportOk;
    @BindView(R2.id.report_why_tip)
    TextView reportWhy;
    @BindView(R2.id.report_reason_tip)
    TextView reportReason;
    @BindView(R2.id.report_contract_phone_tip)
    TextView reportContractPhoneTip;

    /**
     * Routed extras filled by ARouter.inject in initData; reportType chooses between a real
     * submission and the delayed local success path.
     */
    @Autowired
    int reportType;
    @Autowired
    String contentId;
    @Autowired
    String mediaId;

    /**
     * Shows the selected images in a three-column grid and offers the add action that opens the
     * picker.
     */
    private PictureAdapter mediaAdapter;

    private ReportReasonAdapter reasonAdapter;

    /**
     * Current image selection: it is passed to the picker as preselected items, replaced by each
     * picker result, and used for previews and upload paths.
     */
    private ArrayList<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    private void initTextWatcher() {
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the whole text after every edit, so pasting or deleting several
                // characters updates the label at once; 300 is only the displayed maximum here.
                updateTextCount(etReason.getText().toString().length(), 300);
            }
        });
    }

    /**
     * Collects the compressed file path of each selected image in selection order; the picker is
     * opened with compression on.
     */
    private List<String> getPicPaths() {
        List<String> picPaths = new ArrayList<>();
        for (LocalMedia media : selectedMedia) {
            picPaths.add(media.getCompressPath());
        }
        return picPaths;
    }

    @Override
    protected void initData() {
        // Injection must run first so reportType, contentId and mediaId are set before anything
        // reads them.
        ARouter.getInstance().inject(this);

        // The submit listener set here reads reasonAdapter, which is built later in initPicList;
        // this works because clicks arrive only after initData has returned.
        initTitle();

        // Shows (0/300) before any text is typed, since the watcher fires only on edits.
        updateTextCount(0, 300);
        initPicList();
        initTextWatcher();

        ThemeUtils.setLeftDrawableRes(reportWhy, R.drawable.shape_blue_0_2_2_0);
        ThemeUtils.setLeftDrawableRes(reportReason, R.drawable.shape_blue_0_2_2_0);
        ThemeUtils.setLeftDrawableRes(reportContractPhoneTip, R.drawable.shape_blue_0_2_2_0);

        reportOk.setBackground(ThemeUtils.tintWithTheme(ContextCompat.getDrawable(this, R.drawable.shape_theme_color_22)));

        // The hotline arrives asynchronously in handlePostReportPhone; until then the phone line
        // keeps its layout visibility.
        presenter.postReportPhone();
    }

    private List<LinkInfo> getReportReasons() {
        // Each entry of the report_reason array becomes one selectable LinkInfo with an empty
        // second value, in array order.
        String[] reportStrings = getResources().getStringArray(R.array.report_reason);
        List<LinkInfo> reasonList = new ArrayList<>();
        for (String str : reportStrings) {
            reasonList.add(new LinkInfo(str, ""));
        }
        return reasonList;
    }

    private void initReasonList(List<LinkInfo> reasons) {
        rlReason.setNestedScrollingEnabled(false);
        rlReason.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new ReportReasonAdapter(this, reasons);
        rlReason.addItemDecoration(new RecycleViewDivider(this, 0, DensityUtils2.dp2px(0.5f), ContextCompat.getColor(this, R.color.common_line)));
        rlReason.setAdapter(reasonAdapter);

        // toggle the tapped reason
        reasonAdapter.setOnItemClickListener((position, item) -> {
            // Toggling flips the flag on the adapter's own item and redraws only that row, so
            // several reasons can be ticked together.
            reasonAdapter.getReasons().get(position).setEnabled(!item.getEnabled());
            reasonAdapter.notifyItemChanged(position);
        });
    }

    private void initPicList() {

        // Also builds the reason list, which the submit handler relies on through reasonAdapter.
        initReasonList(getReportReasons());

        rlPics.setNestedScrollingEnabled(false);
        rlPics.setLayoutManager(new GridLayoutManager(this, 3));
        mediaAdapter = new PictureAdapter(this, () -> openPictureSelector());
        rlPics.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener((position, view) -> previewPicture(position));
    }

    private void submitReport() {
        ALAddInformParams params = new ALAddInformParams();
        params.setMediaId(mediaId);
        params.setContentId(contentId);
        // The type field carries the adapter's text for all ticked reasons, and the reason field
        // carries the free description.
        params.setInformType(reasonAdapter.getSelectedReasonsText());
        params.setInformReason(etReason.getText().toString());
        params.setInformerId(UserManager.getInstance().getUserId());
        params.setPhone(reportContractPhone.getText().toString().trim());
        // Files are set only when at least one image is chosen; with none, the params leave files
        // unset.
        if (getPicPaths().size() > 0) {
            params.setFiles(getPicPaths());
        }
        presenter.postReportInfo(params);
    }


    private void openPictureSelector() {

        // Opens the gallery for images only, allowing one to three picks plus the camera, without
        // cropping and with compression; passing selectedMedia keeps earlier picks ticked, and the
        // result returns to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(3)
                .minSelectNum(1).imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE).previewImage(true).
                previewVideo(false).
                enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .selectionMedia(selectedMedia)
                .previewEggs(true)
                .minimumCompressSize(100)
                .recordVideoSecond(10)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed picker result is used; a cancel or any other request leaves the
        // selection untouched.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedMedia = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            if (selectedMedia == null || selectedMedia.isEmpty()) {
                return;
            }
            // The new list replaces the old one whole and the grid is fully redrawn, since items
            // may have been added or removed.
            mediaAdapter.setMedias(selectedMedia);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    private void updateTextCount(int count, int totalCount) {
        // Builds HTML colour spans for "(", the count and "/total)". For example, count 12 with
        // total 300 renders (12/300) with 12 in color_22 and the rest in color_cc, while a count
        // of 0 stays grey as well.
        String tag = NumberFormatUtils.colorText(NumberFormatUtils.colorToHex(ContextCompat.getColor(this, R.color.color_cc)), "(")
                // 数量部分
                + NumberFormatUtils.colorText(count == 0 ? NumberFormatUtils.colorToHex(ContextCompat.getColor(this, R.color.color_cc)) : NumberFormatUtils.colorToHex(ContextCompat.getColor(this, R.color.color_22)), "" + count)
                // 总数部分
                + NumberFormatUtils.colorText(NumberFormatUtils.colorToHex(ContextCompat.getColor(this, R.color.color_cc)), "/" + totalCount + ")");
        tvNum.setText(Html.fromHtml(tag));
    }


    private void previewPicture(int position) {
        Intent intent = new Intent(this, PictureExternalPreviewActivity.class);
        // The preview gets the whole selection and opens at the tapped index.
        intent.putParcelableArrayListExtra("previewSelectList", selectedMedia);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private void initTitle() {
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.al_live_report));

        leftBtn.setOnClickListener(v -> finish());

        // Checks run in order: a logged-in user, at least one ticked reason, then a non-blank
        // contact phone; each failure shows a toast or opens login and stops.
        reportOk.setOnClickListener(v -> {
            if (UserManager.getInstance().hasUserId()) {
                if (TextUtils.isEmpty(reasonAdapter.getSelectedReasonsText())) {
                    ToastUtils2.show("请选择举报原因");
                    return;
                }
                if (TextUtils.isEmpty(reportContractPhone.getText().toString().trim())) {
                    ToastUtils2.show("请填写举报联系电话");
                    return;
                }


                // For these report types no request is sent; after 1500 ms the success toast shows
                // and the screen closes.
                if (reportType == 8 || reportType == 9 || reportType == 10 || reportType == 42) {
                    // 模拟举报流程
                    new Handler().postDelayed(() -> {
                        ToastUtils2.show(getString(R.string.report_success));
                        finish();
                    }, 1500);
                } else {
                    submitReport();
                }
            } else {
                AppRouter.startOneKeyLogin();
            }
        });
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Every failed request from the presenter shows only the server message and keeps the
        // screen open.
        ToastUtils2.show(errorMsg);
    }

    @Override
    public void handlePostReportInfo(CommonResponse commonResponse) {
        // A null response is ignored, leaving the form open for another attempt.
        if (commonResponse != null) {
            ToastUtils2.show(getString(R.string.report_success));
            finish();
        }
    }

    @Override
    public void handlePostReportPhone(ReportPhoneBean reportPhoneBean) {
        // The hotline row is hidden when no number is configured, and otherwise shows the number
        // after a fixed label.
        reportPhone.setVisibility(reportPhoneBean.isHasPhone() ? View.VISIBLE : View.GONE);
        if (reportPhoneBean.isHasPhone()) {
            reportPhone.setText(String.format("举报电话：%s", reportPhoneBean.getData().getPhone()));
        }
    }

    @Override
    public void setPresenter(ALLiveReportWrapper.Presenter presenter) {
        // The presenter arrives as the wrapper interface and is stored as the concrete type used
        // by this activity.
        this.presenter = (ALLiveReportPresenter) presenter;
    }
}
