/*
 * Exercises the mail list screen, opened with COME_FROM set to SENT, SAVED or DRAFT, and the
 * preview it starts. Each test first writes rows to MailTable through mail(), whose first two
 * arguments are the sent and saved flags, then opens the list and reads its rows through
 * ItemSentMailBinding. The tests show which rows each mode lists, newest first by stored time, and
 * how search, the star, swipe, single delete and long-press selection change both the list and the
 * table. Where the list changes after opening, counts are awaited with awaitMain before rows are
 * read.
 */
package com.evmerel.emailwriting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.binding.ActivitySentDraftSavedPreviewBinding;
import app.binding.ItemSentMailBinding;
import app.binding.SentSaveDraftMailBinding;
import app.ui.DateUtils;
import com.common.module.view.CustomRecyclerView;
import com.evmerel.emailwriting.activities.SendMailActivity;
import com.evmerel.emailwriting.activities.SentDraftSavedPreviewActivity;
import com.evmerel.emailwriting.activities.SentSaveAndDraftMailActivity;
import com.evmerel.emailwriting.datalayers.database.model.MailModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 6 and 7: the sent / saved / draft lists and the mail preview. */
public class MailListTest extends AppTestBase {

    /**
     * Read once when the class loads, so every time in a run shares one base; DAY is a day in
     * milliseconds, as a long.
     */
    private static final long NOW = System.currentTimeMillis();
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static void mail(int sent, int saved, String subject, String to, long time) {
        // The body is derived from the subject and the time is stored as a string of milliseconds,
        // so each row's fields can be predicted from its subject.
        dao().insertEmail(new MailModel(0, sent, saved, subject, "Body of " + subject, "me@home.co", to,
                String.valueOf(time), false));
    }

    private static SentSaveAndDraftMailActivity open(String comeFrom) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SentSaveAndDraftMailActivity.class)
                .putExtra("COME_FROM", comeFrom);
        // COME_FROM alone chooses which mails the screen lists and which title and empty message
        // it shows.
        return Robolectric.buildActivity(SentSaveAndDraftMailActivity.class, intent).setup().get();
    }

    private static CustomRecyclerView list(SentSaveAndDraftMailActivity activity) {
        return activity.getBinding().rvSentMail;
    }

    private static ItemSentMailBinding item(SentSaveAndDraftMailActivity activity, int i) {
        // Binds onto the row view the list already built, so its fields show what the adapter
        // bound for position i.
        return ItemSentMailBinding.bind(row(list(activity), i));
    }

    /** The subjects shown, row by row. */
    private static List<String> subjects(SentSaveAndDraftMailActivity activity) {
        List<String> out = new ArrayList<>();
        // Reads every adapter position, so the list must already hold all its rows when this is
        // called.
        for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) {
            out.add(item(activity, i).tvSubject.getText().toString());
        }
        return out;
    }

    private static void search(SentSaveAndDraftMailActivity activity, String query, int rows) {
        activity.getBinding().tbMain.edtSearchSubCategory.setText(query);
        // The rows are counted through awaitMain before the caller reads any subject.
        awaitMain(() -> list(activity).getAdapter().getItemCount() == rows);
    }

    @Test
    public void sentListShowsNewestFirstWithTimeAndOpensThePreview() {
        mail(1, 0, "Older", "a@x.co", NOW - 3 * DAY);
        mail(1, 0, "Newer", "b@x.co", NOW);
        mail(0, 0, "A draft", "c@x.co", NOW - DAY);
        SentSaveAndDraftMailActivity activity = open("SENT");
        assertEquals(activity.getString(R.string.sentMail),
                activity.getBinding().tbMain.tvToolbarTitle.getText().toString());
        // Only the two sent mails are listed, newest first; the draft is left out.
        assertEquals(List.of("Newer", "Older"), subjects(activity));
        ItemSentMailBinding first = item(activity, 0);
        assertEquals(View.VISIBLE, first.tvTime.getVisibility());
        assertEquals(DateUtils.formatDateTime(NOW), first.tvTime.getText().toString());
        assertEquals("b@x.co", first.tvToMail.getText().toString());

        first.clSentMail.performClick();
        Intent started = nextStarted(activity);
        assertEquals(SentDraftSavedPreviewActivity.class.getName(), started.getComponent().getClassName());
        // The preview receives the list's mode and the tapped mail.
        assertEquals("SENT", started.getStringExtra("COME_FROM"));
        assertEquals("Newer", ((MailModel) started.getSerializableExtra("MAIL_MODEL")).getSubjectname());
        SentDraftSavedPreviewActivity preview =
                Robolectric.buildActivity(SentDraftSavedPreviewActivity.class, started).setup().get();
        // A preview opened from the sent list hides its action text.
        assertEquals(View.GONE, preview.getBinding().toolbar.actionText.getVisibility());
    }

    @Test
    public void draftPreviewShowsTheMailAndItsEditActionOpensCompose() {
        mail(0, 0, "Plan", "boss@x.co", NOW - 2 * DAY);
        SentSaveAndDraftMailActivity activity = open("DRAFT");
        // Opened in draft mode, the list is awaited until its one row is present before that row
        // is tapped.
        awaitMain(() -> list(activity).getAdapter().getItemCount() == 1);
        item(activity, 0).clSentMail.performClick();
        SentDraftSavedPreviewActivity preview = Robolectric.buildActivity(
                SentDraftSavedPreviewActivity.class, nextStarted(activity)).setup().get();
        ActivitySentDraftSavedPreviewBinding binding = preview.getBinding();
        assertEquals("me@home.co", binding.fromMailText.getText().toString());
        assertEquals("boss@x.co", binding.toMailText.getText().toString());
        assertEquals("Plan", binding.subjectText.getText().toString());
        assertEquals("Body of Plan", binding.bodyText.getText().toString());
        assertEquals(DateUtils.formatDateTime(NOW - 2 * DAY), binding.timeText.getText().toString());
        assertEquals(View.VISIBLE, binding.toolbar.actionText.getVisibility());
        // A draft's preview shows an action labelled with the rename string.
        assertEquals(preview.getString(R.string.rename), binding.toolbar.actionText.getText().toString());

        binding.toolbar.actionText.performClick();
        Intent compose = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(SendMailActivity.class.getName(), compose.getComponent().getClassName());
        // The action starts compose for a result, passing the one stored mail as MAIL_MODEL.
        assertEquals(dao().getAllSavedMail(0).get(0), compose.getSerializableExtra("MAIL_MODEL"));
    }

    @Test
    public void eachListHasItsTitleAndEmptyMessageAndSavedAndDraftListsTheirMails() {
        String[] comeFrom = {"SENT", "SAVED", "DRAFT"};
        int[] titles = {R.string.sentMail, R.string.savedMail, R.string.draftMail};
        int[] empty = {R.string.emptySent, R.string.emptySaved, R.string.emptyDraft};
        for (int i = 0; i < comeFrom.length; i++) {
            SentSaveDraftMailBinding binding = open(comeFrom[i]).getBinding();
            // In each mode the search icon hides once the list is known to be empty, and the test
            // waits for that before reading the empty view.
            awaitMain(() -> binding.tbMain.ivSearch.getVisibility() == View.GONE);
            Activity activity = (Activity) binding.getRoot().getContext();
            assertEquals(activity.getString(titles[i]), binding.tbMain.tvToolbarTitle.getText().toString());
            View emptyView = activity.findViewById(R.id.rvEmptyViewSentMail);
            assertEquals(View.VISIBLE, emptyView.getVisibility());
            assertEquals(List.of(activity.getString(empty[i])), texts(emptyView));
        }

        mail(1, 1, "Sent and saved", "a@x.co", NOW - DAY);
        mail(1, 0, "Sent only", "b@x.co", NOW);
        mail(0, 1, "Draft and saved", "c@x.co", NOW - 2 * DAY);
        SentSaveAndDraftMailActivity saved = open("SAVED");
        // The saved list holds saved mails whether sent or draft, newest first; the unsaved sent
        // mail is excluded, and search shows once rows exist.
        assertEquals(List.of("Sent and saved", "Draft and saved"), subjects(saved));
        assertEquals(View.VISIBLE, saved.getBinding().tbMain.ivSearch.getVisibility());

        SentSaveAndDraftMailActivity drafts = open("DRAFT");
        awaitMain(() -> list(drafts).getAdapter().getItemCount() == 1);
        mail(0, 0, "Written later", "d@x.co", NOW);
        // A draft written while the list is open appears without reopening it, placed first as the
        // newest.
        awaitMain(() -> list(drafts).getAdapter().getItemCount() == 2);
        assertEquals(List.of("Written later", "Draft and saved"), subjects(drafts));
    }

    @Test
    public void searchMatchesSubjectAndRecipientInAnyCaseAndCloseRestoresTheLiveList() {
        mail(1, 0, "Budget review", "anna@x.co", NOW - 2 * DAY);
        mail(1, 0, "Lunch", "Bob@budget.co", NOW - DAY);
        mail(1, 0, "Holiday", "carl@x.co", NOW);
        SentSaveAndDraftMailActivity activity = open("SENT");
        SentSaveDraftMailBinding binding = activity.getBinding();
        binding.tbMain.ivSearch.performClick();

        search(activity, "BUDGET", 2);
        // "BUDGET" matches Lunch through its recipient and Budget review through its subject,
        // ignoring case, and results keep newest-first order.
        assertEquals(List.of("Lunch", "Budget review"), subjects(activity));
        search(activity, "bob", 1);
        assertEquals(List.of("Lunch"), subjects(activity));

        binding.tbMain.ivCloseSearch.performClick();
        awaitMain(() -> list(activity).getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, binding.tbMain.edtSearchSubCategory.getVisibility());
        assertEquals(View.VISIBLE, binding.tbMain.ivSearch.getVisibility());
        // Closing search hides the field, shows the search icon again and brings back all three
        // rows.
        assertEquals(List.of("Holiday", "Lunch", "Budget review"), subjects(activity));

        // a delete after a search, and one with the search open but empty, drop just that row
        item(activity, 0).clDelete.performClick();
        // Row 0 is Holiday; the second delete runs with the search field open but empty, and
        // removes only Lunch.
        assertEquals(List.of("Lunch", "Budget review"), subjects(activity));
        binding.tbMain.ivSearch.performClick();
        item(activity, 0).clDelete.performClick();
        assertEquals(List.of("Budget review"), subjects(activity));
        assertEquals(1, dao().getAllSentMail(1).size());
    }

    @Test
    public void starTogglesSavedInTheDatabaseAndOnTheSavedListTheRowLeaves() {
        mail(1, 0, "Report", "a@x.co", NOW);
        SentSaveAndDraftMailActivity sent = open("SENT");
        item(sent, 0).ivSaved.performClick();
        assertEquals(1, dao().getAllSavedMail(1).size());
        // Starring a sent mail saves it in the table, and the row stays on the sent list.
        assertEquals(1, list(sent).getAdapter().getItemCount());

        SentSaveAndDraftMailActivity saved = open("SAVED");
        item(saved, 0).ivSaved.performClick();
        assertEquals(0, dao().getAllSavedMail(1).size());
        assertEquals(1, dao().getAllSentMail(1).size());
        // Unstarring on the saved list clears only the saved flag, leaving the mail sent, and
        // removes the row, hiding search once the list is empty.
        assertEquals(0, list(saved).getAdapter().getItemCount());
        assertEquals(View.GONE, saved.getBinding().tbMain.ivSearch.getVisibility());
    }

    @Test
    public void swipeRevealsDeleteWhichRemovesTheMailFromListAndDatabase() {
        mail(1, 0, "Keep", "a@x.co", NOW - DAY);
        mail(1, 0, "Drop", "b@x.co", NOW);
        SentSaveAndDraftMailActivity activity = open("SENT");
        ItemSentMailBinding first = item(activity, 0);
        swipe(first.container, 400, 370, 300, 200, 200);
        // After the swipe, the row content sits shifted left by exactly the delete button's width,
        // which exposes the button.
        assertEquals(-first.clDelete.getWidth(), first.clSentMail.getTranslationX(), 0.1f);

        first.clDelete.performClick();
        // Delete removes the swiped Drop row from both the list and the table.
        assertEquals(List.of("Keep"), subjects(activity));
        assertEquals("Keep", dao().getAllSentMail(1).get(0).getSubjectname());
    }

    @Test
    public void longPressSelectsAndDeleteRemovesTheSelectedMailsAfterAsking() {
        mail(1, 0, "One", "a@x.co", NOW - 3 * DAY);
        mail(1, 0, "Two", "b@x.co", NOW - 2 * DAY);
        mail(1, 0, "Three", "c@x.co", NOW - DAY);
        mail(1, 0, "Four", "d@x.co", NOW);
        SentSaveAndDraftMailActivity activity = open("SENT");
        SentSaveDraftMailBinding binding = activity.getBinding();
        // A long press on row 0 (Four) selects it and enters selection mode, which shows the
        // delete icon and a select marker on the other rows.
        item(activity, 0).clSentMail.performLongClick();
        assertEquals(View.VISIBLE, binding.tbMain.ivDelete.getVisibility());
        assertEquals(View.VISIBLE, item(activity, 2).ivSelect.getVisibility());
        item(activity, 2).clSentMail.performClick();
        binding.tbMain.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        // Tapping Two adds it, and the confirmed delete removes Four and Two and then leaves
        // selection mode.
        assertEquals(List.of("Three", "One"), subjects(activity));
        assertEquals(2, dao().getAllSentMail(1).size());
        assertEquals(View.GONE, binding.tbMain.ivDelete.getVisibility());

        item(activity, 0).clSentMail.performLongClick();
        binding.tbMain.ivSelectAll.performClick();
        binding.tbMain.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        // Select all followed by a confirmed delete empties both the list and the table, and the
        // search icon hides.
        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertEquals(0, dao().getAllSentMail(1).size());
        assertEquals(View.GONE, binding.tbMain.ivSearch.getVisibility());
    }
}
