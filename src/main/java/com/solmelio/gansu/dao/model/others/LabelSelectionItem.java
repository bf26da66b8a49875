package com.solmelio.gansu.dao.model.others;

import com.solmelio.gansu.dao.model.response.ChannelBean;

/**
 * One cell of the channel editor. itemType: 1 unselected channel, 2 selected channel, 3 title of
 * the selected section, 4 title of the other section, 5 fixed channel. Titles carry only a title.
 */
public class LabelSelectionItem {

    private int itemType;

    private String title;

    private ChannelBean label;

    public LabelSelectionItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public LabelSelectionItem(int itemType, ChannelBean label) {
        this.itemType = itemType;
        this.label = label;
        this.title = label == null ? null : label.getName();
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public ChannelBean getLabel() {
        return label;
    }
}
