/*
 * Shows a web page whose title and address come from routed extras, with a close button on the
 * right in place of back. The header starts with the passed title and then follows the page's own
 * title whenever the page reports a non-empty one.
 */
package com.solmelio.gansu.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;

@Route(path = "/main/PrivacyActivity")
public class PrivacyActivity extends BaseActivity{

    @BindView(R2.id.title_tv)
    TextView tvTitle;

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;

    @BindView(R2.id.right_btn)
    ImageButton rightBtn;

    @BindView(R2.id.webView)
    WebView webView;

    @Autowired
    String title;

    @Autowired
    String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initData() {
        // Injection must come before the header and the load, since both read title and url.
        ARouter.getInstance().inject(this);
        tvTitle.setText(title);
        // INVISIBLE keeps the left button's space so the header layout does not shift.
        leftBtn.setVisibility(View.INVISIBLE);
        rightBtn.setImageResource(R.drawable.ic_url_close);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty page titles are ignored so the passed title stays.
                if(!TextUtils.isEmpty(title)){
                    tvTitle.setText(title);
                }
            }
        });
        // The chrome client is set first, so titles reported during this load reach the header.
        webView.loadUrl(url);
    }
}
