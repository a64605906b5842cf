/*
 * Holds typed references to the views of the activity_create_new_sub_category layout: two text
 * inputs, a label and an error text for each input, an included ads layout and an included
 * toolbar. inflate and inflateAndAttach inflate the layout without attaching, add it to the parent
 * only when asked, and hand the root to bind. bind checks every required child in a fixed order
 * and throws on the first one it cannot find, so a returned instance has every field set. The root
 * must be a RelativeLayout, because bind casts it for both rootLayout and containerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.evmerel.emailwriting.R;

public final class CreateSubCategoryBinding implements ViewBinding {
    @NonNull
    public final RootOnlyBinding adsBinding;
    /**
     * The same object as rootLayout; bind fills both from the root view passed in.
     */
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final AppCompatEditText descriptionInput;
    @NonNull
    public final AppCompatTextView descriptionLabel;
    @NonNull
    public final AppCompatTextView descriptionError;
    @NonNull
    public final AppCompatEditText subjectInput;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Typed as SubCategoryToolbarBinding, unlike the ToolbarBinding that CategoryBinding and
     * MainBinding build from the same tbMain ID, so the toolbar included here has its own set of
     * child views.
     */
    @NonNull
    public final SubCategoryToolbarBinding toolbarBinding;
    @NonNull
    public final AppCompatTextView subjectLabel;
    @NonNull
    public final AppCompatTextView subjectError;

    /**
     * The parameter order differs from the order in which the fields are declared, so the call in
     * bind must follow this list when a view is added or removed.
     */
    private CreateSubCategoryBinding(@NonNull RelativeLayout rootLayout,
                                     @NonNull AppCompatEditText descriptionInput,
                                     @NonNull AppCompatEditText subjectInput,
                                     @NonNull RelativeLayout containerLayout,
                                     @NonNull RootOnlyBinding adsBinding,
                                     @NonNull SubCategoryToolbarBinding toolbarBinding,
                                     @NonNull AppCompatTextView descriptionLabel,
                                     @NonNull AppCompatTextView descriptionError,
                                     @NonNull AppCompatTextView subjectLabel,
                                     @NonNull AppCompatTextView subjectError) {
        this.rootLayout = rootLayout;
        this.descriptionInput = descriptionInput;
        this.subjectInput = subjectInput;
        this.containerLayout = containerLayout;
        this.adsBinding = adsBinding;
        this.toolbarBinding = toolbarBinding;
        this.descriptionLabel = descriptionLabel;
        this.descriptionError = descriptionError;
        this.subjectLabel = subjectLabel;
        this.subjectError = subjectError;
    }

    @NonNull
    public static CreateSubCategoryBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in this order: the two inputs, the ads layout, the toolbar, then the
        // four texts. If several views are missing, only the first in that order is reported, and
        // fixing it can reveal the next one on the following run.
        missingId:
        {
            id = R.id.edtDescription;
            AppCompatEditText descriptionInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput != null) {
                id = R.id.edtSubject;
                AppCompatEditText subjectInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                if (subjectInput != null) {
                    // Taken from the root by a cast rather than by a lookup, so it has no null
                    // check; a root that is not a RelativeLayout throws ClassCastException here.
                    RelativeLayout containerLayout = (RelativeLayout) rootView;
                    id = R.id.rlAds;
                    View ads_binding = ViewBindings.findChildViewById(rootView, id);
                    if (ads_binding != null) {
                        // The included layout is bound only after its container is found, so
                        // RootOnlyBinding.bind never receives null from this method.
                        RootOnlyBinding adsBinding = RootOnlyBinding.bind(ads_binding);
                        // Uses the com.module resource ID, so the included toolbar must keep that
                        // module's ID for the lookup to succeed.
                        id = com.module.R.id.tbMain;
                        View tb_main = ViewBindings.findChildViewById(rootView, id);
                        if (tb_main != null) {
                            SubCategoryToolbarBinding toolbarBinding = SubCategoryToolbarBinding.bind(tb_main);
                            id = R.id.tvDescription;
                            AppCompatTextView descriptionLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (descriptionLabel != null) {
                                id = R.id.tvDescriptoinError;
                                AppCompatTextView descriptionError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (descriptionError != null) {
                                    id = R.id.tvSubject;
                                    AppCompatTextView subjectLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subjectLabel != null) {
                                        id = R.id.tvSubjectError;
                                        AppCompatTextView subjectError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subjectError != null) {
                                            // Reached only when all eight lookups have succeeded,
                                            // so each NonNull field of the new instance holds a
                                            // found view or binding.
                                            return new CreateSubCategoryBinding((RelativeLayout) rootView,
                                                    descriptionInput, subjectInput, containerLayout, adsBinding, toolbarBinding,
                                                    descriptionLabel, descriptionError, subjectLabel, subjectError);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; id then holds the ID of the view that was not found,
        // and getResourceName turns it into its "package:type/name" form.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CreateSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static CreateSubCategoryBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets a non-null parent supply layout params without
        // adding the view. The view joins the parent only through addView below.
        View root = inflater.inflate(R.layout.activity_create_new_sub_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
