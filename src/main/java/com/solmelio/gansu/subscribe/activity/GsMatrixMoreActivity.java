/*
 * Titled screen listing more content for a matrix code, with a search icon that opens the search
 * screen for the same code. The title comes from the "title" extra. getFragment injects the routed
 * intent extras, then builds the more-content fragment and passes on the code, the group flag and
 * the id.
 */
package com.solmelio.gansu.subscribe.activity;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.subscribe.R;

@Route(path = "/subscribe/GsMatrixMoreActivity")
public class GsMatrixMoreActivity extends BaseTitleActivity {

    @Autowired(name = "code")
    String matrixCode;

    @Autowired(name = "id")
    String targetId;

    @Autowired(name = "isGroup")
    boolean groupMode;

    @Override
    protected void onSearchClick() {
        ARouter.getInstance().build("/subscribe/SubsSearchActivity")
                .withString("code", matrixCode)
                .navigation();
    }

    @Override
    protected int getRightIconRes() {
        return R.drawable.ic_common_search;
    }

    @Override
    protected CharSequence getTitleText() {
        String title = getIntent().getStringExtra("title");
        // A missing or empty title shows as an empty string.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    protected boolean isTitleEnabled() {
        return true;
    }

    @Override
    protected Fragment getFragment() {
        // Injection happens here rather than earlier, so matrixCode, groupMode and targetId are
        // only filled once getFragment has run; onSearchClick reads matrixCode and depends on this
        // having happened.
        ARouter.getInstance().inject(this);
        return (Fragment) ARouter.getInstance().build("/subscribe/subscribeMoreFragment").withString("code", matrixCode)
                .withBoolean("isGroup", groupMode).withString("id", targetId).navigation(mContext);
    }
}
