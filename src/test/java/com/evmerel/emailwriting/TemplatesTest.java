/*
 * Exercises the template list and the template editor against the seeded database. open starts the
 * list with the extras the category screen sends, and shown and item read the RecyclerView
 * adapter's count and its bound rows. The list updates after its query returns, so every check
 * that follows a database change first waits with awaitMain. Tests that change data read it back
 * through dao(), to confirm rows were really stored or removed and not only hidden.
 */
package com.evmerel.emailwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.binding.ActivitySubCategoryBinding;
import app.binding.CreateSubCategoryBinding;
import app.binding.ItemSubcategoryBinding;
import com.evmerel.emailwriting.activities.CreateNewSubCategoryActivity;
import com.evmerel.emailwriting.activities.SendMailActivity;
import com.evmerel.emailwriting.activities.SubCategoryActivity;
import com.evmerel.emailwriting.datalayers.database.model.CategoryModel;
import com.evmerel.emailwriting.datalayers.database.model.SubcategoryModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 3 and 4: the templates of a category, and a new template. */
public class TemplatesTest extends AppTestBase {

    /** The screen opened with the extras CategoryActivity puts in its Intent. */
    private static SubCategoryActivity open(int id, String name, int icon) {
        // The three extra keys must match what SubCategoryActivity reads from its Intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class)
                .putExtra("CATEGORYID", id).putExtra("CATEGORY_NAME", name).putExtra("CATEGORY_ICON_NAME", icon);
        return Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
    }

    private static int shown(ActivitySubCategoryBinding b) {
        // Counts what the adapter holds, which after a search is the filtered list, not the whole
        // table.
        return b.rvSubCategory.getAdapter().getItemCount();
    }

    private static ItemSubcategoryBinding item(ActivitySubCategoryBinding b, int i) {
        // Wraps the row view at position i in its item binding to reach the row's children.
        return ItemSubcategoryBinding.bind(row(b.rvSubCategory, i));
    }

    /**
     * Returns a constant instead of an id read back from the insert. The next test relies on 5
     * being the id of this Travel category, because it checks the stored template's category id
     * against it.
     */
    private static int userCategory() {
        dao().insertCategory(new CategoryModel(0, "Travel", 1, 5));
        return 5;
    }

    @Test
    public void listsTheTemplatesOfTheCategoryAndATapComposesFromOne() {
        SubCategoryActivity activity = open(4, "General", 4);
        ActivitySubCategoryBinding b = activity.getBinding();
        // Category 4 must hold three seeded templates.
        awaitMain(() -> shown(b) == 3);
        assertEquals("General", b.tbMain.tvToolbarTitle.getText().toString());
        assertEquals("Information Request", item(b, 1).tvSubCategoryName.getText().toString());
        assertEquals(View.VISIBLE, b.tbMain.ivSearch.getVisibility());
        // A seeded category hides the add button. The user category in the next test shows it once
        // that category has a template.
        assertEquals(View.GONE, b.btnAdd.getVisibility());

        item(b, 1).clSubCategory.performClick();
        Intent started = nextStarted(activity);
        assertEquals(SendMailActivity.class.getName(), started.getComponent().getClassName());
        // The tapped row sends its own id and name; the second row of category 4 must have id 11.
        assertEquals(11, started.getIntExtra("SUB_CATEGORYID", -1));
        assertEquals("Information Request", started.getStringExtra("SUB_CATEGORY_NAME"));
    }

    /** An empty user category offers its add action; the new template is stored and listed. */
    @Test
    public void newTemplateFromAnEmptyCategoryIsStoredAndListed() {
        SubCategoryActivity list = open(userCategory(), "Travel", 5);
        ActivitySubCategoryBinding b = list.getBinding();
        // The empty view's action comes from the common module's layout, hence com.module.R.
        // Waiting for the action to show lets the empty result load before the checks below.
        View empty = list.findViewById(R.id.rvEmptyViewSubCategory);
        TextView action = empty.findViewById(com.module.R.id.tvEmptyAction);
        awaitMain(() -> action.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // In an empty category both search and add are hidden, so the empty view's action is the
        // only way to add.
        assertEquals(View.GONE, b.tbMain.ivSearch.getVisibility());
        assertEquals(View.GONE, b.btnAdd.getVisibility());

        action.performClick();
        Intent intent = nextStarted(list);
        assertEquals(CreateNewSubCategoryActivity.class.getName(), intent.getComponent().getClassName());
        CreateNewSubCategoryActivity create =
                Robolectric.buildActivity(CreateNewSubCategoryActivity.class, intent).setup().get();
        CreateSubCategoryBinding c = create.getBinding();
        assertEquals("Travel", c.toolbarBinding.tvToolbarTitle.getText().toString());
        // Category 1 has a "Meeting Request"; another category may have one too.
        c.subjectInput.setText(" Meeting Request ");
        c.descriptionInput.setText("Dear [Name],");
        // The toolbar action saves the template and closes the editor.
        c.toolbarBinding.tvToolbarAction.performClick();
        assertTrue(create.isFinishing());

        // The list refreshes by itself once the insert has landed, with no reload by the test.
        awaitMain(() -> shown(b) == 1);
        SubcategoryModel stored = dao().getSubCategoryData(13);
        assertEquals(5, stored.getCategoryid());
        // Both subject and subjectname hold the same trimmed text.
        assertEquals("Meeting Request", stored.getSubject());
        assertEquals("Meeting Request", stored.getSubjectname());
        assertEquals("Dear [Name],", stored.getBody());
        assertEquals("Meeting Request", item(b, 0).tvSubCategoryName.getText().toString());
        // With one template the empty view hides, and search and add come back.
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, b.tbMain.ivSearch.getVisibility());
        assertEquals(View.VISIBLE, b.btnAdd.getVisibility());
        b.btnAdd.performClick();
        // The add button opens the editor again for the same category.
        assertEquals(5, nextStarted(list).getIntExtra("CATEGORYID", -1));
    }

    @Test
    public void saveShowsSubjectDuplicateAndBodyErrors() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNewSubCategoryActivity.class)
                .putExtra("CATEGORYID", 1).putExtra("CATEGORY_NAME", "Corporate");
        CreateNewSubCategoryActivity create =
                Robolectric.buildActivity(CreateNewSubCategoryActivity.class, intent).setup().get();
        CreateSubCategoryBinding c = create.getBinding();
        // Nothing typed yet, so only the save can show these errors.
        c.toolbarBinding.tvToolbarAction.performClick();
        // The errors come in a fixed order: an empty subject is reported before the body, and the
        // duplicate check comes only once both are filled.
        assertError(c.subjectError, create.getString(R.string.subjectError));
        c.subjectInput.setText("Quarterly Review");
        c.toolbarBinding.tvToolbarAction.performClick();
        assertError(c.descriptionError, create.getString(R.string.descriptionError));
        // This matches the seeded "Meeting Request" of category 1 only if the duplicate check
        // ignores case, which this test requires.
        c.subjectInput.setText("meeting REQUEST");
        c.descriptionInput.setText("Body");
        c.toolbarBinding.tvToolbarAction.performClick();
        assertError(c.subjectError, create.getString(R.string.subjectExistsError));
        assertFalse(create.isFinishing());
        // A rejected save must store nothing.
        assertNull(dao().getSubCategoryData(13));
    }

    /**
     * Checks both visibility and text, because a visible error view could still show an older
     * message.
     */
    private static void assertError(TextView error, String text) {
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(text, error.getText().toString());
    }

    /** Search filters in any case; back leaves search first, then selection, then the screen. */
    @Test
    public void searchFiltersAndBackLeavesSearchThenSelectionThenScreen() {
        SubCategoryActivity activity = open(1, "Corporate", 1);
        ActivitySubCategoryBinding b = activity.getBinding();
        awaitMain(() -> shown(b) == 3);
        b.tbMain.ivSearch.performClick();
        // "REQ" matches titles written in mixed case, so the search ignores case; two of the three
        // Corporate templates contain it.
        b.tbMain.edtSearchSubCategory.setText("REQ");
        awaitMain(() -> shown(b) == 2);
        assertEquals("Leave Request", item(b, 1).tvSubCategoryName.getText().toString());

        // The first back only closes the search: the full list returns, the title shows again and
        // the screen stays.
        activity.onBackPressed();
        awaitMain(() -> shown(b) == 3);
        assertEquals(View.GONE, b.tbMain.edtSearchSubCategory.getVisibility());
        assertEquals(View.VISIBLE, b.tbMain.tvToolbarTitle.getVisibility());
        assertFalse(activity.isFinishing());

        // A long press starts selection mode, which swaps the toolbar icons.
        item(b, 0).clSubCategory.performLongClick();
        assertEquals(View.VISIBLE, b.tbMain.ivSelectAll.getVisibility());
        // The second back leaves selection mode: the marks clear and the search icon returns.
        activity.onBackPressed();
        assertEquals(View.GONE, b.tbMain.ivSelectAll.getVisibility());
        assertEquals(View.VISIBLE, b.tbMain.ivSearch.getVisibility());
        assertEquals(View.GONE, item(b, 0).ivSelect.getVisibility());
        assertFalse(activity.isFinishing());

        // Only the third back finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectAllUnselectAllAndDeleteTheSelectedRows() {
        SubCategoryActivity activity = open(1, "Corporate", 1);
        ActivitySubCategoryBinding b = activity.getBinding();
        awaitMain(() -> shown(b) == 3);
        item(b, 0).clSubCategory.performLongClick();
        assertEquals(View.VISIBLE, b.tbMain.ivDelete.getVisibility());
        // The first press of select all marks every row. The second press unselects all and also
        // ends selection mode, which hides delete.
        b.tbMain.ivSelectAll.performClick();
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, item(b, i).ivSelect.getVisibility());
        }
        b.tbMain.ivSelectAll.performClick();
        assertEquals(View.GONE, b.tbMain.ivDelete.getVisibility());
        assertEquals(View.GONE, item(b, 0).ivSelect.getVisibility());

        // Select rows 0 and 1 (neighbours), unselect 2 again.
        item(b, 0).clSubCategory.performLongClick();
        // In selection mode a plain tap toggles a row instead of opening it, so row 2, tapped
        // twice, ends unselected.
        item(b, 2).clSubCategory.performClick();
        item(b, 1).clSubCategory.performClick();
        item(b, 2).clSubCategory.performClick();
        b.tbMain.ivDelete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The delete waits for confirmation through the dialog's tvDelete.
        dialog.findViewById(R.id.tvDelete).performClick();
        assertFalse(dialog.isShowing());

        // Rows 0 and 1 must have carried ids 1 and 2, so those are gone, while id 3 ("Leave
        // Request") remains.
        awaitMain(() -> shown(b) == 1);
        assertEquals("Leave Request", item(b, 0).tvSubCategoryName.getText().toString());
        assertNull(dao().getSubCategoryData(1));
        assertNull(dao().getSubCategoryData(2));
        assertNotNull(dao().getSubCategoryData(3));
        // Deleting also ends selection mode.
        assertEquals(View.GONE, b.tbMain.ivDelete.getVisibility());
    }

    @Test
    public void swipingARowRevealsTheDeleteThatRemovesTheTemplate() {
        SubCategoryActivity activity = open(2, "Business", 2);
        ActivitySubCategoryBinding b = activity.getBinding();
        awaitMain(() -> shown(b) == 3);
        ItemSubcategoryBinding row = item(b, 1);
        assertEquals("Payment Reminder", row.tvSubCategoryName.getText().toString());
        // The decreasing positions passed to swipe drag the row to the left, as the negative
        // translation checked below shows.
        swipe(row.container, 400, 380, 340, 300, 250);
        assertTrue(row.clDelete.getWidth() > 0);
        // The front part must slide left by exactly the delete area's width, within half a pixel,
        // so the delete is fully revealed and no further.
        assertEquals(-row.clDelete.getWidth(), row.clSubCategory.getTranslationX(), 0.5f);
        assertNull(nextStarted(activity)); // the swipe is no tap

        // A tap on the revealed delete removes the template straight away, with no confirmation
        // dialog.
        row.clDelete.performClick();
        awaitMain(() -> shown(b) == 2);
        assertNull(dao().getSubCategoryData(5));
        // The row below moves up into position 1.
        assertEquals("Partnership Proposal", item(b, 1).tvSubCategoryName.getText().toString());
    }
}
