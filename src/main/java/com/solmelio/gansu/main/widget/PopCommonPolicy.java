/*
 * A consent popup built on PopCommon, sized to three quarters of the screen width and a quarter of
 * its height. It relabels cancel with the exit-app string. In the message, the service agreement
 * and privacy summary titles are blue, non-underlined links that open the privacy page with the
 * matching URL.
 */
package com.solmelio.gansu.main.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.main.R;

public class PopCommonPolicy extends PopCommon {
    /**
     * On a 1080 by 1920 screen the popup is 810 by 480 pixels; the casts drop any fraction.
     */
    public PopCommonPolicy(Context context, PopClickListener listener) {
        super(context, listener,
                (int) (ScreenUtils.getScreenWidth(context)*0.75f),
                (int) (ScreenUtils.getScreenHeight(context)*0.25f));
    }

    @Override
    protected void configureCancel(AppCompatTextView cancelButton) {
        super.configureCancel(cancelButton);
        cancelButton.setText(getContext().getResources().getString(R.string.common_exit_app));
    }

    @Override
    protected void configureContent(AppCompatTextView contentView) {
        super.configureContent(contentView);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("需同意");
        ssb.append("《服务协议》");
        ssb.append("和");
        ssb.append("《隐私政策概要》");
        ssb.append("后我们才能为您提供服务");

        // The span offsets are fixed counts of the appended characters. Three leading characters
        // put the six-character first title at 3 to 9. One joining character puts the
        // eight-character second title at 10 to 18, and eleven trailing characters make
        // ssb.length() - 11 equal 18. Changing any piece of text means recomputing these numbers.
        ssb.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                ARouter.getInstance()
                        .build("/main/PrivacyActivity")
                        .withString("url", AppThemeInstance.getInstance().getAgreementUrl())
                        .navigation(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_498bfa)), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                ARouter.getInstance()
                        .build("/main/PrivacyActivity")
                        .withString("url", AppThemeInstance.getInstance().getPrivacyStatementUrl())
                        .navigation(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 10, ssb.length() - 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_498bfa)), 10, ssb.length() - 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView.setText(ssb);
        // Taps on a ClickableSpan reach onClick only through LinkMovementMethod, which replaces
        // the scrolling method set in PopCommon.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
