/*
 * Shows the channel editor, built from the channel list the opener passes under "channel", and
 * reports back when it closes. getFragment sorts that list into the rows LabelSelectionFragment
 * shows. onChannelSelect records the id the fragment posts. If the fragment has changes, finish
 * posts the edited selection together with the picked channel before the screen goes.
 */
package com.solmelio.gansu.news.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.dao.model.events.ChannelListChangeEvent;
import com.solmelio.gansu.dao.model.events.ChannelSelectEvent;
import com.solmelio.gansu.dao.model.others.LabelSelectionItem;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.fragment.LabelSelectionFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The channel editor (LabelSelectionFragment) on the opener's channel list under "channel": fixed
 * channels, then the subscribed ones, then the others. Leaving it with changes hands the edited list,
 * and the channel picked on the way out, to the home channel bar.
 */
@Route(path = "/news/changeChannel")
public class ChangeChannelActivity extends BaseTitleActivity {

    /**
     * Created in getFragment; finish checks it for null before asking it about changes.
     */
    private LabelSelectionFragment fragment;
    /**
     * Id from the last ChannelSelectEvent; null while none has arrived, and then no channel is
     * passed as picked.
     */
    private String pickedId;

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.news_all_channel);
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    protected Fragment getFragment() {
        // Row types, in order: 3 is the "my channel" heading, 5 a fixed channel, 2 a subscribed
        // one, 4 the "other channel" heading and 1 any other channel. Fixed and subscribed rows
        // keep their order in the list; the others are held back so they follow the second
        // heading. For example fixed A, plain B and subscribed C give 3, A(5), C(2), 4, B(1).
        ChannelListResult result = getIntent().getParcelableExtra("channel");
        ArrayList<LabelSelectionItem> items = new ArrayList<>();
        items.add(new LabelSelectionItem(3, getString(R.string.news_my_channel)));
        ArrayList<LabelSelectionItem> others = new ArrayList<>();
        for (ChannelBean channel : result.getList()) {
            if (channel.getIsFixed() == 1) {
                items.add(new LabelSelectionItem(5, channel));
            } else if (channel.getIsDefaultSub() == 1) {
                items.add(new LabelSelectionItem(2, channel));
            } else {
                others.add(new LabelSelectionItem(1, channel));
            }
        }
        items.add(new LabelSelectionItem(4, getString(R.string.news_other_channel)));
        items.addAll(others);
        Bundle args = new Bundle();
        args.putSerializable("bundle_channel_data", items);
        fragment = new LabelSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The fragment posts the channel tapped in it before it closes this screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSelect(ChannelSelectEvent event) {
        pickedId = event.getChannelId();
    }

    /** Back first leaves the edit mode. */
    @Override
    public void onBackPressed() {
        // When the fragment reports its adapter empty, the press is consumed and the screen stays
        // open.
        if (!fragment.isAdapterEmpty()) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Runs however the screen closes. The picked channel is looked up in the edited selection,
        // so a channel that was tapped but is not in it is passed as null; with several matches
        // the last one wins.
        if (fragment != null && fragment.hasChanges()) {
            ChannelBean picked = null;
            for (ChannelBean channel : fragment.getSelectedChannels()) {
                if (channel.getId().equals(pickedId)) {
                    picked = channel;
                }
            }
            EventBus.getDefault().post(new ChannelListChangeEvent(true, picked, fragment.getSelectedChannels()));
        }
        super.finish();
    }
}
