/*
 * Extends SaveCategoryListener, so one implementer handles both saving from the dialog and
 * renaming or deleting from the popup.
 */
package app.callbacks

import com.evmerel.emailwriting.datalayers.database.model.CategoryModel

/** The rename and delete actions of a category's popup, and saving from the category dialog. */
interface CategoryItemCallback : SaveCategoryListener {
    fun onEditCategory(categoryModel: CategoryModel)

    fun onDeleteCategory(categoryModel: CategoryModel)
}
