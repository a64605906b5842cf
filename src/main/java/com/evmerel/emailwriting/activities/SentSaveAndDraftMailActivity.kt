/*
 * Lists the mails of one folder, chosen by the "COME_FROM" extra ("SENT", "SAVED" or "DRAFT"), and
 * lets the user search, multi-select and delete them, toggle the saved flag, or open one in
 * SentDraftSavedPreviewActivity. init runs its steps in a fixed order: the database and comeFrom
 * must be set before the toolbar, adapter and loading use them, and the adapter must exist before
 * loadMails calls updateList. Sent and saved mails are read once. Drafts are observed, so each
 * change passes through onMailsLoaded. mailList holds the unfiltered mails, while the adapter
 * keeps its own displayed rows, so every removal is applied to both. selectedCount and allSelected
 * must stay in step with the isSelected flags on mailList.
 */
package com.evmerel.emailwriting.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.base.BaseActivity
import app.binding.SentSaveDraftMailBinding
import app.callbacks.ActivityViewContract
import app.callbacks.MailClickListener
import app.iconlist.SentMailAdapter
import app.ui.ActivityUtils
import app.ui.AppUtils
import app.ui.DialogUtils
import com.evmerel.emailwriting.R
import com.evmerel.emailwriting.datalayers.database.EmailDatabase
import com.evmerel.emailwriting.datalayers.database.model.MailModel

/**
 * Receives view clicks through View.OnClickListener and row events from SentMailAdapter through
 * MailClickListener.
 */
class SentSaveAndDraftMailActivity : BaseActivity<SentSaveDraftMailBinding>(SentSaveDraftMailBinding::inflate), ActivityViewContract, View.OnClickListener,
    MailClickListener {

    private lateinit var sentMailAdapter: SentMailAdapter
    private var database: EmailDatabase? = null
    /**
     * Number of mails in mailList whose isSelected is true; raised and lowered in onMailSelect,
     * set to the list size or 0 by toggleSelectAll, and reset after a bulk delete.
     */
    private var selectedCount = 0
    /**
     * Decides which branch the next toggleSelectAll takes and which select-all icon is shown.
     */
    private var allSelected = false
    /**
     * The reference is replaced, not refilled, by loadMails and onMailsLoaded, so the adapter is
     * handed the new list each time.
     */
    private var mailList: ArrayList<MailModel> = ArrayList()
    private var comeFrom = ""
    /**
     * Cleared once a mail is opened, so that returning from the preview and pressing back skips
     * the interstitial.
     */
    private var showAdOnBack = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        setupBanner()
        database = EmailDatabase.Companion.getInstance(this)
        readComeFrom()
        setUpToolbar()
        setupClicks()
        setupAdapter()
        loadMails()
        setupSearch()
    }

    override fun getCallback(): ActivityViewContract? {
        return this
    }

    private fun setupBanner() {
        ActivityUtils.loadBannerAd(this, binding.layoutBanner.container)
        ActivityUtils.loadInterstitialAd(this)
    }

    private fun setupAdapter() {
        // Any other comeFrom value gives an empty message, the same fallback used for the toolbar
        // title.
        val emptyMessage = when (comeFrom) {
            "SENT" -> getString(R.string.emptySent)
            "SAVED" -> getString(R.string.emptySaved)
            "DRAFT" -> getString(R.string.emptyDraft)
            else -> ""
        }
        sentMailAdapter = SentMailAdapter(mailList, this, comeFrom)
        // The recycler view shows this placeholder view when the adapter has no rows.
        binding.rvSentMail.setEmptyView(findViewById<View>(R.id.rvEmptyViewSentMail))
        binding.rvSentMail.setEmptyData(emptyMessage, R.drawable.ic_add_subcategory, false)

        binding.rvSentMail.setAdapter(sentMailAdapter)

    }

    private fun setUpToolbar() {

        // ---------------- Set title based on comeFrom ----------------
        val title = when (comeFrom) {
            "SENT" -> getString(R.string.sentMail)
            "SAVED" -> getString(R.string.savedMail)
            "DRAFT" -> getString(R.string.draftMail)
            else -> ""
        }

        binding.tbMain.tvToolbarTitle.text = title

        // ---------------- Initial UI states ----------------

        binding.tbMain.ivSearch.visibility = View.VISIBLE

        // ---------------- Hint for search ----------------
        binding.tbMain.edtSearchSubCategory.setHint(getString(R.string.searchMail))
    }

    private fun setupSearch() {
        binding.tbMain.edtSearchSubCategory.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterMails(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun filterMails(s: CharSequence?) {
        // Trims and lowercases the text before filtering, so "  Hello " is filtered as "hello".
        val query = s?.trim().toString().lowercase()
        sentMailAdapter.filter.filter(query)
    }
    private fun setupClicks() {
        binding.tbMain.ivBack.setOnClickListener(this)
        binding.tbMain.ivSearch.setOnClickListener(this)
        binding.tbMain.ivCloseSearch.setOnClickListener(this)
        binding.tbMain.ivSelectAll.setOnClickListener(this)
        binding.tbMain.ivDelete.setOnClickListener(this)
    }

    private fun enterSearchMode() {
        // Row selection is locked while searching and unlocked again in closeSearch.
        sentMailAdapter.setSelectionLocked(true)
        binding.tbMain.edtSearchSubCategory.visibility = View.VISIBLE
        binding.tbMain.edtSearchSubCategory.requestFocus()
        AppUtils.showKeyboard(this)

        binding.tbMain.ivSearch.visibility = View.GONE
        binding.tbMain.tvToolbarTitle.visibility = View.GONE
        binding.tbMain.ivCloseSearch.visibility = View.VISIBLE
    }

    private fun closeSearch() {

        sentMailAdapter.setSelectionLocked(false)

        binding.tbMain.edtSearchSubCategory.visibility = View.GONE
        binding.tbMain.ivSearch.visibility = View.VISIBLE
        binding.tbMain.tvToolbarTitle.visibility = View.VISIBLE
        binding.tbMain.ivCloseSearch.visibility = View.GONE

        // Hands the full mailList back to the adapter so rows hidden by the last query reappear.
        sentMailAdapter.updateList(mailList, true)

        // Clearing the text fires onTextChanged with an empty query, which filters on the restored
        // list.
        binding.tbMain.edtSearchSubCategory.text?.clear()
        AppUtils.hideKeyboard(this, binding.tbMain.edtSearchSubCategory)
    }

    /**
     * Flips between selecting every mail and clearing every selection. Example: with 3 mails, 1
     * selected and allSelected false, the else branch marks all 3 and sets selectedCount to 3. A
     * second call clears all flags and leaves selection mode.
     */
    private fun toggleSelectAll() {

        if (allSelected) {

            // UNSELECT ALL
            mailList.forEach {
                if (it.isSelected == true) {
                    it.isSelected = false
                }
            }

            binding.tbMain.ivSelectAll.setImageResource(R.drawable.ic_unselect)
            allSelected = false

            //  Hide delete & select icon
            showNormalToolbar()

            // Exit selection mode
            selectedCount  = 0
            sentMailAdapter.exitSelectionMode()

        } else {

            //  SELECT ALL
            mailList.forEach {
                if (it.isSelected == false) {
                    it.isSelected = true
                }
            }

            binding.tbMain.ivSelectAll.setImageResource(R.drawable.ic_select)
            allSelected = true
            selectedCount  = mailList.size
        }

        // A full refresh is used because any row's flag may have changed.
        sentMailAdapter.notifyDataSetChanged()
    }
    private fun showDeleteConfirm() {
        DialogUtils.showDeleteDialog(
            this,
            getString(R.string.deleteMails),
            getString(R.string.are_you_sure_you_want_to_delete_mails)
        ) { isConfirmed, dialog ->

            if (isConfirmed) {
                dialog.dismiss()


                // delete all selected items
                var i = 0
                while (mailList.size > i) {
                    if (mailList[i].isSelected == true) {

                        //  delete from DB
                        database?.emailDao()?.deleteMail(mailList[i])

                        //  remove from list
                        mailList.removeAt(i)
                        sentMailAdapter.removeItem(i)

                        //  update adapter safely
                        sentMailAdapter.notifyItemRemoved(i)
                        i--
                    }
                    i++
                }

                // Every selected mail is gone at this point, so the counters restart from zero.
                selectedCount = 0
                allSelected = false


                //  normalize UI
                sentMailAdapter.exitSelectionMode()
                showNormalToolbar()

                // Search is hidden when nothing is left to search.
                if (mailList.isEmpty()) {
                    binding.tbMain.ivSearch.visibility = View.GONE
                }
            }
        }

    }
    private fun readComeFrom() {
        val extras = intent.extras
        // If the extra is absent, calling toString on null gives the text "null", which matches no
        // folder, so the title stays empty and no mails are loaded.
        comeFrom = extras?.getString("COME_FROM").toString()
    }

    private fun loadMails() {

        database?.let { emailDatabase ->
            when (comeFrom) {
                "SENT" -> {
                    // Reads the sent mails once. The result is cast to ArrayList so it can be
                    // changed in place.
                    mailList = emailDatabase.emailDao().getAllSentMail(1) as ArrayList<MailModel>

                    if(mailList.isEmpty()) {
                        binding.tbMain.ivSearch.visibility = View.GONE
                    }
                    // Pushes the freshly loaded list into the adapter, which setupAdapter created
                    // with the earlier empty list.
                    sentMailAdapter.updateList(mailList, true)
                }

                "SAVED" -> {
                    mailList = emailDatabase.emailDao().getAllSavedMail(1) as ArrayList<MailModel>

                    if(mailList.isEmpty()) {
                        binding.tbMain.ivSearch.visibility = View.GONE
                    }
                    sentMailAdapter.updateList(mailList, true)
                }

                "DRAFT" -> {
                    // Observed with this activity as the lifecycle owner, so each new draft list
                    // from the database replaces the displayed one.
                    emailDatabase.emailDao().getAllDraftMail(0)
                        .observe(this) { draftMailList -> onMailsLoaded(draftMailList) }

                }
            }
        }
    }

    private fun onMailsLoaded(newMailModelList: List<MailModel>?) {
        // Empties the previous list object before the reference moves to the new one.
        mailList.clear()
        mailList = newMailModelList as ArrayList<MailModel>
        if(mailList.isEmpty()) {
            binding.tbMain.ivSearch.visibility = View.GONE
        }
        sentMailAdapter.updateList(mailList, true)
        // An open search keeps showing only the mails that match its query.
        if (binding.tbMain.edtSearchSubCategory.visibility == View.VISIBLE) {
            filterMails(binding.tbMain.edtSearchSubCategory.text)
        }
    }
    override fun onMailClick(mailModel: MailModel) {
        // Resets any row left swiped open before leaving the screen.
        sentMailAdapter.refreshSwipedItem()
        showAdOnBack = false

        val intent = Intent(this, SentDraftSavedPreviewActivity::class.java)
        intent.putExtra("MAIL_MODEL", mailModel)
        intent.putExtra("COME_FROM", comeFrom)
        launchActivity(intent)
    }


    private fun showSelectionUi() {
        binding.tbMain.ivSearch.visibility = View.GONE
        binding.tbMain.ivSelectAll.visibility = View.VISIBLE
        binding.tbMain.ivDelete.visibility = View.VISIBLE
    }
    /**
     * Flips one mail's selection and keeps the count and the select-all icon in step. Example:
     * with 4 mails and 3 selected, selecting the fourth makes selectedCount 4, equal to the size,
     * so the select icon is shown and allSelected becomes true. Deselecting down to 0 leaves
     * selection mode.
     */
    override fun onMailSelect(mailModel: MailModel, position: Int) {
        if (mailModel.isSelected == true) {
            allSelected = false
            selectedCount--
            mailModel.isSelected = false
            binding.tbMain.ivSelectAll.setImageResource(R.drawable.ic_unselect)
            if (selectedCount == 0) {
                showNormalToolbar()
                sentMailAdapter.exitSelectionMode()
            } else {
                showSelectionUi()
            }
        } else if (mailModel.isSelected == false) {
            selectedCount++
            showSelectionUi()
            mailModel.isSelected = true
            // All Item Selected
            if (selectedCount == mailList.size) {
                binding.tbMain.ivSelectAll.setImageResource(R.drawable.ic_select)
                allSelected = true
            } else {
                allSelected = false
                binding.tbMain.ivSelectAll.setImageResource(R.drawable.ic_unselect)
            }
        }

        // Only this row is redrawn to show its new selection state.
        sentMailAdapter.notifyItemChanged(position)
    }

    private fun showNormalToolbar() {
        // Search ON

        binding.tbMain.ivSearch.visibility = View.VISIBLE

        // Delete & Select OFF
        binding.tbMain.ivSelectAll.visibility = View.GONE
        binding.tbMain.ivDelete.visibility = View.GONE
    }

    /**
     * Toggles issavedmail between 1 and 0 and writes the mail back to the database.
     */
    override fun onSaveClick(mailModel: MailModel, position: Int) {
        // update model
        if (mailModel.issavedmail == 1){
            mailModel.issavedmail = 0
        }else{
            mailModel.issavedmail = 1
        }

        // Looks the mail up by object in mailList, because position indexes the adapter's rows,
        // which a search filter may shorten.
        val originalIndex = mailList.indexOf(mailModel)


        //  if SAVED screen, remove item
        if (comeFrom == "SAVED") {
            mailList.removeAt(originalIndex)
            // The adapter's displayed rows are also told to drop the item at position.
            sentMailAdapter.removeItem(position)
            sentMailAdapter.notifyItemRemoved(position)
        }

        //  always update UI
        sentMailAdapter.notifyItemChanged(position)
        // Persists the new flag after the UI has been updated.
        database?.emailDao()?.updateMail(mailModel)

        if(mailList.isEmpty()) {
            binding.tbMain.ivSearch.visibility = View.GONE
        }
    }

    override fun onDeleteClick(mailModel: MailModel, position: Int) {
        // Same lookup as in onSaveClick, because position refers to the adapter's rows, not to
        // mailList.
        val originalIndex = mailList.indexOf(mailModel)
        //  remove item
        mailList.removeAt(originalIndex)

        sentMailAdapter.removeItem(position)

        //  always update UI
        sentMailAdapter.notifyItemRemoved(position)

        // Search is hidden once the last mail is removed.
        if(mailList.isEmpty()) {
            binding.tbMain.ivSearch.visibility = View.GONE
        }
        //delete data from database
        database?.emailDao()?.deleteMail(mailModel)
    }

    /**
     * Back unwinds one state at a time: it closes the search first, then clears the selection, and
     * only then leaves the screen.
     */
    override fun onBackPressed() {
        if (binding.tbMain.edtSearchSubCategory.visibility == View.VISIBLE) {
            // Close search if open
            closeSearch()
        } else if (binding.tbMain.ivSelectAll.visibility == View.VISIBLE) {
            // Unselect mails if selection is active
            allSelected = true
            toggleSelectAll()
        } else {
            // Default back action
            super.onBackPressed()
            // The interstitial is shown on leaving only if no mail was opened during this visit.
            if(showAdOnBack) {
                ActivityUtils.showInterstitialAd(this)
            }
        }
    }

    override fun onClick(view: View?) {
        // Matches the clicked view against the toolbar views held by the binding.
        when (view) {
            binding.tbMain.ivBack -> {
                onBackPressed()
            }

            binding.tbMain.ivCloseSearch -> {
                closeSearch()
            }

            binding.tbMain.ivSearch -> {
                enterSearchMode()
            }

            binding.tbMain.ivSelectAll -> {
                toggleSelectAll()
            }

            binding.tbMain.ivDelete -> {
                showDeleteConfirm()
            }
        }

    }

    /**
     * Loads the banner and the interstitial again when the callback reports completion.
     */
    override fun onComplete() {
        setupBanner()
    }
}
