/*
 * Multi-type adapter for question detail entries that picks one of three picture layouts. Entries
 * with a non-zero type are sorted by the number of attached files. Type 0 entries take whatever
 * defaultType the caller set. Items are keyed by their id, and tag is only stored and returned for
 * callers.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.QuestionDetailOnePicHolder;
import com.solmelio.gansu.subscribe.holder.QuestionDetailThreePicHolder;
import com.solmelio.gansu.subscribe.holder.QuestionDetailTwoPicHolder;

public class QuestionDetailAdapter extends BaseMultiTypeAdapter<QueryQuestionDetailResponse, BaseViewHolder> {

    private String tag;
    /**
     * Public, so it can be written directly as well as through setDefaultType.
     */
    public int defaultType;

    @Override
    protected String getKey(QueryQuestionDetailResponse data) {
        return data.getId();
    }


    public String getTag() {
        return tag;
    }

    public int getDefaultType() {
        return defaultType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
    }

    // 205, 206 and 207 are the view types for one, two and three pictures
    @Override
    protected int getViewType(QueryQuestionDetailResponse data) {
        // Example: an entry of type 2 with three files gives 207. The same entry with five files,
        // an empty file list or no list at all gives 205. Type 0 returns defaultType, which starts
        // at 0, outside the registered 205–207, so callers set it before such entries are bound.
        if(data.getType()!=0){
            if(data.getFiles()!=null){
                switch (data.getFiles().size()){
                    case 1:{
                        return 205;
                    }
                    case 2:{
                        return  206;
                    }
                    case 3:{
                        return 207;
                    }
                    default:{
                        return 205;
                    }
                }
            }else {
                return 205;
            }
        }else {
            return defaultType;
        }
    }


    public QuestionDetailAdapter(Context context) {
        super(context);
        addType(205, R.layout.item_qa_one_pic, QuestionDetailOnePicHolder.class);
        addType(206, R.layout.item_qa_two_pic, QuestionDetailTwoPicHolder.class);
        addType(207, R.layout.item_qa_three_pic, QuestionDetailThreePicHolder.class);

    }
}
