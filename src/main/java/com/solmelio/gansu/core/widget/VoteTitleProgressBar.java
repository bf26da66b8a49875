/*
 * Shows one vote option: a number and a name on the left, a progress bar, and a title on the
 * right, all inflated from a layout into this ConstraintLayout. The constructor applies XML
 * attributes for the background, the progress drawable, text colours and text sizes. Callers then
 * fill in texts and the percentage through the setters; the colour and size setters return this so
 * calls can be chained. In the layout editor nothing is inflated, so the child view fields hold
 * views only at runtime.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.R2;

/**
 * <p>
 * 左右近，中间progressBar 投票控件
 */
public class VoteTitleProgressBar extends ConstraintLayout
{
    /**
     * The four-argument constructor fills these fields with findViewById.
     */
    @BindView(R2.id.item_vote_progress)
    ProgressBar     itemVoteProgress;
    @BindView(R2.id.item_vote_no)
    AppCompatTextView itemVoteNo;
    @BindView(R2.id.item_vote_name)
    AppCompatTextView itemVoteName;
    @BindView(R2.id.item_vote_percent)
    AppCompatTextView itemVotePercent;

    public VoteTitleProgressBar(@NonNull Context context)
    {
        this(context, null);
    }

    public VoteTitleProgressBar(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public VoteTitleProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        this(context, attrs, defStyleAttr, 0);
    }

    public VoteTitleProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Returning early in the editor preview leaves every child field null.
        if (isInEditMode()) {
            return;
        }
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // findViewById on the result finds them.
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_vote, this);
        itemVoteProgress = view.findViewById(R.id.item_vote_progress);
        itemVoteNo = view.findViewById(R.id.item_vote_no);
        itemVoteName = view.findViewById(R.id.item_vote_name);
        itemVotePercent = view.findViewById(R.id.item_vote_percent);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.VoteTitleProgressBar);
        // The background and progress drawable are applied only when their attributes are present;
        // otherwise the layout's own defaults stay. Colours and sizes are always applied, falling
        // back to the given colour resources.
        if (a.hasValue(R.styleable.VoteTitleProgressBar_progress_bar_background)) {
            setRootBackground(a.getDrawable(R.styleable.VoteTitleProgressBar_progress_bar_background));
        }
        if (a.hasValue(R.styleable.VoteTitleProgressBar_progress_bar_drawable)) {
            setTitleProgressDrawable(a.getDrawable(R.styleable.VoteTitleProgressBar_progress_bar_drawable));
        }
        setLeftNoColor(a.getColor(R.styleable.VoteTitleProgressBar_progress_bar_leftNoColor, ContextCompat.getColor(getContext(), R.color.color_tit_66_99)));
        setLeftTitleColor(a.getColor(R.styleable.VoteTitleProgressBar_progress_bar_leftColor, ContextCompat.getColor(getContext(), R.color.color_tit_66_99)));
        setRightTitleColor(a.getColor(R.styleable.VoteTitleProgressBar_progress_bar_rightColor, ContextCompat.getColor(getContext(), R.color.color_tit_99_66)));
        // 15sp is converted to pixels once here, and the sizes are passed with COMPLEX_UNIT_PX so
        // they are not scaled a second time. The left number and the left title both read the
        // leftSize attribute.
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        setLeftNoSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.VoteTitleProgressBar_progress_bar_leftSize, defaultSize));
        setLeftTitleSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.VoteTitleProgressBar_progress_bar_leftSize, defaultSize));
        setRightTitleSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.VoteTitleProgressBar_progress_bar_rightSize, defaultSize));
        a.recycle();

    }

    /**
     * 设置投票百分比
     *
     * @param voteCount
     * @param totalCount
     */
    public void setVotePercent(int voteCount, int totalCount)
    {
        // A zero total leaves the bar unchanged, because the ratio would not be a finite number.
        if (totalCount == 0) {
            return;
        }
        // For 2 votes out of 3 the ratio is 0.667, which rounds to 67; 1 out of 3 gives 33.
        double percent = (double) voteCount / (double) totalCount;
        int roundedPercent = (int) Math.round(percent * 100); // 取整
        itemVoteProgress.setProgress(roundedPercent);
        itemVoteProgress.setMax(100);
    }

    public VoteTitleProgressBar setLeftTitleColor(@ColorInt int color)
    {
        itemVoteName.setTextColor(color);
        return this;
    }

    public VoteTitleProgressBar setLeftNoColor(@ColorInt int color)
    {
        itemVoteNo.setTextColor(color);
        return this;
    }

    public VoteTitleProgressBar setLeftNoSize(@ColorInt int unit, float size)
    {
        itemVoteNo.setTextSize(unit, size);
        return this;
    }

    public VoteTitleProgressBar setLeftTitleSize(int unit, float size)
    {
        itemVoteName.setTextSize(unit, size);
        return this;
    }

    public VoteTitleProgressBar setRightTitleColor(@ColorInt int color)
    {
        itemVotePercent.setTextColor(color);
        return this;
    }

    public VoteTitleProgressBar setRightTitleSize(int unit, float size)
    {
        itemVotePercent.setTextSize(unit, size);
        return this;
    }

    /**
     * 设置右边标题
     *
     * @param title    主标题
     * @param subTitle 副标题
     */
    public void setRightTitleAndSubtitle(String title, String subTitle)
    {
        StringBuilder sb = new StringBuilder();
        // When both parts are non-empty, the result is two lines with the title above the
        // subtitle. Otherwise the parts are joined directly, with null treated as empty, so title
        // "A" with subtitle "" gives "A".
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(subTitle)) {
            sb.append(title).append("\n").append(subTitle);
        } else {
            sb.append(title == null ? "" : title).append(subTitle == null ? "" : subTitle);
        }
        itemVotePercent.setText(sb.toString());
    }

    /**
     * 设置左边两个标题的颜色
     *
     * @param color
     */
    public void setItemTextColor(@ColorInt int color)
    {
        itemVoteNo.setTextColor(color);
        itemVoteName.setTextColor(color);
    }

    public void setLeftNoTitle(String title)
    {
        itemVoteNo.setText(title);
    }

    public void setLeftTitle(String title)
    {
        itemVoteName.setText(title);
    }

    public void setRightTitle(String title)
    {
        // Passing an empty subtitle means this call always takes the single-line branch.
        setRightTitleAndSubtitle(title, "");
    }

    public void setRootBackground(Drawable drawable)
    {
        setBackground(drawable);
    }

    public void setTitleProgressDrawable(Drawable title_progress_drawable)
    {
        itemVoteProgress.setProgressDrawable(title_progress_drawable);
    }
}
