/*
 * Shows one category's templates in a RecyclerView and reports taps, selection and swipe deletion
 * to the hosting context as ItemSelectionListener. lstSubCategory is what the rows show and
 * allSubCategories is what the search filter looks through; both start as the same list, and
 * filter results replace only the shown one. Selection mode and the category icon apply to the
 * whole adapter, so changing either rebinds every row. Search mode, which the host sets, only
 * blocks entering selection.
 */
package app.iconlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSubcategoryBinding
import app.callbacks.ItemSelectionListener
import app.ui.AppUtils
import com.evmerel.emailwriting.R
import com.evmerel.emailwriting.datalayers.database.model.SubcategoryModel
import java.util.Locale

/**
 * Lists the templates of one category. A long press starts selection, a swipe reveals the delete
 * action; rows of a default category take that category's colour.
 */
class SubCategoryAdapter(
    private var lstSubCategory: ArrayList<SubcategoryModel>,
    private val context: Context,
    private val defaultCategoryCount: Int
) : RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder>(), Filterable {
    // The context must implement ItemSelectionListener.
    private val listener: ItemSelectionListener = context as ItemSelectionListener
    // Full list the filter searches in
    private var allSubCategories: ArrayList<SubcategoryModel> = lstSubCategory
    /**
     * Stays 0 until setCategoryIcon is called; 0 is outside 1..defaultCategoryCount, so rows use
     * colorPrimary until then.
     */
    private var categoryIcon = 0
    private var isMultiSelectionMode = false
    private var isSearchMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        val binding = ItemSubcategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubCategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return lstSubCategory.size
    }

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        val subCategory = lstSubCategory[position]
        holder.binding.tvSubCategoryName.text = subCategory.subject
        // With defaultCategoryCount 4, icon 3 takes AppUtils.getCategoryColor(context, 3), while
        // icon 0 or 5 falls back to colorPrimary.
        holder.binding.ivRedLine.setColorFilter(
            if (categoryIcon in 1..defaultCategoryCount) AppUtils.getCategoryColor(context, categoryIcon)
            else ContextCompat.getColor(context, R.color.colorPrimary)
        )
        // Both branches set every view they touch, because a recycled row may last have been bound
        // in the other mode.
        if (isMultiSelectionMode) {
            holder.binding.ivMove.visibility = View.GONE
            holder.binding.ivSelect.visibility = View.VISIBLE
            holder.binding.ivSelect.setImageResource(if (subCategory.isSelected) R.drawable.ic_select else R.drawable.ic_unselect)
            holder.binding.clSubCategory.background = ContextCompat.getDrawable(
                context, if (subCategory.isSelected) R.drawable.drawable_selection_bg else R.drawable.drawable_sentmail_bg
            )
            // No swipe to delete while selecting
            holder.binding.container.setEnabledSwipe(false)
        } else {
            holder.binding.container.setEnabledSwipe(true)
            holder.binding.clSubCategory.background = ContextCompat.getDrawable(context, R.drawable.drawable_sentmail_bg)
            holder.binding.ivSelect.visibility = View.GONE
            holder.binding.ivMove.visibility = View.VISIBLE
        }

        // Listeners are set again on every bind, so each click captures the item now shown in this
        // row.
        holder.binding.clDelete.setOnClickListener {
            listener.onItemDelete(subCategory)
        }
        holder.binding.clSubCategory.setOnClickListener {
            if (isMultiSelectionMode) {
                // adapterPosition is read when the click happens, not when the row was bound.
                listener.onItemSelectionChanged(subCategory, holder.adapterPosition)
            } else {
                listener.onSubCategoryChosen(subCategory.subcategoryid, subCategory.subject)
            }
        }
        holder.binding.clSubCategory.setOnLongClickListener {
            // Searching locks selection; a long press during selection does nothing more.
            if (!isSearchMode && !isMultiSelectionMode) {
                // The flag is set before notifyDataSetChanged so that the rebind shows select
                // icons with swipe off on every row; the pressed item is then reported as the
                // first selection.
                isMultiSelectionMode = true
                notifyDataSetChanged()
                listener.onItemSelectionChanged(subCategory, holder.adapterPosition)
            }
            true
        }
    }

    fun setCategoryIcon(icon: Int) {
        categoryIcon = icon
        notifyDataSetChanged()
    }

    /**
     * Pass true to replace the list searched by the filter; false only changes what is shown.
     */
    fun setItems(list: ArrayList<SubcategoryModel>, addToFilterList: Boolean) {
        // setItems(list, true) after a data change makes both fields that list. setItems(matches,
        // false) from the filter leaves allSubCategories on the full list, so the next query
        // searches every item again.
        lstSubCategory = list
        if (addToFilterList) {
            allSubCategories = list
        }
        notifyDataSetChanged()
    }

    fun setSearchMode(isSearching: Boolean) {
        isSearchMode = isSearching
    }

    /** Leaves selection mode; the items keep their isSelected values. */
    fun refreshSelection() {
        isMultiSelectionMode = false
        notifyDataSetChanged()
    }

    /** Unselects every item and leaves selection mode. */
    fun resetSelection() {
        // Only the shown list is cleared; during a search that is the filtered list, so items
        // outside it keep isSelected.
        lstSubCategory.forEach { it.isSelected = false }
        refreshSelection()
    }

    override fun getFilter(): Filter {
        return filter
    }

    private val filter = object : Filter() {
        // Runs on the Filter's worker thread and only reads allSubCategories; the new matches list
        // changes nothing in the adapter until publishResults.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val matches = ArrayList<SubcategoryModel>()
            // The query arrives lowercased; an empty query matches every item.
            allSubCategories.filterTo(matches) { it.subject.lowercase(Locale.ROOT).contains(constraint.toString()) }
            // For subjects Leave Request and Meeting, query lea keeps only Leave Request, because
            // each subject is lowercased with Locale.ROOT before contains.
            val filterResults = FilterResults()
            filterResults.values = matches
            return filterResults
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Runs on the main thread. false keeps allSubCategories as the full list for the next
            // query.
            setItems(results.values as ArrayList<SubcategoryModel>, false)
        }
    }

    class SubCategoryViewHolder(val binding: ItemSubcategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
