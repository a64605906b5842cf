/*
 * Static helpers shared by the screens: category colours from the category_colors array, email
 * checks with the platform pattern, keyboard control through InputMethodManager, and a store link
 * with a web fallback. setCategoryIcon builds on getCategoryColor, which SubCategoryAdapter also
 * uses for its row marks.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.evmerel.emailwriting.R;

/**
 * Category icon colours, address checks, the keyboard and the store page.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Sets the background behind a category icon: the given drawable in a light tint of the icon's colour. */
    public static void setCategoryIcon(ImageView view, int icon, Context context, int background) {
        // mutate gives this view its own drawable state, so tinting it does not recolour other
        // views that use the same resource.
        Drawable drawable = ContextCompat.getDrawable(context, background).mutate();
        // Alpha 0x50 is 80 of 255, about 31 percent opaque, applied over the icon's full colour.
        drawable.setTint(ColorUtils.setAlphaComponent(getCategoryColor(context, icon), 0x50));
        view.setBackground(drawable);
    }

    /** Icons 1 to 4 are the default categories' colours; later icons take them in turn. */
    public static int getCategoryColor(Context context, int icon) {
        int[] colors = context.getResources().getIntArray(R.array.category_colors);
        // floorMod keeps the index in range for any icon: with four colours, icon 6 gives index 1
        // and icon 0 gives index 3, the last colour.
        return colors[Math.floorMod(icon - 1, colors.length)];
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void showKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            // Without a focused view there is nothing to type into, so nothing is requested.
            inputMethodManager(activity).showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideKeyboard(activity, activity.getCurrentFocus());
    }

    public static void hideKeyboard(Activity activity, View view) {
        if (view != null) {
            // The keyboard is hidden through the view's window token, so any view of that window
            // works.
            inputMethodManager(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static InputMethodManager inputMethodManager(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Opens this app's page in the store app, or on the store's web site when no store app is there. */
    public static void openAppStore(Context context) {
        String packageName = context.getPackageName();
        try {
            // If no store app handles the market link, the catch opens the same page as a web
            // link; if nothing handles that either, its exception reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
