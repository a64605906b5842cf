/*
 * Hosts the category screen: it lists the user's email categories from the database and shows a
 * strip of random sample subcategories, with banner and interstitial ads. Database category rows
 * reach the adapter through an observer, which swaps in the new list and appends a placeholder.
 * Taps on adapter items come back through the listener callbacks to open a subcategory screen,
 * start the send-mail screen or show the add, edit and delete dialogs. Writes go straight to the
 * DAO and the on-screen list is refreshed only by the observer. The shouldShowAd flag decides
 * whether leaving the screen shows an interstitial.
 */
package com.evmerel.emailwriting.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseActivity
import app.callbacks.ActivityViewContract
import app.callbacks.AdCallback
import app.callbacks.CategoryClickListener
import app.callbacks.CategoryItemCallback
import app.iconlist.CategoryAdapter
import app.iconlist.CategoryAdapter2 as SubcategoryAdapter
import app.ui.ActivityResultCodes
import app.ui.ActivityUtils
import app.ui.DialogUtils.showCategoryDialog
import app.ui.DialogUtils.showCategoryPopup
import app.ui.DialogUtils.showDeleteDialog
import com.evmerel.emailwriting.R
import app.binding.CategoryBinding as ActivityCategoryBinding
import com.evmerel.emailwriting.datalayers.database.EmailDatabase
import com.evmerel.emailwriting.datalayers.database.model.CategoryModel
import com.evmerel.emailwriting.datalayers.database.model.SubcategoryModel

class CategoryActivity : BaseActivity<ActivityCategoryBinding>(ActivityCategoryBinding::inflate), ActivityViewContract,
    View.OnClickListener, CategoryClickListener, CategoryItemCallback, AdCallback {

    /**
     * Replaced wholesale each time the observer fires, so it holds only the latest database list
     * plus the placeholder.
     */
    private var categoryList = arrayListOf<CategoryModel>()
    private lateinit var categoryAdapter: CategoryAdapter
    private var database: EmailDatabase? = null // Database instance
    /**
     * Overwritten in init; it becomes 0 if the database is null.
     */
    private var defaultCategoryCount = 4 // Default categories count

    companion object {

        /**
         * Handle send mail result
         */
        private fun handleSendMailResult(
            activity: CategoryActivity,
            result: ActivityResult
        ) {
            // The launching flag is cleared whatever the result; only a success code turns the
            // back-press ad on again.
            BaseActivity.setLaunchingActivity(false)
            if (result.resultCode == ActivityResultCodes.getSuccessResultCode()) {
                activity.shouldShowAd = true
            }
        }

        /**
         * Handle category list updates
         */
        private fun onCategoriesChanged(
            activity: CategoryActivity,
            list: List<CategoryModel>
        ) {
            // This clear runs on the old list object, before the reference is switched to the list
            // from the database.
            activity.categoryList.clear()
            activity.categoryList = list as ArrayList<CategoryModel>
            // Append a placeholder item with id -1 to the end of the list
            activity.categoryList.add(
                CategoryModel(
                    -1,
                    "",
                    0,
                    0
                )
            )
            activity.categoryAdapter.setCategories(activity.categoryList)
        }
    }


    /**
     * Filled once by addCategoryIcons during init; a second call would append all fifteen icons
     * again.
     */
    private var iconResIds = arrayListOf<Int>() // List to store icon resource IDs
    /**
     * Set to false when another screen is launched from here; within this class, only a success
     * result from the send-mail screen sets it back to true.
     */
    private var shouldShowAd: Boolean = true // Flag to determine if ads should be shown

    /**
     * Add predefined category icons to the list
     */
    private fun addCategoryIcons() {
        iconResIds.apply {
            add(R.drawable.ic_category_5)
            add(R.drawable.ic_category_6)
            add(R.drawable.ic_category_7)
            add(R.drawable.ic_category_8)
            add(R.drawable.ic_category_9)
            add(R.drawable.ic_category_10)
            add(R.drawable.ic_category_11)
            add(R.drawable.ic_category_12)
            add(R.drawable.ic_category_13)
            add(R.drawable.ic_category_14)
            add(R.drawable.ic_category_15)
            add(R.drawable.ic_category_16)
            add(R.drawable.ic_category_17)
            add(R.drawable.ic_category_18)
            add(R.drawable.ic_category_19)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Initialize the activity
     */
    private fun init() {
        // The order matters: database and defaultCategoryCount must be set before the subcategory
        // strip is built, and categoryAdapter must exist before observeCategories, because the
        // observer callback uses it.
        setUpAds()
        database = EmailDatabase.Companion.getInstance(this)
        defaultCategoryCount = database?.emailDao()?.getDefaultCategoryCount(0) ?: 0
        setUpClickListeners()
        setUpToolbar()
        setUpCategoryList()
        addCategoryIcons()
        setUpSubcategoryList()
        observeCategories()
    }

    /**
     * Observe category changes from the database
     */
    private fun observeCategories() {
        // The observer uses this activity as lifecycle owner, so inserts, updates and deletes made
        // elsewhere in this class reach the list through here.
        database?.let { emailDatabase ->
            emailDatabase.emailDao().getAllCategory().observe(this) { list ->
                onCategoriesChanged(this, list)
            }
        }
    }

    /**
     * Set up the list of random subcategories
     */
    private fun setUpSubcategoryList() {
        val templateList = arrayListOf<SubcategoryModel>()
        database?.let { emailDatabase ->
            for (i in 1..(defaultCategoryCount + 1)) {
                val data = emailDatabase.emailDao().getRandomSubcategoryList(i)
                templateList.addAll(data)
            }
        }
        // With no database, the strip still gets an adapter, but its list is empty.
        binding.randomCategoryList.adapter = SubcategoryAdapter(templateList, this)
    }

    /**
     * Set up the category list
     */
    private fun setUpCategoryList() {
        categoryAdapter = CategoryAdapter(categoryList, this)
        binding.categoryList.adapter = categoryAdapter
    }

    /**
     * Initialize ads
     */
    private fun setUpAds() {
        ActivityUtils.loadBannerAd(this, binding.adsBinding.container)
        ActivityUtils.loadInterstitialAd(this)
    }

    /**
     * Set up click listeners
     */
    private fun setUpClickListeners() {
        binding.toolbarBinding.ivEnd.setOnClickListener(this)
    }

    /**
     * Set up the toolbar
     */
    private fun setUpToolbar() {
        binding.toolbarBinding.tvToolbarTitle.text =
            getString(R.string.categoryScTitle)
    }

    /**
     * Handle back button click
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed runs first, so the interstitial is requested while this screen is
        // closing.
        if (shouldShowAd) {
            ActivityUtils.showInterstitialAd(this)
        }
    }


    override fun onClick(v: View?) {
        if (v == binding.toolbarBinding.ivEnd) {
            onBackPressed()
        }
    }

    override fun getCallback(): ActivityViewContract? {
        return this
    }

    override fun onComplete() {
        // Runs setUpAds again, reloading both the banner and the interstitial.
        setUpAds()
    }


    // Launcher for sending email
    private val sendMailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSendMailResult(this, result)
        }

    /**
     * Handle when a subcategory is selected
     */
    override fun onCategoryClick(subCategoryId: Int, subCategoryName: String) {
        // Turned off here so that returning without a success result leaves the back-press ad
        // disabled.
        shouldShowAd = false
        val intent = Intent(this, SendMailActivity::class.java).apply {
            putExtra("SUB_CATEGORYID", subCategoryId)
            putExtra("SUB_CATEGORY_NAME", subCategoryName)
        }
        sendMailLauncher.launch(intent)
    }

    /**
     * Handle category edit action
     */
    override fun onEditCategory(categoryModel: CategoryModel) {
        showCategoryDialog(
            this, categoryModel, true,
            iconResIds,
            defaultCategoryCount
        )
    }

    /**
     * Handle category click action
     */
    override fun onCategorySelected(
        categoryId: Int,
        isAll: Boolean,
        categoryName: String,
        iconIndex: Int,
    ) {
        // When isAll is true, an empty add dialog is opened (model null, update false) and the
        // other arguments are ignored.
        if (isAll) {
            showCategoryDialog(
                this, null,
                false,
                iconResIds,
                defaultCategoryCount
            )
        } else {
            shouldShowAd = false
            val intent = Intent(this, SubCategoryActivity::class.java).apply {
                putExtra("CATEGORYID", categoryId)
                putExtra("CATEGORY_NAME", categoryName)
                putExtra("CATEGORY_ICON_NAME", iconIndex)
            }
            // Launched through BaseActivity.launchActivity with no result callback, so
            // shouldShowAd stays false after coming back.
            launchActivity(intent)
        }
    }

    /**
     * Handle category delete action
     */
    override fun onDeleteCategory(categoryModel: CategoryModel) {
        showDeleteDialog(
            this,
            getString(R.string.deleteCategory),
            getString(R.string.are_you_sure_you_want_to_delete)
        ) { isDelete, dialog ->
            if (isDelete) {
                // The list on screen is not touched directly; the observer refreshes it once the
                // row is gone. The dialog is dismissed only on confirm.
                database?.emailDao()?.deleteCategory(categoryModel.categoryid)
                dialog.dismiss()
            }
        }
    }

    /**
     * Handle category save action
     */
    override fun onSaveCategory(
        edtCategoryName: String,
        categoryIcon: Int,
        tvError: AppCompatTextView,
        updateDialog: Dialog,
        isUpdate: Boolean,
        model: CategoryModel?,
    ) {
        // The name is lowercased before the lookup; a result of 0 is treated as no match, any
        // other value as the id of the category that has the name.
        val isCategoryExists =
            database?.emailDao()?.isCategoryExists(edtCategoryName.lowercase())
        when {
            // The empty check comes first, so a blank name never gets as far as the duplicate
            // check.
            edtCategoryName.isEmpty() -> tvError.text =
                getString(R.string.enter_category_name)

            // A match on the edited category's own id is allowed: renaming category 7 to its
            // current name returns 7, which equals model.categoryid. For a new category, model is
            // null, so any nonzero id such as 3 falls through to the exists error.
            isCategoryExists == 0 || isCategoryExists == model?.categoryid -> {
                tvError.text = null
                if (isUpdate) {
                    // Update mode expects a non-null model, which onEditCategory always passes; it
                    // is changed in place before being written.
                    model!!.categoryicon = categoryIcon
                    model.categoryname = edtCategoryName
                    database?.emailDao()?.updateCategory(model)
                } else {
                    database?.emailDao()?.insertCategory(
                        CategoryModel(
                            categoryname = edtCategoryName,
                            categoryicon = categoryIcon
                        )
                    )
                }
                // Dismissed only on a successful save; both error branches keep the dialog open so
                // the user can correct the name.
                updateDialog.dismiss()
            }

            else -> tvError.text = getString(R.string.category_exists)
        }
    }

    /**
     * Show the popup menu for a category
     */
    override fun onCategoryMenu(view: View, categoryModel: CategoryModel, anchorHeight: Int) {
        showCategoryPopup(view, this, anchorHeight, categoryModel)
    }

}
