/*
 * Checks the compose screen by building SendMailActivity with the extras its callers send: a
 * template id and name through fromTemplate, or a whole MailModel through fromMail. Each test
 * edits the bound fields, presses send or back, then compares MailTable, read raw by rows() as
 * pipe-joined lines in id order, and the next started intent with the expected result. Valid input
 * on send stores the mail with issentmail 1 and starts a chooser around a mailto: intent, back
 * stores a draft with issentmail 0 only after real edits, and any invalid field blocks sending.
 */
package com.evmerel.emailwriting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.binding.SendMailBinding;
import com.evmerel.emailwriting.activities.SendMailActivity;
import com.evmerel.emailwriting.datalayers.database.EmailDatabase;
import com.evmerel.emailwriting.datalayers.database.model.MailModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 5: compose a mail from a template or a stored mail, send it, keep a draft on back. */
public class ComposeTest extends AppTestBase {

    /**
     * Template 1's body as the screen loads it; the bracketed parts are the placeholders the
     * highlight test looks for.
     */
    private static final String BODY_1 = "Dear [Recipient Name],\nI would like to schedule a meeting to discuss [Topic].\n"
            + "Would [Date] at [Time] work for you? If not, please suggest a time that suits you better.\n"
            + "Kind regards,\n[Your Name]";

    /** As SubCategoryActivity / CategoryActivity open it for template 1 of category 1. */
    private static SendMailActivity fromTemplate() {
        // The extra keys and values must match what the activity reads; the test screen expects id
        // 1 to load BODY_1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendMailActivity.class)
                .putExtra("SUB_CATEGORYID", 1).putExtra("SUB_CATEGORY_NAME", "Meeting Request");
        return Robolectric.buildActivity(SendMailActivity.class, intent).setup().get();
    }

    /** As the mail list and preview open it for a stored mail. */
    private static SendMailActivity fromMail(MailModel mail) {
        // The whole model travels as an extra, so a send or back can update the same row by its
        // id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendMailActivity.class)
                .putExtra("MAIL_MODEL", mail);
        return Robolectric.buildActivity(SendMailActivity.class, intent).setup().get();
    }

    private static MailModel stored(int sent) {
        dao().insertEmail(new MailModel(0, sent, 0, "Old", "Old body", "a@b.co", "c@d.co", "1", false));
        // The mail is read back from the DAO so the returned model carries the id the database
        // gave it, which the update checks compare against.
        return dao().getAllSentMail(sent).get(0);
    }

    /** MailTable as "id|issentmail|subject|body|from|to" lines, by id. */
    private static List<String> rows() {
        List<String> out = new ArrayList<>();
        try (Cursor c = EmailDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).query(
                "SELECT mailid, issentmail, subjectname, body, frommail, tomail FROM MailTable ORDER BY mailid", null)) {
            while (c.moveToNext()) {
                out.add(c.getInt(0) + "|" + c.getInt(1) + "|" + c.getString(2) + "|" + c.getString(3)
                        + "|" + c.getString(4) + "|" + c.getString(5));
            }
        }
        return out;
    }

    private static String error(TextView view) {
        // Returns null whenever the view is hidden, so assertNull means the error is not shown,
        // whatever text the view still holds.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void templateFillsTheScreenAndSendStoresAndOpensMailApp() {
        SendMailActivity activity = fromTemplate();
        SendMailBinding b = activity.getBinding();
        assertEquals("Meeting Request", b.toolbar.toolbarTitle.getText().toString());
        assertEquals("Meeting Request", b.edtSubject.getText().toString());
        assertEquals(BODY_1, b.edtDescription.getText().toString());

        b.edtFrom.setText("me@example.com");
        b.edtTo.setText("you@example.org");
        b.toolbar.sendButton.performClick();

        // Send stores exactly one row: id 1, issentmail 1, the template subject and body, and both
        // addresses.
        assertEquals(List.of("1|1|Meeting Request|" + BODY_1 + "|me@example.com|you@example.org"), rows());
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real mail intent, which carries the recipient as a one-element
        // array along with the subject and body.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"you@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Meeting Request", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(BODY_1, mail.getStringExtra(Intent.EXTRA_TEXT));

        activity.onBackPressed();
        // Back after a send adds no draft, so the table still holds the one sent row.
        assertEquals(1, rows().size());
    }

    @Test
    public void everyPlaceholderIsHighlightedAndTheRestIsTitleColoured() {
        SendMailActivity activity = fromTemplate();
        Spanned body = activity.getBinding().edtDescription.getText();
        int active = activity.getColor(R.color.edtActiveColor);
        int title = activity.getColor(R.color.title_color);
        boolean[] inPlaceholder = new boolean[body.length()];
        // Marks every character from an opening bracket to the next closing bracket; for example,
        // all seven characters of "[Topic]" are marked, and the "." after it is not.
        Matcher m = Pattern.compile("\\[[^\\]]*\\]").matcher(body);
        while (m.find()) {
            for (int i = m.start(); i < m.end(); i++) {
                inPlaceholder[i] = true;
            }
        }
        for (int i = 0; i < body.length(); i++) {
            // The span set last over a character is the one drawn.
            ForegroundColorSpan[] spans = body.getSpans(i, i + 1, ForegroundColorSpan.class);
            // Every character needs at least one colour span, or this index fails; placeholder
            // characters must end in the active colour and all others in the title colour.
            int shown = spans[spans.length - 1].getForegroundColor();
            assertEquals("colour of char " + i + " '" + body.charAt(i) + "'", inPlaceholder[i] ? active : title, shown);
        }
    }

    @Test
    public void addressErrorsShowHideAndBlockSending() {
        SendMailActivity activity = fromTemplate();
        SendMailBinding b = activity.getBinding();
        b.toolbar.sendButton.performClick();
        // With both addresses empty, send shows the enter-email error under each field.
        assertEquals(activity.getString(R.string.enterEmail), error(b.tvFromError));
        assertEquals(activity.getString(R.string.enterEmail), error(b.tvToError));

        b.edtFrom.setText("me@example.com");
        // The from error disappears as soon as a valid address is typed, with no second press of
        // send.
        assertNull(error(b.tvFromError));
        b.edtTo.setText("not-an-address");
        b.toolbar.sendButton.performClick();
        assertNull(error(b.tvFromError));
        assertEquals(activity.getString(R.string.enterValidEmail), error(b.tvToError));

        b.edtTo.setText("me@example.com");
        // Using the sender's address as the recipient gives the same-address error while typing,
        // and send keeps it.
        assertEquals(activity.getString(R.string.mailCantBeSame), error(b.tvToError));
        b.toolbar.sendButton.performClick();
        assertEquals(activity.getString(R.string.mailCantBeSame), error(b.tvToError));

        assertEquals(List.of(), rows());
        // None of the blocked sends stored a row or started an intent.
        assertNull(nextStarted(activity));
        b.edtTo.setText("you@example.org");
        assertNull(error(b.tvToError));
    }

    @Test
    public void emptySubjectOrBodyShowsItsErrorAndBlocksSending() {
        // A stored draft with empty subject and body, opened as a mail rather than a template.
        dao().insertEmail(new MailModel(0, 0, 0, "", "", "me@example.com", "you@example.org", "1", false));
        SendMailActivity activity = fromMail(dao().getAllSentMail(0).get(0));
        SendMailBinding b = activity.getBinding();
        b.toolbar.sendButton.performClick();
        // Only the subject error is checked here; the body error is checked once a subject is
        // filled in.
        assertEquals(activity.getString(R.string.subjectError), error(b.tvSubjectError));
        b.edtSubject.setText("Hi");
        assertNull(error(b.tvSubjectError));
        b.toolbar.sendButton.performClick();
        assertEquals(activity.getString(R.string.descriptionError), error(b.tvDescriptoinError));

        // Blocked sends leave the stored row untouched, even though the screen now shows the
        // subject "Hi".
        assertEquals(List.of("1|0|||me@example.com|you@example.org"), rows());
        assertNull(nextStarted(activity));
        b.edtDescription.setText("Body");
        assertNull(error(b.tvDescriptoinError));
        // A single space counts as an empty subject.
        b.edtSubject.setText(" ");
        assertEquals(activity.getString(R.string.subjectError), error(b.tvSubjectError));
    }

    @Test
    public void undoAndRedoStepThroughBodyEditsAndDimWhenIdle() {
        SendMailBinding b = fromTemplate().getBinding();
        View undo = b.toolbar.undoButton;
        View redo = b.toolbar.redoButton;
        // Both buttons start at alpha 0.5, which marks them idle; 1 marks them active.
        assertEquals(0.5f, undo.getAlpha(), 0f);
        assertEquals(0.5f, redo.getAlpha(), 0f);

        b.edtDescription.getText().append(" one");
        // Two edits: an append, then "Dear" (characters 0 to 4) replaced by "Hi".
        b.edtDescription.getText().replace(0, 4, "Hi");
        assertEquals(1f, undo.getAlpha(), 0f);
        assertEquals(0.5f, redo.getAlpha(), 0f);

        undo.performClick();
        // One undo reverts only the replacement; a second one returns to the template and dims
        // undo, and a third changes nothing.
        assertEquals(BODY_1 + " one", b.edtDescription.getText().toString());
        assertEquals(1f, redo.getAlpha(), 0f);
        undo.performClick();
        assertEquals(BODY_1, b.edtDescription.getText().toString());
        assertEquals(0.5f, undo.getAlpha(), 0f);
        undo.performClick();
        assertEquals(BODY_1, b.edtDescription.getText().toString());

        redo.performClick();
        redo.performClick();
        // Two redos reapply both edits in order, and redo dims once nothing is left to redo.
        assertEquals("Hi" + BODY_1.substring(4) + " one", b.edtDescription.getText().toString());
        assertEquals(0.5f, redo.getAlpha(), 0f);

        undo.performClick();
        b.edtDescription.getText().append("!");
        // A new edit after an undo drops the redo history: the text builds on the undone state,
        // and redo stays dim.
        assertEquals(BODY_1 + " one!", b.edtDescription.getText().toString());
        assertEquals(0.5f, redo.getAlpha(), 0f);
    }

    @Test
    public void sendingAStoredMailUpdatesItsRow() {
        MailModel draft = stored(0);
        SendMailActivity activity = fromMail(draft);
        SendMailBinding b = activity.getBinding();
        // A stored mail's subject also becomes the toolbar title.
        assertEquals("Old", b.toolbar.toolbarTitle.getText().toString());
        assertEquals("a@b.co", b.edtFrom.getText().toString());
        assertEquals("c@d.co", b.edtTo.getText().toString());
        assertEquals("Old body", b.edtDescription.getText().toString());

        b.edtSubject.setText("New");
        b.toolbar.sendButton.performClick();
        // Sending updates the same row by id, setting issentmail to 1 and the new subject instead
        // of inserting another row.
        assertEquals(List.of(draft.getMailid() + "|1|New|Old body|a@b.co|c@d.co"), rows());
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(activity).getAction());
    }

    @Test
    public void backStoresADraftOnlyAfterEditsToNonBlankFields() {
        // Back with no edits stores nothing.
        fromTemplate().onBackPressed();
        assertEquals(List.of(), rows());

        SendMailBinding blank = fromTemplate().getBinding();
        blank.edtSubject.setText("");
        // Edits that leave every field empty or blank also store nothing.
        blank.edtDescription.setText(" ");
        blank.toolbar.backButton.performClick();
        assertEquals(List.of(), rows());

        SendMailActivity activity = fromTemplate();
        activity.getBinding().edtTo.setText("you@example.org");
        activity.getBinding().toolbar.backButton.performClick();
        // One edit to To stores a draft with the template subject and body and an empty sender,
        // and the back button finishes the screen.
        assertEquals(List.of("1|0|Meeting Request|" + BODY_1 + "||you@example.org"), rows());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnAStoredDraftUpdatesItAndOnASentMailAddsADraft() {
        MailModel draft = stored(0);
        SendMailActivity activity = fromMail(draft);
        activity.getBinding().edtSubject.setText("Edited");
        activity.onBackPressed();
        // Back on an edited draft updates its own row and keeps issentmail 0.
        assertEquals(List.of(draft.getMailid() + "|0|Edited|Old body|a@b.co|c@d.co"), rows());

        dao().deleteMail(draft);
        MailModel sent = stored(1);
        activity = fromMail(sent);
        activity.getBinding().edtSubject.setText("Again");
        activity.onBackPressed();
        // Back on an edited sent mail leaves the sent row as it was and inserts a new draft with
        // the next id.
        assertEquals(List.of(sent.getMailid() + "|1|Old|Old body|a@b.co|c@d.co",
                (sent.getMailid() + 1) + "|0|Again|Old body|a@b.co|c@d.co"), rows());
    }
}
