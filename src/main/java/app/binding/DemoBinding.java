/*
 * Holds typed references to the five child views of the activity_demo layout: an image and four
 * texts under a RelativeLayout root. inflate and inflateAndAttach inflate the layout without
 * attaching it, add it to the parent when asked, and pass the root to bind. bind looks up each
 * child by ID in turn and throws on the first one that is missing, so a returned instance has all
 * its fields set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.evmerel.emailwriting.R;

public final class DemoBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView navigateText;
    @NonNull
    public final AppCompatTextView skipText;
    /**
     * Holds the root view passed to bind, cast to RelativeLayout; it is what getRoot returns.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    private DemoBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatImageView logoImage,
                        @NonNull AppCompatTextView descriptionText,
                        @NonNull AppCompatTextView nameText,
                        @NonNull AppCompatTextView navigateText,
                        @NonNull AppCompatTextView skipText) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.navigateText = navigateText;
        this.skipText = skipText;
    }

    @NonNull
    public static DemoBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so when a view is null and control leaves this block,
        // id names that missing view. Lookups run logo, description, name, navigate, skip, and
        // only the first missing one is reported.
        missingId:
        {
            id = R.id.ivLogo;
            AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage != null) {
                id = R.id.tvDescription;
                AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    id = R.id.tvName;
                    AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        id = R.id.tvNavigate;
                        AppCompatTextView navigateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (navigateText != null) {
                            id = R.id.tvSkip;
                            AppCompatTextView skipText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (skipText != null) {
                                // The cast here has no check; a root view of another type throws
                                // ClassCastException rather than the missing-view exception.
                                return new DemoBinding((RelativeLayout) rootView, logoImage, descriptionText, nameText, navigateText, skipText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/name" text, so the exception message
        // identifies the layout ID that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DemoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not filled from a container.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DemoBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards only when attachToParent is true,
        // which keeps the add step under this method's control.
        View root = inflater.inflate(R.layout.activity_demo, parent, false);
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
