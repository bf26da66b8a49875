/*
 * Sets a logout TextView's text color from the theme's personal logout color, falling back to a
 * fixed default when the theme has none or gives an empty string.
 */
package com.solmelio.gansu.news.theme;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.PersonalFont;

public class PersonalTextColor
{
  public static void applyLogoutColor(TextView logoutTextView)
  {
    String color = "#f54d42";
    PersonalFont personalFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal();
    if ((personalFont != null) && (!TextUtils.isEmpty(personalFont.getLogoutBtn()))) {
      color = personalFont.getLogoutBtn();
    }
    // Color.parseColor throws IllegalArgumentException when the theme supplies a string it cannot
    // parse.
    int logoutTextColor = Color.parseColor(color);
    logoutTextView.setTextColor(logoutTextColor);
  }
}
