/*
 * Bottom sheet that switches the app between the standard and the elder reading pattern.
 * initContent picks the image and texts from the current FontSizeUtils.patternMode. Confirming
 * flips that flag, stores it together with a matching word size, and shuts down all media players.
 * It then restarts the main screen in a fresh task, posts a PatternChangeEvent and dismisses the
 * sheet. Cancelling only dismisses. The texts are read once, when the view is created.
 */
package com.solmelio.gansu.me.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.font.FontSizeUtils;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.model.events.PatternChangeEvent;
import com.solmelio.gansu.me.R;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: Pattern Change Dialog
 */
public class PatternChangeDialog extends BottomSheetDialogFragment {


    private ImageView backgroundImage;
    private TextView promptText;
    private TextView patternText;
    private TextView confirmButton;
    private TextView cancelButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why the custom bottom-sheet
        // theme is applied in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.getWindow();

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pattern_change, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initButtons(view);

        initContent(view);
    }

    private void initButtons(@NonNull View view) {
        confirmButton = view.findViewById(R.id.tv_confirm);
        cancelButton = view.findViewById(R.id.tv_cancel);

        GradientDrawable confirmBg = new GradientDrawable();
        // Rounded background filled with the theme colour, using the same dimen10 radius as the
        // cancel button.
        confirmBg.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dimen10));
        confirmBg.setColor(Color.parseColor(ThemeUtils.getThemeHexColor()));
        confirmButton.setBackground(confirmBg);

        cancelButton.setTextColor(ThemeUtils.getThemeColor());
        GradientDrawable cancelBg = new GradientDrawable();
        cancelBg.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dimen10));
        // The theme hex gains an alpha prefix, so a theme of #E34D4D becomes #1AE34D4D: the same
        // colour at alpha 0x1A (about 10%). This needs the theme hex to be in #RRGGBB form; an
        // existing alpha part would make parseColor fail.
        cancelBg.setColor(Color.parseColor(ThemeUtils.getThemeHexColor().replace("#", "#1A")));
        cancelButton.setBackground(cancelBg);

        confirmButton.setOnClickListener((v) -> {
            // The in-memory flag is flipped first; the two writes below store the new value.
            FontSizeUtils.patternMode = !FontSizeUtils.patternMode;
            // WORD_SIZE is stored as 4 (largest) in the elder mode and 2 (standard) back in the standard mode.
            SpUtils.putInt(requireActivity(), "WORD_SIZE", FontSizeUtils.patternMode ? 4 : 2);
            FontSizeUtils.putBoolean(requireActivity(), "pattern_mode", FontSizeUtils.patternMode);

            // All players are shut down before the screens are rebuilt under the new pattern.
            MediaPlayerManager.releaseAll();
            MediaPlayerManager.stopAll();
            MediaPlayerManager.clearAll();

            // CLEAR_TASK together with NEW_TASK discards the whole activity stack and starts the
            // main screen anew, so every screen is rebuilt with the new pattern and word size.
            ARouter.getInstance().build("/main/main")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();

            // Subscribers are notified after the restart is requested, and the sheet is dismissed
            // last.
            EventBus.getDefault().post(new PatternChangeEvent());
            dismiss();
        });
        cancelButton.setOnClickListener((v) -> dismiss());
    }

    private void initContent(View view) {
        backgroundImage = view.findViewById(R.id.iv_bg);
        promptText = view.findViewById(R.id.tv_prompt);
        patternText = view.findViewById(R.id.tv_pattern);

        // Uses the flag as it is when the view is created; the texts are not refreshed while the
        // sheet is open.
        if (!FontSizeUtils.patternMode) {
            backgroundImage.setImageResource(R.mipmap.ic_pattern_normal_dialog);
            patternText.setText(getString(R.string.str_pattern_normal));
            promptText.setText(getString(R.string.str_pattern_normal_prompt));
        } else {
            backgroundImage.setImageResource(R.mipmap.ic_pattern_old_dialog);
            patternText.setText(getString(R.string.str_pattern_old));
            promptText.setText(getString(R.string.str_pattern_old_prompt));
        }
    }
}
