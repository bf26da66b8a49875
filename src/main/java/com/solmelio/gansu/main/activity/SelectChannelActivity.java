/*
 * Channel picker screen. It reads a ChannelBean list from the "channel" extra and shows it in a
 * three-column vertical grid. Tapping a channel posts a ChannelSelectEvent with that bean to the
 * default EventBus and closes the screen. The close button closes it without posting anything.
 */
package com.solmelio.gansu.main.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.events.ChannelSelectEvent;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.ChannelAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

@Route(path = "/main/selectChannelActivity")
public class SelectChannelActivity extends BaseActivity {
    @BindView(R2.id.rec_channel)
    LRecyclerView recChannel;
    private ChannelAdapter channelAdapter;
    private ArrayList<ChannelBean> channelList;

    @OnClick(R2.id.rl_close)
    public void onViewClicked() {
        finish();
    }


    /**
     * Creates channelAdapter, so initData must call this before setData. The adapter is wrapped in
     * an LRecyclerViewAdapter before it is set on the list.
     */
    private void initChannelList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recChannel.setLayoutManager(gridLayoutManager);
        channelAdapter = new ChannelAdapter(context);
        recChannel.setAdapter(new LRecyclerViewAdapter(channelAdapter));
        channelAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object data) {
                // The bean arrives as an Object and is cast back to ChannelBean. It is posted
                // before finish, so subscribers get the selection as the screen closes.
                ChannelBean bean = (ChannelBean) data;
                EventBus.getDefault().post(new ChannelSelectEvent(bean));
                finish();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_channel;
    }

    @Override
    protected void initData() {
        // A missing extra gives null, which is passed straight to setData.
        channelList = getIntent().getParcelableArrayListExtra("channel");
        initChannelList();
        channelAdapter.setData(true, channelList);
    }

    @Override
    protected String getTitleText() {
        return null;
    }


}
