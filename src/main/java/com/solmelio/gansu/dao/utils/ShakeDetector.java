/*
 * Detects a shake from accelerometer samples, reports it once to a listener and vibrates for 500
 * ms. The single instance registers for sensor events when it is created, but only if the privacy
 * policy has been accepted; otherwise registerSensor has to be called again later. Events are
 * ignored until setShakeEnabled(true) is called. After one shake, detection stays off until
 * setActive(true) is called.
 */
package com.solmelio.gansu.dao.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.solmelio.gansu.dao.api.LocalDataManager;

/**
 * <p>
 * 摇一摇检测器，支持震动反馈
 * </p>
 */
public class ShakeDetector implements SensorEventListener {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile ShakeDetector INSTANCE;
    private Context context;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private OnShakeListener listener;

    private long lastTime;
    private float lastX, lastY, lastZ;

    /**
     * Compared against the scaled speed computed in onSensorChanged, not against a physical unit.
     */
    private final int SHAKE_THRESHOLD = 5000;
    /**
     * The minimum gap, in milliseconds, between two samples that are evaluated.
     */
    private final int MIN_INTERVAL = 50;

    // 摇一摇是否可触发
    private boolean active = true;
    private Vibrator vibrator;
    private boolean shakeEnabled;

    private ShakeDetector(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        registerSensor();
    }

    public static ShakeDetector getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (ShakeDetector.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ShakeDetector(context);
                }
            }
        }
        return INSTANCE;
    }


    public SensorManager getSensorManager() {
        return sensorManager;
    }

    public boolean isActive() {
        return active;
    }

    public void setShakeEnabled(boolean enabled) {
        shakeEnabled = enabled;
    }

    /**
     * 设置摇一摇监听
     */
    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    public void setSensorManager(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * 注册传感器
     */
    public void registerSensor() {
        // Returns without registering while the policy is not accepted.
        LocalDataManager manager = new LocalDataManager(context);
        if (!manager.isPolicySuccess()) {
            return;
        }
        // A manager supplied through setSensorManager is used instead of the system one.
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (accelerometer != null && sensorManager != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * 取消注册
     */
    public void unregisterSensor() {
        // Also stops any vibration that is still running.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public void vibrate(long milliSeconds) {
        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(milliSeconds);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (!shakeEnabled) {
            return;
        }

        if (!active) {
            return;
        }

        long now = System.currentTimeMillis();
        long diff = now - lastTime;

        // Samples closer than 50 ms are dropped without updating the stored values, so the next
        // accepted sample is compared with an older one.
        if (diff < MIN_INTERVAL) return;
        lastTime = now;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float dx = x - lastX;
        float dy = y - lastY;
        float dz = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        // Speed is the change in acceleration per millisecond times 10000. A change of 25 across
        // the three axes over 50 ms gives 25 / 50 * 10000 = 5000, which just reaches the
        // threshold; the same change over 100 ms gives 2500. On the first event lastTime is 0, so
        // diff is huge and the speed is near zero.
        double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / diff * 10000;

        if (speed >= SHAKE_THRESHOLD) {
            listener.onShake();
            vibrate(500);
            // 禁用摇一摇检测
            active = false;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
