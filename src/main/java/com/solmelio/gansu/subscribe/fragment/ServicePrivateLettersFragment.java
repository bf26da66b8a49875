package com.solmelio.gansu.subscribe.fragment;

import com.solmelio.gansu.me.fragment.LeaveMessageFragment;

/**
 * The letters tab of a media account: the user's own letters and their replies, as in "my letters".
 */
public class ServicePrivateLettersFragment extends LeaveMessageFragment {

    public static ServicePrivateLettersFragment newInstance() {
        return new ServicePrivateLettersFragment();
    }
}
