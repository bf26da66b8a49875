/*
 * Keeps process-wide static caches of music entries: a hot list, a downloaded list with a parallel
 * uuid list, the selected uuid and a playback start time. Entries are matched only by uuid.
 * addHotList prepends a batch minus any uuids already cached. addDownloadItem swaps a downloaded
 * entry to the front unless the hot list already holds its uuid, and setSelectedMusic moves the
 * chosen entry to the front of the download list, or failing that the hot list. clearAll empties
 * the lists but keeps them allocated.
 */
package com.aliyun.svideo.music.utils;

import android.text.TextUtils;

import com.aliyun.svideo.base.http.custom.MusicBeanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 音乐列表数据缓存
 */
public class MusicListUtil {

    private static List<MusicBeanResponse> mHotList;

    //已下载的音乐列表
    private static List<MusicBeanResponse> mDownloadList;

    //id组成的列表，判断列表中是否有相同的歌曲
    private static List<String> mIdList;

    //用户选中的音乐uuid
    private static String mSelectedUuid;

    //背景音乐播放的开始时间
    private static int startTime;


    public static int getStartTime() {
        return startTime;
    }

    public static void setStartTime(int startTime) {
        MusicListUtil.startTime = startTime;
    }

    public static void addDownloadItem(MusicBeanResponse response){
        if (response==null || TextUtils.isEmpty(response.getUuid())){
            return;
        }
        // A track already in the hot list replaces that entry in place and never enters the
        // download list.
        if (mHotList!=null && !mHotList.isEmpty()){
            for (MusicBeanResponse bean : mHotList) {
                if (TextUtils.equals(bean.getUuid(), response.getUuid())) {
                    mHotList.set(mHotList.indexOf(bean), response);
                    return;
                }
            }
        }
        String uuid = response.getUuid();
        // The first download creates both lists with this entry, so the check below finds it at
        // index 0 and leaves it there.
        if (mDownloadList==null){
            mDownloadList = new ArrayList<>();
            mIdList = new ArrayList<>();
            mDownloadList.add(0, response);
            mIdList.add(uuid);
        }
        if (mIdList.contains(uuid)){
            int position = mIdList.indexOf(uuid);
            // Swaps rather than moves: with [A, B, C], adding C again gives [C, B, A]. An entry
            // already at position 0 needs no change.
            if (position>0 && position<mDownloadList.size()){
                Collections.swap(mDownloadList, position, 0);
                Collections.swap(mIdList, position, 0);
            }
        }else {
            mDownloadList.add(0, response);
            mIdList.add(0, uuid);
        }
    }

    public static List<MusicBeanResponse> getDownloadList() {
        return mDownloadList;
    }


    /**
     * 添加所有数据，去除已存在的歌曲
     */
    public static void addHotList(List<MusicBeanResponse> musicList){
        if (musicList==null || musicList.size()<=0){
            return;
        }
        if (mHotList ==null){
            mHotList = new ArrayList<>();

        }else {
            // Strips from the caller's own list, in place, each item whose uuid is already cached;
            // j-- revisits the slot the removal shifted. Hot [A, B] plus input [B, C] leaves the
            // input as [C] and the hot list as [C, A, B]. Duplicates within the input itself stay.
            for (int i = 0; i< mHotList.size(); i++){
                for (int j = 0; j < musicList.size(); j++) {
                    if (TextUtils.equals(mHotList.get(i).getUuid(), musicList.get(j).getUuid())){
                        musicList.remove(musicList.get(j));
                        j--;
                    }
                }
            }
        }
         mHotList.addAll(0, musicList);
    }

    public static List<MusicBeanResponse> getHotList(){
        return mHotList;
    }

    public static String getSelectedUuid(){
        return mSelectedUuid;
    }

    public static void setSelectedMusic(MusicBeanResponse bean) {
        // Null or uuid-less input only clears the selection; otherwise the bean is flagged local
        // and its uuid recorded before any list is searched.
        if (bean==null || TextUtils.isEmpty(bean.getUuid())){
            mSelectedUuid = null;
            return;
        }
        bean.setLocal(true);
        mSelectedUuid = bean.getUuid();
        if (mDownloadList!=null && !mDownloadList.isEmpty()){
            List<String> uuidList = mDownloadList.stream().map(MusicBeanResponse::getUuid).collect(Collectors.toList());
            // A downloaded match is moved, not swapped, to the front of both parallel lists, and
            // the hot list is left alone.
            if (uuidList.contains(bean.getUuid())){
                    MusicBeanResponse downloadBean = mDownloadList.get(uuidList.indexOf(bean.getUuid()));
                    mDownloadList.remove(downloadBean);
                    mDownloadList.add(0, downloadBean);
                    mIdList.remove(downloadBean.getUuid());
                    mIdList.add(0, downloadBean.getUuid());
                return;
            }
        }
        // With hot list [X, A, B] where X lacks a uuid, selecting B gives [X, B, A]; an unknown
        // bean is prepended. A null or empty hot list leaves the bean only recorded as selected.
        if (mHotList!=null && !mHotList.isEmpty()){
            List<String> uuidList = mHotList.stream().map(MusicBeanResponse::getUuid).collect(Collectors.toList());
            if (uuidList.contains(bean.getUuid())){
                int position = uuidList.indexOf(bean.getUuid());
                MusicBeanResponse hotBean = mHotList.get(position);
                //首项没有uuid时保持其在首位
                if (mHotList.get(0).getUuid()==null){
                    mHotList.remove(hotBean);
                    mHotList.add(1, hotBean);
                }else {
                    mHotList.remove(hotBean);
                    mHotList.add(0, hotBean);
                }
            }else {
                mHotList.add(0, bean);
            }
        }
    }

    public static void clearAll(){
        if (mHotList!=null){
            mHotList.clear();
        }
        if (mDownloadList!=null){
            mDownloadList.clear();

        }
        if (mIdList!=null){
            mIdList.clear();
        }
    }
}
