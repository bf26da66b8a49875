/*
 * A reply row whose layout has three picture views. Only picCount differs from
 * QuestionDetailOnePicHolder, which does all the binding.
 */
package com.solmelio.gansu.subscribe.holder;

import com.solmelio.gansu.subscribe.adapter.QuestionDetailAdapter;

/**
 * 带3张附图的回复
 */
public class QuestionDetailThreePicHolder extends QuestionDetailOnePicHolder {

    public QuestionDetailThreePicHolder(QuestionDetailAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int picCount() {
        return 3;
    }
}
