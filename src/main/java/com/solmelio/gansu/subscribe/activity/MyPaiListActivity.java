/*
 * Shows the signed-in user's pai content, limited to the media accounts that offer the PAIPAI
 * service. initData filters the user's media into paiMediaList, derives selectedMediaId from that
 * list, passes the id to a routed PaiFragment in the container, and then builds the selection
 * popup on the same list. Picking a different media updates the label and its icons and posts a
 * MediaChangeEvent with the new id over EventBus. The search button passes the current id on, and
 * a global started flag tracks the activity's lifecycle.
 */
package com.solmelio.gansu.subscribe.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.global.SearchConstants;
import com.solmelio.gansu.dao.model.events.MediaChangeEvent;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.widget.MediaSelectPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的拍页面
 */
@Route(path = "/subscribe/MyPaiListActivity")
public class MyPaiListActivity extends BaseActivity {

    @BindView(R2.id.ll_my_pai_list)
    RelativeLayout llPaiMediaContainer;

    @BindView(R2.id.tv_media_name)
    TextView tvMediaName;


    @BindView(R2.id.left_btn)
    ImageButton leftBtn;

    @BindView(R2.id.right_btn)
    ImageButton rightBtn;

    @BindView(R2.id.title_tv)
    TextView titleTextView;

    @BindView(R2.id.v_divider)
    View divider;

    // media选择弹窗
    private MediaSelectPopup mediaPopup;

    // media列表
    private List<MediaIdListBean> mediaList;

    /**
     * Holds only the media that offer the PAIPAI service; the popup is built on this same list.
     */
    private List<MediaIdListBean> paiMediaList = new ArrayList<>();

    /**
     * Holds a single media id, or every pai media id joined by commas when there are several; it
     * stays null when no media qualifies.
     */
    private String selectedMediaId;

    private Fragment paiFragment;

    /**
     * 切换media弹窗
     */
    private void toggleMediaPopup() {
        // The popup is created only at the end of initData, so clicks that arrive earlier are
        // ignored.
        if (mediaPopup == null) {
            return;
        }
        if (mediaPopup.isShowing()) {
            mediaPopup.dismiss();
        } else {
            mediaPopup.showAsDropDown(divider);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pai_list;
    }

    @Override
    protected void initData() {

        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        titleTextView.setText(getString(R.string.me_pai));
        rightBtn.setImageResource(R.drawable.ic_search);
        rightBtn.setVisibility(View.VISIBLE);
        mediaList = UserManager.getInstance().getUserInfo().getMediaList();
        // Each media is checked for a PAIPAI service code. The break stops at the first match, so
        // a media is added only once, with its select state reset to 0.
        if (mediaList.size() > 0) {
            for (int i = 0;i<mediaList.size();i++){
                MediaIdListBean mediaIdListBean = mediaList.get(i);
                if (mediaIdListBean.getServiceList() != null && mediaIdListBean.getServiceList().size() > 0){
                    for (int j = 0;j<mediaIdListBean.getServiceList().size();j++){
                        if (TextUtils.equals(((MediaServiceBean) mediaIdListBean.getServiceList().get(j)).getCode(),"PAIPAI")){
                            mediaIdListBean.setSelect(0);
                            paiMediaList.add(mediaIdListBean);
                            break;
                        }
                    }
                }
            }
            if (!paiMediaList.isEmpty()){
                // With several pai media the default selection is all of them: for ids a and b the
                // loop builds "a,b," and the substring drops the trailing comma to give "a,b".
                if (paiMediaList.size()>1){
                    llPaiMediaContainer.setVisibility(View.VISIBLE);
                    selectedMediaId  = "";
                    for (int i = 0; i<paiMediaList.size();i++){
                        selectedMediaId += paiMediaList.get(i).getMediaId()+",";
                    }
                    if (!selectedMediaId.isEmpty()){
                        selectedMediaId = selectedMediaId.substring(0,selectedMediaId.length() -1);
                    }
                    tvMediaName.setText(getString(R.string.string_all));
                 }else {
                    selectedMediaId = paiMediaList.get(0).getMediaId();
                }
            }

        }else {
            // Only an empty media list hides the bar; a non-empty list with no pai media leaves
            // the bar as laid out and selectedMediaId null.
            llPaiMediaContainer.setVisibility(View.GONE);
        }

        // The mediaId passed here is whatever the filtering above settled on, possibly a comma
        // list or null.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 209);
        bundle.putString("mediaId", selectedMediaId);
        paiFragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle",bundle).navigation(this);
        addFragment(R.id.fl_container, paiFragment);
        // 初始化media选择弹窗
        mediaPopup = new MediaSelectPopup(mContext, paiMediaList, bean -> {
            mediaPopup.dismiss();
            // Re-selecting the current id only closes the popup; no event is posted and the label
            // stays unchanged.
            if (!TextUtils.equals(bean.getMediaId(), selectedMediaId)) {
                selectedMediaId = bean.getMediaId();
                tvMediaName.setText(bean.getName());
                Drawable drawableLeft = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_media);
                // The right-hand flag icon appears only for a specific media; an entry with an
                // empty id, or one named with the all string, gets the left icon alone.
                if (!TextUtils.isEmpty(bean.getMediaId())&& !TextUtils.equals(bean.getName(),getString(R.string.string_all))){
                    Drawable drawableRight = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_media_flag);
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    tvMediaName.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null);
                }else {
                    tvMediaName.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                }
                // The fragment added above stays in place, and the new id is broadcast in this
                // event.
                EventBus.getDefault().post(new MediaChangeEvent(selectedMediaId));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is lowered only on destroy, so it stays true while the activity is stopped in
        // the background.
        AppConstants.myPaiListStarted = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.myPaiListStarted = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppConstants.myPaiListStarted = true;
    }

    @OnClick({R2.id.ll_my_pai_list, R2.id.iv_media_change, R2.id.left_btn, R2.id.right_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_my_pai_list){
            toggleMediaPopup();
        } else if (id == R.id.iv_media_change) {
            toggleMediaPopup();
        } else if (id == R.id.left_btn){
            finish();
        } else if (id == R.id.right_btn) {
            // The search screen gets the current selection, which may be a comma list or null.
            ARouter.getInstance().build("/subscribe/PaiSearchSearchActivity").withString(SearchConstants.searchMediaIdKey,selectedMediaId).navigation();
        }
    }
}
