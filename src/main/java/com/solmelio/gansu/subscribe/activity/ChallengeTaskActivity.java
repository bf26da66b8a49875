/*
 * Opens a titled screen that shows a list of challenge tasks handed over by the caller. start
 * packs the list into the intent under "data", and getFragment reads the same key back to build
 * the fragment, so the two must keep that key in step. If the extra is missing, getFragment passes
 * null to the fragment.
 */
package com.solmelio.gansu.subscribe.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeTaskBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.fragment.ChallengeTaskFragment;

import java.util.ArrayList;

public class ChallengeTaskActivity extends BaseTitleActivity{
    public static void start(Activity activity,ArrayList<ChallengeTaskBean> challengeTaskBeans){
        Intent intent = new Intent(activity, ChallengeTaskActivity.class);
        intent.putParcelableArrayListExtra("data",challengeTaskBeans);
        activity.startActivity(intent);
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.challenge_task_title);
    }

    @Override
    protected Fragment getFragment() {
        return ChallengeTaskFragment.newInstance(getIntent().getParcelableArrayListExtra("data"));
    }
}
