/*
 * Application class that keeps a static reference to itself and, at startup, sets up shared
 * preferences and window dimensions. It also registers itself with the process lifecycle to track
 * whether the app is in the foreground. ON_START and ON_STOP update a static flag that
 * isInForeground reads. ON_STOP also marks BaseActivity as stopped unless ActivityResultCodes says
 * this stop is to be ignored. generateUniqueId derives an int id from the clock.
 */
package com.evmerel.emailwriting.application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.common.module.storage.AppPref;
import com.common.module.utils.CommonUtilsKt;

import java.util.Date;
import java.util.Random;

import app.base.BaseActivity;
import app.ui.ActivityResultCodes;

public final class BaseApplication extends MultiDexApplication implements LifecycleEventObserver {

    /**
     * Starts true, so any read before the first lifecycle event reports the app as in the
     * foreground.
     */
    private static boolean isInForegroundFlag = true;

    /**
     * Assigned in onCreate and null before that.
     */
    public static BaseApplication instance;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final boolean isForeground() {
            return isInForeground();
        }

        public final BaseApplication getInstance() {
            return instance;
        }

        public final void setInstance(BaseApplication application) {
            instance = application;
        }
    }

    public static final boolean isInForeground() {
        return isInForegroundFlag;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_START and ON_STOP are acted on; every other event is ignored.
        switch(event) {
            case ON_START:
                isInForegroundFlag = true;
                break;
            case ON_STOP:
                isInForegroundFlag = false;
                // Flag the app as stopped unless this stop is to be ignored
                if (!ActivityResultCodes.isStopIgnored()) {
                    // Only set to true here; the flag is never cleared from this class.
                    BaseActivity.Companion.setAppStopped(true);
                }
                break;
        }

    }

    public final int generateUniqueId() {
        int uniqueId;
        try {
            // Milliseconds are divided by 1000 before the modulo, so the result is whole seconds
            // and always fits in an int. For example, 5,000,123 ms gives 5000.
            uniqueId = (int) (new Date().getTime() / 1000L % Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback ids fall between 10 and 9008 inclusive and are not guaranteed to be unique.
            uniqueId = new Random().nextInt(8999) + 10;
        }
        return uniqueId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is published first, so the setup steps that follow can already reach it
        // through Companion.
        Companion.setInstance(this);
        MultiDex.install(this);
        AppPref.Companion.initialize(this);
        CommonUtilsKt.setBaseWindowDimensions(this);
        // The process lifecycle reports start and stop for the app as a whole, not for each
        // activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
}
