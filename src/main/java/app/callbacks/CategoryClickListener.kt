/*
 * Three callbacks from the category lists: choosing a category (iconIndex is 0 when the caller
 * leaves it out), opening a template by id and name, and opening a category's menu anchored on a
 * view.
 */
package app.callbacks

import android.view.View
import com.evmerel.emailwriting.datalayers.database.model.CategoryModel

/** Taps in the category list and on the template cards of the categories screen. */
interface CategoryClickListener {
    /** isAll is true for the "new category" entry. */
    fun onCategorySelected(categoryId: Int, isAll: Boolean, categoryName: String, iconIndex: Int = 0)

    fun onCategoryClick(subCategoryId: Int, subCategoryName: String)

    fun onCategoryMenu(view: View, categoryModel: CategoryModel, anchorHeight: Int)
}
