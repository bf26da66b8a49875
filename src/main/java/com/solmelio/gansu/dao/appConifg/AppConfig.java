package com.solmelio.gansu.dao.appConifg;

/**
 * App state asked by the older screens.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLoggedIn();
    }
}
