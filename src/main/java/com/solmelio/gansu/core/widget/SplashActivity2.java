/*
 * Builds a plain white screen in code, with no layout resource. It centres the application's own
 * icon, its label and a spinner in one vertical column.
 */
package com.solmelio.gansu.core.widget;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Splash shown while a mini program starts: the app icon and name over a spinner on white.
 */
public class SplashActivity2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        // The icon and label come from this application's own entry through the package manager,
        // so the screen shows whichever app it runs in.
        ApplicationInfo info = getApplicationInfo();
        ImageView icon = new ImageView(this);
        icon.setImageDrawable(info.loadIcon(getPackageManager()));
        // 64dp is converted to pixels with the display metrics, so at density 3 the icon is 192 by
        // 192 pixels.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        layout.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(this);
        name.setText(info.loadLabel(getPackageManager()));
        // setTextSize with a single argument takes scaled pixels, so the name follows the user's
        // font size setting.
        name.setTextSize(16);
        name.setTextColor(Color.parseColor("#333333"));
        name.setGravity(Gravity.CENTER);
        layout.addView(name);
        // A ProgressBar made with only a context is the default indeterminate spinner, so it needs
        // no progress updates.
        layout.addView(new ProgressBar(this));
        setContentView(layout);
    }
}
