// Stand-in for LRecyclerView's LoadingFooter (not served here): the list footer that shows a spinner while
// more items load, or a hint when there is no more data or the network failed. Subclasses may restyle the
// hint text through setFooterFont.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, NoMore, Loading, NetWorkError
    }

    private ProgressBar mProgressBar;
    private TextView mHintView;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "已经全部为你加载完毕";
    private String noNetWorkHint = "网络不给力啊，点击再试一次吧";

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgressBar);
        mHintView = new TextView(context);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHintView.setPadding(padding / 2, 0, 0, 0);
        addView(mHintView);
        setFooterFont(mHintView);
        setState(State.Normal, true);
    }

    protected void setFooterFont(TextView tvHint) {
    }

    public void setHints(String loading, String noMore, String noNetWork) {
        loadingHint = loading;
        noMoreHint = noMore;
        noNetWorkHint = noNetWork;
    }

    public void setState(State status, boolean showView) {
        setVisibility(showView ? VISIBLE : GONE);
        mProgressBar.setVisibility(status == State.Loading ? VISIBLE : GONE);
        switch (status) {
            case Loading:
                mHintView.setText(loadingHint);
                break;
            case NoMore:
                mHintView.setText(noMoreHint);
                break;
            case NetWorkError:
                mHintView.setText(noNetWorkHint);
                break;
            default:
                mHintView.setText("");
                break;
        }
    }
}
