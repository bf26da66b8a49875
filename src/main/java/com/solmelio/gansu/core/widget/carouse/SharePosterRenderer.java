/*
 * Binds a ShareInfo into a poster item view in one of two styles. Style 0 sizes the item from the
 * screen width and fills the cover image, the title with an optional tag image, the author or live
 * start time, the app name, the logo and a QR code of the share URL. Style 1 sizes the item by a
 * fixed 375-unit ratio and fills the cover, the app name and the QR code. The item position picks
 * the image-loading flags and, in style 0, a text margin.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AppInstallUtils;
import com.solmelio.gansu.common.util.CenteredImageSpan;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.util.QrCodeUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.others.ShareInfo;

public class SharePosterRenderer implements ItemRenderer<ShareInfo> {

    private Context context;
    private int layoutStyle;
    /**
     * Recomputed on every bind, and only the current bind reads them.
     */
    private int itemWidth;
    private int itemHeight;

    public SharePosterRenderer(Context context, int layoutStyle) {
        this.context = context;
        this.layoutStyle = layoutStyle;
    }

    @Override
    public void bindView(View itemView, ShareInfo data, int position) {
        // Any other style leaves the view untouched.
        if (layoutStyle == 0) {
            bindFullPoster(itemView, data, position);
        } else if (layoutStyle == 1) {
            bindCompactPoster(itemView, data, position);
        }
    }

    private void bindFullPoster(View itemView, ShareInfo data, int position) {
        // Width is the screen width minus 60 dp. Height uses integer math with the multiplication
        // first: a width of 960 gives 960 * 490 / 320 = 1470 for list pattern 12, and 960 * 420 /
        // 320 = 1260 otherwise.
        itemWidth = DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(60);

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = itemWidth;

        if (data.getmListPattern() == 12) {
            itemHeight = itemWidth * 490 / 320;
        } else {
            itemHeight = itemWidth * 420 / 320;
        }

        layoutParams.height = itemHeight;
        itemView.setLayoutParams(layoutParams);

        ImageView img = itemView.findViewById(R.id.poster_img);
        TextView title = itemView.findViewById(R.id.poster_title);
        TextView author = itemView.findViewById(R.id.poster_author);
        TextView appName = itemView.findViewById(R.id.poster_app_name);
        ImageView appLogo = itemView.findViewById(R.id.poster_app_logo);
        ImageView qrImg = itemView.findViewById(R.id.er_img);
        int textMarginLeft = 0;
        // Positions 0 and 1 pass 60 and position 2 passes 90 to the ratio helper; any later
        // position passes 0.
        if (position == 0 || position == 1) {
            textMarginLeft = 60;
        } else if (position == 2) {
            textMarginLeft = 90;
        }
        LayoutRatioHelper.getInstance().setImageViewAspectString(context, img, 1, data.getImgRatio(), textMarginLeft
                , DensityUtils2.getScreenWidth(context));
        GlideImageLoader.displayThumbnail(img, data.getCoverImg(), DensityUtils2.dp2px(5), false, false, true, true);
        if (TextUtils.isEmpty(data.getTagStr())) {
            title.setText(data.getShareTitle());
        } else {
            // The two characters before the space are a placeholder that the image span over range
            // 0 to 2 replaces with the rendered tag.
            SpannableString spannableString = new SpannableString("标签 " + data.getShareTitle());
            // An off-screen TextView draws the tag with its background and padding. measure(0, 0)
            // asks for its natural size, layout gives it that size, and the bitmap is taken from
            // the drawing cache before destroyDrawingCache releases it.
            TextView tv = new TextView(context);
            tv.setBackgroundResource(R.drawable.ic_poster_tag_bg);
            tv.setText(data.getTagStr());
            tv.setTextSize(11);
            tv.setTextColor(Color.WHITE);
            tv.setPaddingRelative(DensityUtils2.dp2px(6), DensityUtils2.dp2px(3), DensityUtils2.dp2px(6), DensityUtils2.dp2px(3));
            tv.setDrawingCacheEnabled(true);
            tv.measure(0, 0);
            tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
            Bitmap tagBitmap = Bitmap.createBitmap(tv.getDrawingCache());
            CenteredImageSpan centeredImageSpan = new CenteredImageSpan(context, tagBitmap);
            tv.destroyDrawingCache();
            spannableString.setSpan(centeredImageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            title.setText(spannableString);
        }
        String authorStr = data.getAuthor();
        if (TextUtils.isEmpty(authorStr)) {
            author.setVisibility(View.GONE);
        } else {
            author.setText(authorStr);
            author.setVisibility(View.VISIBLE);
        }

        // A live state of 1 replaces the author line with the formatted start time, shows it even
        // when the author was empty, and reveals the appointment prompt.
        if (data.getLiveState() == 1) {
            author.setText("直播开始时间：" + DateUtils2.formatDate(data.getBegintime(), "yyyy-MM-dd HH:mm"));
            author.setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.tv_live_appointment_prompt).setVisibility(View.VISIBLE);
        }

        appName.setText(String.format(AppContext.getString(R.string.share_hint), AppInstallUtils.getAppName()));
        GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, context, appLogo, R.mipmap
                .navdesktopdefaulticon);
        // 生成二维码
        Bitmap bitmap = QrCodeUtils.createQrCode(context, data.getShareUrl(), DensityUtils2.dp2px(45), DensityUtils2.dp2px(45), null,
                null, true);
        qrImg.setImageBitmap(bitmap);
    }

    private void bindCompactPoster(View itemView, ShareInfo data, int position) {
        itemWidth = DensityUtils2.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Width and height scale with the screen by 275/375 and 590/375. For example, a 1080 px
        // screen gives 792 by 1699 (1699.2 truncated).
        layoutParams.width = (int) (itemWidth / 375f * 275f);
        itemHeight = (int) (itemWidth / 375f * 590f);
        layoutParams.height = itemHeight;
        itemView.setLayoutParams(layoutParams);

        ImageView img = itemView.findViewById(R.id.poster_img);
        TextView title = itemView.findViewById(R.id.poster_title);
        TextView appName = itemView.findViewById(R.id.poster_app_name);
        ImageView qrImg = itemView.findViewById(R.id.er_img);

        // Positions 0 and 1 differ from position 2 only in the last two loader flags; other
        // positions load no cover image.
        if (position == 0 || position == 1) {
            GlideImageLoader.displayThumbnail(img, data.getCoverImg(), DensityUtils2.dp2px(5), false, false, false, false);
        } else if (position == 2) {
            GlideImageLoader.displayThumbnail(img, data.getCoverImg(), DensityUtils2.dp2px(5), false, false, true, true);
        }
        appName.setText(String.format(AppContext.getString(R.string.share_hint), AppInstallUtils.getAppName()));
        // 生成二维码
        Bitmap bitmap = QrCodeUtils.createQrCode(context, data.getShareUrl(), DensityUtils2.dp2px(45), DensityUtils2.dp2px(45), null,
                null, true);
        qrImg.setImageBitmap(bitmap);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
