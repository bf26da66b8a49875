/*
 * Drives a channel-picking grid in a RecyclerView where each row's kind is its LabelSelectionItem
 * type: 3 is the header with an edit/finish action, 4 a section title, 6 an empty hint, 2 and 5
 * chosen labels and 1 labels that can be added. Tapping a type 1 label makes it type 2 and moves
 * it after the last chosen label. In edit mode, tapping a type 2 label makes it type 1 and moves
 * it back by its title. A long press or the header action enters edit mode, where drags go to a
 * StarDragListener; leaving it hands three lists grouped by type to the ChannelEditListener.
 */
package com.solmelio.gansu.news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.others.LabelSelectionItem;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.listener.ChannelEditListener;
import com.solmelio.gansu.news.listener.LabelSelectListener;
import com.solmelio.gansu.news.listener.StarDragListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目选择适配器
 */
public class LabelSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int SPAN_COUNT = 4;
    public static final int DEFAULT_HEIGHT = 130;
    /**
     * How long, in ms, a press must last before a move counts as a drag in edit mode.
     */
    private static final long DRAG_DELAY_MS = 100L;
    /**
     * Length of the flyToPosition animation in ms.
     */
    private static final long ANIM_DURATION_MS = 400L;
    /**
     * The header row's holder, set when a type 3 row is created. setEditMode writes the note and
     * action texts through it, so it must exist before the mode changes.
     */
    public TitleViewHolder titleHolder;
    private List<LabelSelectionItem> data;
    private LayoutInflater inflater;
    /**
     * Taken from the first parent passed to onCreateViewHolder, which is the RecyclerView itself.
     * setEditMode and the drag-copy code read it.
     */
    private RecyclerView recyclerView;
    private Context context;
    /**
     * Read by every bind and listener, so a change only shows once the rows rebind.
     */
    private boolean editing;
    private StarDragListener dragListener;
    private ChannelEditListener editFinishListener;
    private LabelSelectListener selectListener;
    /**
     * Time of the last ACTION_DOWN while editing; reset to 0 on up or cancel.
     */
    private long lastTouchTime;
    private boolean showHotTags = true;
    /**
     * Set after each move; nothing in this class clears it.
     */
    public boolean dataChanged;

    public LabelSelectionAdapter(List<LabelSelectionItem> data) {
        // A null list is replaced by an empty one, giving a count of 0.
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
    }

    /**
     * Shown only when both showHotTags and the channel's flag are on. The image is set from the
     * channel's flag alone.
     */
    private void bindHotTag(ChannelBean channel, AppCompatImageView appCompatImageView) {
        appCompatImageView.setVisibility(showHotTags && channel.isShowHotTag() ? View.VISIBLE : View.GONE);
        if (channel.isShowHotTag()) {
            appCompatImageView.setImageResource(channel.tagResId());
        }
    }

    /**
     * Animates a snapshot of itemView inside the RecyclerView's parent while the real view stays
     * hidden. The deltas are absolute: with getLeft() 100 and targetX 340, the copy moves 240 px
     * right. fillAfter keeps the copy at the target until onAnimationEnd removes it and shows the
     * real view again.
     */
    private void flyToPosition(View itemView, int targetX, int targetY) {
        final ViewGroup parent = (ViewGroup) recyclerView.getParent();
        final ImageView moveImageView = createDragCopy(parent, itemView);
        final TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, targetX - itemView.getLeft(),
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, targetY - itemView.getTop());
        animation.setDuration(ANIM_DURATION_MS);
        animation.setFillAfter(true);
        // Invisible rather than gone, so the grid keeps the slot while the copy moves.
        itemView.setVisibility(View.INVISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                parent.removeView(moveImageView);
                if (itemView.getVisibility() != View.VISIBLE) {
                    itemView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        moveImageView.startAnimation(animation);
    }

    /**
     * Snapshots child through its drawing cache and lays an ImageView of the bitmap's size over it
     * in parent. The left margin is the child's screen x, and the top margin is the child's screen
     * y minus the RecyclerView's screen y. The params are FrameLayout ones, so parent must accept
     * them.
     */
    private ImageView createDragCopy(ViewGroup parent, View child) {
        // Clearing the old cache first makes getDrawingCache draw the view as it looks now.
        child.destroyDrawingCache();
        child.setDrawingCacheEnabled(true);
        ImageView iv = new ImageView(child.getContext());
        // The bitmap is made before the cache is switched off below, because turning the cache off
        // frees the cached bitmap.
        final Bitmap bitmap = Bitmap.createBitmap(child.getDrawingCache());
        iv.setImageBitmap(bitmap);
        child.setDrawingCacheEnabled(false);
        final int[] locations = new int[2];
        child.getLocationOnScreen(locations);
        int[] parentLocations = new int[2];
        recyclerView.getLocationOnScreen(parentLocations);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        layoutParams.setMargins(locations[0], locations[1] - parentLocations[1], 0, 0);
        parent.addView(iv, layoutParams);
        return iv;
    }

    /**
     * Does nothing in this class. It is called on each header bind and after each edit toggle with
     * the current mode, so a subclass can restyle the note and action.
     */
    public void updateTitleActions(TextView noteText, TextView actionText, boolean isEditMode) {
    }

    /**
     * Binds a type 5 label. Its icon slot keeps its space but is invisible, and no tap moves the
     * label; a tap only reports it to selectListener outside edit mode. A long press enters edit
     * mode but, unlike type 2, starts no drag.
     */
    private void bindSelectedLabel(final LabelViewHolder holder, final LabelSelectionItem item) {
        holder.nameText.setText(item.getLabel().getName());
        bindHotTag(item.getLabel(), holder.selectedTag);
        holder.baseLayout.setBackgroundResource(R.drawable.bg_item_channel_always_select);
        // Outside edit mode the text takes the theme color, which onCreateViewHolder also set for
        // type 5.
        holder.nameText.setTextColor(
                editing ? ContextCompat.getColor(context, R.color.color_tit_99_66) : ThemeUtils.getThemeColor()
        );
        holder.selectedTagPlus.setVisibility(View.INVISIBLE);
        holder.nameText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!editing) {
                    setEditMode(true);
                }
                return true;
            }
        });

        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editing && null != selectListener) {
                    selectListener.onItemSelected(item);
                }
            }
        };
        holder.nameText.setOnClickListener(onClickListener);
    }

    private void bindEmptyHint(DividerViewHolder dividerViewHolder, LabelSelectionItem item) {
        dividerViewHolder.noDataText.setText("当前分类暂无内容");
    }


    /**
     * Binds a type 2 label. In edit mode the delete icon shows and a tap sends the label back
     * among the unchosen ones; otherwise a tap reports it to selectListener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindEditableLabel(final LabelViewHolder holder, final LabelSelectionItem item) {
        bindHotTag(item.getLabel(), holder.selectedTag);
        if (editing) {
            holder.selectedTagPlus.setVisibility(View.VISIBLE);
            holder.selectedTagPlus.setBackgroundResource(R.drawable.ic_channel_del);
        } else {
            holder.selectedTagPlus.setVisibility(View.GONE);
        }
        holder.nameText.setText(item.getLabel().getName());
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editing) {
                    deselectLabel(holder, item);
                } else if (null != selectListener) {
                    selectListener.onItemSelected(item);
                }
            }
        };
        holder.nameText.setOnClickListener(onClickListener);
        // Returns false on every event so the click and long-click listeners still fire. Example
        // while editing: a down at t=1000 and a move at t=1150 give 150 > DRAG_DELAY_MS, so the
        // drag starts.
        holder.nameText.setOnTouchListener((v, event) -> {
            if (!editing) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (System.currentTimeMillis() - lastTouchTime > DRAG_DELAY_MS
                            && null != dragListener) {
                        dragListener.onStarDrag(holder);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastTouchTime = 0L;
                    break;
                default:
                    break;
            }
            return false;
        });
        // A long press both enters edit mode and starts the drag, so the user need not release
        // first.
        holder.nameText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!editing) {
                    setEditMode(true);
                }
                if (null != dragListener) {
                    dragListener.onStarDrag(holder);
                }
                return true;
            }
        });
        bindLabelBackground(holder, item);
    }


    /**
     * Overridable; by default every type 2 label gets the same background.
     */
    protected void bindLabelBackground(LabelViewHolder holder, LabelSelectionItem item) {
        holder.baseLayout.setBackgroundResource(R.drawable.bg_item_channel_always_select);
    }

    /**
     * Binds a type 1 label: the plus icon shows and a tap chooses it in either mode.
     * onBindPlusHolder follows as a hook for subclasses.
     */
    private void bindPlusLabel(final LabelPlusViewHolder holder, final LabelSelectionItem item) {
        bindHotTag(item.getLabel(), holder.selectedTag);
        holder.nameText.setText(item.getLabel().getName());
        holder.selectedTagPlus.setVisibility(View.VISIBLE);
        holder.selectedTagPlus.setBackgroundResource(R.drawable.ic_channel_plus);
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLabel(holder, item);
            }
        });
        onBindPlusHolder(holder, item);
    }

    protected void onBindPlusHolder(LabelPlusViewHolder holder, LabelSelectionItem item) {
    }


    private void updateEditButton(boolean inEditMode) {
        titleHolder.actionText.setText(inEditMode ? R.string.news_finish : R.string.news_edit);
    }


    /**
     * Walks data in order and sorts labels into three lists by type: 2 marked with isDefaultSub 1,
     * 1 marked with 0, and 5 left as they are. The marks are set on the ChannelBean objects held
     * in data. Without an editFinishListener nothing happens.
     */
    private void collectEditResult() {
        if (null != editFinishListener) {
            final ArrayList<ChannelBean> userSubs = new ArrayList<>();
            final ArrayList<ChannelBean> otherUserSubs = new ArrayList<>();
            final ArrayList<ChannelBean> defaultSubs = new ArrayList<>();
            for (LabelSelectionItem item : data) {
                if (item.getItemType() == 2) {
                    final ChannelBean entitiy = item.getLabel();
                    entitiy.setIsDefaultSub(1);
                    userSubs.add(entitiy);
                } else if (item.getItemType() == 1) {
                    final ChannelBean entitiy = item.getLabel();
                    entitiy.setIsDefaultSub(0);
                    otherUserSubs.add(item.getLabel());
                } else if (item.getItemType() == 5) {
                    defaultSubs.add(item.getLabel());
                }
            }
            editFinishListener.onEditFinish(userSubs, otherUserSubs, defaultSubs);
        }
    }

    /**
     * Last index holding a type 2 or 5 label, or -1 if there is none.
     */
    private int findLastSelectedIndex() {
        for (int i = data.size() - 1; i >= 0; i--) {
            LabelSelectionItem item = data.get(i);
            if (item.getItemType() == 2 || item.getItemType() == 5) {
                return i;
            }
        }
        return -1;
    }


    private int findFirstUnselectedIndex() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Searches from the end, so it gives the last type 4 or type 1 item with an equal title.
     * TextUtils.equals makes two null titles match. Returns -1 when nothing matches.
     */
    private int findLabelIndexByTitle(String title) {
        for (int i = data.size() - 1; i >= 0; i--) {
            LabelSelectionItem item = data.get(i);
            if (TextUtils.equals(title, item.getTitle()) && (item.getItemType() == 4 || item.getItemType() == 1)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Ignores a from index outside the list or a to index outside 0..size. Example: [a,b,c,d,e,f]
     * with move(5,2) removes f and inserts it at 2, giving [a,b,f,c,d,e]. notifyItemRangeChanged
     * then rebinds rows 2..5, a count of 4, so their listeners capture their new items.
     */
    private void moveItem(int fromPosition, int toPosition) {
        if (fromPosition >= 0 && fromPosition < data.size() && toPosition >= 0 && toPosition <= data.size()) {
            LabelSelectionItem item = data.get(fromPosition);
            data.remove(fromPosition);
            data.add(toPosition, item);
            notifyItemMoved(fromPosition, toPosition);
            notifyItemRangeChanged(Math.min(toPosition, fromPosition), Math.abs(toPosition - fromPosition) + 1);
            dataChanged = true;
        }
    }

    /**
     * The search runs before the type change, so the item cannot match itself. Example: for types
     * [3,5,2,2,4,1,1], a tap on index 5 finds last chosen index 3 and moves the label to 4, just
     * before the section title. With no chosen label it goes to index 1.
     */
    protected void selectLabel(final LabelPlusViewHolder holder, final LabelSelectionItem item) {
        int lastItemIndex = findLastSelectedIndex();
        final int position = holder.getBindingAdapterPosition();
        item.setItemType(2);
        moveItem(position, lastItemIndex == -1 ? 1 : lastItemIndex + 1);
    }

    /**
     * Sets the flag alone, without the header texts, rebind or result report that setEditMode
     * does.
     */
    public void setEditingFlag(boolean bEditing) {
        editing = bEditing;
    }

    public void setDragListener(StarDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setEditFinishListener(ChannelEditListener editFinishListener) {
        this.editFinishListener = editFinishListener;
    }

    public void setSelectListener(LabelSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setShowHotTags(boolean showHotTags) {
        this.showHotTags = showHotTags;
    }

    /**
     * The search runs while the item is still type 2, so it cannot match itself. When the match
     * lies further down, the item lands right after it, because moveItem removes the item first.
     * Without a match it goes last: the last index of the list without it.
     */
    protected void deselectLabel(final LabelViewHolder holder, final LabelSelectionItem item) {
        final int labelIndex = findLabelIndexByTitle(item.getTitle());
        final int position = holder.getBindingAdapterPosition();
        item.setItemType(1);
        moveItem(position, labelIndex == -1 ? data.size() - 1 : labelIndex);
    }

    /**
     * Returns the list itself; changes made through it are not announced to the RecyclerView.
     */
    public List<LabelSelectionItem> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The item type doubles as the view type, so onCreateViewHolder and onBindViewHolder switch on
     * the same numbers.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    /**
     * Returns true only when edit mode was on and has now been left, which also reports the edit
     * result.
     */
    public boolean exitEditMode() {
        if (editing) {
            setEditMode(false);
            return true;
        }
        return false;
    }

    /**
     * Does nothing when the mode is unchanged. notifyDataSetChanged only schedules rebinding, so
     * the rows bind after editing is updated below.
     */
    public void setEditMode(boolean bEditMode) {
        if (editing == bEditMode) {
            return;
        }
        updateEditButton(bEditMode);
        if (bEditMode) {
            titleHolder.noteText.setText(R.string.news_drag_sort);
        } else {
            titleHolder.noteText.setText(R.string.news_check_join_channel);
            collectEditResult();
        }
        notifyDataSetChanged();
        editing = bEditMode;

        // Visible rows whose name text is currently white get a white background in edit mode and
        // bg_item_news_channel otherwise; other rows are left alone.
        int lastChild = recyclerView.getChildCount();
        for (int i = 0; i < lastChild; i++) {
            View view = recyclerView.getChildAt(i);
            TextView mTvChannelName = view.findViewById(R.id.tv_name);
            if (mTvChannelName != null && mTvChannelName.getCurrentTextColor() == context.getResources().getColor(R.color.white)) {
                if (bEditMode) {
                    mTvChannelName.setBackgroundResource(R.color.white);
                } else {
                    mTvChannelName.setBackgroundResource(R.drawable.bg_item_news_channel);
                }
            }
        }

    }


    /**
     * Dispatches on the holder's view type, which came from the item type, so each cast matches
     * the holder class created for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LabelSelectionItem item = data.get(position);
        switch (holder.getItemViewType()) {
            case 1:
                bindPlusLabel((LabelPlusViewHolder) holder, item);
                break;
            case 2:
                bindEditableLabel((LabelViewHolder) holder, item);
                break;
            case 3:
                ((TitleViewHolder) holder).titleText.setText(item.getTitle());
                ((TitleViewHolder) holder).noDataView.setVisibility(View.GONE);
                // Passes the stored titleHolder's views, which belong to the latest type 3 holder
                // created, not necessarily this one.
                updateTitleActions(titleHolder.noteText, titleHolder.actionText, editing);
                break;
            case 5:
                bindSelectedLabel((LabelViewHolder) holder, item);
                break;
            case 6:
                bindEmptyHint((DividerViewHolder) holder, item);
                break;
            case 4:
                ((TitleViewHolder) holder).titleText.setText(item.getTitle());
                // the "no data" view shows when the last item is a section title
                boolean titleIsLast = data.get(data.size() - 1).getItemType() == 4;
                ((TitleViewHolder) holder).noDataView.setVisibility(titleIsLast ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Types 1, 2 and 5 share the item_label layout, but type 1 gets its own holder class to match
     * the casts in onBindViewHolder. Any other type gets no holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final RecyclerView.ViewHolder holder;
        if (null == recyclerView) {
            recyclerView = (RecyclerView) viewGroup;
        }
        // Refreshed on every call; the binds and setEditMode use it for colors and resources.
        context = viewGroup.getContext();
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        switch (viewType) {
            case 1:
                holder = new LabelPlusViewHolder(inflater.inflate(R.layout.item_label, viewGroup, false));
                break;
            case 2:
                holder = new LabelViewHolder(inflater.inflate(R.layout.item_label, viewGroup, false));
                break;
            case 3:
                // Kept in titleHolder so setEditMode can reach the header. Its action toggles edit
                // mode and then calls updateTitleActions with the new state.
                titleHolder = new TitleViewHolder(inflater.inflate(R.layout.item_label_title, viewGroup, false));
                titleHolder.noteText.setText(context.getString(R.string.news_check_join_channel));
                titleHolder.noteText.setVisibility(View.VISIBLE);
                titleHolder.actionText.setOnClickListener(v -> {
                    if (editing) {
                        setEditMode(false);
                    } else {
                        setEditMode(true);
                    }
                    updateTitleActions(titleHolder.noteText, titleHolder.actionText, editing);
                });
                holder = titleHolder;
                break;
            case 4:
                holder = new TitleViewHolder(inflater.inflate(R.layout.item_label_title, viewGroup, false));
                ((TitleViewHolder) holder).actionText.setVisibility(View.GONE);
                ((TitleViewHolder) holder).noteText.setVisibility(View.INVISIBLE);
                break;
            case 5:
                // Type 5 text starts in the theme color, and bindSelectedLabel sets it again on
                // each bind.
                holder = new LabelViewHolder(inflater.inflate(R.layout.item_label, viewGroup, false));
                ((LabelViewHolder) holder).nameText.setTextColor(ThemeUtils.getThemeColor());
                break;
            case 6:
                holder = new DividerViewHolder(inflater.inflate(R.layout.item_channel_div, viewGroup, false));
                break;
            default:
                holder = null;
                break;
        }

        return holder;
    }

    /**
     * Counts type 2 and type 5 labels, the same set findLastSelectedIndex looks for.
     */
    public int countSelected() {
        int count = 0;
        for (int i = 0; i < data.size(); ++i) {
            LabelSelectionItem item = data.get(i);
            if (item.getItemType() == 2 || item.getItemType() == 5) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Keeps the given list itself and rebinds all rows; editing and dataChanged keep their values.
     */
    public void setNewData(List<LabelSelectionItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public boolean isEditing() {
        return editing;
    }

    public boolean isShowHotTags() {
        return showHotTags;
    }

    /**
     * Holds the same views as LabelViewHolder; the separate class lets type 1 rows be told apart
     * by cast.
     */
    protected static class LabelPlusViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private AppCompatImageView selectedTag;
        private AppCompatImageView selectedTagPlus;
        protected ConstraintLayout baseLayout;

        private LabelPlusViewHolder(View itemView) {
            super(itemView);
            baseLayout = itemView.findViewById(R.id.base_layout);
            nameText = itemView.findViewById(R.id.tv_name);
            selectedTag = itemView.findViewById(R.id.tv_selected_tag);
            selectedTagPlus = itemView.findViewById(R.id.tv_selected_tag_plus);
        }
    }


    protected static class LabelViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private AppCompatImageView selectedTag;
        private AppCompatImageView selectedTagPlus;
        protected ConstraintLayout baseLayout;

        private LabelViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            baseLayout = itemView.findViewById(R.id.base_layout);
            selectedTag = itemView.findViewById(R.id.tv_selected_tag);
            selectedTagPlus = itemView.findViewById(R.id.tv_selected_tag_plus);
        }
    }


    /**
     * Used for both the header (type 3) and section titles (type 4). The action starts with the
     * edit text in the theme color.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView actionText;
        private TextView noteText;
        private ConstraintLayout titleRoot;
        private FrameLayout noDataView;

        private TitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            actionText = itemView.findViewById(R.id.tv_action);
            noteText = itemView.findViewById(R.id.tv_note);
            titleRoot = itemView.findViewById(R.id.item_title_root);
            noDataView = itemView.findViewById(R.id.channel_no_data);
            actionText.setText(R.string.news_edit);
            actionText.setTextColor(ThemeUtils.getThemeColor());
        }
    }

    protected static class DividerViewHolder extends RecyclerView.ViewHolder {
        private View divider;
        private AppCompatTextView noDataText;

        private DividerViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.title_divider);
            noDataText = itemView.findViewById(R.id.title_item_no_data);
        }
    }
}
