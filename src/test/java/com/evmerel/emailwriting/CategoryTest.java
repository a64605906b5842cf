/*
 * Drives the categories screen under Robolectric: openScreen builds a fresh CategoryActivity
 * before each test and waits for its list, then tests tap rows, popup items and dialog buttons and
 * check the views, the started intents and CategoryTable rows through dao() and raw queries. The
 * helpers chain together: openNewCategoryDialog or popup opens a dialog, save types a name and
 * taps save, and error reads the message left in the dialog. The list always ends with a "new
 * category" entry, so the four default categories give five rows and each added category pushes
 * that entry down one.
 */
package com.evmerel.emailwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CategoryBinding;
import app.iconlist.CategoryAdapter;
import app.iconlist.CategoryAdapter2;
import com.evmerel.emailwriting.activities.CategoryActivity;
import com.evmerel.emailwriting.activities.SendMailActivity;
import com.evmerel.emailwriting.activities.SubCategoryActivity;
import com.evmerel.emailwriting.datalayers.database.EmailDatabase;
import com.evmerel.emailwriting.datalayers.database.model.CategoryModel;
import com.evmerel.emailwriting.datalayers.database.model.SubcategoryModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: the categories screen. */
public class CategoryTest extends AppTestBase {
    /**
     * Replaced before every test by openScreen, so no test sees another test's screen or binding.
     */
    private CategoryActivity activity;
    private CategoryBinding binding;

    @Before
    public void openScreen() {
        // setup() takes the activity through creation and resume, so its binding and lists exist
        // as soon as get() returns.
        activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        binding = activity.getBinding();
        // Rows are read by index from here on, so the list must first hold its five rows: four
        // default categories plus the trailing new-category entry.
        awaitCategories(5);
    }

    private void awaitCategories(int count) {
        // Only the adapter's count is checked, so callers that care which rows are present read
        // them afterwards.
        awaitMain(() -> binding.categoryList.getAdapter().getItemCount() == count);
    }

    private View category(int i) {
        return row(binding.categoryList, i);
    }

    /** Opens the category dialog from the "new category" entry, the last row. */
    private Dialog openNewCategoryDialog() {
        RecyclerView list = binding.categoryList;
        // The entry's index comes from the adapter count rather than a fixed number, so this still
        // finds it after a category has been added.
        category(list.getAdapter().getItemCount() - 1).findViewById(R.id.clNewCategory).performClick();
        // This is whichever dialog was shown last, so it is the new-category dialog only if the
        // click above actually opened one.
        return ShadowDialog.getLatestDialog();
    }

    private static void save(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.edtCategory)).setText(name);
        dialog.findViewById(R.id.tvSave).performClick();
        // The checks that callers make on the dialog and the table come after this idle() call.
        idle();
    }

    private static String error(Dialog dialog) {
        // The text is read whether or not the error view is visible, so callers compare it with an
        // expected message instead of checking visibility.
        return ((TextView) dialog.findViewById(R.id.tvError)).getText().toString();
    }

    /** Rename or Delete through the menu icon's popup. */
    private void popup(int row, int action) {
        category(row).findViewById(R.id.ivMore).performClick();
        // The popup is found as the application's latest popup window, and action must be an id
        // inside it, such as R.id.tvRename or R.id.tvDelete.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(action).performClick();
    }

    @Test
    public void listsCategoriesCardsAndOpensThem() {
        assertEquals("Corporate", ((TextView) category(0).findViewById(R.id.tvCategoryName)).getText().toString());
        // Default categories, such as Corporate in row 0, show no menu icon, unlike the user-made
        // ones checked in later tests.
        assertEquals(View.GONE, category(0).findViewById(R.id.ivMore).getVisibility());
        assertEquals(View.VISIBLE, category(4).findViewById(R.id.clNewCategory).getVisibility());
        // two random templates of each default category
        assertEquals(8, binding.randomCategoryList.getAdapter().getItemCount());

        row(binding.randomCategoryList, 0).performClick();
        Intent compose = nextStarted(activity);
        assertEquals(SendMailActivity.class.getName(), compose.getComponent().getClassName());
        // The first random card must open compose with a positive template id and a non-empty
        // template name.
        assertTrue(compose.getIntExtra("SUB_CATEGORYID", 0) > 0);
        assertFalse(compose.getStringExtra("SUB_CATEGORY_NAME").isEmpty());

        category(1).findViewById(R.id.ivBgCategory).performClick();
        Intent templates = nextStarted(activity);
        assertEquals(SubCategoryActivity.class.getName(), templates.getComponent().getClassName());
        // Row 1 is the Business category, so its id, name and icon extra are all 2.
        assertEquals(2, templates.getIntExtra("CATEGORYID", 0));
        assertEquals("Business", templates.getStringExtra("CATEGORY_NAME"));
        assertEquals(2, templates.getIntExtra("CATEGORY_ICON_NAME", 0));

        android.widget.ImageView back = binding.toolbarBinding.ivEnd;
        // The end icon is matched by the resource it was created from, which confirms it is the
        // back arrow before its click is shown to finish the screen.
        assertEquals(R.drawable.ic_back, shadowOf(back.getDrawable()).getCreatedFromResId());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addRejectsEmptyAndDuplicateNamesThenInserts() {
        Dialog dialog = openNewCategoryDialog();
        // Two spaces count as empty, and "CORPORATE" clashes with "Corporate", so the test expects
        // names to be trimmed and compared without regard to case; the dialog stays open after
        // both errors.
        save(dialog, "  ");
        assertEquals(activity.getString(R.string.enter_category_name), error(dialog));
        save(dialog, "CORPORATE");
        assertEquals(activity.getString(R.string.category_exists), error(dialog));
        assertTrue(dialog.isShowing());

        save(dialog, "Travel");
        assertFalse(dialog.isShowing());
        // A valid name closes the dialog, and Travel takes row 4, just ahead of the entry, with
        // its menu icon shown because it is user-made.
        awaitCategories(6);
        assertEquals("Travel", ((TextView) category(4).findViewById(R.id.tvCategoryName)).getText().toString());
        assertEquals(View.VISIBLE, category(4).findViewById(R.id.ivMore).getVisibility());
        // the first icon of the grid, number 5, is the one selected
        assertEquals(5, iconOf("Travel"));
    }

    private int iconOf(String name) {
        Cursor cursor = EmailDatabase.Companion.getInstance(activity)
                .query("SELECT categoryicon FROM CategoryTable WHERE categoryname = ?", new Object[]{name});
        // moveToFirst's result is not checked, so a name missing from the table fails at getInt
        // rather than returning a value.
        cursor.moveToFirst();
        int icon = cursor.getInt(0);
        cursor.close();
        return icon;
    }

    @Test
    public void renameKeepsItsOwnNameWithAnotherIcon() {
        // Inserted straight through the DAO with icon 7, the model's last argument, so the rename
        // dialog must load that icon.
        dao().insertCategory(new CategoryModel(0, "Travel", 1, 7));
        awaitCategories(6);
        popup(4, R.id.tvRename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Travel", ((EditText) dialog.findViewById(R.id.edtCategory)).getText().toString());
        RecyclerView icons = dialog.findViewById(R.id.rvCatIcon);
        // icon 7 is the third of the grid (icons 5 to 19) and starts selected
        assertEquals(activity.getDrawable(R.drawable.drawable_selected_border).getConstantState(),
                row(icons, 2).getBackground().getConstantState());
        // Grid row 4 is icon 9 (icons start at 5); saving under the category's own name must not
        // be rejected as a duplicate, and only the icon changes.
        row(icons, 4).performClick();
        save(dialog, "Travel");
        assertFalse(dialog.isShowing());
        assertEquals(9, iconOf("Travel"));
    }

    @Test
    public void deleteTakesTheTemplatesWithIt() {
        dao().insertCategory(new CategoryModel(0, "Travel", 1, 6));
        awaitCategories(6);
        // isCategoryExists returns the category's id by name, and 0 when there is none, which is
        // what the final checks rely on.
        int travel = dao().isCategoryExists("travel");
        dao().insertSubCategory(new SubcategoryModel(
                0, travel, "Trip", "Trip", "Body", false));
        popup(4, R.id.tvDelete);
        // Delete first asks for confirmation, and only the confirm dialog's own tvDelete removes
        // the category.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        awaitCategories(5);
        assertEquals(0, dao().isCategoryExists("travel"));
        // The template stored under Travel's id is gone too, so deleting a category also removes
        // its templates.
        assertEquals(0, dao().isSubCategoryExists("trip", travel));
    }

    /** Shows a window of the list one row high, scrolled to the given position, as a finger does. */
    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition only records the request; measuring and laying out at 480 by 60 makes
        // the grid build a one-row window there, recycling row views as it moves.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 60);
    }

    @Test
    public void reboundRowsShowTheirOwnItem() {
        // Travel with one template gives six category rows and, in a fresh screen, nine random
        // cards.
        dao().insertCategory(new CategoryModel(0, "Travel", 1, 6));
        dao().insertSubCategory(new SubcategoryModel(
                0, dao().isCategoryExists("travel"), "Trip", "Trip", "Body", false));
        awaitCategories(6);
        // a row that showed the removable Travel, then the new-category entry
        CategoryAdapter categories = (CategoryAdapter) binding.categoryList.getAdapter();
        CategoryAdapter.CategoryViewHolder row = categories.createViewHolder(binding.categoryList, 0);
        categories.bindViewHolder(row, 4);
        // The same holder shows Travel, whose menu icon is visible, and is then rebound to the
        // entry, so the icon must be hidden again instead of kept from the previous row.
        categories.bindViewHolder(row, 5);
        assertEquals(View.GONE, row.getBinding().ivMore.getVisibility());

        // a card that showed a Business template, then Travel's, the fifth category's
        RecyclerView list = Robolectric.buildActivity(CategoryActivity.class).setup().get()
                .getBinding().randomCategoryList;
        CategoryAdapter2 cards = (CategoryAdapter2) list.getAdapter();
        assertEquals(9, cards.getItemCount());
        CategoryAdapter2.CategoryViewHolder card = cards.createViewHolder(list, 0);
        cards.bindViewHolder(card, 2);
        // Rebinding from a Business card at position 2 to Travel's at position 8 must clear the
        // title and apply the purple background rather than keep the earlier look.
        cards.bindViewHolder(card, 8);
        assertEquals("", card.getBinding().tvCategoryTitle.getText().toString());
        assertEquals(activity.getDrawable(R.drawable.drawable_slider_purple_item_bg).getConstantState(),
                card.getBinding().container.getBackground().getConstantState());

        // the icon tapped stays the one marked when the grid scrolls away and back
        RecyclerView icons = openNewCategoryDialog().findViewById(R.id.rvCatIcon);
        scrollTo(icons, 0);
        // Position 3 is icon 8; scrolling to the last position, 14, recycles the first rows, and
        // scrolling back must mark only position 3 with a background.
        icons.getLayoutManager().findViewByPosition(3).performClick();
        scrollTo(icons, 14);
        scrollTo(icons, 0);
        for (int i = 0; i < 5; i++) {
            assertEquals(i == 3, icons.getLayoutManager().findViewByPosition(i).getBackground() != null);
        }
    }
}
