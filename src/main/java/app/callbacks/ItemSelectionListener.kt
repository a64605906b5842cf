/*
 * SubCategoryAdapter calls these: onSubCategoryChosen on a tap outside selection,
 * onItemSelectionChanged on a tap in selection or the long press that starts it, and onItemDelete
 * from the delete area.
 */
package app.callbacks

import com.evmerel.emailwriting.datalayers.database.model.SubcategoryModel

/** Taps, selection and swipe deletion on the template list of a category. */
interface ItemSelectionListener {
    fun onSubCategoryChosen(subCategoryId: Int, subCategoryName: String)

    fun onItemSelectionChanged(subCategory: SubcategoryModel, position: Int)

    fun onItemDelete(subCategory: SubcategoryModel)
}
