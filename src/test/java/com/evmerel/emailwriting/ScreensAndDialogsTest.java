/*
 * Drives the licence screen, the promotion screen, the app's dialogs and the process lifecycle
 * through Robolectric. Robolectric does not open a started activity by itself, so each test reads
 * the Intent a screen started with nextStarted and builds the next screen from that Intent. Extras
 * and data therefore pass between screens as they would on a device. The promotion tests need
 * storeAdData to run before the activity is set up. The lifecycle tests move the process owner's
 * registry by hand through processStops.
 */
package com.evmerel.emailwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.base.BaseActivity;
import app.binding.DemoBinding;
import app.ui.AdDataStore;
import app.ui.DialogUtils;
import com.common.module.databinding.CommanActivityWebviewAllBinding;
import com.evmerel.emailwriting.activities.DemoActivity;
import com.evmerel.emailwriting.activities.LicenseDetailActivity;
import com.evmerel.emailwriting.activities.MainActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 8 to 11: licences, the promotion screen, the dialogs and the app's stop and return. */
public class ScreensAndDialogsTest extends AppTestBase {

    @Test
    public void drawerOpensTheLicencePage() throws Exception {
        // Build the main screen and use its drawer's menu action rather than starting the licence
        // screen directly, so the test also covers how MainActivity wires that item.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().navigationView.getMenu().performIdentifierAction(R.id.nav_license, 0);
        // Built from the Intent the drawer item started, so the screen reads whatever MainActivity
        // put into it.
        LicenseDetailActivity activity =
                Robolectric.buildActivity(LicenseDetailActivity.class, nextStarted(main)).setup().get();
        CommanActivityWebviewAllBinding binding = activity.getBinding();
        assertEquals(activity.getString(R.string.license_credits), binding.tvToolbarTitle.getText().toString());
        WebView webView = binding.wvAll;
        // Robolectric's WebView shadow only records the last URL passed to it and renders nothing,
        // so the page content is checked below by reading the asset itself.
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/license/licenses.html", url);
        try (InputStream page = activity.getAssets().open("license/licenses.html")) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            // The bundled page must name some of the libraries the app uses and their licence.
            assertTrue(html.contains("Glide") && html.contains("Gson") && html.contains("Apache License"));
        }
        // The toolbar's end icon acts as the close button of this screen.
        binding.ivEnd.performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Writes the JSON that the promotion screen reads. buttonText is passed in so that one test
     * can use the "##" form and another a plain text.
     */
    private static void storeAdData(String buttonText) {
        AdDataStore.saveAdData(org.robolectric.RuntimeEnvironment.getApplication(),
                "{\"changeStatus\":{\"appLogo\":null,\"description\":\"Write better mail\","
                        + "\"buttonText\":\"" + buttonText + "\",\"playStoreUrl\":\"https://example.org/app\"}}");
    }

    @Test
    public void storedPromotionShowsAtLaunchAndSkipOpensTheMainScreen() throws Exception {
        // "Try it##Install" is split at "##": the part before becomes the name text and the part
        // after becomes the button text, as asserted below.
        storeAdData("Try it##Install");
        // With promotion data stored, the launcher does not stay: it finishes and hands over to
        // DemoActivity.
        android.app.Activity launched = launch();
        assertTrue(launched.isFinishing());
        Intent demo = nextStarted(launched);
        assertEquals(DemoActivity.class.getName(), demo.getComponent().getClassName());
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class, demo).setup().get();
        DemoBinding binding = activity.getBinding();
        assertEquals("Write better mail", binding.descriptionText.getText().toString());
        assertEquals("Try it", binding.nameText.getText().toString());
        assertEquals("Install", binding.navigateText.getText().toString());

        // The button starts a VIEW Intent on the stored store link.
        binding.navigateText.performClick();
        Intent store = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://example.org/app", store.getDataString());

        // Skip moves on with comeFromDemo set. The main screen built from that Intent must stay
        // open and start nothing further, so it does not lead back into the promotion.
        binding.skipText.performClick();
        Intent main = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("comeFromDemo", false));
        assertTrue(activity.isFinishing());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertFalse(home.isFinishing());
        assertNull(nextStarted(home));
    }

    @Test
    public void buttonTextWithoutSeparatorStaysWholeAndBackClosesTheTask() {
        // Without "##" the whole text goes to the button, and the name text falls back to the app
        // name.
        storeAdData("Install now");
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
        assertEquals("Install now", activity.getBinding().navigateText.getText().toString());
        assertEquals(activity.getString(R.string.app_name), activity.getBinding().nameText.getText().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogsCloseAndUpdateOpensTheStore() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each dialog is fetched with ShadowDialog.getLatestDialog right after it is shown, so the
        // order matters: showing another dialog in between would make the lookup return the wrong
        // one.
        DialogUtils.showInfoDialog(activity);
        Dialog info = ShadowDialog.getLatestDialog();
        info.findViewById(R.id.btnOk).performClick();
        assertFalse(info.isShowing());

        DialogUtils.showNoticeDialog(activity);
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.ivClose).performClick();
        assertFalse(notice.isShowing());

        DialogUtils.showUpdateDialog(activity);
        Dialog later = ShadowDialog.getLatestDialog();
        // Later only dismisses the dialog, and no Intent may follow.
        later.findViewById(R.id.btnLater).performClick();
        assertFalse(later.isShowing());
        assertEquals(null, nextStarted(activity));

        // A fresh update dialog is shown because the previous one is already dismissed.
        DialogUtils.showUpdateDialog(activity);
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.btnUpdate).performClick();
        assertFalse(update.isShowing());
        // Update dismisses the dialog and opens the store page for this app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(), nextStarted(activity).getDataString());
    }

    /**
     * Moves the process lifecycle by hand. Setting RESUMED first means ON_STOP takes the registry
     * down to CREATED, so process observers receive ON_PAUSE and then ON_STOP, as when the whole
     * app goes to the background.
     */
    private static void processStops() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.RESUMED);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Test
    public void stopMarksTheAppStoppedAndTheReturningScreenReloadsItsAds() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Kept as a View before stopping, so that the same container can be checked after the
        // restart.
        View ads = controller.get().getBinding().adsBinding.container;
        // The activity is stopped first and then the process, the order in which a backgrounded
        // app is stopped.
        controller.pause().stop();
        processStops();
        assertTrue(BaseActivity.Companion.isAppStopped());

        // Made visible by hand, so that any hiding after the return can only come from the ads
        // being requested again.
        ads.setVisibility(View.VISIBLE);
        // Returning to the screen clears the stopped flag.
        controller.restart().start().resume();
        assertFalse(BaseActivity.Companion.isAppStopped());
        // onComplete() asked the ad network again, which has no banner: the container hides
        assertEquals(View.GONE, ads.getVisibility());
    }

    @Test
    public void stopWhileAnotherAppIsLaunchedIsIgnored() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pressing Update starts the store Intent before the process stops. A stop that follows
        // the app's own outside launch must then leave the flag unset.
        DialogUtils.showUpdateDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate).performClick();
        processStops();
        assertFalse(BaseActivity.Companion.isAppStopped());
    }
}
