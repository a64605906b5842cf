/*
 * Binds SubcategoryModel items to fixed-size cards that show the subject and body, coloured and
 * labelled by category id, and passes card taps to the hosting context. The constructor casts that
 * context to CategoryClickListener, so it must implement that interface. onCreateViewHolder sizes
 * each card from SCREEN_WIDTH. onBindViewHolder fills in the text, hands styling to
 * applyCategoryStyle and wires the tap.
 */
package app.iconlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSliderviewBinding
import com.common.module.utils.SCREEN_WIDTH
import com.evmerel.emailwriting.R
import com.evmerel.emailwriting.datalayers.database.model.SubcategoryModel
import app.callbacks.CategoryClickListener

class CategoryAdapter2(
    private var lstRandomCategory: ArrayList<SubcategoryModel>,
    private val context: Context
) : RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder>() {
    /**
     * Set once in init; every card tap goes through this listener.
     */
    private val listener: CategoryClickListener
    
    init {
        // If the context does not implement CategoryClickListener, this cast throws
        // ClassCastException when the adapter is built.
        listener = context as CategoryClickListener
        
    }

    class CategoryViewHolder(val binding: ItemSliderviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        /**
         * position runs from 0 to getItemCount() - 1, indexing straight into the backing list.
         */
        val subCategory = lstRandomCategory.get(position)
        holder.binding.tvSubCategoryTitle.text = subCategory.subject
        holder.binding.tvBody.text = subCategory.body
        /**
         * Only ids 1 to 4 get their own colour and label; other ids get the layout's purple style
         * with no label, so a recycled card keeps nothing of its last item.
         */
        subCategory.categoryid.let {
            // Mapping ids outside 1..4 to 1 means applyCategoryStyle always gets an id it has a
            // branch for. For example, id 7 is styled like id 1.
            applyCategoryStyle(
                holder.binding.tvCategoryTitle,
                holder.binding.container, if (it in 1..4) it else 1
            )
            // This must come after applyCategoryStyle, because that call writes the id 1 label,
            // which this line then blanks.
            if (it !in 1..4) holder.binding.tvCategoryTitle.text = ""
        }
        /**
         * The click listener is set again on every bind, so a recycled card reports the item it
         * now shows and not an earlier one.
         */
        holder.binding.container.setOnClickListener {
            // A null subject makes the tap do nothing, since the listener call needs a non-null
            // subject.
            subCategory.subject?.let { subject ->
                listener.onCategoryClick(subCategory.subcategoryid, subject)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            ItemSliderviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        // Inflating with the parent but without attaching gives the root layout params of the
        // parent's type, so they can be edited here before the holder is returned.
        val layoutParams: ViewGroup.LayoutParams = binding.root.getLayoutParams()
        // Item is 45% of the screen wide and 35% taller than wide
        val width = SCREEN_WIDTH * 45 / 100
        // Integer arithmetic truncates each step. A SCREEN_WIDTH of 1080 gives a width of 486 and
        // a height of 486 + 170 = 656.
        val height = (width + width * 35 / 100)
        layoutParams.width = width
        layoutParams.height = height
        binding.root.layoutParams = layoutParams
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return lstRandomCategory.size
    }

    /**
     * Sets four things: the title background, the card background, the title text colour and the
     * label text. An id without a branch changes nothing, which is why onBindViewHolder limits ids
     * to 1..4.
     */
    private fun applyCategoryStyle(
        view: AppCompatTextView,
        layout: ConstraintLayout,
        categoryId: Int
    ) {
        when (categoryId) {
            1 -> {
                view.background =
                    ContextCompat.getDrawable(context, R.drawable.drawable_purple_title_item_bg)
                layout.background =
                    ContextCompat.getDrawable(context, R.drawable.drawable_slider_purple_item_bg)
                view.setTextColor(context.getColor(com.module.R.color.purpleBorderColor))
                view.text = context.getString(com.module.R.string.corporate)
            }

            2 -> {
                view.background =
                    ContextCompat.getDrawable(context, R.drawable.drawable_red_title_item_bg)
                layout.background =
                    ContextCompat.getDrawable(context, R.drawable.drawable_slider_red_item_bg)
                view.setTextColor(context.getColor(com.module.R.color.redBorderColor))
                view.text = context.getString(com.module.R.string.business)
            }

            3 -> {
                view.background =
                    ContextCompat.getDrawable(context, R.drawable.drawable_green_title_item_bg)
                layout.background =
                    ContextCompat.getDrawable(context, R.drawable.drawable_slider_green_item_bg)
                view.setTextColor(context.getColor(com.module.R.color.greenCountColor))
                view.text = context.getString(com.module.R.string.personal)
            }

            4 -> {
                view.background =
                    ContextCompat.getDrawable(context, R.drawable.drawable_orange_title_item_bg)
                layout.background =
                    ContextCompat.getDrawable(context, R.drawable.drawable_slider_orange_item_bg)
                view.setTextColor(context.getColor(com.module.R.color.orangeTextColor))
                view.text = context.getString(com.module.R.string.general)
            }
        }
    }
}
