/*
 * A reply row with two picture views, bound as QuestionDetailOnePicHolder does but filling only
 * two picture slots.
 */
package com.solmelio.gansu.subscribe.holder;

import com.solmelio.gansu.subscribe.adapter.QuestionDetailAdapter;

/**
 * 带2张附图的回复
 */
public class QuestionDetailTwoPicHolder extends QuestionDetailOnePicHolder {

    public QuestionDetailTwoPicHolder(QuestionDetailAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int picCount() {
        return 2;
    }
}
