/*
 * Shows sent, draft or saved mails as swipeable rows, tinted by comeFrom, with a long-press
 * multi-selection mode, one open swipe at a time and text search through Filterable. Save, delete,
 * open and select actions go to the context, which must implement MailClickListener. The filter
 * searches allMails and publishes through updateList with addtoFilterList false, so allMails keeps
 * the full set while lstSentMail holds only the matches. swipedPosition and isMultiSelectionMode
 * are shared by bind calls and the row listeners, and each change to them is followed by a notify
 * call that redraws the affected rows.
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
import app.binding.ItemSentMailBinding
import app.ui.DateUtils.formatDateTime
import com.evmerel.emailwriting.datalayers.database.model.MailModel
import app.callbacks.MailClickListener
import com.evmerel.emailwriting.utils.view.SwipeLayout
import com.module.R
import java.util.Locale

class SentMailAdapter(
    private var lstSentMail: ArrayList<MailModel>,
    private val context: Context,
    private val comeFrom: String
) : RecyclerView.Adapter<SentMailAdapter.SentMailViewHolder>(), Filterable {
    /**
     * Declared lateinit but assigned in init, so it is set before any row can be bound.
     */
    private lateinit var listener: MailClickListener
    // Full list the filter searches in
    private var allMails: ArrayList<MailModel>
    /**
     * -1 means no row is swiped open; otherwise this holds the adapter position of the open row.
     */
    private var swipedPosition: Int = -1
    /**
     * A long-press turns this on; only exitSelectionMode turns it off.
     */
    private var isMultiSelectionMode: Boolean = false
    /**
     * When true, a long-press no longer starts selection mode, but clicks in an already active
     * selection still select.
     */
    private var isSelectionDisabled: Boolean = false

    init {
        // Throws ClassCastException at construction if the context lacks MailClickListener.
        listener = context as MailClickListener
        // This shares the same list instance, not a copy, so a mail removed from the shown list is
        // gone from the filter source too, until updateList replaces one of them.
        allMails = lstSentMail
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SentMailViewHolder {
        val binding = ItemSentMailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SentMailViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return lstSentMail.size
    }

    override fun onBindViewHolder(holder: SentMailViewHolder, position: Int) {
        val mailModel = lstSentMail[position]
        // Only "SENT" writes and shows the time; any comeFrom value other than these three leaves
        // the tint as the layout has it.
        when (comeFrom) {
            "SENT" -> {
                holder.binding.tvTime.text = formatDateTime(mailModel.time?.toLong())
                holder.binding.tvTime.visibility = View.VISIBLE
                holder.binding.ivRedLine.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.redBorderColor
                    )
                )

            }

            "DRAFT" -> {
                holder.binding.ivRedLine.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.orangeTextColor
                    )
                )
            }

            "SAVED" -> {
                holder.binding.ivRedLine.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.greenCountColor
                    )
                )
            }
        }
        // While selecting, the save icon gives way to the check icon, and swipe is turned off so a
        // row cannot be opened for delete.
        if (isMultiSelectionMode) {
            holder.binding.ivSaved.visibility = View.GONE
            holder.binding.ivSelect.visibility = View.VISIBLE
            mailModel.isSelected?.let {
                if (it) {
                    holder.binding.clSentMail.background =
                        ContextCompat.getDrawable(context, com.evmerel.emailwriting.R.drawable.drawable_selection_bg)
                    holder.binding.ivSelect.setImageResource(com.evmerel.emailwriting.R.drawable.ic_select)
                } else {
                    holder.binding.clSentMail.background =
                        ContextCompat.getDrawable(context, com.evmerel.emailwriting.R.drawable.drawable_sentmail_bg)
                    holder.binding.ivSelect.setImageResource(com.evmerel.emailwriting.R.drawable.ic_unselect)
                }
            }
            holder.binding.container.setEnabledSwipe(false)
        } else {
            // The background is reset here because a recycled holder may still carry the selected
            // background from selection mode.
            holder.binding.container.setEnabledSwipe(true)
            holder.binding.clSentMail.background =
                ContextCompat.getDrawable(context, com.evmerel.emailwriting.R.drawable.drawable_sentmail_bg)
            holder.binding.ivSelect.visibility = View.GONE
            holder.binding.ivSaved.visibility = View.VISIBLE
            // Only the value 1 shows the saved icon; any other value, null included, shows the
            // unsaved one.
            if (mailModel.issavedmail == 1) {
                holder.binding.ivSaved.setImageResource(com.evmerel.emailwriting.R.drawable.ic_saved)
            } else {
                holder.binding.ivSaved.setImageResource(com.evmerel.emailwriting.R.drawable.ic_unsaved)
            }
        }

        holder.binding.tvSubject.text = mailModel.subjectname
        // The subject is set first and then replaced: an empty string gets the noSubject resource
        // and a null gets a fixed text.
        mailModel.subjectname?.let {
            if (it.isEmpty()) {
                holder.binding.tvSubject.text = context.getString(R.string.noSubject)
            }
        } ?: run {
            holder.binding.tvSubject.text = "(no subject)"
        }
        holder.binding.tvToMail.text = mailModel.tomail
        holder.binding.ivSaved.setOnClickListener {
            // adapterPosition is read when the click happens, so it follows moves made after this
            // bind.
            listener.onSaveClick(mailModel, holder.adapterPosition)
        }
        holder.binding.clDelete.setOnClickListener {
            // Cleared before the callback so that refreshSwipedItem does not later point at a row
            // being deleted.
            swipedPosition = -1
            listener.onDeleteClick(mailModel, holder.adapterPosition)
        }

        holder.binding.clSentMail.setOnClickListener {
            if (isMultiSelectionMode) {
                // Uses the position captured at bind time, unlike the save and delete callbacks.
                listener.onMailSelect(mailModel, position)
            } else {
                listener.onMailClick(mailModel)
            }
        }

        holder.binding.clSentMail.setOnLongClickListener {
            if (!isSelectionDisabled) {
                if (!isMultiSelectionMode) {
                    isMultiSelectionMode = true
                    // Rebinds every row so all of them switch to select icons and lose swipe
                    // before the first row is reported as selected.
                    notifyDataSetChanged()
                    listener.onMailSelect(mailModel, position)
                }
            }
            // Returning true consumes the long-press even when it does nothing, so no click
            // follows it.
            true
        }
        // Only one item stays swiped open: closing the previous one when another opens
        holder.binding.container.setOnSwipeListener(object : SwipeLayout.SwipeListener{
            override fun onClose() {
                // Clears the record only when this row is the one recorded as open; closing any
                // other row leaves it.
                if (swipedPosition == holder.adapterPosition) {
                    swipedPosition = -1
                }
            }

            override fun onSwipe(number: Int, isOpen: Boolean) {
                // The old value is copied before it is overwritten. With row 2 open, swiping row 5
                // rebinds row 2 and records 5.
                val currentSwipedPosition = swipedPosition
                if (currentSwipedPosition > -1 && swipedPosition != holder.adapterPosition) {
                    notifyItemChanged(currentSwipedPosition)
                }
                swipedPosition = holder.adapterPosition
            }
        })

    }

    /**
     * This does not notify; the caller must signal the removal itself. Rows shared with the
     * filter source were already shrunk by the caller.
     */
    fun removeItem(position: Int) {
        if (lstSentMail !== allMails) lstSentMail.removeAt(position)
    }

    fun setSelectionLocked(isLocked: Boolean) {
        isSelectionDisabled = isLocked
    }

    /**
     * With addtoFilterList true, the new list also becomes the search source; with false, only the
     * shown rows change, as publishResults needs.
     */
    fun updateList(lstSentMail: ArrayList<MailModel>, addtoFilterList: Boolean) {
        this.lstSentMail = lstSentMail
        if (addtoFilterList) {
            this.allMails = lstSentMail
        }
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return filter
    }

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredlist: ArrayList<MailModel> = ArrayList()
            if (constraint.isEmpty()) {
                // Even with no constraint the result is a new list, so afterwards the shown list
                // is a separate instance from allMails.
                filteredlist.addAll(allMails)
            } else {
                // A mail that matches on both subject and address is added only once, because of
                // the contains checks.
                for (mail in allMails) {
                    if (mail.subjectname?.lowercase(Locale.ROOT)
                            ?.contains(constraint.toString()) == true && !filteredlist.contains(mail)
                    ) {
                        filteredlist.add(mail)
                    }
                    if (mail.tomail?.lowercase(Locale.ROOT)
                            ?.contains(constraint.toString()) == true && !filteredlist.contains(mail)
                    ) {
                        filteredlist.add(mail)
                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.values = filteredlist
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The cast holds because performFiltering always stores an ArrayList<MailModel> in
            // values.
            updateList(results.values as ArrayList<MailModel>, false)
        }

    }

    /**
     * Rebinds the row recorded as swiped but keeps swipedPosition as it is.
     */
    fun refreshSwipedItem() {
        if (swipedPosition > -1) {
            notifyItemChanged(swipedPosition)
        }
    }

    fun exitSelectionMode() {
        // Rebinds all rows into normal mode; the isSelected flags on the models are left
        // unchanged.
        isMultiSelectionMode = false
        notifyDataSetChanged()
    }

    class SentMailViewHolder(val binding: ItemSentMailBinding) :
        RecyclerView.ViewHolder(binding.root)
}
