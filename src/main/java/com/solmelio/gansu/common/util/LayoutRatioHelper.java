/*
 * Sizes views by rewriting their current LayoutParams and handing them back through
 * setLayoutParams so the next layout pass uses the new size. Each method first works out a pixel
 * width, usually the smaller of a caller's maximum and the screen width, minus a dp margin, and
 * sometimes divided across a row. It then derives the height from a numeric ratio code or a "w:h"
 * string using integer arithmetic. The methods keep no state, so the shared instance can be used
 * in any order. Each one dereferences getLayoutParams() without a null check, so the view must
 * already have layout params, for example from being inflated into a parent.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.luck.picture.lib.tools.ScreenUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * @Description: 视图比例处理单例类
 **/
public class LayoutRatioHelper {
    /**
     * volatile is what makes the double-checked locking in getInstance work: without it, another
     * thread could see a non-null reference to an instance that is not fully constructed.
     */
    private static volatile LayoutRatioHelper instance;
    /**
     * Ratio strings in width:height form, the same format the String-taking methods split on ':'.
     * DEFAULT_RATIO has the same value as RATIO_16_9.
     */
    public static final String RATIO_16_9 = "16:9";
    public static final String RATIO_9_16 = "9:16";
    public static final String RATIO_3_2 = "3:2";
    public static final String RATIO_2_1 = "2:1";
    public static final String RATIO_4_1 = "4:1";
    public static final String DEFAULT_RATIO = "16:9";
    public static final String RATIO_1_1 = "1:1";

    /**
     * The private constructor leaves getInstance as the only way to obtain the object.
     */
    private LayoutRatioHelper(){}
    public static LayoutRatioHelper getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (LayoutRatioHelper.class) {
                if (instance == null) {
                    instance = new LayoutRatioHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 宽度为屏幕宽度减30dp，按比例代码设置高度
     *
     * @param ratioCode 2为2:1，7为4:1，10为16:9
     */
    public void setImageViewRatio(Context context, ImageView imageView, int ratioCode) {
        ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
        // Width is the full screen width minus 30dp, with no cap. For example, on a 1080px screen
        // where dp2px(30f) gives 90, width is 990; with code 10, height is 990*9/16 = 556 after
        // truncation.
        imgParams.width = DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(30f);
        // Codes 2, 7 and 10 give heights of 1/2, 1/4 and 9/16 of the width. Any other code leaves
        // the height already in the params and changes only the width.
        if (ratioCode == 2) {
            imgParams.height = imgParams.width / 2;
        } else if (ratioCode == 7) {
            imgParams.height = imgParams.width / 4;
        } else if (ratioCode == 10) {
            // Multiplying before dividing keeps integer precision. Dividing by 16 first would drop
            // the remainder before scaling by 9.
            imgParams.height = imgParams.width * 9 / 16;
        }
        imageView.setLayoutParams(imgParams);
    }

    /**
     * 设置ImageView宽度不超过maxWidth，减去20dp，按比例代码设置高度
     */
    public void setImageViewRatioWithMaxWidth(Context context, ImageView imageView, int ratioCode, int maxWidth) {
        ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
        // Capping at maxWidth keeps the view from growing past the given width on wide screens,
        // and 20dp is then taken off. The ratio codes work the same way as in setImageViewRatio.
        imgParams.width = Math.min(maxWidth, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px(20f);
        if (ratioCode == 2) {
            imgParams.height = imgParams.width / 2;
        } else if (ratioCode == 7) {
            imgParams.height = imgParams.width / 4;
        } else if (ratioCode == 10) {
            imgParams.height = imgParams.width * 9 / 16;
        }
        imageView.setLayoutParams(imgParams);
    }

    // 宽度减去指定边距后按比例代码设置ImageView高度
    public void setImageViewRatioWithMargin(Context context, ImageView imageView, int ratioCode, int margin, int maxWidth) {
        ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
        // Same as the previous method, except the caller gives the dp margin, which is cast to
        // float for conversion.
        imgParams.width = Math.min(maxWidth, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px((float) margin);
        if (ratioCode == 2) {
            imgParams.height = imgParams.width / 2;
        } else if (ratioCode == 7) {
            imgParams.height = imgParams.width / 4;
        } else if (ratioCode == 10) {
            imgParams.height = imgParams.width * 9 / 16;
        }
        imageView.setLayoutParams(imgParams);
    }

    /**
     * 设置RelativeLayout宽度不超过maxWidth，减去20dp，按比例代码设置高度
     */
    public void setRelativeLayoutRatio(Context context, RelativeLayout relativeLayout, int ratioCode, int maxWidth) {
        ViewGroup.LayoutParams relParams = relativeLayout.getLayoutParams();
        // Same sizing rule as setImageViewRatioWithMaxWidth, applied to a RelativeLayout's params.
        relParams.width = Math.min(maxWidth, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px(20f);
        if (ratioCode == 2) {
            relParams.height = relParams.width / 2;
        } else if (ratioCode == 7) {
            relParams.height = relParams.width / 4;
        } else if (ratioCode == 10) {
            relParams.height = relParams.width * 9 / 16;
        }
        relativeLayout.setLayoutParams(relParams);
    }

    /**
     * 图片比例设置，多张图片，使用":"分割，传参为1:2
     *
     * @param imgSize    一行排列图片数量
     * @param ratioImage 图片行列比例值
     * @param margin     其他宽度相关
     */
    public void setImageViewAspectString(Context context, ImageView imageView,
                                         int imgSize, String ratioImage, int margin, int maxWidth) {
        // A null or empty string, or one without ':', returns without touching the view. The other
        // String-ratio methods below have no such guard.
        if (TextUtils.isEmpty(ratioImage) || !ratioImage.contains(":")) {
            return;
        }
        // For "3:2" the parts are ["3","2"], so height = width*2/3: the first part is the width
        // share and the second is the height share. A non-numeric part throws
        // NumberFormatException, and a first part or imgSize of 0 throws ArithmeticException.
        String[] imgSplit = ratioImage.split(":");
        ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
        // Example: maxWidth 1080 on a 1080px screen, margin 20 with dp2px giving 60, imgSize 3
        // gives (1080-60)/3 = 340; with "4:3" the height is 340*3/4 = 255.
        imgParams.width = (Math.min(maxWidth, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px(margin)) / imgSize;
        imgParams.height = (imgParams.width * Integer.parseInt(imgSplit[1])) / Integer.parseInt(imgSplit[0]);
        imageView.setLayoutParams(imgParams);
    }

    /**
     * 视频播放器比例设为16:9;
     */
    public void setVideoPlayerSixteenNine(Context context, StandardGSYVideoPlayer videoPlayer, int margin, int maxWidth) {
        ViewGroup.LayoutParams videoParams = videoPlayer.getLayoutParams();
        videoParams.width = Math.min(maxWidth, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px(margin);
        // Here the width is divided by 16 before multiplying by 9, unlike the other 16:9 branches.
        // A width of 1000 gives 62*9 = 558, not 562.
        videoParams.height = (videoParams.width / 16) * 9;
        videoPlayer.setLayoutParams(videoParams);
    }

    /**
     * 宽度为（总宽度-66dp）/2，按传入比例设置高度
     */
    public void setImageViewHalfWidthRatio(Context context, ImageView imageView, String imageRatio, int maxWidth) {
        // A string without ':' yields one element, so reading ratioStrings[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] ratioStrings = imageRatio.split(":");
        ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
        // 66dp is taken off the capped width before it is halved, so two such images fit side by
        // side with room for spacing.
        imgParams.width = (Math.min(maxWidth, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px(66f)) / 2;
        imgParams.height =
                (imgParams.width * Integer.parseInt(ratioStrings[1]))
                        / Integer.parseInt(ratioStrings[0]);
        imageView.setLayoutParams(imgParams);
    }

    /**
     * 视频播放器宽度减去边距，高度取屏幕高度
     */
    public void setVideoPlayerHeightFromScreen(Context context, StandardGSYVideoPlayer videoPlayer, int margin, int maxWidth) {
        ViewGroup.LayoutParams videoParams = videoPlayer.getLayoutParams();
        videoParams.width = Math.min(maxWidth, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px(margin);
        // The height ignores any ratio and takes the whole screen height as reported by
        // DensityUtils2.
        videoParams.height = DensityUtils2.getScreenHeight(context);
        videoPlayer.setLayoutParams(videoParams);
    }

    /**
     * 设置ImageView 宽度
     */
    public void setImageViewWidthByRatioCode(Context context, ImageView imageView,
                                             int ratioCode, int maxWidth) {
        ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
        // No margin is subtracted here. Only codes 2 and 7 set a height, so code 10 and all others
        // keep the existing height.
        imgParams.width = Math.min(maxWidth, ScreenUtils.getScreenWidth(context));
        if (ratioCode == 2) {
            imgParams.height = imgParams.width / 2;
        } else if (ratioCode == 7) {
            imgParams.height = imgParams.width / 4;
        }
        imageView.setLayoutParams(imgParams);
    }

    /**
     * 总宽度减去视图左右外边距后等分，按传入比例设置高度
     *
     * @param imgCount   每行排列的个数
     * @param imageRatio 比例，如16:9
     * @param totalWidth 总宽度
     */
    public void setViewRatioExcludeMargins(View view, int imgCount, String imageRatio, int totalWidth) {
        // Unlike the methods above, totalWidth is already in pixels and is not capped by the
        // screen width.
        String[] ratioStrings = imageRatio.split(":");
        ViewGroup.LayoutParams viewParams = view.getLayoutParams();
        int margins;
        // Only MarginLayoutParams carry margins. For other params the margin is taken as 0, so the
        // full totalWidth is shared.
        if (viewParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) viewParams;
            margins = marginParams.getMarginStart() + marginParams.getMarginEnd();
        } else {
            margins = 0;
        }
        // Example: totalWidth 1000, start+end margins 40 and imgCount 3 give a width of 320; with
        // "16:9" the height is 320*9/16 = 180. An imgCount of 0 throws ArithmeticException.
        viewParams.width = (totalWidth - margins) / imgCount;
        viewParams.height = (viewParams.width * Integer.parseInt(ratioStrings[1])) / Integer.parseInt(ratioStrings[0]);
        view.setLayoutParams(viewParams);
    }

    /**
     * 宽度为（总宽度-20dp）/3，高度为（宽度-10dp）的7/5
     */
    public void setImageViewThirdRatio(Context context, ImageView imageView, int maxWidth) {
        ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
        // Example: a capped width of 1080 with 20dp = 60 gives (1080-60)/3 = 340. With 10dp = 30,
        // the height is (340-30)*7/5 = 434.
        imgParams.width = (Math.min(maxWidth, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px(20f)) / 3;
        imgParams.height = (imgParams.width - DensityUtils2.dp2px(10f)) * 7/5;
        imageView.setLayoutParams(imgParams);
    }

    /**
     * 视频播放器比例设为2:1，宽度不超过maxWidth
     */
    public void setVideoPlayerHalfRatio(Context context, StandardGSYVideoPlayer videoPlayer, int maxWidth) {
        ViewGroup.LayoutParams videoParams = videoPlayer.getLayoutParams();
        videoParams.width = Math.min(maxWidth, ScreenUtils.getScreenWidth(context));
        // Height is half the capped width, with no margin subtracted.
        videoParams.height = videoParams.width / 2;
        videoPlayer.setLayoutParams(videoParams);
    }

    /**
     * 设置图片比例 三等分；按传入比例设置高度
     */
    public void setImageViewThirdWidthRatio(Context context, ImageView imageView, String imageRatio, int maxWidth) {
        String[] ratioStrings = imageRatio.split(":");

        ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
        imgParams.width =
                (Math.min(maxWidth, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px(18f)) / 3;
        imgParams.height =
                (imgParams.width * Integer.parseInt(ratioStrings[1]))
                        / Integer.parseInt(ratioStrings[0]);
        imageView.setLayoutParams(imgParams);
    }

    /**
     * 三张图片等分宽度：（总宽度-18dp）/3，高度按（宽度-2dp）及传入比例计算
     */
    public void setThreeImageViewsRatio(Context context, ImageView firstImg,
                                        ImageView secondImg, ImageView thirdImg,
                                        String imageRatio, int left) {
        String[] ratioStrings = imageRatio.split(":");
        // The casts require these views to sit in a LinearLayout, otherwise ClassCastException is
        // thrown. The parameter left acts as the width cap.
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) firstImg.getLayoutParams();

        LinearLayout.LayoutParams img3Params = (LinearLayout.LayoutParams) thirdImg.getLayoutParams();
        imgParams.width =
                (Math.min(left, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px(18f)) / 3;//左右边距之和
        // 2dp is subtracted before the ratio is applied, so the height follows a slightly narrower
        // width than the one actually set.
        imgParams.height = (imgParams.width - DensityUtils2.dp2px(2f)) * Integer.parseInt(ratioStrings[1])
                / Integer.parseInt(ratioStrings[0]);
        img3Params.width = imgParams.width;
        img3Params.height = imgParams.height;
        firstImg.setLayoutParams(imgParams);
        // The second view receives the same params object as the first, so any later change to
        // either view's params affects both. The third keeps its own object with copied values.
        secondImg.setLayoutParams(imgParams);
        thirdImg.setLayoutParams(img3Params);
    }

    // 三个LinearLayout等分宽度，按传入比例设置高度
    public void setThreeLinearLayoutsRatio(Context context, LinearLayout firstImg,
                                           LinearLayout secondImg, LinearLayout thirdImg,
                                           String imageRatio, int left) {
        // Same sizing and sharing as setThreeImageViewsRatio, applied to three LinearLayouts that
        // must all sit in a LinearLayout parent.
        String[] ratioStrings = imageRatio.split(":");
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams)
                firstImg.getLayoutParams();

        LinearLayout.LayoutParams img3Params = (LinearLayout.LayoutParams)
                thirdImg.getLayoutParams();

        imgParams.width =
                (Math.min(left, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px(18f)) / 3;//左右边距之和
        imgParams.height = (imgParams.width - DensityUtils2.dp2px(2f)) * Integer.parseInt(ratioStrings[1])
                / Integer.parseInt(ratioStrings[0]);
        img3Params.width = imgParams.width;
        img3Params.height = imgParams.height;
        firstImg.setLayoutParams(imgParams);
        secondImg.setLayoutParams(imgParams);
        thirdImg.setLayoutParams(img3Params);
    }

    /**
     * 宽度为（总宽度-18dp）/2，高度按（宽度-2dp）及传入比例计算
     */
    public void setImageViewHalfMinusRatio(Context context, ImageView imageView, String imageRatio, int maxWidth) {
        String[] ratioStrings = imageRatio.split(":");
        ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
        // Two per row: (capped width - 18dp)/2, with the height based on that width minus 2dp.
        imgParams.width = (Math.min(maxWidth, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px(18f)) / 2;//左右边距之和
        imgParams.height = (imgParams.width - DensityUtils2.dp2px(2f)) * Integer.parseInt(ratioStrings[1])
                / Integer.parseInt(ratioStrings[0]);
        imageView.setLayoutParams(imgParams);
    }

    /**
     * 宽度为（总宽度-18dp）/2，高度按（宽度-2dp）及传入比例计算
     */
    public void setRelativeLayoutHalfRatio(Context context, RelativeLayout relativeLayout, String imageRatio, int maxWidth) {
        String[] ratioStrings = imageRatio.split(":");
        ViewGroup.LayoutParams relParams = relativeLayout.getLayoutParams();
        // Same rule as setImageViewHalfMinusRatio, applied to a RelativeLayout.
        relParams.width = (Math.min(maxWidth, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px(18f)) / 2;//左右边距之和
        relParams.height = (relParams.width - DensityUtils2.dp2px(2f)) * Integer.parseInt(ratioStrings[1])
                / Integer.parseInt(ratioStrings[0]);
        relativeLayout.setLayoutParams(relParams);
    }

    /**
     * 视频播放器比例设为3:4
     */
    public void setVideoPlayerThreeFifths(Context context, StandardGSYVideoPlayer videoPlayer, int margin, int maxWidth) {
        ViewGroup.LayoutParams videoParams = videoPlayer.getLayoutParams();
        // Width is 3/5 and height 4/5 of the available width, which gives a 3:4 shape. For
        // example, 1000px available gives 600 x 800.
        videoParams.width =
                (Math.min(maxWidth, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px((float) margin)) * 3 / 5;
        videoParams.height =
                (Math.min(maxWidth, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px((float) margin)) * 4 / 5;
        videoPlayer.setLayoutParams(videoParams);
    }

    /**
     * 视频播放器宽度按个数等分，高度按传入比例计算
     * <p/>
     * ratioStrings[1]/ratioStrings[0]比例16:9、4:3、3:4、1:1;都适用;
     */
    public void setVideoPlayerRatioString(Context context, StandardGSYVideoPlayer videoPlayer,
                                          int imgCount, String imageRatio, float colWidth, int maxWidth) {
        String[] ratioStrings = imageRatio.split(":");
        ViewGroup.LayoutParams videoParams = videoPlayer.getLayoutParams();
        // colWidth is in dp, converted and subtracted before dividing by imgCount. Example: 1080
        // capped, 20dp = 60, imgCount 2 gives 510; with "16:9" the height is 510*9/16 = 286.
        videoParams.width = (Math.min(maxWidth, ScreenUtils.getScreenWidth(context)) - DensityUtils2.dp2px(colWidth)) / imgCount;
        videoParams.height = (videoParams.width * Integer.parseInt(ratioStrings[1])) / Integer.parseInt(ratioStrings[0]);
        videoPlayer.setLayoutParams(videoParams);
    }
}
