/*
 * Flattens the list inside a NewsContentResult into plain string lists, one per field, for callers
 * that need only titles or image addresses. Each method walks getList() in order and appends one
 * value per item, so the output order matches the list order.
 */
package com.solmelio.gansu.core.utils;

import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public class NewsListUtil {
    public static List<String> getCarouselImgs(NewsContentResult newsContentResult) {
        List<String> images = new ArrayList<>();
        for (NewsItemBean bean : newsContentResult.getList()) {
            images.add(bean.getMCarouselImg_s());
        }
        return images;
    }

    /**
     * 从NewsContentResult中获取仅标题的字符串列表
     */
    public static List<String> getTitles(NewsContentResult newsContentResult) {
        List<String> titles = new ArrayList<>();
        for (NewsItemBean bean : newsContentResult.getList()) {
            // Null entries are skipped here, so the title list can be shorter than the news list;
            // the other two methods add one value for every entry.
            if (bean != null) {
                titles.add(bean.getTitle());
            }
        }
        return titles;
    }

    /**
     * 从NewsContentResult中获取轮播图片URL列表
     */
    public static List<String> getCarouselImgUrls(NewsContentResult newsContentResult) {
        List<String> imgUrls = new ArrayList<>();

        // 遍历新闻列表获取轮播图片URL
        for (NewsItemBean bean : newsContentResult.getList()) {
            imgUrls.add(bean.getCarouselImgUrl());
        }

        return imgUrls;
    }
}
