/*
 * Holds typed references to the views of the activity_category layout, built either by inflating
 * that layout or from a root view that already exists. inflate and inflateAndAttach inflate
 * without attaching, add the root to the parent only on request, then pass it to bind. bind looks
 * up each required child by ID and wraps the two included layouts in their own bindings. It then
 * either returns a filled instance or throws, naming the first ID it could not find. The root view
 * must be a RelativeLayout, because bind casts it.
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

import com.common.module.view.CustomRecyclerView;
import com.evmerel.emailwriting.R;

public final class CategoryBinding implements ViewBinding {
    @NonNull
    public final RootOnlyBinding adsBinding;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout categoryRootLayout;
    @NonNull
    public final CustomRecyclerView categoryList;
    @NonNull
    public final CustomRecyclerView randomCategoryList;
    @NonNull
    public final ToolbarBinding toolbarBinding;

    private CategoryBinding(@NonNull RelativeLayout rootLayout,
                            @NonNull RootOnlyBinding adsBinding,
                            @NonNull RelativeLayout categoryRootLayout,
                            @NonNull CustomRecyclerView categoryList,
                            @NonNull CustomRecyclerView randomCategoryList,
                            @NonNull ToolbarBinding toolbarBinding) {
        this.rootLayout = rootLayout;
        this.adsBinding = adsBinding;
        this.categoryRootLayout = categoryRootLayout;
        this.categoryList = categoryList;
        this.randomCategoryList = randomCategoryList;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static CategoryBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup. When a lookup returns null, control
        // falls out of this labelled block with id still naming that view, so the message below
        // reports the first missing one.
        missingId:
        {
            id = R.id.rlAds;
            View ads_binding = ViewBindings.findChildViewById(rootView, id);
            if (ads_binding != null) {
                RootOnlyBinding adsBinding = RootOnlyBinding.bind(ads_binding);
                // This is a cast, not a lookup, so it cannot fail the null checks; a root of
                // another type throws ClassCastException here instead.
                RelativeLayout categoryRootLayout = (RelativeLayout) rootView;
                id = R.id.rvCategory;
                CustomRecyclerView categoryList = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (categoryList != null) {
                    id = R.id.rvRandomCategory;
                    CustomRecyclerView randomCategoryList = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (randomCategoryList != null) {
                        // This toolbar ID comes from the com.module resources, not from this app's
                        // R, so the included toolbar view must carry the ID defined there.
                        id = com.module.R.id.tbMain;
                        View tb_main = ViewBindings.findChildViewById(rootView, id);
                        if (tb_main != null) {
                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(tb_main);
                            return new CategoryBinding((RelativeLayout) rootView, adsBinding,
                                    categoryRootLayout, categoryList, randomCategoryList, toolbarBinding);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/name" form, so the message shows which
        // resource the ID belongs to.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static CategoryBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params during inflation; the
        // view joins the parent only through addView below.
        View root = inflater.inflate(R.layout.activity_category, parent, false);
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
