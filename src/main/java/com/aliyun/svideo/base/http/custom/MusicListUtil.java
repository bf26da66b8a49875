/*
 * Keeps process-wide static state for a song picker. That state is a hot list, a most-recent-first
 * list of downloaded songs with a parallel list of uuids, a pending selection index and a start
 * time. addDownloadItem feeds the lists. setSelectPosition turns a chosen bean into one index that
 * counts downloads first and hot songs after them. getSelectPosition hands that index out once.
 * clearAll empties the three lists but leaves the selection state and the start time untouched.
 */
package com.aliyun.svideo.base.http.custom;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MusicListUtil {

    private static List<MusicBeanResponse> mHotList;
    private static List<MusicBeanResponse> mDownloadList;

    /**
     * Parallel to mDownloadList: entry k holds the uuid of download k, and each add or swap
     * changes both lists together.
     */
    private static List<String> mIdList;
    private static int mSelectPosition = -1;
    private static int startTime;

    private static boolean isSelectAction = false;

    public static void addHotList(List<MusicBeanResponse> hotList) {
        if (hotList != null && !hotList.isEmpty()) {
            if (mHotList == null) {
                mHotList = new ArrayList<>();
            }
            mHotList.addAll(hotList);
        }
    }

    public static void addDownloadItem(MusicBeanResponse beanResponse) {
        if (beanResponse == null || TextUtils.isEmpty(beanResponse.getUuid())) {
            return;
        }
        // A bean whose uuid already appears in the hot list replaces that hot entry in place and
        // is never added to the downloads.
        if (mHotList != null && !mHotList.isEmpty()) {
            for (MusicBeanResponse response : mHotList) {
                if (TextUtils.equals(response.getUuid(), beanResponse.getUuid())) {
                    mHotList.set(mHotList.indexOf(response), beanResponse);
                    return;
                }
            }
        }
        String uuid = beanResponse.getUuid();
        // On first use the bean is stored at index 0. The contains check below then finds it at
        // index 0 and leaves it there.
        if (mDownloadList == null) {
            mDownloadList = new ArrayList<>();
            mIdList = new ArrayList<>();
            mDownloadList.add(0, beanResponse);
            mIdList.add(uuid);
        }
        if (mIdList.contains(uuid)) {
            int index = mIdList.indexOf(uuid);
            // A known uuid is swapped with entry 0, and the bean already stored is kept. For
            // example, ids [a, b, c] with b become [b, a, c].
            if (index > 0 && index < mDownloadList.size()) {
                Collections.swap(mDownloadList, index, 0);
                Collections.swap(mIdList, index, 0);
            }
        } else {
            mDownloadList.add(0, beanResponse);
            mIdList.add(0, uuid);
        }
    }

    public static List<MusicBeanResponse> getDownloadList() {
        return mDownloadList;
    }

    public static List<MusicBeanResponse> getHotList() {
        return mHotList;
    }

    public static void setSelectPosition(MusicBeanResponse beanResponse) {
        if (beanResponse == null || TextUtils.isEmpty(beanResponse.getUuid())) {
            mSelectPosition = 0;
            isSelectAction = true;
            return;
        }
        isSelectAction = true;
        beanResponse.setLocal(true);
        if (mDownloadList != null && !mDownloadList.isEmpty()) {
            // indexOf compares by reference because MusicBeanResponse defines no equals, so only
            // the very object stored earlier matches. Download index 2 yields position 3, since
            // position 0 belongs to the empty-bean case above.
            if (mDownloadList.indexOf(beanResponse) != -1) {
                mSelectPosition = mDownloadList.indexOf(beanResponse) + 1;
                return;
            }
        }
        if (mHotList != null && !mHotList.isEmpty()) {
            int i = mHotList.indexOf(beanResponse);
            if (i == -1) {
                i = 0;
            }
            // Hot positions come after the downloads. With 3 downloads, hot index 2 gives 6. An
            // item missing from the hot list maps as hot index 0.
            mSelectPosition = i + 1 + (mDownloadList != null ? mDownloadList.size() : 0);
        }
    }

    public static int getSelectPosition() {
        int select = mSelectPosition;
        //读取后重置选中位置
        mSelectPosition = -1;
        // Returns -1 until setSelectPosition has run at least once. Because of the reset above, a
        // second read returns -1 until the next selection.
        return isSelectAction ? select : -1;
    }

    public static void setStartTime(int start) {
        startTime = start;
    }

    public static int getStartTime() {
        return startTime;
    }

    public static void clearAll() {
        if (mHotList != null) {
            mHotList.clear();
        }
        if (mDownloadList != null) {
            mDownloadList.clear();
        }
        if (mIdList != null) {
            mIdList.clear();
        }
    }

}
