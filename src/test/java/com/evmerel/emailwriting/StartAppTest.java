/*
 * Checks that the launcher lands on MainActivity and that its counters and tiles work. The counts
 * reach the screen after the database query returns, so every count check first waits with
 * awaitMain for the text rather than reading it at once. Each tile click is followed by reading
 * the Intent it started.
 */
package com.evmerel.emailwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.binding.MainBinding;
import com.evmerel.emailwriting.activities.CategoryActivity;
import com.evmerel.emailwriting.activities.LicenseDetailActivity;
import com.evmerel.emailwriting.activities.MainActivity;
import com.evmerel.emailwriting.activities.SentSaveAndDraftMailActivity;
import com.evmerel.emailwriting.datalayers.database.model.MailModel;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 1: the launcher opens the main screen, its counts and its ways out. */
public class StartAppTest extends AppTestBase {

    /** The README's start command runs this: it launches the manifest's launcher and prints the screen. */
    @Test
    public void launcherOpensMainScreen() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof MainActivity);
        // Waiting for a "0" lets the database counts reach the screen before the texts are read
        // and printed.
        awaitMain(() -> texts(activity.getWindow().getDecorView()).contains("0"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("Launcher " + activity.getClass().getName() + " shows: " + String.join(" | ", shown));
        assertTrue(shown.contains(activity.getString(R.string.draftMail)));
    }

    @Test
    public void countsFollowTheDatabaseAndTilesOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainBinding binding = activity.getBinding();
        awaitMain(() -> "0".equals(binding.draftCountText.getText().toString()));

        // The inserted mail must raise only the draft count, with sent and saved staying at 0.
        dao().insertEmail(new MailModel(0, 0, 0, "Hello", "Body", "a@b.co", "c@d.co", "1", false));
        awaitMain(() -> "1".equals(binding.draftCountText.getText().toString()));
        assertEquals("0", binding.sentCountText.getText().toString());
        assertEquals("0", binding.savedCountText.getText().toString());

        binding.newMailLayout.performClick();
        assertEquals(CategoryActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Listed in the same order as views below: each background tile sends its own COME_FROM
        // value to the one shared list screen.
        String[] comeFrom = {"DRAFT", "SAVED", "SENT"};
        android.view.View[] views = {binding.draftBackground, binding.savedBackground, binding.sentBackground};
        for (int i = 0; i < views.length; i++) {
            views[i].performClick();
            Intent started = nextStarted(activity);
            assertEquals(SentSaveAndDraftMailActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(comeFrom[i], started.getStringExtra("COME_FROM"));
        }
        // performIdentifierAction returns true only when the menu item handled the action.
        assertTrue(binding.navigationView.getMenu().performIdentifierAction(R.id.nav_license, 0));
        assertEquals(LicenseDetailActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
