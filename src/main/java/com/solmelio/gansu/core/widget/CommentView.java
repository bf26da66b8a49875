/*
 * Comment-entry popup with an edit box and cancel, reply and AI buttons, which opens the soft
 * keyboard shortly after construction. Reply stays disabled while the box is empty and, when
 * tapped, sends the text to a CommentReplyListener. The first AI tap asks a CommentAIPresenter for
 * suggestions for the content id; the answer arrives in handleAIComment, which fills the box with
 * the first suggestion. Later taps cycle through the stored list. Dismissing hides the keyboard
 * and stops and drops the presenter.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.params.news.AICommentParams;
import com.solmelio.gansu.dao.model.response.news.AICommentResponse;
import com.solmelio.gansu.dao.presenter.news.CommentAIPresenter;
import com.solmelio.gansu.dao.wrapper.news.CommentAIWrapper;

import razerdp.basepopup.BasePopupWindow;

public class CommentView extends BasePopupWindow implements View.OnClickListener,
    TextWatcher, CommentAIWrapper.View {

    private EditText editText;
    private TextView cancelView;
    private TextView replyView;
    private CommentReplyListener replyListener;
    private Context context;
    private ImageView aiView;
    private CommentAIPresenter aiPresenter;
    private AICommentResponse aiResponse;
    /**
     * Index of the suggestion currently in the box; reset to 0 whenever a new response arrives.
     */
    private int aiIndex = 0;
    private String contentId;

    public interface CommentReplyListener {
        void onReplyClick(View view, String input);
    }

    public CommentView(Context context, String hint) {
        super(context);
        this.context = context;
        setContentView(R.layout.view_comment);
        editText = findViewById(R.id.et_comment);
        cancelView = findViewById(R.id.tv_cancel);
        replyView = findViewById(R.id.tv_reply);
        // Starts with the gray, disabled look to match replyView.setEnabled(false) below;
        // afterTextChanged switches color and enabled state together.
        replyView.setTextColor(getContext().getResources().getColor(R.color.color_99));
        setReplyHint(hint);
        setKeyboardAdaptive(true);
        cancelView.setOnClickListener(this);
        replyView.setOnClickListener(this);
        editText.addTextChangedListener(this);
        replyView.setEnabled(false);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard request is posted 200 ms later instead of made here, because the popup is
        // shown only after construction; showKeyboard does nothing for a null context.
        editText.postDelayed(() -> showKeyboard(context, editText), 200);

        aiView = findViewById(R.id.iv_ai);
        aiView.setOnClickListener(this);
    }

    private void showKeyboard(Context context, View editText) {
        if (context != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for typed text and for every setText call, so a suggestion or setCommentText also
        // enables reply; whitespace-only text counts as non-empty.
        if (!TextUtils.isEmpty(s)) {
            replyView.setTextColor(getContext().getResources().getColor(R.color.color_tit_22_dd));
            replyView.setEnabled(true);
        } else {
            replyView.setTextColor(getContext().getResources().getColor(R.color.color_99));
            replyView.setEnabled(false);
        }
    }

    public void applyAIComment(String text) {
        // Unlike handleAIComment and setCommentText, this does not move the cursor to the end
        // afterwards.
        editText.setText(text);
        aiView.setImageResource(R.drawable.ic_ai_refresh);
    }

    public void setCommentText(String content) {
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            // The cursor goes to the end so typing continues after the given text; null or empty
            // clears the box.
            editText.setSelection(content.length());
        } else {
            editText.setText("");
        }
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public void dismiss() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // The keyboard is hidden through the edit box's window token before the library dismiss
        // runs.
        super.dismiss();
    }

    public void setReplyListener(CommentReplyListener listener) {
        replyListener = listener;
    }

    @Override
    public void setPresenter(CommentAIWrapper.Presenter presenter) {

    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {

    }

    @Override
    public void handleAIComment(AICommentResponse response) {
        aiResponse = response;
        aiIndex = 0;
        // The response is stored even when its list is empty; then nothing is written and the AI
        // icon keeps its image.
        if (aiIndex < response.getList().size()) {
            editText.setText(response.getList().get(aiIndex).getResultContext());
            editText.setSelection(response.getList().get(aiIndex).getResultContext().length());
            aiView.setImageResource(R.drawable.ic_ai_refresh);
        }
    }

    public void setReplyHint(String username) {
        if (!TextUtils.isEmpty(username)) {
            // Example: "abc" gives the hint "回复abc:"; BottomBar passes an empty hint, so its popup
            // shows the default write-comment text.
            editText.setHint(String.format("回复%s:", username));
        } else {
            editText.setHint(getContext().getString(R.string.string_write_comment));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_reply) {
            if (replyListener != null) {
                replyListener.onReplyClick(v, editText.getText().toString());
            }
        } else if (v.getId() == R.id.iv_ai) {
            // With no stored response the tap sends a request, creating the presenter on first use
            // or after a dismiss dropped it; the result comes back later through handleAIComment.
            if (aiResponse == null) {
                if (aiPresenter == null) {
                    aiPresenter = new CommentAIPresenter(getContext(), this);
                }
                AICommentParams params = new AICommentParams();
                params.setId(contentId);
                aiPresenter.requestAIComment(params);
            } else {
                // With 3 suggestions the index goes 1, 2, then wraps to 0; the check below only
                // matters for an empty list, where the index stays 0 and nothing is written.
                aiIndex++;
                if (aiIndex >= aiResponse.getList().size()) {
                    aiIndex = 0;
                }
                if (aiIndex < aiResponse.getList().size()) {
                    editText.setText(aiResponse.getList().get(aiIndex).getResultContext());
                    editText.setSelection(aiResponse.getList().get(aiIndex).getResultContext().length());
                }
            }
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Both dismiss paths stop the presenter and clear it, so a later AI tap builds a new one;
        // aiResponse is kept, so taps on this instance cycle the old list instead of requesting
        // again.
        if (aiPresenter != null) {
            aiPresenter.stop();
            aiPresenter = null;
        }
    }

    @Override
    public void dismiss(boolean tryPopIn) {
        super.dismiss(tryPopIn);
        if (aiPresenter != null) {
            aiPresenter.stop();
            aiPresenter = null;
        }
    }
}
