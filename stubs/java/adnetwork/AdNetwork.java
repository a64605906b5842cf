/*
 * Stand-in for the ad network SDK, which is not rebuilt here: it never has an ad to fill. A banner
 * request leaves its container empty, an interstitial is never shown, and each request's callback
 * still runs, so that every screen goes on as it would after an ad failed to load.
 */
package adnetwork;

import android.app.Activity;
import android.view.ViewGroup;

public final class AdNetwork {
    private AdNetwork() {
    }

    /** Called once a request has ended; filled is always false here. */
    public interface AdListener {
        void onAdResult(boolean filled);
    }

    public static void loadBanner(Activity activity, ViewGroup container, AdListener listener) {
        container.removeAllViews();
        listener.onAdResult(false);
    }

    public static void loadInterstitial(Activity activity, AdListener listener) {
        listener.onAdResult(false);
    }

    /** Shows nothing: the listener hears at once that no ad was shown. */
    public static void showInterstitial(Activity activity, AdListener listener) {
        listener.onAdResult(false);
    }
}
