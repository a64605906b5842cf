/*
 * Stores one JSON string in a private SharedPreferences file. MainActivity opens the promotion
 * screen whenever getAdData returns non-null.
 */
package app.ui;

import android.content.Context;

/**
 * Keeps the promotion data (the JSON of AdDataResponse) that DemoActivity shows.
 */
public final class AdDataStore {
    private static final String PREFERENCES = "ad_data";
    private static final String KEY_AD_DATA = "ad_data_json";

    private AdDataStore() {
    }

    public static void saveAdData(Context context, String json) {
        // apply updates the in-memory value at once and writes it to disk in the background, so a
        // read right after this already sees the new JSON.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_AD_DATA, json).apply();
    }

    /** The stored JSON, or null when none was stored. */
    public static String getAdData(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_AD_DATA, null);
    }
}
