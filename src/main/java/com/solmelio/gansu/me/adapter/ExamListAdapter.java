package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.ExamBarrierListHolder;
import com.solmelio.gansu.me.holder.ExamListHolder;
import com.solmelio.gansu.me.holder.ExamScoreListHolder;
import com.solmelio.gansu.me.holder.ExamSpecialListHolder;

/**
 * Adapter for exam lists in which every row shares one view type, chosen by setExamType rather
 * than by item. Four types are registered: TYPE_EXAM_LIST and TYPE_EXAM_SPECIAL share
 * item_examination_list but use different holders, while barrier and score have their own layouts.
 * Items are raw Objects and all keys are null.
 */
public class ExamListAdapter extends BaseMultiTypeAdapter {

    public static final int TYPE_EXAM_LIST = 0;
    public static final int TYPE_EXAM_SPECIAL = 1;

    public static final int TYPE_EXAM_SCORE = 2;
    public static final int TYPE_EXAM_BARRIER = 3;

    /**
     * Starts at 0, which is TYPE_EXAM_LIST, until setExamType picks another type.
     */
    private int viewType;

    public ExamListAdapter(Context context) {
        super(context);
        addItemType(TYPE_EXAM_LIST, R.layout.item_examination_list, ExamListHolder.class);
        addItemType(TYPE_EXAM_BARRIER, R.layout.item_examination_barrier_list, ExamBarrierListHolder.class);
        addItemType(TYPE_EXAM_SPECIAL, R.layout.item_examination_list, ExamSpecialListHolder.class);
        addItemType(TYPE_EXAM_SCORE, R.layout.item_examination_score_list, ExamScoreListHolder.class);
    }

    /**
     * 获取当前viewType
     *
     * @return viewType
     */
    public int getCurrentViewType() {
        return viewType;
    }

    /**
     * Maps the exam type to the view type; other values keep the current one.
     *
     * @param examType exam type
     */
    public void setExamType(int examType) {
        // Example: 0, 2 or any negative value gives TYPE_EXAM_LIST; 3 gives barrier, 4 special and
        // 5 score. After setExamType(4), a call to setExamType(7) leaves TYPE_EXAM_SPECIAL in
        // place.
        if (examType <= 2) {
            viewType = TYPE_EXAM_LIST;
        } else if (examType == 3) {
            viewType = TYPE_EXAM_BARRIER;
        } else if (examType == 4) {
            viewType = TYPE_EXAM_SPECIAL;
        } else if (examType == 5) {
            viewType = TYPE_EXAM_SCORE;
        }
    }

    @Override
    protected int getViewType(Object item) {
        // The item is ignored, so changing viewType changes the type of every row in the list.
        return viewType;
    }

    @Override
    protected String getItemKey(Object item) {
        // With null keys for all items, rows are not told apart by key.
        return null;
    }
}
