/*
 * A UrlFragment that changes only the layout to fragment_link_channel. newInstance puts the given
 * WebBean into the fragment's arguments under the key "web_bean".
 */
package com.solmelio.gansu.main.fragment;

import android.os.Bundle;

import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.main.R;

public class LinkChannelFragment extends UrlFragment
{
    public static LinkChannelFragment newInstance(WebBean bean)
    {
        Bundle bundle = new Bundle();

        bundle.putParcelable("web_bean", bean);

        LinkChannelFragment mFragment = new LinkChannelFragment();

        mFragment.setArguments(bundle);

        return mFragment;

    }

    @Override
    public int getContentView()
    {
        return R.layout.fragment_link_channel;
    }

}
