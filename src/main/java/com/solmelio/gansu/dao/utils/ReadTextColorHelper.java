/*
 * Greys out a title whose content id appears in the read history, and otherwise uses the normal
 * title colour.
 */
package com.solmelio.gansu.dao.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.solmelio.gansu.dao.R;
import com.solmelio.gansu.dao.model.others.ReadHistoryBean;

import java.util.List;

public class ReadTextColorHelper {
    public static void setReadTextColor(TextView textView, String contentId) {
        List<ReadHistoryBean> records = ReadHistoryCache.getInstance().getRecords();
        boolean isRead = false;
        if (!records.isEmpty()) {
            for (int i = 0; i < records.size(); i++) {
                // TextUtils.equals treats two nulls as equal, so a null contentId matches a record
                // whose id is null.
                if (TextUtils.equals(records.get(i).getContentId(), contentId)) {
                    isRead = true;
                }
            }
        }
        if (isRead) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_99));
        } else {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_center_tit_22_dd));
        }
    }
}
