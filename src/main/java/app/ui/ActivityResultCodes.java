/*
 * Holds one process-wide result code that starts as RESULT_CANCELED and that setResultOk changes
 * to RESULT_OK; no method here sets it back. isStopIgnored only reads BaseActivity's launching
 * flag.
 */
package app.ui;

import android.app.Activity;

import app.base.BaseActivity;

/**
 * The result that the compose screen hands back, and whether a process stop is to be ignored.
 */
public final class ActivityResultCodes {
    /**
     * Static, so the value outlives the compose screen and is still there for whichever screen
     * reads it next.
     */
    private static int resultCode = Activity.RESULT_CANCELED;

    private ActivityResultCodes() {
    }

    /** A stop while this app is launching a screen or another app (the mail chooser) is not the user leaving. */
    public static boolean isStopIgnored() {
        return BaseActivity.Companion.getLaunching();
    }

    public static int getSuccessResultCode() {
        return Activity.RESULT_OK;
    }

    /** The result that the compose screen sets when it closes. */
    public static int getResultCode() {
        return resultCode;
    }

    public static void setResultOk() {
        resultCode = Activity.RESULT_OK;
    }
}
