/*
 * Shows an agreement screen: HTML passed in as a route extra is rendered into a web view, under a
 * visible back button and a fixed title.
 */
package com.solmelio.gansu.main.guide;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;

@Route(path = "/main/agreeMentActivity")
public class AgreeMentActivity extends BaseActivity {

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.tv_content)
    X5WebView tvContent;


    /**
     * Null until ARouter injection runs at the start of initData.
     */
    @Autowired
    String htmlContent;


    @Override
    protected void initData() {
        // Injection has to come first because htmlContent is read at the end of this method.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        // The back button closes the screen.
        leftBtn.setOnClickListener(view -> {
            finish();
        });

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("授权协议");

        // The HTML string is loaded as data, not fetched as a URL, with a null base URL and a null
        // history URL.
        tvContent.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected String getTitleText() {
        // Returns no title; the title text is set on titleTv directly in initData instead.
        return null;
    }
}
