/*
 * Plain holder pairing a drawable resource id with a text label for one item; @DrawableRes lets
 * lint flag non-drawable ids passed to the field or its setter.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import androidx.annotation.DrawableRes;

public class MeItemBean {
    @DrawableRes
    private int item_pic;
    private String item_txt;

    public int getItem_pic() {
        return item_pic;
    }

    public String getItem_txt() {
        return item_txt;
    }

    public void setItem_pic(@DrawableRes int item_pic) {
        this.item_pic = item_pic;
    }

    public void setItem_txt(String item_txt) {
        this.item_txt = item_txt;
    }
}
