/*
 * Shows the subcategories stored for one category, whose id, name and icon arrive as intent
 * extras, and keeps the list in step with a database query that it observes. init runs the setup
 * in a fixed order, because the adapter must exist before the extras are read and the category id
 * must be known before the query starts. The shared subCategories list is read and changed by the
 * observer, the selection handlers and deletion. selectedCount and allSelected track the selection
 * and decide which toolbar icons show. Back press first leaves search mode, then clears any
 * selection, and only then closes the screen.
 */
package com.evmerel.emailwriting.activities

import app.iconlist.SubCategoryAdapter
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseActivity
import com.evmerel.emailwriting.R
import com.evmerel.emailwriting.datalayers.database.EmailDatabase
import com.evmerel.emailwriting.datalayers.database.model.SubcategoryModel
import app.binding.ActivitySubCategoryBinding
import app.callbacks.ActivityViewContract
import app.callbacks.ItemSelectionListener
import java.util.ArrayList
import java.util.Locale
import app.ui.ActivityResultCodes
import app.ui.ActivityUtils
import app.ui.AppUtils
import app.ui.DialogUtils

class SubCategoryActivity : BaseActivity<ActivitySubCategoryBinding>(ActivitySubCategoryBinding::inflate), ItemSelectionListener, ActivityViewContract,
    View.OnClickListener {
    /**
     * Registered as a field initializer so it exists before the activity starts; every result,
     * whatever its code, goes to onSendMailResult.
     */
    private val sendMailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult? -> this.onSendMailResult(result!!) })
    private lateinit var subCategoryAdapter: SubCategoryAdapter
    private var database: EmailDatabase? = null
    /**
     * Starts empty, then is replaced by each list the database observer delivers, so deletions and
     * selection flags act on that delivered list.
     */
    private var subCategories = ArrayList<SubcategoryModel>()
    private var allSelected = false
    private var selectedCount = 0
    private var categoryId = 0
    /**
     * The initial 4 is overwritten in init by the database count, or by 0 when no database
     * instance is available.
     */
    private var defaultCategoryCount = 4
    private var categoryName: String = ""
    /**
     * Cleared once any send-mail result returns, which stops the interstitial from showing when
     * this screen is left.
     */
    private var backPressAdEnabled: Boolean = true

    override fun getCallback(): ActivityViewContract = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        loadAds()
        database = EmailDatabase.Companion.getInstance(this)
        // Must run before setupAdapter, because the adapter receives this count in its
        // constructor.
        defaultCategoryCount = database?.emailDao()?.getDefaultCategoryCount(0) ?: 0
        setupAdapter()
        // Must follow setupAdapter, since it calls setCategoryIcon on the lateinit adapter, and
        // must come before observeSubCategories, whose query uses categoryId.
        readIntentExtras()
        setUpToolbar()
        setClickListeners()
        observeSubCategories()
        setupSearch()
        updateAddButtonVisibility()
    }

    private fun setupAdapter() {
        subCategoryAdapter = SubCategoryAdapter(subCategories, this, defaultCategoryCount)
        binding.rvSubCategory.setEmptyView(findViewById(R.id.rvEmptyViewSubCategory))
        binding.rvSubCategory.setAdapter(subCategoryAdapter)
    }

    private fun readIntentExtras() {
        val extras = intent.extras
        categoryName = extras?.getString("CATEGORY_NAME").toString()
        // With no extras, categoryId falls back to 0 and the icon resource to 0.
        categoryId = extras?.getInt("CATEGORYID") ?: 0
        val categoryIconRes = extras?.getInt("CATEGORY_ICON_NAME") ?: 0
        subCategoryAdapter.setCategoryIcon(categoryIconRes)
    }

    private fun setUpToolbar() {
        binding.tbMain.tvToolbarTitle.text = categoryName
        binding.tbMain.ivSearch.visibility = View.VISIBLE
    }

    private fun observeSubCategories() {
        database?.let {
            // The observer is bound to this activity's lifecycle, and each emission fully replaces
            // the shown list.
            it.emailDao().getAllSubCategory(categoryId)
                .observe(this) { list ->
                    this.onSubCategoriesLoaded(
                        list
                    )
                }
        }
    }

    private fun onSubCategoriesLoaded(list: List<SubcategoryModel>?) {
        subCategories.clear()
        // clear empties the previous list object before the reference is switched to the newly
        // delivered list.
        subCategories = list as ArrayList<SubcategoryModel>

        // With no entries, the empty view carries its own action that opens the create screen, so
        // the add button and search icon are hidden.
        if (subCategories.isEmpty()) {
            binding.rvSubCategory.setEmptyData(
                getString(R.string.noTemplateFoundFound),
                getString(R.string.startAddingTemplates),
                getString(R.string.addCategory),
                R.drawable.ic_add_subcategory,
                false
            ) {
                openCreateSubCategory() }

            binding.btnAdd.visibility = View.GONE
            binding.tbMain.ivSearch.visibility = View.GONE
        } else {
            // With entries present, the add button goes back to the category-id rule instead of
            // staying hidden.
            updateAddButtonVisibility()
            binding.tbMain.ivSearch.visibility = View.VISIBLE
            binding.rvSubCategory.setEmptyData(getString(R.string.noEmailFound), R.drawable.ic_add_subcategory, false)
        }
        subCategoryAdapter.setItems(subCategories, true)
    }

    /**
     * For example, with defaultCategoryCount 4, categoryId 3 hides the button and categoryId 5
     * shows it.
     */
    private fun updateAddButtonVisibility() {
        // Hide if within default count
        binding.btnAdd.visibility =
            if (this.categoryId <= defaultCategoryCount) View.GONE else View.VISIBLE
    }

    private fun setClickListeners() {
        binding.tbMain.ivBack.setOnClickListener(this)
        binding.btnAdd.setOnClickListener(this)
        binding.tbMain.ivSearch.setOnClickListener(this)
        binding.tbMain.ivCloseSearch.setOnClickListener(this)
        binding.tbMain.ivDelete.setOnClickListener(this)
        binding.tbMain.ivSelectAll.setOnClickListener(this)
    }

    /**
     * Views are matched by identity against the bound toolbar and button views; any other view is
     * ignored.
     */
    override fun onClick(v: View) {
        if (v == binding.tbMain.ivBack) {
            onBackPressed()
        } else if (v == binding.btnAdd) {
            openCreateSubCategory()
        } else if (v == binding.tbMain.ivCloseSearch) {
            exitSearchMode()
        } else if (v == binding.tbMain.ivSearch) {
            enterSearchMode()
        } else if (v == binding.tbMain.ivSelectAll) {
            toggleSelectAll()
        } else if (v == binding.tbMain.ivDelete) {
            confirmDeleteSelected()
        }
    }

    /**
     * Swaps the title and search icon for the search field and close icon, then focuses the field
     * and opens the keyboard.
     */
    private fun enterSearchMode() {
        subCategoryAdapter.setSearchMode(true)
        binding.tbMain.edtSearchSubCategory.visibility = View.VISIBLE
        binding.tbMain.edtSearchSubCategory.requestFocus()
        AppUtils.showKeyboard(this)
        binding.tbMain.ivSearch.visibility = View.GONE
        binding.tbMain.tvToolbarTitle.visibility = View.GONE
        binding.tbMain.ivCloseSearch.visibility = View.VISIBLE
    }

    private fun exitSearchMode() {
        subCategoryAdapter.setSearchMode(false)
        binding.tbMain.edtSearchSubCategory.visibility = View.GONE
        binding.tbMain.ivSearch.visibility = View.VISIBLE
        binding.tbMain.tvToolbarTitle.visibility = View.VISIBLE
        binding.tbMain.ivCloseSearch.visibility = View.GONE

        // Restores the full list in the adapter. Clearing the text afterwards also fires the
        // TextWatcher, which filters with an empty query.
        subCategoryAdapter.setItems(subCategories, false)
        binding.tbMain.edtSearchSubCategory.text?.clear()
        AppUtils.hideKeyboard(this, binding.tbMain.edtSearchSubCategory)
    }

    private fun loadAds() {
        ActivityUtils.loadBannerAd(this, binding.adLayout.container)
        ActivityUtils.loadInterstitialAd(this)
    }

    private fun setupSearch() {
        binding.tbMain.edtSearchSubCategory.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The query is trimmed and lowercased with Locale.ROOT, so "  Leave " is filtered
                // as "leave".
                subCategoryAdapter.filter.filter(s?.trim().toString().lowercase(Locale.ROOT)) }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Search mode and selection are reset before launching, so the list is back to normal when the
     * user returns.
     */
    override fun onSubCategoryChosen(subCategoryId: Int, subCategoryName: String) {
        exitSearchMode()
        subCategoryAdapter.resetSelection()
        val intent = Intent(this, SendMailActivity::class.java)
        intent.putExtra("SUB_CATEGORYID", subCategoryId)
        intent.putExtra("SUB_CATEGORY_NAME", subCategoryName)
        sendMailLauncher.launch(intent)
    }

    /**
     * Flips the tapped item and keeps selectedCount in step. With 3 items, selecting the third
     * raises the count to 3, which equals the size, so the icon becomes ic_select and allSelected
     * becomes true. Deselecting one drops the count to 2 and resets the icon. At 0 the default
     * toolbar returns.
     */
    override fun onItemSelectionChanged(subCategory: SubcategoryModel, position: Int) {
        if (subCategory.isSelected) {
            allSelected = false
            selectedCount--
            subCategory.isSelected = false
            binding.tbMain.ivSelectAll.setImageResource(R.drawable.ic_unselect)
            if (selectedCount == 0) {
                showDefaultToolbar()
                subCategoryAdapter.refreshSelection()
            } else {
                showSelectionActions()
            }
        } else {
            selectedCount++
            showSelectionActions()
            subCategory.isSelected = true
            if (selectedCount == subCategories.size) {
                binding.tbMain.ivSelectAll.setImageResource(R.drawable.ic_select)
                allSelected = true
            } else {
                allSelected = false
                binding.tbMain.ivSelectAll.setImageResource(R.drawable.ic_unselect)
            }
        }
        subCategoryAdapter.notifyItemChanged(position)
    }

    private fun showSelectionActions() {
        binding.tbMain.ivSearch.visibility = View.GONE
        binding.tbMain.ivSelectAll.visibility = View.VISIBLE
        binding.tbMain.ivDelete.visibility = View.VISIBLE
    }

    private fun showDefaultToolbar() {
        binding.tbMain.ivSearch.visibility = View.VISIBLE
        binding.tbMain.ivSelectAll.visibility = View.GONE
        binding.tbMain.ivDelete.visibility = View.GONE
    }

    /**
     * Only reachable while the select-all icon is visible, so the select branch does not need to
     * show the selection actions again.
     */
    private fun toggleSelectAll() {
        if (allSelected) {
            for (subCategory in subCategories) {
                if (subCategory.isSelected) subCategory.isSelected = false
            }
            binding.tbMain.ivSelectAll.setImageResource(R.drawable.ic_unselect)
            allSelected = false
            showDefaultToolbar()
            this.selectedCount = 0
            subCategoryAdapter.refreshSelection()
        } else {
            for (subCategory in subCategories) {
                if (!subCategory.isSelected) subCategory.isSelected = true
            }
            binding.tbMain.ivSelectAll.setImageResource(R.drawable.ic_select)
            allSelected = true
            this.selectedCount = subCategories.size
        }
        subCategoryAdapter.notifyDataSetChanged()
    }

    /**
     * Deletes through the DAO only; subCategories is left unchanged here.
     */
    override fun onItemDelete(subCategory: SubcategoryModel) {
        database?.emailDao()?.deleteSubCategory(subCategory)
    }

    private fun confirmDeleteSelected() {
        DialogUtils.showDeleteDialog(
            this, getString(R.string.deleteSubCategory),
            getString(R.string.are_you_sure_you_want_to_delete_subcategory)
        ) { isDelete: Boolean, dialog: Dialog ->
            if (isDelete) {
                dialog.dismiss()
                // Example: for [A*, B*, C], A is removed at i=0 and i becomes 0 again, so B, now
                // at index 0, is also removed, and C stays.
                var i = 0
                while (subCategories.size > i) {
                    if (subCategories[i].isSelected) {
                        database?.emailDao()?.deleteSubCategory(subCategories[i])
                        subCategories.removeAt(i)
                        // Step back so the item shifted into this index is not skipped
                        i--
                    }
                    i++
                }
                selectedCount = 0
                allSelected = false
                subCategoryAdapter.refreshSelection()
                showDefaultToolbar()
                // When every entry has been deleted there is nothing to search, so the search icon
                // stays hidden.
                if (subCategories.isEmpty()) {
                    binding.tbMain.ivSearch.visibility = View.GONE
                }
            }
        }
    }

    private fun openCreateSubCategory() {
        subCategoryAdapter.resetSelection()
        val intent = Intent(this, CreateNewSubCategoryActivity::class.java)
        intent.putExtra("CATEGORYID", categoryId)
        intent.putExtra("CATEGORY_NAME", categoryName)
        launchActivity(intent)
        // Runs after the launch, so search mode is cleared before the user comes back.
        exitSearchMode()
    }

    private fun onSendMailResult(result: ActivityResult) {
        // The result's code and data are ignored; any return disables the back-press ad and calls
        // setResultOk.
        backPressAdEnabled = false
        ActivityResultCodes.setResultOk()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back press undoes the most recent mode first: an open search field, then an active
        // selection, and only then the screen itself.
        if (binding.tbMain.edtSearchSubCategory.visibility == View.VISIBLE) {
            exitSearchMode()
        } else if (binding.tbMain.ivSelectAll.visibility == View.VISIBLE) {
            // Setting allSelected to true makes toggleSelectAll take its clearing branch, so every
            // item is deselected whatever the current count.
            allSelected = true
            toggleSelectAll()
        } else {
            super.onBackPressed()
            if (backPressAdEnabled) {
                ActivityUtils.showInterstitialAd(this)
            }
        }
    }

    /**
     * Reloads both the banner and the interstitial ad whenever this callback fires.
     */
    override fun onComplete() {
        loadAds()
    }
}
