/*
 * A popup built on the BasePopupWindow library that shows a message with two text buttons and
 * forwards taps to a ConfirmClickListener. The constructor inflates the content, fills the three
 * texts and wires the buttons. showPopupWindow then places the popup relative to its anchor,
 * shifted left by its own width.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.core.R;

import razerdp.basepopup.BasePopupWindow;

public class LiveConfirmPopView extends BasePopupWindow {

    TextView leftButton;
    TextView rightButton;
    ConfirmClickListener  listener;

    public LiveConfirmPopView(Context context, String content, String leftButtonText, String rightButtonText, ConfirmClickListener listener) {
        super(context);
        setContentView(R.layout.pop_title_confirm);
        // Stored before bindView, and the click handler reads this field only at tap time.
        this.listener = listener;
        TextView text = findViewById(R.id.tv_content);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        text.setText(content);
        leftButton.setText(leftButtonText);
        rightButton.setText(rightButtonText);
        bindView();
        setAlignBackground(false);
    }

    private void bindView(){
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One shared handler tells the two buttons apart by view ID; any other ID is
                // ignored.
                int i=v.getId();
                if(i==R.id.tv_left){
                    listener.onleftClick();
                }
                else if(i==R.id.tv_right){
                    listener.onRightClick();
                }
            }
        },leftButton,rightButton);
    }
    public interface ConfirmClickListener{
        void onleftClick();
        void onRightClick();
    }

    @Override
    public void showPopupWindow(View anchor) {
        // A negative X offset equal to the popup's own width moves it one popup width to the left
        // of where the library would otherwise place it against the anchor.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(anchor);
    }
}
