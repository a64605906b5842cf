/*
 * Shows a list of categories in a RecyclerView and forwards taps on each row to the host context,
 * which must implement CategoryClickListener. Each row is either the "new category" tile, with its
 * icons hidden and its own click area shown, or a regular category with an icon and an optional
 * menu button. setCategories swaps in a whole new list and redraws every row.
 */
package app.iconlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCategoryBinding
import app.ui.AppUtils
import com.evmerel.emailwriting.datalayers.database.model.CategoryModel
import app.callbacks.CategoryClickListener
import com.module.R

class CategoryAdapter(lstCategory: ArrayList<CategoryModel>, private val context: Context) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>(){
    private var categories = lstCategory
    /**
     * The cast runs at construction, so a context that does not implement CategoryClickListener
     * throws ClassCastException before any row is bound.
     */
    private var listener : CategoryClickListener = context as CategoryClickListener

    inner class CategoryViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    fun setCategories(lstCategory: ArrayList<CategoryModel>) {
        /**
         * The caller's list is kept by reference, and notifyDataSetChanged rebinds every visible
         * row rather than animating individual changes.
         */
        categories = lstCategory
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder : CategoryViewHolder, position : Int) {
        val categoryModel = categories[position]
        holder.binding.tvCategoryName.text = categoryModel.categoryname

        // An id of -1 marks the "new category" entry
        if(categoryModel.categoryid == -1) {
            // INVISIBLE hides the icons but keeps their layout space, unlike the GONE used for the
            // menu button.
            holder.binding.ivCategory.visibility = View.INVISIBLE
            holder.binding.ivBgCategory.visibility = View.INVISIBLE
            holder.binding.ivMore.visibility = View.GONE
            holder.binding.clNewCategory.visibility = View.VISIBLE
        }else {
            holder.binding.clNewCategory.visibility = View.GONE
            // Only an isremovable value of exactly 1 shows the menu button; any other value hides
            // it.
            if(categoryModel.isremovable == 1) {
                holder.binding.ivMore.visibility = View.VISIBLE
            }else {
                holder.binding.ivMore.visibility = View.GONE
            }
            holder.binding.ivCategory.visibility = View.VISIBLE
            holder.binding.ivBgCategory.visibility = View.VISIBLE
            // The drawable is looked up by name, so a categoryicon of 3 resolves to
            // "ic_category_3"; getIdentifier returns 0 when no such resource exists.
            holder.binding.ivCategory.setImageResource(context.resources.getIdentifier("ic_category_" + categoryModel.categoryicon, context.getString(
                R.string.drawable),context.packageName))
            AppUtils.setCategoryIcon(
                holder.binding.ivCategory,
                categoryModel.categoryicon, context,
                com.evmerel.emailwriting.R.drawable.drawable_purple_circle_bg
            )
        }

        // Listeners are set again on every bind because holders are recycled, and each lambda
        // captures the model for this position.
        holder.binding.ivMore.setOnClickListener {
            listener.onCategoryMenu(it, categoryModel, holder.binding.ivMore.height)
        }

        holder.binding.ivBgCategory.setOnClickListener {
            listener.onCategorySelected(categoryModel.categoryid, false, categoryModel.categoryname, categoryModel.categoryicon)
        }

        holder.binding.clNewCategory.setOnClickListener {
            // The new-category tile always reports id 0 with the flag set to true and an empty
            // name.
            listener.onCategorySelected( 0,  true, "")
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int):CategoryViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }
}
