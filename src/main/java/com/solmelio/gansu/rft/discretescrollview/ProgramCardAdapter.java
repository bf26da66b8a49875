/*
 * Binds programme cards for a RecyclerView from an internal list that setData refills and getData
 * exposes directly. Each bind loads the cover as a circle, sets the name and maps the bean's
 * isSelect flag onto the card's selected state, so changing the selection means flipping those
 * flags and rebinding. Taps go to an optional listener with the bean and the holder's current
 * position.
 */
package com.solmelio.gansu.rft.discretescrollview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.rft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目卡片：one card per programme (cover and name) in the card row; the chosen card is marked.
 */
public class ProgramCardAdapter extends RecyclerView.Adapter<ProgramCardAdapter.CardHolder> {
    /**
     * Owned by the adapter, and getData hands out this same list, so edits made through it show
     * only after a notify call.
     */
    private final List<ProgramBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public List<ProgramBean> getData() {
        return data;
    }

    /** Shows the given programmes; the list is copied, so the caller may keep changing its own. */
    public void setData(List<ProgramBean> programs) {
        data.clear();
        data.addAll(programs);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        ProgramBean program = data.get(position);
        GlideImageLoader.display(GlideImageLoader.MODE_CIRCLE, holder.itemView.getContext(), holder.cover, program.getCover_s());
        holder.name.setText(program.getProgramName());
        holder.itemView.setSelected(program.isSelect());
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps. The position is also looked up at tap time and can be -1
        // (RecyclerView.NO_POSITION) if the card has left the adapter.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(program, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        CardHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_program_cover);
            name = itemView.findViewById(R.id.tv_program_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ProgramBean data, int position);
    }
}
