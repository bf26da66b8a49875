/*
 * Holds the base resource names of themable icons and backgrounds as string constants. These are
 * the kind of names ThemeUtils.getThemeDrawableId takes: it adds "_" and the current theme's name
 * unless the theme is dunhuang, then looks in mipmap before drawable.
 */
package com.solmelio.gansu.core.utils.theme;

public interface ThemeIconNames {
    String VC_LINK = "vc_link";
    String IC_PERSONAL_AUTH = "ic_personal_auth";
    String IC_PERSONAL = "ic_personal";
    String IC_PATTERN_NORMAL = "ic_pattern_normal";
    String IC_PATTERN_OLD = "ic_pattern_old";
    String IC_ME_COLLECT = "ic_me_collect";
    String IC_ME_COMMENT = "ic_me_comment";
    String IC_ME_READ_HISTORY = "ic_me_read_history";
    String IC_ME_SUBSCRIBE = "ic_me_subscribe";
    String IC_SCORE_BAC = "ic_score_bac";
    String IC_MATRIX_BG = "ic_matrix_bg";
    String IC_FLASH_CARD = "ic_flash_card";
    String IC_FLASH_CARD2 = "ic_flash_card2";
    String SHAPE_PATTERN_CANCEL = "shape_pattern_cancel";
    String IC_REFRESH_LOGO = "ic_refresh_logo";
    String IC_REFRESH_LOGO_DARK = "ic_refresh_logo_dark";
    String BAC_ME = "bac_me";
    String DIALOG_PAI_USER_INFO_BG = "dialog_pai_user_info_bg";
}
