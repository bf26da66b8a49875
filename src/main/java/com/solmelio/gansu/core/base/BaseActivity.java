/*
 * Base for the app's screens: onCreate runs a fixed sequence of overridable hooks (window style,
 * layout, status bar, title, EventBus, presenter, then initData), and onDestroy undoes the
 * bindings before the superclass teardown. The presenter is built by reflection on the concrete
 * class and passed the activity twice; a failure is only logged, leaving mPresenter null. Besides
 * the lifecycle it offers fragment transactions, permission checks, a loading dialog and
 * foreground and alive flags other code can poll.
 */
package com.solmelio.gansu.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.media.widget.PermissionDialog;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.widget.LoadingDialog;
import com.solmelio.gansu.core.utils.StatusBarUtil;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.utils.ReflectUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Constructor;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: inflates the layout, binds views, sets up the status bar, builds the presenter
 * named by the type argument with (context, this), and registers on EventBus when asked.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();
    /**
     * After onCreate the five Context and Activity fields all refer to this activity.
     */
    protected Context mContext;
    protected Context context;
    protected Context hostContext;
    protected Activity mActivity;
    protected Activity activity;
    /**
     * mPresenter and presenter hold the same instance, or both stay null when construction fails.
     */
    public P mPresenter;
    protected P presenter;
    /**
     * Paging defaults for subclasses' lists: page 1, 10 rows per page.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;
    protected int currentPage = 1;
    /** When the screen was opened, for the time-on-page statistics. */
    protected long enterTime;
    private Unbinder unbinder;
    /**
     * True only between onResume and onPause.
     */
    private boolean foreground;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = context = hostContext = mActivity = activity = this;
        enterTime = System.currentTimeMillis();
        // Window flags take effect only if set before setContentView, so setWindowStyle and the
        // fullscreen flag come first.
        setWindowStyle();
        if (isFullscreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        int layoutId = getLayoutId();
        // A layout id of 0, the default at the end of the getLayoutId chain, leaves the content
        // view empty and skips ButterKnife, so unbinder stays null.
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        // Runs after setContentView because it reads the first child of the content frame.
        initStatusBar();
        CharSequence title = getTitleText();
        if (title != null) {
            setTitle(title);
        }
        // EventBus throws when the same object registers twice, hence the isRegistered check.
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter is built before initData so that initData can already call it.
        startPresenter();
        initData();
    }

    private void initStatusBar() {
        if (isImmersive() || isFullScreenImmersive()) {
            StatusBarUtil.setTransparentStatusBar(this);
        } else {
            String color = getStatusBarColor();
            if (!TextUtils.isEmpty(color)) {
                // A string Color.parseColor cannot parse throws IllegalArgumentException here and
                // ends onCreate.
                StatusBarUtil.setStatusBarColor(this, Color.parseColor(color));
            }
            ViewGroup content = findViewById(android.R.id.content);
            // With no layout set the frame has no child and this is skipped; fitsSystemWindows
            // true pads the layout below the status bar, while immersive screens skip this and
            // draw under it.
            if (content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(isToolbarEnabled());
            }
        }
        StatusBarUtils.setLightMode(this, isChangeDColor());
    }

    private void startPresenter() {
        try {
            Constructor constructor = ReflectUtils.reflectConstructor(getClass());
            if (constructor != null) {
                // The activity is passed as both constructor arguments; start is called only once
                // both fields hold the instance.
                presenter = mPresenter = (P) constructor.newInstance(this, this);
                mPresenter.start();
            }
        } catch (Exception e) {
            // Any failure, from the lookup, the constructor or start, ends here, so subclasses
            // must check mPresenter for null.
            LogUtils.log(TAG + " presenter: " + e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        foreground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        foreground = false;
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy: the dialog, then the presenter, then the view
        // bindings, then EventBus.
        LoadingDialog.dismiss();
        if (mPresenter != null) {
            mPresenter.stop();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Checked directly rather than through isEventBus, so a subclass that registered itself
        // elsewhere is unregistered too.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The layout; a subclass overrides this or one of getLayoutResId / getContentView.
     */
    protected int getLayoutId() {
        // The chain ends in getContentView returning 0, which means no layout.
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return getContentView();
    }

    protected int getContentView() {
        return 0;
    }

    protected void initData() {
    }

    /**
     * The window title; a subclass overrides this or one of getPageTitle / getPageName /
     * getActivityTitle. Null keeps the label.
     */
    protected CharSequence getTitleText() {
        // The chain ends in getActivityTitle returning null, so by default the window keeps its
        // label.
        return getPageTitle();
    }

    protected String getPageTitle() {
        return getPageName();
    }

    protected String getPageName() {
        return getActivityTitle();
    }

    protected String getActivityTitle() {
        return null;
    }

    public boolean isEventBus() {
        return false;
    }

    /**
     * Dark status bar icons, for light screens.
     */
    public boolean isChangeDColor() {
        return true;
    }

    /**
     * Content drawn under a transparent status bar.
     */
    public boolean isImmersive() {
        return false;
    }

    protected boolean isFullScreenImmersive() {
        return false;
    }

    protected boolean isFullscreen() {
        return false;
    }

    /**
     * Whether the layout keeps clear of the status bar (its top bar sits below it).
     */
    protected boolean isToolbarEnabled() {
        // Defaults to true through hasToolbar, so layouts sit below the status bar unless a
        // subclass says otherwise.
        return hasToolbar();
    }

    protected boolean hasToolbar() {
        return true;
    }

    /**
     * "#RRGGBB" for the status bar, or null for the theme's colour.
     */
    protected String getStatusBarColor() {
        return null;
    }

    /**
     * Window flags a screen sets before its layout is shown.
     */
    public void setWindowStyle() {
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    public void showLoading(boolean show) {
        if (show) {
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismiss();
        }
    }

    public void addFragment(int containerId, Fragment fragment) {
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but such a transaction
        // can be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    public void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void loadFragment(int containerId, Fragment fragment) {
        replaceFragment(containerId, fragment);
    }

    public void showFragment(int containerId, Fragment fragment) {
        replaceFragment(containerId, fragment);
    }

    public boolean hasPermission(String... permissions) {
        // An empty list returns true, as nothing is left to deny.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the system for those of the permissions not granted yet.
     */
    public void checkPermission(String[] permissions) {
        if (!hasPermission(permissions)) {
            // Uses request code 1, so the outcome reaches onRequestPermissionsResult with that
            // code.
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    /**
     * With every permission granted the listener's onOk runs at once; otherwise the explanation
     * dialog asks first.
     */
    public void requestPerssion(PermissionDialog.OnPermissionClickListener listener, String... permissions) {
        if (hasPermission(permissions)) {
            // listener must not be null; when no permissions are passed, onOk runs at once.
            listener.onOk();
        } else {
            PermissionDialog.show(this, listener);
        }
    }

    public void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isAlive() {
        return !isActivityDestroyed();
    }

    public boolean isActivityDestroyed() {
        // isFinishing turns true as soon as finish() is called, so a closing screen counts as not
        // alive before onDestroy.
        return isFinishing() || isDestroyed();
    }

    /**
     * Brings the floating player back once the screen has settled.
     */
    public void showFloatWindowDelay() {
        // Posted on the decor view, so it runs on the main thread 500 ms later.
        getWindow().getDecorView().postDelayed(() -> FloatWindowManager.setShown(true), 500);
    }
}
