/*
 * Declares the single save callback, which receives the typed name and icon number together with
 * the dialog's error view and the dialog itself. It also receives isUpdate and a model that may be
 * null.
 */
package app.callbacks

import android.app.Dialog
import androidx.appcompat.widget.AppCompatTextView
import com.evmerel.emailwriting.datalayers.database.model.CategoryModel

/** Save in the category dialog: the listener shows errors in tvError and dismisses the dialog. */
interface SaveCategoryListener {
    fun onSaveCategory(
        edtCategoryName: String,
        categoryIcon: Int,
        tvError: AppCompatTextView,
        updateDialog: Dialog,
        isUpdate: Boolean,
        model: CategoryModel?,
    )
}
