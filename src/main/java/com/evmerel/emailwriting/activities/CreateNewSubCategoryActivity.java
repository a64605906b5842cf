package com.evmerel.emailwriting.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.evmerel.emailwriting.R;
import com.evmerel.emailwriting.datalayers.database.EmailDatabase;
import com.evmerel.emailwriting.datalayers.database.dao.EmailDao;
import com.evmerel.emailwriting.datalayers.database.model.SubcategoryModel;

import java.util.Locale;

import base.BaseActivity;
import app.binding.CreateSubCategoryBinding;
import interfaces.ActivityViewContract;
import app.ui.ActivityUtils;
import w3.g_2;

/**
 * Screen that adds a subcategory to the category whose id and name arrive as intent extras. Saving
 * is triggered from the toolbar action.
 */
public final class CreateNewSubCategoryActivity extends BaseActivity<CreateSubCategoryBinding> implements ActivityViewContract, View.OnClickListener {
    private EmailDatabase database;
    private String categoryName = "";
    private int categoryId;

    public CreateNewSubCategoryActivity() {
        super(BindingInflater.INSTANCE);
    }

    private final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // String.valueOf(null) yields the text "null", so a missing bundle or CATEGORY_NAME extra
        // leaves categoryName as "null", not "".
        this.categoryName = String.valueOf(extras != null ? extras.getString("CATEGORY_NAME") : null);
        Bundle extras2 = getIntent().getExtras();
        // With no bundle, or no CATEGORYID key, the id falls back to 0.
        this.categoryId = extras2 != null ? extras2.getInt("CATEGORYID") : 0;
    }

    private final void addTextWatchers() {
        TextView textView = getBinding().edtSubject;
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CreateNewSubCategoryActivity createNewSubCategoryActivity = CreateNewSubCategoryActivity.this;
                // Runs on every keystroke, so the subject error shows while the field is empty and
                // hides as soon as it is not.
                createNewSubCategoryActivity.toggleErrorVisibility(String.valueOf(s != null ? g_2.u0(s) : null), createNewSubCategoryActivity.getBinding().tvSubjectError, R.string.subjectError);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        TextView textView2 = getBinding().edtDescription;
        textView2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CreateNewSubCategoryActivity createNewSubCategoryActivity = CreateNewSubCategoryActivity.this;
                createNewSubCategoryActivity.toggleErrorVisibility(String.valueOf(s != null ? g_2.u0(s) : null), createNewSubCategoryActivity.getBinding().tvDescriptoinError, R.string.descriptionError);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private final void setClickListeners() {
        getBinding().toolbar.btnBack.setOnClickListener(this);
        getBinding().toolbar.tvToolbarAction.setOnClickListener(this);
    }

    private final void saveSubCategory() {
        Editable text = getBinding().edtSubject.getText();
        Integer num = null;
        String str = String.valueOf(text != null ? g_2.u0(text) : null);
        Editable text2 = getBinding().edtDescription.getText();
        String str2 = String.valueOf(text2 != null ? g_2.u0(text2) : null);
        EmailDatabase emailDatabase = this.database;
        if (emailDatabase != null) {
            EmailDao emailDao = emailDatabase.emailDao();
            if (emailDao != null) {
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the lowercasing the same on every device, so the duplicate
                // lookup does not change with the user's language.
                String lowerCase = str.toLowerCase(locale);
                num = emailDao.isSubCategoryExists(lowerCase, this.categoryId);
            }
        }
        // The subject must be filled in and not already used in this category
        if (TextUtils.isEmpty(str)) {
            AppCompatTextView appCompatTextView = getBinding().tvSubjectError;
            toggleErrorVisibility(str, appCompatTextView, R.string.subjectError);
        } else if (num == null || num.intValue() != 0) {
            getBinding().tvSubjectError.setVisibility(0);
            getBinding().tvSubjectError.setText(getString(R.string.subjectExistsError));
        } else if (TextUtils.isEmpty(str2)) {
            AppCompatTextView appCompatTextView2 = getBinding().tvDescriptoinError;
            toggleErrorVisibility(str2, appCompatTextView2, R.string.descriptionError);
        } else {
            EmailDatabase emailDatabase2 = this.database;
            if (emailDatabase2 != null) {
                EmailDao emailDao2 = emailDatabase2.emailDao();
                if (emailDao2 != null) {
                    // The subject string is stored as both subject and subjectname.
                    emailDao2.insertSubCategory(new SubcategoryModel(0, this.categoryId, str, str, str2, false, 33, null));
                }
            }
            // The screen closes once validation passes, even if the insert was skipped because
            // database or DAO was null.
            finish();
        }
    }

    /**
     * The database must be assigned here before saveSubCategory can look up or insert anything.
     */
    private final void init() {
        ActivityUtils.setUpContainer(this, getBinding().layoutContainer.container);
        this.database = EmailDatabase.Companion.getInstance(this);
        readIntentExtras();
        setUpToolbar();
        setClickListeners();
        addTextWatchers();
    }

    /**
     * Shows the message with id i (VISIBLE is 0) when str is empty after g_2.u0, and hides the
     * view (GONE is 8) otherwise.
     */
    private final void toggleErrorVisibility(String str, AppCompatTextView appCompatTextView, int i) {
        if (TextUtils.isEmpty(g_2.u0(str).toString())) {
            appCompatTextView.setVisibility(0);
            appCompatTextView.setText(getString(i));
            return;
        }
        appCompatTextView.setVisibility(8);
    }

    private final void setUpToolbar() {
        Bundle extras = getIntent().getExtras();
        String string = extras != null ? extras.getString("CATEGORY_NAME") : null;
        Bundle extras2 = getIntent().getExtras();
        // Re-reads the same extra as readIntentExtras, so categoryId ends up with the same value.
        this.categoryId = extras2 != null ? extras2.getInt("CATEGORYID") : 0;
        // Uses the raw extra, so a missing name gives an empty title instead of the "null" held in
        // categoryName.
        getBinding().toolbar.tvToolbarTitle.setText(string);
        getBinding().toolbar.tvToolbarAction.setText(getString(R.string.save));
        getBinding().toolbar.tvToolbarAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_save_subcategory, 0, 0, 0);
        getBinding().toolbar.tvToolbarAction.setVisibility(0);
    }

    @Override
    protected ActivityViewContract getViewContract() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity against the two toolbar views registered in
        // setClickListeners.
        if (view == getBinding().toolbar.btnBack) {
            onBackPressed();
        } else if (view == getBinding().toolbar.tvToolbarAction) {
            saveSubCategory();
        }
    }

    @Override
    public void onComplete() {
        ActivityUtils.setUpContainer(this, getBinding().layoutContainer.container);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }
}
