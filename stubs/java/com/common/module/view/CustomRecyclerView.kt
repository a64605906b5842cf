/*
 * Stand-in for the maker's common module (com.common.module), which is not published: a RecyclerView
 * that shows an empty view, filled by setEmptyData, in its place while its adapter has no items.
 */
package com.common.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.module.R

class CustomRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private var emptyView: View? = null
    private var isLoading = false

    private val observer = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        getAdapter()?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        updateEmptyView()
    }

    fun setEmptyView(view: View?) {
        emptyView = view
        updateEmptyView()
    }

    /** Title and icon only; the action is hidden. */
    fun setEmptyData(title: String, icon: Int, isLoading: Boolean) {
        fillEmptyView(title, null, null, icon, isLoading, null)
    }

    /** Title, description and an action that runs onAction. */
    fun setEmptyData(
        title: String, description: String, action: String, icon: Int, isLoading: Boolean, onAction: () -> Unit
    ) {
        fillEmptyView(title, description, action, icon, isLoading, onAction)
    }

    private fun fillEmptyView(
        title: String, description: String?, action: String?, icon: Int, isLoading: Boolean, onAction: (() -> Unit)?
    ) {
        this.isLoading = isLoading
        emptyView?.let { view ->
            view.findViewById<TextView>(R.id.tvEmptyTitle).text = title
            view.findViewById<ImageView>(R.id.ivEmptyIcon).setImageResource(icon)
            setTextOrHide(view.findViewById(R.id.tvEmptyDescription), description)
            val actionView = view.findViewById<TextView>(R.id.tvEmptyAction)
            setTextOrHide(actionView, action)
            actionView.setOnClickListener { onAction?.invoke() }
        }
        updateEmptyView()
    }

    private fun setTextOrHide(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    /** While loading neither shows; after it, the empty view stands in for an empty list. */
    private fun updateEmptyView() {
        val empty = (adapter?.itemCount ?: 0) == 0
        emptyView?.visibility = if (empty && !isLoading) View.VISIBLE else View.GONE
        visibility = if (empty) View.GONE else View.VISIBLE
    }
}
