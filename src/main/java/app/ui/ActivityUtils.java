/*
 * Static helpers that screens call to load and show ads through AdNetwork and to pad their content
 * for edge-to-edge windows. The banner container's visibility follows each load result.
 * showInterstitialAd keeps BaseActivity.adState's showing flag true while the ad network handles
 * the ad.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import adnetwork.AdNetwork;
import app.base.BaseActivity;

/**
 * Banner and interstitial ads of the screens, through the ad network, and the window insets.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The container shows only while it holds a banner. */
    public static void loadBannerAd(Activity activity, ViewGroup container) {
        AdNetwork.loadBanner(activity, container,
                filled -> container.setVisibility(filled ? View.VISIBLE : View.GONE));
    }

    public static void loadInterstitialAd(Activity activity) {
        // The load result is not used here.
        AdNetwork.loadInterstitial(activity, filled -> {
        });
    }

    /** adState says an ad is showing until the ad network reports it closed or not shown. */
    public static void showInterstitialAd(Activity activity) {
        BaseActivity.adState.setAdShowing(true);
        // The flag is set before the call, so it is already true if the callback runs at once; the
        // callback clears it whether or not an ad was shown.
        AdNetwork.showInterstitial(activity, filled -> BaseActivity.adState.setAdShowing(false));
    }

    /** Pads the content by the system bars, so that it stays below the status bar and above the navigation bar. */
    public static void applyEdgeToEdge(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // setPadding replaces any padding the content view had. The insets are returned
            // unconsumed, so child views still receive them.
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }
}
