/*
 * Connects the user profile editing screen to the request layer. Each public action passes its
 * parameters and a logic class to the inherited request method. handleSuccessReply then matches
 * the reply's logic string against those same class names to pick the view callback. Five request
 * kinds are wired this way: profile update, avatar upload, image moderation, text moderation and
 * sending a code. openAlbum stands apart: it launches an image picker whose result goes to the
 * activity, not to this presenter. start and stop only forward the context held by the base class
 * to its lifecycle hooks.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.R;
import com.solmelio.gansu.dao.logic.moderation.ModerationImageContentLogic;
import com.solmelio.gansu.dao.logic.moderation.ModerationTextContentLogic;
import com.solmelio.gansu.dao.logic.user.ModifyUserInfoLogic;
import com.solmelio.gansu.dao.logic.user.SendCodeLogic;
import com.solmelio.gansu.dao.logic.user.UploadHeadImgLogic;
import com.solmelio.gansu.dao.model.params.moderation.ModerationParams;
import com.solmelio.gansu.dao.model.params.user.ModifyUserInfoParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.params.user.UploadHeadImgParams;
import com.solmelio.gansu.dao.model.response.moderation.ModerationResponse;
import com.solmelio.gansu.dao.model.response.user.UploadHeadImgResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.ModifyUserInfoWrapper;

/**
 * 用户个人信息Presenter层
 **/
public class ModifyUserInfoPresenter extends BasePresenter implements ModifyUserInfoWrapper.Presenter {

    /**
     * The view that receives every success and error callback; it is final and is set once in the
     * constructor.
     */
    private final ModifyUserInfoWrapper.View mView;

    public ModifyUserInfoPresenter (Context context, ModifyUserInfoWrapper.View view) {
        super(context);
        mView = view;
    }

    /**
     * Forwards all four values unchanged and without filtering, so an error from any request made
     * by this presenter reaches the view.
     */
    @Override
    public void handleError (boolean need, String requestName, int errorCode, String msg) {
        mView.handleError(need, requestName, errorCode, msg);
    }

    @Override
    protected<T extends BaseResponse, P extends Parcelable > void handleSuccessReply(String logic,
                                                                                 T t, P p) {
       // Each branch casts t, and for moderation also p, to the type its callback takes; a wrong
       // reply type would throw ClassCastException. A logic name that matches no branch is ignored
       // silently.
       if (ModifyUserInfoLogic.class.getName().equals(logic)){
           mView.handleModifyUserInfoResult((CommonResponse) t);
       }else if (UploadHeadImgLogic.class.getName().equals(logic)){
           mView.handleUploadHeadImgResult((UploadHeadImgResult) t);
       }else if (ModerationImageContentLogic.class.getName().equals(logic)){
           // Image and text moderation both use ModerationParams, so their callbacks get the
           // params p that went with the request alongside the ModerationResponse.
           mView.handleModerationImageResult((ModerationParams) p ,(ModerationResponse) t);
       }else if (ModerationTextContentLogic.class.getName().equals(logic)){
           mView.handleModerationTextResult((ModerationParams) p, (ModerationResponse) t);
       }else if (SendCodeLogic.class.getName().equals(logic)) {
           mView.handleSendCodeResult((CommonResponse)t );
       }
    }

    @Override
    public void moderationImageContent (ModerationParams params) {
        // The reply comes back through handleSuccessReply as a ModerationResponse, together with
        // these same params.
        request(params , ModerationImageContentLogic.class);
    }

    @Override
    public void moderationTextContent (ModerationParams params) {
        // Runs the same flow as image moderation; only the logic class differs, and that class
        // chooses handleModerationTextResult.
        request(params , ModerationTextContentLogic.class);
    }

    @Override
    public void modifyUserInfo (ModifyUserInfoParams userInfoParams) {
        // On success the view gets a CommonResponse through handleModifyUserInfoResult.
        request(userInfoParams , ModifyUserInfoLogic.class);
    }

    /**
     * Opens an image-only picker limited to exactly one image, since both min and max are 1. The
     * image is cropped to a 200 by 200 circle and compressed. The choice is delivered to the given
     * activity's onActivityResult under request code 188, so that handler must check the same
     * code.
     */
    public void openAlbum (Activity context) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)        //主题样式设置
                .maxSelectNum(1)                    // 最大图片选择数量
                .minSelectNum(1)
                .imageSpanCount(4)                  // 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
                .previewImage(true)                 // 是否可预览图片
                .previewVideo(true)                 // 是否可预览视频
                .enablePreviewAudio(true)           // 是否可播放音频
                .isCamera(true)                     // 是否显示拍照按钮
                .isZoomAnim(true)                   // 图片列表点击 缩放效果
                .enableCrop(true)                    // 是否裁剪
                .cropWH(200, 200)            //裁剪的图片的宽和高
                .circleDimmedLayer(true)            // 是否开启圆裁剪
                .showCropFrame(false)             // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)              // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isDragFrame(true)                   // 是否可拖动裁剪框(固定)
                .compress(true)                    // 是否压缩
                .synOrAsy(true)                    //同步true或异步false 压缩
                .glideOverride(160, 160)            // 长宽 小于 裁剪尺寸 在拖动时 有锯齿
                .isGif(false)                      // 是否显示gif图片
                .rotateEnabled(false)               // 裁剪是否可旋转图片
                .scaleEnabled(true)              // 裁剪是否可放大缩小图片
                .freeStyleCropEnabled(false)     // 裁剪框是否可拖拽
                .previewEggs(true)                  // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)                  // 小于100kb的图片不压缩
                .recordVideoSecond(10)                     //视频录制最大秒数
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    public void sendCode (SendCodeParams params) {
        // On success the view gets a CommonResponse through handleSendCodeResult.
        request(params , SendCodeLogic.class);
    }

    @Override
    public void start () {
        // Uses the context stored by BasePresenter from the constructor; call stop with the same
        // presenter to undo it.
        onStart(context);
    }

    @Override
    public void stop () {
        onStop(context);
    }

    @Override
    public void uploadHeadImg (UploadHeadImgParams params) {
        // On success the view gets an UploadHeadImgResult through handleUploadHeadImgResult.
        request(params , UploadHeadImgLogic.class);
    }
}
