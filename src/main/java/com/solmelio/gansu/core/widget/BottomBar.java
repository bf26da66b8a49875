/*
 * Bottom action bar for a content page. It inflates a layout with comment, praise, collect and
 * share controls into itself and keeps the collect, praise and comment states the owner last set.
 * Each tap is routed by view id to a BottomClickListener, passing the stored state so the listener
 * decides what changes. Visibility is layered: setCommentInfo and updatePraiseState decide whether
 * the icons show, and the count labels then follow their icon's visibility. Tapping the comment
 * area opens a CommentView popup whose submitted text reaches the listener's onReplySubmit.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.R;

public class BottomBar extends LinearLayout implements View.OnClickListener {

    /**
     * Set by initViews to what inflate returns; inflating with this bar as root attaches the
     * layout to it, so this is the bar itself.
     */
    private View rootView;
    /**
     * May be null; every listener call in onClick and in the popup's reply callback checks it
     * first, so taps before setBottomClickListener do nothing, except the comment area, which
     * still opens the popup while commentShow is true.
     */
    private BottomClickListener bottomListener;

    /**
     * 评论 图标
     **/
    private ImageView commentIcon;
    /**
     * 点赞 数字
     **/
    private TextView praiseNum;

    /**
     * 点赞 图标
     **/
    private ImageView praiseIcon;

    /**
     * 收藏 图标
     **/
    private ImageView collectIcon;
    /**
     * 分享 图标
     **/
    private ImageView shareIcon;

    /**
     * 写评论
     **/
    private RelativeLayout commentLayout;
    /**
     * 评论数
     **/
    private TextView commentNum;

    //是否收藏标记 1 是
    private int collectState;
    //是否点赞标记
    private int praiseState;
    //评论按钮状态 1 为原文
    private int commentState;
    //评论是否可评论
    private boolean commentAvailable;

    /**
     * Kept from initViews for string and color lookups in the setters and theme methods, and for
     * building the comment popup.
     */
    private Context context;

    /**
     * 评论
     **/
    private TextView commentText;

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ALTERNATE = 1;

    /**
     * 底部布局
     **/
    private RelativeLayout bottomLayout;

    /**
     * 点击区域——文字区域
     * 点击区域——图标区域
     * 分享区域
     * 收藏区域
     * 写评论区域
     * 点赞区域
     **/
    @Override
    public void onClick(View v) {
        // Icons and their count labels share a branch, so tapping either the praise icon or its
        // number has the same effect; the same holds for the comment icon and its count.
        int i = v.getId();
        if (i == R.id.iv_bottom_praise || i == R.id.tv_bottom_praise_num) {
            //点赞
            if (bottomListener != null) {
                // The stored praiseState is passed as it stands and not flipped here; the icon
                // changes only when the owner calls setPraiseInfo or updatePraiseState.
                bottomListener.onPraiseClick(praiseState);
            }
        } else if (i == R.id.iv_bottom_comment || i == R.id.tv_bottom_comment_num) {
            //评论
            if (bottomListener != null) {
                // commentAvailable comes from the last setCommentInfo call and is false until
                // then; it picks which of the two callbacks a comment tap reaches.
                if (commentAvailable) {
                    bottomListener.onCommentClick();
                }else {
                    bottomListener.onCommentDisabledClick();
                }
            }
        } else if (i == R.id.iv_bottom_collection) {
            //收藏
            if (bottomListener != null) {
                // collectState is 1 when collected; as with praise, the icon's selection changes
                // only after the owner calls setIsCollect.
                bottomListener.onCollectClick(collectState);
            }
        } else if (i == R.id.tv_bottom_comment || i == R.id.rl_comment) {
            // commentShow starts true, so a tap here opens the popup with or without a listener;
            // only after setCommentShow(false) does the tap go to onCommentLayoutClick instead.
            if (commentShow) {
                showCommentPopup();
            }else {
                if (bottomListener != null) {
                    bottomListener.onCommentLayoutClick();
                }
            }
        } else if (i == R.id.iv_bottom_share) {
            //分享
            if (bottomListener != null) {
                bottomListener.share();
            }
        }
    }

    /**
     * onReplySubmit is not called from onClick but from the comment popup's reply button, with the
     * text typed there.
     */
    public interface BottomClickListener {
        //点赞
        void onPraiseClick(int type);
        //评论
        void onCommentClick();

        void onCommentDisabledClick();
        void onCommentLayoutClick();
        //收藏
        void onCollectClick(int isCollect);
        //回复
        void onReplySubmit(String content);
        //分享
        void share();
    }

    /**
     * Listener for pages that only send comments: a submitted reply arrives in onSendComment, the
     * comment icon always runs onCommentClick (these pages pass commentAvailable false, the state in
     * which the icon opens the page's comments), and comment-area taps do nothing.
     */
    public interface OnBottomClickListener extends BottomClickListener {
        void onSendComment(String content);

        void onPopupDismiss();

        void onCommentPopupShow();

        @Override
        default void onReplySubmit(String content) {
            onSendComment(content);
        }

        @Override
        default void onCommentDisabledClick() {
            onCommentClick();
        }

        @Override
        default void onCommentLayoutClick() {
        }
    }

    public void setBottomClickListener(BottomClickListener listener) {
        bottomListener = listener;
    }

    /**
     * In comment state 1 the label shows the string_content text with the original-content icon,
     * whatever num is. Otherwise it shows the formatted count, and for num 0 or less it turns
     * INVISIBLE, keeping its slot. The label only becomes VISIBLE while the icon already is.
     */
    public void setCommentNum(int num) {
        commentIcon.setSelected(commentState == 1);
        // Resetting the icon here replaces the dark comment icon set by applyBlackTheme or
        // applyDarkTheme, so a theme applied before a count update loses that icon.
        commentIcon.setImageResource(R.drawable.vc_news_comment);
        if (commentState != 1) {
            if (num > 0) {
                commentNum.setText(NumberFormatUtils.formatNum(num));
                commentNum.setVisibility(commentIcon.getVisibility() == VISIBLE ? VISIBLE : INVISIBLE);
            } else {
                commentNum.setVisibility(INVISIBLE);
            }
        } else {
            //原文状态 显示原文文字和图标
            commentNum.setVisibility(commentIcon.getVisibility() == VISIBLE ? VISIBLE : GONE);
            commentNum.setText(context.getResources().getString(R.string.string_content));
            commentIcon.setImageResource(R.drawable.vc_news_original);
        }
    }

    /**
     * Values other than 1 are stored as given, show the icon unselected and are passed back
     * unchanged in onCollectClick.
     */
    public void setIsCollect(int isCollect) {
        collectState = isCollect;
        collectIcon.setSelected(isCollect == 1);
    }

    /**
     * setEnabled does not recurse into descendants, so only the bar's direct children, the top
     * level of the inflated layout, change; click listeners stay attached either way.
     */
    public void setViewEnable(boolean enable) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enable);
        }
    }

    /**
     * The state is stored before setCommentNum runs because that method reads commentState to
     * choose between count display and original-content display.
     */
    public void setCommentState(int commentState, int commentNum) {
        this.commentState = commentState;
        setCommentNum(commentNum);
    }

    public int getCommentState(){
        return commentState;
    }

    public BottomBar(Context context) {
        super(context);
        initViews(context);
    }


    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public BottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Shared by every constructor; each control given this bar as OnClickListener also becomes
     * clickable. commentText and bottomLayout get no listener and are used only by the theme
     * methods.
     */
    private void initViews(Context c) {
        this.context = c;
        rootView = inflate(c, R.layout.layout_bottom_container, this);
        commentIcon = rootView.findViewById(R.id.iv_bottom_comment);
        commentIcon.setOnClickListener(this);
        commentText = rootView.findViewById(R.id.tv_bottom_comment);
        commentLayout = rootView.findViewById(R.id.rl_comment);
        commentLayout.setOnClickListener(this);
        commentNum = rootView.findViewById(R.id.tv_bottom_comment_num);
        commentNum.setOnClickListener(this);
        praiseIcon = rootView.findViewById(R.id.iv_bottom_praise);
        praiseIcon.setOnClickListener(this);
        praiseNum = rootView.findViewById(R.id.tv_bottom_praise_num);
        praiseNum.setOnClickListener(this);
        collectIcon = rootView.findViewById(R.id.iv_bottom_collection);
        collectIcon.setOnClickListener(this);
        shareIcon = rootView.findViewById(R.id.iv_bottom_share);
        shareIcon.setOnClickListener(this);
        bottomLayout = rootView.findViewById(R.id.ll_bottom);
    }

    //隐藏评论界面的View
    public void hideCommentViews() {
        // INVISIBLE rather than GONE keeps the hidden controls' space, so the praise, collect and
        // share icons do not shift.
        commentNum.setVisibility(INVISIBLE);
        commentIcon.setVisibility(INVISIBLE);
        commentLayout.setVisibility(INVISIBLE);
        // The write-comment area stays unclickable until updateCommentVisibility runs with
        // hasTitle 1.
        commentLayout.setClickable(false);
    }

    public void dismissCommentPopup() {
        // commentPopup is null until showCommentPopup first runs and refers only to the most
        // recently created popup.
        if (commentPopup != null && commentPopup.isShowing()) {
            commentPopup.dismiss();
        }
    }
    /**
     * 设置评论数及评论区域的显示
     */
    public void setCommentInfo(int commentCntInt, boolean commentAvailable, int linkType, int hasTitle) {
        // setCommentNum judges the label against the icon's earlier visibility;
        // updateCommentVisibility then sets the icon and overrides the label's visibility from the
        // count, so the order matters.
        this.commentAvailable = commentAvailable;
        setCommentNum(commentCntInt);
        updateCommentVisibility(commentCntInt,linkType,hasTitle);
    }

    /**
     * Example: count 5, linkType 0, hasTitle 0 gives a visible comment icon and count label but an
     * invisible, unclickable write-comment box; any linkType other than 0 removes icon and label
     * with GONE.
     */
    private void updateCommentVisibility(int commentCntInt, int linkType, int hasTitle) {
        // 1 时显示写评论区域
        if (hasTitle == 1) {
            commentLayout.setVisibility(VISIBLE);
            commentLayout.setClickable(true);
        } else {
            commentLayout.setVisibility(INVISIBLE);
            commentLayout.setClickable(false);
        }

        // linkType 为0时显示评论入口
        if (linkType == 0) {
            commentIcon.setVisibility(VISIBLE);
            commentNum.setVisibility(commentCntInt > 0 || commentState == 1 ? VISIBLE : INVISIBLE);
        } else {
            commentNum.setVisibility(GONE);
            commentIcon.setVisibility(GONE);
        }
    }

    /**
     * 点赞区域
     **/
    public void setPraiseInfo(int hitCount, int isHit) {
        // Always passes show 1, so the praise icon and number are made visible before the count is
        // applied.
        updatePraiseState(1, hitCount, isHit);
    }

    /**
     * 点赞区域
     **/
    public void updatePraiseState(int show, int hitCount, int isHit) {
        // Visibility must be set before setPraiseNum, which reads the icon's visibility to decide
        // the number's.
        praiseIcon.setVisibility(show == 1 ? VISIBLE : GONE);
        praiseNum.setVisibility(show == 1 ? VISIBLE : GONE);
        setPraiseNum(hitCount);
        setPraiseState(isHit);
    }

    /**
     * 点赞/数字
     */
    private void setPraiseNum(int praiseCount) {
        // Example: show 1 with hitCount 0 leaves the number INVISIBLE, keeping its slot beside the
        // icon; show 0 hides it with GONE whatever the count.
        if (praiseCount > 0 && praiseIcon.getVisibility() == VISIBLE) {
            praiseNum.setVisibility(VISIBLE);
            praiseNum.setText(NumberFormatUtils.formatNum(praiseCount));
        } else {
            praiseNum.setVisibility(praiseIcon.getVisibility() == VISIBLE ? INVISIBLE : GONE);
        }
    }

    /**
     * 点赞状态
     **/
    private void setPraiseState(int isPraise) {
        // Like collectState, only 1 selects the icon; the value is passed back unchanged in
        // onPraiseClick.
        praiseState = isPraise;
        praiseIcon.setSelected(praiseState == 1);
    }

    /**
     * Holds the latest popup from showCommentPopup so dismissCommentPopup can close it.
     */
    private CommentView commentPopup;
    /**
     * Passed to each new popup, which sends it as the id of its AI comment request; it must be set
     * before the popup is shown to reach it.
     */
    private String contentId;
    /**
     * Public and also settable through setCommentShow; read only in onClick.
     */
    public boolean commentShow = true;

    public void setCommentShow(boolean show) {
        commentShow = show;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void showCommentPopup() {
        // A new popup is built on every call with an empty hint, so it shows the default
        // write-comment hint and starts with an empty box; an earlier popup is not dismissed here.
        commentPopup = new CommentView(context, "");
        commentPopup.setContentId(contentId);
        // The callback only forwards the typed text; it does not close the popup.
        commentPopup.setReplyListener((view, input) -> {
            if (bottomListener != null) {
                bottomListener.onReplySubmit(input);
            }
        });
        commentPopup.showPopupWindow();
    }


    /**
     * Differs from applyDarkTheme in using the black color resource as background and leaving the
     * count labels' backgrounds unchanged.
     */
    public void applyBlackTheme() {
        bottomLayout.setBackgroundResource(R.color.black);
        commentLayout.setBackgroundResource(R.drawable.bg_bottom_bar_edit_black);
        commentText.setTextColor(ContextCompat.getColor(context, R.color.color_99));
        commentIcon.setImageResource(R.drawable.vc_comment_unselect_dark);
        praiseIcon.setImageResource(R.drawable.selector_news_praise_dark);
        collectIcon.setImageResource(R.drawable.selector_collect_dark);
        shareIcon.setImageResource(R.drawable.vc_share_dark);
    }

    public void applyDarkTheme() {
        bottomLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_22));
        commentLayout.setBackgroundResource(R.drawable.bg_bottom_bar_edit_black);
        commentText.setTextColor(ContextCompat.getColor(context, R.color.color_99));
        commentNum.setBackgroundResource(R.drawable.shape_comment_num_dark_bg);
        praiseNum.setBackgroundResource(R.drawable.shape_comment_num_dark_bg);
        commentIcon.setImageResource(R.drawable.vc_comment_unselect_dark);
        praiseIcon.setImageResource(R.drawable.selector_news_praise_dark);
        collectIcon.setImageResource(R.drawable.selector_collect_dark);
        shareIcon.setImageResource(R.drawable.vc_share_dark);
    }


}
