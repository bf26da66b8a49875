/*
 * Lets the user pick one media account from the signed-in user's info, keeping only accounts whose
 * service list contains the code PAIPAI, and returns the pick to the caller. startAction opens the
 * screen through ARouter with the current mediaId and a request code. initData reads that id,
 * builds the filtered list, marks the matching entry, then attaches the list to the adapter. A tap
 * on an item reaches onItemClick, which re-marks the selection, returns the id, name and
 * publishable flag, and finishes.
 */
package com.solmelio.alrecord.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.alrecord.R;
import com.solmelio.alrecord.R2;
import com.solmelio.alrecord.adapter.MediaChooseAdapter;
import com.solmelio.gansu.common.widget.ListDividerDecoration;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/al/MediaChooseActivity")
public class MediaChooseActivity extends BaseActivity implements MediaChooseAdapter.OnItemClickListener {

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.rl_media)
    RecyclerView mediaRecycler;
    @BindView(R2.id.title_tv)
    TextView title_tv;

    /**
     * Filtered entries shown on screen; the adapter is built over this same list, so select
     * changes made here appear after notifyDataSetChanged.
     */
    private List<MediaIdListBean> mediaIdList=new ArrayList<>();
    private MediaChooseAdapter adapter;
    /**
     * Stays null when the launch Intent has no mediaId or an empty one, so updateSelection then
     * marks no entry that has a non-null id.
     */
    private String selectedMediaId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_choose;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void initData() {
        title_tv.setText(getString(R.string.choose_main_body));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mediaId"))){
            selectedMediaId=getIntent().getStringExtra("mediaId");
        }
        // Filtering must come before updateSelection, because updateSelection only walks
        // mediaIdList.
        filterPaipaiMedia();
        updateSelection();
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(view -> onBackPressed());
        mediaRecycler.setLayoutManager(new LinearLayoutManager(this));
        mediaRecycler.addItemDecoration(new ListDividerDecoration(this,R.drawable.shape_divider));
        adapter=new MediaChooseAdapter(this,mediaIdList);
        mediaRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void filterPaipaiMedia(){
        List<MediaIdListBean> mediaList=UserManager.getInstance().getUserInfo().getMediaList();
        for (int i=0;i<mediaList.size();i++){
            MediaIdListBean bean=mediaList.get(i);
            List<MediaServiceBean> serviceList=bean.getServiceList();
            for (int j=0;j<serviceList.size();j++){
                // break stops at the first PAIPAI service, so a bean with several such services is
                // still added only once; its select flag is reset to 0 here before updateSelection
                // decides.
                if (TextUtils.equals(serviceList.get(j).getCode(),"PAIPAI")){
                    bean.setSelect(0);
                    mediaIdList.add(bean);
                    break;
                }
            }
        }
    }


    private void updateSelection(){
        for (int i=0;i<mediaIdList.size();i++){
            // Example: ids A and B with selectedMediaId B give A select 0 and B select 1;
            // TextUtils.equals also counts two nulls as equal.
            if (TextUtils.equals(selectedMediaId,mediaIdList.get(i).getMediaId())){
                mediaIdList.get(i).setSelect(1);
            }else {
                mediaIdList.get(i).setSelect(0);
            }
        }
    }


    @Override
    public void onItemClick(String mediaName, String mediaId, int isPublishable) {
        selectedMediaId=mediaId;
        updateSelection();
        adapter.notifyDataSetChanged();
        Intent intent=new Intent();
        intent.putExtra("media_id",mediaId);
        intent.putExtra("media_name",mediaName);
        intent.putExtra("media_isPublishable",isPublishable);
        // The caller reads media_id, media_name and media_isPublishable from this result Intent.
        setResult(ShortVideoCommitActivity.RESULT_CODE,intent);
        finish();
    }


    /**
     * request is passed as the request code, so the result set in onItemClick comes back to
     * activity; mediaId travels as the mediaId extra that initData reads.
     */
    public static void startAction(Activity activity,int request,String mediaId){
        ARouter.getInstance().build("/al/MediaChooseActivity")
                .withString("mediaId",mediaId)
                .navigation(activity,request);
    }
}
