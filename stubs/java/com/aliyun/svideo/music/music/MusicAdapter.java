// Stand-in for MusicAdapter of Aliyun's short-video UI kit (not served): a vertical list of tracks (name,
// artist, download progress); a tap selects the row and reports it.
package com.aliyun.svideo.music.music;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.base.http.custom.MusicBeanResponse;

import java.util.ArrayList;
import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {

    public interface OnMusicSeek {
        void onSeekStop(long startTime);

        void onSelectMusic(int position, MusicBeanResponse music);
    }

    class MusicViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        MusicViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private final List<MusicBeanResponse> dataList = new ArrayList<>();
    private OnMusicSeek onMusicSeek;
    private int selectIndex = -1;

    public void setData(List<MusicBeanResponse> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnMusicSeekListener(OnMusicSeek onMusicSeek) {
        this.onMusicSeek = onMusicSeek;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void notifySelectPosition(int startTime, int position) {
        selectIndex = position;
        notifyDataSetChanged();
    }

    public void notifyDownloadingStart(MusicBeanResponse music) {
        if (music != null) {
            music.setLoading(true);
        }
    }

    public void notifyDownloadingComplete(MusicViewHolder holder, MusicBeanResponse music, int position) {
        music.setLocal(true);
        music.setLoading(false);
        notifyItemChanged(position);
    }

    public void updateProcess(MusicViewHolder holder, int progress, int position) {
        if (holder != null && holder.getAdapterPosition() == position) {
            holder.text.setText(dataList.get(position).getName() + "  下载中 " + progress + "%");
        }
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MusicViewHolder(text);
    }

    @Override
    public void onBindViewHolder(MusicViewHolder holder, int position) {
        MusicBeanResponse music = dataList.get(position);
        holder.text.setText(music.getName() + "\n" + (music.getArtist() == null ? "" : music.getArtist()));
        holder.text.setTextColor(position == selectIndex ? Color.rgb(0xFC, 0x44, 0x48) : Color.WHITE);
        holder.itemView.setOnClickListener(v -> {
            selectIndex = holder.getAdapterPosition();
            notifyDataSetChanged();
            if (onMusicSeek != null) {
                onMusicSeek.onSelectMusic(selectIndex, music);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
