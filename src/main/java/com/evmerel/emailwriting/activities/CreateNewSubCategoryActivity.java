/*
 * Lets the user add a subcategory, made of a subject and a body, under the category named in the
 * launching intent. onCreate calls init, which loads a banner ad, takes the shared EmailDatabase,
 * reads the category from the extras, sets up a toolbar with a save action, and attaches click
 * listeners and text watchers. As the user types, each watcher shows or hides that field's error.
 * The save action runs saveSubCategory, which checks both fields and asks the DAO whether the
 * subject is already used in the category. Only when every check passes does it insert the row and
 * close the screen. categoryId is read from the intent and later used by saveSubCategory for both
 * the duplicate lookup and the insert.
 */
package com.evmerel.emailwriting.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.evmerel.emailwriting.R;
import com.evmerel.emailwriting.datalayers.database.EmailDatabase;
import com.evmerel.emailwriting.datalayers.database.dao.EmailDao;
import com.evmerel.emailwriting.datalayers.database.model.SubcategoryModel;

import java.util.Locale;

import app.base.BaseActivity;
import app.binding.CreateSubCategoryBinding;
import app.callbacks.ActivityViewContract;
import app.ui.ActivityUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

public final class CreateNewSubCategoryActivity extends BaseActivity<CreateSubCategoryBinding> implements ActivityViewContract, View.OnClickListener {
    private EmailDatabase database;
    private String categoryName = "";
    /**
     * Category the new subcategory belongs to; it is 0 when the intent carries no extras.
     */
    private int categoryId;

    public CreateNewSubCategoryActivity() {
        // The base activity inflates this screen's layout through this function reference to the
        // binding's inflate method.
        super(BindingInflater.INSTANCE);
    }

    private final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // String.valueOf turns a missing name into the text "null" rather than leaving a null
        // field.
        this.categoryName = String.valueOf(extras != null ? extras.getString("CATEGORY_NAME") : null);
        this.categoryId = extras != null ? extras.getInt("CATEGORYID") : 0;
    }

    private final void addTextWatchers() {
        getBinding().subjectInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed first, so typing only spaces counts as empty and shows the
                // subject error straight away.
                toggleErrorVisibility(String.valueOf(s != null ? StringsKt.trim(s) : null), getBinding().subjectError, R.string.subjectError);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getBinding().descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same trimmed check as the subject watcher, driving the description's own error
                // view and message.
                toggleErrorVisibility(String.valueOf(s != null ? StringsKt.trim(s) : null), getBinding().descriptionError, R.string.descriptionError);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private final void setClickListeners() {
        getBinding().toolbarBinding.btnBack.setOnClickListener(this);
        getBinding().toolbarBinding.tvToolbarAction.setOnClickListener(this);
    }

    private final void saveSubCategory() {
        Editable subjectText = getBinding().subjectInput.getText();
        Integer existing = null;
        // Both values are trimmed here, and these trimmed strings are what get checked and stored.
        String subject = String.valueOf(subjectText != null ? StringsKt.trim(subjectText) : null);
        Editable bodyText = getBinding().descriptionInput.getText();
        String body = String.valueOf(bodyText != null ? StringsKt.trim(bodyText) : null);
        EmailDatabase emailDatabase = this.database;
        if (emailDatabase != null) {
            EmailDao emailDao = emailDatabase.emailDao();
            if (emailDao != null) {
                // The subject is lowercased with Locale.ROOT before the lookup, so the text passed
                // to the DAO does not depend on the device language.
                existing = emailDao.isSubCategoryExists(subject.toLowerCase(Locale.ROOT), this.categoryId);
            }
        }
        // The subject must be filled in and not already used in this category
        if (TextUtils.isEmpty(subject)) {
            toggleErrorVisibility(subject, getBinding().subjectError, R.string.subjectError);
        } else if (existing == null || existing != 0) {
            getBinding().subjectError.setVisibility(View.VISIBLE);
            getBinding().subjectError.setText(getString(R.string.subjectExistsError));
        } else if (TextUtils.isEmpty(body)) {
            toggleErrorVisibility(body, getBinding().descriptionError, R.string.descriptionError);
        } else {
            if (emailDatabase != null) {
                EmailDao emailDao = emailDatabase.emailDao();
                if (emailDao != null) {
                    // The trimmed subject is passed twice, once for subject and once for
                    // subjectname, with the body and the category from the intent.
                    emailDao.insertSubCategory(new SubcategoryModel(0, this.categoryId, subject, subject, body, false));
                }
            }
            // The screen closes only on this path; every error path leaves it open for editing.
            finish();
        }
    }

    private final void init() {
        ActivityUtils.loadBannerAd(this, getBinding().adsBinding.container);
        // The database must be assigned before the click listeners are set, because
        // saveSubCategory reads this field when the save action is tapped.
        this.database = EmailDatabase.Companion.getInstance(this);
        readIntentExtras();
        setUpToolbar();
        setClickListeners();
        addTextWatchers();
    }

    /**
     * Shows the message messageRes when text is empty after StringsKt.trim, and hides the view
     * otherwise.
     */
    private final void toggleErrorVisibility(String text, AppCompatTextView errorView, int messageRes) {
        // Callers already pass trimmed text, so this second trim changes nothing for them. An
        // empty result shows the message, for example when a field is cleared.
        if (TextUtils.isEmpty(StringsKt.trim(text).toString())) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(getString(messageRes));
            return;
        }
        // GONE, not INVISIBLE, so the hidden error takes no space in the layout.
        errorView.setVisibility(View.GONE);
    }

    private final void setUpToolbar() {
        Bundle extras = getIntent().getExtras();
        String title = extras != null ? extras.getString("CATEGORY_NAME") : null;
        // Reads the same extra as readIntentExtras and so stores the same categoryId again.
        this.categoryId = extras != null ? extras.getInt("CATEGORYID") : 0;
        getBinding().toolbarBinding.tvToolbarTitle.setText(title);
        getBinding().toolbarBinding.tvToolbarAction.setText(getString(R.string.save));
        getBinding().toolbarBinding.tvToolbarAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_save_subcategory, 0, 0, 0);
        getBinding().toolbarBinding.tvToolbarAction.setVisibility(View.VISIBLE);
    }

    @Override
    public ActivityViewContract getCallback() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // Views are matched by reference against the toolbar's back button and action text; clicks
        // on any other view are ignored.
        if (view == getBinding().toolbarBinding.btnBack) {
            onBackPressed();
        } else if (view == getBinding().toolbarBinding.tvToolbarAction) {
            saveSubCategory();
        }
    }

    @Override
    public void onComplete() {
        // Loads the banner again into the same ad container used by init.
        ActivityUtils.loadBannerAd(this, getBinding().adsBinding.container);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }

    // Reference to the binding's inflate method, handed to the base activity
    static final class BindingInflater extends FunctionReferenceImpl implements Function1 {
        /**
         * One shared instance is enough because the reference holds no state; the constructor
         * passes it to the base activity.
         */
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            // Describes a one-argument reference to the binding's static inflate(LayoutInflater)
            // method.
            super(1, CreateSubCategoryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lapp/binding/CreateSubCategoryBinding;", 0);
        }

        @Override
        public final CreateSubCategoryBinding invoke(Object layoutInflater) {
            // The argument is cast, so anything other than a LayoutInflater throws
            // ClassCastException.
            return CreateSubCategoryBinding.inflate((LayoutInflater) layoutInflater);
        }
    }
}
